/*
 * Shows the home screen. onCreateView binds a preview pager and several lists, which all start
 * hidden behind a loading animation. It then loads home data, either from an AppState cached on
 * the application or through a SourceFetcher. applyConfig copies server settings from PageData
 * into fields, builds two paged structured queries for series and films, and posts further UI work
 * to UiTaskRunnable on the main thread. A connectivity check in onCreateView and the static
 * showRetryLayout both reveal a retry layout whose button is wired to NetworkRetryClickListener.
 * The views, adapters and query strings are public fields, so the helper objects built with this
 * fragment can reach them.
 */
package app.ui2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import app.actions.UiTaskRunnable;
import app.adapter.MediaListAdapter;
import app.callbacks.ResultDispatcher;
import app.core.AppState;
import app.core.PageData;
import modules.SourceFetcher;
import app.fragments2.ToolbarScrollListener;

import java.util.ArrayList;

public class HomeFragment extends Fragment {

    public TextView movie_txt, series_txt,
            linear2, linear3, linear4, linear5;
    public View view2, view3, view4, view5;

    public ImageView search_home;

    public RecyclerView rcv_2, rcv_3, rcv_4, rcv_5, rcv_6, rcv_7, rcv_8;

    public LottieAnimationView loadingAnimation;

    public Button btn_retry;
    public TextView text_not_internet;

    public ViewPager previewViewPager;

    public AppBarLayout appbar;
    public SwipeRefreshLayout swipeToRefresh;

    public static final int DEFAULT_INDEX = 0;

    public final ArrayList cachedItems = new ArrayList<>();

    /**
     * Both are filled by applyConfig from PageData, and title is what the witcher_domin log line
     * prints.
     */
    public String title, CacheKey;

    public final ArrayList favoriteItems = new ArrayList<>();

    public final ArrayList watchlist = new ArrayList<>();

    public final ArrayList historyItems = new ArrayList<>();

    public final ArrayList pendingItems = new ArrayList<>();

    /**
     * Only applyConfig assigns this, so it is null until applyConfig has run once.
     */
    public String filmQuery;

    /**
     * Request body for page 0 with 24 hits per page, and query is the last parameter in the
     * string.
     */
    public final String searchQuery = "{ \"params\": \"hitsPerPage=24&page=0&query=\" }";

    // *
    // ** Animation List
    public final String actionQuery = "{" + "\"structuredQuery\": {" + "\"from\": [{ \"collectionId\": \"Movies\" }],"
            + "\"where\": {" + "\"fieldFilter\": {" + "\"field\": { \"fieldPath\": \"genres\" },"
            + "\"op\": \"ARRAY_CONTAINS\"," + "\"value\": { \"stringValue\": \"\u0631\u0633\u0648\u0645 \u0645\u062A\u062D\u0631\u0643\u0629\" }" +

            "}" + "}," + "\"orderBy\": [{" + "\"field\": { \"fieldPath\": \"statictes.fav_count\" },"
            + "\"direction\": \"DESCENDING\"" + "}]," + "\"limit\": 24" + "}" + "}";

    // *
    // ** Korean List
    public final String koreanQuery = "{" + "\"structuredQuery\": {" + "\"from\": [{ \"collectionId\": \"Movies\" }],"
            + "\"where\": {" + "\"fieldFilter\": {" + "\"field\": { \"fieldPath\": \"countries\" },"
            + "\"op\": \"ARRAY_CONTAINS\"," + "\"value\": { \"stringValue\": \"KR\" }" + "}" + "}," + "\"orderBy\": ["
            + "{" + "\"field\": { \"fieldPath\": \"statictes.fav_count\" },"
            + "\"direction\": \"DESCENDING\"" + "}]," + "\"limit\": 24" + "}" + "}";

    /**
     * Filled by applyConfig from PageData. These names differ from the PageData fields they copy,
     * so match each one by its assignment there, not by its name.
     */
    public String sessionId;
    public String userId;
    public String deviceId;
    public String authToken;
    public String language;
    /**
     * lastFilmCursor and lastFilmDocId form the startAt pair of filmQuery. seriesQuery takes its
     * pair from locals in applyConfig, so only the film pair stays in fields.
     */
    public String lastFilmCursor;
    public String seriesQuery;
    public String lastFilmDocId;

    /**
     * Retry layout holding text_not_internet, errorImage and btn_retry. It is shown by
     * showRetryLayout and by the offline branch of onCreateView.
     */
    public LinearLayout ly_refresh_internet;
    public TextView allText;
    public ImageView errorImage;
    public View view11;
    public MediaListAdapter moviePreviewAdapter,
            seriesPreviewAdapter,
            historyNewAdapter,
            favoriteNewAdapter;
    /** The home lists, their adapters and header views under the names app.actions.UiTaskRunnable 14-17 uses. */
    public MediaListAdapter actionAdapter, comedyAdapter, popularAdapter;
    public RecyclerView actionList, comedyList, popularList;
    public TextView seriesText, movieText;
    public ImageView searchIcon;

    /**
     * Static, so it works on any HomeFragment passed in. The retry button gets
     * NetworkRetryClickListener mode 1, while the offline check in onCreateView uses mode 0.
     * onCreateView must already have bound the views, or these calls throw NullPointerException.
     */
    public static void showRetryLayout(HomeFragment fragment) {
        fragment.ly_refresh_internet.setVisibility(View.VISIBLE);
        fragment.btn_retry.setOnClickListener(new NetworkRetryClickListener(fragment, 1));
    }

    /**
     * Builds one typed value for a startAt list. For example, jsonValue("stringValue", "Up") gives
     * { "stringValue": "Up" }. JSONObject.quote adds the surrounding quotes and backslash-escapes
     * any double quote inside the value, so the request stays valid JSON.
     */
    private static String jsonValue(String type, String value) {
        if (value == null) {
            return "{ \"nullValue\": null }";
        }
        // Escaped as List_Activity_BO escapes its startAt cursor.
        return "{ \"" + type + "\": " + org.json.JSONObject.quote(value) + " }";
    }

    /**
     * Copies the server settings out of PageData, then builds seriesQuery and filmQuery with their
     * startAt cursors. Only after that does it post UiTaskRunnable mode 16, so every field is
     * already set when that task is posted.
     */
    public final void applyConfig(PageData pageData) {

        title = pageData.moviewitcher;
        CacheKey = pageData.pathsearchBo;
        sessionId = pageData.pathviewpagerBo;
        userId = pageData.appkeyBo;
        deviceId = pageData.appidBo;
        authToken = pageData.firestorewitcher;
        language = pageData.firestorerun;

        // The series cursor pair is read into locals and used only inside seriesQuery, while the
        // film pair is also kept in fields.
        String cursor = pageData.firstseriesnameBo;
        String docId = pageData.firstseriesdocBo;
        lastFilmCursor = pageData.firstmoviesnameBos;
        lastFilmDocId = pageData.firstmoviesdocBo;

        // Results are sorted by name, then by document name, so the two startAt values must stay
        // in that same order. startAt includes the cursor document itself. The values are JSON
        // escaped, and a null value becomes a JSON null value.
        seriesQuery = String.format("{\n" +
                "  \"structuredQuery\": {\n" +
                "    \"from\": [\n" +
                "      { \"collectionId\": \"Movies\" }\n" +
                "    ],\n" +
                "    \"where\": {\n" +
                "      \"fieldFilter\": {\n" +
                "        \"field\": { \"fieldPath\": \"type\" },\n" +
                "        \"op\": \"EQUAL\",\n" +
                "        \"value\": { \"stringValue\": \"مسلسل\" }\n" +
                "      }\n" +
                "    },\n" +
                "    \"orderBy\": [\n" +
                "      {\n" +
                "        \"field\": { \"fieldPath\": \"name\" },\n" +
                "        \"direction\": \"ASCENDING\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"field\": { \"fieldPath\": \"__name__\" },\n" +
                "        \"direction\": \"ASCENDING\"\n" +
                "      }\n" +
                "    ],\n" +
                "    \"limit\": 24,\n" +
                "    \"startAt\": {\n" +
                "      \"values\": [\n" +
                "        %s,\n" +
                "        %s\n" +
                "      ]\n" +
                "    }\n" +
                "  }\n" +
                "}", jsonValue("stringValue", cursor), jsonValue("referenceValue", docId)
        );
        // Same shape as seriesQuery except for the type string compared with EQUAL and the cursor
        // pair, which here comes from lastFilmCursor and lastFilmDocId.
        filmQuery = String.format("{\n" +
                "  \"structuredQuery\": {\n" +
                "    \"from\": [\n" +
                "      { \"collectionId\": \"Movies\" }\n" +
                "    ],\n" +
                "    \"where\": {\n" +
                "      \"fieldFilter\": {\n" +
                "        \"field\": { \"fieldPath\": \"type\" },\n" +
                "        \"op\": \"EQUAL\",\n" +
                "        \"value\": { \"stringValue\": \"فيلم\" }\n" +
                "      }\n" +
                "    },\n" +
                "    \"orderBy\": [\n" +
                "      {\n" +
                "        \"field\": { \"fieldPath\": \"name\" },\n" +
                "        \"direction\": \"ASCENDING\"\n" +
                "      },\n" +
                "      {\n" +
                "        \"field\": { \"fieldPath\": \"__name__\" },\n" +
                "        \"direction\": \"ASCENDING\"\n" +
                "      }\n" +
                "    ],\n" +
                "    \"limit\": 24,\n" +
                "    \"startAt\": {\n" +
                "      \"values\": [\n" +
                "        %s,\n" +
                "        %s\n" +
                "      ]\n" +
                "    }\n" +
                "  }\n" +
                "}", jsonValue("stringValue", lastFilmCursor), jsonValue("referenceValue", lastFilmDocId)
        );

        Log.d("witcher_domin", title);

        // runOnUiThread lets applyConfig be called from a background callback. When the fragment
        // is detached, getActivity() is null and no UI task is posted.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new UiTaskRunnable(this, 16));
        }
    }

    /**
     * Stops the refresh spinner first. It then uses the AppState cached on MyApplication when one
     * exists, and otherwise starts a SourceFetcher whose result goes to MovieHomeCallback mode 1.
     * swipeToRefresh must be bound, which is why onCreateView calls this only after its
     * findViewById calls.
     */
    public final void loadHomeData() {
        swipeToRefresh.setRefreshing(false);

        MyApplication app = (MyApplication) getActivity().getApplication();

        AppState state = app.rewardedListener;

        // When the application already holds an AppState, its movieWitcher string is used as is
        // and no fetch is started.
        if (state != null) {
            String homeData = state.movieWitcher;
            Log.d("witcher_home", homeData);

            if (getActivity() != null) {
                // ResultDispatcher mode 7 gets the cached string on the main thread, and nothing
                // is posted while the fragment is detached.
                getActivity().runOnUiThread(new ResultDispatcher(this, homeData, 7));
            }

        } else {
            swipeToRefresh.setRefreshing(false);

            SourceFetcher networkDataFetcher = new SourceFetcher(26);
            networkDataFetcher.retryOnline(new MovieHomeCallback(this, 1));
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container, as onCreateView requires,
        // because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        NestedScrollView myScrollView = view.findViewById(R.id.nested_scrollview);
        // ToolbarScrollListener mode 1 receives every scroll change of the nested scroll view.
        myScrollView.setOnScrollChangeListener(new ToolbarScrollListener(this, 1));

        previewViewPager = view.findViewById(R.id.home_preview_viewpager);
        rcv_2 = view.findViewById(R.id.rcv_2);
        rcv_3 = view.findViewById(R.id.rcv_3);
        rcv_4 = view.findViewById(R.id.rcv_4);
        rcv_5 = view.findViewById(R.id.rcv_5);
        rcv_6 = view.findViewById(R.id.rcv_6);
        rcv_7 = view.findViewById(R.id.rcv_7);
        rcv_8 = view.findViewById(R.id.rcv_8);
        appbar = view.findViewById(R.id.app_bar_layout);

        loadingAnimation = view.findViewById(R.id.progressbar);
        // init
        movie_txt = view.findViewById(R.id.movie_txt);
        allText = view.findViewById(R.id.all_txt);
        series_txt = view.findViewById(R.id.series_txt);
        linear2 = view.findViewById(R.id.linear2);
        linear3 = view.findViewById(R.id.linear3);
        linear4 = view.findViewById(R.id.linear4);
        linear5 = view.findViewById(R.id.linear5);
        view2 = view.findViewById(R.id.view2);
        view3 = view.findViewById(R.id.view3);
        view4 = view.findViewById(R.id.view4);
        view5 = view.findViewById(R.id.view5);
        view11 = view.findViewById(R.id.view_11);
        swipeToRefresh = view.findViewById(R.id.swipe_refresh_layout);

        search_home = view.findViewById(R.id.search_home);
        // The second names point at the same view objects, so code that uses seriesText,
        // movieText, searchIcon, popularList, actionList or comedyList reaches these views. These
        // lines must stay after the lookups, or they would copy null.
        seriesText = series_txt; movieText = movie_txt; searchIcon = search_home;
        popularList = rcv_3; actionList = rcv_4; comedyList = rcv_5;
        btn_retry = view.findViewById(R.id.retry_button_home);
        text_not_internet = view.findViewById(R.id.text_not_internet);
        ly_refresh_internet = view.findViewById(R.id.textView_home);
        errorImage = view.findViewById(R.id.error_home);



        // Visibility
        previewViewPager.setVisibility(View.GONE);
        // Content starts hidden, with only the loading animation visible.
        appbar.setVisibility(View.GONE);
        view11.setVisibility(View.GONE);
        rcv_2.setVisibility(View.GONE);
        rcv_3.setVisibility(View.GONE);
        rcv_4.setVisibility(View.GONE);
        rcv_5.setVisibility(View.GONE);
        rcv_6.setVisibility(View.GONE);
        rcv_7.setVisibility(View.GONE);
        rcv_8.setVisibility(View.GONE);
        loadingAnimation.setVisibility(View.VISIBLE);

        // swipe to refresh
        swipeToRefresh.setOnRefreshListener(new MovieListCallback(this, 1));

        // load home data
        loadHomeData();

        // Connectivity is checked only after loadHomeData has started, so an offline device still
        // runs loadHomeData first. Any exception here, such as a missing activity or service, is
        // only printed, and the view is still returned.
        try {
            ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

            // A null NetworkInfo means there is no active network, and it counts as offline.
            boolean isConnected = networkInfo != null && networkInfo.isConnected();

            if (!isConnected) {
                ly_refresh_internet.setVisibility(View.VISIBLE);
                text_not_internet.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                errorImage.setImageResource(R.drawable.baseline_wifi_off_24);

                // The loading animation is hidden so that the retry layout replaces it on screen.
                loadingAnimation.setVisibility(View.GONE);

                btn_retry.setOnClickListener(new NetworkRetryClickListener(this, 0));
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        return view;

    }

}
