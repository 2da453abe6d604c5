/*
 * Bottom-sheet search for the name passed in the arguments. The endpoint's base URL, search path
 * and header names and values are read from MyApplication's interstitialListener in onCreateView.
 * onCreateView also sizes a grid to the screen, copies its views into the paging fields and hooks
 * an InfiniteScrollListener. loadResults sends one of two request shapes, chosen by whether apiUrl
 * contains "auth", and routes the reply to ResponseRouter code 4 or ResponseHandler code 7. While
 * config or name is missing, it re-posts itself through DispatchRunnable until retries run out.
 */
package app.scrape2;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import app.click.ServerActionListener;
import app.adapter.MediaListAdapter;
import app.scraper2.ResponseHandler;
import app.scraper2.ViewUpdateTask;
import app.callbacks.InfiniteScrollListener;
import app.scrape.ResponseRouter;

public class SearchDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {

    public String baseUrl;
    public String apiSuffix;
    public String headerName;
    public String headerValue;
    public String headerExtra;
    public String sourceValue;
    public String extraValue;
    public String sourceTag;
    public String apiUrl;
    public String searchName;
    public ProgressBar progressBar;
    public TextView errorText;
    public LottieAnimationView loadingAnimation;
    public RecyclerView resultsRecycler;
    public MediaListAdapter resultsAdapter;
    public int nextPage = 1;

    public GridLayoutManager gridLayoutManager;
    public boolean loading = false;
    /**
     * These are the same list objects as results and newResults below, so adding through either
     * name changes both.
     */
    public final ArrayList resultItems = new ArrayList<>();
    public final ArrayList pendingItems = new ArrayList<>();
    public final int retryDelayMillis = 600;
    public boolean hasRetried = false;
    /**
     * Sent as the page query parameter, starting at 0, and only on the auth request path.
     */
    public int pageIndex = 0;
    // The paging state under the names TaskRunnable 4 (the ResponseRouter 4 path) reads; the views
    // and lists are the ones above, set in onCreateView.
    public android.view.View loadMoreProgress;
    public MediaListAdapter adapter;
    public TextView emptyText;
    public final ArrayList results = resultItems;
    public final ArrayList newResults = pendingItems;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public int loadCount = 0;
    public int currentPage = 1;
    public int totalPages = Integer.MAX_VALUE;
    public boolean isLastPage = false;
    public boolean isLoading = false;

    public static final int INITIAL_VALUE = 0;

    public SearchDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments searchName stays null, and loadResults keeps taking its retry branch
        // instead of searching.
        if (getArguments() != null) {
            searchName = getArguments().getString("name"); // استرجاع البيانات
        }
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_dialog, container, false);
        TextView serverName = (TextView) view.findViewById(R.id.name_search);
        serverName.setText("سيرفر" + " : " + "MO");
        LinearLayout goFullScreen = view.findViewById(R.id.remove_fs);
        goFullScreen.setOnClickListener(new ServerActionListener(this, 20));

        errorText = view.findViewById(R.id.error_text);
        progressBar = view.findViewById(R.id.progressBar_fs);

        loadingAnimation = view.findViewById(R.id.progressBar2_fs);
        resultsRecycler = view.findViewById(R.id.recyclerView_fs);

        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = com.google.android.material.datepicker.LogRequestDialogUtils.getDisplaySize(display);
        int screenWidth = size.x;
        int n;
        // Each column is 110dp converted to pixels. A 1080 px wide screen at density 3 gives 1080
        // / 330 = 3 columns, with integer division dropping the remainder. A screen narrower than
        // 110dp would give 0 columns, which GridLayoutManager rejects.
        n = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics()));
        int columns = screenWidth / n;
        this.getActivity();
        gridLayoutManager = new GridLayoutManager(getContext(), columns);
        MyApplication app = (MyApplication) getActivity().getApplication();

        // Without this config every endpoint field stays null, so loadResults retries rather than
        // sending anything.
        if (app.interstitialListener != null) {

            baseUrl = app.interstitialListener.timemovies;
            apiSuffix = app.interstitialListener.searchpath;
            apiUrl = app.interstitialListener.auth;
            headerName = app.interstitialListener.ai;
            headerValue = app.interstitialListener.xB;
            headerExtra = app.interstitialListener.xT;
            extraValue = app.interstitialListener.valueXb;
            sourceTag = app.interstitialListener.valueAi;
            sourceValue = app.interstitialListener.valueXt;
            Log.d("timemovies_domin", baseUrl);
            if (getActivity() != null) {
                // onCreateView runs on the main thread, so runOnUiThread executes the task
                // immediately, before the method continues.
                getActivity().runOnUiThread(new ViewUpdateTask(this, 26));
            }

        }
        this.loadMoreProgress = loadingAnimation;
        this.emptyText = errorText;
        this.recyclerView = resultsRecycler;
        this.layoutManager = gridLayoutManager;
        RecyclerView recyclerView = resultsRecycler;
        GridLayoutManager layoutManager = gridLayoutManager;

        // Registered last, once the grid layout manager and the paging fields are set, since the
        // listener receives both this fragment and that manager.
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager, 16));
        return view;
    }

    /**
     * Runs one search attempt. retries is the number of attempts left and delay is the wait before
     * the next one. At retries 0 or less it only hides the loading animation.
     */
    public void loadResults(int retries, int delay) {
        if (retries > 0) {
            if (baseUrl != null && searchName != null) {
                String filmSearchUrl = searchName;
                // The auth path sends two headers plus a page number. The other path adds a third
                // header (headerExtra with sourceValue) and sends no page parameter.
                if (apiUrl != null && apiUrl.contains("auth")) {
                    MyApplication app = (MyApplication) getActivity().getApplicationContext();
                    String encodedName = null;
                    try {
                        // Form encoding turns "Tom & Jerry" into "Tom+%26+Jerry", so spaces and
                        // ampersands cannot split the query string. UTF-8 is a charset every Java
                        // platform must support.
                        encodedName = URLEncoder.encode(filmSearchUrl, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    net.jalvovia.HttpClient httpClient=new net.jalvovia.HttpClient ();
                    net.jalvovia.HttpSession client= new net.jalvovia.HttpSession(httpClient);
                    // Example: baseUrl "B", apiSuffix "/search?q=", name "a b" and pageIndex 0
                    // give "B/search?q=a+b&page=0", so apiSuffix must end ready for the query
                    // value.
                    String url = baseUrl + apiSuffix + encodedName + "&page=" + pageIndex;

                    net.jalvovia.HttpRequest request = new net.jalvovia.HttpRequest();
                    request.addHeader(headerName, sourceTag);
                    request.addHeader(headerValue, extraValue);
                    request.url(url);
                    androidx.appcompat.widget.BaseRequest swipeRefreshFactory = new androidx.appcompat.widget.BaseRequest(request);
                    int requestId[]={0};
                    // enqueue returns at once. ResponseRouter code 4 later handles the reply,
                    // holding this fragment, the session, the wrapped request and the one-element
                    // requestId cell.
                    client.newCall(swipeRefreshFactory).enqueue(
                            new ResponseRouter(SearchDialogFragment.this,requestId,
                                    client,
                                    swipeRefreshFactory,4));
                } else {
                    String encodedName = null;
                    try {
                        encodedName = URLEncoder.encode(filmSearchUrl, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    net.jalvovia.HttpClient httpClient=new net.jalvovia.HttpClient ();
                    net.jalvovia.HttpSession client= new net.jalvovia.HttpSession(httpClient);
                    String searchUrl = baseUrl + apiSuffix + encodedName;
                    net.jalvovia.HttpRequest request = new net.jalvovia.HttpRequest();
                    request.addHeader(headerName, sourceTag);
                    request.addHeader(headerValue, extraValue);
                    request.addHeader(headerExtra, sourceValue);
                    request.url(searchUrl);
                    androidx.appcompat.widget.BaseRequest swipeRefreshFactory = new androidx.appcompat.widget.BaseRequest(request);
                    int requestId[]={0};
                    client.newCall(swipeRefreshFactory).enqueue(
                            new ResponseHandler(SearchDialogFragment.this,requestId,client,swipeRefreshFactory,7));

                }
            } else {
                if (getActivity() != null) {
                    // The main-looper handler runs the retry on the UI thread. Starting from
                    // loadResults(3, 600): wait 600 ms, call loadResults(2, 1200), wait 1200, call
                    // loadResults(1, 2400), wait 2400, then loadResults(0, 4800) hides the
                    // animation. With no activity nothing is posted, and the animation stays
                    // visible.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new DispatchRunnable(this, retries, delay,17), delay);
                }
            }
        } else {
            // Retries are exhausted, so only the loading animation is hidden; no error text is set
            // here.
            loadingAnimation.setVisibility(View.GONE);
        }
    }
}
