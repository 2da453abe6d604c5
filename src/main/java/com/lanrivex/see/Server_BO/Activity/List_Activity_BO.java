package com.lanrivex.see.Server_BO.Activity;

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

import app.adapter.MediaListAdapter;
import app.callbacks.InfiniteScrollListener;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.dialog.ClickDispatcher;
import app.extractor.TaskHandler;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

/**
 * Paged grid of one moviewitcher list (series, movies or cartoons), on the shared activity_list
 * layout. Extras (from app.ui2.CategoryClickListener 0-2): firestorewitcher and firestorerun (the
 * Firestore documents base and its ":runQuery" path), appkey_bo, appid_bo, title, and
 * cartoon_check for the cartoon list. Each page is a Firestore structured query of 24 documents
 * ordered by name, after the last one shown; TaskHandler 13 parses it and TaskRunnable2 28 shows it.
 * InfiniteScrollListener 0 asks for the next page.
 */
public class List_Activity_BO extends BaseActivity {
    public String firestoreBase, firestoreRun, appKey, appId, title, cartoonCheck;
    /** The name and document path of the last item shown: the cursor of the next page. */
    public String lastTitle, lastPath;

    public int page = 1;
    public int pageState = 0;
    /** InfiniteScrollListener 0's flags: loading = no further page, hasMore = a page is on its way. */
    public boolean loading = false;
    public boolean hasMore = false;
    /** The same state under the names TaskRunnable2 27/28 use: showTitle = page counter, dnsButton = in flight, detailUrl = last page. */
    public int showTitle = 1;
    public boolean dnsButton = false;
    public boolean detailUrl = false;

    public MediaListAdapter listAdapter;
    public GridLayoutManager episodeNumber;
    public RecyclerView recyclerView;
    public View progressView;
    public View backButton;
    public View contentLayout;
    public View errorLayout;
    public ImageView errorImage;
    public TextView errorText;
    public View retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        firestoreBase = getIntent().getStringExtra("firestorewitcher");
        firestoreRun = getIntent().getStringExtra("firestorerun");
        appKey = getIntent().getStringExtra("appkey_bo");
        appId = getIntent().getStringExtra("appid_bo");
        title = getIntent().getStringExtra("title");
        cartoonCheck = getIntent().getStringExtra("cartoon_check");

        TextView titleText = findViewById(R.id.text_name_cat);
        titleText.setText(title);
        Toolbar toolbar = findViewById(R.id.toolbar_cat);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        progressView = findViewById(R.id.progressBar);
        backButton = findViewById(R.id.progressBar2);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        contentLayout = recyclerView;
        errorImage = findViewById(R.id.retry_image_list);
        retryButton = findViewById(R.id.retry_button_list);
        errorText = findViewById(R.id.retry_text_list);
        errorLayout = findViewById(R.id.linear_check_list);
        errorLayout.setVisibility(View.GONE);
        retryButton.setOnClickListener(new ClickDispatcher(this, 12));

        int width = getResources().getDisplayMetrics().widthPixels;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        episodeNumber = new GridLayoutManager(this, Math.max(1, width / px));
        recyclerView.setLayoutManager(episodeNumber);
        // TaskRunnable2 28 updates dnsButton/detailUrl; the scroll listener reads hasMore/loading.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                hasMore = dnsButton;
                loading = detailUrl;
            }
        });
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, episodeNumber, 0));

        if (!isOnline()) {
            showError(this);
            return;
        }
        pageState = 1;
        loadList();
    }

    private boolean isOnline() {
        try {
            NetworkInfo info = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return true;
        }
    }

    /** The page's structured query: the list's documents by name, after the last one shown. */
    private String buildQuery() {
        String filter;
        if (cartoonCheck != null) {
            filter = "\"fieldFilter\": {\"field\": {\"fieldPath\": \"genres\"}, \"op\": \"ARRAY_CONTAINS\", \"value\": {\"stringValue\": \"رسوم متحركة\"}}";
        } else {
            String type = "الأفلام".equals(title) ? "فيلم" : "مسلسل";
            filter = "\"fieldFilter\": {\"field\": {\"fieldPath\": \"type\"}, \"op\": \"EQUAL\", \"value\": {\"stringValue\": \"" + type + "\"}}";
        }
        String cursor = "";
        if (page > 1 && lastTitle != null && lastPath != null) {
            cursor = ", \"startAt\": {\"values\": [{\"stringValue\": " + org.json.JSONObject.quote(lastTitle)
                    + "}, {\"referenceValue\": " + org.json.JSONObject.quote(lastPath) + "}], \"before\": false}";
        }
        return "{\"structuredQuery\": {\"from\": [{\"collectionId\": \"Movies\"}], \"where\": {" + filter + "},"
                + " \"orderBy\": [{\"field\": {\"fieldPath\": \"name\"}, \"direction\": \"ASCENDING\"},"
                + " {\"field\": {\"fieldPath\": \"__name__\"}, \"direction\": \"ASCENDING\"}], \"limit\": 24" + cursor + "}}";
    }

    /** Requests the current page (TaskHandler 13). */
    public final void loadList() {
        showTitle = page;
        dnsButton = hasMore;
        HttpClient2 client = new HttpClient2();
        HttpRequest request = new HttpRequest(firestoreBase + firestoreRun);
        request.post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), buildQuery()));
        BaseRequest call = new BaseRequest(request);
        int[] attempts = {0};
        client.newCall(call).enqueue(new TaskHandler(this, attempts, client, call, 13));
    }

    /** Retry (ClickDispatcher 12): the list starts again from the first page. */
    public final void reload() {
        page = 1;
        showTitle = 1;
        lastTitle = null;
        lastPath = null;
        loading = detailUrl = false;
        hasMore = dnsButton = false;
        progressView.setVisibility(View.VISIBLE);
        loadList();
    }

    /** Settings fetched again (DelayedTask 15 → UiTask 13): the Firestore address, then reload. */
    public final void applyList(PageData pageData) {
        firestoreBase = pageData.firestorewitcher;
        firestoreRun = pageData.firestorerun;
        appKey = pageData.appkeyBo;
        appId = pageData.appidBo;
        reload();
    }

    /** Shows the list once its first page is in (HideResultsTask). */
    public static void displayResults(List_Activity_BO activity) {
        activity.contentLayout.setVisibility(View.VISIBLE);
        activity.errorLayout.setVisibility(View.GONE);
    }

    /** The offline/error panel, with the retry button. */
    public static void showError(List_Activity_BO activity) {
        activity.progressView.setVisibility(View.GONE);
        activity.backButton.setVisibility(View.GONE);
        activity.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
        activity.errorText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
        activity.errorLayout.setVisibility(View.VISIBLE);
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
