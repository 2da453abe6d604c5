/*
 * Shows search results in a bottom sheet laid out as a grid whose column count follows the screen
 * width. The "name" argument is read in `onCreate`, and `onCreateView` binds the views, sizes the
 * grid, and copies the server name and search path from the application's `interstitialListener`.
 * It then runs a `CallbackRunnable` that works from these fields.
 */
package app.content;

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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.util.ArrayList;

import app.adapters.ItemAdapter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.extractor3.CallbackRunnable;

import app.episode.ActionClickListener;

public class SearchDialogFragment extends BottomSheetDialogFragment {
    public GridLayoutManager gridLayout;
    public RecyclerView resultsList;
    public TextView errorText;
    public ProgressBar loadingBar;
    public LottieAnimationView loadingAnimation;
    /**
     * Created once in the constructor, so the results list outlives the dialog's view.
     */
    public final ArrayList resultItems;
    public String serverName;
    public String serverUrl;
    public ItemAdapter resultsAdapterCallback;
    /**
     * Set from the "name" argument. It stays null when the fragment was created without arguments.
     */
    public String searchName;
    public static final int DEFAULT_SPAN = 0;

    public SearchDialogFragment() {
        this.resultItems = new ArrayList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            searchName = getArguments().getString("name");
        }
        // Only the theme is overridden.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View searchDialogView = inflater.inflate(R.layout.fragment_search_dialog, container, false);
        ((TextView) searchDialogView.findViewById(R.id.name_search)).setText("سيرفر : YO");
        ((LinearLayout) searchDialogView.findViewById(R.id.remove_fs)).setOnClickListener(new ActionClickListener(this, 26));
        errorText = searchDialogView.findViewById(R.id.error_text);
        loadingBar = searchDialogView.findViewById(R.id.progressBar_fs);
        loadingAnimation = searchDialogView.findViewById(R.id.progressBar2_fs);
        resultsList = searchDialogView.findViewById(R.id.recyclerView_fs);
        // The display size is in pixels and is read through the activity's WindowManager.
        // `getActivity()` is used without a check, so the fragment must be attached.
        Point size = LogRequestDialogUtils.getDisplaySize(((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int columnWidthDp = 110;
        // 110 dp is converted to pixels and `size.x` divided by
        // it with integer division. For example, 1080 px at density 3 gives 110 dp = 330 px, so
        // 1080 / 330 = 3 columns.
        int numColumns = (size.x / ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) columnWidthDp, getResources().getDisplayMetrics())));
        gridLayout = new GridLayoutManager(getActivity(), numColumns);
        MyApplication application = (MyApplication) getActivity().getApplication();
        // When `interstitialListener` is null, `serverName` and `serverUrl` stay null and no
        // runnable is posted.
        if (application.interstitialListener != null) {
            serverName = application.interstitialListener.weyak;
            serverUrl = application.interstitialListener.searchpathYo;
            Log.d("weyak_domin", serverName);
            if (getActivity() != null) {
                // On the UI thread `runOnUiThread` runs at once, so the runnable sees the views,
                // grid and server fields set above before the view is returned.
                getActivity().runOnUiThread(new CallbackRunnable(this, 18));
            }
        }
        return searchDialogView;
    }

}
