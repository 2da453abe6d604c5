/*
 * Shows a home screen of horizontal media sections and a preview pager, keeping them hidden behind
 * a loading animation until data arrives. onCreateView binds every view, hides the sections,
 * starts loadData, and then shows a no-internet layer if no network is connected. loadData either
 * takes home data already held by MyApplication or asks a SourceFetcher to fetch it. applySettings
 * stores the domain, paths, proxy and cookie values in public fields. HomeLoadRunnable picks
 * createClient or createProxyClient from those fields, and NavClickListener copies them into
 * intents. showRetry is the shared failure path used by HomeLoadRunnable and SectionsUpdater.
 */
package app.detail;

import android.app.Activity;
import android.app.Application;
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

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;

import app.adapter.MediaListAdapter;
import app.core.AppState;
import app.core.PageData;
import modules.SourceFetcher;
import app.fragments2.ToolbarScrollListener;
import http.HttpClient;
import net.jalvovia.HttpClient2;
import refresh.RefreshListener;
import app.scraper.ProxyInterceptor;
import app.scraper.SourceCallback;
import app.scrape2.RequestResultRunnable;
import app.scrape2.UiTask;

public class HomeFragment extends Fragment {

    public static final int DEFAULT_MODE = 0;
    // Base site URL prefixed to every detail URL
    public String mainUrl;
    // Section lists (rcv_2 to rcv_8)
    public RecyclerView firstList;
    public RecyclerView secondList;
    public RecyclerView thirdList;
    public RecyclerView fourthList;
    public RecyclerView fifthList;
    public RecyclerView sixthList;
    public RecyclerView seventhList;
    /**
     * Search path. NavClickListener sends it as the detailUrl extra to the search screen, without
     * the title extra that the list paths get.
     */
    public String searchDetailUrl;
    // Preview pager and loading animation
    public ViewPager homePreviewPager;
    /**
     * Made visible in onCreateView and hidden by SectionsUpdater, by HomeLoadRunnable's retry
     * branch, or by the offline branch of onCreateView.
     */
    public LottieAnimationView progressAnimation;

    // Series / movie / all labels
    public TextView seriesTab;
    public TextView movieTab;
    public TextView allTab;
    public AppBarLayout appBarLayout;
    public View viewFive;
    public View viewFour;
    public View viewSeven;
    // Divider view_11
    public View viewEleven;

    public ImageView searchIcon;
    // Section dividers
    public View viewTwo;
    public View viewThree;
    public TextView labelSeven;
    // Section adapters
    public MediaListAdapter firstAdapter;
    public MediaListAdapter secondAdapter;
    public MediaListAdapter thirdAdapter;
    public MediaListAdapter fourthAdapter;

    // Section titles
    public TextView labelTwo;
    public TextView labelThree;
    public TextView labelFour;
    public TextView labelFive;
    public Button retryButton;
    /**
     * Made visible by showRetry and by the offline check, and hidden again only by SectionsUpdater
     * when items is non-empty.
     */
    public LinearLayout noInternetLayout;
    // Error / no-internet layer (hidden by default, shown by showRetry)
    public TextView noInternetText;
    public ImageView errorImage;
    public SwipeRefreshLayout swipeRefresh;

    // Detail paths passed on to the list and search screens
    public String seriesDetailUrl;
    public String movieDetailUrl;
    public String ovaDetailUrl;
    public String extraDetailUrl;

    // Items for the preview pager and the sections
    public final ArrayList previewItems = new ArrayList();
    /**
     * Backs firstAdapter. SectionsUpdater uses only whether this list is empty to decide if the
     * whole home layout is shown.
     */
    public final ArrayList items = new ArrayList();
    public final ArrayList secondaryItems = new ArrayList();
    public final ArrayList tertiaryItems = new ArrayList();
    public final ArrayList quaternaryItems = new ArrayList();
    // Proxy / auth configuration
    public String proxyIp;
    /**
     * Kept as text and parsed with Integer.parseInt in createProxyClient, so "8080" gives port
     * 8080, while null or "" throws NumberFormatException there.
     */
    public String proxyPort;
    public String proxyUsername;
    public String proxyPassword;
    // "checkproxy_mp" flag – decides whether the direct or the proxy client is used when fetching the series page
    public String proxyCheckMode;
    // Cookie parts sent with the home request
    public String cookiesMp;
    public String cookiePart2;
    public String cookiePart3;

    /**
     * Shows the error layer and gives the retry button a mode-1 NetworkRetryListener, replacing
     * any mode-0 listener set by the offline check. It does not change noInternetText or
     * errorImage, so they keep whatever the layout or an earlier offline check put there.
     */
    public static void showRetry(HomeFragment fragment) {
        fragment.noInternetLayout.setVisibility(View.VISIBLE);

        Button retryButton = fragment.retryButton;

        retryButton.setOnClickListener(new NetworkRetryListener(fragment, 1));
    }

    /**
     * Direct client with no proxy. HomeLoadRunnable uses it when proxyCheckMode contains "check"
     * (for example "check_on") and uses createProxyClient for any other value such as "off";
     * proxyCheckMode must therefore be set by applySettings first.
     */
    public final HttpClient2 createClient() {
        HttpClient client = new HttpClient();

        return new HttpClient2(client);
    }

    /**
     * Needs proxyIp and proxyPort from applySettings. The proxy authenticator (SourceCallback) and
     * the appended ProxyInterceptor are both built around this fragment with mode 11, and both are
     * attached before the client is wrapped in HttpClient2.
     */
    public final HttpClient2 createProxyClient() {
        // Route requests through the configured HTTP proxy
        HttpClient client = LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyIp, Integer.parseInt(proxyPort))));
        client.proxyAuthenticator(new SourceCallback(this, 11));
        ProxyInterceptor interceptor = new ProxyInterceptor(this, 11);
        client.interceptors.add(interceptor);

        return new HttpClient2(client);
    }

    /**
     * Every field is bound before loadData runs and before the offline check, because loadData
     * calls swipeRefresh.setRefreshing and the offline branch uses noInternetLayout,
     * noInternetText, errorImage and retryButton.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                   Bundle args) {

        // Inflate the fragment layout
        View root = inflater.inflate(R.layout.fragment_home, container, false);

        NestedScrollView nestedScrollView = root.findViewById(R.id.nested_scrollview);
        View.OnScrollChangeListener listener = new ToolbarScrollListener(this, 10);

        nestedScrollView.setOnScrollChangeListener(listener);

        // Wire up UI references
        this.homePreviewPager = root.findViewById(R.id.home_preview_viewpager);

        RecyclerView rv2 = root.findViewById(R.id.rcv_2);
        this.firstList = rv2;

        RecyclerView rv3 = root.findViewById(R.id.rcv_3);
        this.secondList = rv3;

        RecyclerView rv4 = root.findViewById(R.id.rcv_4);
        this.thirdList = rv4;

        RecyclerView rv5 = root.findViewById(R.id.rcv_5);
        this.fourthList = rv5;

        RecyclerView rv6 = root.findViewById(R.id.rcv_6);
        this.fifthList = rv6;

        RecyclerView rv7 = root.findViewById(R.id.rcv_7);
        this.sixthList = rv7;

        RecyclerView rv8 = root.findViewById(R.id.rcv_8);
        this.seventhList = rv8;

        AppBarLayout bar = root.findViewById(R.id.app_bar_layout);
        this.appBarLayout = bar;

        LottieAnimationView loadIndicator = root.findViewById(R.id.progressbar);
        this.progressAnimation = loadIndicator;

        // Tab labels
        this.movieTab = root.findViewById(R.id.movie_txt);
        this.allTab = root.findViewById(R.id.all_txt);
        this.seriesTab = root.findViewById(R.id.series_txt);

        // Section labels
        this.labelTwo = root.findViewById(R.id.linear2);
        this.labelThree = root.findViewById(R.id.linear3);
        this.labelFour = root.findViewById(R.id.linear4);
        this.labelFive = root.findViewById(R.id.linear5);
        this.labelSeven = root.findViewById(R.id.linear7);

        this.viewTwo = root.findViewById(R.id.view2);
        this.viewThree = root.findViewById(R.id.view3);
        this.viewFour = root.findViewById(R.id.view4);
        this.viewFive = root.findViewById(R.id.view5);
        this.viewSeven = root.findViewById(R.id.view7);

        View div11 = root.findViewById(R.id.view_11);
        this.viewEleven = div11;

        SwipeRefreshLayout swipe = root.findViewById(R.id.swipe_refresh_layout);
        this.swipeRefresh = swipe;

        ImageView searchImg = root.findViewById(R.id.search_home);
        this.searchIcon = searchImg;

        Button reloadNet = root.findViewById(R.id.retry_button_home);
        this.retryButton = reloadNet;

        TextView netMsg = root.findViewById(R.id.text_not_internet);
        this.noInternetText = netMsg;

        LinearLayout noNet = root.findViewById(R.id.textView_home);
        this.noInternetLayout = noNet;

        ImageView netImg = root.findViewById(R.id.error_home);
        this.errorImage = netImg;

        // Hide the sections and show the loading animation until data arrives
        this.homePreviewPager.setVisibility(View.GONE);
        this.appBarLayout.setVisibility(View.GONE);

        div11.setVisibility(View.GONE);
        rv2.setVisibility(View.GONE);
        rv3.setVisibility(View.GONE);
        rv4.setVisibility(View.GONE);
        rv5.setVisibility(View.GONE);
        rv6.setVisibility(View.GONE);
        rv7.setVisibility(View.GONE);
        rv8.setVisibility(View.GONE);

        loadIndicator.setVisibility(View.VISIBLE);

        RefreshListener refreshListener = new RefreshListener(this, 16);
        swipe.setOnRefreshListener(refreshListener);

        // Load the home data
        loadData();

        // Offline check: with no connected network, show the no-internet state
        try {
            // The fetch from loadData has already started when this runs, so when offline the
            // no-internet layer and a pending load can exist at the same time.
            ConnectivityManager cm =
                    (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNet = cm.getActiveNetworkInfo();

            // True when there is no active network at all (null) or the active one is not
            // connected; the kind of network is not checked.
            boolean noMobileConnected = activeNet == null || !activeNet.isConnected();

            if (noMobileConnected) {
                // Show no-internet chrome
                noInternetLayout.setVisibility(View.VISIBLE);
                this.noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                this.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);

                // Hides the loading animation that was just made visible, because the sections
                // stay hidden in this state.
                loadIndicator.setVisibility(View.GONE);

                // Mode 0 here, unlike mode 1 in showRetry; a later showRetry call replaces this
                // listener.
                retryButton.setOnClickListener(new NetworkRetryListener(this, 0));
            }
        } catch (Exception e) {
            // Any exception in the check, such as a null activity, is only printed, and the view
            // is still returned in its loading state.
            e.printStackTrace();
        }

        return root;
    }

    /**
     * Copies the fields of pageData as they are, nulls included. It has to run before
     * HomeLoadRunnable builds its request or a NavClickListener is clicked, since both read these
     * fields.
     */
    public final void applySettings(PageData pageData) {
        // Copy the page settings into fragment fields
        proxyIp = pageData.ipMp;
        proxyPort = pageData.portMp;
        proxyUsername = pageData.usernameMp;
        proxyPassword = pageData.passwordMp;

        // Base domain used to prefix all detail URLs
        String baseUrl = pageData.anime3rb;
        mainUrl = baseUrl;

        // Each path is appended directly to mainUrl later with no separator added; for example,
        // mainUrl "host" and seriesDetailUrl "/series" give "host/series" in HomeLoadRunnable.
        seriesDetailUrl = pageData.pathseriesMp;
        movieDetailUrl = pageData.pathmovieMp;
        ovaDetailUrl = pageData.pathovaMp;
        extraDetailUrl = pageData.pathonaMp;
        searchDetailUrl = pageData.pathsearchMp;

        // Strategy flag: chooses direct vs proxy fetch when hitting the series page
        proxyCheckMode = pageData.checkproxyMp;

        // HomeLoadRunnable joins cookiesMp and then cookiePart2, and passes cookiePart3 separately
        // to the cookie-request builder.
        cookiesMp = pageData.cookiesMp;
        cookiePart2 = pageData.cokpos2;
        cookiePart3 = pageData.kocpos3;

        // Debug log of the main domain
        Log.d("anime3rb_domin", baseUrl);

        // Continue on the UI thread
        Activity activity = this.getActivity();
        // When the fragment is detached, UiTask 21 is skipped and nothing here retries it.
        if (activity != null) {
            Runnable task = new UiTask(this, 21);
            activity.runOnUiThread(task);
        }
    }

    /**
     * First turns off the pull-to-refresh spinner, then takes one of two paths. Data already held
     * in MyApplication goes to RequestResultRunnable (mode 10) on the UI thread; otherwise a
     * SourceFetcher with mode 26 is asked to fetch it.
     */
    public final void loadData() {
        // Stop the swipe-refresh spinner immediately; UI progress is handled separately
        swipeRefresh.setRefreshing(false);

        // If the application already holds the home data, use it
        Application application = this.getActivity().getApplication();

        // The cast assumes the Application instance is a MyApplication; any other class throws
        // ClassCastException.
        MyApplication app = (MyApplication) application;
        AppState rewardedListener = app.rewardedListener;

        // A non-null AppState counts as having the data, and its stored string is passed on even
        // if empty.
        if (rewardedListener != null) {
            String homeData = rewardedListener.anime3rb;

            Log.d("anime3rb_home", homeData);

            // Hand the home data to the UI thread
            Activity activity = this.getActivity();
            // If the fragment is detached, the cached data is dropped and no fetch is started
            // either, so the loading animation stays as it is.
            if (activity != null) {
                Runnable task = new RequestResultRunnable(this, 10, homeData);
                activity.runOnUiThread(task);
            }
        } else {
            // Otherwise fetch the home data
            SourceFetcher fetcher = new SourceFetcher(26);
            FragmentDataListener listener = new FragmentDataListener(this, 0);

            // retryOnline receives only the listener; the result comes back through
            // FragmentDataListener, built with this fragment and mode 0.
            fetcher.retryOnline(listener);
        }
    }

}
