/*
 * Runs one UI or network step, chosen by an integer mode, against a target object given at
 * construction, so response callbacks and screens can pass work along as a Runnable. Modes 0 to 16
 * bind one numbered section of a SearchFragment to a horizontal RecyclerView, then either show
 * that section's header or retry the load. Modes 19, 20 and 22 bind lists held by the fragment of
 * a listing or series callback. Other modes build requests that carry cookies or headers and
 * enqueue them with response handlers, show cached page data, or append paged results. Every
 * branch casts target without checking, and the section branches share the fragment's single
 * loadState field.
 */
package app.scrape2;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.PreparedRequest;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.NetUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_MP.Activity.Info_Activity_MP;
import com.lanrivex.see.Server_PM.Activity.Info_Activity_PM;
import com.lanrivex.see.Server_PM.Activity.List_Activity_PM;
import com.lanrivex.see.Server_PM.Activity.SearchActivity_PM;

import android.support.v4.media.session.RequestFactory;
import app.ads.ResultDispatcher;
import app.adapter.MediaListAdapter;
import app.core.PageData;
import app.detail.HomeFragment;
import app.detail.ListingCallback;
import app.detail.NavClickListener;
import app.detail.SeriesCallback;
import app.detail.ServerSearchDialog;
import app.adapters.ItemAdapter;
import app.listener.ServerPmWishCallback;
import app.scrape.ResponseRouter;
import app.scrape4.ScrapeTask;
import app.scraper.ProxyInterceptor;
import app.scraper.SourceCallback;
import app.scraper2.ResponseHandler;

import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;
import net.jalvovia.SourceFetcher;

/**
 * Holds a mode and a target and does nothing until run is called. Most branches change views, so
 * run must execute on the thread that created those views, because Android rejects many view
 * changes made from other threads.
 */
public final class UiTask implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 15 each fill one numbered SearchFragment section, 16
     * to 28 call the named helpers or inline steps, and any other value, negative ones included,
     * falls through to hideProgress.
     */
    public final int mode;
    /**
     * Object the chosen branch acts on. Its runtime type differs per mode: a page or list
     * callback, a ScrapeTask, a dialog, an activity, or a wrapper whose own field holds the
     * activity. A mismatch makes the cast in run or in the helper throw ClassCastException.
     */
    public final Object target;

    /**
     * Both values are stored without any check, so a target of the wrong type only fails when run
     * casts it.
     */
    public UiTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Fills the fifteenth home section from a page callback.  Shows its title and badge when
     * items are present, otherwise reloads the section once.
     */
    private void updateSeriesList() {
        // Target must be a PageCallback. This is the PageCallback counterpart of mode 15, which
        // reads the same section15 fields through a ListCallback.
        PageCallback owner = (PageCallback) this.target;

        // Progress is hidden before any binding, so the spinner is already gone even if a later
        // step throws.
        owner.fragment.progressView.setVisibility(View.GONE);

        SearchFragment fragment = owner.fragment;
        ArrayList items = fragment.section15Items;
        Context ctx = fragment.getActivity();
        // A new adapter is built on every call, so the list shows the current contents of
        // section15Items rather than adding them to an earlier adapter.
        MediaListAdapter adapter = new MediaListAdapter(20, ctx, items);

        RecyclerView recyclerView = fragment.toPath;
        Context c = fragment.getContext();
        // The manager is horizontal and not reversed, so items scroll sideways in list order from
        // the start edge. getActivity supplies the adapter's context and getContext supplies the
        // manager's.
        RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(lm);
        owner.fragment.toPath.setAdapter(adapter);


        owner.fragment.progressView.setVisibility(View.GONE);

        // The header is decided only after the adapter is attached. An empty list still gets an
        // adapter, and the retry below never touches the RecyclerView.
        if (!owner.fragment.section15Items.isEmpty()) {
            owner.fragment.progressView.setVisibility(View.GONE);
            owner.fragment.loadingLayout.setVisibility(View.GONE);

            // Title and badge follow the RecyclerView's current visibility, which this method
            // never changes. If other code has hidden the list, its header stays hidden even when
            // items are present.
            if (owner.fragment.toPath.getVisibility() == View.VISIBLE) {
                owner.fragment.section15Title.setVisibility(View.VISIBLE);
                owner.fragment.section15Badge.setVisibility(View.VISIBLE);
            } else {
                owner.fragment.section15Title.setVisibility(View.GONE);
                owner.fragment.section15Badge.setVisibility(View.GONE);
            }

        } else {
            // loadState is one field on the fragment, shared by every section. The first empty
            // result sets it to 2 and requests one reload; any later empty result, for this
            // section or another, takes the hide branch instead. Example: section 15 comes back
            // empty while loadState is 0, so loadState becomes 2 and loadSection15(3, 1000) runs.
            // If that reload is empty too, loadState is already 2, so title and badge are hidden.
            if (owner.fragment.loadState != 2) {
                // The state is set before the loader is called, so it already reads 2 by the time
                // the loader's result comes back, even if that happens during the call.
                owner.fragment.loadState = 2;
                int s = 3;
                int delay = 1000;
                owner.fragment.loadSection15(s, delay);
            } else {
                // This branch gives up: progress, title and badge are hidden, while loadingLayout
                // keeps whatever visibility it had, unlike in the non-empty branch.
                owner.fragment.progressView.setVisibility(View.GONE);
                owner.fragment.section15Title.setVisibility(View.GONE);
                owner.fragment.section15Badge.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Requests the detail page for the MP server, directly or through the configured proxy,
     * sending the stored cookie with the request.
     */
    private void loadMpDetail() {
        // Target must be the MP detail activity. Its checkMode, proxy host and port, baseUrl and
        // three cookie parts all feed into the request.
        Info_Activity_MP activity = (Info_Activity_MP) this.target;

        HttpClient httpClient;
        HttpClient2 client2;

        // A checkMode containing "check" selects a plain client with no proxy, callback or
        // interceptor. Any other value routes the request through the HTTP proxy built below.
        // checkMode must be non-null, or contains throws.
        if (activity.checkMode.contains("check")) {
            httpClient = new HttpClient();
            client2 = new HttpClient2(httpClient);
        } else {
            // 1) Setup proxy
            Proxy proxy = new Proxy(Proxy.Type.HTTP,
                    new InetSocketAddress(activity.proxyHost, Integer.parseInt(activity.proxyPort)));
            int s = 7;
            // Integer.parseInt in the proxy setup throws NumberFormatException for a missing or
            // non-numeric port, and InetSocketAddress throws IllegalArgumentException for a port
            // outside 0 to 65535. Either failure ends this method before a client exists.
            httpClient = NetUtils.withProxy(proxy);

            // The callback and the interceptor both receive the activity and the same value s (7).
            // Both are attached to httpClient before it is wrapped in HttpClient2, so they are
            // already in place when newCall is made.
            httpClient.setCallback(new SourceCallback(activity, s));
            ProxyInterceptor interceptor = new ProxyInterceptor(activity, s);
            httpClient.interceptors.add(interceptor);
            client2 = new HttpClient2(httpClient);
        }


        // 2) Extract relative path
        String detailUrl = activity.getIntent().getStringExtra("detailUrl");
        // A full URL is cut down to its path and query so it can be re-based on activity.baseUrl.
        // Example: a URL with path /show/1 and query ep=2 becomes "/show/1?ep=2".
        try {
            URL url = new URL(detailUrl);
            String path  = url.getPath();
            String query = url.getQuery();
            // A missing query adds no "?" and a null path becomes empty. A URL with only a host
            // therefore yields "", and the request goes to baseUrl itself.
            detailUrl = (path != null ? path : "") + (query != null ? ("?" + query) : "");
        } catch (MalformedURLException e) {
            // After printing the trace, execution continues with the unparsed string. A relative
            // value such as "/show/1" has no protocol, so it lands here and is appended to baseUrl
            // unchanged.
            e.printStackTrace();
        }

        // 3) Build the request for the absolute page URL
        String pageurl = activity.baseUrl + detailUrl;

        // Logs the joined address at debug level under the tag pageurl. baseUrl and detailUrl are
        // joined by plain string concatenation, with no separator added.
        Log.d("pageurl", pageurl);

        // The same HttpRequest object is given to buildCookieRequest in two argument positions,
        // along with the cookie text, the third cookie part and the header name Cookie. The
        // PreparedRequest it returns is what gets sent.
        HttpRequest cookies = RequestFactory.newRequest(pageurl);

        // The first cookie argument joins cookiePart1 and cookiePart2 in that order inside a
        // StringBuilder, and cookiePart3 is passed on its own.
        PreparedRequest mpurl = NetUtils.buildCookieRequest(new StringBuilder().append(activity.cookiePart1).append(activity.cookiePart2), activity.cookiePart3, cookies, "Cookie", cookies);

        // A one-element array starting at 0 is given to the handler with the client and the
        // request. Because arrays are mutable, the handler can change this value after this method
        // has returned.
        int[] result2 = {0};
        // enqueue returns at once. ResponseHandler with code 8 handles the response later, and
        // this method neither waits for nor reads the result.
        client2.newCall(mpurl).enqueue(new ResponseHandler(activity, result2, client2, mpurl, 8));

    }


    /**
     * Requests one randomly picked listing page and the movie, OVA and extra listings, then
     * sets the tab labels and their click listeners.
     */
    private void loadSections() {
        // Target must be a HomeFragment. Its mainUrl, four listing paths, cookie parts and tab
        // views are all read here.
        HomeFragment owner = (HomeFragment) this.target;

        // 56 is only a starting value. The switch below overwrites it for picks 0 to 3; any other
        // pick leaves 56, which the second switch sends to the OVA fallback.
        int s = 56;

        // Each of the four requests gets its own client. A proxyCheckMode containing "check"
        // selects createClient, otherwise createProxyClient, and the test is repeated for each
        // request.
        HttpClient2 client = owner.proxyCheckMode.contains("check") ? owner.createClient() : owner.createProxyClient();

        // pickIndex(4) decides which listing goes to the ListingCallback with code 1. This switch
        // only copies picks 0 to 3 into s.
        switch (NetUtils.pickIndex(4)) {
            case 0:
                s = 0;
                break;
            case 1:
                s = 1;
                break;
            case 2:
                s = 2;
                break;
            case 3:
                s = 3;
                break;
        }

        String baseUrlAndUrl;
        // Maps the pick to one listing: 0 series, 1 extra, 2 OVA, 3 movie. Example: a pick of 3
        // requests mainUrl + movieDetailUrl with code 1, so the movie listing is fetched twice in
        // one call, once here and once with code 2 below.
        switch(s) {
            case 0:
                baseUrlAndUrl = owner.mainUrl + owner.seriesDetailUrl;
                break;

            case 1:
                baseUrlAndUrl = owner.mainUrl + owner.extraDetailUrl;
                break;

            case 2:
                baseUrlAndUrl = owner.mainUrl + owner.ovaDetailUrl;
                break;

            case 3:
                baseUrlAndUrl = owner.mainUrl + owner.movieDetailUrl;
                break;

            default:
                // Any other index falls back to the OVA listing
                baseUrlAndUrl = owner.mainUrl + owner.ovaDetailUrl;
                break;
        }

        HttpRequest a = RequestFactory.newRequest(baseUrlAndUrl);

        // The cookie text is cookiesMp followed by cookiePart2, with cookiePart3 passed
        // separately, and the header name is Cookie. All four requests in this method build their
        // cookies the same way.
        PreparedRequest listurl = NetUtils.buildCookieRequest(new StringBuilder().append(owner.cookiesMp).append(owner.cookiePart2), owner.cookiePart3, a, "Cookie", a);

        int[] mp3 = {0};
        // This random request uses ListingCallback code 1. The three fixed requests below use
        // ListingCallback codes 2 and 0 and SeriesCallback code 0, each with its own one-element
        // array starting at 0.
        client.newCall(listurl).enqueue(new ListingCallback(owner, mp3, client, listurl, 1));


        // The fixed requests follow in the order movie, OVA, extra. The series listing is
        // requested only when the pick is 0; any other pick duplicates one of these three.
        HttpClient2 client1 = owner.proxyCheckMode.contains("check") ? owner.createClient() : owner.createProxyClient();

        baseUrlAndUrl = owner.mainUrl + owner.movieDetailUrl;
        HttpRequest b = RequestFactory.newRequest(baseUrlAndUrl);
        PreparedRequest aurl = NetUtils.buildCookieRequest(new StringBuilder().append(owner.cookiesMp).append(owner.cookiePart2), owner.cookiePart3, b, "Cookie", b);
        int[] thirdMp = {0};
        // Movie listing through a ListingCallback with code 2, using its own client and counter
        // array.
        client1.newCall(aurl).enqueue(new ListingCallback(owner, thirdMp, client1, aurl, 2));

        HttpClient2 client2 = owner.proxyCheckMode.contains("check") ? owner.createClient() : owner.createProxyClient();

        baseUrlAndUrl = owner.mainUrl + owner.ovaDetailUrl;
        HttpRequest c = RequestFactory.newRequest(baseUrlAndUrl);
        PreparedRequest cisurl = NetUtils.buildCookieRequest(new StringBuilder().append(owner.cookiesMp).append(owner.cookiePart2), owner.cookiePart3, c, "Cookie", c);
        int[] mp2 = {0};
        // OVA listing through a ListingCallback with code 0.
        client2.newCall(cisurl).enqueue(new ListingCallback(owner, mp2, client2, cisurl, 0));

        HttpClient2 client3 = owner.proxyCheckMode.contains("check") ? owner.createClient() : owner.createProxyClient();

        baseUrlAndUrl = owner.mainUrl + owner.extraDetailUrl;
        HttpRequest d = RequestFactory.newRequest(baseUrlAndUrl);
        PreparedRequest exurl = NetUtils.buildCookieRequest(new StringBuilder().append(owner.cookiesMp).append(owner.cookiePart2), owner.cookiePart3, d, "Cookie", d);
        int[] mp1 = {0};
        // The extra listing is the only one handed to a SeriesCallback rather than a
        // ListingCallback.
        client3.newCall(exurl).enqueue(new SeriesCallback(owner, mp1, client3, exurl, 0));

        // All four enqueue calls have already returned, so these labels and listeners are set
        // before any response arrives. The fixed Arabic texts replace whatever text the layout
        // gave these three views.
        owner.allTab.setText("الأوفا");
        owner.labelFour.setText("احدث الأوفا");
        owner.labelFive.setText("احدث الأونا");
        // Each NavClickListener receives this UiTask and an index: 0 for the series tab, 1 for the
        // movie tab, 2 for allTab, 3 for the search icon. Passing this keeps the task, and through
        // target the HomeFragment, reachable from every listener.
        owner.seriesTab.setOnClickListener(new NavClickListener(this, 0));
        owner.movieTab.setOnClickListener(new NavClickListener(this, 1));
        owner.allTab.setOnClickListener(new NavClickListener(this, 2));
        owner.searchIcon.setOnClickListener(new NavClickListener(this, 3));

    }


    /**
     * Attaches a new adapter for the secondary items to the secondary horizontal list.
     */
    private void setupListAdapter() {
        // Target must be a ListingCallback. Mode 22 fills the second list from secondaryItems, the
        // same way mode 19 fills the third list from tertiaryItems.
        ListingCallback owner = (ListingCallback) this.target;
        ArrayList items = owner.fragment.secondaryItems;
        MediaListAdapter adapter = new MediaListAdapter(22, owner.fragment.getContext(), items);
        // The adapter is stored on the fragment before it is attached, so later code that reads
        // secondAdapter finds the same instance the list displays.
        owner.fragment.secondAdapter = adapter;
        owner.fragment.secondList.setAdapter(adapter);
        RecyclerView recyclerView = owner.fragment.secondList;
        Context c = owner.fragment.getContext();
        RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
        // Here the layout manager is set after the adapter, the reverse of the section modes.
        // RecyclerView accepts either order and lays out only once both are present.
        recyclerView.setLayoutManager(lm);
        // refresh runs on the new adapter only after both the adapter and the layout manager are
        // attached.
        owner.fragment.secondAdapter.refresh();
        // setHasFixedSize(true) tells RecyclerView that changes in adapter content do not change
        // the list's own size, so item updates need not resize the parent layout.
        owner.fragment.secondList.setHasFixedSize(true);
    }

    /**
     * Attaches a new adapter for the quaternary items to the fourth horizontal list.
     */
    private void setupGridAdapter() {
        // Target must be a SeriesCallback. The steps match mode 22, but use quaternaryItems,
        // fourthAdapter and fourthList.
        SeriesCallback owner = (SeriesCallback) this.target;
        ArrayList items = owner.fragment.quaternaryItems;
        MediaListAdapter adapter = new MediaListAdapter(22, owner.fragment.getContext(), items);
        owner.fragment.fourthAdapter = adapter;
        owner.fragment.fourthList.setAdapter(adapter);
        RecyclerView recyclerView = owner.fragment.fourthList;
        Context c = owner.fragment.getContext();
        RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(lm);
        owner.fragment.fourthAdapter.refresh();
        owner.fragment.fourthList.setHasFixedSize(true);
    }


    /**
     * Fetches the details of a media item from the PM server.  The request is built from the
     * relative detail URL with Referer and User-Agent headers and is sent asynchronously.
     */
    private void loadPmDetail() {
        // Target must be the PM detail activity. Unlike the MP request, no proxy or cookies are
        // used: a plain client is built on every call, and the request carries only Referer and
        // User-Agent headers.
        Info_Activity_PM activity = (Info_Activity_PM) this.target;

        // 1) Extract relative path
        String detailUrl = activity.getIntent().getStringExtra("detailUrl");
        // Same path-and-query reduction as the MP request. A full URL is cut to its path plus an
        // optional "?query", and a string that fails to parse, such as a relative path, is used
        // unchanged.
        try {
            URL url = new URL(detailUrl);
            String path  = url.getPath();
            String query = url.getQuery();
            detailUrl = (path != null ? path : "") + (query != null ? ("?" + query) : "");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }

        // 2) Build the client
        HttpClient httpClient = new HttpClient();
        // The client is built unconditionally, so PM detail requests never pass through the proxy
        // that the MP request may use.
        HttpClient2 client2 = new HttpClient2(httpClient);

        // 3) Construct the full URL for the request
        String absoluteUrl = RequestFactory.concatUrl(new StringBuilder(), activity.baseUrl, detailUrl);

        // 4) Create the request
        HttpRequest mpPmurl = RequestFactory.newRequest(absoluteUrl);

        // 5) Add headers to the request
        mpPmurl.addHeader("Referer", activity.baseUrl);
        // The same constant string is sent as User-Agent on every call; nothing here picks a value
        // at random.
        String randomUserAgentProvider=("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");

        // Both headers are added to the HttpRequest before it is wrapped in PreparedRequest, so
        // they travel with the request that is enqueued.
        mpPmurl.addHeader("User-Agent",randomUserAgentProvider);

        // 6) Make the request
        PreparedRequest listurl = new PreparedRequest(mpPmurl);

        // A one-element array starting at 0 goes to the handler along with the client and the
        // prepared request. The handler code is 11 here and 8 in the MP request.
        int[] mp = {0};

        client2.newCall(listurl).enqueue(new ResponseHandler(activity, mp, client2, listurl, 11));
    }

    /**
     * Shows the cached page data if the application already holds it; otherwise it is fetched
     * first.
     */
    private void showInterstitial() {
        // The target is a RequestResultRunnable whose own target field holds the PM detail
        // activity, so two casts are needed. Mode 17 does the same for the MP activity.
        Info_Activity_PM activity = (Info_Activity_PM) ((RequestResultRunnable) target).target;
        // The page data is read from the application object rather than the activity, so a value
        // stored there by any screen is found here. A non-null value is shown without any network
        // work.
        PageData ad = ((MyApplication) activity.getApplication()).interstitialListener;
        // On a null value, a SourceFetcher built with a null argument is asked to connect, with a
        // ResultDispatcher holding the activity and code 18. showData is not called on this path.
        if (ad != null) {
            // Present immediately if it is cached
            activity.showData(ad);
        } else {
            // Otherwise fetch it first
            new SourceFetcher(null).connectWhenReady(new ResultDispatcher(activity, 18));
        }

    }

    /**
     * Appends new items to the list adapter.  Depending on the number of loads performed,
     * this method either initializes the adapter and layout manager, or adds the incoming
     * items to an existing adapter and updates the pagination state.  Views indicating an
     * empty list are also cleared here.
     */
    private void appendPage() {
        // The target is a ResponseRouter whose owner is the PM list activity. loadCount separates
        // the first delivery, which creates and attaches the adapter, from later ones, which add a
        // page to it.
        List_Activity_PM activity = (List_Activity_PM) ((ResponseRouter) this.target).owner;

        // The title and empty views are hidden on every call, including the first, and no item
        // count is checked anywhere in this method.
        activity.titleView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.GONE);

        // Only a loadCount of exactly 1 builds the adapter. Example: a call with loadCount 1
        // builds it from dataList and leaves loadCount at 2. The next call, with pageIndex 2 and
        // maxPage 2, adds newItems, sets lastPage, clears loading and leaves loadCount at 3.
        if (activity.loadCount == 1) {
            // The adapter wraps dataList itself, and the activity's existing layoutManager is
            // reused rather than a new one created.
            MediaListAdapter adapter = new MediaListAdapter(23, (List_Activity_PM) ((ResponseRouter) this.target).owner, activity.dataList);
            activity.adapter = adapter;
            RecyclerView.LayoutManager lm = activity.layoutManager;
            activity.recyclerView.setLayoutManager(lm);
            activity.recyclerView.setAdapter(activity.adapter);
        } else {
            // Page 1 is never appended here; only pages after the first add newItems to the
            // existing adapter.
            if (activity.pageIndex != 1) {
                ArrayList newData= activity.newItems;
                MediaListAdapter adapter = activity.adapter;
                adapter.addItems(newData);
            }
            // Reaching or passing maxPage marks the list as finished. This method sets lastPage
            // but never clears it.
            if (activity.pageIndex >= activity.maxPage) {
                activity.lastPage = true;
            }
            // loading is reset only on the append path, so the first call leaves it at whatever
            // value it had.
            activity.loading = false;
        }
        // The increment runs after both branches, so every delivery after the first takes the
        // append path.
        activity.loadCount++;


    }

    /**
     * Shows PM search results. The target is a ResponseHandler whose owner is the search activity.
     * Both spinners are hidden first; then the results are bound with the activity's gridManager,
     * or replaced by an empty message.
     */
    private void updateSearchResults() {
        SearchActivity_PM activity = (SearchActivity_PM) ((ResponseHandler) this.target).owner;
        activity.progressView.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.GONE);
        // A new adapter replaces any earlier one on each call, so a repeated search shows only the
        // current resultItems.
        if (!activity.resultItems.isEmpty()) {
            MediaListAdapter adapter = new MediaListAdapter(23, activity,activity.resultItems);
            activity.resultAdapter = adapter;
            activity.progressView.setVisibility(View.GONE);
            activity.emptyText.setVisibility(View.GONE);
            activity.resultRecycler.setLayoutManager(activity.gridManager);
            activity.resultRecycler.setAdapter(activity.resultAdapter);
        } else {
            // With no results, emptyText takes the string resource fav and becomes visible. The
            // RecyclerView keeps whatever adapter it already had.
            activity.emptyText.setText(activity.getResources().getString(R.string.fav));
            activity.emptyText.setVisibility(View.VISIBLE);
            activity.progressView.setVisibility(View.GONE);
        }
    }



    /**
     * Hides the progress view of the activity held by a ServerPmWishCallback target. run calls
     * this for every mode that has no case of its own.
     */
    private void hideProgress() {
        ((ServerPmWishCallback) this.target).activity.progressView.setVisibility(View.GONE);
    }

    /**
     * Runs the UI update or request selected by the mode.
     */

    @Override
    public final void run() {

        // Each case casts target to the type its mode needs. The section modes take a ListCallback
        // for 0, 2, 4, 6, 8, 10, 13 and 15, a PageCallback for 1, 3, 5, 7, 9, 11 and 14, and a
        // ScrapeTask for 12.
        switch (this.mode) {
            // Mode 0 fills section 0. Modes 1 to 15, apart from 12, repeat these steps for their
            // own section and differ only in owner type, adapter class and the first adapter
            // argument.
            case 0: {
                ListCallback owner = (ListCallback) this.target;
                owner.fragment.progressView.setVisibility(View.GONE);
                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.section0Items;
                Context ctx = fragment.getActivity();
                // The first constructor argument differs per section and is passed through
                // unchanged. getActivity supplies the adapter's context, and getContext below
                // supplies the layout manager's.
                MediaListAdapter adapter = new MediaListAdapter(13, ctx, items);

                RecyclerView recyclerView = fragment.section0Recycler;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.section0Recycler.setAdapter(adapter);

                fragment.progressView.setVisibility(View.GONE);

                // The adapter just attached stays in place even when the list is empty; only the
                // header and the retry choice depend on the item count.
                if (!fragment.section0Items.isEmpty()) {
                    fragment.progressView.setVisibility(View.GONE);
                    fragment.loadingLayout.setVisibility(View.GONE);

                    if (fragment.section0Recycler.getVisibility() == View.VISIBLE) {
                        fragment.section0Title.setVisibility(View.VISIBLE);
                        fragment.section0Badge.setVisibility(View.VISIBLE);
                    } else {
                        fragment.section0Title.setVisibility(View.GONE);
                        fragment.section0Badge.setVisibility(View.GONE);
                    }
                } else {
                    // loadState is the same shared field: if another section has already used the
                    // single retry, an empty section 0 is hidden straight away.
                    if (fragment.loadState != 2) {
                        fragment.loadState = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.loadSection0(s, delay);
                    } else {
                        fragment.progressView.setVisibility(View.GONE);
                        fragment.section0Title.setVisibility(View.GONE);
                        fragment.section0Badge.setVisibility(View.GONE);
                    }
                }
                break;
            }
            // Same flow as mode 0, but the target is a PageCallback and the data comes from
            // section1Items.
            case 1: {
                PageCallback owner = (PageCallback) this.target;

                owner.fragment.progressView.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.section1Items;
                Context ctx = fragment.getActivity();
                MediaListAdapter adapter = new MediaListAdapter(17, ctx, items);

                RecyclerView recyclerView = fragment.section1Recycler;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.section1Recycler.setAdapter(adapter);


                fragment.progressView.setVisibility(View.GONE);

                if (!fragment.section1Items.isEmpty()) {
                    fragment.progressView.setVisibility(View.GONE);
                    fragment.loadingLayout.setVisibility(View.GONE);

                    if (fragment.section1Recycler.getVisibility() == View.VISIBLE) {
                        fragment.section1Title.setVisibility(View.VISIBLE);
                        fragment.section1Badge.setVisibility(View.VISIBLE);
                    } else {
                        fragment.section1Title.setVisibility(View.GONE);
                        fragment.section1Badge.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.loadState != 2) {
                        fragment.loadState = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.loadSection1(s, delay);
                    } else {
                        fragment.progressView.setVisibility(View.GONE);
                        fragment.section1Title.setVisibility(View.GONE);
                        fragment.section1Badge.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 2: {
                ListCallback owner = (ListCallback) this.target;

                owner.fragment.progressView.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.section2Items;
                Context ctx = fragment.getActivity();
                // Section 2 uses ItemAdapter rather than MediaListAdapter, as sections 7, 8, 9 and
                // 14 also do; the rest of the flow is unchanged.
                ItemAdapter adapter = new ItemAdapter(0, ctx, items);

                RecyclerView recyclerView = fragment.section2Recycler;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.section2Recycler.setAdapter(adapter);

                fragment.progressView.setVisibility(View.GONE);

                if (!fragment.section2Items.isEmpty()) {
                    fragment.progressView.setVisibility(View.GONE);
                    fragment.loadingLayout.setVisibility(View.GONE);

                    if (fragment.section2Recycler.getVisibility() == View.VISIBLE) {
                        fragment.section2Title.setVisibility(View.VISIBLE);
                        fragment.section2Badge.setVisibility(View.VISIBLE);
                    } else {
                        fragment.section2Title.setVisibility(View.GONE);
                        fragment.section2Badge.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.loadState != 2) {
                        fragment.loadState = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.loadSection2(s, delay);
                    } else {
                        fragment.progressView.setVisibility(View.GONE);
                        fragment.section2Title.setVisibility(View.GONE);
                        fragment.section2Badge.setVisibility(View.GONE);
                    }
                }
                break;
            }
            // Section 3 comes through a PageCallback and uses MediaListAdapter with first argument
            // 1.
            case 3: {
                PageCallback owner = (PageCallback) this.target;

                owner.fragment.progressView.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.section3Items;
                Context ctx = fragment.getActivity();
                MediaListAdapter adapter = new MediaListAdapter(1, ctx, items);

                RecyclerView recyclerView = fragment.section3Recycler;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.section3Recycler.setAdapter(adapter);

                fragment.progressView.setVisibility(View.GONE);

                if (!fragment.section3Items.isEmpty()) {
                    fragment.progressView.setVisibility(View.GONE);

                    fragment.loadingLayout.setVisibility(View.GONE);

                    // Title and badge follow the list's own visibility
                    if (fragment.section3Recycler.getVisibility() == View.VISIBLE) {
                        fragment.section3Title.setVisibility(View.VISIBLE);
                        fragment.section3Badge.setVisibility(View.VISIBLE);
                    } else {
                        fragment.section3Title.setVisibility(View.GONE);
                        fragment.section3Badge.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.loadState != 2) {
                        fragment.loadState = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.loadSection3(s, delay);
                    } else {
                        fragment.progressView.setVisibility(View.GONE);
                        fragment.section3Title.setVisibility(View.GONE);
                        fragment.section3Badge.setVisibility(View.GONE);
                    }
                }
                break;
            }
            // Section 4 comes through a ListCallback and uses MediaListAdapter with first argument
            // 11.
            case 4: {
                ListCallback owner = (ListCallback) this.target;

                owner.fragment.progressView.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.section4Items;
                Context ctx = fragment.getActivity();
                MediaListAdapter adapter = new MediaListAdapter(11, ctx, items);

                RecyclerView recyclerView = fragment.section4Recycler;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.section4Recycler.setAdapter(adapter);

                fragment.progressView.setVisibility(View.GONE);

                if (!fragment.section4Items.isEmpty()) {
                    fragment.progressView.setVisibility(View.GONE);
                    fragment.loadingLayout.setVisibility(View.GONE);

                    if (fragment.section4Recycler.getVisibility() == View.VISIBLE) {
                        fragment.section4Title.setVisibility(View.VISIBLE);
                        fragment.section4Badge.setVisibility(View.VISIBLE);
                    } else {
                        fragment.section4Title.setVisibility(View.GONE);
                        fragment.section4Badge.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.loadState != 2) {
                        fragment.loadState = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.loadSection4(s, delay);
                    } else {
                        fragment.progressView.setVisibility(View.GONE);
                        fragment.section4Title.setVisibility(View.GONE);
                        fragment.section4Badge.setVisibility(View.GONE);
                    }
                }
                break;
            }
            // Section 5 comes through a PageCallback and uses MediaListAdapter with first argument
            // 28.
            case 5: {
                PageCallback owner = (PageCallback) this.target;

                owner.fragment.progressView.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.section5Items;
                Context ctx = fragment.getActivity();
                MediaListAdapter adapter = new MediaListAdapter(28, ctx, items);

                RecyclerView recyclerView = fragment.section5Recycler;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.section5Recycler.setAdapter(adapter);

                fragment.progressView.setVisibility(View.GONE);

                if (!fragment.section5Items.isEmpty()) {
                    fragment.progressView.setVisibility(View.GONE);
                    fragment.loadingLayout.setVisibility(View.GONE);

                    if (fragment.section5Recycler.getVisibility() == View.VISIBLE) {
                        fragment.section5Title.setVisibility(View.VISIBLE);
                        fragment.section5Badge.setVisibility(View.VISIBLE);
                    } else {
                        fragment.section5Title.setVisibility(View.GONE);
                        fragment.section5Badge.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.loadState != 2) {
                        fragment.loadState = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.loadSection5(s, delay);
                    } else {
                        fragment.progressView.setVisibility(View.GONE);
                        fragment.section5Title.setVisibility(View.GONE);
                        fragment.section5Badge.setVisibility(View.GONE);
                    }
                }
                break;
            }
            // Section 6 comes through a ListCallback and uses MediaListAdapter with first argument
            // 9.
            case 6: {
                ListCallback owner = (ListCallback) this.target;

                owner.fragment.progressView.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.section6Items;
                Context ctx = fragment.getActivity();
                MediaListAdapter adapter = new MediaListAdapter(9, ctx, items);

                RecyclerView recyclerView = fragment.section6Recycler;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.section6Recycler.setAdapter(adapter);

                fragment.progressView.setVisibility(View.GONE);

                if (!fragment.section6Items.isEmpty()) {
                    fragment.progressView.setVisibility(View.GONE);
                    fragment.loadingLayout.setVisibility(View.GONE);

                    if (fragment.section6Recycler.getVisibility() == View.VISIBLE) {
                        fragment.section6Title.setVisibility(View.VISIBLE);
                        fragment.section6Badge.setVisibility(View.VISIBLE);
                    } else {
                        fragment.section6Title.setVisibility(View.GONE);
                        fragment.section6Badge.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.loadState != 2) {
                        fragment.loadState = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.loadSection6(s, delay);
                    } else {
                        fragment.progressView.setVisibility(View.GONE);
                        fragment.section6Title.setVisibility(View.GONE);
                        fragment.section6Badge.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 7: {
                PageCallback owner = (PageCallback) this.target;

                owner.fragment.progressView.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.section7Items;
                Context ctx = fragment.getActivity();
                // Section 7 comes through a PageCallback and is bound with ItemAdapter, first
                // argument 4.
                ItemAdapter adapter = new ItemAdapter(4, ctx, items);

                RecyclerView recyclerView = fragment.section7Recycler;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.section7Recycler.setAdapter(adapter);

                fragment.progressView.setVisibility(View.GONE);

                if (!fragment.section7Items.isEmpty()) {
                    fragment.progressView.setVisibility(View.GONE);
                    fragment.loadingLayout.setVisibility(View.GONE);

                    if (fragment.section7Recycler.getVisibility() == View.VISIBLE) {
                        fragment.section7Title.setVisibility(View.VISIBLE);
                        fragment.section7Badge.setVisibility(View.VISIBLE);
                    } else {
                        fragment.section7Title.setVisibility(View.GONE);
                        fragment.section7Badge.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.loadState != 2) {
                        fragment.loadState = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.loadSection7(s, delay);
                    } else {
                        fragment.progressView.setVisibility(View.GONE);
                        fragment.section7Title.setVisibility(View.GONE);
                        fragment.section7Badge.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 8: {
                ListCallback owner = (ListCallback) this.target;

                owner.fragment.progressView.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.section8Items;
                Context ctx = fragment.getActivity();
                // Section 8 comes through a ListCallback and is bound with ItemAdapter, first
                // argument 10.
                ItemAdapter adapter = new ItemAdapter(10, ctx, items);

                RecyclerView recyclerView = fragment.section8Recycler;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.section8Recycler.setAdapter(adapter);


                fragment.progressView.setVisibility(View.GONE);

                if (!fragment.section8Items.isEmpty()) {
                    fragment.progressView.setVisibility(View.GONE);
                    fragment.loadingLayout.setVisibility(View.GONE);

                    if (fragment.section8Recycler.getVisibility() == View.VISIBLE) {
                        fragment.section8Title.setVisibility(View.VISIBLE);
                        fragment.section8Badge.setVisibility(View.VISIBLE);
                    } else {
                        fragment.section8Title.setVisibility(View.GONE);
                        fragment.section8Badge.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.loadState != 2) {
                        fragment.loadState = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.loadSection8(s, delay);
                    } else {
                        fragment.progressView.setVisibility(View.GONE);
                        fragment.section8Title.setVisibility(View.GONE);
                        fragment.section8Badge.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 9: {
                PageCallback owner = (PageCallback) this.target;

                owner.fragment.progressView.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.section9Items;
                Context ctx = fragment.getActivity();
                // Section 9 comes through a PageCallback and is bound with ItemAdapter, first
                // argument 2.
                ItemAdapter adapter = new ItemAdapter(2, ctx, items);

                RecyclerView recyclerView = fragment.section9Recycler;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.section9Recycler.setAdapter(adapter);

                fragment.progressView.setVisibility(View.GONE);

                if (!fragment.section9Items.isEmpty()) {
                    fragment.progressView.setVisibility(View.GONE);
                    fragment.loadingLayout.setVisibility(View.GONE);

                    if (fragment.section9Recycler.getVisibility() == View.VISIBLE) {
                        fragment.section9Title.setVisibility(View.VISIBLE);
                        fragment.section9Badge.setVisibility(View.VISIBLE);
                    } else {
                        fragment.section9Title.setVisibility(View.GONE);
                        fragment.section9Badge.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.loadState != 2) {
                        fragment.loadState = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.loadSection9(s, delay);
                    } else {
                        fragment.progressView.setVisibility(View.GONE);
                        fragment.section9Title.setVisibility(View.GONE);
                        fragment.section9Badge.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 10: {
                ListCallback owner = (ListCallback) this.target;

                owner.fragment.progressView.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.section10Items;
                Context ctx = fragment.getActivity();
                // Section 10 comes through a ListCallback and uses MediaListAdapter with first
                // argument 3.
                MediaListAdapter adapter = new MediaListAdapter(3, ctx, items);

                RecyclerView recyclerView = fragment.section10Recycler;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.section10Recycler.setAdapter(adapter);

                fragment.progressView.setVisibility(View.GONE);

                if (!fragment.section10Items.isEmpty()) {
                    fragment.progressView.setVisibility(View.GONE);
                    fragment.loadingLayout.setVisibility(View.GONE);

                    if (fragment.section10Recycler.getVisibility() == View.VISIBLE) {
                        fragment.section10Title.setVisibility(View.VISIBLE);
                        fragment.section10Badge.setVisibility(View.VISIBLE);
                    } else {
                        fragment.section10Title.setVisibility(View.GONE);
                        fragment.section10Badge.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.loadState != 2) {
                        fragment.loadState = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.loadSection10(s, delay);
                    } else {
                        fragment.progressView.setVisibility(View.GONE);
                        fragment.section10Title.setVisibility(View.GONE);
                        fragment.section10Badge.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 11: {
                PageCallback owner = (PageCallback) this.target;

                owner.fragment.progressView.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.section11Items;
                Context ctx = fragment.getActivity();
                // Section 11 comes through a PageCallback and uses MediaListAdapter with first
                // argument 24.
                MediaListAdapter adapter = new MediaListAdapter(24, ctx, items);

                RecyclerView recyclerView = fragment.section11Recycler;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.section11Recycler.setAdapter(adapter);

                fragment.progressView.setVisibility(View.GONE);

                if (!fragment.section11Items.isEmpty()) {
                    fragment.progressView.setVisibility(View.GONE);

                    fragment.loadingLayout.setVisibility(View.GONE);

                    if (fragment.section11Recycler.getVisibility() == View.VISIBLE) {
                        fragment.section11Title.setVisibility(View.VISIBLE);
                        fragment.section11Badge.setVisibility(View.VISIBLE);
                    } else {
                        fragment.section11Title.setVisibility(View.GONE);
                        fragment.section11Badge.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.loadState != 2) {
                        fragment.loadState = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.loadSection11(s, delay);
                    } else {
                        fragment.progressView.setVisibility(View.GONE);
                        fragment.section11Title.setVisibility(View.GONE);
                        fragment.section11Badge.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 12: {
                // Mode 12 reaches the fragment through ScrapeTask.owner, cast to SearchFragment at
                // each use. If that owner is not a SearchFragment, the first access throws.
                ScrapeTask owner = ((ScrapeTask) this.target);

                ((SearchFragment) owner.owner).progressView.setVisibility(View.GONE);

                ArrayList items = ((SearchFragment) owner.owner).section12Items;
                Context ctx = ((SearchFragment) owner.owner).getActivity();
                MediaListAdapter adapter = new MediaListAdapter(5, ctx, items);

                RecyclerView recyclerView = ((SearchFragment) owner.owner).section12Recycler;
                Context c = ((SearchFragment) owner.owner).getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                ((SearchFragment) owner.owner).section12Recycler.setAdapter(adapter);


                ((SearchFragment) owner.owner).progressView.setVisibility(View.GONE);

                if (!((SearchFragment) owner.owner).section12Items.isEmpty()) {
                    ((SearchFragment) owner.owner).progressView.setVisibility(View.GONE);
                    ((SearchFragment) owner.owner).loadingLayout.setVisibility(View.GONE);

                    if (((SearchFragment) owner.owner).section12Recycler.getVisibility() == View.VISIBLE) {
                        ((SearchFragment) owner.owner).section12Title.setVisibility(View.VISIBLE);
                        ((SearchFragment) owner.owner).section12Badge.setVisibility(View.VISIBLE);
                    } else {
                        ((SearchFragment) owner.owner).section12Title.setVisibility(View.GONE);
                        ((SearchFragment) owner.owner).section12Badge.setVisibility(View.GONE);
                    }

                } else {
                    // On the single retry, section12Items is cleared and two category loads start,
                    // one for "series" and one for "movies". Both pass the same 3 and 1000, so
                    // section 12 starts two loads where the other sections start one.
                    if (((SearchFragment) owner.owner).loadState != 2) {
                        ((SearchFragment) owner.owner).loadState = 2;
                        int s = 3;
                        int delay = 1000;
                        ((SearchFragment) owner.owner).section12Items.clear();
                        ((SearchFragment) owner.owner).loadCategory(s, delay, "series");
                        ((SearchFragment) owner.owner).loadCategory(s, delay, "movies");
                    } else {
                        ((SearchFragment) owner.owner).progressView.setVisibility(View.GONE);
                        ((SearchFragment) owner.owner).section12Title.setVisibility(View.GONE);
                        ((SearchFragment) owner.owner).section12Badge.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 13: {
                ListCallback owner = (ListCallback) this.target;
                owner.fragment.progressView.setVisibility(View.GONE);
                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.section13Items;
                Context ctx = fragment.getActivity();
                // Section 13 comes through a ListCallback and uses MediaListAdapter with first
                // argument 7.
                MediaListAdapter adapter = new MediaListAdapter(7, ctx, items);

                RecyclerView recyclerView = fragment.section13Recycler;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.section13Recycler.setAdapter(adapter);


                fragment.progressView.setVisibility(View.GONE);

                if (!fragment.section13Items.isEmpty()) {
                    fragment.progressView.setVisibility(View.GONE);
                    fragment.loadingLayout.setVisibility(View.GONE);

                    if (fragment.section13Recycler.getVisibility() == View.VISIBLE) {
                        fragment.section13Title.setVisibility(View.VISIBLE);
                        fragment.section13Badge.setVisibility(View.VISIBLE);
                    } else {
                        fragment.section13Title.setVisibility(View.GONE);
                        fragment.section13Badge.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.loadState != 2) {
                        fragment.loadState = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.loadSection13(s, delay);
                    } else {
                        fragment.progressView.setVisibility(View.GONE);
                        fragment.section13Title.setVisibility(View.GONE);
                        fragment.section13Badge.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 14: {
                PageCallback owner = (PageCallback) this.target;
                owner.fragment.progressView.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.section14Items;
                Context ctx = fragment.getActivity();
                // Section 14 comes through a PageCallback and is bound with ItemAdapter, first
                // argument 6.
                ItemAdapter adapter = new ItemAdapter(6, ctx, items);

                RecyclerView recyclerView = fragment.section14Recycler;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.section14Recycler.setAdapter(adapter);


                fragment.progressView.setVisibility(View.GONE);

                if (!fragment.section14Items.isEmpty()) {
                    fragment.progressView.setVisibility(View.GONE);
                    fragment.loadingLayout.setVisibility(View.GONE);

                    if (fragment.section14Recycler.getVisibility() == View.VISIBLE) {
                        fragment.section14Title.setVisibility(View.VISIBLE);
                        fragment.section14Badge.setVisibility(View.VISIBLE);
                    } else {
                        fragment.section14Title.setVisibility(View.GONE);
                        fragment.section14Badge.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.loadState != 2) {
                        fragment.loadState = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.loadSection14(s, delay);
                    } else {
                        fragment.progressView.setVisibility(View.GONE);
                        fragment.section14Title.setVisibility(View.GONE);
                        fragment.section14Badge.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 15: {
                ListCallback owner = (ListCallback) this.target;

                owner.fragment.progressView.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.section15Items;
                Context ctx = fragment.getActivity();
                MediaListAdapter adapter = new MediaListAdapter(20, ctx, items);

                // Section 15 is bound through the RecyclerView field toPath, not a
                // section15Recycler field, and its header also follows toPath's visibility.
                RecyclerView recyclerView = fragment.toPath;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.toPath.setAdapter(adapter);


                fragment.progressView.setVisibility(View.GONE);

                if (!fragment.section15Items.isEmpty()) {
                    fragment.progressView.setVisibility(View.GONE);
                    fragment.loadingLayout.setVisibility(View.GONE);

                    if (fragment.toPath.getVisibility() == View.VISIBLE) {
                        fragment.section15Title.setVisibility(View.VISIBLE);
                        fragment.section15Badge.setVisibility(View.VISIBLE);
                    } else {
                        fragment.section15Title.setVisibility(View.GONE);
                        fragment.section15Badge.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.loadState != 2) {
                        fragment.loadState = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.loadSection15(s, delay);
                    } else {
                        fragment.progressView.setVisibility(View.GONE);
                        fragment.section15Title.setVisibility(View.GONE);
                        fragment.section15Badge.setVisibility(View.GONE);
                    }
                }
                break;
            }
            // Mode 16 runs the section 15 steps for a PageCallback target, using the same shared
            // loadState.
            case 16:
                updateSeriesList();
                break;
            // Mode 17 is the MP counterpart of mode 25. The RequestResultRunnable's target is the
            // MP detail activity, and on a cache miss the ResultDispatcher gets code 14 instead of
            // 18.
            case 17:{
                Info_Activity_MP activity = (Info_Activity_MP) ((RequestResultRunnable) this.target).target;
                PageData interstitial = ((MyApplication) activity.getApplication()).interstitialListener;
                if (interstitial != null) {
                    activity.showData(interstitial);
                } else {
                    new SourceFetcher(null).connectWhenReady(new ResultDispatcher(activity, 14));
                }
                break;
            }
            // Mode 18 starts the MP detail request; control returns as soon as the request is
            // enqueued.
            case 18:
                loadMpDetail();
                break;
            // Mode 19 binds tertiaryItems to thirdList for a ListingCallback target. setAdapter
            // receives thirdAdapter read back from the fragment, which is the instance just stored
            // there.
            case 19: {
                ListingCallback owner = (ListingCallback) this.target;
                ArrayList items = owner.fragment.tertiaryItems;
                MediaListAdapter adapter = new MediaListAdapter(22, owner.fragment.getContext(), items);
                owner.fragment.thirdAdapter = adapter;
                owner.fragment.thirdList.setAdapter(owner.fragment.thirdAdapter);
                RecyclerView recyclerView = owner.fragment.thirdList;
                Context c = owner.fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                // refresh runs only after the adapter and the layout manager are both attached,
                // the same order as modes 20 and 22.
                owner.fragment.thirdAdapter.refresh();
                owner.fragment.thirdList.setHasFixedSize(true);
                break;
            }
            case 20:
                setupGridAdapter();
                break;
            // Mode 21 starts the HomeFragment listing requests. It also sets tab texts and
            // listeners at the end, so it needs the same thread as the views.
            case 21:
                loadSections();
                break;
            case 22:
                setupListAdapter();
                break;
            case 23:
                // Mode 23 passes the ServerSearchDialog target to its static fetchPage and does
                // nothing else.
                ServerSearchDialog.fetchPage((ServerSearchDialog) this.target);
                break;
            // Mode 24 starts the PM detail request, which uses headers and no cookies.
            case 24:
                loadPmDetail();
                break;
            // Mode 25 shows cached PM page data or fetches it first.
            case 25:
                showInterstitial();
                break;
            // Mode 26 delivers one page to the PM list, creating the adapter on the first
            // delivery.
            case 26:
                appendPage();
                break;
            // Mode 27 binds PM search results or shows the empty message.
            case 27:
                updateSearchResults();
                break;
            // Mode 28 hides the same progress view as hideProgress, written inline.
            case 28:
                ((ServerPmWishCallback) this.target).activity.progressView.setVisibility(View.GONE);
                break;
            default:
                // Any mode without its own case lands here, so a ServerPmWishCallback target is
                // assumed for every unlisted value.
                hideProgress();
                break;
        }
    }
}
