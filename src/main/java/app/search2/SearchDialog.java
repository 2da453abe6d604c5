/*
 * A bottom-sheet search dialog that takes a name from its arguments, resolves the site host and
 * search path, and fetches result pages for a grid. onCreateView first tries PageData already held
 * by the application. If there is none, a SourceFetcher is asked to deliver it to a
 * CallbackAdapter of kind 0, whose onData posts it back on the UI thread. applyDetails stores host
 * and path and posts CallbackRunnable kind 5. fetchPage builds the page URL from host, path,
 * encoded name and pageNumber and hands the response to a ResponseRouter.
 */
package app.search2;

import android.content.Context;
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

import app.adapters.ItemAdapter;

import app.core.PageData;

import app.episode.ActionClickListener;

import app.extractor3.CallbackRunnable;

import http.HttpClient;
import net.jalvovia.HttpClient2;
import http.HttpRequest;
import net.jalvovia.SourceFetcher;

import app.runnables.PagingScrollListener;

import app.scrape.ResponseRouter;

import sheets.BaseBottomSheetFragment;

import util.RegexUtils;

import java.util.ArrayList;

public class SearchDialog extends BaseBottomSheetFragment {
    /**
     * This value is used both as the setStyle mode and as the CallbackAdapter kind; as a kind, 0
     * selects the SearchDialog branch.
     */
    public static final int DEFAULT_MODE = 0;
    /**
     * The search term from the "name" argument; it stays null when the dialog has no arguments.
     */
    public String name;
    public final ArrayList items = new ArrayList();
    public final ArrayList cache = new ArrayList();
    public boolean loading = false;
    public int currentPage = 1;
    public int pageNumber = 1;
    /** The SV pages carry no page count, so the paging check never ends early. */
    public int totalPages = Integer.MAX_VALUE;
    public boolean hasMore = false;
    public final int timeout = 6000;
    public ItemAdapter adapter;
    public TextView errorText;
    public LottieAnimationView loadingAnimation;
    /**
     * Set only by applyDetails; fetchPage needs it before building a URL.
     */
    public String host;
    public GridLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public String path;
    public ProgressBar progressBar;

    /**
     * The host and path are always stored, but the follow-up CallbackRunnable is posted only while
     * the dialog has an activity. A detached dialog therefore records the details and triggers
     * nothing.
     */
    public final void applyDetails(PageData pageData) {
        String str = pageData.eisk;
        this.host = str;
        this.path = pageData.pathsearchSv;
        Log.d("eisk_domin", str);
        if (getActivity() != null) {
            getActivity().runOnUiThread(new CallbackRunnable(this, 5));
        }
    }

    /**
     * This is a static helper taking the dialog explicitly; getClass() serves only as a null
     * check, throwing NullPointerException for a null dialog.
     */
    public static void fetchPage(SearchDialog searchDialog) {
        searchDialog.getClass();
        // Unlike the search activity's client, this one keeps the client's default timeouts.
        HttpClient httpClient = new HttpClient();
        HttpClient2 httpClient2 = new HttpClient2(httpClient);
        // The URL is host + path + encoded name + "/page/", followed by the page number.
        HttpRequest request = android.support.v4.media.session.RequestTextViewUtils.newRequest(RegexUtils.appendIndex(new StringBuilder().append(searchDialog.host).append(searchDialog.path).append(android.net.Uri.encode(searchDialog.name)).append("/page/"), searchDialog.pageNumber, "/"));
        BaseRequest httpRequest = new BaseRequest(request);
        // A one-element counter shared with the router, starting at 0.
        int[] attempts = {0};
        // Responses go to ResponseRouter mode 23 together with the same client and request.
        httpClient2.newCall(httpRequest).enqueue(new ResponseRouter(searchDialog, attempts, httpClient2, httpRequest, 23));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, name is left unset.
        if (getArguments() != null) {
            this.name = getArguments().getString("name");
        }
        // The style is set in onCreate so it applies when the dialog is built.
        setStyle(DEFAULT_MODE, R.style.BottomSheetDialogStyle);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View viewInflate = layoutInflater.inflate(R.layout.fragment_search_dialog, viewGroup, false);
        ((TextView) viewInflate.findViewById(R.id.name_search)).setText("وي سيما تورك    ( تركى)");
        ((LinearLayout) viewInflate.findViewById(R.id.remove_fs)).setOnClickListener(new ActionClickListener(this, 22));
        this.errorText = (TextView) viewInflate.findViewById(R.id.error_text);
        this.progressBar = (ProgressBar) viewInflate.findViewById(R.id.progressBar_fs);
        this.loadingAnimation = (LottieAnimationView) viewInflate.findViewById(R.id.progressBar2_fs);
        this.recyclerView = (RecyclerView) viewInflate.findViewById(R.id.recyclerView_fs);
        // The column count is the screen width in pixels divided by 110dp in pixels. For example,
        // 1080 px at density 3 (330 px per column) gives 3 columns by integer division. A screen
        // narrower than 110dp would yield 0, which GridLayoutManager rejects.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), com.google.android.material.datepicker.LogRequestDialogUtils.getDisplaySize(((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()).x / ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics())));
        this.layoutManager = gridLayoutManager;
        // PageData already held by the application is applied at once. Otherwise it is fetched and
        // arrives later through CallbackAdapter.onData.
        PageData pageData = ((MyApplication) getActivity().getApplication()).interstitialListener;
        if (pageData != null) {
            applyDetails(pageData);
        } else {
            new SourceFetcher(null).connectWhenReady(new CallbackAdapter(this, DEFAULT_MODE));
        }
        // The paging listener receives the dialog and the stored layout manager, with mode 4.
        this.recyclerView.addOnScrollListener(new PagingScrollListener(this, this.layoutManager, 4));
        return viewInflate;
    }
}
