/*
 * Bottom sheet that shows paged search results for the name in its arguments. onCreate reads the
 * name and sets the sheet theme. onCreateView sizes a result grid to the screen, then applies the
 * PageData the application already holds; when that is null, it fetches one through SourceFetcher
 * with ResultDispatcher mode 29 as the receiver. applyConfig stores the URL pieces and credentials
 * and posts DispatchRunnable 21. fetchPage turns page and those pieces into one request whose
 * reply goes to ResponseHandler mode 22. InfiniteScrollListener mode 29 is attached to the result
 * list.
 */
package app.home2;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import app.adapter.MediaListAdapter;
import app.ads.ResultDispatcher;
import app.callbacks.InfiniteScrollListener;
import app.core.PageData;
import app.episode.ActionClickListener;
import app.player.DispatchRunnable;
import app.scraper2.ResponseHandler;
import app.sheet.BaseBottomSheetFragment;

import java.io.PrintStream;
import java.util.ArrayList;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;
import net.jalvovia.SourceFetcher;

public class SearchDialogFragment extends BaseBottomSheetFragment {
    public ProgressBar loadingBar;
    public LottieAnimationView loadingAnimation;
    public RecyclerView resultRecycler;
    public TextView errorText;
    public GridLayoutManager gridLayout;
    /**
     * URL pieces and header credentials, null until applyConfig runs; concatenation in fetchPage
     * would then insert the text null.
     */
    public String baseUrl;
    public String pathPrefix;
    public String pathSegment;
    public String pathSuffix;
    public String clientSecret;
    public String clientId;
    public final ArrayList items = new ArrayList();
    public final ArrayList loadedItems = new ArrayList();
    public MediaListAdapter resultAdapter;
    /**
     * Taken from the name argument in onCreate; null when the sheet has no arguments.
     */
    public String searchName;
    /**
     * 1-based: page 1 gives offset 0, and page 2 gives offset 42.
     */
    public int page = 1;
    public boolean isLoading = false;
    public final int timeoutMs = 6000;
    public boolean hasMore = false;
    public int pageSize = 1;
    /** Counts the answers shown (ResponseRunnable 19): the first one builds the adapter. */
    public int currentPage = 1;

    public static final int DEFAULT_STATE = 0;

    /**
     * Static and reading only the sheet's fields, so page must be set and applyConfig must have
     * run before a call. Each call builds a new client and a new retry counter.
     */
    public static void fetchPage(SearchDialogFragment searchDialogFragment) {
        HttpClient client = new HttpClient() ;
        HttpClient2 c2 = new HttpClient2(client) ;
        // Each page holds 42 results
        int offset = (((searchDialogFragment).page - 1) * 42);
        // Example: page 3 gives offset 84. The pieces join as base, prefix, offset, segment, name
        // and suffix, with nothing added between them. The name goes in percent-encoded.
        String url = ((searchDialogFragment).baseUrl + (searchDialogFragment).pathPrefix + offset
                + (searchDialogFragment).pathSegment + Uri.encode((searchDialogFragment).searchName)
                + (searchDialogFragment).pathSuffix) ;
        PrintStream printStream = System.out;
        printStream.println("page_url : " + url);
        HttpRequest req = new HttpRequest() ;
        req.url(url) ;
        req.addHeader("Accept", "application/json");
        req.addHeader("Accept", "application/*+json");
        req.addHeader("Client-Secret", (searchDialogFragment).clientSecret);
        BaseRequest request = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(req, "Client-Id", (searchDialogFragment).clientId, req) ;
        // One-slot counter starting at zero, passed with the client and request so ResponseHandler
        // can update it in place.
        int[] retryCount = {0};
        c2.newCall(request).enqueue(new ResponseHandler(searchDialogFragment, retryCount, c2, request, 22));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.searchName = getArguments().getString("name");
        }
        // DEFAULT_STATE is 0, the value of DialogFragment.STYLE_NORMAL, so only the theme changes.
        setStyle(DEFAULT_STATE, R.style.BottomSheetDialogStyle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_dialog, container, false);
        ((TextView) view.findViewById(R.id.name_search)).setText("وي سيما برو  (انمى) ");
        ((LinearLayout) view.findViewById(R.id.remove_fs)).setOnClickListener(new ActionClickListener(this, 11));
        this.errorText = view.findViewById(R.id.error_text);
        this.loadingBar = view.findViewById(R.id.progressBar_fs);
        this.loadingAnimation = view.findViewById(R.id.progressBar2_fs);
        this.resultRecycler = view.findViewById(R.id.recyclerView_fs);

        // One grid column per 110dp of screen width
        WindowManager windowMgr = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Example: a screen 1080 px wide at density 3 gives 330 px per column, and 1080 / 330 = 3
        // columns; both the dp conversion and the division drop fractions.
        int size = com.google.android.material.datepicker.LogRequestDialogUtils.getDisplaySize(windowMgr.getDefaultDisplay()).x / ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics()));
        this.gridLayout = new GridLayoutManager(getActivity(), size);
        PageData myPageData = ((MyApplication) getActivity().getApplication()).interstitialListener;
        if (myPageData != null) {
            applyConfig(myPageData);
        } else {
            new SourceFetcher(null).fetch(new ResultDispatcher(this,29));
        }
        this.resultRecycler.addOnScrollListener(new InfiniteScrollListener(this, this.gridLayout, 29));
        return view;
    }

    /**
     * Fills the base and the three search pieces that fetchPage joins, plus the two header values.
     * It then posts DispatchRunnable 21 to the UI thread, but only while the sheet is attached.
     */
    public final void applyConfig(PageData myPageData) {
        this.baseUrl = myPageData.animeslayer;
        this.pathPrefix = myPageData.pathsearch1Sa;
        this.pathSegment = myPageData.pathsearch2Sa;
        this.pathSuffix = myPageData.pathsearch3Sa;
        this.clientSecret = myPageData.clientsecretSa;
        this.clientId = myPageData.clientidSa;
        Log.d("animeslayer_domin", this.baseUrl);
        if (getActivity() != null) {
            getActivity().runOnUiThread(new DispatchRunnable(this, 21));
        }
    }
}
