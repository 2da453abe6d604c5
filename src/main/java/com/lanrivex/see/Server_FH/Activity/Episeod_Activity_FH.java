/*
 * Builds a one-row list for the film passed in the intent. onCreate binds the views, reads the
 * extras and keeps the empty text, spinner and load-more bar hidden, since this screen never
 * pages. It then checks connectivity: offline swaps in no_internet and adds nothing, otherwise one
 * EpisodeItem is added before UiTaskRunnable 16 is posted. back_info closes the screen from the
 * no_internet layout.
 */
package com.lanrivex.see.Server_FH.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

import java.util.ArrayList;

import app.callback3.UiTaskRunnable;
import app.dialog.BaseActivity;
import app.dialog.ClickDispatcher;
import app.source.EpisodeItem;
import app.ui7.EpisodeAdapter;
import util.HttpUtils;

/**
 * "Episodes" of one ifushaar (FH) title, on the shared activity_episeod layout. ifushaar pages are
 * films: the Info screen (ClickDispatcher 24) passes the film's watch link (watch_link) with
 * detailUrl, title, image and mainUrl, and this screen lists that one entry (app.ui7.EpisodeAdapter
 * labels every row "الفيلم"); UiTaskRunnable 16 shows it, and a tap opens Server_Activity_FH.
 */
public class Episeod_Activity_FH extends BaseActivity {
    public static final int sessionKey = 0;

    public String detailUrl, title, image, mainUrl, watchLink;
    /**
     * Receives the single EpisodeItem; stays empty when offline or when neither watch_link nor
     * detailUrl was passed.
     */
    public final ArrayList episodeList = new ArrayList();
    public EpisodeAdapter adapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public View progressBar;
    public View loadMoreBar;
    public View emptyView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episeod);
        // Edge-to-edge and the inset call run only on API 35 and up; older versions keep the
        // default window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            HttpUtils.applyInsets(11, findViewById(android.R.id.content));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_eps);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        findViewById(R.id.back_eps).setOnClickListener(new ClickDispatcher(this, 23));
        detailUrl = getIntent().getStringExtra("detailUrl");
        title = getIntent().getStringExtra("title");
        image = getIntent().getStringExtra("image");
        mainUrl = getIntent().getStringExtra("mainUrl");
        watchLink = getIntent().getStringExtra("watch_link");
        emptyView = findViewById(R.id.text_not_eps);
        emptyView.setVisibility(View.GONE);
        findViewById(R.id.spinner_eps).setVisibility(View.GONE);
        loadMoreBar = findViewById(R.id.textView_home_eps);
        loadMoreBar.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar2);
        recyclerView = findViewById(R.id.recyclerView_eps);
        layoutManager = new LinearLayoutManager(this);
        // Runs after the views are bound but before the list is filled, so an offline start leaves
        // episodeList empty. If the lookup throws, the exception is only printed and the screen
        // carries on as if online.
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                setContentView(R.layout.no_internet);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // watch_link wins over detailUrl. For example, a null watch_link and a detailUrl of
        // "/film" give the link "/film". If both are null, no row is added.
        String link = watchLink != null ? watchLink : detailUrl;
        if (link != null) {
            episodeList.add(new EpisodeItem(title, title, link, image));
        }
        // Posted even when episodeList is empty.
        runOnUiThread(new UiTaskRunnable(this, 16));
    }

    /** Back arrow of the no_internet layout (android:onClick). */
    public void back_info(View view) {
        finish();
    }
}
