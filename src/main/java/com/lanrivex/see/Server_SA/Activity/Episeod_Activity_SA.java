package com.lanrivex.see.Server_SA.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

import java.util.ArrayList;

import app.detail.PostRunnable;
import app.dialog.BaseActivity;
import app.ui6.AnimeScreen;

/**
 * Episode list of one SA (animeslayer) title, on the shared activity_episeod layout. Extras (from
 * the Info screen): detailUrl, title, image, mainUrl. The Info screen saved the title's JSON in
 * cached_response_sa.txt; PostRunnable 27 reads it off the main thread into episodeList and
 * ActivityUiTask 3 shows it through AnimeScreen.
 */
public class Episeod_Activity_SA extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int defaultFlag = 0;

    // Values each episode row carries: poster, series title, detail address, main address.
    public String posterUrl, retryButton, dnsButton, trailerUrl;
    /** The rows: PostRunnable adds to episodeList, ActivityUiTask shows episodes (one list). */
    public final ArrayList episodeList = new ArrayList();
    public final ArrayList episodes = episodeList;
    public AnimeScreen adapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public View progressBar;
    public View noEpsText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episeod);

        Toolbar toolbar = findViewById(R.id.toolbar_eps);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        findViewById(R.id.back_eps).setOnClickListener(v -> finish());

        dnsButton = getIntent().getStringExtra("detailUrl");
        retryButton = getIntent().getStringExtra("title");
        posterUrl = getIntent().getStringExtra("image");
        trailerUrl = getIntent().getStringExtra("mainUrl");

        noEpsText = findViewById(R.id.text_not_eps);
        noEpsText.setVisibility(View.GONE);
        findViewById(R.id.spinner_eps).setVisibility(View.GONE);
        findViewById(R.id.textView_home_eps).setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar2);
        recyclerView = findViewById(R.id.recyclerView_eps);
        layoutManager = new LinearLayoutManager(this);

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
        progressBar.setVisibility(View.VISIBLE);
        new Thread(new PostRunnable(this, 27, new Handler(Looper.getMainLooper()))).start();
    }

    /** Back arrow of the no_internet layout (android:onClick). */
    public void back_info(View view) {
        finish();
    }
}
