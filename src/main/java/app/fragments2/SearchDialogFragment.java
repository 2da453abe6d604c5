/*
 * Shows a bottom-sheet dialog for one source: onCreate reads the "name" argument and sets the
 * sheet style, and onCreateView binds the result list, progress views and error text, then derives
 * a grid column count from the screen width. Domain data comes from the PageData cached on the
 * application if present, otherwise from SourceFetcher with DelayedTask mode 13; applyDomainData
 * stores it and posts UiTaskRunnable mode 4 on the UI thread.
 */
package app.fragments2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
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
import net.jalvovia.SourceFetcher;

import java.util.ArrayList;

public class SearchDialogFragment extends BaseBottomSheetFragment {

    public ProgressBar progressBar;
    public LottieAnimationView loadingAnimation;

    public RecyclerView resultRecycler;
    public final ArrayList resultItems = new ArrayList<>();
    public MediaListAdapter resultAdapter;
    public GridLayoutManager gridLayoutManager;
    public TextView errorText;
    public static final int DEFAULT_MODE = 0;
    public String domainUrl;
    public String domainLabel;
    public String domainName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            domainName = getArguments().getString("name");
        }
        // setStyle must run before the dialog is created, which is why it is in onCreate rather
        // than onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_search_dialog, container, false);

        TextView name_search = view.findViewById(R.id.name_search);
        name_search.setText("سيرفر : BN");
        view.findViewById(R.id.remove_fs).setOnClickListener(new ClickDispatcher(this,10));

        errorText = view.findViewById(R.id.error_text);
        progressBar = view.findViewById(R.id.progressBar_fs);
        loadingAnimation = view.findViewById(R.id.progressBar2_fs);
        resultRecycler = view.findViewById(R.id.recyclerView_fs);

        int screenWidth = LogRequestDialogUtils.getDisplaySize(((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()).x;
        // Columns are the screen width in pixels divided by 110 dp in pixels, truncated: 1080 px
        // at density 3 gives 1080 / 330 = 3. A screen narrower than 110 dp yields 0, which
        // GridLayoutManager rejects.
        int i = screenWidth / (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        Context context = getActivity();
        gridLayoutManager = new GridLayoutManager(context, i);



        MyApplication app = (MyApplication)getActivity().getApplication();

        PageData searchQueryHandler= app.interstitialListener;
        // A cached PageData is applied at once; otherwise the result arrives later through
        // DelayedTask mode 13.
        if (searchQueryHandler != null) {
            applyDomainData(searchQueryHandler);
        } else {
            new SourceFetcher(null).connectWhenReady(new DelayedTask(this, 13));
        }

        return view;
    }

    public final void applyDomainData(PageData result) {
        domainUrl = result.arabictoons;
        domainLabel=result.pathsearchBn;
        Log.d("arabictoons_domin",domainUrl);
        // The fields are set before this check, so they hold the data even when no UI update is
        // posted.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new UiTaskRunnable(this,4));
        }
    }

}
