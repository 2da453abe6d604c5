package com.lanrivex.see.Server_BO.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

import java.util.ArrayList;
import java.util.Collections;

import app.callbacks.RetryClickListener;
import app.dialog.BaseActivity;
import app.media.sources.ServerTaskHandler;
import app.scraper.SourceCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

/**
 * Episode list of one moviewitcher title, on the shared activity_episeod layout. Extras (from
 * ClickDispatcher 11 on Info_Activity_BO): detailUrl (the title's Firestore document name), title,
 * image, mainInfoFiresStore (the Firestore REST base), cover, movieType. A film loads its episodes
 * at once; a series first lists its seasons (ServerTaskHandler 10 → SpinnerSetupTask 0 on the
 * season spinner), and each chosen season (SeasonSelectListener 0, remembered under dnsLayout)
 * loads its episodes through SourceCallback 4 → UiTask 10.
 */
public class Episeod_Activity_BO extends BaseActivity {
    /** The title's document, its name, poster and the Firestore base (as each episode row carries them). */
    public String dnsButton, sourceName, seriesId, firestoreBase, cover;
    /** The type of the title ("فيلم"/"movie" for films). */
    public String cacheUrl;
    /** The preferences key of the saved season: the title's document. */
    public String dnsLayout;
    public String episodeNumber = "";
    public String seasonNumber = "";

    /** SourceCallback 4 / UiTask 10 fill items, ServerTaskHandler / DispatchRunnable 0 show episodes: one list. */
    public final ArrayList episodes = new ArrayList();
    public final ArrayList items = episodes;
    public RecyclerView.Adapter<?> adapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public Spinner retryImage;
    public View progressBar;
    public View progressBar1;
    public View progressView;
    public View contentLayout;
    public View emptyView;
    public View backButton;
    public View errorLayout;
    public ImageView errorImage;
    public TextView errorText;
    public View retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episeod);
        Toolbar toolbar = findViewById(R.id.toolbar_eps);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        findViewById(R.id.back_eps).setOnClickListener(new RetryClickListener(this, 0));

        dnsButton = getIntent().getStringExtra("detailUrl");
        sourceName = getIntent().getStringExtra("title");
        seriesId = getIntent().getStringExtra("image");
        firestoreBase = getIntent().getStringExtra("mainInfoFiresStore");
        cover = getIntent().getStringExtra("cover");
        cacheUrl = getIntent().getStringExtra("movieType");
        dnsLayout = dnsButton;

        retryImage = findViewById(R.id.spinner_eps);
        recyclerView = findViewById(R.id.recyclerView_eps);
        contentLayout = recyclerView;
        emptyView = findViewById(R.id.text_not_eps);
        emptyView.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar2);
        progressBar1 = progressBar;
        progressView = progressBar;
        errorLayout = findViewById(R.id.textView_home_eps);
        backButton = errorLayout;
        errorLayout.setVisibility(View.GONE);
        errorImage = findViewById(R.id.retry_image_eps);
        errorText = findViewById(R.id.retry_text_eps);
        retryButton = findViewById(R.id.retry_button_eps);
        retryButton.setOnClickListener(new RetryClickListener(this, 1));
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        if (!isOnline()) {
            showError(this);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        if (isMovie()) {
            retryImage.setVisibility(View.GONE);
            loadMovie(dnsButton);
        } else {
            loadSeries();
        }
    }

    private boolean isOnline() {
        try {
            NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return true;
        }
    }

    private boolean isMovie() {
        return cacheUrl != null && (cacheUrl.contains("فيلم") || cacheUrl.contains("movie") || cacheUrl.contains("movies"));
    }

    /** A document's REST address: a full URL as it is, a document name after the Firestore base. */
    private String address(String path) {
        return path != null && path.startsWith("http") ? path : firestoreBase + path;
    }

    /** The seasons of the series (ServerTaskHandler 10). */
    public final void loadSeries() {
        HttpClient2 client = new HttpClient2();
        BaseRequest request = new BaseRequest(new HttpRequest(address(dnsButton) + "/seasons"));
        int[] attempts = {0};
        client.newCall(request).enqueue(new ServerTaskHandler(this, attempts, client, request, 10));
    }

    /** The episodes of one season document (SourceCallback 4). */
    public final void loadSeason(String seasonPath) {
        progressBar.setVisibility(View.VISIBLE);
        seasonNumber = seasonPath;
        HttpClient2 client = new HttpClient2();
        client.newCall(new BaseRequest(new HttpRequest(address(seasonPath) + "/episodes"))).enqueue(new SourceCallback(this, 4));
    }

    /** A film's own episode list (SourceCallback 4). */
    public final void loadMovie(String documentPath) {
        loadSeason(documentPath);
    }

    /** The list is in: hide the loaders, show the rows or the empty text. */
    public static void showEpisodes(Episeod_Activity_BO activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.emptyView.setVisibility(activity.episodes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The offline panel. */
    public static void showError(Episeod_Activity_BO activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
        activity.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
        activity.errorLayout.setVisibility(View.VISIBLE);
    }

    /** The load-failed panel with its retry button. */
    public static void showRetry(Episeod_Activity_BO activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.errorLayout.setVisibility(View.VISIBLE);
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

    /** Back arrow of the no_internet layout (android:onClick). */
    public void back_info(View view) {
        finish();
    }
}
