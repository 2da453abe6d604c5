package app.browse;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.util.ArrayList;

import app.adapter.MediaListAdapter;
import app.click.ServerActionListener;
import app.core.PageData;
import app.listener.ActionRunnable;
import app.listeners.ResultDispatcher;
import bottomsheet.BaseBottomSheetFragment;

/**
 * The topcinema (PM) search sheet, opened from the global search (app.scrape2.DialogOpenListener
 * 12) with the query in the "name" argument, on the shared fragment_search_dialog layout. The
 * config gives the domain and the search path (applyConfig; fetched through
 * app.listeners.ResultDispatcher 9 when missing); app.listener.ActionRunnable 6 posts the form
 * (search=query, type=all), ResponseRouter route 9 parses the answer into items and ActionRunnable
 * 7 shows it (MediaListAdapter 23) or the "no results" text. The close row is ServerActionListener's
 * default action (dismiss).
 */
public class ProgressHolder extends BaseBottomSheetFragment {
    public static final int FLAG_CODE = 0;

    /** Config: the domain (baseUrlWe) and the search path (clientSearch); the query (searchQuery). */
    public String baseUrlWe, clientSearch, searchQuery;
    /** The titles found (items), also under the name the result task reads (favorites). */
    public final ArrayList items = new ArrayList();
    public final ArrayList favorites = items;
    public MediaListAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public ProgressBar progressBar;
    public LottieAnimationView loadingView;
    /** The loader under the name the failure runnables (ActionRunner 2, ProgressHider) hide. */
    public LottieAnimationView progressView;
    public TextView emptyText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            searchQuery = getArguments().getString("name");
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_dialog, container, false);
        ((TextView) view.findViewById(R.id.name_search)).setText("وي سيما التوب");
        view.findViewById(R.id.remove_fs).setOnClickListener(new ServerActionListener(this, -1));
        emptyText = view.findViewById(R.id.error_text);
        progressBar = view.findViewById(R.id.progressBar_fs);
        progressBar.setVisibility(View.GONE);
        loadingView = view.findViewById(R.id.progressBar2_fs);
        progressView = loadingView;
        recyclerView = view.findViewById(R.id.recyclerView_fs);
        int width = getResources().getDisplayMetrics().widthPixels;
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(getActivity(), width / px);
        PageData data = ((MyApplication) getActivity().getApplication()).interstitialListener;
        if (data != null) {
            applyConfig(data);
        } else {
            new net.jalvovia.SourceFetcher(null).connectWhenReady(new ResultDispatcher(this, 9));
        }
        return view;
    }

    /** Keeps the domain and search path and sends the search (ActionRunnable 6). */
    public final void applyConfig(PageData data) {
        baseUrlWe = data.topcinema;
        clientSearch = data.searchpathPm;
        if (getActivity() != null) {
            getActivity().runOnUiThread(new ActionRunnable(this, 6));
        }
    }

    /** A poster URL without its "-WxH" size suffix, so the full image is loaded. */
    public static String normalizePoster(String url) {
        if (url == null) {
            return null;
        }
        return url.replaceAll("-(\\d+)x(\\d+)(?:-\\d+)?\\.", ".");
    }
}
