package com.lanrivex.see.Server_FO.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

import java.util.ArrayList;
import java.util.Collections;

import app.dialog.BaseActivity;
import app.extractor.TaskHandler;
import app.runner.EpisodeClickListener;
import net.jalvovia.HttpClient2;

/**
 * Episode list of one aflaam (FO) series, opened by the info screen's episodes button
 * (app.runner.InfoClickListener 3) with the extras detailUrl, title, image, mainUrl, cover (the
 * image mode: "cover" uses each episode's own image) and size_eps (the episode image size). The
 * page is fetched and parsed by TaskHandler 23; app.callbacks.DispatchRunnable 12 (or
 * ScreenLoadTask 4) shows the rows; a failure shows the retry panel (ResultRunnable 23,
 * EpisodeClickListener 1). The sort menu reverses the list.
 */
public class Episeod_Activity_FO extends BaseActivity {
    public static final int networkUrl = 0;

    /** Extras: page, show title, poster, domain (also the row type), image mode and image size. */
    public String detailUrl, seriesTitle, posterUrl, mainUrl, seriesType, imageMode, imageSize;

    public final ArrayList episodes = new ArrayList();
    public RecyclerView.Adapter<?> adapter;
    public RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    /** The loader, the empty text and the retry panel of activity_episeod under their callers' names. */
    public View progressBar, loadingView, contentView, backButton, emptyView, errorLayout, loaderUrl, retryButton;
    public ImageView errorImage, backImage;
    public TextView errorText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episeod);
        detailUrl = getIntent().getStringExtra("detailUrl");
        seriesTitle = getIntent().getStringExtra("title");
        posterUrl = getIntent().getStringExtra("image");
        mainUrl = getIntent().getStringExtra("mainUrl");
        seriesType = mainUrl;
        imageMode = String.valueOf(getIntent().getStringExtra("cover"));
        imageSize = getIntent().getStringExtra("size_eps");

        Toolbar toolbar = findViewById(R.id.toolbar_eps);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        backImage = findViewById(R.id.back_eps);
        backImage.setOnClickListener(new EpisodeClickListener(this, 0));
        findViewById(R.id.spinner_eps).setVisibility(View.GONE);
        emptyView = findViewById(R.id.text_not_eps);
        emptyView.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar2);
        loadingView = progressBar;
        backButton = progressBar;
        recyclerView = findViewById(R.id.recyclerView_eps);
        contentView = emptyView;
        errorLayout = findViewById(R.id.textView_home_eps);
        errorLayout.setVisibility(View.GONE);
        loaderUrl = errorLayout;
        errorImage = findViewById(R.id.retry_image_eps);
        errorText = findViewById(R.id.retry_text_eps);
        retryButton = findViewById(R.id.retry_button_eps);
        retryButton.setOnClickListener(new EpisodeClickListener(this, 1));

        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                progressBar.setVisibility(View.GONE);
                errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                errorLayout.setVisibility(View.VISIBLE);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        loadEpisodes();
    }

    /** Requests the series page; TaskHandler 23 parses the episodes. */
    public final void loadEpisodes() {
        episodes.clear();
        String url = detailUrl != null && !detailUrl.startsWith("http") ? mainUrl + detailUrl : detailUrl;
        HttpClient2 client = new HttpClient2();
        BaseRequest request = new BaseRequest(android.support.v4.media.session.RequestTextViewUtils.newRequest(url));
        client.newCall(request).enqueue(new TaskHandler(this, new int[]{0}, client, request, 23));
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
