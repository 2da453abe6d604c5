/*
 * Bottom sheet that shows search results for the name passed in its arguments. onCreateView binds
 * the views and sizes a grid to the screen width. It then uses the PageData cached on the
 * MyApplication instance, or fetches it through SourceFetcher with a SourceCallback for this
 * fragment. applyDetails copies five PageData strings and posts a ViewUpdateTask to the UI thread.
 * PopulateListTask and HideProgressTask also write the loaders, error text, adapter and grid of
 * this fragment.
 */
package app.search;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.util.ArrayList;

import app.adapter.MediaListAdapter;
import app.click.ServerActionListener;
import app.core.PageData;
import app.scraper.SourceCallback;
import app.scraper2.ViewUpdateTask;
import app.sheet.BaseBottomSheetFragment;
import net.jalvovia.SourceFetcher;

public class SearchDialogFragment extends BaseBottomSheetFragment {
    public static final int defaultCode;
    /**
     * searchName comes from the "name" argument; title and info1 to info4 are set only by
     * applyDetails.
     */
    public String title, searchName, info1, info2, info3, info4;
    public RecyclerView searchRecycler;
    public MediaListAdapter searchAdapter;
    public ProgressBar progressBar;
    public LottieAnimationView loadingAnimation;
    public TextView errorText;
    public GridLayoutManager gridLayoutManager;
    /**
     * PopulateListTask reads this list to choose between showing the grid and the empty message;
     * this class never fills it.
     */
    public final ArrayList resultList = new ArrayList();

    static { defaultCode = 0; }

    /**
     * searchName stays null when there are no arguments. setStyle has to run before the dialog is
     * created, which is why it sits in onCreate.
     */
    @Override public final void onCreate(@Nullable Bundle bundle) { super.onCreate(bundle); if (getArguments() != null) { this.searchName = getArguments().getString("name"); } setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle); }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_dialog, container, false);
        ((TextView) view.findViewById(R.id.name_search)).setText("وي سيما كينج (انمي)");
        ((LinearLayout) view.findViewById(R.id.remove_fs)).setOnClickListener(new ServerActionListener(this, 12));
        errorText = (TextView) view.findViewById(R.id.error_text);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar_fs);
        loadingAnimation = (LottieAnimationView) view.findViewById(R.id.progressBar2_fs);
        searchRecycler = (RecyclerView) view.findViewById(R.id.recyclerView_fs);
        // One grid column per 110dp of screen width
        int spanCount = LogRequestDialogUtils.getDisplaySize(((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()).x / ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics()));
        // Integer division drops the remainder. For example, a 1080 px wide display at density 3
        // makes 110 dp equal 330 px, and 1080 / 330 gives 3 columns.
        this.gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        // This cache is separate from the AppState that HomeFragment reads. When it is null, the
        // fetcher is handed this fragment through SourceCallback mode 29.
        PageData pageData = ((MyApplication) getActivity().getApplication()).interstitialListener;
        if (pageData != null) {
            applyDetails(pageData);
        } else {
            new SourceFetcher(null).connectWhenReady(new SourceCallback(this, 29));
        }
        return view;
    }

    /**
     * Only title and info1 to info4 are replaced, then ViewUpdateTask mode 17 is posted; the
     * update is skipped when the fragment has no activity.
     */
    @SuppressLint("LongLogTag") public final void applyDetails(PageData pageData) { this.title = pageData.animewitcher; this.info3 = pageData.appkeyJo; this.info4 = pageData.appidJo; this.info1 = pageData.pathsearchJo; this.info2 = pageData.bodysearchJo; Log.d("animewitcher_domin", this.title); if (getActivity() != null) { getActivity().runOnUiThread(new ViewUpdateTask(this, 17)); } }
}
