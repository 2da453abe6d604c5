/*
 * Home screen fragment that inflates a sectioned layout, hides every section behind a loading
 * animation, then starts loading content from state cached on the application object or from a
 * network fetch. Results come back through callbacks and runnables such as HomeViewsUpdater and
 * HomeAdapterUpdater. These read the public item lists and set the adapters and visibility of the
 * public view fields, so that state is shared across those classes. onCreateView has to run before
 * any of them, because they dereference the view fields it assigns. Pull-to-refresh and two retry
 * listeners lead back into the load path.
 */
package app.ui;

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
import app.ads.ResultDispatcher;
import app.browse.ActionRunner;
import app.core.AppState;
import app.core.PageData;
import app.fragments2.ToolbarScrollListener;
import app.listener.ActionRunnable;
import modules.SourceFetcher;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
    public static final int initialState = 0;
    public MediaListAdapter firstAdapter;
    public RecyclerView firstList;
    public AppBarLayout appBar;
    public String domain, pageTitle, pageSubtitle, pageExtra, pageInfo, pageMeta, pageTag;
    public MediaListAdapter fourthAdapter;
    public RecyclerView fourthList;
    public TextView allText;
    public TextView movieText;
    public TextView seriesText;
    public LottieAnimationView progressAnimation;
    public TextView linearText2;
    public TextView linearText3;
    public TextView linearText4;
    public TextView linearText5;
    public SwipeRefreshLayout swipeRefresh;
    public Button retryButton;
    public ImageView errorImage;
    public ImageView searchIcon;
    public TextView notInternetText;
    public LinearLayout offlineLayout;
    public MediaListAdapter secondAdapter;
    public RecyclerView secondList;
    public MediaListAdapter thirdAdapter;
    public RecyclerView thirdList;
    public ViewPager previewPager;
    public RecyclerView sixthList;
    public RecyclerView seventhList;
    public RecyclerView eighthList;
    public View view11;
    public View view2;
    public View view3;
    public View view4;
    public View view5;

    /**
     * The item lists are final and created with the fragment, so callbacks can fill them at any
     * time, and every adapter built later wraps these same instances.
     */
    public final ArrayList itemsA = new ArrayList<>();
    public final ArrayList itemsB = new ArrayList<>();
    public final ArrayList itemsC = new ArrayList<>();
    public final ArrayList itemsD = new ArrayList<>();
    public final ArrayList itemsE = new ArrayList<>();
    // The names the pull-to-refresh reset (app.ads.ResultDispatcher kind 22) uses for these lists and views.
    public final ArrayList firstItems = itemsA, secondItems = itemsB, thirdItems = itemsC, fourthItems = itemsD, fifthItems = itemsE;
    /**
     * Aliases for the views under section and header names; they stay null until onCreateView
     * assigns them.
     */
    public View firstSection, secondSection, thirdSection, fourthSection, fifthSection, sixthSection, seventhSection, eighthSection;
    public View firstHeader, secondHeader, thirdHeader, fourthHeader, fifthHeader, sixthHeader, seventhHeader, eighthHeader, ninthHeader;
    public View extraSection, loadingView;

    /**
     * Makes the offline layout visible (0 is View.VISIBLE) and installs a retry listener in mode
     * 1, leaving the message text and image as they were. It needs offlineLayout and retryButton,
     * so it works only after onCreateView.
     */
    public static void showRetryLayout(HomeFragment homeFragment) {
        homeFragment.offlineLayout.setVisibility(0);
        homeFragment.retryButton.setOnClickListener(new RetryClickListener(homeFragment, 1));
    }

    /**
     * Copies the server settings into fields. pageMeta is the search path.
     */
    public final void applyDomainConfig(PageData pageData) {
        // appsanime becomes the domain and each other path is copied to its own field; the domain
        // is then logged as it is.
        String str = pageData.appsanime;
        this.domain = str;
        this.pageTitle = pageData.pathseriesdubPo;
        this.pageSubtitle = pageData.pathseriessubPo;
        this.pageExtra = pageData.pathmoviedubPo;
        this.pageInfo = pageData.pathviewpager1Po;
        this.pageMeta = pageData.pathsearchPo;
        this.pageTag = pageData.pathmoviesubPo;
        Log.d("cimacloud_domin", str);
        // Posting to the UI thread lets this be called from a network callback thread; when the
        // fragment is detached, getActivity() is null and the follow-up step is skipped.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ActionRunnable(this, 18));
        }
    }

    /** loadHomeContent under the name the pull-to-refresh reset calls. */
    public final void loadData() {
        loadHomeContent();
    }

    public final void loadHomeContent() {
        // Stops the pull-to-refresh spinner at the start of every load, whether it comes from
        // onCreateView or from a refresh.
        this.swipeRefresh.setRefreshing(false);
        AppState appState = ((MyApplication) getActivity().getApplication()).rewardedListener;
        // Uses the appsanime entry already cached on the application when one exists. Otherwise it fetches
        // the config over the network first.
        if (appState != null) {
            String str = appState.appsAnime;
            Log.d("appsanime_home", str);
            if (getActivity() != null) {
                // The cached appsAnime string is passed to an ActionRunner on the UI thread; if
                // the activity is gone, the method returns without loading anything.
                getActivity().runOnUiThread(new ActionRunner(this, str, 12));
                return;
            }
            return;
        }
        // Without cached state, a SourceFetcher is started and given NetworkCallbacks built with
        // this fragment and mode 0.
        new SourceFetcher(26).retryOnline(new NetworkCallbacks(this, 0));
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        ((NestedScrollView) inflate.findViewById(R.id.nested_scrollview)).setOnScrollChangeListener(new ToolbarScrollListener(this, 12));
        this.previewPager = (ViewPager) inflate.findViewById(R.id.home_preview_viewpager);
        this.firstList = (RecyclerView) inflate.findViewById(R.id.rcv_2);
        this.secondList = (RecyclerView) inflate.findViewById(R.id.rcv_3);
        this.thirdList = (RecyclerView) inflate.findViewById(R.id.rcv_4);
        this.fourthList = (RecyclerView) inflate.findViewById(R.id.rcv_5);
        this.sixthList = (RecyclerView) inflate.findViewById(R.id.rcv_6);
        this.seventhList = (RecyclerView) inflate.findViewById(R.id.rcv_7);
        this.eighthList = (RecyclerView) inflate.findViewById(R.id.rcv_8);
        this.appBar = (AppBarLayout) inflate.findViewById(R.id.app_bar_layout);
        this.progressAnimation = (LottieAnimationView) inflate.findViewById(R.id.progressbar);
        this.movieText = (TextView) inflate.findViewById(R.id.movie_txt);
        this.allText = (TextView) inflate.findViewById(R.id.all_txt);
        this.seriesText = (TextView) inflate.findViewById(R.id.series_txt);
        this.linearText2 = (TextView) inflate.findViewById(R.id.linear2);
        this.linearText3 = (TextView) inflate.findViewById(R.id.linear3);
        this.linearText4 = (TextView) inflate.findViewById(R.id.linear4);
        this.linearText5 = (TextView) inflate.findViewById(R.id.linear5);
        this.view2 = inflate.findViewById(R.id.view2);
        this.view3 = inflate.findViewById(R.id.view3);
        this.view4 = inflate.findViewById(R.id.view4);
        this.view5 = inflate.findViewById(R.id.view5);
        this.view11 = inflate.findViewById(R.id.view_11);
        this.swipeRefresh = (SwipeRefreshLayout) inflate.findViewById(R.id.swipe_refresh_layout);
        this.searchIcon = (ImageView) inflate.findViewById(R.id.search_home);
        this.retryButton = (Button) inflate.findViewById(R.id.retry_button_home);
        this.notInternetText = (TextView) inflate.findViewById(R.id.text_not_internet);
        this.offlineLayout = (LinearLayout) inflate.findViewById(R.id.textView_home);
        this.errorImage = (ImageView) inflate.findViewById(R.id.error_home);
        // These aliases have to be assigned after the findViewById calls above, or they would copy
        // nulls.
        firstSection = previewPager; secondSection = firstList; thirdSection = secondList; fourthSection = thirdList;
        fifthSection = fourthList; sixthSection = sixthList; seventhSection = seventhList; eighthSection = eighthList;
        firstHeader = allText; secondHeader = movieText; thirdHeader = seriesText; fourthHeader = linearText2; fifthHeader = linearText3;
        sixthHeader = linearText4; seventhHeader = linearText5; eighthHeader = view2; ninthHeader = view3;
        extraSection = view11; loadingView = progressAnimation;
        // Everything except the loading animation starts hidden, so nothing half-filled shows
        // until a callback such as HomeViewsUpdater decides what to reveal.
        this.previewPager.setVisibility(8);
        this.appBar.setVisibility(8);
        this.view11.setVisibility(8);
        this.firstList.setVisibility(8);
        this.secondList.setVisibility(8);
        this.thirdList.setVisibility(8);
        this.fourthList.setVisibility(8);
        this.sixthList.setVisibility(8);
        this.seventhList.setVisibility(8);
        this.eighthList.setVisibility(8);
        this.progressAnimation.setVisibility(0);
        this.swipeRefresh.setOnRefreshListener(new ResultDispatcher(this, 22));
        // Loading starts before the connectivity check, so when the device is offline the request
        // is still made and the offline layout is shown as well.
        loadHomeContent();
        try {
            // Any exception here, such as a null activity or service, is caught and printed, and
            // the screen stays in its loading state.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A null NetworkInfo counts as offline, the same as one that reports it is not
            // connected.
            if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected())) {
                this.offlineLayout.setVisibility(0);
                this.notInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                this.errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                this.progressAnimation.setVisibility(8);
                // This offline path installs the retry listener in mode 0, while showRetryLayout
                // installs mode 1.
                this.retryButton.setOnClickListener(new RetryClickListener(this, 0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inflate;
    }
}
