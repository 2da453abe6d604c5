/*
 * Searches one site for the query passed in the "name" argument and shows the result cards in a
 * grid inside a bottom sheet. onCreate reads the query, and onCreateView builds the views and a
 * grid sized to the screen. It takes the site, search path and proxy from the config the
 * application already holds, or fetches the config first. applyConfig must fill the fields before
 * any load, because load reads the proxy fields. The fetched pages add cards to the shared items
 * list, and showResults shows whatever that list holds.
 */
package app.home3;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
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
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.adapters.ItemAdapter;
import app.core.PageData;
import app.episode.ActionClickListener;
import app.listeners.ResultDispatcher;
import app.runnables.DispatchRunnable;
import app.runnables.RequestInterceptor;
import app.scraper2.ResponseHandler;
import app.sheets.BaseBottomSheetFragment;
import http.HttpClient;
import net.auth.Credentials;
import net.jalvovia.Authenticator;
import net.jalvovia.HttpClient2;
import net.jalvovia.SourceFetcher;

/**
 * The wecima (SM) bottom sheet of the global search (app.scrape2.DialogOpenListener 5, argument
 * "name"): the config (applyConfig, or SourceFetcher with app.listeners.ResultDispatcher 22 →
 * TaskRunnable 16) gives the site, its search path and the proxy; DispatchRunnable 6 then asks the
 * first two result pages (load), app.scraper2.ResponseHandler 24 reads their
 * div.Grid--WecimaPosts cards into items and showResults binds them (ItemAdapter type 1). The close
 * row is app.episode.ActionClickListener 15.
 */
public class CategoryFragment extends BaseBottomSheetFragment {
    public static final int DEFAULT_STATE = 0;

    /** The query, the site, its search path and the page suffix of the second page. */
    public String name, host, section, path, pageSuffix;
    /**
     * Only applyConfig sets these; load parses proxyPort with Integer.parseInt, so a null or
     * non-numeric port throws NumberFormatException there, before any request is sent.
     */
    public String proxyHost, proxyPort, proxyUser, proxyPassword;

    /**
     * The same list object is handed to ItemAdapter, so cards added to it later show up after
     * notifyDataSetChanged without building a new adapter.
     */
    public final ArrayList items = new ArrayList<>();
    public final AtomicInteger pageCounter = new AtomicInteger(0);

    public RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public ItemAdapter adapter;
    public ProgressBar progressBar;
    public LottieAnimationView loadingView;
    public TextView errorText;

    public CategoryFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the query stays null, and applyConfig copies that null into path.
        if (getArguments() != null) {
            name = getArguments().getString("name");
        }
        // The dialog style only takes effect if it is set before the dialog is built, which is why
        // it is set here and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_search_dialog, container, false);
        ((TextView) root.findViewById(R.id.name_search)).setText("سيرفر : SM");
        LinearLayout close = root.findViewById(R.id.remove_fs);
        close.setOnClickListener(new ActionClickListener(this, 15));
        errorText = root.findViewById(R.id.error_text);
        progressBar = root.findViewById(R.id.progressBar_fs);
        loadingView = root.findViewById(R.id.progressBar2_fs);
        recyclerView = root.findViewById(R.id.recyclerView_fs);
        // The column count is the screen width divided by a 110 dp card, using integer division:
        // 1080 px at density 3 gives a 330 px card and 1080 / 330 = 3 columns.
        Point size = com.google.android.material.datepicker.LogRequestDialogUtils.getDisplaySize(((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay());
        int cardWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics());
        layoutManager = new GridLayoutManager(getActivity(), size.x / cardWidth);

        // When the application already holds the config, the search starts at once; otherwise
        // nothing is requested until the fetched config arrives.
        PageData pageData = ((MyApplication) getActivity().getApplication()).interstitialListener;
        if (pageData != null) {
            applyConfig(pageData);
        } else {
            new SourceFetcher(null).connectWhenReady(new ResultDispatcher(this, 22));
        }
        return root;
    }

    /** Takes the site, the search path and the proxy from the config, then asks the pages (DispatchRunnable 6). */
    public final void applyConfig(PageData pageData) {
        host = pageData.wecima;
        section = pageData.pathsearchSm;
        path = name;
        pageSuffix = "/page/2/";
        proxyHost = pageData.ipSm;
        proxyPort = pageData.portSm;
        proxyUser = pageData.usernameSm;
        proxyPassword = pageData.passwordSm;
        // The config can arrive after the sheet has been detached, and then getActivity is null
        // and no page is requested.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new DispatchRunnable(this, 6));
        }
    }

    /** Asks one result page through the wecima proxy; ResponseHandler 24 reads it. */
    public final void load(String url) {
        HttpClient builder = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(new Proxy(Proxy.Type.HTTP,
                new InetSocketAddress(proxyHost, Integer.parseInt(proxyPort))));
        // When the proxy asks for credentials, the challenged request is copied with a Basic
        // Proxy-Authorization header built from proxyUser and proxyPassword.
        builder.proxyAuthenticator((Authenticator) response -> new BaseRequest(com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(
                response.request, response.request, "Proxy-Authorization", Credentials.basic(proxyUser, proxyPassword))));
        builder.interceptors.add(new RequestInterceptor(5));
        HttpClient2 client = new HttpClient2(builder);
        BaseRequest call = new BaseRequest(android.support.v4.media.session.RequestTextViewUtils.newRequest(url));
        // A one-element array lets ResponseHandler count re-sends of this call across its
        // callbacks; each load starts its own count at 0.
        int[] retries = {0};
        client.newCall(call).enqueue(new ResponseHandler(this, retries, client, call, 24));
    }

    /** Binds the cards read so far (ItemAdapter type 1), or says that nothing was found. */
    public final void showResults() {
        // Both loaders are hidden on every outcome, including an empty result.
        progressBar.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        // With no cards, only the message is shown, and the grid gets no adapter or layout
        // manager.
        if (items.isEmpty()) {
            errorText.setText(getResources().getString(R.string.fav));
            errorText.setVisibility(View.VISIBLE);
            return;
        }
        // The first call that has cards attaches the layout manager and adapter, and later calls
        // only refresh it, because items is the same list.
        if (adapter == null) {
            adapter = new ItemAdapter(1, getContext(), items);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
