/*
 * Bottom-sheet search dialog that takes a name from its arguments, resolves a server domain and
 * search path, and loads results page by page into a grid. The config comes from the application
 * object when cached there, and otherwise from a ServerConfigLoader answered through
 * ResultDispatcher. applyServerConfig stores the config and posts the next step to the UI thread.
 * fetchPage sends one HTTP request for the current pageNumber, and SearchLoadRunnable then updates
 * pageNumber, reachedEnd and loading on this fragment.
 */
package app.ui;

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

import app.adapter.MediaListAdapter;
import app.ads.ResultDispatcher;
import app.callbacks.InfiniteScrollListener;
import app.core.PageData;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.episode.ActionClickListener;
import app.http.HttpClient;
import app.http.HttpClientBuilder;
import app.http.RequestBuilder;
import app.http.ServerConfigLoader;
import app.listener.ActionRunnable;
import app.scraper2.ResponseHandler;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.util.ArrayList;

public class SearchDialogFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_FLAG = 0;
    public String searchName;
    public TextView errorText;
    public ProgressBar progressBar;
    public RecyclerView resultsList;
    public MediaListAdapter resultsAdapter;
    public GridLayoutManager gridLayout;
    public LottieAnimationView progressAnimation;
    public String domain;
    public final ArrayList resultItems = new ArrayList<>();
    public final ArrayList favoriteItems = new ArrayList<>();
    public String apiPath;
    /**
     * page and pageNumber are separate counters: SearchLoadRunnable advances pageNumber after each
     * loaded page and compares page with pageLimit to set reachedEnd.
     */
    public int page = 1;
    public boolean reachedEnd = false;
    public final int pageLimit = 6000;
    public boolean loading = false;
    public int pageNumber = 1;

    /**
     * Builds the URL by concatenation: domain + apiPath + URL-encoded searchName + "&page=" +
     * pageNumber. For example, apiPath "search?q=", name "abc" and pageNumber 2 end in
     * "search?q=abc&page=2".
     */
    public static void fetchPage(SearchDialogFragment searchDialogFragment) {
        HttpClientBuilder clientBuilder = new HttpClientBuilder();
        HttpClient client = new HttpClient(clientBuilder);
        RequestBuilder requestBuilder = android.support.v4.media.session.RequestTextViewUtils.newRequest(searchDialogFragment.domain + searchDialogFragment.apiPath + Uri.encode(searchDialogFragment.searchName) + "&page=" + searchDialogFragment.pageNumber);
        BaseRequest request = new BaseRequest(requestBuilder);
        // A one-element array is an int that the ResponseHandler can change in place; it starts at
        // zero.
        int[] iArr = {0};
        // enqueue returns at once; ResponseHandler receives this fragment, the counter, the client
        // and the request, and handles the response later.
        client.newCall(request).enqueue(new ResponseHandler(searchDialogFragment, iArr, client, request, 16));
    }

    public final void applyServerConfig(PageData pageData) {
        this.domain = pageData.appsanime;
        this.apiPath = pageData.pathsearchPo;
        Log.d("appsanime_domin", this.domain);
        // Posting keeps the follow-up step on the UI thread whichever thread calls this method; a
        // detached fragment skips it.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ActionRunnable(this, 19));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // searchName is read once here from the name argument; without arguments it stays null.
        if (getArguments() != null) {
            this.searchName = getArguments().getString("name");
        }
        setStyle(DEFAULT_FLAG, R.style.BottomSheetDialogStyle);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_search_dialog, viewGroup, false);
        ((TextView) inflate.findViewById(R.id.name_search)).setText("سيرفر : PO");
        ((LinearLayout) inflate.findViewById(R.id.remove_fs)).setOnClickListener(new ActionClickListener(this, 3));
        this.errorText = (TextView) inflate.findViewById(R.id.error_text);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar_fs);
        this.progressAnimation = (LottieAnimationView) inflate.findViewById(R.id.progressBar2_fs);
        this.resultsList = (RecyclerView) inflate.findViewById(R.id.recyclerView_fs);
        // grid columns: screen width divided by 110dp
        int i = com.google.android.material.datepicker.LogRequestDialogUtils.getDisplaySize(((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()).x
                / (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        getActivity();
        // Worked example for the column count: a 1080-pixel-wide screen at density 3 makes 110dp
        // equal 330 px, and 1080 / 330 gives 3 columns by integer division.
        this.gridLayout = new GridLayoutManager(getActivity(), i);
        // Config already cached on the application is applied right away; otherwise a loader is
        // started and answered through ResultDispatcher in mode 23.
        PageData pageData = ((MyApplication) getActivity().getApplication()).interstitialListener;
        if (pageData != null) {
            applyServerConfig(pageData);
        } else {
            new ServerConfigLoader(null).connectWhenReady(new ResultDispatcher(this, 23));
        }
        // The scroll listener shares the same grid layout manager that SearchLoadRunnable later
        // sets on the results list.
        this.resultsList.addOnScrollListener(new InfiniteScrollListener(this, this.gridLayout, 23));
        return inflate;
    }
}
