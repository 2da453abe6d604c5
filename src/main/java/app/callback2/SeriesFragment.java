/*
 * A screen with a preview pager and seven lists, which stay hidden behind a progress animation
 * until loading shows them. onCreateView binds every view and copies the references into the alias
 * fields the row callbacks use. It then hides the content, wires swipe-to-refresh and starts
 * loadSiteConfig. loadSiteConfig takes the config cached on the application or asks SourceFetcher
 * for it. applyRemoteConfig stores the path parts from a PageData and posts DispatchRunnable mode
 * 5 to the UI thread. When the device is offline, or through showRetryButton, the empty-state
 * layout appears with a retry listener, using mode 0 and mode 1 respectively.
 */
package app.callback2;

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
import com.lanrivex.see.Server_MO.MyApplication;

import app.adapter.MediaListAdapter;
import app.core.AppState;
import app.core.PageData;
import app.fragments2.ToolbarScrollListener;
import app.listeners.ResultDispatcher;
import app.player.DispatchRunnable;
import modules.SourceFetcher;

import java.util.ArrayList;

public class SeriesFragment extends Fragment {

    public static final int INITIAL_FLAG = 0;

    /**
     * Bound in onCreateView; linear2 to linear6 are TextViews despite their names and are copied
     * into categoryLabel2 to categoryLabel6.
     */
    public TextView movieText, allText, seriesText;
    public TextView linear2, linear3, linear4, linear5, linear6;
    /**
     * view2 to view6 become separatorOne to separatorFive; hideViews hides view11 along with the
     * content.
     */
    public View view2, view3, view4, view5, view6, view11;
    public LottieAnimationView progressBar;
    public ViewPager homePreviewViewPager;
    public AppBarLayout appBarLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public MediaListAdapter adapter1, adapter2, adapter3, adapter4, adapter5;

    /**
     * Filled by applyRemoteConfig, and the names do not match the values: posterUrl gets
     * pathsearchRo, backdropUrl pathseriesRo, trailerUrl pathmovieRo, rating pathcartoonRo,
     * releaseYear patharabRo, genre pathturkeyRo, and duration pathcodeRo.
     */
    public String siteUrl, posterUrl, backdropUrl, trailerUrl, rating, releaseYear,genre,duration,countryName;

    public RecyclerView recyclerView2, recyclerView3, recyclerView4, recyclerView5, recyclerView6, recyclerView7, recyclerView8;

    public SeriesFragment() {
        // Required empty public constructor
    }

    /**
     * Final, and declared before the alias fields below: field initializers run in textual order,
     * so the aliases receive these same list objects, and moving these lists after the aliases
     * would be an illegal forward reference.
     */
    public final ArrayList arrayList = new ArrayList<>();

    public final ArrayList arrayList2 = new ArrayList<>();

    public final ArrayList arrayList3 = new ArrayList<>();

    public final ArrayList arrayList4 = new ArrayList<>();

    public final ArrayList arrayList5 = new ArrayList<>();

    public final ArrayList arrayList6 = new ArrayList<>();

    /** The six row lists under the names the row callbacks use. */
    public final ArrayList movieItems = arrayList, seriesItems = arrayList2, featuredItems = arrayList3,
            allItems = arrayList4, recentItems = arrayList5, previewItems = arrayList6;

    /** The views under the names the row callbacks and retry listeners use (bound in onCreateView). */
    public LottieAnimationView loadingAnimation;
    /**
     * Like loadingAnimation, these are copies taken once in onCreateView. They are null before it
     * runs and do not follow a later reassignment of the original fields.
     */
    public LinearLayout emptyStateLayout;
    public TextView notInternetText, categoryLabel2, categoryLabel3, categoryLabel4, categoryLabel5, categoryLabel6;
    public ImageView errorImage, searchIcon;
    public ViewPager homePreviewPager;
    public View separatorOne, separatorTwo, separatorThree, separatorFour, separatorFive;
    public RecyclerView topRowList, secondRowList, thirdRowList, fourthRowList, fifthRowList, sixthRowList, seventhRowList;
    public MediaListAdapter topAdapter, secondAdapter, thirdAdapter, fourthAdapter, fifthAdapter;
    /** The path suffix every RO request ends with (pathcode_ro). */
    public String browseEndpoint;

    public LinearLayout linearLayout;
    public Button retryButton;
    public TextView textNotInternet;
    public ImageView searchHome, error_home;


    /**
     * Needs the views from onCreateView. Unlike the offline branch there, it only shows the layout
     * and sets a mode 1 retry listener, leaving the message text, the image and the progress
     * animation as they are.
     */
    public static void showRetryButton(SeriesFragment fragment) {
        fragment.linearLayout.setVisibility(View.VISIBLE);
        fragment.retryButton.setOnClickListener(new NetworkRetryClickListener(fragment, 1));
    }

    /**
     * Hides the pager, the app bar, view11 and all seven lists, but not the labels or separators;
     * it must run after the fields are bound, or it throws NullPointerException.
     */
    private void hideViews() {
        homePreviewViewPager.setVisibility(View.GONE);
        appBarLayout.setVisibility(View.GONE);
        view11.setVisibility(View.GONE);
        recyclerView2.setVisibility(View.GONE);
        recyclerView3.setVisibility(View.GONE);
        recyclerView4.setVisibility(View.GONE);
        recyclerView5.setVisibility(View.GONE);
        recyclerView6.setVisibility(View.GONE);
        recyclerView7.setVisibility(View.GONE);
        recyclerView8.setVisibility(View.GONE);
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.lanrivex.see.R.layout.fragment_home, container, false);

        NestedScrollView nestedScrollView = view.findViewById(com.lanrivex.see.R.id.nested_scrollview);

        nestedScrollView.setOnScrollChangeListener(new ToolbarScrollListener(this, 13));

        homePreviewViewPager = view.findViewById(com.lanrivex.see.R.id.home_preview_viewpager);
        recyclerView2 = view.findViewById(com.lanrivex.see.R.id.rcv_2);
        recyclerView3 = view.findViewById(com.lanrivex.see.R.id.rcv_3);
        recyclerView4 = view.findViewById(com.lanrivex.see.R.id.rcv_4);
        recyclerView5 = view.findViewById(com.lanrivex.see.R.id.rcv_5);
        recyclerView6 = view.findViewById(com.lanrivex.see.R.id.rcv_6);
        recyclerView7 = view.findViewById(com.lanrivex.see.R.id.rcv_7);
        recyclerView8 = view.findViewById(com.lanrivex.see.R.id.rcv_8);
        appBarLayout = view.findViewById(com.lanrivex.see.R.id.app_bar_layout);
        progressBar = view.findViewById(com.lanrivex.see.R.id.progressbar);
        movieText = view.findViewById(com.lanrivex.see.R.id.movie_txt);
        allText = view.findViewById(com.lanrivex.see.R.id.all_txt);
        seriesText = view.findViewById(com.lanrivex.see.R.id.series_txt);
        linear2 = view.findViewById(com.lanrivex.see.R.id.linear2);
        linear3 = view.findViewById(com.lanrivex.see.R.id.linear3);
        linear4 = view.findViewById(com.lanrivex.see.R.id.linear4);
        linear5 = view.findViewById(com.lanrivex.see.R.id.linear5);
        linear6 = view.findViewById(com.lanrivex.see.R.id.linear6);
        view2 = view.findViewById(com.lanrivex.see.R.id.view2);
        view3 = view.findViewById(com.lanrivex.see.R.id.view3);
        view4 = view.findViewById(com.lanrivex.see.R.id.view4);
        view5 = view.findViewById(com.lanrivex.see.R.id.view5);
        view6 = view.findViewById(com.lanrivex.see.R.id.view6);
        view11 = view.findViewById(com.lanrivex.see.R.id.view_11);
        swipeRefreshLayout = view.findViewById(com.lanrivex.see.R.id.swipe_refresh_layout);
        searchHome = view.findViewById(com.lanrivex.see.R.id.search_home);
        retryButton = view.findViewById(com.lanrivex.see.R.id.retry_button_home);
        textNotInternet = view.findViewById(com.lanrivex.see.R.id.text_not_internet);
        linearLayout = view.findViewById(com.lanrivex.see.R.id.textView_home);
        error_home = view.findViewById(com.lanrivex.see.R.id.error_home);

        // The aliases are copied only after every findViewById call; copying earlier would store
        // nulls.
        loadingAnimation = progressBar;
        emptyStateLayout = linearLayout;
        notInternetText = textNotInternet;
        errorImage = error_home;
        searchIcon = searchHome;
        homePreviewPager = homePreviewViewPager;
        categoryLabel2 = linear2;
        categoryLabel3 = linear3;
        categoryLabel4 = linear4;
        categoryLabel5 = linear5;
        categoryLabel6 = linear6;
        separatorOne = view2;
        separatorTwo = view3;
        separatorThree = view4;
        separatorFour = view5;
        separatorFive = view6;
        topRowList = recyclerView2;
        secondRowList = recyclerView3;
        thirdRowList = recyclerView4;
        fourthRowList = recyclerView5;
        fifthRowList = recyclerView6;
        sixthRowList = recyclerView7;
        seventhRowList = recyclerView8;

        // Content starts hidden and the progress animation visible; the offline branch below hides
        // the animation again.
        hideViews();
        progressBar.setVisibility(View.VISIBLE);

        swipeRefreshLayout.setOnRefreshListener(new ResultDispatcher(this, 15));

        // load item section ..................
        loadSiteConfig();

        // loadSiteConfig has already been called, so the config request starts even without a
        // network; this block only switches the visible state. Any exception, such as from a null
        // getActivity(), is printed, and the view is still returned.
        try {
            final ConnectivityManager connectivityManager =
                    (ConnectivityManager) getActivity()
                            .getSystemService(Context.CONNECTIVITY_SERVICE);
            final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when there is no active network, and that counts
            // as offline.
            final boolean isConnected = networkInfo != null && networkInfo.isConnected();

            // Check internet connection
            if (!isConnected) {
                // Offline: the message layout is shown with a wifi-off image, the progress
                // animation is hidden, and retry uses mode 0; the content lists stay hidden from
                // hideViews.
                linearLayout.setVisibility(View.VISIBLE);

                textNotInternet.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");

                error_home.setImageResource(com.lanrivex.see.R.drawable.baseline_wifi_off_24);
                progressBar.setVisibility(View.GONE);
                retryButton.setOnClickListener(new NetworkRetryClickListener(this, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public final void loadSiteConfig() {
        // The swipe indicator is cleared on every call, before any loading starts.
        swipeRefreshLayout.setRefreshing(false);
        MyApplication app = (MyApplication) getActivity().getApplication();
        AppState cfg = app.rewardedListener;
        // A config cached on the application skips the fetch: its dramaWorld value goes to
        // ErrorHandlerTask mode 3 on the UI thread, and the return keeps SourceFetcher from
        // running as well.
        if (cfg != null) {
            String url = cfg.dramaWorld;
            Log.d("site_dramaworld", url);
            if (getActivity() != null) getActivity().runOnUiThread(new ErrorHandlerTask(this, url, 3));
            return;
        }
        // With no cached config, SourceFetcher is asked for it, and FetchListener mode 0 receives
        // the result.
        SourceFetcher fetcher = new SourceFetcher(26);
        fetcher.retryOnline(new FetchListener(this, 0));
    }

    public final void applyRemoteConfig(PageData cfg) {
        siteUrl = cfg.dramaworld;
        posterUrl = cfg.pathsearchRo;
        backdropUrl = cfg.pathseriesRo;
        trailerUrl = cfg.pathmovieRo;
        rating = cfg.pathcartoonRo;
        releaseYear = cfg.patharabRo;
        genre = cfg.pathturkeyRo;
        // duration and browseEndpoint both receive pathcodeRo, so either field gives the same
        // suffix.
        duration = cfg.pathcodeRo;
        browseEndpoint = cfg.pathcodeRo;
        countryName = cfg.genreRo;
        Log.d("CountryDelete", countryName);
        Log.d("dramaworld_domin", siteUrl);
        // If the fragment is detached, the fields are still set, but DispatchRunnable mode 5 is
        // not posted.
        if (getActivity() != null) getActivity().runOnUiThread(new DispatchRunnable(this, 5));
    }

}
