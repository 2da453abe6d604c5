/*
 * Builds the home screen: onCreateView inflates the layout, binds its views, hides every content
 * row, the preview pager and the app bar, shows the loading animation and then starts
 * loadHomeData. loadHomeData reuses the AppState cached on the application when one exists and
 * otherwise fetches through SourceFetcher with a MediaFetchCallback; applyHomeData stores a
 * fetched PageData and posts UiTaskRunnable mode 2 to the UI thread. The public view fields are
 * shared with the listeners and runnables constructed with this fragment, and a second set of
 * alias names points at the same view objects.
 */
package app.fragments2;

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

import app.actions.UiTaskRunnable;
import app.adapter.MediaListAdapter;
import app.analytics.TaskRunnable2;
import app.core.AppState;
import app.core.PageData;
import modules.SourceFetcher;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
    public String genre;
    public String movieTitle;
    public String subtitle;
    public String rating;
    public String year;
    public AppBarLayout appBarLayout;

    public final ArrayList movieList = new ArrayList<>();
    public final ArrayList seriesList = new ArrayList<>();
    public final ArrayList animeList  = new ArrayList<>();
    public final ArrayList otherList  = new ArrayList<>();

    // RecyclerView + Adapters
    public RecyclerView movieRecycler, seriesRecycler, animeRecycler;
    public RecyclerView rowRecyclerFive;
    public RecyclerView rowRecyclerSix;
    public RecyclerView rowRecyclerSeven;
    public RecyclerView rowRecyclerEight;

    public MediaListAdapter movieAdapter, seriesAdapter, animeAdapter;

    public LottieAnimationView loadingAnimation;
    public TextView movieTxt;
    public TextView allTxt;
    public TextView seriesTxt;

    public TextView linear2Text;
    public TextView linear3Text;
    public TextView linear4Text;
    public View view2,view3,view4,view11;

    /**
     * Mode passed to the scroll listener and to the retry listener set in onCreateView;
     * showOfflineMessage passes 1 instead.
     */
    public static final int DEFAULT_MODE = 0;
    /** The same views under the names the home runnables (SetupListRunnable, UiTaskRunnable 2, MediaLoadCallback) use. */
    public TextView sectionTitle, sectionMore, loadingTitle, movieTab, moviesTab, seriesTab, allTab;
    /**
     * Each alias is set in onCreateView to a view already bound above, so hiding loadingPager also
     * hides view2; tabsDivider and tabsContainer are both view11, searchTab and animeTab are both
     * searchHome.
     */
    public View loadingPager, loadingList, loadingMore, tabsDivider, tabsContainer, searchTab, animeTab;
    /**
     * rowRecyclerOne to Four map to rcv_2 to rcv_5, Ten and Eleven to rcv_6 and rcv_7; rcv_8 has
     * no alias.
     */
    public RecyclerView rowRecyclerOne, rowRecyclerTwo, rowRecyclerThree, rowRecyclerFour, rowRecyclerTen, rowRecyclerEleven;


    public ViewPager previewViewPager;
    public Button retryButton;
    public TextView offlineText;
    public ImageView offlineIcon;
    public LinearLayout offlineLayout;
    public ImageView searchHome;

    // Swipe to Refresh
    public SwipeRefreshLayout refreshLayout;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        NestedScrollView nestedScrollView = view.findViewById(R.id.nested_scrollview);

        // The listener receives the whole fragment, so it can reach any public view; those views
        // are bound below, before any scroll can occur.
        nestedScrollView.setOnScrollChangeListener(new ToolbarScrollListener(this, DEFAULT_MODE));

        previewViewPager = view.findViewById(R.id.home_preview_viewpager);

        movieRecycler = view.findViewById(R.id.rcv_2);
        seriesRecycler = view.findViewById(R.id.rcv_3);
        animeRecycler = view.findViewById(R.id.rcv_4);
        rowRecyclerFive = view.findViewById(R.id.rcv_5);
        rowRecyclerSix = view.findViewById(R.id.rcv_6);
        rowRecyclerSeven = view.findViewById(R.id.rcv_7);
        rowRecyclerEight = view.findViewById(R.id.rcv_8);


        appBarLayout = view.findViewById(R.id.app_bar_layout);
        loadingAnimation = view.findViewById(R.id.progressbar);
        movieTxt=view.findViewById(R.id.movie_txt);
        allTxt=view.findViewById(R.id.all_txt);
        seriesTxt=view.findViewById(R.id.series_txt);

        linear2Text=view.findViewById(R.id.linear2);
        linear3Text=view.findViewById(R.id.linear3);
        linear4Text=view.findViewById(R.id.linear4);

        view2=view.findViewById(R.id.view2);
        view3=view.findViewById(R.id.view3);
        view4=view.findViewById(R.id.view4);
        view11=view.findViewById(R.id.view_11);

        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);

        searchHome=view.findViewById(R.id.search_home);
        retryButton = view.findViewById(R.id.retry_button_home);
        offlineText = view.findViewById(R.id.text_not_internet);
        offlineLayout = view.findViewById(R.id.textView_home);
        offlineIcon=view.findViewById(R.id.error_home);

        // The alias assignments must follow the findViewById calls; placed earlier they would copy
        // null.
        sectionTitle = linear2Text;
        sectionMore = linear3Text;
        loadingTitle = linear4Text;
        loadingPager = view2;
        loadingList = view3;
        loadingMore = view4;
        tabsDivider = view11;
        tabsContainer = view11;
        movieTab = movieTxt;
        moviesTab = movieTxt;
        seriesTab = seriesTxt;
        allTab = allTxt;
        searchTab = searchHome;
        animeTab = searchHome;
        rowRecyclerOne = movieRecycler;
        rowRecyclerTwo = seriesRecycler;
        rowRecyclerThree = animeRecycler;
        rowRecyclerFour = rowRecyclerFive;
        rowRecyclerTen = rowRecyclerSix;
        rowRecyclerEleven = rowRecyclerSeven;

        // Content starts hidden so only the loading animation shows until data arrives; hiding
        // rowRecyclerSix also hides rowRecyclerTen, its alias.
        previewViewPager.setVisibility(View.GONE);
        rowRecyclerFive.setVisibility(View.GONE);
        rowRecyclerSeven.setVisibility(View.GONE);
        rowRecyclerEight.setVisibility(View.GONE);

        movieRecycler.setVisibility(View.GONE);
        seriesRecycler.setVisibility(View.GONE);
        animeRecycler.setVisibility(View.GONE);
        rowRecyclerSix.setVisibility(View.GONE);
        appBarLayout.setVisibility(View.GONE);
        view11.setVisibility(View.GONE);

        loadingAnimation.setVisibility(View.VISIBLE);

        // Pull-to-refresh goes to MediaLoadCallback mode 1, a separate object from the
        // MediaFetchCallback created in loadHomeData.
        refreshLayout.setOnRefreshListener(new MediaLoadCallback(this,1));

        // Loading starts before the connectivity check, so a request goes out even when the device
        // turns out to be offline.
        loadHomeData();

        // A detached fragment or a null connectivity service surfaces here as an exception, which
        // is printed, and the view is returned as if online.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager)this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A null NetworkInfo means no active network and is treated the same as a disconnected
            // one.
            boolean isConnected = networkInfo != null && networkInfo.isConnected();
            if (!isConnected) {
                offlineLayout.setVisibility(View.VISIBLE);
                offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                offlineIcon.setImageResource(R.drawable.baseline_wifi_off_24);

                // hide loading
                loadingAnimation.setVisibility(View.GONE);

                retryButton.setOnClickListener(new NetworkCheckListener(this,DEFAULT_MODE));

                return view;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /* ===========================
       LOAD DATA
       =========================== */

    public final void loadHomeData() {
        // Clears the swipe spinner first, so a refresh in progress stops showing even when the
        // data comes from the cache.
        refreshLayout.setRefreshing(false);
        // Requires the fragment to be attached, and the cast requires the application class to be
        // MyApplication.
        MyApplication app = (MyApplication) getActivity().getApplication();

         AppState appState= app.rewardedListener;
         // A non-null AppState on the application is reused and the network is skipped; only when
         // it is null does SourceFetcher run.
         if (appState != null) {
             String s = appState.arabicToons;
             Log.d("arabictoons_home",s);

             if (getActivity() != null) {
                 // TaskRunnable2 mode 14 receives the cached arabicToons string and runs on the
                 // main thread, where view changes must happen.
                 getActivity().runOnUiThread(new TaskRunnable2(this, 14, s));
             }
         } else {
             new SourceFetcher(26).retryOnline(new MediaFetchCallback(this, 0));
         }
    }

    public final void applyHomeData(PageData result) {
        // All five fields are assigned before the runnable is posted, so they are set by the time
        // UiTaskRunnable mode 2 runs.
        movieTitle = result.arabictoons;
        subtitle = result.pathsearchBn;
        genre = result.pathseriesBn;
        rating = result.pathmovieBn;
        year = result.pathallBn;
        // The fields are kept even when the fragment has no activity; only the UI update is
        // skipped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new UiTaskRunnable(this,2));
        }
    }

    /**
     * Static helper taking the fragment explicitly; unlike the offline branch in onCreateView it
     * neither hides the loading animation nor sets the message text or icon, and it wires retry
     * with mode 1.
     */
    public static void showOfflineMessage(HomeFragment activity) {
        activity.offlineLayout.setVisibility(View.VISIBLE);
        activity.retryButton.setOnClickListener(new NetworkCheckListener(activity,1));
    }
}
