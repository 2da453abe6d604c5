/*
 * Builds the episode list of one movizhome title without any network request. onCreate reads the
 * extras, binds the toolbar, loader and retry views, adds one ServerDetails entry to items and
 * runs CallbackRunnable 20 to show it. The connectivity check comes after that, so with no network
 * the no_internet layout replaces a list that was already built. The Sort menu item reverses items
 * in place and refreshes adapter only when adapter is set.
 */
package com.lanrivex.see.Server_ZO.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.Collections;

import app.dialog.BaseActivity;
import app.episode.ActionClickListener;
import app.extractor3.CallbackRunnable;
import app.model.ServerDetails;
import ui.adapters.MoviesScreen;

/**
 * Episode screen of one movizhome title, opened from Info_Activity_ZO (app.server.InfoClickListener
 * 3) with the extras detailUrl, title, image and mainUrl. The site lists films only, so the list
 * holds one "الفيلم" entry for the title's page; CallbackRunnable 20 shows it through MoviesScreen,
 * whose tap (WatchClickListener 13) opens Server_Activity_ZO.
 */
public class Episeod_Activity_ZO extends BaseActivity {
    /**
     * All four come straight from the intent extras, and a missing extra leaves its field null.
     */
    public String detailUrl, title, image, mainUrl;

    public RecyclerView recyclerView;
    /**
     * Created during field initialization with this activity as its Context, before onCreate runs.
     */
    public final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    /**
     * adapter is not assigned in this class, which is why onOptionsItemSelected checks it for null
     * before refreshing.
     */
    public MoviesScreen adapter;
    public final ArrayList items = new ArrayList<>();

    public LottieAnimationView loadingView;
    public TextView emptyView;
    public View spinner;
    public ImageView backButton, retryImage;
    public Button retryButton;
    public TextView retryText;
    public LinearLayout homeLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episeod);
        detailUrl = getIntent().getStringExtra("detailUrl");
        title = getIntent().getStringExtra("title");
        image = getIntent().getStringExtra("image");
        mainUrl = getIntent().getStringExtra("mainUrl");

        emptyView = findViewById(R.id.text_not_eps);
        spinner = findViewById(R.id.spinner_eps);
        // The spinner and homeLayout both start hidden.
        spinner.setVisibility(View.GONE);
        Toolbar toolbar = findViewById(R.id.toolbar_eps);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        backButton = findViewById(R.id.back_eps);
        retryImage = findViewById(R.id.retry_image_eps);
        retryButton = findViewById(R.id.retry_button_eps);
        retryText = findViewById(R.id.retry_text_eps);
        homeLayout = findViewById(R.id.textView_home_eps);
        homeLayout.setVisibility(View.GONE);
        // The toolbar back arrow is handled by ActionClickListener 27.
        backButton.setOnClickListener(new ActionClickListener(this, 27));
        loadingView = findViewById(R.id.progressBar2);
        recyclerView = findViewById(R.id.recyclerView_eps);

        // One entry for the film: its name (the link) is the watched-state key and the servers
        // screen's detailUrl (ActionRunner 13), its url the title sent as name, its description the poster.
        items.add(new ServerDetails(detailUrl, title, image, "movie", image));
        // onCreate runs on the UI thread, so runOnUiThread executes CallbackRunnable 20
        // immediately, before the connectivity check below.
        runOnUiThread(new CallbackRunnable(this, 20));

        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                // Only the layout is swapped here; onCreate has no further steps, so nothing is
                // skipped by not returning.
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
            // With the single entry added in onCreate, reversing leaves the order unchanged; it
            // changes the order only when items holds more than one entry.
            Collections.reverse(items);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        // The base class result is returned even for the Sort item, so this method does not itself
        // mark the item as handled.
        return super.onOptionsItemSelected(item);
    }
}
