package com.lanrivex.see.Server_FH.Activity;

import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

import java.util.ArrayList;

import actions.SearchExpandListener;
import app.adapter.MediaListAdapter;
import app.dialog.BaseActivity;
import app.extractor.TaskHandler;
import app.scrape3.SearchPagingListener;
import app.scraper.SourceCallback;
import net.jalvovia.HttpClient2;
import util.HttpUtils;

/**
 * Search screen of ifushaar (FH), on the shared activity_search layout. Extras (from
 * app.home4.CategoryClickListener): mainUrl (the site domain), detailUrl (the search path) and
 * check_server_fh (searchMode). The typed query goes through SourceCallback 15, which resets the
 * paging and calls fetchPageOne or fetchPageTwo; page n is mainUrl + detailUrl + encoded query, then
 * "/page/" + n from page 2 on. TaskHandler 22 parses the results and SearchPagingListener asks for
 * more.
 */
public class SearchActivity_FH extends BaseActivity {
    public static final int networkUrl = 0;
    /** The page being requested; TaskHandler reads it statically, the listeners per screen. */
    public static int currentPage = 1;

    public String mainUrl, searchPath, searchMode, query;
    public RecyclerView recyclerView;
    public MediaListAdapter adapter;
    public MediaListAdapter searchAdapter;
    public GridLayoutManager layoutManager;
    /** TaskHandler adds to results, the updater shows items: one list. */
    public final ArrayList results = new ArrayList();
    public final ArrayList items = results;
    public ArrayList newItems = new ArrayList();

    public int page = 1;
    public int pageNumber = 1;
    public int startPage = 1;
    public int totalPages = Integer.MAX_VALUE;
    public boolean loading = false;
    public boolean isLoading = false;
    public boolean hasMore = false;
    public boolean lastPage = false;
    public boolean isLastPage = false;

    // The message and the two loaders of activity_search, under the names their callers use.
    public TextView messageText;
    public TextView messageView;
    public View progressView;
    public View loadingIndicator;
    public View loadingView;
    public View progressBar;
    public View loadMoreBar;
    public View backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            HttpUtils.applyInsets(14, findViewById(android.R.id.content));
        }
        currentPage = 1;
        recyclerView = findViewById(R.id.recyclerview_search);
        messageText = findViewById(R.id.text_oprea);
        messageView = messageText;
        progressView = findViewById(R.id.prog_search);
        loadingIndicator = progressView;
        loadingView = progressView;
        progressBar = findViewById(R.id.prog_search_pagin);
        loadMoreBar = progressBar;
        backButton = progressBar;
        mainUrl = getIntent().getStringExtra("mainUrl");
        searchPath = getIntent().getStringExtra("detailUrl");
        searchMode = String.valueOf(getIntent().getStringExtra("check_server_fh"));
        Toolbar toolbar = findViewById(R.id.topAppBar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        int width = getResources().getDisplayMetrics().widthPixels;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, width / px);
        int mode = searchMode.contains("1") ? 0 : 1;
        recyclerView.addOnScrollListener(new SearchPagingListener(this, layoutManager, mode));
    }

    /** Requests results page currentPage for query, parsed by TaskHandler 22. */
    public final void search() {
        page = currentPage;
        newItems = new ArrayList();
        String url = mainUrl + searchPath + android.net.Uri.encode(query) + (currentPage > 1 ? "/page/" + currentPage : "");
        HttpClient2 client = new HttpClient2();
        BaseRequest call = new BaseRequest(android.support.v4.media.session.RequestTextViewUtils.newRequest(url));
        int[] retryCount = {0};
        client.newCall(call).enqueue(new TaskHandler(this, retryCount, client, call, 22));
    }

    /** First page of a new query (search mode "1"). */
    public static void fetchPageOne(SearchActivity_FH activity) {
        currentPage = 1;
        activity.search();
    }

    /** First page of a new query (search mode "2"). */
    public static void fetchPageTwo(SearchActivity_FH activity) {
        currentPage = 1;
        activity.search();
    }

    /** Next page (SearchPagingListener mode 0). */
    public static void loadResultsPrimary(SearchActivity_FH activity) {
        activity.search();
    }

    /** Next page (SearchPagingListener other modes). */
    public static void loadResultsSecondary(SearchActivity_FH activity) {
        activity.search();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        MenuItem item = menu.findItem(R.id.app_bar_search);
        SearchView searchView = (SearchView) item.getActionView();
        item.expandActionView();
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.requestFocus();
        item.setOnActionExpandListener(new SearchExpandListener(this, 19));
        searchView.setQueryHint(getResources().getString(R.string.search1));
        searchView.setOnQueryTextListener(new SourceCallback(this, 15));
        return true;
    }

    public void back_info(View view) {
        finish();
    }
}
