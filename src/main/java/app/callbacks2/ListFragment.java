/*
 * Bottom sheet that lists search results from one server in a grid. onCreateView inflates the
 * sheet, wires the close control, finds the progress views and results recycler and sizes a
 * GridLayoutManager to the screen width. It then takes the site settings from the application's
 * stored PageData or, when there is none, from a fetch that reports to ResultDispatcher kind 5.
 * bindData keeps the domain, search path and card class and posts ViewUpdateTask kind 4 to update
 * the views.
 */
package app.callbacks2;

import android.content.Context;
import android.graphics.Point;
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.util.ArrayList;

import app.adapter.MediaListAdapter;
import app.ads.ResultDispatcher;
import app.click.ServerActionListener;
import app.core.PageData;
import app.scraper2.ViewUpdateTask;
import net.jalvovia.SourceFetcher;
import sheets.BaseBottomSheetFragment;

public class ListFragment extends BaseBottomSheetFragment {


    public TextView errorText;
    /**
     * Set from the "name" argument in onCreate, and stays null when the sheet is opened without
     * arguments.
     */
    public String dialogName;
    public String domainName;


    public String dataField1;


    public GridLayoutManager gridLayoutManager;

    public RecyclerView resultsRecycler;

    public final ArrayList resultItems = new ArrayList<>();


    public MediaListAdapter resultAdapter;

    public ProgressBar progressBar;

    public LottieAnimationView loadingAnimation;

    public String dataField6;

    public static final int unusedFlag = 0;
    public static final int defaultCode = 0;



    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search_dialog, container, false);


        TextView sourceText = view.findViewById(R.id.name_search);
        sourceText.setText("سيرفر : RM");

        LinearLayout closeBtn = view.findViewById(R.id.remove_fs);
        // The close control hands this sheet to ServerActionListener kind 8.
        closeBtn.setOnClickListener(new ServerActionListener(this,8));

        errorText = view.findViewById(R.id.error_text);
        progressBar = view.findViewById(R.id.progressBar_fs);
        loadingAnimation = view.findViewById(R.id.progressBar2_fs);
        resultsRecycler = view.findViewById(R.id.recyclerView_fs);

        // Span count is point.x divided by 110dp in pixels, using
        // integer division. Example: 1080 at density 3.0 gives 1080 / 330 = 3 columns, and a value
        // under 110dp gives 0.
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = LogRequestDialogUtils.getDisplaySize(display);
        int spanCount = point.x / ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics()));
        getActivity();
        gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);

        MyApplication application = (MyApplication) getActivity().getApplication();
        PageData pageData = application.interstitialListener;
        // The stored PageData is used directly when it is present, so the fetch runs only when the
        // application does not hold it yet.
        if (pageData != null) {
            bindData(pageData);
        } else {


            SourceFetcher sourceFetcher = new SourceFetcher(null);
            sourceFetcher.connectWhenReady(new ResultDispatcher(this,5));
        }


        return view;

    }

    /**
     * Keeps three of the PageData values: the domain, the search path and the card class. The UI
     * task is posted only while the sheet has an activity.
     */
    public final void bindData(PageData pageData) {
        domainName = pageData.animhq;
        dataField1 = pageData.pathsearchHb;
        dataField6 = pageData.flexItemHb;
        Log.d("animhq_domin",domainName);
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ViewUpdateTask(this,4));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dialogName = getArguments().getString("name");
        }
        // setStyle runs in onCreate, before the dialog is created, which DialogFragment needs for
        // BottomSheetDialogStyle to take effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle);
    }

    /** The HB settings fetched for this sheet (TaskRunner 6). */
    public final void applyPageData(PageData pageData) {
        bindData(pageData);
    }
}
