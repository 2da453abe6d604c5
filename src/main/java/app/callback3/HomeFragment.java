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
     * Home screen fragment. Every content section starts hidden behind a progress animation and is
     * revealed only once home data or page data arrives.
     */
    public class HomeFragment extends Fragment {


        public String extraPath;

        public ViewPager previewPager;

        public RecyclerView rcv2;

        public RecyclerView rcv3;

        public RecyclerView rcv4;

        public RecyclerView rcv5;

        public RecyclerView rcv6;

        public RecyclerView rcv7;

        public RecyclerView rcv8;

        public TextView linear2Text;

        public TextView linear3Text;

        public TextView linear4Text;

        public TextView linear5Text;

        public TextView allText;

        public View view2;

        public View view3;

        public View view4;

        public View view5;

        public View view7;

        public View view11;

        public AppBarLayout appBarLayout;

        public LottieAnimationView progressAnimation;

        public TextView linear7Text;

        public TextView movieText;

        public TextView seriesText;

        public LinearLayout errorLayout;

        public ImageView errorImage;

        public Button retryButton;

        public TextView noInternetText;

        public ImageView searchIcon;

        /**
         * The item lists below are final, so they can only be refilled in place, never reassigned.
         */
        public MediaListAdapter firstRowAdapter;

        public MediaListAdapter secondRowAdapter;

        public MediaListAdapter thirdRowAdapter;

        public MediaListAdapter fourthRowAdapter;

        public MediaListAdapter fifthRowAdapter;

        public SwipeRefreshLayout swipeRefreshLayout;

        public static final int DEFAULT_FLAG = 0;

        public final String searchPath = "/find/?word=";

        public String domain;

        public final ArrayList firstRowItems = new ArrayList();

        public final ArrayList secondRowItems = new ArrayList();

        public final ArrayList thirdRowItems = new ArrayList();

        public final ArrayList fourthRowItems = new ArrayList();

        public final ArrayList fifthRowItems = new ArrayList();

        public final ArrayList sixthRowItems = new ArrayList();

        public String moviesPath;

        public String seriesPath;

        public String animePath;

        public String latestPath;

        /**
         * Loads the home content. It reuses the content the application's AppState already holds,
         * and starts a remote fetch only when there is no AppState.
         */
        public final void loadHome() {

            // Stops the pull-to-refresh spinner first, so it stops even when no network request is
            // made.
            swipeRefreshLayout.setRefreshing(false);
            MyApplication application = (MyApplication) HomeFragment.this.getActivity().getApplication();
            AppState appState = application.appState;

            if (appState != null) {
                final String homeContent = appState.homeContent;
                Log.d("coolcima_home", homeContent);
                // The cached content is posted to the UI thread only while the fragment is
                // attached; otherwise it is dropped here.
                if (HomeFragment.this.getActivity() != null) {
                    HomeFragment.this.getActivity().runOnUiThread(new ResultDispatcher(this,homeContent,29) );
                }
            } else {
               // With no cached state, the home data is fetched remotely and HomeLoadCallback
               // receives this fragment.
               new RemoteTask(26).execute(new HomeLoadCallback(this, 0));
            }
        }

        /**
         * Copies the site paths from PageData into fields, then posts the view update to the UI
         * thread. The fields are written before the post, so the runnable sees them.
         */
        public final void applyPageData(final PageData pageData) {

            this.domain = pageData.domain;
            this.moviesPath = pageData.moviesPath;
            this.seriesPath = pageData.seriesPath;
            this.animePath = pageData.animePath;
            this.latestPath = pageData.latestPath;
            this.extraPath = pageData.extraPath;
            Log.d("coolcima_domin", this.domain);
            // When the fragment is detached, the fields are still updated but no view update is
            // posted.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new  UiTaskRunnable(this,DEFAULT_FLAG));
            }
        }


        /**
         * Shows the error panel and binds retry with mode 1. The offline path in onCreateView
         * binds mode 0 instead.
         */
        public static  void  showErrorLayout(HomeFragment homeFragment){
            homeFragment.errorLayout.setVisibility(View.VISIBLE);
            homeFragment.retryButton.setOnClickListener(new NetworkCheckListener(homeFragment, 1));
        }

        @Override
        public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            // The view is inflated without attaching it, because the fragment system adds the
            // returned view to the container.
            View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
            ((NestedScrollView) inflate.findViewById(R.id.nested_scrollview)).setOnScrollChangeListener(new ToolbarScrollListener(this, 2));
            this.previewPager = (ViewPager) inflate.findViewById(R.id.home_preview_viewpager);
            this.rcv2 = (RecyclerView) inflate.findViewById(R.id.rcv_2);
            this.rcv3 = (RecyclerView) inflate.findViewById(R.id.rcv_3);
            this.rcv4 = (RecyclerView) inflate.findViewById(R.id.rcv_4);
            this.rcv5 = (RecyclerView) inflate.findViewById(R.id.rcv_5);
            this.rcv6 = (RecyclerView) inflate.findViewById(R.id.rcv_6);
            this.rcv7 = (RecyclerView) inflate.findViewById(R.id.rcv_7);
            this.rcv8 = (RecyclerView) inflate.findViewById(R.id.rcv_8);
            this.appBarLayout = (AppBarLayout) inflate.findViewById(R.id.app_bar_layout);
            this.progressAnimation = (LottieAnimationView) inflate.findViewById(R.id.progressbar);
            this.movieText = (TextView) inflate.findViewById(R.id.movie_txt);
            this.allText = (TextView) inflate.findViewById(R.id.all_txt);
            this.seriesText = (TextView) inflate.findViewById(R.id.series_txt);
            this.linear2Text = (TextView) inflate.findViewById(R.id.linear2);
            this.linear3Text = (TextView) inflate.findViewById(R.id.linear3);
            this.linear4Text = (TextView) inflate.findViewById(R.id.linear4);
            this.linear5Text = (TextView) inflate.findViewById(R.id.linear5);
            this.linear7Text = (TextView) inflate.findViewById(R.id.linear7);
            this.view2 = inflate.findViewById(R.id.view2);
            this.view3 = inflate.findViewById(R.id.view3);
            this.view4 = inflate.findViewById(R.id.view4);
            this.view5 = inflate.findViewById(R.id.view5);
            this.view7 = inflate.findViewById(R.id.view7);
            this.view11 = inflate.findViewById(R.id.view_11);
            this.swipeRefreshLayout = (SwipeRefreshLayout) inflate.findViewById(R.id.swipe_refresh_layout);
            this.searchIcon = (ImageView) inflate.findViewById(R.id.search_home);
            this.retryButton = (Button) inflate.findViewById(R.id.retry_button_home);
            this.noInternetText = (TextView) inflate.findViewById(R.id.text_not_internet);
            this.errorLayout = (LinearLayout) inflate.findViewById(R.id.textView_home);
            this.errorImage = (ImageView) inflate.findViewById(R.id.error_home);
            // Only the progress animation stays visible until loaded data shows these sections.
            this.previewPager.setVisibility(View.GONE);
            this.appBarLayout.setVisibility(View.GONE);
            this.view11.setVisibility(View.GONE);
            this.rcv2.setVisibility(View.GONE);
            this.rcv3.setVisibility(View.GONE);
            this.rcv4.setVisibility(View.GONE);
            this.rcv5.setVisibility(View.GONE);
            this.rcv6.setVisibility(View.GONE);
            this.rcv7.setVisibility(View.GONE);
            this.rcv8.setVisibility(View.GONE);
            this.progressAnimation.setVisibility(View.VISIBLE);
            this.swipeRefreshLayout.setOnRefreshListener(new SourceCallback(this,10));
            // The load starts before the connectivity check, so it runs even when offline. The
            // check only adds the offline error panel on top.
            loadHome();
            try {

                // Failures here, such as a null activity or system service, are caught and
                // printed, so the inflated view is still returned.
                ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                // A missing active network counts as offline.
                boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                if (!isConnected) {
                    this.errorLayout.setVisibility(View.VISIBLE);
                    this.noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                    this.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                    // When offline, the progress animation is hidden so that only the error panel
                    // and retry button remain.
                    this.progressAnimation.setVisibility(View.GONE);
                    this.retryButton.setOnClickListener(new NetworkCheckListener(this, 0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return inflate;
        }


    }
