/*
 * Home screen fragment. onCreateView binds the views, hides every content section behind a loading
 * animation and starts loading. It then swaps the loader for an offline message when no network is
 * connected. loadHomeData either uses an AppState cached on the MyApplication instance and posts a
 * UiTask with its URL, or starts a SourceFetcher that reports to a FirestoreLoadCallback holding
 * this fragment. applyHomeData copies a PageData into string fields and posts a ViewUpdateTask to
 * the UI thread. loadHomeData touches swipeRefresh, so it must run after onCreateView has bound
 * the views.
 */
package app.search;

import android.annotation.SuppressLint;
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
import androidx.annotation.Nullable;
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
import app.callbacks2.UiTask;
import app.core.AppState;
import app.core.PageData;
import modules.SourceFetcher;
import app.fragments2.ToolbarScrollListener;
import app.scraper2.ViewUpdateTask;

/**
 * The main fragment that hosts the home page content.
 * Loads the home data and shows an offline view when there is no network connection.
 */
public class HomeFragment extends Fragment {
    // --- UI Components and Adapters ---
    public String title;
    /**
     * Only applyHomeData sets these, one PageData field each in the order listed there: homeInfo0
     * comes from pathsearchJo and homeInfo16 from bodysearchJo.
     */
    public String homeInfo0, homeInfo1, homeInfo2, homeInfo3, homeInfo4, homeInfo5, homeInfo6, homeInfo7, homeInfo8, homeInfo9, homeInfo10, homeInfo11, homeInfo12, homeInfo13, homeInfo14, homeInfo15, homeInfo16;
    /**
     * Always 0, set in the static block. It is used as the retry listener mode in onCreateView,
     * while showOfflineView passes 1.
     */
    public static final int defaultCode;
    public AppBarLayout appBarLayout;
    public TextView allText, seriesText, movieText, filterLabel2, filterLabel3, filterLabel4;
    public ViewPager homePreviewPager;
    public MediaListAdapter adapterOne, adapterTwo, adapterThree;
    public RecyclerView sectionRecycler2, sectionRecycler3, sectionRecycler4, sectionRecycler5, sectionRecycler6, sectionRecycler7, sectionRecycler8;
    public View dividerView2, dividerView3, dividerView4;
    public SwipeRefreshLayout swipeRefresh;
    public LinearLayout offlineContainer;
    public ImageView searchIcon, errorImage;
    public TextView noInternetText;
    public Button retryButton;
    public View emptyStateView;
    public LottieAnimationView loadingAnimation;

    // Data holders
    public final ArrayList listOne = new ArrayList();
    public final ArrayList listTwo = new ArrayList();
    public final ArrayList listThree = new ArrayList();
    public final ArrayList listFour = new ArrayList();

    static {
        defaultCode = 0;
    }

    /**
     * Inflates the layout for the home fragment, initializes UI components,
     * and kicks off the data loading process.
     */
    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Initialize all UI components from the layout
        NestedScrollView scrollView = view.findViewById(R.id.nested_scrollview);
        scrollView.setOnScrollChangeListener(new ToolbarScrollListener(this, 8));
        homePreviewPager = view.findViewById(R.id.home_preview_viewpager);
        sectionRecycler2 = view.findViewById(R.id.rcv_2);
        sectionRecycler3 = view.findViewById(R.id.rcv_3);
        sectionRecycler4 = view.findViewById(R.id.rcv_4);
        sectionRecycler5 = view.findViewById(R.id.rcv_5);
        sectionRecycler6 = view.findViewById(R.id.rcv_6);
        sectionRecycler7 = view.findViewById(R.id.rcv_7);
        sectionRecycler8 = view.findViewById(R.id.rcv_8);
        appBarLayout = view.findViewById(R.id.app_bar_layout);
        loadingAnimation = view.findViewById(R.id.progressbar);
        movieText = view.findViewById(R.id.movie_txt);
        allText = view.findViewById(R.id.all_txt);
        seriesText = view.findViewById(R.id.series_txt);
        filterLabel2 = view.findViewById(R.id.linear2);
        filterLabel3 = view.findViewById(R.id.linear3);
        filterLabel4 = view.findViewById(R.id.linear4);
        dividerView2 = view.findViewById(R.id.view2);
        dividerView3 = view.findViewById(R.id.view3);
        dividerView4 = view.findViewById(R.id.view4);
        emptyStateView = view.findViewById(R.id.view_11);
        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout);
        searchIcon = view.findViewById(R.id.search_home);
        retryButton = view.findViewById(R.id.retry_button_home);
        noInternetText = view.findViewById(R.id.text_not_internet);
        offlineContainer = view.findViewById(R.id.textView_home);
        errorImage = view.findViewById(R.id.error_home);

        // Set initial visibility for UI elements
        homePreviewPager.setVisibility(View.GONE);
        // Every content section starts GONE and only the loading animation is shown; this class
        // itself never makes them visible again.
        appBarLayout.setVisibility(View.GONE);
        emptyStateView.setVisibility(View.GONE);
        sectionRecycler2.setVisibility(View.GONE);
        sectionRecycler3.setVisibility(View.GONE);
        sectionRecycler4.setVisibility(View.GONE);
        sectionRecycler5.setVisibility(View.GONE);
        sectionRecycler6.setVisibility(View.GONE);
        sectionRecycler7.setVisibility(View.GONE);
        sectionRecycler8.setVisibility(View.GONE);
        loadingAnimation.setVisibility(View.VISIBLE);

        // Set up listeners
        swipeRefresh.setOnRefreshListener(new ContentLoadCallback(this, 1));

        // Load content and check connectivity
        loadHomeData();
        // Loading has already started before this check, so a request goes out even when offline;
        // the check only decides whether the offline message replaces the loader.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no default network, so that case
            // counts as offline just like a network that is present but not connected.
            boolean isConnected = networkInfo != null && networkInfo.isConnected();

            // Only the offline case changes the UI here; when connected, the loader stays visible.
            if (!isConnected) {
                offlineContainer.setVisibility(View.VISIBLE);
                noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                loadingAnimation.setVisibility(View.GONE);
                // The retry listener is attached only in the offline case, with mode defaultCode
                // (0).
                retryButton.setOnClickListener(new NetworkRetryClickListener(this, defaultCode));
            }
        } catch (Exception exception) {
            // Any exception in the check, such as from a null activity or service, is only
            // printed, and the view is still returned.
            exception.printStackTrace();
        }
        return view;
    }

    /** Displays the offline view and sets up the retry button. */
    public static void showOfflineView(HomeFragment fragment) {
        // Unlike the offline branch of onCreateView, this leaves the message text, error image and
        // loader unchanged, and it uses retry mode 1.
        fragment.offlineContainer.setVisibility(View.VISIBLE);
        fragment.retryButton.setOnClickListener(new NetworkRetryClickListener(fragment, 1));
    }

    /** Copies the page data into the fragment's fields and schedules a UI update. */
    @SuppressLint("LongLogTag")
    public final void applyHomeData(PageData pageData) {
        // Each call overwrites title and all homeInfo fields, so a later PageData fully replaces
        // an earlier one.
        title = pageData.animewitcher;
        homeInfo0 = pageData.pathsearchJo;
        homeInfo1 = pageData.pathviewpagerJo;
        homeInfo2 = pageData.appkeyJo;
        homeInfo3 = pageData.appidJo;
        homeInfo4 = pageData.firestoreanimewitcher;
        homeInfo5 = pageData.firestorerunanimewitcher;
        homeInfo6 = pageData.bodyviewpagerJo;
        homeInfo7 = pageData.bodyseriesJo;
        homeInfo8 = pageData.bodymovieJo;
        homeInfo9 = pageData.pathcartoonJo;
        homeInfo10 = pageData.appkeycartoonJo;
        homeInfo11 = pageData.appidcartoonJo;
        homeInfo12 = pageData.bodyseriespaginJo;
        homeInfo13 = pageData.bodymoviespaginJo;
        homeInfo14 = pageData.bodypaginJo;
        homeInfo15 = pageData.pathcartoonhomepage;
        homeInfo16 = pageData.bodysearchJo;
        Log.d("animewitcher_domin", title);
        // If the fragment is detached, the fields are still updated but no view update is posted.
        // runOnUiThread runs the task at once when already on the UI thread and queues it
        // otherwise, so this may be called from a background callback.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ViewUpdateTask(this, 15));
        }
    }

    /** Uses the home state cached in the application if present, otherwise requests it. */
    @SuppressLint("LongLogTag")
    public final void loadHomeData() {
        // Clears any pull-to-refresh spinner before loading, whichever path is taken below.
        swipeRefresh.setRefreshing(false);
        // When the application already holds an AppState, no fetch is made; otherwise the data is
        // requested through SourceFetcher.
        AppState appState = ((MyApplication) getActivity().getApplication()).rewardedListener;
        if (appState != null) {
            String homeUrl = appState.animeWitcher;
            Log.d("animewitcher_home", homeUrl);
            if (getActivity() != null) {
                // The cached state's animeWitcher URL goes to UiTask mode 20 on the UI thread.
                getActivity().runOnUiThread(new UiTask(this, homeUrl, 20));
            }
        } else {
            swipeRefresh.setRefreshing(false);
            // The result arrives through FirestoreLoadCallback with this fragment and mode 0, not
            // as a return value.
            new SourceFetcher(26).retryOnline(new FirestoreLoadCallback(this, 0));
        }
    }
}
