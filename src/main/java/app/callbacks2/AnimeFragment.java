/*
 * Builds the home tab of an anime listing screen. onCreateView inflates fragment_home, finds its
 * views and assigns each one to several public names, so loading tasks, callbacks and the
 * pull-to-refresh dispatcher reach the same view or list under whatever name they read. It hides
 * the content rows, shows the progress animation and starts loadHomeData, which either passes the
 * application's stored name to a UI task or fetches through SourceFetcher. Settings that reach
 * bindData are stored and then applied by a posted UI task. Failures show one shared error layout
 * whose retry button starts loading again.
 */
package app.callbacks2;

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

import java.util.ArrayList;

import app.adapter.MediaListAdapter;
import app.ads.ResultDispatcher;
import app.core.AppState;
import app.core.PageData;
import app.fragments2.ToolbarScrollListener;
import app.scraper2.ViewUpdateTask;
import modules.SourceFetcher;

public class AnimeFragment extends Fragment{

    public ViewPager homePreviewPager;
    public RecyclerView recyclerView6;

    public RecyclerView recyclerView8;
    public RecyclerView recyclerView7;
    public TextView movieText;
    public TextView allText;

    public TextView seriesText;
    public View sectionView2;
    public View sectionView3;
    public View sectionView4;
    public View sectionView5;
    public View view11;
    public RecyclerView recyclerView2;
    public RecyclerView recyclerView3;
    public RecyclerView recyclerView4;
    public RecyclerView recyclerView5;
    public TextView linearText2;
    public TextView linearText3;
    public TextView linearText4;
    public TextView linearText5;
    public MediaListAdapter adapter1;
    public MediaListAdapter adapter2;
    public MediaListAdapter adapter3;
    /**
     * These five lists are final, so they are created once and never replaced; the ordinal names
     * on the list field below point at these same objects, so clearing a list under one name
     * clears it under the other.
     */
    public final ArrayList itemsC = new ArrayList<>();
    public final ArrayList itemsK = new ArrayList<>();
    public final ArrayList itemsL = new ArrayList<>();
    public final ArrayList itemsM = new ArrayList<>();
    public final ArrayList itemsN = new ArrayList<>();
    /** The names app.ads.ResultDispatcher.onRefresh (kind 4, pull to refresh) resets the tab by:
     * the eight rows, the nine row headers, the text block and the five lists (the same objects). */
    public View firstSection, secondSection, thirdSection, fourthSection, fifthSection, sixthSection, seventhSection, eighthSection;
    public View firstHeader, secondHeader, thirdHeader, fourthHeader, fifthHeader, sixthHeader, seventhHeader, eighthHeader, ninthHeader;
    public View extraSection;
    public final ArrayList firstItems = itemsC, secondItems = itemsK, thirdItems = itemsL, fourthItems = itemsM, fifthItems = itemsN;
    /**
     * domainName and dataField1 to dataField6 hold the raw PageData values copied in bindData, and
     * they stay null until bindData runs.
     */
    public String domainName;
    public String dataField2;
    public String dataField3;
    public LottieAnimationView progressAnimation;
    public ImageView searchHomeIcon;
    public String dataField5;

    /**
     * notInternetText, homeTextLayout, errorImage and retryButton make up the single error block
     * that both the offline check in onCreateView and showRetryLayout reuse.
     */
    public TextView notInternetText;
    public LinearLayout homeTextLayout;
    public ImageView errorImage;
    public Button retryButton;
    public String dataField4;

    public String dataField6;

    public SwipeRefreshLayout swipeRefreshLayout;

    public String dataField1;


    public AppBarLayout appBarLayout;
    public static final int defaultFlag = 0;
    public static final int defaultCode = 0;
    public static final int STARTING_PAGE = 1;
    public static final int networkLabel = 0;

    // HB settings from PageData (bindData), under the names the loading tasks and the category
    // listener read: the site, the four list paths, the search path and the card class.
    public String mainUrl, baseUrl, animeUrl, moviesUrl, dubbedUrl, searchUrl, flexItem, sectionClass;
    /**
     * bindData sets adsUrl from the series path, mirrorHost from the movie path, cacheUrl from the
     * anime-movie path and networkUrl from the dub path, so each one repeats a field above.
     */
    public String adsUrl, mirrorHost, cacheUrl, networkUrl;

    // Lists the page callbacks fill and the sections that show them (one list under two names
    // where a callback and a task name it differently).
    public final ArrayList animeItems = new ArrayList<>();
    public final ArrayList topItems = animeItems;
    public final ArrayList recentItems = new ArrayList<>();
    public final ArrayList featuredItems = new ArrayList<>();
    public final ArrayList mainItems = featuredItems;
    public final ArrayList extraItems = new ArrayList<>();
    public final ArrayList secondaryItems = extraItems;
    public MediaListAdapter mainAdapter, secondaryAdapter, recentAdapter;

    // Views of fragment_home under the names the tasks use.
    public ViewPager topListView;
    /**
     * Some of these names share one view: seasonRecycler and movieRecycler both get recyclerView8,
     * seasonTitle and movieTitle both get sectionView3, and all three shimmer names get
     * sectionView5, so changing the visibility through one name changes it for the others.
     */
    public RecyclerView mainRecycler, secondaryRecycler, recentRecycler, latestRecycler, popularRecycler,
            topRecycler, seasonRecycler, movieRecycler;
    public View recentTitle, recentMore, latestTitle, popularTitle, topTitle, seasonTitle, movieTitle;
    public View recentShimmer, latestShimmer, popularShimmer, bannerView, emptyView;
    public TextView showTitle, dnsButton, backButton;
    /**
     * detailUrl and retryText are typed View because they receive movieText and the search icon
     * ImageView.
     */
    public View detailUrl, retryText;
    public View loadingView, loadingAnimation;
    public View errorLayout, offlineContainer;
    public TextView errorText, offlineText;


    // Shows the error layout and wires the retry button.
    public static void showRetryLayout(AnimeFragment fragment) {
        fragment.homeTextLayout.setVisibility(View.VISIBLE);
        fragment.retryButton.setOnClickListener(new NetworkClickListener(fragment, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        NestedScrollView nestedScrollView = view.findViewById(R.id.nested_scrollview);
        // Scroll changes go to ToolbarScrollListener kind 7, which is given this fragment so it
        // can reach the public views.
        nestedScrollView.setOnScrollChangeListener(new ToolbarScrollListener(this,7));

        homePreviewPager = view.findViewById(R.id.home_preview_viewpager);

        recyclerView2 = view.findViewById(R.id.rcv_2);
        recyclerView3 = view.findViewById(R.id.rcv_3);
        recyclerView4 = view.findViewById(R.id.rcv_4);
        recyclerView5 = view.findViewById(R.id.rcv_5);

        recyclerView6 = view.findViewById(R.id.rcv_6);
        recyclerView7 = view.findViewById(R.id.rcv_7);
        recyclerView8 = view.findViewById(R.id.rcv_8);

        appBarLayout = view.findViewById(R.id.app_bar_layout);

        progressAnimation = view.findViewById(R.id.progressbar);

        movieText = view.findViewById(R.id.movie_txt);
        allText = view.findViewById(R.id.all_txt);
        seriesText = view.findViewById(R.id.series_txt);

        linearText2 = view.findViewById(R.id.linear2);
        linearText3 = view.findViewById(R.id.linear3);
        linearText4 = view.findViewById(R.id.linear4);
        linearText5 = view.findViewById(R.id.linear5);

        sectionView2 = view.findViewById(R.id.view2);
        sectionView3 = view.findViewById(R.id.view3);
        sectionView4 = view.findViewById(R.id.view4);
        sectionView5 = view.findViewById(R.id.view5);
        view11 = view.findViewById(R.id.view_11);

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        searchHomeIcon = view.findViewById(R.id.search_home);

        retryButton = view.findViewById(R.id.retry_button_home);

        notInternetText = view.findViewById(R.id.text_not_internet);
        homeTextLayout = view.findViewById(R.id.textView_home);
        errorImage = view.findViewById(R.id.error_home);

        // No view is looked up from here on: each name is an alias of a view found above, so an
        // alias is null only when its source id was not found in the layout.
        topListView = homePreviewPager;
        mainRecycler = recyclerView2;
        secondaryRecycler = recyclerView3;
        recentRecycler = recyclerView4;
        latestRecycler = recyclerView5;
        popularRecycler = recyclerView6;
        topRecycler = recyclerView7;
        seasonRecycler = recyclerView8;
        movieRecycler = recyclerView8;
        showTitle = seriesText;
        detailUrl = movieText;
        dnsButton = allText;
        retryText = searchHomeIcon;
        backButton = linearText3;
        recentTitle = linearText4;
        latestTitle = linearText5;
        popularTitle = linearText2;
        topTitle = sectionView2;
        seasonTitle = sectionView3;
        movieTitle = sectionView3;
        recentMore = sectionView4;
        recentShimmer = sectionView5;
        latestShimmer = sectionView5;
        popularShimmer = sectionView5;
        bannerView = view11;
        emptyView = homeTextLayout;
        loadingView = progressAnimation;
        loadingAnimation = progressAnimation;
        firstSection = homePreviewPager;
        secondSection = recyclerView2;
        thirdSection = recyclerView3;
        fourthSection = recyclerView4;
        fifthSection = recyclerView5;
        sixthSection = recyclerView6;
        seventhSection = recyclerView7;
        eighthSection = recyclerView8;
        firstHeader = linearText2;
        secondHeader = linearText3;
        thirdHeader = linearText4;
        fourthHeader = linearText5;
        fifthHeader = sectionView2;
        sixthHeader = sectionView3;
        seventhHeader = sectionView4;
        eighthHeader = sectionView5;
        ninthHeader = view11;
        extraSection = homeTextLayout;
        errorLayout = homeTextLayout;
        offlineContainer = homeTextLayout;
        errorText = notInternetText;
        offlineText = notInternetText;
        // The eight content rows, the app bar and view11 start GONE and the progress animation
        // VISIBLE, and this method does not show any row again.
        homePreviewPager.setVisibility(View.GONE);

        appBarLayout.setVisibility(View.GONE);
        view11.setVisibility(View.GONE);
        recyclerView2.setVisibility(View.GONE);
        recyclerView3.setVisibility(View.GONE);
        recyclerView4.setVisibility(View.GONE);
        recyclerView5.setVisibility(View.GONE);

        recyclerView6.setVisibility(View.GONE);
        recyclerView7.setVisibility(View.GONE);
        recyclerView8.setVisibility(View.GONE);

        progressAnimation.setVisibility(View.VISIBLE);

        // Pull to refresh passes this fragment to ResultDispatcher kind 4, which resets the tab
        // through the names listed in the section field note.
        swipeRefreshLayout.setOnRefreshListener(new ResultDispatcher(this,4));
        // Loading starts before the connectivity check, so a fetch or UI task is already queued
        // when the offline branch replaces the spinner with the message.
        loadHomeData();
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // A null active network counts as offline, and so does a network that exists but is
            // not connected.
            boolean connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            if (!connected) {
                homeTextLayout.setVisibility(View.VISIBLE);
                notInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                progressAnimation.setVisibility(View.GONE);
                retryButton.setOnClickListener(new NetworkClickListener(this, 0));
            }
        } catch (Exception e) {
            // Any failure in the check, such as the NullPointerException from getActivity() on a
            // detached fragment, is only printed and leaves the loading state unchanged.
            e.printStackTrace();
        }

        return view;
    }




    /**
     * Copies the six PageData values into the raw fields and then into their alias names, so every
     * name is set before the UI task posted at the end can read it. When the fragment has no
     * activity the values are still stored, but ViewUpdateTask kind 2 is not posted.
     */
    public final void bindData(PageData pageData) {
        domainName = pageData.animhq;
        dataField1 = pageData.pathseriesHb;
        dataField2 = pageData.pathmovieHb;
        dataField3 = pageData.pathmovieanimeHb;
        dataField4 = pageData.pathdubHb;
        dataField5 = pageData.pathsearchHb;
        dataField6 = pageData.flexItemHb;
        // The same settings under the names the loading tasks and list screens read.
        mainUrl = domainName;
        baseUrl = domainName;
        animeUrl = dataField1;
        adsUrl = dataField1;
        moviesUrl = dataField2;
        mirrorHost = dataField2;
        cacheUrl = dataField3;
        dubbedUrl = dataField4;
        networkUrl = dataField4;
        searchUrl = dataField5;
        flexItem = dataField6;
        sectionClass = dataField6;
        Log.d("animhq_domin",domainName);
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ViewUpdateTask(this,2));
        }
    }



    /**
     * Requires an attached activity, because the cast below calls getActivity() without a null
     * check. It first turns off the refresh spinner so that a swipe that led here does not leave
     * the spinner running.
     */
    public final void loadHomeData() {

        swipeRefreshLayout.setRefreshing(false);


        MyApplication application = (MyApplication) getActivity().getApplication();
        AppState appState = application.rewardedListener;
        // With application state present, its animHq name goes to app.click.ViewUpdateTask kind 28
        // on the UI thread. Without it, SourceFetcher 26 fetches the settings and reports to
        // LoadCallback kind 0.
        if (appState != null) {
            String sessionName = appState.animHq;
            Log.d("animhq_home",sessionName);


            if (getActivity() != null) {
                getActivity().runOnUiThread(new app.click.ViewUpdateTask(this, sessionName, 28));
            }
        } else {
            SourceFetcher sourceFetcher = new SourceFetcher(26);
            sourceFetcher.retryOnline(new LoadCallback(this, 0));
        }


    }

    /** Retry (NetworkClickListener): loads the home page again. */
    public final void loadData() {
        loadHomeData();
    }

    /** The HB settings: from the application (ViewUpdateTask 28) or fetched (LoadCallback 1). */
    public final void applyConfig(PageData pageData) {
        bindData(pageData);
    }

    /**
     * Does the same as applyConfig, and gives callbacks a second name to pass settings in through.
     */
    public final void applyPageData(PageData pageData) {
        bindData(pageData);
    }

    /** A page request failed: the error layout with its retry button. */
    public static void onLoadFinished(AnimeFragment fragment) {
        showRetryLayout(fragment);
    }

    /**
     * Another entry point that shows the same retry layout.
     */
    public static void showErrorView(AnimeFragment fragment) {
        showRetryLayout(fragment);
    }

    /** A page request failed for want of a connection: the same error layout with its retry button. */
    public static void showNoInternet(AnimeFragment fragment) {
        showRetryLayout(fragment);
    }
}
