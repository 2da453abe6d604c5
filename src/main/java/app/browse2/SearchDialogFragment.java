/*
 * Shows search results in a bottom sheet. onCreate reads the optional "name" argument and applies
 * the sheet style. onCreateView binds the views, sizes a grid to the screen width and then obtains
 * the page details, either from the PageData cached on the application or by asking a
 * SourceFetcher that reports back through ResultDispatcher 26. bindDetails copies five PageData
 * fields and posts DispatchRunnable 21 on the UI thread, while HideProgressRunnable hides this
 * fragment's progressAnimation from outside.
 */
package app.browse2;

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

import net.jalvovia.SourceFetcher;

import app.adapters.ItemAdapter;
import app.core.PageData;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.episode.ActionClickListener;
import app.listeners.ResultDispatcher;
import app.runnables.DispatchRunnable;

public class SearchDialogFragment extends BottomSheetDialogFragment {
    public static final int DEFAULT_SPAN = 0;

    public RecyclerView recyclerView;
    public TextView errorText;
    public ProgressBar progressBar;
    public LottieAnimationView progressAnimation;
    public ItemAdapter adapter;
    public GridLayoutManager gridLayoutManager;
    public String name, domain, status, genre, language, trailer;
    public final ArrayList items = new ArrayList();

    /**
     * Only five PageData fields are kept here; name is not among them, since it comes from the
     * fragment's arguments.
     */
    public final void bindDetails(PageData data) {
        domain = data.seedrama;
        status = data.pathcodeSo;
        genre = data.genreSo;
        language = data.pathsearchSo;
        trailer = data.nameRemoveSo;
        Log.d("seedrama_domin", domain);
        // A detached fragment has no activity, so the follow-up step is skipped in that case.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new DispatchRunnable(this, 21));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, name stays null.
        if (getArguments() != null) {
            name = getArguments().getString("name");
        }

        // Must be called in onCreate, before the dialog is built, for the style to take effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle);
    }


    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_dialog, container, false);

        ((TextView)view.findViewById(R.id.name_search)).setText("وي سيما الخارق (الكل)");
        ((LinearLayout)view.findViewById(R.id.remove_fs)).setOnClickListener(new ActionClickListener(this, 18));

        errorText = view.findViewById(R.id.error_text);
        progressBar = view.findViewById(R.id.progressBar_fs);
        progressAnimation = view.findViewById(R.id.progressBar2_fs);
        recyclerView = view.findViewById(R.id.recyclerView_fs);

        // As many 110dp columns as fit in the screen width
        int spanCount = LogRequestDialogUtils.getDisplaySize(((WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()).x / (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0F, getResources().getDisplayMetrics());
        gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        PageData data = ((MyApplication)getActivity().getApplication()).interstitialListener;
        // Reuses the details the application already holds; otherwise the fetcher is asked, and
        // its dispatcher is expected to deliver the data later.
        if (data != null) {
            bindDetails(data);
        } else {
            (new SourceFetcher(null)).connectWhenReady(new ResultDispatcher(this, 26));
        }

        return view;
    }

}
