/*
 * Builds the home screen. onCreateView binds the views, hides the content sections and preview
 * pager behind a loading animation, then starts loading through loadHomeData. loadHomeData takes
 * the content string held by the application's AppState when there is one and hands it to a
 * ResultDispatcher on the UI thread; otherwise it runs a RemoteTask whose ResultHandler reports
 * back to this fragment. applyPageData stores the site domain and section paths from a PageData,
 * then posts a UiTaskRunnable to the UI thread. The public view, adapter and link fields are
 * shared state that these helper objects are given this fragment to reach.
 */
package app.callback3;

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

import app.adapter.MediaListAdapter;
import app.callbacks.ResultDispatcher;
import app.core.AppState;
import app.core.PageData;
import app.fragments2.ToolbarScrollListener;
import app.scraper.SourceCallback;
import app.tasks.RemoteTask;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.util.ArrayList;

    /**
     * The view fields stay null until onCreateView assigns them, so loadHomeData and
     * showErrorWithRetry, which use swipeRefreshLayout, errorContainer and retryButton, need it to
     * have run first.
     */
    public class HomeFragment extends Fragment {


        /**
         * Set by applyPageData from pageData.moviehindipathCm, like the other four link fields;
         * null until then.
         */
        public String fifthLink;

        public ViewPager homePreviewViewPager;

        public RecyclerView firstSectionList;

        public RecyclerView secondSectionList;

        public RecyclerView thirdSectionList;

        public RecyclerView fourthSectionList;

        public RecyclerView fifthSectionList;

        public RecyclerView sixthSectionList;

        public RecyclerView seventhSectionList;

        public TextView firstSectionTitle;

        public TextView secondSectionTitle;

        public TextView thirdSectionTitle;

        public TextView fourthSectionTitle;

        public TextView allTab;

        public View firstSeparator;

        public View secondSeparator;

        public View thirdSeparator;

        public View fourthSeparator;

        public View fifthSeparator;

        public View view11;

        public AppBarLayout appBar;

        public LottieAnimationView loadingAnimation;

        public TextView fifthSectionTitle;

        public TextView movieTab;

        public TextView seriesTab;

        public LinearLayout errorContainer;

        public ImageView errorImage;

        public Button retryButton;

        public TextView noInternetText;

        public ImageView searchIcon;

        public MediaListAdapter firstAdapter;

        public MediaListAdapter secondAdapter;

        public MediaListAdapter thirdAdapter;

        public MediaListAdapter fourthAdapter;

        public MediaListAdapter fifthAdapter;

        public SwipeRefreshLayout swipeRefreshLayout;

        /**
         * Passed as the mode to the UiTaskRunnable that applyPageData posts.
         */
        public static final int DEFAULT_POSITION = 0;

        public final String searchPath = "/find/?word=";

        public String domain;

        public final ArrayList movieList = new ArrayList();

        public final ArrayList seriesList = new ArrayList();

        public final ArrayList animeList = new ArrayList();

        public final ArrayList featuredList = new ArrayList();

        public final ArrayList recentList = new ArrayList();

        public final ArrayList trendingList = new ArrayList();

        /**
         * Holds pageData.moviepathCm while firstLink holds pageData.seriespathCm, so the numbering
         * of these fields does not follow the order in which applyPageData reads PageData.
         */
        public String secondLink;

        public String firstLink;

        public String thirdLink;

        public String fourthLink;

        /**
         * Stops the pull-to-refresh spinner before choosing a data source, so a refresh that leads
         * here does not leave it spinning. The fragment must be attached, because the application
         * is reached through getActivity() before any null check.
         */
        public final void loadHomeData() {

            swipeRefreshLayout.setRefreshing(false);
            MyApplication application = (MyApplication) HomeFragment.this.getActivity().getApplication();
            AppState appState = application.rewardedListener;

            // When the application already holds an AppState, its coolCima string is used directly
            // and no RemoteTask is started.
            if (appState != null) {
                final String homeContent = appState.coolCima;
                Log.d("coolcima_home", homeContent);
                // With no activity, nothing is dispatched and the loading animation stays as it
                // is.
                if (HomeFragment.this.getActivity() != null) {
                    HomeFragment.this.getActivity().runOnUiThread(new ResultDispatcher(this,homeContent,29) );
                }
            } else {
               // Without an AppState the data comes from a RemoteTask with code 26, and a
               // ResultHandler with code 0 receives the outcome for this fragment.
               new RemoteTask(26).execute(new ResultHandler(this, 0));
            }
        }

        /**
         * The domain and all five section paths are stored before the UI step is posted, so the
         * UiTaskRunnable can read them from this fragment when it runs.
         */
        public final void applyPageData(final PageData pageData) {

            this.domain = pageData.coolcima;
            this.secondLink = pageData.moviepathCm;
            this.firstLink = pageData.seriespathCm;
            this.thirdLink = pageData.cartoonpathCm;
            this.fourthLink = pageData.moviekoreanpathCm;
            this.fifthLink = pageData.moviehindipathCm;
            Log.d("coolcima_domin", this.domain);
            // When detached, the fields stay set but no UI step runs.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new  UiTaskRunnable(this,DEFAULT_POSITION));
            }
        }


        /**
         * Shows the error panel and sends retry clicks to NetworkCheckListener with mode 1, unlike
         * the mode 0 that onCreateView uses for the offline case; the panel's text and image are
         * left unchanged.
         */
        public static  void  showErrorWithRetry(HomeFragment homeFragment){
            homeFragment.errorContainer.setVisibility(View.VISIBLE);
            homeFragment.retryButton.setOnClickListener(new NetworkCheckListener(homeFragment, 1));
        }

        /**
         * Views are bound and hidden before loadHomeData, which uses swipeRefreshLayout; the
         * connectivity check comes after that call, so loading starts even when the device is
         * offline.
         */
        @Override
        public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
            ((NestedScrollView) inflate.findViewById(R.id.nested_scrollview)).setOnScrollChangeListener(new ToolbarScrollListener(this, 2));
            this.homePreviewViewPager = (ViewPager) inflate.findViewById(R.id.home_preview_viewpager);
            // Layout ids rcv_2 to rcv_8 map in order to firstSectionList through
            // seventhSectionList; linear2 to linear5 and linear7 map to the five section titles.
            this.firstSectionList = (RecyclerView) inflate.findViewById(R.id.rcv_2);
            this.secondSectionList = (RecyclerView) inflate.findViewById(R.id.rcv_3);
            this.thirdSectionList = (RecyclerView) inflate.findViewById(R.id.rcv_4);
            this.fourthSectionList = (RecyclerView) inflate.findViewById(R.id.rcv_5);
            this.fifthSectionList = (RecyclerView) inflate.findViewById(R.id.rcv_6);
            this.sixthSectionList = (RecyclerView) inflate.findViewById(R.id.rcv_7);
            this.seventhSectionList = (RecyclerView) inflate.findViewById(R.id.rcv_8);
            this.appBar = (AppBarLayout) inflate.findViewById(R.id.app_bar_layout);
            this.loadingAnimation = (LottieAnimationView) inflate.findViewById(R.id.progressbar);
            this.movieTab = (TextView) inflate.findViewById(R.id.movie_txt);
            this.allTab = (TextView) inflate.findViewById(R.id.all_txt);
            this.seriesTab = (TextView) inflate.findViewById(R.id.series_txt);
            this.firstSectionTitle = (TextView) inflate.findViewById(R.id.linear2);
            this.secondSectionTitle = (TextView) inflate.findViewById(R.id.linear3);
            this.thirdSectionTitle = (TextView) inflate.findViewById(R.id.linear4);
            this.fourthSectionTitle = (TextView) inflate.findViewById(R.id.linear5);
            this.fifthSectionTitle = (TextView) inflate.findViewById(R.id.linear7);
            this.firstSeparator = inflate.findViewById(R.id.view2);
            this.secondSeparator = inflate.findViewById(R.id.view3);
            this.thirdSeparator = inflate.findViewById(R.id.view4);
            this.fourthSeparator = inflate.findViewById(R.id.view5);
            this.fifthSeparator = inflate.findViewById(R.id.view7);
            this.view11 = inflate.findViewById(R.id.view_11);
            this.swipeRefreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.swipe_refresh_layout);
            this.searchIcon = (ImageView) inflate.findViewById(R.id.search_home);
            this.retryButton = (Button) inflate.findViewById(R.id.retry_button_home);
            this.noInternetText = (TextView) inflate.findViewById(R.id.text_not_internet);
            this.errorContainer = (LinearLayout) inflate.findViewById(R.id.textView_home);
            this.errorImage = (ImageView) inflate.findViewById(R.id.error_home);
            // Every part that shows data starts hidden, and the loading animation is the only
            // visible indicator.
            this.homePreviewViewPager.setVisibility(View.GONE);
            this.appBar.setVisibility(View.GONE);
            this.view11.setVisibility(View.GONE);
            this.firstSectionList.setVisibility(View.GONE);
            this.secondSectionList.setVisibility(View.GONE);
            this.thirdSectionList.setVisibility(View.GONE);
            this.fourthSectionList.setVisibility(View.GONE);
            this.fifthSectionList.setVisibility(View.GONE);
            this.sixthSectionList.setVisibility(View.GONE);
            this.seventhSectionList.setVisibility(View.GONE);
            this.loadingAnimation.setVisibility(View.VISIBLE);
            // Pull-to-refresh goes through SourceCallback with code 10.
            this.swipeRefreshLayout.setOnRefreshListener(new SourceCallback(this,10));
            loadHomeData();
            // An exception during the connectivity check, such as from a null activity, is printed
            // and ignored, and the inflated view is still returned.
            try {

                ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // No active network, or an active one that is not connected, counts as offline.
                boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                // When offline, the error panel and a no-connection message replace the loading
                // animation, and retry clicks go to NetworkCheckListener with mode 0.
                if (!isConnected) {
                    this.errorContainer.setVisibility(View.VISIBLE);
                    this.noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    this.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    this.loadingAnimation.setVisibility(View.GONE);
                    this.retryButton.setOnClickListener(new NetworkCheckListener(this, 0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return inflate;
        }


    }
