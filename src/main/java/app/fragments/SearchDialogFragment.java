/*
 * Bottom-sheet search for the query passed as the "name" argument. onCreateView binds the views
 * and sizes a grid by screen width, then loads settings either from PageData cached on the
 * application or through a ConfigFetcher whose reply goes to a ResultDispatcher bound to this
 * fragment. applySettings stores the base URL, proxy details, search path and modes, then posts a
 * ScreenLoadTask on the UI thread. fetchPage builds the page URL from those fields and currentPage
 * and enqueues the call with a TaskHandler, so applySettings must have run before any page is
 * fetched. An InfiniteScrollListener holding the same grid manager is attached to the result list.
 */
package app.fragments;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.media.session.RequestTextViewUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;

import app.ads.ResultDispatcher;
import app.adapter.MediaListAdapter;
import app.callbacks.InfiniteScrollListener;
import app.click.ServerActionListener;
import app.core.PageData;
import app.extractor.TaskHandler;
import app.home4.ScreenLoadTask;
import app.scraper.HttpAuthenticator;
import app.scraper.HttpInterceptor;
import app.sheet.BaseBottomSheetFragment;
import net.jalvovia.ConfigFetcher;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

public class SearchDialogFragment extends BaseBottomSheetFragment {
    public static final int INITIAL_INDEX = 0;
    public String baseUrl,queryName,proxyHost,proxyPort,proxyUser,proxyPassword,urlSuffix,sourceMode;
    /**
     * Both counters start at 1, so the first request fetchPage builds asks for /page/1.
     */
    public int startPage = 1,currentPage = 1;
    public boolean isLoading = false,hasMorePages=false;
    public final int timeoutMillis = 6000;
    public MediaListAdapter resultsAdapter;
    public final ArrayList loadedItems = new ArrayList<>();
    public  final ArrayList pageItems = new ArrayList<>();
    public RecyclerView  resultsRecycler;
    public GridLayoutManager gridManager;
    public LottieAnimationView loadingAnimation;
    public TextView  errorText;
    public ProgressBar loadingBar;
    public String imageMode;

    public SearchDialogFragment() {
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments queryName stays null.
        if (getArguments() != null) {
            queryName = getArguments().getString("name");
        }
        // Set in onCreate because a DialogFragment style only takes effect if set before its
        // dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle);

    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View searchView = inflater.inflate(R.layout.fragment_search_dialog, container, false);

        TextView nameView = searchView.findViewById(R.id.name_search);

        // Set the text for the name_search TextView
        nameView.setText("وي سيما العالمى   ( أجنبي)");
        // Set the click listener for the remove_fs button
        LinearLayout removeFloader = searchView.findViewById(R.id.remove_fs);
        removeFloader.setOnClickListener(new ServerActionListener(this,4));

        errorText = searchView.findViewById(R.id.error_text);
        loadingBar = searchView.findViewById(R.id.progressBar_fs);
        loadingAnimation = searchView.findViewById(R.id.progressBar2_fs);
        // Initialize the RecyclerView and its components
        resultsRecycler = searchView.findViewById(R.id.recyclerView_fs);
        // Set up the GridLayoutManager for the RecyclerView
        Point displaySize = LogRequestDialogUtils.getDisplaySize(((WindowManager)
                getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        // The column count is the display width in pixels divided by 110dp converted to pixels,
        // using integer division. For example, a 1080 px wide display at density 2.625 gives 110dp
        // = 288.75, cast to 288, so 1080 / 288 gives 3 columns.
        int width = displaySize.x / (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics());
        getActivity();
        // This same manager instance is handed to the InfiniteScrollListener below.
        gridManager = new GridLayoutManager(getActivity(), width);
        // Apply settings and load the initial page of results
        PageData capturedData = ((MyApplication) getActivity().getApplication()).interstitialListener;
        // Cached PageData is applied at once; otherwise the settings arrive later through the
        // ResultDispatcher built with code 1.
        if (capturedData != null) {
            applySettings(capturedData);
        } else {
            // Fetch settings
            ConfigFetcher settingsTask = new ConfigFetcher(null);
            settingsTask.connectWhenReady(new ResultDispatcher(this, 1));
        }

        // Add the scroll listener to the RecyclerView
        resultsRecycler.addOnScrollListener(new InfiniteScrollListener(this,gridManager,11));


        return searchView; // <--- Return the View object at the end
    }

    /**
     * Copies only the fields this dialog uses. The ScreenLoadTask is posted with code 25, where
     * HomeFragment uses 24, and is skipped when the fragment is detached.
     */
    public final void applySettings(PageData pageData) {
        baseUrl = pageData.fasel;
        proxyHost = pageData.ipFs;
        proxyPort = pageData.portFs;
        proxyUser = pageData.usernameFs;
        proxyPassword = pageData.passwordFs;
        urlSuffix = pageData.searchpathFs;
        imageMode = pageData.checkimageFs;
        sourceMode = pageData.checkproxyFs;
        Log.d("FASEL_domin",baseUrl);
        if (getActivity() != null) {
            getActivity().runOnUiThread(
                    new ScreenLoadTask(this,25)
            );
        }
    }

    /**
     * Static, and reads the fragment's fields directly, so applySettings must have stored them
     * first. A sourceMode containing check anywhere, such as check or nocheck, selects a plain
     * client; any other value goes through the authenticated proxy. The URL is baseUrl, then
     * /page/, currentPage, urlSuffix and the encoded query. With page 2, suffix /?s= and query
     * star wars, the part after baseUrl is /page/2/?s=star%20wars, since Uri.encode turns the
     * space into %20.
     */
    public static void fetchPage(SearchDialogFragment fragment) {
        // Plain client in "check" mode, otherwise route through the proxy
        HttpClient2 client;
        if (fragment.sourceMode.contains("check")) {
            client = new HttpClient2(new HttpClient());
        }else{
            // Integer.parseInt throws NumberFormatException if proxyPort is null or not numeric.
            java.net.Proxy proxy = new java.net.Proxy(Proxy.Type.HTTP, new InetSocketAddress(fragment.proxyHost, Integer.parseInt(fragment.proxyPort)));

            // Create the client builder
            HttpClient builder = LogRequestDialogUtils.clientBuilderWithProxy(proxy);

            // Create and set the Authenticator
            HttpAuthenticator authenticator = new HttpAuthenticator(fragment,6);
            // Code 6 for both authenticator and interceptor, against 5 in HomeFragment.
            builder.authenticator(authenticator);

            // Create the Interceptor
            HttpInterceptor interceptor = new HttpInterceptor(fragment, 6);
            builder.interceptors.add(interceptor);

            // Create and return the client
            client = new HttpClient2(builder);
        }

        // Build the URL
        String fullUrl = fragment.baseUrl + "/page/" + fragment.currentPage + fragment.urlSuffix + android.net.Uri.encode(fragment.queryName);

        // Create the request
        HttpRequest request = RequestTextViewUtils.newRequest(fullUrl);
        // The wrapped request goes to newCall, and the same request and client are also handed to
        // TaskHandler together with the shared counter.
        androidx.appcompat.widget.BaseRequest httpRequest = new androidx.appcompat.widget.BaseRequest(request);

        // Counter shared with the response handler
        int[] timeoutTrigger = new int[]{0};

        // Make HTTP connection
        client.newCall(httpRequest)
                .enqueue(new TaskHandler(fragment,timeoutTrigger, client, httpRequest, 29));
    }

    /**
     * Same replacement as HomeFragment.removeResolutionSuffix, so img-272x408-88.jpg becomes
     * img.jpg. Here every result is also printed to standard output and every error to standard
     * error; a null rawUrl prints the error and returns null.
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
            System.out.println("Modified URL: " + cleanUrl);
        } catch (Exception e) {
            System.err.println("An error occurred: " + e.getMessage());
        }
        return cleanUrl;
    }
}
