/*
 * Shows a bottom sheet that searches one configured server for the title passed in the "name"
 * argument and lists the results in a grid. onCreate reads the title before onCreateView builds
 * the views and sizes the grid. onCreateView then gets config either from the PageData cached on
 * the application or through an asynchronous fetch that is handed a ResultDispatcher for this
 * sheet. applyConfig copies the URL, proxy, path and cookie parts into fields and posts a UiTask.
 * fetchPage reads those fields to build and send one page request, whose response goes to
 * ResponseRouter, so it depends on applyConfig having run first.
 */
package app.detail;

import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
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

import app.ads.ResultDispatcher;
import app.adapter.MediaListAdapter;
import app.callbacks.InfiniteScrollListener;
import app.click.ServerActionListener;
import app.core.PageData;
import app.scraper.ProxyInterceptor;
import app.scraper.SourceCallback;
import app.scrape.ResponseRouter;
import app.scrape2.UiTask;
import app.sheet.BaseBottomSheetFragment;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;

import net.jalvovia.HttpSession;
import net.jalvovia.HttpClientConfig;
import app.http.HttpRequest;
import net.jalvovia.SourceFetcher;

public class ServerSearchDialog extends BaseBottomSheetFragment {
    public static final int defaultFlag = 0;
    public boolean finished;
    /**
     * Page number appended to each request as "&page="; it starts at 1.
     */
    public int page;
    public final ArrayList items;
    public final ArrayList results;
    public int maxPage;
    public boolean loading;
    public RecyclerView recyclerQuality;
    public ProgressBar progressBar;
    public LottieAnimationView loadingAnimation;
    public TextView errorText;
    public GridLayoutManager gridLayoutManager;
    public MediaListAdapter adapter;
    public final int timeoutMillis;
    public String title;
    public String baseUrl;
    /**
     * proxyHost and proxyPortValue are used only when checkUrl lacks "check". The port is kept as
     * text and parsed on each request.
     */
    public String proxyHost;
    public String proxyPortValue;
    public String serverName;
    public String serverPath;
    public String searchPath;
    /**
     * Whether this text contains "check" decides between a direct client and a proxied one in
     * fetchPage.
     */
    public String checkUrl;
    /**
     * cookiePrefix and cookieSuffix are joined and passed with cookieValue to build the Cookie
     * header of each page request.
     */
    public String cookiePrefix;
    public String cookieSuffix;
    public String cookieValue;

    public ServerSearchDialog() {
        this.items = new ArrayList();
        this.results = new ArrayList();
        this.maxPage = 1;
        this.loading = false;
        this.timeoutMillis = 6000;
        this.finished = false;
        this.page = 1;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_search_dialog, container, false);

        // Initialize views
        TextView nameText = rootView.findViewById(R.id.name_search);
        String serverLabel = "سيرفر : MF";
        nameText.setText(serverLabel);

        LinearLayout removeButton = rootView.findViewById(R.id.remove_fs);
        removeButton.setOnClickListener(new ServerActionListener(this, 25));

        errorText = rootView.findViewById(R.id.error_text);
        progressBar = rootView.findViewById(R.id.progressBar_fs);
        loadingAnimation = rootView.findViewById(R.id.progressBar2_fs);
        recyclerQuality = rootView.findViewById(R.id.recyclerView_fs);

        // The column count is the screen width divided by a 110dp card width, using integer
        // division. For example, a 1080 px screen at density 3 gives a 330 px card and 1080 / 330
        // = 3 columns.
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = LogRequestDialogUtils.getDisplaySize(display);
        int screenWidth = size.x;
        int cardWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 110, getResources().getDisplayMetrics());
        int columns = screenWidth / cardWidth;
        gridLayoutManager = new GridLayoutManager(getActivity(), columns);
        MyApplication application = (MyApplication) getActivity().getApplication();
        PageData pageData = application.interstitialListener;
        // Config cached on the application is applied at once. When none is cached, a new fetch is
        // started and handed a ResultDispatcher for this sheet, so config arrives later.
        if (pageData != null) {
            applyConfig(pageData);
        } else {
            SourceFetcher fetcher = new SourceFetcher(null);
            fetcher.connectWhenReady(new ResultDispatcher(this, 17));
        }

        recyclerQuality.addOnScrollListener(new InfiniteScrollListener(this, gridLayoutManager, 19));
        return rootView;
    }

    public final void applyConfig(PageData pageData) {
        baseUrl = pageData.anime3rb;
        proxyHost = pageData.ipMp;
        proxyPortValue = pageData.portMp;
        serverName = pageData.usernameMp;
        serverPath = pageData.passwordMp;
        searchPath = pageData.pathsearchMp;
        checkUrl = pageData.checkproxyMp;
        cookiePrefix = pageData.cookiesMp;
        cookieSuffix = pageData.cokpos2;
        cookieValue = pageData.kocpos3;

        String httpsCast = baseUrl;
        Log.d("anime3rb_domin", httpsCast);

        // The UiTask is posted only while the sheet has an activity. A detached sheet keeps the
        // copied fields but schedules no UI work.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new UiTask(this, 23));
        }
    }

    public static void fetchPage(ServerSearchDialog searchsDialogs) {
        HttpClientConfig client;
        // A checkUrl containing "check" gives a client with no proxy. Otherwise the client goes
        // through an HTTP proxy at proxyHost:proxyPortValue, with a callback and an interceptor
        // added to its builder. In that case Integer.parseInt throws NumberFormatException for a
        // non-numeric port before any request is made.
        if (searchsDialogs.checkUrl.contains("check")) {
            HttpSession builder = new HttpSession();
            client = new HttpClientConfig(builder);
        } else {
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(searchsDialogs.proxyHost, Integer.parseInt(searchsDialogs.proxyPortValue)));
            HttpSession builder = LogRequestDialogUtils.clientBuilderWithProxy(proxy);
            builder.d(new SourceCallback(searchsDialogs, 12));
            ProxyInterceptor interceptor = new ProxyInterceptor(searchsDialogs, 12);
            builder.c.add(interceptor);
            client = new HttpClientConfig(builder);
        }
        // Only "&page=" is appended, so searchPath must already open the query string. For
        // example, base B, path P, title T and page 2 give B+P+Uri.encode(T)+"&page=2".
        String requestURL = searchsDialogs.baseUrl + searchsDialogs.searchPath + Uri.encode(searchsDialogs.title) + "&page=" + searchsDialogs.page;
        HttpRequest requestBuilder = android.support.v4.media.session.RequestTextViewUtils.newRequest(requestURL);

        // Attach the cookie header built from the configured parts
        androidx.appcompat.widget.BaseRequest request = LogRequestDialogUtils.buildCookieRequest(new StringBuilder().append(searchsDialogs.cookiePrefix).append(searchsDialogs.cookieSuffix), searchsDialogs.cookieValue, requestBuilder, "Cookie", requestBuilder);
        // The one-element array is passed with the client and request into ResponseRouter kind 7,
        // which holds it by reference.
        int[] bool_lop = {0};
        client.a(request).e(new ResponseRouter(searchsDialogs, bool_lop, client, request, 7));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, title keeps its null default.
        if (getArguments() != null) {
            title = getArguments().getString("name");
        }
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle);
    }
}
