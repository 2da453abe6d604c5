/*
 * Drives the home screen: onCreateView inflates the layout, binds each view to a public field,
 * hides the content sections behind the loading animation, hooks swipe-to-refresh and starts
 * loading through loadContent. loadContent either hands the JSON text held by the application
 * object to ResultRunnable or starts a network fetch whose outcome comes back through
 * HomeCallbackHandler. applyConfig stores the site URLs that CategoryClickListener and
 * LoadHomeDataTask later read. The layout and retry tasks in this package switch the screen
 * between content, loading and offline states by writing these public fields directly.
 */
package app.home4;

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
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import app.adapter.MediaListAdapter;
import app.core.AppState;
import app.core.PageData;
import app.fragments2.ToolbarScrollListener;
import app.scrape3.ResultRunnable;
import app.scraper.SourceCallback;
import modules.SourceFetcher;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
    public static final int INITIAL_INDEX = 0;
    public Button retryButton;
    public SwipeRefreshLayout refreshLayout;
    public View sectionDivider;
    public LottieAnimationView loadingAnimation;
    public AppBarLayout appBarLayout;
    public ImageView searchIcon;
    public ViewPager previewPager;


    public RecyclerView recyclerPrimary;
    public RecyclerView recyclerSecondary;
    public RecyclerView recyclerTertiary;
    public RecyclerView recyclerQuaternary;
    public RecyclerView recyclerQuinary;
    public RecyclerView recyclerSenary;
    public RecyclerView recyclerSeptenary;


    /**
     * Replaced by a new adapter each time HomeLayoutTask or HomeLayoutRefreshTask runs.
     */
    public MediaListAdapter contentAdapter;
    public MediaListAdapter secondaryAdapter;
    public MediaListAdapter tertiaryAdapter;

    public TextView labelOne;
    // Recycler view header
    public TextView labelTwo;
    // Recycler view header
    public TextView labelThree;


    public View dividerTop;
    public View dividerMiddle;
    public View dividerBottom;

    public TextView movieTab;
    public TextView allTab;
    public TextView seriesTab;

    /**
     * movieItems feeds the preview pager adapter in LoadHomeDataTask and contentItems feeds
     * recyclerPrimary in the layout tasks; being final, each field refers to the same list
     * instance for the fragment's whole life.
     */
    public final ArrayList movieItems = new ArrayList();
    public final ArrayList contentItems = new ArrayList();
    public final ArrayList genreItems = new ArrayList();
    public final ArrayList favoriteItems = new ArrayList();

    public TextView offlineText;
    public LinearLayout offlineContainer;
    public ImageView offlineIcon;


    /**
     * These stay null until applyConfig runs; readers concatenate them, so a null field ends up as
     * the text "null" inside a URL.
     */
    public String mainUrl;
    public String searchUrl;
    public String moviesUrl;
    public String comedyUrl;
    public String dramaUrl;
    public String serverFlag;

    public HomeFragment() { }

    /**
     * Copies the site URLs and server flag out of the fetched config, then posts ScreenLoadTask
     * type 1, so that task only runs after the fields are set.
     */
    public final void applyConfig(PageData config) {
        mainUrl = config.ifushaar;
        searchUrl = config.pathsearchFh;
        moviesUrl = config.pathmovieFh;
        comedyUrl = config.pathcomeidiaFh;
        dramaUrl = config.pathdramaFh;
        serverFlag = config.checkServerFh;
        Log.d("ifushaar_domin", mainUrl);

        // When the fragment is detached the post is skipped, leaving the fields set but nothing
        // rendered.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ScreenLoadTask(this, 1));
        }
    }

    /**
     * Stops the swipe-refresh spinner first, so a pull ends whichever path follows.
     */
    public final void loadContent() {
        refreshLayout.setRefreshing(false);
        // When the application object already holds an AppState, its iFushaar text is used and no
        // fetch is made.
        AppState appConfig = ((MyApplication) getActivity().getApplication()).rewardedListener;
        if (appConfig != null) {
            String jsonData = appConfig.iFushaar;
            Log.d("ifushaar_home", jsonData);
            if (getActivity() != null) {
                getActivity().runOnUiThread(new ResultRunnable(this, jsonData, 16));
            }
        } else {
            // Otherwise a new SourceFetcher is used, and HomeCallbackHandler type 0 routes its
            // error callback to the offline state.
            SourceFetcher retriever = new SourceFetcher(26);
            HomeCallbackHandler callbackHandler = new HomeCallbackHandler(this, 0);
            retriever.retryOnline(callbackHandler);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View homeView = inflater.inflate(R.layout.fragment_home, container, false);

        NestedScrollView nestedScrollView = homeView.findViewById(R.id.nested_scrollview);

        nestedScrollView.setOnScrollChangeListener(new ToolbarScrollListener(this, 4));


        previewPager = homeView.findViewById(R.id.home_preview_viewpager);
        recyclerPrimary = homeView.findViewById(R.id.rcv_2);
        recyclerSecondary = homeView.findViewById(R.id.rcv_3);
        recyclerTertiary = homeView.findViewById(R.id.rcv_4);
        // The fields do not follow the id order: rcv_5 is bound to recyclerSenary, rcv_6 to
        // recyclerQuaternary and rcv_7 to recyclerQuinary.
        recyclerSenary = homeView.findViewById(R.id.rcv_5);
        recyclerQuaternary = homeView.findViewById(R.id.rcv_6);
        recyclerQuinary = homeView.findViewById(R.id.rcv_7);
        recyclerSeptenary = homeView.findViewById(R.id.rcv_8);
        appBarLayout = homeView.findViewById(R.id.app_bar_layout);
        loadingAnimation = homeView.findViewById(R.id.progressbar);
        movieTab = homeView.findViewById(R.id.movie_txt);

        allTab = homeView.findViewById(R.id.all_txt);
        seriesTab = homeView.findViewById(R.id.series_txt);
        // These section headers are bound to ids named linear2 to linear4; findViewById's generic
        // return means a non-TextView view under those ids fails with ClassCastException at
        // assignment.
        labelOne = homeView.findViewById(R.id.linear2);
        labelTwo = homeView.findViewById(R.id.linear3);
        labelThree = homeView.findViewById(R.id.linear4);
        // View dividers

        dividerTop = homeView.findViewById(R.id.view2);
        dividerMiddle = homeView.findViewById(R.id.view3);
        dividerBottom = homeView.findViewById(R.id.view4);

        sectionDivider = homeView.findViewById(R.id.view_11);
        refreshLayout = homeView.findViewById(R.id.swipe_refresh_layout);

        searchIcon = homeView.findViewById(R.id.search_home);
        retryButton = homeView.findViewById(R.id.retry_button_home);
        offlineText = homeView.findViewById(R.id.text_not_internet);
        offlineContainer = homeView.findViewById(R.id.textView_home);
        offlineIcon = homeView.findViewById(R.id.error_home);

        // Set visibility
        previewPager.setVisibility(View.GONE);
        appBarLayout.setVisibility(View.GONE);
        sectionDivider.setVisibility(View.GONE);


        // Every content recycler starts GONE; the layout tasks show three of them only once
        // contentItems is non-empty and keep the other four hidden.
        recyclerPrimary.setVisibility(View.GONE);
        recyclerSecondary.setVisibility(View.GONE);
        recyclerTertiary.setVisibility(View.GONE);
        recyclerSenary.setVisibility(View.GONE);
        recyclerQuaternary.setVisibility(View.GONE);
        recyclerQuinary.setVisibility(View.GONE);
        recyclerSeptenary.setVisibility(View.GONE);


        loadingAnimation.setVisibility(View.VISIBLE);


        refreshLayout.setOnRefreshListener(new SourceCallback(this, 17));

        // loadContent runs before the connectivity check, so a load is started even when offline;
        // the check below only changes what is shown.
        loadContent();
        try {
            // Any exception from the connectivity lookup lands in the catch below, leaving the
            // loading state as it is.
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

            if (!isConnected) {
                offlineContainer.setVisibility(View.VISIBLE);
                offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك."); // Arabic for "No internet connection. Please check your connection."
                offlineIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                loadingAnimation.setVisibility(View.GONE); // Hide the loading animation

                // Only in this offline-at-start case is a retry listener set here;
                // showOfflineState installs the type 1 listener after later failures.
                retryButton.setOnClickListener(new NetworkRetryClickListener(this, 0));

            }
        } catch (Exception e) {
            e.printStackTrace();
            // Do NOT show offline state for other errors!
        }
        return homeView;

    }

    /**
     * Used by the layout and retry tasks after a failed load; unlike the offline branch of
     * onCreateView it sets neither offlineText nor offlineIcon and only shows the container and
     * rebinds retry.
     */
    public static void showOfflineState(HomeFragment fragment) {
        fragment.offlineContainer.setVisibility(View.VISIBLE);
        fragment.retryButton.setOnClickListener(new NetworkRetryClickListener(fragment, 1));
    }

    /**
     * Removes an image-size suffix before the extension: "-WxH", optionally followed by "-N", just
     * before a dot collapses to the dot, so "poster-300x450.jpg" gives "poster.jpg" and
     * "a-1024x768-2.png" gives "a.png". Every match is replaced, not just the last. A null input
     * throws inside the try, the catch swallows it and null is returned.
     */
    public static String stripResolution(String inputText) {
        String processedText = null;
        try {
            processedText = inputText.replaceAll(
                    "-(\\d+)x(\\d+)(?:-\\d+)?\\.",
                    ".");
        } catch (Exception ignored) {
        }
        return processedText;
    }
}
