/*
 * Builds the home screen and holds the state its loaders share. onCreateView binds every view into
 * public fields, hides the content sections behind a progress animation and then calls loadHome.
 * loadHome either uses the URL of the application's stored AppState or asks SourceFetcher to fetch
 * settings through a LoadListener. Callback classes such as HomeItemsCallback and
 * HomeContentUpdater write into the public item lists and views directly, so those fields are
 * state shared with them. applyPageData copies fetched server settings into the host fields and
 * posts a follow-up task to the main thread.
 */
package app.search2;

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

import app.browse2.ActionRunnable;
import app.core.AppState;
import app.core.PageData;
import app.extractor3.CallbackRunnable;
import app.fragments2.ToolbarScrollListener;
import app.listeners.ResultDispatcher;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import app.adapters.ItemAdapter;

import java.util.ArrayList;

import modules.SourceFetcher;

import app.model4.AnimeItem;
import model.ServerEntryAf;

public class HomeFragment extends Fragment {

    // الروابط المختلفة
    public String domain, hostOne, hostTwo, hostThree, hostFour, hostFive, hostSix, hostSeven, hostEight;

    // عناصر الواجهة (Views)
    public ViewPager previewPager; // عارض الصور (Banner)
    public RecyclerView homeRowOne, homeRowTwo, homeRowThree, homeRowFour, homeRowFive, homeRowSix, homeRowSeven; // قوائم العناصر الأفقية
    public ItemAdapter homeAdapter, previewAdapter, seriesAdapter; // محولات لربط البيانات بالقوائم
    public TextView movieLabel, allLabel, seriesLabel, tabLabelTwo, tabLabelThree, tabLabelFour;
    public View headerViewTwo, headerViewThree, headerViewFour, headerViewEleven;
    public LinearLayout homeTextContainer; // حاوية رسائل الخطأ/عدم الاتصال
    public LottieAnimationView progressAnimation; // تأثير التحميل
    public Button retryButton; // زر إعادة المحاولة
    public SwipeRefreshLayout swipeRefresh; // لمسحة السحب للتحديث
    public ImageView searchButton, errorImage;
    public AppBarLayout appBarLayout;
    public TextView notInternetText;

    public static final int initialState = 0;

    // قوائم لتخزين البيانات المؤقتة
    public final ArrayList<ServerEntryAf> detailItems = new ArrayList<>();    // لتخزين عناصر الصفحة الرئيسية
    /**
     * This raw list is read by HomeContentUpdater mode 0, where it backs the first row's adapter
     * and its emptiness decides whether the home sections are shown.
     */
    public final ArrayList featuredItems = new ArrayList<>();     // لتخزين العناصر المختارة
    /**
     * Receives AnimeItem entries from HomeItemsCallback when that callback runs in a mode other
     * than 0.
     */
    public final ArrayList<AnimeItem> seriesItems = new ArrayList<>();    // للمسلسلات
    public final ArrayList movieItems = new ArrayList<>();

    /**
     * Shows the message container without hiding any other view and wires the retry button with
     * mode 1, whereas the offline path in onCreateView uses mode 0. It is static and takes the
     * fragment explicitly, so a Runnable such as HomeContentUpdater can call it.
     */
    public static void showErrorState(HomeFragment home) {
        home.homeTextContainer.setVisibility(View.VISIBLE);
        home.retryButton.setOnClickListener(new RetryClickListener(home, 1));
    }

    public final void applyPageData(PageData data) {
        String currentDomain = domain = data.eisk;
        hostOne = data.pathsearchSv;
        hostTwo = data.pathseriesSv;
        hostThree = data.pathmovieSv;
        hostFour = data.pathdubSv;
        hostFive = data.ipSv;
        hostSix = data.portSv;
        hostSeven = data.usernameSv;
        hostEight = data.passwordSv;
        Log.d("eisk_domin", currentDomain);
        // getActivity() is null once the fragment is detached, so the follow-up task is dropped
        // rather than posted.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new CallbackRunnable(this, 3));
        }
    }

    public final void loadHome() {
        // The swipe indicator is stopped as soon as a load starts.
        swipeRefresh.setRefreshing(false);

        // 1. محاولة جلب الرابط المحفوظ
        AppState pd = ((MyApplication) getActivity().getApplication()).rewardedListener;
        // When an AppState is present, its eisk value serves as the home URL and no settings fetch
        // happens. Only when it is null is SourceFetcher used.
        if (pd != null) {
            String homeUrl = pd.eisk;
            Log.d("eisk_home", homeUrl);
            if (getActivity() != null) {
                getActivity().runOnUiThread(new ActionRunnable(this, homeUrl, 16));
            }
        } else {
            // 2. إذا لم يكن محفوظاً، نفذ أمر جلب الإعدادات من الإنترنت
            new SourceFetcher(26).retryOnline(new LoadListener(this, 0));
        }
    }

    /**
     * Order matters here: every view must be bound before loadHome runs, because loadHome calls
     * swipeRefresh.setRefreshing at once.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 1. إنشاء الواجهة من ملف XML
        final View view = inflater.inflate(R.layout.fragment_home, container, false);

        // مستمع تمرير الشريط
        ((NestedScrollView) view.findViewById(R.id.nested_scrollview)).setOnScrollChangeListener(new ToolbarScrollListener(this, 17));

        // 3. تهيئة القوائم الأفقية (RecyclerViews)
        previewPager = view.findViewById(R.id.home_preview_viewpager);
        // Rows one to seven come from rcv_2 through rcv_8, so each field number is one lower than
        // its id number.
        homeRowOne = view.findViewById(R.id.rcv_2);
        homeRowTwo = view.findViewById(R.id.rcv_3);
        homeRowThree = view.findViewById(R.id.rcv_4);
        homeRowFour = view.findViewById(R.id.rcv_5);
        homeRowFive = view.findViewById(R.id.rcv_6);
        homeRowSix = view.findViewById(R.id.rcv_7);
        homeRowSeven = view.findViewById(R.id.rcv_8);

        appBarLayout = view.findViewById(R.id.app_bar_layout);
        progressAnimation = view.findViewById(R.id.progressbar);

        // 4. تهيئة زر الشريط العلوي (Tabs)
        movieLabel = view.findViewById(R.id.movie_txt);
        allLabel = view.findViewById(R.id.all_txt);
        seriesLabel = view.findViewById(R.id.series_txt);
        tabLabelTwo = view.findViewById(R.id.linear2);
        tabLabelThree = view.findViewById(R.id.linear3);
        tabLabelFour = view.findViewById(R.id.linear4);

        headerViewTwo = view.findViewById(R.id.view2);
        headerViewThree = view.findViewById(R.id.view3);
        headerViewFour = view.findViewById(R.id.view4);
        headerViewEleven = view.findViewById(R.id.view_11);
        swipeRefresh = view.findViewById(R.id.swipe_refresh_layout);
        searchButton = view.findViewById(R.id.search_home);

        retryButton = view.findViewById(R.id.retry_button_home);
        notInternetText = view.findViewById(R.id.text_not_internet);
        homeTextContainer = view.findViewById(R.id.textView_home);
        errorImage = view.findViewById(R.id.error_home);

        // 5. الحالة الأولية:
        previewPager.setVisibility(View.GONE);
        appBarLayout.setVisibility(View.GONE);
        headerViewEleven.setVisibility(View.GONE);

        // إخفاء القوائم وإظهار التحميل
        homeRowOne.setVisibility(View.GONE);
        homeRowTwo.setVisibility(View.GONE);
        homeRowThree.setVisibility(View.GONE);
        homeRowFour.setVisibility(View.GONE);
        homeRowFive.setVisibility(View.GONE);
        homeRowSix.setVisibility(View.GONE);
        homeRowSeven.setVisibility(View.GONE);
        // HomeContentUpdater hides this animation again on both success and failure, and the
        // offline branch below does the same.
        progressAnimation.setVisibility(View.VISIBLE);

        swipeRefresh.setOnRefreshListener(new ResultDispatcher(this, 29));

        // تنفيذ التحميل
        loadHome();

        // The connectivity check runs after loadHome, so the load has already started even when
        // offline. This branch only swaps the spinner for the offline message and a retry button
        // wired with mode 0. Any exception from the lookup is printed, and the view is still
        // returned.
        try {
            NetworkInfo activeNetwork = ((ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (!(activeNetwork != null && activeNetwork.isConnected())) {
                homeTextContainer.setVisibility(View.VISIBLE);
                notInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                // تعيين الصورة الجديدة هنا
                errorImage.setImageResource(R.drawable.baseline_wifi_off_24);

                progressAnimation.setVisibility(View.GONE);
                retryButton.setOnClickListener(new RetryClickListener(this, 0));
            }
        } catch (Exception e) {
            e.printStackTrace(); // إضافة معالجة للأخطاء المحتملة في أمر الشبكة
        }

        return view;
    }
}
