/*
 * Builds the home screen. onCreateView inflates fragment_home, binds its views and copies each
 * into a second set of alias fields, then hides the rows and app bar behind a progress animation
 * and starts loading. loadHome passes cached AppState from MyApplication to fetchScrapeReyadiah,
 * or asks a SourceFetcher for it with a FragmentResultHandler when none is cached.
 * fetchDetailsDomain takes PageData, fills the domain and row-path fields and posts an
 * ActionRunnable. Both hand off to the UI thread through runnables built on this fragment that
 * read its public fields, and showRetryLayout is the shared error path that reveals the offline
 * layout with a reload button.
 */
package app.browse;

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
import app.core.AppState;
import app.core.PageData;
import modules.SourceFetcher;
import app.fragments2.ToolbarScrollListener;
import app.listener.ActionRunnable;
import app.listeners.ResultDispatcher;
import app.scrape2.RequestResultRunnable;

public class HomeFragment extends Fragment {
    public static final int DEFAULT_TAB = 0;

    public ImageView search, errorImage;

    public Button retryButton;
    public RecyclerView rv2, rv3, rv4, rv5, rv6, rv7, rv8;
    public MediaListAdapter topAdapter, previewAdapter, latestAdapter, movieAdapter, episodeAdapter;
    public TextView allTitle, movieTitle, seriesTitle,
             linear2, linear3, linear4,
            linear5, linear8, tvNotInternet;
    public LottieAnimationView progressAnimation;
    public SwipeRefreshLayout swipeRefreshLayout;
    public View view2, view3, view4, view5, view8, view11;
    public AppBarLayout appBarLayout;
    public LinearLayout offlineLayout;
    public ViewPager viewPager;
    /**
     * Filled by fetchDetailsDomain from PageData and null until it runs.
     */
    public String domain, siteHost, siteTitle, siteIcon, icon, siteRegion, title22, siteContact, siteEmail, siteNote, siteRating;

    /** The same views under the names the home runnables (UpdateViewsRunnable, LoadDataRunnable...) use. */
    public RecyclerView rowListOne, rowListTwo, rowListThree, rowListFour, rowListFive, rowListSix, rowListSeven;
    public TextView linearLabel2, linearLabel3, linearLabel4, linearLabel5, linearLabel8, noInternetText;
    public View divider2, divider3, divider4, divider5, divider8;
    public ViewPager homePreviewPager;
    public TextView allTitleText, seriesTitleText, movieTitleText;
    public ImageView searchIcon;
    public MediaListAdapter seriesAdapter;
    /** The five home row paths (series, movies, anime, korean, netflix) under the names the home request uses. */
    public String pathTab0, pathTab1, pathTab2, pathTab3, pathTab4;
    public LottieAnimationView progressBar;
    public LinearLayout errorContainer;

    /**
     * Final lists owned by the fragment, so any code that fills them works on the same instances
     * for the fragment's whole life.
     */
    public final ArrayList topItems = new ArrayList<>(), items2 = new ArrayList<>(), items3 = new ArrayList<>(), items4 = new ArrayList<>(), items5 = new ArrayList<>(), items6 = new ArrayList<>();


    /**
     * Android needs a public no-argument constructor to recreate a fragment.
     */
    public HomeFragment() {
    }

    /** Shows the offline layout and makes the retry button reload. */
    public static void showRetryLayout(HomeFragment fragment) {
        fragment.offlineLayout.setVisibility(View.VISIBLE);
        // Binds NetworkCheckListener mode 1, while the offline check in onCreateView binds mode 0.
        fragment.retryButton.setOnClickListener(new NetworkCheckListener(fragment, 1));
    }

    /** removeResolution under the name the home row callbacks call. */
    public static String stripResolutionSuffix(String url) {
        return removeResolution(url);
    }

    /** showRetryLayout under the name the home runnables call. */
    public static void showErrorAndRetry(HomeFragment fragment) {
        showRetryLayout(fragment);
    }

    /**
     * Removes resolution suffixes from a URL string. For example, an input
     * URL like "image-1920x1080.jpg" will return "image.jpg".
     *
     * @param url The URL to process.
     * @return The resolution stripped string, or null if it could not be processed.
     */
    public static String removeResolution(String url) {
        // Every match is replaced: "poster-300x450-2.png" gives "poster.png", and
        // "a-1x2.b-3x4.jpg" gives "a.b.jpg". A size with no dot after it, as in "img-10x20", is
        // left unchanged, and a null url throws inside the try and returns null.
        try {
            // Matches suffixes like "-WxH", optionally followed by "-N", before the extension dot
            return url.replaceAll("-(\\d+)x(\\d+)(?:-\\d+)?\\.", ".");
        } catch (Exception e) {
            return null;
        }
    }

    public final void fetchDetailsDomain(PageData value) {
        // The PageData fields are copied as they are, and each pathTab field is set equal to its
        // matching site field.
        domain = value.topcinema;
        siteHost = value.searchpathPm;
        siteTitle = value.seriespathPm;
        siteIcon = value.moviepathPm;
        icon = value.animepathPm;
        siteRegion = value.koreanpathPm;
        title22 = value.netflixpathPm;
        siteContact = value.ipPm;
        siteEmail = value.portPm;
        siteNote = value.usernamePm;
        siteRating = value.passwordPm;
        pathTab0 = siteTitle;
        pathTab1 = siteIcon;
        pathTab2 = icon;
        pathTab3 = siteRegion;
        pathTab4 = title22;
        Log.d("topcinema_domin", domain);
        // When the fragment is detached, getActivity() is null and nothing is posted, but the
        // fields above are still set.
        if (getActivity() != null) {

            getActivity().runOnUiThread(new ActionRunnable(this, 4));
        }

    }

    public final void fetchScrapeReyadiah(AppState value) {
        // Only topCinema is taken from the AppState; String.valueOf logs a null as "null", and the
        // runnable is skipped when the fragment is detached.
        String finalResponse2 = value.topCinema;
        Log.d("topcinema_home", String.valueOf(finalResponse2));
        if (getActivity() != null) {

            getActivity().runOnUiThread(new RequestResultRunnable(this, 26, finalResponse2));
        }

    }

    public final void loadHome() {
        // Clears the pull-to-refresh spinner first, so a swipe does not stay in its refreshing
        // state while data loads.
        swipeRefreshLayout.setRefreshing(false);

        // Use the cached home data if there is any, else fetch it
        final AppState value = ((MyApplication) getActivity().getApplication()).rewardedListener;
        // AppState cached on MyApplication.rewardedListener avoids a request; otherwise
        // SourceFetcher(26).retryOnline is called with FragmentResultHandler mode 0 as its
        // callback. getActivity() must be non-null here.
        if (value != null) {
            fetchScrapeReyadiah(value);
        } else {
            new SourceFetcher(26).retryOnline(new FragmentResultHandler(this, 0));
        }
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        final View inflate = inflater.inflate(R.layout.fragment_home, container, false);
        NestedScrollView nestedScrollView = inflate.findViewById(R.id.nested_scrollview);

        // The scroll listener gets this fragment and mode 11.
        nestedScrollView.setOnScrollChangeListener(new ToolbarScrollListener(this, 11));
        viewPager = inflate.findViewById(R.id.home_preview_viewpager);
        rv2 = inflate.findViewById(R.id.rcv_2);
        rv3 = inflate.findViewById(R.id.rcv_3);
        rv4 = inflate.findViewById(R.id.rcv_4);
        rv5 = inflate.findViewById(R.id.rcv_5);
        rv6 = inflate.findViewById(R.id.rcv_6);
        rv7 = inflate.findViewById(R.id.rcv_7);
        rv8 = inflate.findViewById(R.id.rcv_8);
        // Initialize UI components
        appBarLayout = inflate.findViewById(R.id.app_bar_layout);
        progressAnimation= inflate.findViewById(R.id.progressbar);
        movieTitle= inflate.findViewById(R.id.movie_txt);
        allTitle= inflate.findViewById(R.id.all_txt);
        seriesTitle= inflate.findViewById(R.id.series_txt);
        linear2= inflate.findViewById(R.id.linear2);
        linear3= inflate.findViewById(R.id.linear3);
        linear4= inflate.findViewById(R.id.linear4);
        linear5= inflate.findViewById(R.id.linear5);
        linear8= inflate.findViewById(R.id.linear8);
        view2= inflate.findViewById(R.id.view2);
        view3= inflate.findViewById(R.id.view3);
        view4= inflate.findViewById(R.id.view4);
        view5= inflate.findViewById(R.id.view5);
        view8= inflate.findViewById(R.id.view8);
        view11= inflate.findViewById(R.id.view_11);
        swipeRefreshLayout = inflate.findViewById(R.id.swipe_refresh_layout);
        search= inflate.findViewById(R.id.search_home);
        retryButton = inflate.findViewById(R.id.retry_button_home);
        tvNotInternet = inflate.findViewById(R.id.text_not_internet);
        offlineLayout = inflate.findViewById(R.id.textView_home);
        errorImage = inflate.findViewById(R.id.error_home);
        // The alias fields are filled before loadHome runs, so runnables that read the alias names
        // find bound views.
        rowListOne = rv2;
        rowListTwo = rv3;
        rowListThree = rv4;
        rowListFour = rv5;
        rowListFive = rv6;
        rowListSix = rv7;
        rowListSeven = rv8;
        linearLabel2 = linear2;
        linearLabel3 = linear3;
        linearLabel4 = linear4;
        linearLabel5 = linear5;
        linearLabel8 = linear8;
        divider2 = view2;
        divider3 = view3;
        divider4 = view4;
        divider5 = view5;
        divider8 = view8;
        homePreviewPager = viewPager;
        progressBar = progressAnimation;
        errorContainer = offlineLayout;
        noInternetText = tvNotInternet;
        allTitleText = allTitle;
        seriesTitleText = seriesTitle;
        movieTitleText = movieTitle;
        searchIcon = search;
        // Initially hide the views until data is loaded
        viewPager.setVisibility(View.GONE);
        appBarLayout.setVisibility(View.GONE);
        view11.setVisibility(View.GONE);
        rv2.setVisibility(View.GONE);
        rv3.setVisibility(View.GONE);
        rv4.setVisibility(View.GONE);
        rv5.setVisibility(View.GONE);
        rv6.setVisibility(View.GONE);
        rv7.setVisibility(View.GONE);
        rv8.setVisibility(View.GONE);
        // Only the progress animation is visible now; the failure paths in ActionRunner hide it
        // again.
        progressAnimation.setVisibility(View.VISIBLE);

        // Set a listener to refresh data in SwipeRefreshLayout
        swipeRefreshLayout.setOnRefreshListener(new ResultDispatcher(this, 8));
        // Load the home data
        loadHome();
        // check if the device is online
        try {
            // Runs after loadHome has already started, so when offline the offline layout covers
            // the screen while the load is pending; a null NetworkInfo counts as offline.
            ConnectivityManager cm = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            boolean isConnected = networkInfo != null && networkInfo.isConnected();
            if (!isConnected) {
                offlineLayout.setVisibility(View.VISIBLE);
                tvNotInternet.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                errorImage.setImageResource((R.drawable.baseline_wifi_off_24));
                progressAnimation.setVisibility(View.GONE);
                // Retry here uses NetworkCheckListener mode 0, not the mode 1 that showRetryLayout
                // binds.
                retryButton.setOnClickListener(new NetworkCheckListener(this, 0));


            }
        } catch (Exception e) {
            // Any failure in the check, such as a null activity, is printed, and the inflated view
            // is still returned.
            e.printStackTrace();}
        return inflate;
    }
}
