/*
 * Bottom-sheet dialog that searches for the name given in its arguments and shows paged results in
 * a grid sized to the screen width. onCreateView binds the URL parts from the application's cached
 * PageData, or starts a SourceFetcher when none is cached. bindSettings then posts ScreenLoadTask
 * 12, which leads to refresh and fetchPage. fetchPage builds the URL from the bound fields and
 * pageNumber, and hands the response to TaskHandler with code 27. An InfiniteScrollListener with
 * code 8 watches the grid's scrolling.
 */
package app.click;

import android.content.Context;
import android.os.Bundle;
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

import androidx.appcompat.widget.BaseRequest;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import app.adapter.MediaListAdapter;
import app.callbacks.InfiniteScrollListener;
import app.core.PageData;
import app.extractor.TaskHandler;
import app.home4.ScreenLoadTask;
import app.media.sources.DelayedTask;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpClientBuilder;
import net.jalvovia.HttpRequest;
import net.jalvovia.SourceFetcher;

import bottomsheet.BaseBottomSheetFragment;

import java.util.ArrayList;

public class SearchDialogFragment extends BaseBottomSheetFragment {
    public static final int INITIAL_STATE = 0;
    public String extraPath;
    public MediaListAdapter adapter;
    public String baseUrl;
    public String detailSuffix;
    public TextView errorText;
    public GridLayoutManager gridLayoutManager;
    public boolean isLoading = false;
    public LottieAnimationView loadingAnimation;
    public boolean loaded;
    public String name;
    /**
     * The one-based page index appended to the search URL; refresh sets it back to 1.
     */
    public int pageNumber;
    public ProgressBar progressBar;
    public RecyclerView resultsList;
    public String searchPath;
    public String searchQuery;
    public String toSearchQuery;
    public final int timeout;
    public int currentSection = 1;
    public final ArrayList searchItems = new ArrayList<>();
    public final ArrayList pageItems = new ArrayList<>();
    /** The paging loader and the loaded flag under the names app.home4.ScreenLoadTask 13 uses. */
    public ProgressBar loadingBar;
    public boolean isLoaded;

    public SearchDialogFragment() {
        this.timeout = 6000;
        loaded = false;
        pageNumber = 1;
    }

    public static void fetchPage(SearchDialogFragment fragment) {
        // getClass() on a null fragment throws NullPointerException here, before any request is
        // built.
        fragment.getClass();
        // A new client is built for every page request, together with a fresh counter of {0}, so
        // whatever TaskHandler counts starts at zero for each page.
        HttpClientBuilder builder = new HttpClientBuilder();
        HttpClient client = new HttpClient(builder);
        // The URL is joined in this order: baseUrl, searchQuery, the encoded name, "&page=", then the page
        // number.
        HttpRequest http = android.support.v4.media.session.RequestTextViewUtils.newRequest(fragment.baseUrl + fragment.searchQuery + android.net.Uri.encode(fragment.name) + "&page=" + fragment.pageNumber);

        // Example with baseUrl B, searchQuery Q, name "a b" and page 2: Uri.encode turns the space
        // into %20, giving BQa%20b&page=2.
        BaseRequest request = new BaseRequest(http);
        int[] counter = {0};
        client.newCall(request).enqueue(new TaskHandler(fragment, counter, client, request, 27));
    }

    /** The config is bound: the first page of the query is requested (ScreenLoadTask 12). */
    public static void refresh(SearchDialogFragment fragment) {
        // fetchPage reads pageNumber straight into the URL, so the reset must come first.
        fragment.pageNumber = 1;
        fetchPage(fragment);
    }

    /**
     * This must run before any fetchPage, because the URL is built from the baseUrl and
     * searchQuery set here; the other four fields are only stored.
     */
    public final void bindSettings(PageData s) {
        String out = s.aflaam;
        baseUrl = out;
        searchQuery = s.pathsearchFo;
        searchPath = s.sizeImgFo;
        detailSuffix = s.dataFo;
        toSearchQuery = s.dataImgFo;
        extraPath = s.dataTitleFo;
        Log.d("aflaam_domin", out);

        // The first page is requested by posting to the UI thread rather than directly here. With
        // no activity attached, no request is made.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ScreenLoadTask(this, 12));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, name stays null and is still passed into the URL by fetchPage.
        if (getArguments() != null) {
            this.name = getArguments().getString("name");
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_search_dialog, viewGroup, false);
        TextView textView = (TextView) inflate.findViewById(R.id.name_search);
        textView.setText("\u0648\u064a \u0633\u064a\u0645\u0627 \u0648\u0627\u062a\u0634     (\u0623\u062c\u0646\u0628\u0649)");
        ((LinearLayout) inflate.findViewById(R.id.remove_fs)).setOnClickListener(new ServerActionListener(this, INITIAL_STATE));
        this.errorText = (TextView) inflate.findViewById(R.id.error_text);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar_fs);
        // Both fields refer to the same ProgressBar, so a change through either name affects the
        // one view.
        this.loadingBar = this.progressBar;
        this.loadingAnimation = (LottieAnimationView) inflate.findViewById(R.id.progressBar2_fs);
        this.resultsList = (RecyclerView) inflate.findViewById(R.id.recyclerView_fs);
        Display defaultDisplay = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // one grid column per 110dp of screen width
        int i10 = com.google.android.material.datepicker.LogRequestDialogUtils.getDisplaySize(defaultDisplay).x / ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics()));
        getActivity();
        this.gridLayoutManager = new GridLayoutManager(getActivity(), i10);
        // When PageData is already cached on the application, the URL parts are bound
        // synchronously. Otherwise a SourceFetcher is started with a DelayedTask carrying code 28
        // for this fragment.
        PageData s = ((MyApplication) getActivity().getApplication()).interstitialListener;
        if (s != null) {
            bindSettings(s);
        } else {
            SourceFetcher fetcher = new SourceFetcher(null);
            fetcher.fetch(new DelayedTask(this, 28));
        }
        // The listener receives the same GridLayoutManager instance created above, and a new one
        // is added on every onCreateView.
        this.resultsList.addOnScrollListener(new InfiniteScrollListener(this, this.gridLayoutManager, 8));
        return inflate;
    }
}
