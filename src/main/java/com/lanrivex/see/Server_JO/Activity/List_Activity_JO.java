package com.lanrivex.see.Server_JO.Activity;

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

import org.json.JSONObject;

import app.adapter.MediaListAdapter;
import app.callbacks.InfiniteScrollListener;
import app.click.ServerActionListener;
import app.dialog.BaseActivity;
import app.scraper.SourceCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

/**
 * Paged grid of one animewitcher list, on the shared activity_list layout. Extras
 * (app.search.CategoryClickListener): for the series and films lists firestorewitcher and
 * firestorerun (the Firestore runQuery address), bodyjsonfirst (the first page's query),
 * bodycategory_jo and bodypagin_jo (the later pages' query, after the last name shown); for the
 * animation list (title "الأنيميشن") mainUrl, pathcartoon_jo, appkey_jo and appid_jo (Algolia).
 * Firestore pages go to SourceCallback (its list kind) and Algolia to app.ads.ResultDispatcher 7;
 * InfiniteScrollListener 13 asks for the next page.
 */
public class List_Activity_JO extends BaseActivity {
    public static int jsonUrl = 0;

    public String firestoreBase, firestoreRun, firstBody, categoryBody, pagingBody;
    public String mainUrl, cartoonPath, appKey, appId, category;
    /** The name of the last item shown: the cursor of the next Firestore page. */
    public String lastName;

    public int page = 1;
    public int layoutMode = 0;
    /** InfiniteScrollListener 13's flags: loading = no further page, hasMore = a page is on its way. */
    public boolean loading = false;
    public boolean hasMore = false;
    /** The same state under the names the UiTask / ViewUpdateTask runnables set. */
    public boolean isLoading = false;
    public boolean isLastPage = false;
    public boolean detailUrl = false;

    public MediaListAdapter adapter;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public View listLayout;
    public View progressView;
    public View backButton;
    public View loadingView;
    public View loadMoreView;
    public ImageView errorImage;
    public TextView errorText;
    public View retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        firestoreBase = getIntent().getStringExtra("firestorewitcher");
        firestoreRun = getIntent().getStringExtra("firestorerun");
        firstBody = getIntent().getStringExtra("bodyjsonfirst");
        categoryBody = getIntent().getStringExtra("bodycategory_jo");
        pagingBody = getIntent().getStringExtra("bodypagin_jo");
        mainUrl = getIntent().getStringExtra("mainUrl");
        cartoonPath = getIntent().getStringExtra("pathcartoon_jo");
        appKey = getIntent().getStringExtra("appkey_jo");
        appId = getIntent().getStringExtra("appid_jo");
        category = getIntent().getStringExtra("title");

        TextView titleText = findViewById(R.id.text_name_cat);
        titleText.setText(category);
        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        progressView = findViewById(R.id.progressBar);
        loadMoreView = progressView;
        backButton = findViewById(R.id.progressBar2);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        listLayout = recyclerView;
        errorImage = findViewById(R.id.retry_image_list);
        retryButton = findViewById(R.id.retry_button_list);
        errorText = findViewById(R.id.retry_text_list);
        loadingView = findViewById(R.id.linear_check_list);
        loadingView.setVisibility(View.GONE);
        retryButton.setOnClickListener(new ServerActionListener(this, 10));

        int width = getResources().getDisplayMetrics().widthPixels;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(this, Math.max(1, width / px));
        recyclerView.setLayoutManager(layoutManager);
        // The result runnables set isLoading/isLastPage/detailUrl; the scroll listener reads hasMore/loading.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                hasMore = isLoading;
                loading = isLastPage || detailUrl;
            }
        });
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager, 13));

        if (!isOnline()) {
            showError(this);
            return;
        }
        layoutMode = 1;
        if (category != null && category.contains("الأنيميشن")) {
            loadAnime();
        } else {
            loadOther();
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

    /** The animation list: one Algolia query (app.ads.ResultDispatcher 7). */
    public final void loadAnime() {
        progressView.setVisibility(View.VISIBLE);
        isLastPage = true;
        HttpClient2 client = new HttpClient2();
        HttpRequest request = new HttpRequest(mainUrl + cartoonPath);
        request.addHeader("X-Algolia-API-Key", appKey);
        request.addHeader("X-Algolia-Application-Id", appId);
        String body = "{\"params\": \"hitsPerPage=1000&page=0&query=\"}";
        request.post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), body));
        client.newCall(new BaseRequest(request)).enqueue(new app.ads.ResultDispatcher(this, 7));
    }

    /** The series/films lists from the first page. */
    public final void loadOther() {
        page = 1;
        lastName = null;
        isLastPage = detailUrl = false;
        progressView.setVisibility(View.VISIBLE);
        loadList();
    }

    /** Requests the current Firestore page: the first query, then the paging query after lastName. */
    public final void loadList() {
        if (category != null && category.contains("الأنيميشن")) {
            return;
        }
        isLoading = true;
        String body = firstBody;
        if (page > 1 && lastName != null && pagingBody != null) {
            try {
                body = String.format(pagingBody, categoryBody, JSONObject.quote(lastName).replaceAll("^\"|\"$", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        HttpClient2 client = new HttpClient2();
        HttpRequest request = new HttpRequest(firestoreBase + firestoreRun);
        request.post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), body == null ? "{}" : body));
        client.newCall(new BaseRequest(request)).enqueue(new SourceCallback(this, 30));
    }

    /** The offline/error panel, with the retry button (ServerActionListener 7). */
    public static void showError(List_Activity_JO activity) {
        activity.progressView.setVisibility(View.GONE);
        activity.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
        activity.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
        activity.loadingView.setVisibility(View.VISIBLE);
    }

    /** Back arrow of the no_internet layout (android:onClick). */
    public void back_info(View view) {
        finish();
    }

    /** Back arrow of the activity_list toolbar (android:onClick). */
    public void back_cat(View view) {
        finish();
    }
}
