/*
 * Prepares the search screen and leaves the searching itself to the query listener attached in
 * onCreateOptionsMenu. onCreate hides both progress indicators, reads the extras and builds a grid
 * layout manager. When offline it only shows a message and does not stop, so the search field is
 * still created. Results arrive through the response handler, which fills the shared list the grid
 * reads.
 */
package com.lanrivex.see.Server_SO.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

import java.util.ArrayList;

import app.adapter.MediaListAdapter;
import app.dialog.BaseActivity;
import app.listeners.WindowInsetsPadder;
import app.runnables.TaggedCallback;

/**
 * Search of seedrama (SO) on the shared activity_search layout. Extras (from
 * browse2.ServerOpenClickListener): detailUrl (pathsearch_so), mainUrl, codePath, genreSo,
 * name_remove_so. TaggedCallback 3 is the query listener: it requests mainUrl + detailUrl + query +
 * codePath and ResponseRouter 20 (parsePostersSo) keeps the posters whose genres are allowed and
 * whose title lacks name_remove_so; DispatchRunnable 11 shows them.
 */
public class SearchActivity_SO extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public String mainUrl, searchPath, genre, trailer, query;
    // ResponseRouter fills items and the grid shows results: the same list.
    public final ArrayList results = new ArrayList();
    public final ArrayList items = results;
    public app.adapters.ItemAdapter adapter;
    public RecyclerView.Adapter<?> searchAdapter;
    public RecyclerView recyclerView;
    public RecyclerView videoList;
    public GridLayoutManager layoutManager;
    public TextView messageView;
    public TextView errorText;
    public View progressBar;
    public View progressView;
    public View loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            findViewById(android.R.id.content).setOnApplyWindowInsetsListener(new WindowInsetsPadder(24));
        }
        recyclerView = findViewById(R.id.recyclerview_search);
        // videoList and recyclerView are one view, as are errorText and messageView, and
        // loadingView and progressBar; callers may use either name.
        videoList = recyclerView;
        messageView = findViewById(R.id.text_oprea);
        errorText = messageView;
        progressBar = findViewById(R.id.prog_search);
        loadingView = progressBar;
        progressView = findViewById(R.id.prog_search_pagin);
        // Both loaders start hidden because nothing is searched until a query comes in.
        progressBar.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);

        mainUrl = getIntent().getStringExtra("mainUrl");
        searchPath = getIntent().getStringExtra("codePath");
        genre = getIntent().getStringExtra("genreSo");
        trailer = getIntent().getStringExtra("name_remove_so");

        Toolbar toolbar = findViewById(R.id.topAppBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        // Column count: screen width divided by 110dp.
        int width = getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080px-wide screen at density 3 makes 110dp equal 330px, and 1080 / 330 gives
        // 3 columns by integer division.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110f, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, width / px);

        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // The internet string is shown in messageView, but onCreate does not return, so the
            // menu and search field are still built.
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                messageView.setText(getResources().getString(R.string.internet));
                messageView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        MenuItem menuItem = menu.findItem(R.id.app_bar_search);
        SearchView searchView = (SearchView) menuItem.getActionView();
        // The search field opens expanded, spans the toolbar and takes the focus.
        menuItem.expandActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.requestFocus();
        searchView.setQueryHint(getResources().getString(R.string.search1));
        // TaggedCallback kind 3 gets this activity and handles the query text; no request is made
        // before it acts.
        searchView.setOnQueryTextListener(new TaggedCallback(this, 3));
        return true;
    }
}
