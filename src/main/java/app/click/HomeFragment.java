/*
 * Drives the home screen: onCreateView inflates the layout, binds every view into public fields,
 * hides the content rows behind a progress animation, registers pull-to-refresh, starts loadData
 * and then checks connectivity. loadData either uses the AppState already cached on the
 * application or fetches it. The later applyConfig step copies PageData strings into fields and
 * posts the screen-loading task. The fields are public because runnables such as LoadHomeTask,
 * ShowContentTask and ViewUpdateTask read and write them directly, filling adapters and toggling
 * visibility, so the views must be bound before any of those run. Error display is shared through
 * the static showNoInternet.
 */
package app.click;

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
import app.core.AppState;
import app.core.PageData;
import app.fragments2.ToolbarScrollListener;
import app.media.sources.DelayedTask;
import app.home4.ScreenLoadTask;
import app.scrape3.ResultRunnable;
import modules.SourceFetcher;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.util.ArrayList;

public class HomeFragment extends Fragment {

    // ==================== Static Constants ====================
    public static final int defaultTab = 0;

    // ==================== UI Views ====================
    public TextView movieText, seriesText, allText, noInternetText;
    /**
     * Section headings that ShowContentTask shows together with rows 2 to 4 when contentItems has
     * entries, and hides when it is empty.
     */
    public TextView label2, label3, label4;
    /**
     * divider2 to divider4 are toggled by ShowContentTask alongside the headings, while divider11
     * is only hidden in setupInitialUI.
     */
    public View divider2, divider3, divider4, divider11;
    
    /**
     * Network error panel, made visible by showNoInternet and checkNetworkConnectivity and hidden
     * again only when ShowContentTask finds content.
     */
    public LinearLayout errorLayout;
    public ImageView searchButton, errorImage;
    /**
     * Its click listener is replaced each time an error is shown: NetworkRetryClickListener mode 0
     * from the connectivity check, mode 1 from showNoInternet.
     */
    public Button retryButton;
    public SwipeRefreshLayout swipeRefresh;
    
    /**
     * Receives a HomePagerAdapter over recentItems in LoadHomeTask step 0 and stays hidden until
     * content arrives.
     */
    public ViewPager homePreviewPager;
        /**
         * Only recyclerRow2 receives an adapter in the code here; rows 5 to 8 are hidden at start
         * and kept hidden by both branches of ShowContentTask.
         */
        public RecyclerView recyclerRow2,recyclerRow3,recyclerRow4,recyclerRow5,recyclerRow6,recyclerRow7,recyclerRow8;
        /**
         * movieAdapter is created by ShowContentTask over contentItems and attached to
         * recyclerRow2.
         */
        public MediaListAdapter liveAdapter,seriesAdapter,movieAdapter;

    /**
     * Visible from setupInitialUI until a success or failure path hides it;
     * checkNetworkConnectivity also hides it when offline.
     */
    public LottieAnimationView progressBar;
    public AppBarLayout appBarLayout;
    
    // ==================== Configuration Data ====================
    public String serverUrl, titleText, subtitleText, qualityText;
    /**
     * These and the four fields above are set only by applyConfig and are null until then;
     * LoadHomeTask builds its request URL from serverUrl followed directly by qualityText.
     */
    public String genreText, yearText, ratingText, durationText, languageText;
    
    // ==================== Data Collections ====================
    public final ArrayList recentItems = new ArrayList<>();
    /**
     * contentItems backs movieAdapter on recyclerRow2, and ShowContentTask uses its emptiness to
     * decide whether the whole content area appears; recentItems above feeds the preview pager.
     */
    public final ArrayList contentItems = new ArrayList<>();
    public final ArrayList favoriteItems = new ArrayList<>();
    public final ArrayList historyItems = new ArrayList<>();

    /** The same views, lists and reload under the names the swipe-refresh listener (DelayedTask 27) uses. */
    public View sliderPager, latestTitle, latestRecycler, moviesTitle, moviesRecycler, seriesTitle, seriesRecycler,
            animeTitle, animeRecycler, showsTitle, showsRecycler, cartoonsTitle, cartoonsRecycler, programsTitle,
            programsRecycler, footerView;
    /**
     * These aliases are initialized with the instance, so each is the same list object as its
     * partner: sliderItems is recentItems, latestItems is contentItems, movieItems is
     * favoriteItems and seriesItems is historyItems, and a change through either name shows
     * through both.
     */
    public final ArrayList sliderItems = recentItems, latestItems = contentItems, movieItems = favoriteItems,
            seriesItems = historyItems;

    /**
     * Reruns the same load as onCreateView, which needs the views bound first because loadData
     * begins by touching swipeRefresh.
     */
    public final void loadHome() {
        loadData();
    }

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Order matters here. The helpers below dereference the fields that initializeViews fills, so
     * binding must come first. The load starts before the connectivity check, so an offline device
     * still attempts it while the error panel is shown.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate layout
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        
        // Initialize all views
        initializeViews(view);
        
        // Setup initial UI state
        setupInitialUI();
        
        // Setup listeners
        setupListeners();

        // Load data and network check
        loadData();
        checkNetworkConnectivity();

        return view;
    }
    
    /**
     * تهيئة جميع عناصر UI
     */
    private void initializeViews(View view) {
        // Nested ScrollView
        final NestedScrollView nestedScrollView = view.findViewById(R.id.nested_scrollview);
        // Scroll changes of the nested scroll view go to a ToolbarScrollListener that holds this
        // fragment and mode 5.
        nestedScrollView.setOnScrollChangeListener(new ToolbarScrollListener(this,5));
        
        // ViewPager
        homePreviewPager = view.findViewById(R.id.home_preview_viewpager);
        
        // RecyclerViews
        recyclerRow2 = view.findViewById(R.id.rcv_2);
        recyclerRow3 = view.findViewById(R.id.rcv_3);
        recyclerRow4 = view.findViewById(R.id.rcv_4);
        recyclerRow5 = view.findViewById(R.id.rcv_5);
        recyclerRow6 = view.findViewById(R.id.rcv_6);
        recyclerRow7 = view.findViewById(R.id.rcv_7);
        recyclerRow8 = view.findViewById(R.id.rcv_8);
        
        // Layout
        appBarLayout = view.findViewById(R.id.app_bar_layout);
        
        // Buttons
                searchButton = view.findViewById(R.id.search_home);
                retryButton = view.findViewById(R.id.retry_button_home);

                
                
        // Progress Bar
        progressBar = view.findViewById(R.id.progressbar);
        
        // TextViews
        movieText = view.findViewById(R.id.movie_txt);
        allText = view.findViewById(R.id.all_txt);
        seriesText = view.findViewById(R.id.series_txt);
        
        // Setup Network Error UI
                noInternetText = view.findViewById(R.id.text_not_internet);
                errorLayout = view.findViewById(R.id.textView_home);
                errorImage = view.findViewById(R.id.error_home);
       
        // Labels
        label2 = view.findViewById(R.id.linear2);
        label3 = view.findViewById(R.id.linear3);
        label4 = view.findViewById(R.id.linear4);
        
        // Dividers
        divider2 = view.findViewById(R.id.view2);
        divider3 = view.findViewById(R.id.view3);
        divider4 = view.findViewById(R.id.view4);
        divider11 = view.findViewById(R.id.view_11);
        // Alias views must be assigned after the real ones are bound, or they stay null; the
        // pairings are not by name, for example animeTitle is divider2 and footerView is the app
        // bar.
        sliderPager = homePreviewPager;
        latestTitle = label2;
        latestRecycler = recyclerRow2;
        moviesTitle = label3;
        moviesRecycler = recyclerRow3;
        seriesTitle = label4;
        seriesRecycler = recyclerRow4;
        animeTitle = divider2;
        animeRecycler = recyclerRow5;
        showsTitle = divider3;
        showsRecycler = recyclerRow6;
        cartoonsTitle = divider4;
        cartoonsRecycler = recyclerRow7;
        programsTitle = divider11;
        programsRecycler = recyclerRow8;
        footerView = appBarLayout;
        
        // Swipe Refresh
                swipeRefresh = view.findViewById(R.id.swipe_refresh_layout);

    }
    
    /**
     * إعداد واجهة المستخدم الأولية
     */
    private void setupInitialUI() {
        // Hide initially
        homePreviewPager.setVisibility(View.GONE);
        appBarLayout.setVisibility(View.GONE);
        // divider11 is hidden here and is not shown again by the code in these files; the recycler
        // rows wait for ShowContentTask.
        divider11.setVisibility(View.GONE);        // Hide recyclers
        recyclerRow2.setVisibility(View.GONE);
        recyclerRow3.setVisibility(View.GONE);
        recyclerRow4.setVisibility(View.GONE);
        recyclerRow5.setVisibility(View.GONE);
        recyclerRow6.setVisibility(View.GONE);
        recyclerRow7.setVisibility(View.GONE);
        recyclerRow8.setVisibility(View.GONE);
        
        // Show progress
        progressBar.setVisibility(View.VISIBLE);
    }
    
    /**
     * إعداد المستمعات
     */
    private void setupListeners() {
                // Pull-to-refresh is handled by a DelayedTask in mode 27 that holds this fragment.
                swipeRefresh.setOnRefreshListener(new DelayedTask(this,27));


    }
    
    /**
     * تحميل البيانات
     */
    public final void loadData() {
        // Clears the pull-to-refresh spinner as soon as a load starts, not when data arrives.
        swipeRefresh.setRefreshing(false);
        
        // The fragment must be attached, because getActivity() is dereferenced here with no check.
        // A non-null AppState means the configuration is already cached on the application.
        AppState idx = ((MyApplication) getActivity().getApplication()).rewardedListener;
        if (idx != null) {
            String networkUrl = idx.aflaam;
            Log.d("aflaam_home", networkUrl);
            
            if (getActivity() != null) {
            // Hands the cached aflaam URL to ResultRunnable mode 29 on the main thread.
            getActivity().runOnUiThread(new ResultRunnable(this,networkUrl,29));

            }
        } else {
            // With nothing cached, SourceFetcher mode 26 fetches the configuration and reports to
            // a ResultListener in mode 0 bound to this fragment.
            new SourceFetcher(26).retryOnline(new ResultListener(this,0));
        }
    }
    
    /**
     * تطبيق الإعدادات
     */
    public final void applyConfig(PageData config) {
        // The field names do not match their sources: titleText comes from pathsearchFo,
        // qualityText from pathseriesFo, subtitleText from pathmoviesFo and so on. LoadHomeTask
        // depends on serverUrl and qualityText keeping this mapping.
        serverUrl = config.aflaam;
        titleText = config.pathsearchFo;
        qualityText = config.pathseriesFo;
        subtitleText = config.pathmoviesFo;
        genreText = config.pathcartoonFo;
        yearText = config.sizeImgFo;
        ratingText = config.dataFo;
        durationText = config.dataImgFo;
        languageText = config.dataTitleFo;
        
        Log.d("aflaam_domin", serverUrl);
        
        if (getActivity() != null) {
            // When the fragment is detached, the load stops here with the fields set but no screen
            // task posted.
            getActivity().runOnUiThread(new ScreenLoadTask(this,10));
        }
    }
    
    /**
     * إظهار خطأ في الشبكة
     */
    public static void showNoInternet(HomeFragment context) {
        // Shows the error panel and a mode 1 retry listener but leaves the text, the image and the
        // progress animation alone, so callers hide progressBar themselves first.
        context.errorLayout.setVisibility(View.VISIBLE);
        context.retryButton.setOnClickListener(new NetworkRetryClickListener(context,1));
    }
    
    /**
     * التحقق من الاتصال بالإنترنت
     */
    private void checkNetworkConnectivity() {
        // Any exception, for example from a null activity while detached, is printed and leaves
        // the UI as it was.
        try {
                ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // A null NetworkInfo, meaning there is no default network, counts as offline.
            boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            if (!isConnected) {
                errorLayout.setVisibility(View.VISIBLE);
                // Sets an Arabic message telling the user there is no internet connection and
                // asking them to check it.
                noInternetText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                progressBar.setVisibility(View.GONE);
                // Uses mode 0 here, unlike the mode 1 used by showNoInternet.
                retryButton.setOnClickListener(new NetworkRetryClickListener(this,0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
