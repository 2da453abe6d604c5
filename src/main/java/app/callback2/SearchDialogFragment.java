/*
 * A bottom-sheet search whose keyword comes from the "name" argument and whose results fill a
 * grid; the grid's column count follows the screen width, and more pages load as it scrolls.
 * onCreateView binds the views, then applies the remote config cached on the application or
 * fetches it through ConfigFetcher. applyRemoteConfig stores the URL parts and posts
 * DispatchRunnable mode 7 to the UI thread. loadItems builds the request URL from those parts and
 * the current offset and hands the reply to ResponseRouter; fetchResults moves the offset forward
 * before loading.
 */
package app.callback2;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_MO.MyApplication;

import app.adapter.MediaListAdapter;
import app.callbacks.InfiniteScrollListener;
import app.core.PageData;
import app.episode.ActionClickListener;
import app.listeners.ResultDispatcher;
import app.player.DispatchRunnable;
import app.scrape.ResponseRouter;
import app.sheets.BaseBottomSheetFragment;

import net.jalvovia.ConfigFetcher;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

import java.util.ArrayList;

public class SearchDialogFragment extends BaseBottomSheetFragment {

    /**
     * Filled only by applyRemoteConfig: posterUrl holds the search path (pathsearchRo) and
     * duration the trailing path code (pathcodeRo), and loadItems uses both; until then they are
     * null.
     */
    public String siteUrl, posterUrl, duration , countryName;

    public static final int INITIAL_FLAG = 0;

    public MediaListAdapter searchAdapter;
    /**
     * Results shown so far; its size becomes the offset of the next page request.
     */
    public final ArrayList searchArrayList = new ArrayList<>();
    public final ArrayList resultArrayList = new ArrayList<>();
    /** The page just parsed (ResponseRouter.parseSearchPosters), before it is shown. */
    public final ArrayList pendingItems = new ArrayList<>();
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public LottieAnimationView loadingAnimation;
    public TextView notFoundMessage;
    public String keyword;
    public GridLayoutManager gridLayoutManager;
    public int page = 1;

    public boolean isLoading = false;

    public final int timeout = 6000;

    public boolean isPageLoaded = false;
    /**
     * Item position sent in the request URL: 0 for the first page, then set by fetchResults.
     */
    public int offset = 0;
    /** Paging state the scroll listener keeps: a page is on its way, and the page count so far. */
    public boolean hasMore = false;
    public int pageNumber = 1;

    /** The next page: the offset moves past the results shown so far. */
    public static void fetchResults(SearchDialogFragment fragment) {
        // Example: with 26 results in searchArrayList the offset becomes 26 and the URL ends in
        // "/26" plus the suffix; an empty list gives 0 again.
        fragment.offset = fragment.searchArrayList.size();
        loadItems(fragment);
    }


    public SearchDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, or without a "name" key, keyword stays null.
        if (getArguments() != null) {
            keyword = getArguments().getString("name");
        }
        setStyle(DialogFragment.STYLE_NORMAL, com.lanrivex.see.R.style.BottomSheetDialogStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.lanrivex.see.R.layout.fragment_search_dialog, container, false);

        ((TextView) view.findViewById(com.lanrivex.see.R.id.name_search)).setText("وي سيما خاص    ( الكل )");

        (view.findViewById(com.lanrivex.see.R.id.remove_fs)).setOnClickListener(new ActionClickListener(this, 6));

        notFoundMessage = view.findViewById(com.lanrivex.see.R.id.error_text);
        progressBar = view.findViewById(com.lanrivex.see.R.id.progressBar_fs);
        loadingAnimation = view.findViewById(com.lanrivex.see.R.id.progressBar2_fs);
        recyclerView = view.findViewById(com.lanrivex.see.R.id.recyclerView_fs);

        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Get the width of the window (in pixels)
        int screenWidth = LogRequestDialogUtils.getDisplaySize(windowManager.getDefaultDisplay()).x;
        // 110 dp converted to pixels, truncated by the cast; this is the width each grid column
        // gets.
        int dpInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics());
        // Integer division drops the remainder: a 1080 px screen at density 3 gives 110 dp = 330
        // px, and 1080 / 330 = 3 columns.
        int columnCount = screenWidth / dpInPixels;

        gridLayoutManager = new GridLayoutManager(getActivity(),columnCount);

        MyApplication app = (MyApplication) getActivity().getApplication();
        PageData cfg = app.interstitialListener;
        // A config already kept on the application is used at once; otherwise it is fetched, and
        // the dispatcher with mode 16 receives the reply.
        if (cfg != null) {
            applyRemoteConfig(cfg);
        } else {
            fetchRemoteConfig();
        }

        recyclerView.addOnScrollListener(new InfiniteScrollListener(this,gridLayoutManager,26));

        return view;
    }


    public final void applyRemoteConfig(PageData cfg) {
        siteUrl = cfg.dramaworld;
        duration = cfg.pathcodeRo;
        countryName = cfg.genreRo;
        posterUrl = cfg.pathsearchRo;
        Log.d("dramaworld_domin", siteUrl);
        // Posting to the UI thread lets this be called from a network callback as well as from
        // onCreateView. When the fragment is detached, getActivity() is null and nothing is
        // posted, though the fields are already set.
        if (getActivity() != null) getActivity().runOnUiThread(new DispatchRunnable(this, 7));
    }

    private void fetchRemoteConfig() {
        ConfigFetcher fetcher = new ConfigFetcher(null);
        fetcher.connectWhenReady(new ResultDispatcher(this, 16));
    }


    /**
     * Static, and reads the fragment's fields directly, so siteUrl, posterUrl and duration must
     * already be set; a null one is joined as the text "null". Example: keyword "a b" and offset
     * 26 give siteUrl + posterUrl + "a%20b/26" + duration.
     */
    public static void loadItems(SearchDialogFragment fragment) {
        HttpClient httpClient = new HttpClient();
        HttpClient2 client2 = new HttpClient2(httpClient);
        // URL is site + path + keyword + "/" + offset + suffix
        HttpRequest requestBuilder = LogRequestDialogUtils.requestWithHeader(fragment.siteUrl + fragment.posterUrl + Uri.encode(fragment.keyword) + "/" + fragment.offset + fragment.duration,
                "User-Agent", "okhttp/4.12.0");
        androidx.appcompat.widget.BaseRequest req = new androidx.appcompat.widget.BaseRequest(requestBuilder);

        // A one-element array, so the counter, starting at 0, can be changed by the router that
        // receives it along with the client and the request.
        int[] retryNumber = {0};

        client2.execute(req).enqueue(new ResponseRouter(fragment, retryNumber, client2, req, 15));
    }

}
