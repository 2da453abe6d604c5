package com.lanrivex.see.Server_MP.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.click.ServerActionListener;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.scraper2.TaskRunner;

/**
 * Episode list of one anime3rb (MP) title, opened from Info_Activity_MP (ServerActionListener 22)
 * with the extras detailUrl, title, image, mainUrl and the episode selectors data_showeps1_mp /
 * data_showeps2_mp; the info screen cached the detail page in cached_response_mp.txt. The cache is
 * parsed off the main thread (TaskRunner 24: links by linkSelector, labels by titleSelector, taken
 * from the config when it is loaded) and app.callbacks.DispatchRunnable 25 shows the rows through
 * app.adapter.EpisodeAdapter type 4. The sort menu reverses the list.
 */
public class Episeod_Activity_MP extends BaseActivity {
    public static final int defaultCode = 0;

    public String seriesLink, seriesName, seriesImage, mainUrl, linkSelector, titleSelector;

    public RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    public RecyclerView.Adapter<?> adapter;
    public final ArrayList episodes = new ArrayList<>();

    public LottieAnimationView progressBar;
    public TextView emptyView, errorView;
    public ImageView backButton, retryButton;
    public LinearLayout errorLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episeod);
        seriesLink = getIntent().getStringExtra("detailUrl");
        seriesName = getIntent().getStringExtra("title");
        seriesImage = getIntent().getStringExtra("image");
        mainUrl = getIntent().getStringExtra("mainUrl");
        linkSelector = getIntent().getStringExtra("data_showeps1_mp");
        titleSelector = getIntent().getStringExtra("data_showeps2_mp");
        PageData pageData = ((MyApplication) getApplication()).interstitialListener;
        if (pageData != null) {
            linkSelector = pageData.dataShoweps1Mp;
            titleSelector = pageData.dataShoweps2Mp;
        }

        emptyView = findViewById(R.id.text_not_eps);
        findViewById(R.id.spinner_eps).setVisibility(View.GONE);
        Toolbar toolbar = findViewById(R.id.toolbar_eps);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        backButton = findViewById(R.id.back_eps);
        backButton.setOnClickListener(new ServerActionListener(this, 21));
        retryButton = findViewById(R.id.retry_image_eps);
        errorView = findViewById(R.id.retry_text_eps);
        errorLayout = findViewById(R.id.textView_home_eps);
        errorLayout.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar2);
        recyclerView = findViewById(R.id.recyclerView_eps);

        // The cached page is read and parsed on a worker; the list is shown on the main thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new TaskRunner(this, 24, new Handler(Looper.getMainLooper())));
        executor.shutdown();

        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                setContentView(R.layout.no_internet);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void back_info(View view) {
        finish();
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
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
