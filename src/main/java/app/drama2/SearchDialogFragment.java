/*
 * Shows a bottom-sheet grid of results for the section name passed in the "name" argument.
 * onCreateView sizes the grid to the screen width. It then takes endpoint settings from the
 * PageData cached on the application, or asks a SourceFetcher for them through a DelayedTask.
 * applySettings stores the settings and posts a UI task. fetchPage builds a paged request URL from
 * those settings and the current page and hands the call to a ServerTaskHandler, while an
 * InfiniteScrollListener watches scrolling.
 */
package app.drama2;

import android.content.Context;
import android.graphics.Point;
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
import app.callback3.UiTaskRunnable;
import app.callbacks.InfiniteScrollListener;
import app.core.PageData;
import app.dialog.ClickDispatcher;
import app.media.sources.DelayedTask;
import app.media.sources.ServerTaskHandler;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.RequestBuilder;
import net.jalvovia.SourceFetcher;

import java.util.ArrayList;

import tgio.rncryptor.RNCryptorNative;

public class SearchDialogFragment extends BottomSheetDialogFragment {

    public static final int DEFAULT_STATE = 0;

    public final ArrayList items = new ArrayList();
    public final ArrayList pageItems = new ArrayList();
    public final int timeoutMillis = 6000;
    public final RNCryptorNative cryptor = new RNCryptorNative();
    public String sectionName, domain, clientSecret, clientId, pathSection, urlPrefix, urlInfix, urlSuffix, urlTail;
    public ProgressBar progressBar;
    public LottieAnimationView loadingAnimation;
    public TextView errorText;
    public RecyclerView recyclerView;
    public MediaListAdapter contentAdapter;
    public GridLayoutManager gridLayoutManager;
    /**
     * One-based page number; fetchPage turns it into an offset of (page - 1) * 21, so page 1 gives
     * 0 and page 3 gives 42.
     */
    public int page = 1;
    public boolean loading = false;
    public boolean hasMore = false;
    public int retryCount = 1;

    public SearchDialogFragment() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, sectionName stays null and is used that way when the URL is built.
        if (getArguments() != null) {
            sectionName = getArguments().getString("name");
        }
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle); // custom style

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_dialog, container, false);
        // nameSectionTextView
        TextView nameSectionTextView = view.findViewById(R.id.name_search);
        nameSectionTextView.setText("وي سيما جو (اسيوي) ");
        //close dialog
        LinearLayout closeButton = view.findViewById(R.id.remove_fs);
        closeButton.setOnClickListener(new ClickDispatcher(this, 22));
        errorText = view.findViewById(R.id.error_text);
        progressBar = view.findViewById(R.id.progressBar_fs);
        loadingAnimation = view.findViewById(R.id.progressBar2_fs);
        recyclerView = view.findViewById(R.id.recyclerView_fs);
        int columnWidthDp = 110;
        Point screenSize = com.google.android.material.datepicker.LogRequestDialogUtils.getDisplaySize(((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        // Integer division of the screen width in pixels by 110 dp in pixels: a 1080 px screen at
        // density 3 gives 1080 / 330 = 3 columns.
        int calculateNoOfColumns = screenSize.x / ((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, columnWidthDp, getResources()
                        .getDisplayMetrics()));
        gridLayoutManager = new GridLayoutManager(getActivity(), calculateNoOfColumns); // span count based on screen width
        // PageData cached in the application's interstitialListener field; when it is null,
        // connectWhenReady receives a DelayedTask of kind 22 holding this fragment.
        PageData pageData = ((MyApplication) getActivity().getApplication()).interstitialListener;
        if (pageData != null) { // cache
            applySettings(pageData);
        } else {
            new SourceFetcher(null).connectWhenReady(new DelayedTask(this, 22));
        }
        // The listener receives the grid manager created above, with kind 4.
        recyclerView.addOnScrollListener(
                new InfiniteScrollListener(this, gridLayoutManager, 4));
        return view;
    }

    public final void applySettings(PageData pageData) {
        // HomeFragment.applyConfig reads the same PageData fields; urlPrefix to urlTail are the
        // pieces fetchPage joins around the offset and the name.
        domain = pageData.dramaslayer;
        urlPrefix = pageData.pathsearch1Ds;
        urlInfix = pageData.pathsearch2Ds;
        urlSuffix = pageData.pathsearch3Ds;
        urlTail = pageData.pathsearch4Ds;
        pathSection = pageData.passwordDs;
        clientSecret = pageData.clientsecret;
        clientId = pageData.clientid;
        Log.d("dramaslayer_domin", domain);
        // The UI task of kind 15 is skipped when the fragment has no activity.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new UiTaskRunnable(this, 15));
        }
    }

    public static void fetchPage(SearchDialogFragment fragment) {
        HttpClient httpClient = new HttpClient();
        HttpClient2 httpClient2 = new HttpClient2(httpClient);
        RequestBuilder requestBuilder = new RequestBuilder();
        // Offset of the first item on this page, with 21 items per page.
        int currentPageNumber = (fragment.page - 1) * 21;
        // Order: domain, urlPrefix, offset, urlInfix, encoded section name, urlSuffix, offset
        // again, urlTail; Uri.encode keeps spaces and symbols in the name from breaking the URL.
        String page_url = fragment.domain + fragment.urlPrefix + currentPageNumber + fragment.urlInfix + android.net.Uri.encode(fragment.sectionName) + fragment.urlSuffix + currentPageNumber + fragment.urlTail;
        System.out.println("page_url : " + page_url);
        requestBuilder.setUrl(page_url);
        // Three Accept values are added in turn; how repeats combine depends on RequestBuilder.
        requestBuilder.addHeader("Accept", "application/json");
        requestBuilder.addHeader("Accept", "application/*+json");
        requestBuilder.addHeader("Accept", "application/vnd.drama-app-api.v1+json");
        requestBuilder.addHeader("Client-Secret", fragment.clientSecret);
        // The helper adds the Client-Id header and also returns the built request.
        BaseRequest httpRequest = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(requestBuilder, "Client-Id",
                fragment.clientId, requestBuilder);
        // A one-element array, so the handler can change the count and every holder of the same
        // array sees the change.
        int[] callCount = {0};
        ServerTaskHandler taskListener =
                new ServerTaskHandler(fragment, callCount, httpClient2, httpRequest, 19);
        // The handler holds the client and the request along with the counter, and serves as the
        // callback for this call.
        httpClient2.newCall(httpRequest).enqueue(taskListener);
    }
}
