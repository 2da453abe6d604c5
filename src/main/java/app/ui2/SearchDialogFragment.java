/*
 * A bottom sheet that shows search results in a grid. onCreateView binds the title, close control,
 * error text, progress indicators and result list, and sets the column count from the display
 * width. It then applies server settings, either from PageData cached on the application or, when
 * none is cached, through a ServerConfigFetcher handed a DelayedTask that wraps this fragment.
 * applyServerConfig stores those settings and posts UiTaskRunnable mode 18 to the main thread.
 * ListUpdateRunnable and HidePreviewRunnable later read progressAnimation, searchResults,
 * gridLayout and resultsList from this fragment.
 */
package app.ui2;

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

import app.actions.UiTaskRunnable;
import app.adapter.MediaListAdapter;
import app.base.BaseBottomSheetFragment;
import app.core.PageData;
import app.dialog.ClickDispatcher;
import app.media.sources.DelayedTask;
import net.jalvovia.ServerConfigFetcher;

import java.util.ArrayList;

public class SearchDialogFragment extends BaseBottomSheetFragment {

    public TextView errorText;
    public static final int DEFAULT_STYLE = STYLE_NORMAL;

    public String title;

    public LottieAnimationView progressAnimation;
    public ProgressBar progressBar;

    public MediaListAdapter resultsAdapter;

    public GridLayoutManager gridLayout;

    public RecyclerView resultsList;

    /**
     * Not filled in this class. ListUpdateRunnable mode 0 reads it and shows the error text when
     * it is empty.
     */
    public final ArrayList searchResults = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString("name");
        }
        // setStyle must be called before the dialog is created, which is why it sits in onCreate
        // and not in onCreateView.
        setStyle(DEFAULT_STYLE, R.style.BottomSheetDialogStyle);
    }

    /**
     * Set only by applyServerConfig, so each one is null until that method has run.
     */
    public String baseUrl;
    public String userName;
    public String deviceKey;
    public String apiToken;

    /**
     * The fields are assigned before the UI task is posted, and nothing is posted while the
     * fragment is detached.
     */
    public final void applyServerConfig(PageData pageData) {

        baseUrl = pageData.moviewitcher;
        userName = pageData.appkeyBo;
        deviceKey = pageData.appidBo;
        apiToken = pageData.pathsearchBo;


        Log.d("witcher_domin", baseUrl);

        if (getActivity() != null) {
            getActivity().runOnUiThread(new UiTaskRunnable(this, 18));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search_dialog, container, false);

        // maine_title
        TextView Name_title = view.findViewById(R.id.name_search);
        Name_title.setText("سيرفر : BO");

        // remove_search
        LinearLayout search_remove = (LinearLayout) view.findViewById(R.id.remove_fs);
        search_remove.setOnClickListener(new ClickDispatcher(this, 14));


        errorText = view.findViewById(R.id.error_text);
        progressBar = view.findViewById(R.id.progressBar_fs);
        progressAnimation = view.findViewById(R.id.progressBar2_fs);
        resultsList = view.findViewById(R.id.recyclerView_fs);

        // GridLayout
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();

        Point deviceDisplay = LogRequestDialogUtils.getDisplaySize(display);

        // Each column gets at least 110dp. For example, a display 1080 px wide at density 3 gives
        // widthDivider 330 px, and the integer division 1080 / 330 gives 3 columns. A display
        // narrower than 110dp gives 0, which GridLayoutManager rejects.
        int widthDivider = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics());

        int widthDisplay = deviceDisplay.x;

        int nColumns = widthDisplay / widthDivider;

        gridLayout = new GridLayoutManager(getActivity(), nColumns);

        MyApplication app = (MyApplication) getActivity().getApplication();

        PageData pageData = app.interstitialListener;

        // Cached PageData is applied at once. Otherwise the fetcher is asked, with DelayedTask
        // mode 16 wrapping this fragment as its callback.
        if (pageData != null) {
            applyServerConfig(pageData);

        } else {
            new ServerConfigFetcher(null).connectWhenReady(new DelayedTask(this, 16));
        }

        return view;
    }


}
