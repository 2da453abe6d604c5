package com.lanrivex.see.Server_BN.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

import java.util.ArrayList;

import app.adapter.MediaListAdapter;
import app.dialog.BaseActivity;
import app.dialog.ClickDispatcher;
import app.scraper.SourceCallback;
import net.jalvovia.HttpClient2;
import util.HttpUtils;

/**
 * Grid of one arabictoons (BN) category (المسلسلات / الأفلام / الكل), on the shared activity_list
 * layout. Extras (from app.fragments2.CategoryClickListener): title, mainUrl (the site domain) and
 * detailUrl (the category path). The page mainUrl + detailUrl answers a JSON array
 * [{url, name, img, type}] that SourceCallback 2 parses into items; app.actions.ListUpdateTask
 * shows them, TaskRunnable2 11 shows the retry panel and ClickDispatcher 8 retries.
 */
public class List_Activity_BN extends BaseActivity {

    public String mainUrl, path, title;
    public final ArrayList items = new ArrayList();
    public RecyclerView recyclerView;
    public MediaListAdapter adapter;
    public GridLayoutManager layoutManager;

    /** Loader and retry panel of activity_list, under the names their callers use. */
    public View progressView, loadingView, contentLayout, errorLayout, progressLayout, retryButton;
    public ImageView checkLayout;
    public TextView retryText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            com.google.android.gms.internal.ads.WindowHelper.enableEdgeToEdge(getWindow());
            HttpUtils.applyInsets(2, findViewById(android.R.id.content));
        }
        TextView titleText = findViewById(R.id.text_name_cat);
        title = getIntent().getStringExtra("title");
        titleText.setText(title);
        mainUrl = getIntent().getStringExtra("mainUrl");
        path = getIntent().getStringExtra("detailUrl");
        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        loadingView = findViewById(R.id.progressBar);
        loadingView.setVisibility(View.GONE);
        progressView = findViewById(R.id.progressBar2);
        contentLayout = progressView;
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        checkLayout = findViewById(R.id.retry_image_list);
        retryButton = findViewById(R.id.retry_button_list);
        retryText = findViewById(R.id.retry_text_list);
        errorLayout = findViewById(R.id.linear_check_list);
        progressLayout = errorLayout;
        errorLayout.setVisibility(View.GONE);
        retryButton.setOnClickListener(new ClickDispatcher(this, 8));

        int width = getResources().getDisplayMetrics().widthPixels;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, width / px);

        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                progressView.setVisibility(View.GONE);
                checkLayout.setImageResource(R.drawable.baseline_wifi_off_24);
                retryText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                errorLayout.setVisibility(View.VISIBLE);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        reload();
    }

    /** Requests the category page (mainUrl + detailUrl); SourceCallback 2 parses it. */
    public final void reload() {
        items.clear();
        new HttpClient2().newCall(new BaseRequest(android.support.v4.media.session.RequestTextViewUtils.newRequest(mainUrl + path))).enqueue(new SourceCallback(this, 2));
    }

    public void back_cat(View view) {
        finish();
    }

    /** The back arrow of no_internet, which this screen may switch to. */
    public void back_info(View view) {
        finish();
    }
}
