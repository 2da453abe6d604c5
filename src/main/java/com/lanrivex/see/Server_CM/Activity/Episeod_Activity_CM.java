package com.lanrivex.see.Server_CM.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

import java.util.ArrayList;
import java.util.Collections;

import app.dialog.BaseActivity;
import app.task.UiTask;
import app.ui.adapter.EpisodeAdapter;
import util.HttpUtils;

/**
 * Episode list of one coolcima (CM) title, on the shared activity_episeod layout. Extras (from
 * ClickDispatcher 16 on Info_Activity_CM): detailUrl, title, image, mainUrl. The Info screen saved
 * the title's page in cached_response_cm.txt; UiTask 18 reads it off the main thread
 * (ul.episodes__list li.box__xs__2) into items and DispatchRunnable 3 shows it through
 * app.ui.adapter.EpisodeAdapter, whose rows open Server_Activity_CM.
 */
public class Episeod_Activity_CM extends BaseActivity {
    public static final int serverKey = 0;

    /** The show name, the poster and the site domain, as each EpisodeRecord carries them. */
    public String episodeLabel, retryButton, dnsLayout, detailUrl;
    /** UiTask adds to items, DispatchRunnable and UiTaskRunnable show episodes: one list. */
    public final ArrayList episodes = new ArrayList();
    public final ArrayList items = episodes;
    public EpisodeAdapter adapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public View progressBar;
    public View emptyView;
    public View backButton;
    public boolean sortReversed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episeod);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            HttpUtils.applyInsets(0, findViewById(android.R.id.content));
        }
        Toolbar toolbar = findViewById(R.id.toolbar_eps);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        findViewById(R.id.back_eps).setOnClickListener(v -> finish());
        detailUrl = getIntent().getStringExtra("detailUrl");
        episodeLabel = getIntent().getStringExtra("title");
        retryButton = getIntent().getStringExtra("image");
        dnsLayout = getIntent().getStringExtra("mainUrl");
        emptyView = findViewById(R.id.text_not_eps);
        emptyView.setVisibility(View.GONE);
        findViewById(R.id.spinner_eps).setVisibility(View.GONE);
        backButton = findViewById(R.id.textView_home_eps);
        backButton.setVisibility(View.GONE);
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
        new Thread(new UiTask(this, 18, new Handler(Looper.getMainLooper()))).start();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.eps_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_Sort) {
            Collections.reverse(episodes);
            sortReversed = !sortReversed;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /** Back arrow of the no_internet layout (android:onClick). */
    public void back_info(View view) {
        finish();
    }
}
