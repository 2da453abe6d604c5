/*
 * Builds the home screen: it inflates the layout, hides every content section behind a loading
 * animation and starts the data load. loadHomeData either passes the movizHome value already held
 * in the application's AppState to a DispatchTask on the UI thread, or, when that state is absent,
 * asks a SourceFetcher to retry online with a FetchCallback bound to this fragment. applyConfig
 * stores the domain and paths in public fields before posting HomeSetupTask, which receives this
 * fragment and can read them along with the views, lists and adapters. A connectivity check after
 * the load shows an offline panel with a retry button, and showRetryView shows the same panel
 * later with a different retry mode.
 */
package app.home;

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

import app.adapters.ItemAdapter;
import app.content.DispatchTask;
import app.core.AppState;
import app.core.PageData;
import modules.SourceFetcher;
import app.fragments2.ToolbarScrollListener;
import app.runnables.TaggedCallback;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
    // النطاق ومسارات الإعداد
    public String domain, configValue1, configValue2, configValue3, configValue4,configValue5 ,configValue6;
    // عناصر الصفحة والتنقل بين العروض والفئات
    public ViewPager  homePreviewPager;
    /**
     * All seven start as GONE in onCreateView.
     */
    public RecyclerView firstRecycler, secondRecycler, thirdRecycler, fourthRecycler, fifthRecycler, sixthRecycler, seventhRecycler;
    public AppBarLayout appBarLayout;
    public LottieAnimationView loadingAnimation;
    public TextView movieLabel, allLabel, seriesLabel, labelOne, labelTwo, labelThree, labelFour, labelFive;
    /**
     * Of these dividers, only bottomDivider is hidden at creation.
     */
    public View firstDivider, secondDivider, thirdDivider, fourthDivider, fifthDivider, bottomDivider;
    public SwipeRefreshLayout refreshLayout;
    public ImageView searchIcon;
    public Button retryButton;
    /**
     * Offline panel parts: onCreateView fills in the text and icon when there is no network, while
     * showRetryView only makes the container visible.
     */
    public TextView offlineText;
    public LinearLayout offlineContainer;
    public ImageView errorIcon;

    // قوائم لتخزين البيانات لكل عمود
    public final ArrayList firstList = new ArrayList<>(),
            secondList = new ArrayList<>(),
            thirdList = new ArrayList<>(),
            fourthList = new ArrayList<>(),
            fifthList = new ArrayList<>(),
            sixthList = new ArrayList<>();

    // محولات البيانات (Adapters)
    public ItemAdapter firstAdapter, secondAdapter, thirdAdapter, fourthAdapter, fifthAdapter;

    /**
     * Mode passed to NetworkRetryListener from onCreateView and to FetchCallback from
     * loadHomeData; showRetryView passes 1 instead.
     */
    public static final int DEFAULT_STATE = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        NestedScrollView nestedScrollView = rootView.findViewById(R.id.nested_scrollview);
        nestedScrollView.setOnScrollChangeListener(new ToolbarScrollListener(this, 19));

        homePreviewPager = rootView.findViewById(R.id.home_preview_viewpager);

        firstRecycler = rootView.findViewById(R.id.rcv_2);
        secondRecycler = rootView.findViewById(R.id.rcv_3);
        thirdRecycler = rootView.findViewById(R.id.rcv_4);
        fourthRecycler = rootView.findViewById(R.id.rcv_5);
        fifthRecycler = rootView.findViewById(R.id.rcv_6);
        sixthRecycler = rootView.findViewById(R.id.rcv_7);
        seventhRecycler = rootView.findViewById(R.id.rcv_8);

        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
        loadingAnimation = rootView.findViewById(R.id.progressbar);
        movieLabel = rootView.findViewById(R.id.movie_txt);
        allLabel = rootView.findViewById(R.id.all_txt);
        seriesLabel = rootView.findViewById(R.id.series_txt);
        labelOne = rootView.findViewById(R.id.linear2);
        labelTwo = rootView.findViewById(R.id.linear3);
        labelThree = rootView.findViewById(R.id.linear4);
        labelFour = rootView.findViewById(R.id.linear5);
        labelFive = rootView.findViewById(R.id.linear8);

        firstDivider = rootView.findViewById(R.id.view2);
        secondDivider = rootView.findViewById(R.id.view3);
        thirdDivider = rootView.findViewById(R.id.view4);
        fourthDivider = rootView.findViewById(R.id.view5);
        fifthDivider = rootView.findViewById(R.id.view8);
        bottomDivider = rootView.findViewById(R.id.view_11);

        refreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        searchIcon = rootView.findViewById(R.id.search_home);

        retryButton = rootView.findViewById(R.id.retry_button_home);
        offlineText = rootView.findViewById(R.id.text_not_internet);
        offlineContainer = rootView.findViewById(R.id.textView_home);

        errorIcon = rootView.findViewById(R.id.error_home);

        // Every content section starts hidden with only the loading animation visible; views not
        // listed here keep their layout visibility.
        homePreviewPager.setVisibility(View.GONE);
        appBarLayout.setVisibility(View.GONE);
        bottomDivider.setVisibility(View.GONE);
        firstRecycler.setVisibility(View.GONE);
        secondRecycler.setVisibility(View.GONE);
        thirdRecycler.setVisibility(View.GONE);
        fourthRecycler.setVisibility(View.GONE);
        fifthRecycler.setVisibility(View.GONE);
        sixthRecycler.setVisibility(View.GONE);
        seventhRecycler.setVisibility(View.GONE);
        loadingAnimation.setVisibility(View.VISIBLE);

        // Pull-to-refresh goes to TaggedCallback mode 12 with this fragment; loadHomeData begins
        // with setRefreshing(false), so a refresh that reaches it ends its spinner there.
        refreshLayout.setOnRefreshListener(new TaggedCallback(this, 12));
        // The load starts before the connectivity check below, so it is attempted even when
        // offline. Since this runs on the UI thread, a DispatchTask posted by loadHomeData runs at
        // once, before the check.
        loadHomeData();

        // Exceptions from the check, such as a null activity or service, are printed and the view
        // is still returned.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network, or one that is not connected, counts as offline.
            boolean isConnected = networkInfo != null && networkInfo.isConnected();
            if (!isConnected) {
                offlineContainer.setVisibility(View.VISIBLE);
                offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                errorIcon.setImageResource(com.lanrivex.see.R.drawable.baseline_wifi_off_24);
                // Offline swaps the loading animation for the panel; the content sections stay
                // hidden.
                loadingAnimation.setVisibility(View.GONE);

                // The retry listener is attached here only in the offline case.
                retryButton.setOnClickListener(new NetworkRetryListener(this, DEFAULT_STATE));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * إظهار واجهة إعادة المحاولة.
     */
    public static void showRetryView(HomeFragment homeFragment) {
        // Unlike the offline path in onCreateView, this leaves the text, icon and loading
        // animation as they are and uses retry mode 1.
        homeFragment.offlineContainer.setVisibility(View.VISIBLE);
        homeFragment.retryButton.setOnClickListener(new NetworkRetryListener(homeFragment, 1));
    }

    /**
     * تحميل بيانات الصفحة الرئيسية.
     */
    public final void loadHomeData() {
        refreshLayout.setRefreshing(false);

        MyApplication myApp = (MyApplication) getActivity().getApplication();
        AppState data = myApp.rewardedListener;
        // With AppState present no fetch is made; otherwise SourceFetcher mode 26 retries online
        // and reports to FetchCallback mode 0 on this fragment.
        if (data != null) {
            String url = data.movizHome;
            Log.d("movizhome_home", url);
            if (getActivity() != null) {
                // runOnUiThread runs DispatchTask immediately when already on the UI thread and
                // posts it otherwise, so views can be touched either way.
                getActivity().runOnUiThread(new DispatchTask(this, 15, url));
            }
        } else {
            new SourceFetcher(26).retryOnline(new FetchCallback(this, DEFAULT_STATE));
        }
    }

    /**
     * حفظ النطاق والمسارات ثم تشغيل مهمة الإعداد على واجهة المستخدم.
     */
    public final void applyConfig(PageData data) {
        // Each field is set before the task is posted, so HomeSetupTask sees every value; values
        // are copied as they arrive, null included.
        domain = data.movizhome;
        configValue1 = data.pathsearchZo;
        configValue3 = data.pathmovieZo;
        configValue2 = data.pathmoviehindiZo;
        configValue4 = data.pathmoviecartoonZo;
        configValue5 = data.pathmoviekoreanZo;
        configValue6 = data.pathmovieturkeyZo;

        Log.d("movizhome_domin", domain);
        if (getActivity() != null) {
            // HomeSetupTask gets this fragment with mode 1; SearchDialogFragment uses the same
            // task type with mode 3.
            getActivity().runOnUiThread(new HomeSetupTask(this, 1));
        }
    }
}
