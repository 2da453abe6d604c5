/*
 * Builds the home screen of the drama section. onCreateView finds the views, hides every section
 * row behind a loading animation, wires pull-to-refresh and calls loadHome, then shows a
 * no-connection panel when the device reports no connected network. loadHome either gives the home
 * endpoint cached in the application's AppState to a ResponseRunnable on the UI thread, or asks a
 * SourceFetcher to fetch with a FetchListener for the result. applyConfig copies endpoint strings
 * from PageData into fields and posts a UI task. Many fields are second names for the same list or
 * view objects, so a change through one name shows through the other.
 */
package app.drama2;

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
import app.callback3.ResponseRunnable;
import app.callback3.UiTaskRunnable;
import app.core.AppState;
import app.core.PageData;
import app.fragments2.ToolbarScrollListener;
import app.media.sources.DelayedTask;
import modules.SourceFetcher;

import java.util.ArrayList;

import tgio.rncryptor.RNCryptorNative;

public class HomeFragment extends Fragment {

    public static final int DEFAULT_STATE = 0;

    public final RNCryptorNative cryptor = new RNCryptorNative();
    // data: path
    public String domain, clientSecret, clientId, pathHome, pathMovies,
            pathSeries, pathShows, pathAll, pathSearch, pathEpisodes, pathGenres, pathCountries, pathYears, pathLanguages, pathTrending,
            pathTopRated, pathUpcoming, pathFeatured, pathNewest, pathCategories, pathTags, pathActors;
    /**
     * Backing lists for the home rows; seriesItems is the only one without a second name further
     * down.
     */
    public final ArrayList previewItems = new ArrayList();
    public final ArrayList seriesItems = new ArrayList();
    public final ArrayList featuredItems = new ArrayList();
    public final ArrayList genreItems = new ArrayList();
    public final ArrayList topRatedItems = new ArrayList();
    public final ArrayList newItems = new ArrayList();
    /**
     * No method in this class assigns these adapters, so they stay null until set from outside.
     */
    public MediaListAdapter movieAdapter,
            seriesAdapter,
            topRatedAdapter,
            newAdapter,
            genreAdapter;
    // Adapter of featuredRecycler (genreItems), set by the drama home callback.
    public MediaListAdapter featuredAdapter;
    public static final int DEFAULT_MODE = 0;
    // The names the pull-to-refresh reset (DelayedTask kind 21) uses: every row and the footer hidden,
    // the loader shown, every list emptied before loadHome().
    public View sliderPager, latestTitle, latestRecycler, moviesTitle, moviesRecycler, animeTitle, animeRecycler,
            showsTitle, showsRecycler, cartoonsTitle, cartoonsRecycler, programsTitle, programsRecycler,
            playsTitle, playsRecycler, documentariesTitle, documentariesRecycler, footerView, progressBar;
    /**
     * These are the same list objects as the fields above, not copies: sliderItems is
     * previewItems, latestItems is featuredItems, movieItems is genreItems, animeItems is
     * topRatedItems and showItems is newItems, so clearing either name clears the one list.
     */
    public final ArrayList sliderItems = previewItems, latestItems = featuredItems, movieItems = genreItems,
            animeItems = topRatedItems, showItems = newItems;
    // UI
    public ViewPager previewPager;
    /**
     * Found by id in onCreateView (rcv_2 to rcv_8); every one is set GONE before loadHome runs.
     */
    public RecyclerView movieRecycler,
            seriesRecycler,
            featuredRecycler,
            genreRecycler,
            topRatedRecycler,
            newRecycler,
            upcomingRecycler;
    public View separatorView2,
            separatorView3,
            separatorView4,
            separatorView5,
            separatorView7,
            separatorView11;
    public TextView movieTab,
            allTab,
            seriesTab,
            tabLabel2,
            tabLabel3,
            tabLabel4,
            tabLabel5,
            tabLabel7,
            noInternetText;//غير متصل بالأنترنت
    public AppBarLayout appBarLayout;
    public SwipeRefreshLayout refreshLayout;
    public LottieAnimationView loadingAnimation;
    public Button retryButton;
    public ImageView searchIcon,
            errorImage;
    public LinearLayout contentLayout;
    // The same section views under the names ShowContentTask uses.
    public RecyclerView newRecycler0;
    /**
     * movieTitle to genreTitle are tabLabel2, 3, 4, 5 and 7, and the dividers are separatorView2,
     * 3, 4, 5 and 7, in that order.
     */
    public TextView movieTitle, seriesTitle, episodesTitle, recentlyAddedTitle, genreTitle;
    public View moviesDivider, seriesDivider, episodesDivider, recentlyAddedDivider, genreDivider;

    public HomeFragment() {
        // Required empty public constructor
    }

    // Shows the error panel and lets the retry button reload the page
    public static void showRetryButton(HomeFragment fragment) {
        // Only the panel is made visible; the loader and the message text are left as they are,
        // unlike the offline branch of onCreateView.
        fragment.contentLayout.setVisibility(View.VISIBLE);
        // The listener is built with kind 1, while the offline branch of onCreateView uses kind 0.
        fragment.retryButton.setOnClickListener(new NetworkRetryClickListener(fragment, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        NestedScrollView nestedScrollView = view.findViewById(R.id.nested_scrollview);
        // Scroll changes go to a ToolbarScrollListener built with kind 3 and this fragment.
        nestedScrollView.setOnScrollChangeListener(new ToolbarScrollListener(this, 3));
        previewPager = view.findViewById(R.id.home_preview_viewpager);
        movieRecycler = view.findViewById(R.id.rcv_2);
        seriesRecycler = view.findViewById(R.id.rcv_3);
        featuredRecycler = view.findViewById(R.id.rcv_4);
        genreRecycler = view.findViewById(R.id.rcv_5);
        topRatedRecycler = view.findViewById(R.id.rcv_6);
        newRecycler = view.findViewById(R.id.rcv_7);
        upcomingRecycler = view.findViewById(R.id.rcv_8);

        appBarLayout = view.findViewById(R.id.app_bar_layout);
        loadingAnimation = view.findViewById(R.id.progressbar);

        movieTab = view.findViewById(R.id.movie_txt);
        allTab = view.findViewById(R.id.all_txt);
        seriesTab = view.findViewById(R.id.series_txt);

        tabLabel2 = view.findViewById(R.id.linear2);
        tabLabel3 = view.findViewById(R.id.linear3);
        tabLabel4 = view.findViewById(R.id.linear4);
        tabLabel5 = view.findViewById(R.id.linear5);
        tabLabel7 = view.findViewById(R.id.linear7);

        separatorView2 = view.findViewById(R.id.view2);
        separatorView3 = view.findViewById(R.id.view3);
        separatorView4 = view.findViewById(R.id.view4);
        separatorView5 = view.findViewById(R.id.view5);
        separatorView7 = view.findViewById(R.id.view7);
        separatorView11 = view.findViewById(R.id.view_11);
        // These aliases must come after the findViewById calls: assigned earlier they would copy
        // null and stay null.
        newRecycler0 = newRecycler;
        movieTitle = tabLabel2;
        moviesDivider = separatorView2;
        seriesTitle = tabLabel3;
        seriesDivider = separatorView3;
        episodesTitle = tabLabel4;
        episodesDivider = separatorView4;
        recentlyAddedTitle = tabLabel5;
        recentlyAddedDivider = separatorView5;
        genreTitle = tabLabel7;
        genreDivider = separatorView7;

        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);

        searchIcon = view.findViewById(R.id.search_home);
        retryButton = view.findViewById(R.id.retry_button_home);
        noInternetText = view.findViewById(R.id.text_not_internet);
        contentLayout = view.findViewById(R.id.textView_home);
        errorImage = view.findViewById(R.id.error_home);
        // Second names used by the refresh reset, pointing at the same view objects;
        // playsRecycler, documentariesTitle and documentariesRecycler name separatorView2, 3 and
        // 4, and footerView names separatorView11.
        sliderPager = previewPager; latestTitle = allTab; latestRecycler = movieRecycler; moviesTitle = movieTab;
        moviesRecycler = featuredRecycler; animeTitle = tabLabel2; animeRecycler = genreRecycler; showsTitle = tabLabel3;
        showsRecycler = topRatedRecycler; cartoonsTitle = tabLabel4; cartoonsRecycler = newRecycler; programsTitle = tabLabel5;
        programsRecycler = upcomingRecycler; playsTitle = tabLabel7; playsRecycler = separatorView2;
        documentariesTitle = separatorView3; documentariesRecycler = separatorView4; footerView = separatorView11;
        progressBar = loadingAnimation;

        // Every content row and the app bar start hidden with the loader shown while loadHome
        // runs.
        previewPager.setVisibility(View.GONE);
        appBarLayout.setVisibility(View.GONE);
        separatorView11.setVisibility(View.GONE);
        movieRecycler.setVisibility(View.GONE);
        seriesRecycler.setVisibility(View.GONE);
        featuredRecycler.setVisibility(View.GONE);
        genreRecycler.setVisibility(View.GONE);
        topRatedRecycler.setVisibility(View.GONE);
        newRecycler.setVisibility(View.GONE);
        upcomingRecycler.setVisibility(View.GONE);
        loadingAnimation.setVisibility(View.VISIBLE);
        // A pull starts the refresh spinner; loadHome clears it again with setRefreshing(false).
        refreshLayout.setOnRefreshListener(new DelayedTask(this, 21));
        // loadHome runs before the connectivity check, so a load starts even when offline; the
        // check only changes what is shown.
        loadHome();
        try {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, so the null test counts
            // that as offline.
            boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            if (!isConnected) {
                contentLayout.setVisibility(View.VISIBLE);
                noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                // The loader is hidden so the offline panel stands alone; its retry listener is
                // built with kind 0.
                loadingAnimation.setVisibility(View.GONE);
                retryButton.setOnClickListener(new NetworkRetryClickListener(this, 0));
            }

        } catch (Exception e) {
            // Any exception in the check is only printed, so the view is still returned.
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Copies the shared PageData (the dramaslayer settings) into this fragment's endpoint fields.
     * SearchDialogFragment.applySettings reads the same PageData fields for its domain, client
     * secret, client id and URL parts, so keep the two in step.
     */
    public final void applyConfig(PageData pageData) {
        // Field names don't follow the PageData names: pathSearch takes lastjapanDs, pathShows
        // takes lastkoreanDs and pathFeatured takes passwordDs, so match entries by the right-hand
        // side when editing.
        domain = pageData.dramaslayer;
        pathMovies = pageData.lastmovieDs;
        pathSeries = pageData.lastseriesDs;
        pathAll = pageData.lastchinaDs;
        pathSearch = pageData.lastjapanDs;
        pathShows = pageData.lastkoreanDs;
        clientSecret = pageData.clientsecret;
        clientId = pageData.clientid;
        pathEpisodes = pageData.pathseries1Ds;
        pathGenres = pageData.pathseries2Ds;
        pathCountries = pageData.pathseries3Ds;
        pathYears = pageData.pathmovie1Ds;
        pathLanguages = pageData.pathmovie2Ds;
        pathTrending = pageData.pathmovie3Ds;
        pathTopRated = pageData.pathkorean1Ds;
        pathUpcoming = pageData.pathkorean2Ds;
        pathNewest = pageData.pathkorean3Ds;
        pathFeatured = pageData.passwordDs;
        pathHome = pageData.pathsearch1Ds;
        pathCategories = pageData.pathsearch2Ds;
        pathTags = pageData.pathsearch3Ds;
        pathActors = pageData.pathsearch4Ds;

        Log.d("dramaslayer_domin", domain);
        // runOnUiThread runs the task at once when already on the main thread and queues it
        // otherwise; with no activity attached the task is skipped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new UiTaskRunnable(this, 13));
        }

    }

    public final void loadHome() {
        // Clears any pull-to-refresh spinner at the start of every load, including the first one
        // from onCreateView.
        refreshLayout.setRefreshing(false);
        AppState appState = ((MyApplication) getActivity().getApplication()).rewardedListener;//cache
        if (appState != null) {// may be null at the first time
            // The cached AppState's dramaSlayer string serves as the home endpoint.
            String homeEndpoint = appState.dramaSlayer;
            Log.d("dramaslayer_home", homeEndpoint);
            if (getActivity() != null) {
                // ResponseRunnable kind 17 receives this fragment and the endpoint and runs on the
                // UI thread.
                getActivity().runOnUiThread(new ResponseRunnable(this, homeEndpoint, 17));
            }
        } else {
            // With no cached AppState, a SourceFetcher built with 26 calls retryOnline, and a
            // FetchListener of kind 0 holds this fragment for the result.
            new SourceFetcher(26).retryOnline(new FetchListener(this, 0));
        }
    }
}
