/*
 * Shows a bottom sheet of search results for the name passed in the fragment arguments. onCreate
 * reads that name; onCreateView binds the views, sizes a grid from the screen width, and gets the
 * site domain either from the PageData the application holds or through a SourceFetcher.
 * applyPageData stores the domain and posts a UiTaskRunnable to the UI thread. search builds the
 * query URL from the domain and name and enqueues it on an HTTP client, with a ScrapeTask as the
 * callback that receives the response.
 */
package app.callback3;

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

import app.adapter.MediaListAdapter;
import app.core.PageData;
import app.dialog.ClickDispatcher;
import app.scrape4.ScrapeTask;
import app.scraper.SourceCallback;
import app.sheet.BaseBottomSheetFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.util.ArrayList;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;
import net.jalvovia.SourceFetcher;

    public class SearchDialogFragment extends BaseBottomSheetFragment {


        public static final int DEFAULT_FLAG = 0;

        public final ArrayList<Object> results = new ArrayList<>();

        public final String searchPath = "/find/?word=";

        public MediaListAdapter resultsAdapter;
        public TextView errorText;
        public ProgressBar progressBar;
        public LottieAnimationView loadingAnimation;
        public RecyclerView resultsList;
        public String searchName;
        public GridLayoutManager gridLayoutManager;

        /**
         * Null until applyPageData runs, and search needs it set: appending a null String to a
         * StringBuilder adds the text "null" to the URL.
         */
        public String domain;

        /**
         * Returns as soon as the call is enqueued, and the ScrapeTask, built with this fragment,
         * the client, the request, the type and code 12, handles the result. Example: name "a b"
         * and type "movie" encode to a URL ending in /find/?word=a%20b&type=movie.
         */
        public final void search(String type) {

            HttpClient httpClient = new HttpClient();
            HttpClient2 client = new HttpClient2(httpClient);
            // The request is built from domain, the "/find/?word=" path, the encoded search name, "&type="
            // and the type, in that order.
            HttpRequest request = android.support.v4.media.session.RequestTextViewUtils.newRequest(android.support.v4.media.session.RequestTextViewUtils.concat(new StringBuilder()
                    .append(domain).append(searchPath), android.net.Uri.encode(searchName), "&type=", type));
            BaseRequest requestWrapper = new BaseRequest(request);
            // A one-element int array, starting at 0, handed to the ScrapeTask; because it is an
            // array, the task can change the value it holds in place.
            int[] iArr = new int[1];

            final ScrapeTask scrapeTask = new ScrapeTask(this,iArr,client,requestWrapper,type,12);
            client.newCall(requestWrapper).enqueue(scrapeTask);
        }

        /**
         * Unlike HomeFragment.applyPageData, this keeps only the domain. The UI step is posted
         * with code 2 and is skipped if the fragment is detached.
         */
        public final void applyPageData(final PageData pageData) {

            this.domain = pageData.coolcima;
            Log.d("coolcima_domin", this.domain);
            if (getActivity() != null) {
                getActivity().runOnUiThread(new UiTaskRunnable(this, 2));
            }
        }


        /**
         * Without arguments searchName stays null. The sheet style is set here so that it is in
         * place before the dialog is created.
         */
        @Override
        public final void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            if (getArguments() != null) {
                this.searchName = getArguments().getString("name");
            }
            setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle);
        }

        /**
         * The list title is fixed text, and clicks on the remove_fs row go to ClickDispatcher with
         * code 19.
         */
        @Override
        public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
            View inflate = layoutInflater.inflate(R.layout.fragment_search_dialog, viewGroup, false);
            ((TextView) inflate.findViewById(R.id.name_search)).setText("وي سيما الرئيسي ( الكل )");
            ((LinearLayout) inflate.findViewById(R.id.remove_fs)).setOnClickListener(new ClickDispatcher(this, 19));
            this.errorText = (TextView) inflate.findViewById(R.id.error_text);
            this.progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar_fs);
            this.loadingAnimation = (LottieAnimationView) inflate.findViewById(R.id.progressBar2_fs);
            this.resultsList = (RecyclerView) inflate.findViewById(R.id.recyclerView_fs);
            // Columns are the display width in pixels divided by 110 dp in pixels, truncated.
            // Example: 1080 px wide at density 3 gives 1080 / 330 = 3 columns.
            this.gridLayoutManager = new GridLayoutManager(getActivity(), com.google.android.material.datepicker.LogRequestDialogUtils.getDisplaySize(((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()).x / ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics())));
            // A PageData the application already holds is applied at once; otherwise
            // SourceFetcher.connectWhenReady is given a SourceCallback with code 11 to obtain one.
            MyApplication application = (MyApplication) getActivity().getApplication();
            PageData pageData = application.interstitialListener;
            if (pageData != null) {
                applyPageData(pageData);
            } else {
                new SourceFetcher(null).connectWhenReady(new SourceCallback(this, 11));
            }
            return inflate;
        }


    }
