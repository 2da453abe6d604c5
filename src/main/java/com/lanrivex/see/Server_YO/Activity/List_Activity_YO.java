package com.lanrivex.see.Server_YO.Activity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

import app.adapters.ItemAdapter;
import app.dialog.BaseActivity;
import app.episode.ActionClickListener;
import app.scrape.ResponseRouter;
import app.ui.handlers.NetworkResponseCallback;
import http.HttpRequest;
import net.jalvovia.HttpClient2;

/**
 * Grid of one weyak (YO) category (المسلسلات / الأفلام / الكرتون) on the shared activity_list
 * layout. Extras (from content.CategoryClickListener): title, detailUrl (the category path),
 * mainUrl, referer_weyak and, for cartoons, code_cartoon. The API wants referer_weyak as Referer and
 * Origin. Series and movies come as one array (ResponseRouter 24, parseListYo); cartoons come as
 * playlists of which the one titled code_cartoon is kept (NetworkResponseCallback 1). Both end in
 * CallbackRunnable 9 / 10, which show the grid.
 */
public class List_Activity_YO extends BaseActivity {
    public String category, path, mainUrl, referer, playlistTitle;
    public final ArrayList items = new ArrayList();
    public ItemAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;

    // The loaders and the error panel of activity_list, under the names their callers use.
    public View loadingAnimation;
    public View loadingView;
    public View progressView;
    public View emptyView;
    public View listView;
    public View checkLayout;
    public View errorLayout;
    public View retryButton;
    public ImageView retryImage;
    public TextView retryText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        TextView titleText = findViewById(R.id.text_name_cat);
        category = getIntent().getStringExtra("title");
        titleText.setText(category);
        path = getIntent().getStringExtra("detailUrl");
        mainUrl = getIntent().getStringExtra("mainUrl");
        referer = getIntent().getStringExtra("referer_weyak");
        playlistTitle = getIntent().getStringExtra("code_cartoon");
        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        loadingAnimation = findViewById(R.id.progressBar2);
        loadingView = loadingAnimation;
        progressView = loadingAnimation;
        emptyView = findViewById(R.id.progressBar);
        emptyView.setVisibility(View.GONE);
        recyclerView = findViewById(R.id.recyclerView);
        listView = recyclerView;
        recyclerView.setHasFixedSize(true);
        retryImage = findViewById(R.id.retry_image_list);
        retryButton = findViewById(R.id.retry_button_list);
        retryText = findViewById(R.id.retry_text_list);
        checkLayout = findViewById(R.id.linear_check_list);
        errorLayout = checkLayout;
        checkLayout.setVisibility(View.GONE);
        retryButton.setOnClickListener(new ActionClickListener(this, 24));

        // Column count: screen width divided by 110dp, as on the other grids.
        int width = getResources().getDisplayMetrics().widthPixels;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, width / px);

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
        // Cartoons come as playlists and take their own loader.
        if (category != null && category.contains("الكرتون")) {
            loadCartoonList();
        } else {
            loadList();
        }
    }

    private BaseRequest buildCall() {
        HttpRequest request = new HttpRequest();
        request.url(mainUrl + path);
        request.addHeader("Referer", referer);
        request.addHeader("Origin", referer);
        return new BaseRequest(request);
    }

    public final void loadList() {
        HttpClient2 client = new HttpClient2();
        BaseRequest call = buildCall();
        int[] retryCount = {0};
        client.newCall(call).enqueue(new ResponseRouter(this, retryCount, client, call, 24));
    }

    public final void loadCartoonList() {
        HttpClient2 client = new HttpClient2();
        BaseRequest call = buildCall();
        int[] retryCount = {0};
        client.newCall(call).enqueue(new NetworkResponseCallback(this, retryCount, client, call, 1));
    }

    public void back_cat(View view) {
        finish();
    }

    /** onClick of the back arrow in the no_internet / error_info / activity_info layouts. */
    public void back_info(android.view.View view) {
        finish();
    }
}
