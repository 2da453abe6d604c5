/*
 * Sets up the weyak search screen: onCreate binds the result grid, the empty-state text and two
 * progress views, reads the base URL and origin from the extras, and sizes a grid whose column
 * count follows the screen width. A search starts only from the toolbar, where onCreateOptionsMenu
 * passes the SearchView's queries to CallbackAdapter 0 with this activity. Several views are also
 * stored under a second field name (resultsView, emptyView, loadingView) that points at the same
 * object. With no active network, the empty text shows the internet message, but onCreate still
 * finishes, so the search field is installed anyway.
 */
package com.lanrivex.see.Server_YO.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

import app.adapters.ItemAdapter;
import app.dialog.BaseActivity;
import app.search2.CallbackAdapter;

/**
 * Search of weyak (YO) on the shared activity_search layout. Extras (from
 * content.CategoryClickListener): detailUrl (searchpath_yo), mainUrl, referer_weyak. CallbackAdapter
 * is the query listener: it requests mainUrl + detailUrl + query with referer_weyak as Referer and
 * Origin, ResponseRouter 25 (parseSearchYo) fills items and CallbackRunnable 11 shows them.
 */
public class SearchActivity_YO extends BaseActivity {
    /**
     * Only baseUrl and siteOrigin are set here, from the mainUrl and referer_weyak extras; query
     * is not assigned in this class.
     */
    public String baseUrl, siteOrigin, query;
    // ResponseRouter fills items and the query listener clears results: the same list.
    public final ArrayList items = new ArrayList();
    public final ArrayList results = items;
    public ItemAdapter adapter;
    public RecyclerView.Adapter<?> searchAdapter;
    public RecyclerView recyclerView;
    public RecyclerView resultsView;
    public GridLayoutManager layoutManager;
    public TextView emptyText;
    public View emptyView;
    public View progressView;
    public View loadingView;
    public View backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        recyclerView = findViewById(R.id.recyclerview_search);
        resultsView = recyclerView;
        emptyText = findViewById(R.id.text_oprea);
        emptyView = emptyText;
        progressView = findViewById(R.id.prog_search);
        loadingView = progressView;
        // backButton holds the prog_search_pagin view and starts hidden, like the main progress
        // view above it.
        backButton = findViewById(R.id.prog_search_pagin);
        progressView.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);

        baseUrl = getIntent().getStringExtra("mainUrl");
        siteOrigin = getIntent().getStringExtra("referer_weyak");

        Toolbar toolbar = findViewById(R.id.topAppBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        // Column count: screen width divided by 110dp.
        int width = getResources().getDisplayMetrics().widthPixels;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110f, getResources().getDisplayMetrics());
        // Integer division drops the remainder: a 1080 px wide screen at density 3.0 gives 110dp =
        // 330 px, and 1080 / 330 = 3 columns.
        layoutManager = new GridLayoutManager(this, width / px);

        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // A null active network and one that is not connected are treated alike: only the
            // internet message is shown, and the layout is kept instead of being swapped for
            // no_internet.
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                emptyText.setText(getResources().getString(R.string.internet));
                emptyText.setVisibility(View.VISIBLE);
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
        // Nothing else in this class starts a request, so results appear only through this
        // listener; returning true lets the inflated menu show.
        searchView.setOnQueryTextListener(new CallbackAdapter(this, 0));
        return true;
    }
}
