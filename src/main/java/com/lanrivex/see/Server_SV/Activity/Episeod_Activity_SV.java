package com.lanrivex.see.Server_SV.Activity;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.Utils.CustomSpinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.ProgressListener;
import app.dialog.BaseActivity;
import app.episode.ActionClickListener;
import app.extractor2.TaskRunnable;
import app.landario.EiskScreen;

/**
 * Episode list of one eisk title, opened from Info_Activity_SV (InfoClickListener 3) with the
 * extras detailUrl, title, image and mainUrl. The detail page that the info screen cached in
 * cached_response_sv.txt is parsed off the main thread (TaskRunnable 25): the seasons
 * (ul.idTabs li a) fill the spinner (EpisodeSpinnerSetup), and choosing a season
 * (SeasonSelectListener) rebuilds the episodes from div.episodes-container and shows them through
 * EiskScreen (ActivityUiTask 11). The sort menu reverses the list.
 */
public class Episeod_Activity_SV extends BaseActivity implements ProgressListener {
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_STATE = 0;

    public String detailUrl, title, image, mainUrl;
    /** Site root that the season links are appended to. */
    public String baseUrl;
    /** Poster and title given to every episode row. */
    public String url, categoryName;
    /** Preference keys of the chosen season ("SpinnerPrefs"). */
    public String key, spinnerKey;

    public RecyclerView recyclerView;
    public final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    public EiskScreen adapter;
    /** One list under both names: the season listener fills it, the adapter shows it. */
    public final ArrayList episodes = new ArrayList<>();
    public final ArrayList episodeList = episodes;

    public CustomSpinner spinner;
    public LottieAnimationView progressBar, progressView, loadingView;
    public TextView emptyView;
    public ImageView backButton, retryImage;
    public Button retryButton;
    public TextView retryText;
    public LinearLayout homeLayout;

    @Override
    public final void onSpinnerOpened() {
        spinner.setBackground(getResources().getDrawable(R.drawable.bg_spinner_fruit_up));
    }

    @Override
    public final void onSpinnerClosed() {
        spinner.setBackground(getResources().getDrawable(R.drawable.bg_spinner_fruit));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episeod);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            com.google.android.material.datepicker.LogRequestDialogUtils.applyWindowInsets(26, findViewById(android.R.id.content));
        }
        detailUrl = getIntent().getStringExtra("detailUrl");
        title = getIntent().getStringExtra("title");
        image = getIntent().getStringExtra("image");
        mainUrl = getIntent().getStringExtra("mainUrl");
        baseUrl = mainUrl;
        url = image;
        categoryName = title;
        key = detailUrl;
        spinnerKey = detailUrl;

        emptyView = findViewById(R.id.text_not_eps);
        spinner = findViewById(R.id.spinner_eps);
        spinner.setSpinnerEventsListener(this);
        Toolbar toolbar = findViewById(R.id.toolbar_eps);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        backButton = findViewById(R.id.back_eps);
        retryImage = findViewById(R.id.retry_image_eps);
        retryButton = findViewById(R.id.retry_button_eps);
        retryText = findViewById(R.id.retry_text_eps);
        homeLayout = findViewById(R.id.textView_home_eps);
        homeLayout.setVisibility(View.GONE);
        backButton.setOnClickListener(new ActionClickListener(this, 19));
        progressBar = findViewById(R.id.progressBar2);
        progressView = progressBar;
        loadingView = progressBar;
        recyclerView = findViewById(R.id.recyclerView_eps);

        // The cached page is read and parsed on a worker; the spinner is filled on the main thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new TaskRunnable(this, 25, new Handler(Looper.getMainLooper())));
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
