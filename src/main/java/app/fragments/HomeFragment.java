/*
 * Builds the home screen. onCreateView inflates the layout, hides the content lists so only the
 * loading animation shows, wires pull-to-refresh, starts loadContent and then shows an offline
 * notice if no network is connected. loadContent either takes the home content string from an
 * AppState cached on the application and hands it to a ViewUpdateTask on the UI thread, or, when
 * none is cached, asks a SourceFetcher for settings through a SourceCallback bound to this
 * fragment. applySettings copies PageData strings into the fragment's fields and posts a
 * ScreenLoadTask; createProxyClient reads the proxy host and port fields, so it needs those
 * settings first.
 */
package app.fragments;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.adapter.MediaListAdapter;
import app.click.ViewUpdateTask;
import app.core.AppState;
import app.core.PageData;
import app.fragments2.ToolbarScrollListener;
import app.home4.ScreenLoadTask;
import modules.SourceFetcher;
import app.scraper.HttpAuthenticator;
import app.scraper.HttpInterceptor;
import app.scraper.SourceCallback;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;

public class HomeFragment extends Fragment {
    public RecyclerView topRecycler,newestRecycler,popularRecycler,seriesRecycler,
            watchlistRecycler,trendingRecycler,genreRecycler;
    public AppBarLayout appBarLayout;
    public TextView movieText,allText,seriesText,headerLabel2,headerLabel3,
            headerLabel4,headerLabel5,headerLabel7,offlineText;
    public View separatorTop,separatorMiddle,separatorLower,separatorBottom,
            separatorSeven,separatorEleven;

    public static final int INITIAL_INDEX = 0;
    public MediaListAdapter topAdapter,seriesAdapter,popularAdapter,newestAdapter;
    public LinearLayout  offlineContainer;

    public final ArrayList recentItems = new ArrayList<>();
    public final ArrayList moviesList=new ArrayList<>();
    public final ArrayList seriesList=new ArrayList<>();
    public final ArrayList trendingList=new ArrayList<>();
    public final ArrayList newsList=new ArrayList<>();
    public final ArrayList favoritesList=new ArrayList<>();
    public  MediaListAdapter genreAdapter;
    public SwipeRefreshLayout refreshLayout;
    public ViewPager homeViewPager;
    public ImageView errorImage,searchIcon;
    public LottieAnimationView loadingAnimation;
    public Button retryButton;
    /**
     * Connection and source settings, all null until applySettings copies them from PageData;
     * createProxyClient parses proxyPort with Integer.parseInt, so a null or non-numeric port
     * makes it throw NumberFormatException.
     */
    public String proxyHost,proxyPort,proxyUser,proxyPassword,siteDomain,
            cookieHeader, userAgent, refererUrl, originUrl, secondaryDomain,
            streamToken, mirrorDomain, apiKey, sourceMode, cacheVersion, subtitleUrl;


    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View homeView = inflater.inflate(R.layout.fragment_home, container, false);

        NestedScrollView nestedScrollView = homeView.findViewById(R.id.nested_scrollview);
        nestedScrollView.setOnScrollChangeListener(new ToolbarScrollListener(this,6));
        homeViewPager = homeView.findViewById(R.id.home_preview_viewpager);
        topRecycler = homeView.findViewById(R.id.rcv_2);
        newestRecycler = homeView.findViewById(R.id.rcv_3);
        popularRecycler = homeView.findViewById(R.id.rcv_4);
        seriesRecycler = homeView.findViewById(R.id.rcv_5);
        genreRecycler = homeView.findViewById(R.id.rcv_6);
        watchlistRecycler = homeView.findViewById(R.id.rcv_7);
        trendingRecycler = homeView.findViewById(R.id.rcv_8);
        appBarLayout = homeView.findViewById(R.id.app_bar_layout);
        loadingAnimation = homeView.findViewById(R.id.progressbar);
        movieText = homeView.findViewById(R.id.movie_txt);
        allText = homeView.findViewById(R.id.all_txt);
        seriesText = homeView.findViewById(R.id.series_txt);
        headerLabel2 = homeView.findViewById(R.id.linear2);
        headerLabel3 = homeView.findViewById(R.id.linear3);
        headerLabel4 = homeView.findViewById(R.id.linear4);
        headerLabel5 = homeView.findViewById(R.id.linear5);
        headerLabel7 = homeView.findViewById(R.id.linear7);
        separatorTop = homeView.findViewById(R.id.view2);
        separatorMiddle = homeView.findViewById(R.id.view3);
        separatorLower = homeView.findViewById(R.id.view4);
        separatorBottom = homeView.findViewById(R.id.view5);
        separatorSeven = homeView.findViewById(R.id.view7);
        separatorEleven = homeView.findViewById(R.id.view_11);
        refreshLayout=homeView.findViewById(R.id.swipe_refresh_layout);
        searchIcon=homeView.findViewById(R.id.search_home);
        retryButton = homeView.findViewById(R.id.retry_button_home);
        offlineText = homeView.findViewById(R.id.text_not_internet);
        offlineContainer = homeView.findViewById(R.id.textView_home);
        errorImage = homeView.findViewById(R.id.error_home);


        // Hide all views except for loadingAnimation initially
        homeViewPager.setVisibility(View.GONE);

        appBarLayout.setVisibility(View.GONE);

        // Of the separators only separatorEleven is hidden; the other separators and the header
        // labels keep the visibility set in the layout.
        separatorEleven.setVisibility(View.GONE);
        topRecycler.setVisibility(View.GONE);
        newestRecycler.setVisibility(View.GONE);
        popularRecycler.setVisibility(View.GONE);
        seriesRecycler.setVisibility(View.GONE);
        genreRecycler.setVisibility(View.GONE);
        watchlistRecycler.setVisibility(View.GONE);
        trendingRecycler.setVisibility(View.GONE);
        // The animation stays up until later code hides it; the offline branch below hides it at
        // once.
        loadingAnimation.setVisibility(View.VISIBLE);


        // Set up the SwipeRefreshLayout listener
        refreshLayout.setOnRefreshListener(new ListLoadCallback(this, 3));


        // Load initial content
        loadContent();

        // Create NetworkInfo object and check the connectivity
        try {
            // getActivity() is null when the fragment is detached; the NullPointerException that
            // follows is caught below and the view is still returned.
            ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, and the check below
            // treats that the same as a network that is not connected.
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();

            // Check if no internet connection is available
            if (!(networkInfo != null && networkInfo.isConnected())) {
                // loadContent has already run by now, so this branch only changes what is shown;
                // it does not stop the load that loadContent started.
                offlineContainer.setVisibility(View.VISIBLE);
                offlineText.setText("لا يوجد اتصال بالإنترنت. يرجى التحقق من اتصالك.");
                errorImage.setImageResource(R.drawable.baseline_wifi_off_24);
                loadingAnimation.setVisibility(View.GONE);
                // Code 0 here; showRetryButton installs the same listener type with code 1.
                retryButton.setOnClickListener(new NetworkCheckClickListener(this,0));
            }
        } catch (Exception e) {
            // Errors are only printed, so a failed connectivity check does not stop view creation
            // and the screen keeps its loading state.
            e.printStackTrace();
        }

        return homeView;
    }
    /**
     * Unlike the offline branch in onCreateView this sets neither the message text nor the error
     * image, so those keep whatever they showed last.
     */
    public static void showRetryButton(HomeFragment fragment) {
        fragment.offlineContainer.setVisibility(View.VISIBLE);
        fragment.retryButton.setOnClickListener(new NetworkCheckClickListener(fragment,1));
    }
    /**
     * Clears the pull-to-refresh spinner first, so a refresh gesture ends at once even though
     * content arrives later. It reuses the AppState cached on the application when present and
     * fetches settings only when it is not.
     */
    public final void loadContent(){
        refreshLayout.setRefreshing(false);
        // Requires the fragment to be attached: getActivity() is dereferenced here, before the
        // null check further down.
        AppState appState = ((MyApplication) getActivity().getApplication()).rewardedListener;
        if (appState!=null) {
            String homeContent = appState.fasel;
            Log.d("fasel_home",homeContent);
            if (getActivity() != null) {
                // ViewUpdateTask receives the cached home content string and code 19;
                // runOnUiThread runs it at once when already on the main thread and queues it
                // otherwise.
                getActivity().runOnUiThread(
                        new ViewUpdateTask(this, homeContent, 19)
                );
            }
        } else {
            // Fetch settings
            SourceFetcher settingsTask = new SourceFetcher(26);
            // The fetched result is delivered to a SourceCallback built with this fragment and
            // code 2.
            settingsTask.retryOnline(new SourceCallback(this,2));
        }

    }

    /**
     * Copies settings field by field, and the pairing follows the assignments rather than the
     * names. For example, cookieHeader receives pathseriesFs and originUrl receives pathkoreanFs.
     */
    public final void applySettings(PageData pageData) {
        proxyHost = pageData.ipFs;
        proxyPort = pageData.portFs;
        proxyUser = pageData.usernameFs;
        proxyPassword=pageData.passwordFs;
        siteDomain = pageData.fasel;
        cookieHeader = pageData.pathseriesFs;
        userAgent = pageData.pathmovieFs;
        refererUrl = pageData.pathcartoonFs;
        streamToken = pageData.pathhindiFs;
        secondaryDomain = pageData.searchpathFs;
        originUrl = pageData.pathkoreanFs;
        mirrorDomain = pageData.pathcartoonhomeFs;
        apiKey = pageData.categoryfiltercartoonFs;
        sourceMode = pageData.checkproxyFs;
        // After this line cacheVersion and sourceMode hold the same string reference.
        cacheVersion = sourceMode;
        subtitleUrl = pageData.checkimageFs;
        Log.d("fasel_domin",siteDomain);
        // When the fragment is detached the settings are still stored, but no ScreenLoadTask is
        // posted.
        if (getActivity() != null) {
            getActivity().runOnUiThread(
                    new ScreenLoadTask(this, 24)
            );
        }
    }
    /**
     * Removes every size suffix of the form -WIDTHxHEIGHT or -WIDTHxHEIGHT-N that sits directly
     * before a dot. For example, img-272x408-88.jpg becomes img.jpg and poster-300x450.png becomes
     * poster.png. A URL without such a suffix comes back unchanged, and because the dot is
     * required, a suffix at the very end of the string is left in place.
     */
    public static String removeResolutionSuffix(String rawUrl) {
        String cleanUrl = null;
        try {
            // Matches size suffixes in image URLs such as -272x408-88.jpg
            String regex = "-(\\d+)x(\\d+)(?:-\\d+)?\\.";

            // The replacement string is just the dot before the file extension.
            String replacement = ".";

            // Remove the resolution and the trailing number.
            cleanUrl = rawUrl.replaceAll(regex, replacement);
        } catch (Exception e) {
        }
        // Null only when rawUrl was null, since replaceAll then throws and the exception is
        // swallowed.
        return cleanUrl;
    }

    /**
     * Looks the genre up by exact, case-sensitive match in a map rebuilt on every call. English
     * names and Arabic names with the definite article map to short Arabic labels, and anything
     * else, including null, is returned unchanged. For example, Sci-Fi maps to its entry, while
     * sci-fi, or Action with a trailing space, comes back as given.
     */
    public static String translateGenre(String genre) {
        Map<String, String> translations = new HashMap<>();
        translations.put("Action", "أكشن");
        translations.put("Comedy", "كوميديا");
        translations.put("Drama", "دراما");
        translations.put("Romance", "رومانسي");
        translations.put("Crime", "جريمة");
        translations.put("Fantasy", "خيال");
        translations.put("Western", "غربي");
        translations.put("Game-Show", "لعبة");
        translations.put("Friendship", "صداقة");
        translations.put("History", "تاريخ");
        translations.put("School", "مدرسي");
        translations.put("Psychological", "نفسي");
        translations.put("Musical", "موسيقي");
        translations.put("Mystery", "غموض");
        translations.put("Office", "مكتبي");
        translations.put("Music", "موسيقى");
        translations.put("Short", "قصير");
        translations.put("Sci-Fi", "خيال علمي");
        translations.put("Life", "حياة");
        translations.put("Sport", "رياضة");
        translations.put("Biography", "سيرة شخصية");
        translations.put("Reality-TV", "تلفزيون الواقع");
        translations.put("Horror", "رعب");
        translations.put("Zombies", "زومبي");
        translations.put("Talk-Show", "برنامج حواري");
        translations.put("Supernatural", "خارق للطبيعة");
        translations.put("Thriller", "إثارة");
        translations.put("Youth", "شباب");
        translations.put("War", "حرب");
        translations.put("Adventure", "مغامرة");
        translations.put("Documentary", "وثائقي");
        translations.put("Animation", "انيميشن");
        translations.put("Family", "عائلي");
        translations.put("Historical", "تاريخي");
        translations.put("Sitcom", "سيتكوم");
        translations.put("Business", "أعمال");
        // Arabic genre names with the definite article map to their short form
        translations.put("الإثارة", "إثارة");
        translations.put("الجريمة", "جريمة");
        translations.put("الدراما", "دراما");
        translations.put("الأكشن", "أكشن");
        translations.put("الغموض", "غموض");
        translations.put("السيرة الذاتية", "سيرة ذاتية");
        // The N/A placeholder also gets an Arabic label instead of passing through.
        translations.put("N/A", "ترفيهي");
        translations.put("الكوميديا", "كوميديا");
        translations.put("الرومانسية", "رومانسية");

        // Check if the translation exists in the map. If not, return the original value.
        if (translations.containsKey(genre)) {
            return translations.get(genre);
        } else {
            return genre;
        }
    }
    /**
     * Plain client with no proxy, authenticator or interceptor, built from a default HttpClient
     * builder.
     */
    public final HttpClient2 createClient() {
        HttpClient builder = new HttpClient();

        // Create and return the client
        return new HttpClient2(builder);
    }

    /**
     * Routes through an HTTP proxy at proxyHost:proxyPort, so applySettings must have run first.
     * The authenticator and interceptor are registered on the builder before HttpClient2 is built
     * from it.
     */
    public final HttpClient2 createProxyClient() {
        // Create the Proxy object
        Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyHost, Integer.parseInt(proxyPort)));

        // Create the client builder
        HttpClient builder = LogRequestDialogUtils.clientBuilderWithProxy(proxy);

        // Create and set the Authenticator
        HttpAuthenticator authenticator = new HttpAuthenticator(this,5);
        // Code 5 is used for both the authenticator and the interceptor here; SearchDialogFragment
        // builds the same pair with code 6.
        builder.authenticator(authenticator);

        // Create the Interceptor
        HttpInterceptor interceptor = new HttpInterceptor(this,5);
        builder.interceptors.add(interceptor);

        // Create and return the client
        return new HttpClient2(builder);
    }

}
