/*
 * Hosts the home tab. onCreateView inflates the layout, hides every content row behind a loading
 * animation and starts loadHome; then, if no network is active, it shows the offline panel.
 * loadHome hands the URL in the application's AppState to ErrorHandlerTask on the UI thread, or,
 * when that AppState is null, has SourceFetcher fetch and report to FragmentCallbacks. applyConfig
 * copies the domain, paths and client credentials from a PageData into the fields that the click
 * listeners and fetch runnables read, then posts DispatchRunnable 19. Pull to refresh and the
 * retry buttons both lead back to loadHome.
 */
package app.home2;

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

import app.ads.ResultDispatcher;
import app.callback2.ErrorHandlerTask;
import app.core.AppState;
import app.core.PageData;
import app.fragments2.ToolbarScrollListener;
import app.adapters.ItemAdapter;
import app.player.DispatchRunnable;
import modules.SourceFetcher;

import java.io.PrintStream;
import java.util.ArrayList;

public class HomeFragment extends Fragment {
    /**
     * Mode passed to RetryClickListener and FragmentCallbacks; in RetryClickListener, 0 picks its
     * first branch.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * Shows the offline panel and replaces the retry button's listener with RetryClickListener
     * mode 1, which retries the same way mode 0 does. It is static, so callers in other classes
     * pass the fragment in.
     */
    public static void showOfflineView(HomeFragment homeFragment) {
        homeFragment.offlineLayout.setVisibility(View.VISIBLE);
        homeFragment.retryButton.setOnClickListener(new RetryClickListener(homeFragment, 1));
    }

    // Data
    public final ArrayList trendingItems = new ArrayList();
    /**
     * Feeds the anime row: SetupAdapterRunnable binds it and reveals the home page only when it is
     * not empty. The carousel uses trendingItems above.
     */
    public final ArrayList loadedItems = new ArrayList();
    public final ArrayList favoriteItems = new ArrayList();
    public final ArrayList historyItems = new ArrayList();
    public final ArrayList watchItems = new ArrayList();
    /** The names app.ads.ResultDispatcher.onRefresh (default kind, pull to refresh) resets the tab by:
     * the eight rows, the nine row headers, the text block, the loading view and the five lists (the same objects). */
    public View firstSection, secondSection, thirdSection, fourthSection, fifthSection, sixthSection, seventhSection, eighthSection;
    public View firstHeader, secondHeader, thirdHeader, fourthHeader, fifthHeader, sixthHeader, seventhHeader, eighthHeader, ninthHeader;
    public View extraSection, loadingView;
    /**
     * Field initializers run in declaration order, so the five lists above already exist here.
     * Each alias names the same list as its original, and moving this line above them would alias
     * null.
     */
    public final ArrayList firstItems = trendingItems, secondItems = loadedItems, thirdItems = favoriteItems, fourthItems = historyItems, fifthItems = watchItems;

    // Adapters
    public ItemAdapter animeAdapter;
    public ItemAdapter seriesAdapter;
    public ItemAdapter movieAdapter;
    public ItemAdapter ovaAdapter;

    // View Components
    public AppBarLayout appBar;
    public View sectionViewOne;
    public View sectionViewTwo;
    public View sectionViewThree;
    public View sectionViewFour;
    /**
     * Top carousel; LoadDataRunnable sets a HomePagerAdapter over trendingItems on it.
     */
    public ViewPager previewPager;

    public TextView label2;
    public TextView label3;
    public TextView label4;
    public TextView label5;

    /**
     * Visible while a load is pending. SetupAdapterRunnable, the offline paths and the
     * connectivity check in onCreateView hide it, and RetryClickListener shows it again.
     */
    public LottieAnimationView loadingAnimation;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerMovies;
    public RecyclerView recyclerOna;
    public RecyclerView recyclerTop;

    public ImageView searchIcon;

    // Error Views
    public TextView noInternetText;
    public LinearLayout offlineLayout;
    public ImageView errorIcon;
    /**
     * Its listener is set in mode 0 by onCreateView and replaced in mode 1 by showOfflineView.
     */
    public Button retryButton;
    public View separatorView;

    // Configuration
    public String domain;
    /**
     * These config fields are null until applyConfig runs; string concatenation in the URL
     * builders would then insert the text null.
     */
    public String clientSecret;
    public String clientId;
    /**
     * Path of the home request, which LoadDataRunnable appends to domain with no separator.
     */
    public String animePath;
    public String moviePath;
    public String ovaPath;
    public String onaPath;
    /**
     * The pairs below go to List_Activity_SA as the pathanime extras for categories 0, 1 and 2.
     */
    public String animePath1;
    public String animePath2;
    public String moviePath1;
    public String moviePath2;
    public String ovaPath1;
    public String ovaPath2;
    /**
     * Sent to SearchActivity_SA by CategoryClickListener's default branch.
     */
    public String searchPath1;
    public String searchPath2;
    public String searchPath3;
    public RecyclerView recyclerSeries;
    public RecyclerView recyclerAnime;
    public RecyclerView recyclerNew;
    public RecyclerView recyclerOva;
    public TextView movieText;
    public TextView seriesText;
    public TextView allText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Initialize Views
        NestedScrollView home_scroll = view.findViewById(R.id.nested_scrollview);
        home_scroll.setOnScrollChangeListener(new ToolbarScrollListener(this, 14));
        previewPager = view.findViewById(R.id.home_preview_viewpager);
        recyclerAnime = view.findViewById(R.id.rcv_2);
        recyclerSeries = view.findViewById(R.id.rcv_3);
        recyclerMovies = view.findViewById(R.id.rcv_4);
        recyclerOva = view.findViewById(R.id.rcv_5);
        recyclerOna = view.findViewById(R.id.rcv_6);
        recyclerNew = view.findViewById(R.id.rcv_7);
        recyclerTop = view.findViewById(R.id.rcv_8);
        appBar = view.findViewById(R.id.app_bar_layout);
        loadingAnimation = view.findViewById(R.id.progressbar);
        movieText = view.findViewById(R.id.movie_txt);
        allText = view.findViewById(R.id.all_txt);
        seriesText = view.findViewById(R.id.series_txt);

        label2 = view.findViewById(R.id.linear2);
        label3 = view.findViewById(R.id.linear3);
        label4 = view.findViewById(R.id.linear4);
        label5 = view.findViewById(R.id.linear5);

        sectionViewOne = view.findViewById(R.id.view2);
        sectionViewTwo = view.findViewById(R.id.view3);
        sectionViewThree = view.findViewById(R.id.view4);
        sectionViewFour = view.findViewById(R.id.view5);
        separatorView = view.findViewById(R.id.view_11);

        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        searchIcon = view.findViewById(R.id.search_home);
        retryButton = view.findViewById(R.id.retry_button_home);
        noInternetText = view.findViewById(R.id.text_not_internet);
        offlineLayout = view.findViewById(R.id.textView_home);
        errorIcon = view.findViewById(R.id.error_home);
        // Points the generic names at the real views; this must come after the lookups above, or
        // each name would copy null.
        firstSection = previewPager;
        secondSection = recyclerAnime;
        thirdSection = recyclerSeries;
        fourthSection = recyclerMovies;
        fifthSection = recyclerOva;
        sixthSection = recyclerOna;
        seventhSection = recyclerNew;
        eighthSection = recyclerTop;
        firstHeader = label2;
        secondHeader = label3;
        thirdHeader = label4;
        fourthHeader = label5;
        fifthHeader = sectionViewOne;
        sixthHeader = sectionViewTwo;
        seventhHeader = sectionViewThree;
        eighthHeader = sectionViewFour;
        ninthHeader = separatorView;
        extraSection = offlineLayout;
        loadingView = loadingAnimation;

        // Initial Visibility State
        previewPager.setVisibility(View.GONE);
        // All content starts hidden, with only the loading animation shown, until
        // SetupAdapterRunnable decides what to reveal.
        appBar.setVisibility(View.GONE);
        separatorView.setVisibility(View.GONE);
        recyclerAnime.setVisibility(View.GONE);
        recyclerSeries.setVisibility(View.GONE);
        recyclerMovies.setVisibility(View.GONE);
        recyclerOva.setVisibility(View.GONE);
        recyclerOna.setVisibility(View.GONE);
        recyclerNew.setVisibility(View.GONE);
        recyclerTop.setVisibility(View.GONE);

        loadingAnimation.setVisibility(View.VISIBLE);

        // loadHome calls setRefreshing(false), so each refresh ends the swipe spinner as soon as
        // the reload starts.
        refreshLayout.setOnRefreshListener(new ResultDispatcher(this, 28));

        // The load starts before the connectivity check, so it is already under way when the
        // offline panel appears.
        loadHome();

        try {
            ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, which counts as
            // offline.
            boolean isConnected = (info != null && info.isConnected());

            if (!isConnected) {
                offlineLayout.setVisibility(View.VISIBLE);
                noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                errorIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                loadingAnimation.setVisibility(View.GONE);

                // Mode 0 re-checks connectivity on each tap before calling loadHome.
                retryButton.setOnClickListener(new RetryClickListener(this, DEFAULT_STATE));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }


    /**
     * Until this runs, the config fields are null. It logs the four home paths to standard output
     * and the client id and domain to logcat. It then posts DispatchRunnable 19 to the UI thread,
     * but only while the fragment is attached.
     */
    public final void applyConfig(PageData myPageData) {
        this.domain = myPageData.animeslayer;
        this.clientSecret = myPageData.clientsecretSa;
        this.clientId = myPageData.clientidSa;

        this.animePath = myPageData.pathanimehomeSa;
        this.moviePath = myPageData.pathmoviehomeSa;
        this.ovaPath = myPageData.pathovahomeSa;
        this.onaPath = myPageData.pathonahomeSa;

        this.animePath1 = myPageData.pathanime1Sa;
        this.animePath2 = myPageData.pathanime2Sa;
        this.moviePath1 = myPageData.pathmovie1Sa;
        this.moviePath2 = myPageData.pathmovie2Sa;
        this.ovaPath1 = myPageData.pathova1Sa;
        this.ovaPath2 = myPageData.pathova2Sa;
        this.searchPath1 = myPageData.pathsearch1Sa;
        this.searchPath2 = myPageData.pathsearch2Sa;
        this.searchPath3 = myPageData.pathsearch3Sa;
        StringBuilder sb = new StringBuilder("animePath : ");
        sb.append(this.animePath);
        PrintStream printStream = System.out;
        printStream.println(sb.toString());
        StringBuilder sb2 = new StringBuilder("moviePath : ");
        sb2.append(this.moviePath);
        printStream.println(sb2.toString());
        StringBuilder sb3 = new StringBuilder("ovaPath : ");
        sb3.append(this.ovaPath);
        printStream.println(sb3.toString());
        StringBuilder sb4 = new StringBuilder("onaPath : ");
        sb4.append(this.onaPath);
        printStream.println(sb4.toString());
        Log.d("clientid", this.clientId);
        Log.d("animeslayer_domin", this.domain);
        if (getActivity() != null) {
            getActivity().runOnUiThread(new DispatchRunnable(this, 19));
        }
    }

    /** The reload app.ads.ResultDispatcher.onRefresh calls: the home request again. */
    public final void loadData() {
        loadHome();
    }

    /**
     * Ends the swipe spinner, then reads the application's AppState. When that is present, its URL
     * goes to ErrorHandlerTask mode 18 on the UI thread, skipped if the fragment has no activity.
     * When it is null, SourceFetcher mode 26 fetches anew and reports to FragmentCallbacks mode 0.
     */
    public final void loadHome() {
        this.refreshLayout.setRefreshing(false);
        AppState rewardedListener = ((MyApplication) getActivity().getApplication()).rewardedListener;
        if (rewardedListener != null) {
            String homeUrl = rewardedListener.animeSlayer;
            Log.d("animeslayer_home", homeUrl);
            if (getActivity() != null) {
                getActivity().runOnUiThread(new ErrorHandlerTask(this, homeUrl, 18));
                return;
            }
            return;
        }
        new SourceFetcher(26).retryOnline(new FragmentCallbacks(this, DEFAULT_STATE));
    }

}
