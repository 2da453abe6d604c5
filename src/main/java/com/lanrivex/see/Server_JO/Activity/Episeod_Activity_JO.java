package com.lanrivex.see.Server_JO.Activity;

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
import app.scrape.EpisodeClickListener;
import app.scrape.ResponseHandler;
import app.ui5.EpisodeAdapter;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

/**
 * Episode list of one animewitcher title, on the shared activity_episeod layout. Extras (from
 * ServerActionListener 9 on Info_Activity_JO): detailUrl (the title's document id), finalPage_url
 * (its document URL), title, image, mainInfoFiresStore (the Firestore REST base), movieType and
 * episodes_summer_jo ("true" when the document itself lists its episodes). Listed episodes come
 * from the document (app.callback.ResponseHandler2 18), the others from its episodes collection
 * (app.scrape.ResponseHandler); TaskRunner shows them through app.ui5.EpisodeAdapter, whose rows
 * open Server_Activity_JO.
 */
public class Episeod_Activity_JO extends BaseActivity {
    public static int networkUrl = 0;

    /** The document URL, the Firestore base, the type and the summary switch (extras). */
    public String dataUrl, firestoreBase, movieType, summary;
    /** The show name, poster and document each episode row carries, under both sets of names the parsers read. */
    public String showTitle, posterUrl, showLink;
    public String episodeNumber, retryButton, dnsLayout;

    /** The parsers hand their lists to TaskRunner, which fills episodes: one list. */
    public final ArrayList episodes = new ArrayList();
    public final ArrayList items = episodes;
    public EpisodeAdapter adapter;
    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public RecyclerView videoList;
    public View progressBar;
    public View progressView;
    public View loadingView;
    public View emptyView;
    public View backButton;
    public View checkLayout;
    public View errorLayout;
    public ImageView errorImage;
    public TextView networkMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episeod);
        Toolbar toolbar = findViewById(R.id.toolbar_eps);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        findViewById(R.id.back_eps).setOnClickListener(new EpisodeClickListener(this, 0));

        showLink = dnsLayout = getIntent().getStringExtra("detailUrl");
        dataUrl = getIntent().getStringExtra("finalPage_url");
        showTitle = episodeNumber = getIntent().getStringExtra("title");
        posterUrl = retryButton = getIntent().getStringExtra("image");
        firestoreBase = getIntent().getStringExtra("mainInfoFiresStore");
        movieType = getIntent().getStringExtra("movieType");
        summary = getIntent().getStringExtra("episodes_summer_jo");

        findViewById(R.id.spinner_eps).setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recyclerView_eps);
        videoList = recyclerView;
        emptyView = findViewById(R.id.text_not_eps);
        emptyView.setVisibility(View.GONE);
        progressBar = findViewById(R.id.progressBar2);
        progressView = progressBar;
        loadingView = progressBar;
        backButton = progressBar;
        errorLayout = findViewById(R.id.textView_home_eps);
        checkLayout = errorLayout;
        errorLayout.setVisibility(View.GONE);
        errorImage = findViewById(R.id.retry_image_eps);
        networkMessage = findViewById(R.id.retry_text_eps);
        findViewById(R.id.retry_button_eps).setOnClickListener(new EpisodeClickListener(this, 1));
        layoutManager = new LinearLayoutManager(this);

        try {
            NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                showError(this);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressBar.setVisibility(View.VISIBLE);
        loadData(dataUrl);
    }

    /** The episodes of the document at url: listed in it, or its episodes collection. */
    public final void loadData(String url) {
        // An episode's page is the document URL followed by "/episodes/" and its doc_id.
        String prefix = url + "/episodes/";
        HttpClient2 client = new HttpClient2();
        if ("true".equals(summary)) {
            client.newCall(new BaseRequest(new HttpRequest(url))).e(new app.callback.ResponseHandler2(18, this, prefix, null));
        } else {
            client.newCall(new BaseRequest(new HttpRequest(url + "/episodes"))).e(new ResponseHandler(this, 0, prefix));
        }
    }

    /** The list is in: the loader goes, the rows or the empty text show. */
    public static void showEpisodes(Episeod_Activity_JO activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.recyclerView.setVisibility(View.VISIBLE);
        activity.emptyView.setVisibility(activity.episodes.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The offline panel, with the retry button (EpisodeClickListener 1). */
    public static void showError(Episeod_Activity_JO activity) {
        activity.progressBar.setVisibility(View.GONE);
        activity.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
        activity.networkMessage.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
        activity.errorLayout.setVisibility(View.VISIBLE);
    }

    /** The load-failed panel with its retry button. */
    public static void showRetry(Episeod_Activity_JO activity) {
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
