/*
 * Shows a search screen whose results load page by page from a JSON endpoint whose URL is
 * assembled from intent extras. onCreate reads the base url, path pieces and client credentials
 * from the intent, binds the views, and sizes a grid layout from the screen width. Scrolling that
 * grid goes through an InfiniteScrollListener, and query text from the toolbar's search view goes
 * to a SourceCallback. fetchPage builds the request for the current pageNumber and searchPathQuery
 * and enqueues it with a ServerTaskHandler. loadData swaps the loader for the connectivity
 * message.
 */
package com.lanrivex.see.Server_DS.Activity;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.GridLayoutManager;

import actions.SearchExpandListener;
import app.adapter.MediaListAdapter;
import app.callbacks.InfiniteScrollListener;
import core.BaseActivity;
import app.media.sources.ServerTaskHandler;
import app.scraper.SourceCallback;

import com.google.android.gms.internal.ads.WindowHelper;
import com.lanrivex.see.R;

import util.HttpUtils;

import java.util.ArrayList;

import http.HttpClient;
import net.jalvovia.HttpClient2;
import http.HttpRequest;

import tgio.rncryptor.RNCryptorNative;

public class SearchActivity_DS extends BaseActivity {

    public MediaListAdapter adapter;
    public final ArrayList items = new ArrayList();
    /**
     * One-based page counter; fetchPage turns it into an offset of (pageNumber - 1) * 21, so a
     * value below 1 would give a negative offset.
     */
    public int pageNumber = 1;
    public boolean loading = false;

    /**
     * Raw query text; fetchPage percent-encodes it into the url, so it must be set before a page
     * is requested.
     */
    public String searchPathQuery;

    public final int timeoutMillis = 6000;
    public TextView messageView;
    // The search loader and the paging loader under the names the result callbacks read.
    public View progressView, backButton;

    public boolean hasMore = false;


    public static final int DEFAULT_INDEX = 0;
    public GridLayoutManager gridLayoutManager;
    public ArrayList results;

    public String mainUrl, password, pathSearch1, pathSearch2, pathSearch3, pathSearch4, clientSecret, clientId;
    public int startPage = 1;

    public final RNCryptorNative cryptor = new RNCryptorNative();


    @Override
    public final void loadData() {
        messageView.setText(getResources().getString(R.string.internet));
        messageView.setVisibility(View.VISIBLE);
        lottieView.setVisibility(View.GONE);
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        final MenuItem menuItem = menu.findItem(R.id.app_bar_search);
        final SearchView searchView = (SearchView) menuItem.getActionView();
        menuItem.expandActionView();
        // Removes the default width cap so the expanded search view can fill the whole toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.requestFocus();

        menuItem.setOnActionExpandListener(new SearchExpandListener(this, 3));

        searchView.setQueryHint(getResources().getString(R.string.search1));
        searchView.setOnQueryTextListener(new SourceCallback(this, 13));
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Edge-to-edge drawing and inset padding are applied only on API 35 and newer; older
        // versions keep the default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            WindowHelper.enableEdgeToEdge(getWindow());
            HttpUtils.applyInsets(8, findViewById(android.R.id.content));
        }

        recyclerView = findViewById(R.id.recyclerview_search);
        messageView = findViewById(R.id.text_oprea);
        results = new ArrayList();
        lottieView = findViewById(R.id.prog_search);
        loadingBar = findViewById(R.id.prog_search_pagin);
        progressView = lottieView;
        backButton = loadingBar;

        getSharedPreferences("star", MODE_PRIVATE);

        // A missing extra stays null, and string concatenation in fetchPage would then write the
        // text "null" into the url.
        mainUrl = getIntent().getStringExtra("mainUrl");
        password = getIntent().getStringExtra("password");
        pathSearch1 = getIntent().getStringExtra("pathsearch1_ds");
        pathSearch2 = getIntent().getStringExtra("pathsearch2_ds");
        pathSearch3 = getIntent().getStringExtra("pathsearch3_ds");
        pathSearch4 = getIntent().getStringExtra("pathsearch4_ds");
        clientSecret = getIntent().getStringExtra("clientsecret");
        clientId = getIntent().getStringExtra("clientid");


        setSupportActionBar(findViewById(R.id.topAppBar));
        getSupportActionBar().setTitle("");

        // Column count: screen width divided by 110dp per cell
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display screenDimension = wm.getDefaultDisplay();
        Point size = com.google.android.material.datepicker.LogRequestDialogUtils.getDisplaySize(screenDimension);
        int width = size.x;
        int resource = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110f, getResources().getDisplayMetrics());

        // Integer division drops the remainder: on a 1080 px wide screen at density 3, 110dp is
        // 330 px, so 1080 / 330 gives 3 columns.
        gridLayoutManager = new GridLayoutManager(this, width / resource);

        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, gridLayoutManager, 3));


    }

    public static void fetchPage(SearchActivity_DS activity) {
        // Hides any earlier connectivity message before the new request goes out.
        activity.messageView.setVisibility(View.GONE);
        HttpClient calEditClient = new HttpClient();
        HttpClient2 calEditClient2 = new HttpClient2(calEditClient);

        // 21 results per page
        int index = (activity.pageNumber - 1) * 21;
        // pageNumber starts at 1, so page 1 gives offset 0 and page 3 gives 42. The offset appears
        // twice, after pathSearch1 and after pathSearch3. The query sits between pathSearch2 and
        // pathSearch3, percent-encoded.
        String page1 = activity.mainUrl + activity.pathSearch1 + index + activity.pathSearch2 + android.net.Uri.encode(activity.searchPathQuery) + activity.pathSearch3 + index + activity.pathSearch4;

        System.out.println("page_url : " + page1);

        HttpRequest action2 = new HttpRequest();
        action2.setUrl(page1);
        // Three Accept values are added, then the client secret, and the helper below adds
        // Client-Id before building the request.
        action2.addHeader("Accept", "application/json");
        action2.addHeader("Accept", "application/*+json");
        action2.addHeader("Accept", "application/vnd.drama-app-api.v1+json");
        action2.addHeader("Client-Secret", activity.clientSecret);
        BaseRequest request2 = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(action2, "Client-Id", activity.clientId, action2);


        // A one-element array gives the handler a counter it can change in place; it starts at 0
        // for each fetch.
        final int[] page = {0};


        // The call is asynchronous, so fetchPage returns at once and the response is handled
        // inside ServerTaskHandler.
        calEditClient2.execute(request2).enqueue(new ServerTaskHandler(activity, page, calEditClient2, request2, 18));


    }
}
