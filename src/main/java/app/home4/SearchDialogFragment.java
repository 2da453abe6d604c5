/*
 * A bottom-sheet dialog that builds search page URLs from a title and shows results in a grid.
 * onCreateView sizes the grid from the screen width. It then gets the site's base URL and search
 * path from the PageData cached on the application, or fetches them with SourceFetcher, and
 * bindData stores them before posting ScreenLoadTask. fetchPage builds a page URL from these
 * fields and hands the response to ServerTaskHandler.
 */
package app.home4;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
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
import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrivex.see.Server_MO.MyApplication;

import app.adapter.MediaListAdapter;
import app.callbacks.InfiniteScrollListener;
import app.core.PageData;
import app.media.sources.ServerTaskHandler;
import app.scraper.SourceCallback;
import app.sheet.BaseBottomSheetFragment;

import android.support.v4.media.session.RequestTextViewUtils;

import java.util.ArrayList;

import app.http.HttpClient;
import net.jalvovia.HttpClient2;
import app.http.RequestBuilder;
import net.jalvovia.SourceFetcher;

public class SearchDialogFragment extends BaseBottomSheetFragment {
    public LottieAnimationView loadingAnimation;
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;
    public int currentPage = 1;


    public final ArrayList items = new ArrayList<>();
    public final ArrayList results = new ArrayList<>();
    public boolean loading = false;

    public final int columnWidth = 600;

    public TextView errorText;
    public ProgressBar progressBar;
    public MediaListAdapter adapter;
    public String title;

    public boolean hasMore = false;
    /**
     * The page index that fetchPage places in the URL; it starts at 1.
     */
    public int pageNumber=1;
    public String query;
    public String baseUrl;
    public static final int DEFAULT_VALUE =    0;


    /**
     * Builds the URL by plain concatenation with no separators: base + "/page/" + pageNumber +
     * query + encoded title. For example, pageNumber 2, query "?s=" and title "abc" give
     * "base/page/2?s=abc". So query must carry its own delimiter, and a null title is appended as
     * the text "null".
     */
    public static void fetchPage(SearchDialogFragment songsDialog) {

        HttpClient mp = new HttpClient();
        // Each call creates a new client pair rather than reusing one.
        HttpClient2 hm = new HttpClient2(mp);
        String url = songsDialog.baseUrl+"/page/"+songsDialog.pageNumber+songsDialog.query+android.net.Uri.encode(songsDialog.title);
        RequestBuilder request = RequestTextViewUtils.newRequest(url);
        BaseRequest requestWrapper = new BaseRequest(request);

        // shared with the callback, which counts its retries here
        int[] retryCount = {0};

        // The handler receives the shared retry counter, the client and the request, so it can
        // resend the same request.
        hm.newCall(requestWrapper).enqueue(new ServerTaskHandler(songsDialog,retryCount,hm,requestWrapper,22));
    }


    /**
     * fetchPage reads baseUrl and query, so it depends on this method having run first; until then
     * both are null and appear as "null" in the URL.
     */
    public final void bindData(PageData pageData) {
        baseUrl = pageData.ifushaar;
        query = pageData.pathsearchFh;
        Log.d("ifushaar_domin",baseUrl);
        if (getActivity() != null){
            // Posted to the UI thread so the follow-up step runs there whichever thread called
            // bindData; skipped when the fragment has no activity.
            getActivity().runOnUiThread(new ScreenLoadTask(this, 3));
        }

    }




    @Override
    public final void onCreate(Bundle ax) {
        super.onCreate(ax);
        if (getArguments() != null) {
            // title comes from the "name" argument and becomes the search term in fetchPage; with
            // no arguments it stays null.
            title = getArguments().getString("name");
        }

     // setStyle has to be called before the dialog is created, which is why it runs in onCreate.
     setStyle(STYLE_NORMAL, com.lanrivex.see.R.style.BottomSheetDialogStyle);
    }


    @Nullable



    @Override
    public final View onCreateView(@NonNull LayoutInflater xx, @Nullable ViewGroup zx, @Nullable Bundle yx) {

        View view = xx.inflate(com.lanrivex.see.R.layout.fragment_search_dialog, zx, false);
        ((TextView)view.findViewById(com.lanrivex.see.R.id.name_search)).setText("وي سيما ماكس   (اجنبى) ");

        ((LinearLayout)view.findViewById(com.lanrivex.see.R.id.remove_fs)).setOnClickListener(fh-> {
            dismiss();
        });

        errorText = view.findViewById(com.lanrivex.see.R.id.error_text);

        progressBar = view.findViewById(com.lanrivex.see.R.id.progressBar_fs);
        loadingAnimation = view.findViewById(com.lanrivex.see.R.id.progressBar2_fs);
        recyclerView = view.findViewById(com.lanrivex.see.R.id.recyclerView_fs);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Worked example for the column count: at density 2.75, 110dp is 302.5px, cast to 302; a
        // screen 1080px wide then gives 1080 / 302 = 3 columns by integer division.
        float fpixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, dm);
        int pixels = (int) fpixels;

        // one column per 110dp of screen width
        int width = com.google.android.material.datepicker.LogRequestDialogUtils.getDisplaySize(((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()).x / pixels;
        int mNoOfColumns = width;
        getActivity();
        gridLayoutManager = new GridLayoutManager(getActivity(), mNoOfColumns);



        MyApplication k = (MyApplication) getActivity().getApplication();
        PageData pageData  = k.interstitialListener;
        // A PageData cached on the application is used directly; otherwise SourceFetcher loads it
        // and SourceCallback, built with code 18, receives it.
        if (pageData != null) {
            bindData(pageData);
        } else {
            new SourceFetcher(null).fetch(new SourceCallback( this,18));
        }


        RecyclerView recyclerView = this.recyclerView;
        // The listener is given this fragment and the same GridLayoutManager built above.
        recyclerView.addOnScrollListener(new InfiniteScrollListener(this, this.gridLayoutManager, 5));




        return view;
    }



}
