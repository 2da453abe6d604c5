/*
 * Builds the home screen. All content rows start hidden, with a loading animation shown. The
 * fragment then asks for cached home content and checks connectivity, showing an offline message
 * and a retry button when no connection is active. The item lists and `playlistTitle` are shared
 * state: network callbacks such as ContentCallback read `playlistTitle` and append to the lists,
 * then post runnables that update the views bound here. `refreshLayout` must be bound before
 * `showCachedHome` runs, because that method stops its spinner first.
 */
package app.content;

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

import app.adapters.ItemAdapter;

import app.fragments2.ToolbarScrollListener;
import app.search2.CallbackAdapter;
import app.browse2.ActionRunnable;
import modules.SourceFetcher;

public class HomeFragment extends Fragment {
    public AppBarLayout appBar;
    public ViewPager previewPager;
    public String baseUrl;
    public String apiKey;
    public String userToken;
    /**
     * ContentCallback compares this against each playlist's title to choose which playlists fill
     * `cartoonItems`. It must be set before that response arrives.
     */
    public String playlistTitle;
    public LottieAnimationView loadingAnimation;
    public String deviceId;
    public TextView allTab;
    public TextView seriesTab;
    public TextView movieTab;
    public String currentCategory;
    public TextView tabLabel2;
    public View tabIndicator2;
    public TextView tabLabel3;
    public View tabIndicator3;
    public TextView tabLabel4;
    public View tabIndicator4;
    public View bottomDivider;
    public SwipeRefreshLayout refreshLayout;
    public ImageView searchButton;
    public Button retryButton;
    public TextView offlineText;
    public LinearLayout offlineContainer;
    public ImageView offlineIcon;
    public RecyclerView firstRow;
    public RecyclerView fourthRow;
    public RecyclerView secondRow;
    public RecyclerView thirdRow;
    public ItemAdapter firstRowCallback;
    public ItemAdapter secondRowCallback;
    public ItemAdapter thirdRowCallback;
    /**
     * Raw lists that network callbacks fill with AnimeItem objects; ContentCallback caps
     * `seriesItems` and `cartoonItems` at 24 entries. They are final and created in the
     * constructor, so they belong to the fragment instance, not to its view.
     */
    public final ArrayList featuredItems;
    public final ArrayList seriesItems;
    public final ArrayList movieItems;
    public final ArrayList cartoonItems;
    public String pendingTitle;
    public RecyclerView fifthRow;
    public RecyclerView sixthRow;
    public RecyclerView seventhRow;
    /**
     * Mode passed to FragmentRetryClickListener for the offline retry button.
     */
    public static final int DEFAULT_MODE = 0;

    public HomeFragment() {
        this.featuredItems = new ArrayList();
        this.seriesItems = new ArrayList();
        this.movieItems = new ArrayList();
        this.cartoonItems = new ArrayList();
    }

    /**
     * Stops the refresh spinner, then posts the cached home content held by the application's
     * `rewardedListener`. When that listener is null it is fetched again; nothing is posted when
     * the fragment is detached.
     */
    public final void showCachedHome() {
        refreshLayout.setRefreshing(false);
        // `getActivity()` is used here without a check, so the fragment must be attached when this
        // runs.
        MyApplication application = (MyApplication) getActivity().getApplication();
        if (application.rewardedListener != null) {
            String homeCached = application.rewardedListener.weyak;
            Log.d("weyak_home", homeCached);
            if (getActivity() != null) {
                // When called on the UI thread, as it is from `onCreateView`, `runOnUiThread` runs
                // the action at once. The cached content is therefore applied before the offline
                // check and before the view is returned.
                getActivity().runOnUiThread(new ActionRunnable(this, homeCached, 29));
            }
        } else {
            new SourceFetcher(26).retryOnline(new HomeLoadCallback(this, 0));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        NestedScrollView nestedScrollView = rootView.findViewById(R.id.nested_scrollview);
        nestedScrollView.setOnScrollChangeListener(new ToolbarScrollListener(this, 18));
        previewPager = rootView.findViewById(R.id.home_preview_viewpager);
        // The row fields do not follow the layout ids in order: `firstRow` to `thirdRow` are rcv_2
        // to rcv_4, `fifthRow` to `seventhRow` are rcv_5 to rcv_7, and `fourthRow` is rcv_8.
        firstRow = rootView.findViewById(R.id.rcv_2);
        secondRow = rootView.findViewById(R.id.rcv_3);
        thirdRow = rootView.findViewById(R.id.rcv_4);
        fifthRow = rootView.findViewById(R.id.rcv_5);
        sixthRow = rootView.findViewById(R.id.rcv_6);
        seventhRow = rootView.findViewById(R.id.rcv_7);
        fourthRow = rootView.findViewById(R.id.rcv_8);
        appBar = rootView.findViewById(R.id.app_bar_layout);
        loadingAnimation = rootView.findViewById(R.id.progressbar);
        movieTab = rootView.findViewById(R.id.movie_txt);
        allTab = rootView.findViewById(R.id.all_txt);
        seriesTab = rootView.findViewById(R.id.series_txt);
        tabLabel2 = rootView.findViewById(R.id.linear2);
        tabLabel3 = rootView.findViewById(R.id.linear3);
        tabLabel4 = rootView.findViewById(R.id.linear4);
        tabIndicator2 = rootView.findViewById(R.id.view2);
        tabIndicator3 = rootView.findViewById(R.id.view3);
        tabIndicator4 = rootView.findViewById(R.id.view4);
        bottomDivider = rootView.findViewById(R.id.view_11);
        refreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        searchButton = rootView.findViewById(R.id.search_home);
        retryButton = rootView.findViewById(R.id.retry_button_home);
        offlineText = rootView.findViewById(R.id.text_not_internet);
        offlineContainer = rootView.findViewById(R.id.textView_home);
        offlineIcon = rootView.findViewById(R.id.error_home);
        // 8 is View.GONE and 0 is View.VISIBLE. Every content area is hidden and only the loading
        // animation shows until data arrives.
        previewPager.setVisibility(8);
        appBar.setVisibility(8);
        bottomDivider.setVisibility(8);
        firstRow.setVisibility(8);
        secondRow.setVisibility(8);
        thirdRow.setVisibility(8);
        fifthRow.setVisibility(8);
        sixthRow.setVisibility(8);
        seventhRow.setVisibility(8);
        fourthRow.setVisibility(8);
        loadingAnimation.setVisibility(0);
        refreshLayout.setOnRefreshListener(new CallbackAdapter(this, 2));
        // Cached content is requested before the connectivity check, so it may still be posted
        // while the device is offline.
        showCachedHome();
        // Any exception during the check, such as a detached fragment, is only logged, and the
        // inflated view is still returned.
        try {
            ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // Offline means there is no active network, or the active one is not connected. The
            // retry button gets its listener only in this case.
            if (!(netInfo != null && netInfo.isConnected())) {
                offlineContainer.setVisibility(View.VISIBLE);
                offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                offlineIcon.setImageResource(R.drawable.baseline_wifi_off_24);
                // The loading animation is hidden so that the offline message replaces it.
                loadingAnimation.setVisibility(8);
                retryButton.setOnClickListener(new FragmentRetryClickListener(this, DEFAULT_MODE));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

}
