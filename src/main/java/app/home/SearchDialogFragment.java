/*
 * Runs a search in a bottom sheet for the name passed in the fragment arguments. onCreateView
 * builds a grid sized to the screen and either applies page data already held by the application
 * or hands TaggedCallback mode 13 to a SourceFetcher's connectWhenReady. applyConfig stores the
 * domain and search path and posts HomeSetupTask mode 3 with this fragment. fetchPage builds the
 * request URL from domain, path, title and page, and sends it with a NetworkResponseCallback bound
 * to this fragment. A PagingScrollListener with the grid manager is attached to the results list.
 */
package app.home;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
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

import app.adapters.ItemAdapter;
import app.runnables.PagingScrollListener;
import app.runnables.TaggedCallback;
import app.ui.handlers.NetworkResponseCallback;
import app.core.PageData;

import com.airbnb.lottie.LottieAnimationView;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.util.ArrayList;

import net.jalvovia.HttpSession;
import net.jalvovia.HttpClientConfig;
import app.http.HttpRequest;
import net.jalvovia.SourceFetcher;

// لإظهار نافذة بحث منبثقة
public class SearchDialogFragment extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    // بيانات البحث
    public String domain, category, title;

    // واجهة المستخدم
    public RecyclerView resultsRecycler;
    /**
     * All three are assigned in onCreateView and are null before it runs.
     */
    public ProgressBar progressBar;
    public TextView errorText;
    public LottieAnimationView loadingAnimation;

    // تخزين النتائج
    public final ArrayList results = new ArrayList<>();
    /**
     * Like results, a final untyped list that is never reassigned.
     */
    public final ArrayList loadedItems = new ArrayList<>();
    public ItemAdapter resultsAdapter;
    /**
     * Built in onCreateView with the computed column count and handed to the PagingScrollListener.
     */
    public GridLayoutManager gridLayoutManager;

    // إعدادات الترقيم
    public int firstPage = 1;
    public boolean isLoading = false;
    /**
     * Used both as the setStyle style, where 0 is DialogFragment.STYLE_NORMAL, and as the
     * ActionClickListener code that dismisses this dialog.
     */
    public static final int DEFAULT_CODE = 0;
    public final int itemWidth = 600;
    public boolean isBusy = false;
    /**
     * Sent as the page query value in fetchPage; the constructor starts it at 1, matching
     * firstPage.
     */
    public int page;

    public SearchDialogFragment() {
        page = 1;
    }

    /**
     * حفظ النطاق ومسار البحث ثم تشغيل مهمة الإعداد على واجهة المستخدم.
     */
    public final void applyConfig(PageData data) {
        // Both values are stored before HomeSetupTask is posted, so the task, which receives this
        // fragment, can read them.
        domain = data.movizhome;
        category = data.pathsearchZo;
        Log.d("movizhome_domin", domain);
        if (getActivity() != null) {
            // Called from onCreateView on the UI thread, runOnUiThread runs the task immediately,
            // before the scroll listener is attached and the view is returned.
            getActivity().runOnUiThread(new HomeSetupTask(this, 3));
        }
    }

    /**
     * طلب خدمة خارجية لجلب البيانات.
     */
    public static void fetchPage(SearchDialogFragment searchDialogFragment) {
        HttpSession builder = new HttpSession();
        HttpClientConfig client = new HttpClientConfig(builder);
        // The parts are joined with no separators; only the title is encoded. The "&page=" suffix
        // presumes an earlier part already opened the query string. A null title becomes an empty
        // string.
        String encodedTitle = searchDialogFragment.title == null ? "" : Uri.encode(searchDialogFragment.title);
        // Example: with page 2 and title "a b", the URL ends in "a%20b&page=2", directly after
        // domain and category.
        HttpRequest request = android.support.v4.media.session.RequestTextViewUtils.newRequest(searchDialogFragment.domain + searchDialogFragment.category + encodedTitle + "&page=" + searchDialogFragment.page);
        BaseRequest wrappedRequest = new BaseRequest(request);

        client.a(wrappedRequest).e(new NetworkResponseCallback(searchDialogFragment, new int[]{0}, client, wrappedRequest, 4));
    }


    @Override // androidx.fragment.app.Fragment
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, title stays null and fetchPage then sends an empty search term.
        if (getArguments() != null) {
            title = getArguments().getString("name");
        }
        setStyle(DEFAULT_CODE, R.style.BottomSheetDialogStyle);
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_dialog, container, false);
        ((TextView) view.findViewById(R.id.name_search)).setText("وي سيما ليدو".concat("      (الكل)"));

        ((LinearLayout) view.findViewById(R.id.remove_fs)).setOnClickListener(new ActionClickListener(this, DEFAULT_CODE));

        errorText = (TextView) view.findViewById(R.id.error_text);

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar_fs);
        loadingAnimation = (LottieAnimationView) view.findViewById(R.id.progressBar2_fs);
        resultsRecycler = (RecyclerView) view.findViewById(R.id.recyclerView_fs);
        Point screenSize = com.google.android.material.datepicker.LogRequestDialogUtils.getDisplaySize(((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        // Each column gets 110dp. Example: at density 3.0 that is 330px, and a
        // 1080px wide screen gives 1080 / 330 = 3 columns, with the remainder dropped.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110.0f, getResources().getDisplayMetrics());
        int columnCount = screenSize.x / spacing;

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), columnCount);
        gridLayoutManager = layoutManager;

        MyApplication myApp = (MyApplication) getActivity().getApplication();
        PageData data = myApp.interstitialListener;
        // Data already held by the application is applied at once; otherwise a new SourceFetcher
        // receives TaggedCallback mode 13 bound to this fragment.
        if (data != null) {
            applyConfig(data);
        } else {
            SourceFetcher fetcher = new SourceFetcher(null);
            fetcher.connectWhenReady(new TaggedCallback(this, 13));
        }
        RecyclerView recyclerView = resultsRecycler;
        // Mode 7 with this fragment and its grid manager; it is attached after the configuration
        // step above has run or been handed off.
        recyclerView.addOnScrollListener(new PagingScrollListener(this, gridLayoutManager, 7));
        return view;
    }
}
