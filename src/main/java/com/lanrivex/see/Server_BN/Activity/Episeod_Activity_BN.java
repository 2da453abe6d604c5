package com.lanrivex.see.Server_BN.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

import java.util.ArrayList;
import java.util.Collections;

import app.dialog.BaseActivity;
import app.dialog.ClickDispatcher;
import app.task.UiTask;

/**
 * Episode list of one arabictoons (BN) title, opened by the info screen's episodes button
 * (ClickDispatcher 7) with the extras detailUrl, title, image, mainUrl, type, data_1_bn (episode
 * link selector) and dataTitle_1_bn (episode title selector). The info page was cached in
 * cached_response_bn.txt; UiTask 3 parses it off the main thread and androidx.activity.BnListUpdateTask 26
 * shows the rows (app.adapter.EpisodeAdapter type 0). The sort menu reverses the list.
 */
public class Episeod_Activity_BN extends BaseActivity {

    /** Extras: show name (episodeLabel), poster (retryButton), type (dnsLayout), domain (baseUrl, siteUrl). */
    public String detailUrl, episodeLabel, retryButton, dnsLayout, baseUrl, siteUrl;
    /** Episode link selector (data_1_bn) and episode title selector (dataTitle_1_bn). */
    public String titleSelector, adsUrl;

    public final ArrayList episodes = new ArrayList();
    public RecyclerView.Adapter adapter;
    public RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    public View progressBar, emptyView;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episeod);
        detailUrl = getIntent().getStringExtra("detailUrl");
        episodeLabel = getIntent().getStringExtra("title");
        retryButton = getIntent().getStringExtra("image");
        baseUrl = getIntent().getStringExtra("mainUrl");
        siteUrl = baseUrl;
        dnsLayout = getIntent().getStringExtra("type");
        titleSelector = getIntent().getStringExtra("data_1_bn");
        adsUrl = getIntent().getStringExtra("dataTitle_1_bn");

        Toolbar toolbar = findViewById(R.id.toolbar_eps);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        backButton = findViewById(R.id.back_eps);
        backButton.setOnClickListener(new ClickDispatcher(this, 6));
        findViewById(R.id.spinner_eps).setVisibility(View.GONE);
        findViewById(R.id.textView_home_eps).setVisibility(View.GONE);
        emptyView = findViewById(R.id.text_not_eps);
        emptyView.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar2);
        progressBar.setVisibility(View.VISIBLE);
        recyclerView = findViewById(R.id.recyclerView_eps);

        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new UiTask(this, 3, handler)).start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.eps_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_Sort) {
            Collections.reverse(episodes);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
