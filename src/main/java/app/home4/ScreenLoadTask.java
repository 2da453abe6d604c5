/*
 * Runs one of many screen jobs chosen by caseIndex, casting target to the type that job expects.
 * Some jobs fill RecyclerViews and views from lists that other objects have already loaded. Others
 * start asynchronous page requests whose callbacks carry the target and a case number onward.
 * Network jobs join a base domain with a path field, enqueue the request through HttpClient2 or
 * RequestHelper and return at once, so no job waits for a response. Several jobs chain: case 6
 * posts case 5 and the default branch posts case 28, each only after storing a base URL that the
 * posted job reads; case 24 calls setupAnimationPage and case 28 calls fetchDetailPage.
 */
package app.home4;

import android.content.Context;
import android.support.v4.media.session.RequestHelper;
import android.util.Log;

import androidx.appcompat.widget.Request;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EpisodeAdapter;
import app.adapter.MediaListAdapter;
import app.click.SeriesParseCallback;
import app.core.PageData;
import app.extractor.TaskHandler;
import app.fragments.CategoryClickListener;
import app.fragments.HomeFragment;
import app.fragments.ListLoadCallback;
import app.fragments.PageLoadCallback;
import app.media.sources.DelayedTask;
import app.media.sources.ServerTaskHandler;
import app.scrape4.ScrapeTask;
import app.scraper.EpisodeClickHandler;
import app.scraper.ProxyInterceptor;
import app.scraper.SourceCallback;
import app.ads.AdLoaderHost;

import com.google.android.material.datepicker.NetUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_FO.Activity.Episeod_Activity_FO;
import com.lanrivex.see.Server_FO.Activity.Info_Activity_FO;
import com.lanrivex.see.Server_FO.Activity.List_Activity_FO;
import com.lanrivex.see.Server_FO.Activity.SearchActivity_FO;
import com.lanrivex.see.Server_FS.Activity.Episeod_Activity_FS;
import com.lanrivex.see.Server_FS.Activity.Info_Activity_FS;
import com.lanrivex.see.Server_FS.Activity.List_Activity_FS;
import com.lanrivex.see.Server_FS.Activity.SearchActivity_FS;
import com.lanrivex.see.Server_HB.Activity.Episeod_Activity_HB;
import com.lanrivex.see.Server_HB.Activity.Info_Activity_HB;
import com.lanrivex.see.Server_MO.MyApplication;

import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;

import net.jalvovia.FormBody;
import net.jalvovia.FormBuilder;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;
import net.jalvovia.SourceFetcher;

/**
 * Both fields are final, so every call to run() on one instance takes the same branch with the
 * same target, whether the instance is posted to a thread or handed to a click listener as this.
 */
public final class ScreenLoadTask implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own cases, and any other value,
     * negative ones included, falls into the default branch, which expects a ViewUpdateTask.
     */
    public final int caseIndex;

    /**
     * Each branch casts this to the type it expects as its first step. A target of the wrong class
     * for the chosen caseIndex therefore fails with ClassCastException before any view or request
     * is touched.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so a mismatch between target and caseIndex only
     * shows when run() executes.
     */
    public ScreenLoadTask(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    /**
     * Used by case 24 for an app.fragments.HomeFragment target. It fires five independent requests
     * against home.siteDomain, then sets the label and click listeners straight away, since
     * enqueue returns before any response arrives. Each request gets its own client, chosen
     * afresh: createClient() when cacheVersion contains "check", createProxyClient() otherwise.
     */
    private void setupAnimationPage() {
        HomeFragment home = (HomeFragment) target;
        HttpClient2 client = home.cacheVersion.contains("check") ? home.createClient() : home.createProxyClient();
        // Section whose URL feeds the pager
        int index = NetUtils.selectIndex(5);
        StringBuilder builder;
        String path;
        // Maps index to the path appended to siteDomain: 0 gives cookieHeader, 1 originUrl, 2
        // streamToken, 3 userAgent, and 4 or any other value mirrorDomain. With index 2, for
        // example, the pager URL is siteDomain followed by streamToken.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            builder = new StringBuilder();
                        } else {
                            builder = new StringBuilder();
                        }
                        builder.append(home.siteDomain);
                        path = home.mirrorDomain;
                    } else {
                        builder = new StringBuilder();
                        builder.append(home.siteDomain);
                        path = home.userAgent;
                    }
                } else {
                    builder = new StringBuilder();
                    builder.append(home.siteDomain);
                    path = home.streamToken;
                }
            } else {
                builder = new StringBuilder();
                builder.append(home.siteDomain);
                path = home.originUrl;
            }
        } else {
            builder = new StringBuilder();
            builder.append(home.siteDomain);
            path = home.cookieHeader;
        }
        // Base and path are joined with no separator, so any slash between them must already be
        // part of one of the two fields.
        String url1 = builder.append(path).toString();
        System.out.println("urlViewPager : " + url1);
        HttpRequest pagerRequest = new HttpRequest();
        pagerRequest.url(url1);
        // The second constructor argument differs per request in this method: ListLoadCallback
        // gets 4, 1 and 2, and PageLoadCallback gets 0 and 1.
        RequestHelper.newCall(pagerRequest, client).enqueue(new ListLoadCallback(home, 4));
        HttpClient2 apiClientTrending = home.cacheVersion.contains("check")
                ? home.createClient()
                : home.createProxyClient();
        // userAgent, originUrl and mirrorDomain are also candidates for the pager URL above. When
        // index is 1, 3, 4 or higher, the same URL is therefore fetched twice, once per callback.
        RequestHelper.newCall(RequestHelper.requestBuilder(home.siteDomain + home.userAgent), apiClientTrending)
                .enqueue(new PageLoadCallback(home, 0));
        HttpClient2 apiClientSeries = home.cacheVersion.contains("check") ? home.createClient() :
                home.createProxyClient();
        String seriesApiUrl = home.siteDomain + home.refererUrl;
        // POST form whose categoryfilter comes from apiKey and whose pagenum is fixed at "0", so
        // only that one page of the listing is requested here. method("POST", body) is applied
        // after the URL is set.
        FormBuilder formBuilder = new FormBuilder();
        formBuilder.add("action", "fillter_all_movies");
        formBuilder.add("categoryfilter", home.apiKey);
        formBuilder.add("pagenum", "0");
        FormBody formBody = formBuilder.build();
        HttpRequest requestSeries = new HttpRequest();
        requestSeries.url(seriesApiUrl);
        requestSeries.method("POST", formBody);
        RequestHelper.newCall(requestSeries, apiClientSeries).enqueue(new ListLoadCallback(home, 1));
        HttpClient2 apiClientNewest = home.cacheVersion.contains("check") ? home.createClient() : home.createProxyClient();
        RequestHelper.newCall(RequestHelper.requestBuilder(home.siteDomain + home.originUrl), apiClientNewest)
                .enqueue(new PageLoadCallback(home, 1));
        HttpClient2 apiClientGenre = home.cacheVersion.contains("check") ? home.createClient() : home.createProxyClient();
        RequestHelper.newCall(RequestHelper.requestBuilder(home.siteDomain + home.mirrorDomain), apiClientGenre)
                .enqueue(new ListLoadCallback(home, 2));
        // The label text and the four listeners are set right after the requests are queued,
        // without waiting for them. Each CategoryClickListener receives this task plus one index
        // from 0 to 3.
        home.allText.setText("\u0627\u0644\u0623\u0646\u064a\u0645\u064a\u0634\u0646");
        home.seriesText.setOnClickListener(new CategoryClickListener(this, 0));
        home.movieText.setOnClickListener(new CategoryClickListener(this, 1));
        home.allText.setOnClickListener(new CategoryClickListener(this, 2));
        home.searchIcon.setOnClickListener(new CategoryClickListener(this, 3));
    }

    /**
     * Used by case 28 after the default branch has stored baseUrl on the Info_Activity_HB target.
     * Only the path and query of the detailUrl extra are kept and sent to baseUrl instead of the
     * extra's own host. For an extra with path /show/5 and query ep=2, the request goes to baseUrl
     * + "/show/5?ep=2".
     */
    private void fetchDetailPage() {
        Info_Activity_HB act = (Info_Activity_HB) target;
        // A new HttpClient is made for this single request and wrapped in HttpClient2, as in the
        // other network cases of run().
        HttpClient client = new HttpClient();
        HttpClient2 e = new HttpClient2(client);
        String detailUrl = act.getIntent().getStringExtra("detailUrl");
        try {
            URL url = new URL(detailUrl);
            url.getHost();
            String path = url.getPath();
            String query = url.getQuery();
            // Guards against a null path so the joined string never contains the word null.
            if (path == null) {
                path = "";
            }
            if (query != null) {
                detailUrl = path + "?" + query;
            } else {
                detailUrl = path;
            }
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        }
        // Joined with no separator. A baseUrl ending in "/" followed by a path starting with "/"
        // yields "//" in the URL.
        String curl = act.baseUrl + detailUrl;
        Log.d("pageurl", curl);
        HttpRequest requestBuilder = RequestHelper.requestBuilder(curl);
        Request reques = new Request(requestBuilder);
        // The counter is a one-element array so the handler can change it in place, which a plain
        // int argument would not allow.
        int[] retryCount = {0};
        // ServerTaskHandler gets id 27 here. Cases 5 and 17 use 23 and 25 with the same handler
        // class for the FO and FS info screens.
        e.newCall(reques).enqueue(new ServerTaskHandler(act, retryCount, e, reques, 27));
    }

    /**
     * Dispatches on caseIndex. Every case returns, so none falls through. Android requires views
     * to be changed on the UI thread; cases 6 and default post their follow-up jobs with
     * runOnUiThread.
     */
    @Override
    public final void run() {
        int i = this.caseIndex;
        // Starts as "" and is replaced only by a non-null URL path in cases 5 and 17, so a missing
        // path leaves an empty string.
        String episodeUrl = "";
        Object obj = this.target;
        switch (i) {
            case 0:
                {
                    // Takes the fragment from a LatestVideosCallback and replaces tertiaryAdapter
                    // with a new type 9 MediaListAdapter over favoriteItems. A fresh adapter is
                    // built on every run, so any earlier adapter is dropped rather than updated.
                    LatestVideosCallback callback = (LatestVideosCallback) obj;
                    app.home4.HomeFragment fragment = callback.fragment;
                    ArrayList list = fragment.favoriteItems;
                    Context context = fragment.getContext();
                    fragment.tertiaryAdapter = new MediaListAdapter(9, context, list);
                    app.home4.HomeFragment owner = callback.fragment;
                    owner.recyclerTertiary.setAdapter(owner.tertiaryAdapter);
                    RecyclerView view = owner.recyclerTertiary;
                    owner.getContext();
                    // A LinearLayoutManager with HORIZONTAL orientation and reverseLayout false
                    // lays the items out as one horizontally scrolling row, not reversed.
                    view.setLayoutManager(new LinearLayoutManager(owner.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    owner.tertiaryAdapter.notifyDataSetChanged();
                    owner.recyclerTertiary.setHasFixedSize(true);
                    return;
                }
            case 1:
                {
                    // Sends three requests when serverFlag contains "1". It sends three others
                    // with different callback ids when it contains "2", a check made only if "1"
                    // is absent. It sends none when it contains neither. The labels and listeners
                    // further down are set in every case.
                    app.home4.HomeFragment fragment = (app.home4.HomeFragment) obj;
                    if (fragment.serverFlag.contains("1")) {
                        HttpClient client = new HttpClient();
                        HttpClient2 e = new HttpClient2(client);
                        int index = NetUtils.selectIndex(3);
                        StringBuilder sb;
                        String path;
                        // 0 picks comedyUrl, 1 moviesUrl, and 2 or any other value dramaUrl. The
                        // result is appended to mainUrl with no separator.
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    sb = new StringBuilder();
                                } else {
                                    sb = new StringBuilder();
                                }
                                sb.append(fragment.mainUrl);
                                path = fragment.dramaUrl;
                            } else {
                                sb = new StringBuilder();
                                sb.append(fragment.mainUrl);
                                path = fragment.moviesUrl;
                            }
                        } else {
                            sb = new StringBuilder();
                            sb.append(fragment.mainUrl);
                            path = fragment.comedyUrl;
                        }
                        // Every request in this case sends the same desktop-browser User-Agent
                        // header through NetUtils.requestWithHeader.
                        HttpRequest builder = NetUtils.requestWithHeader(sb.append(path).toString(), "User-Agent",
                                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                        Request request = new Request(builder);
                        int[] retryCount = {0};
                        // Branch "1" uses ShuffledVideosCallback ids 2 and 3 and
                        // LatestVideosCallback id 0, each with its own client and counter. The
                        // first URL always equals one of the three fixed paths, so when index is 0
                        // or not 1 it repeats one of the two requests that follow.
                        e.newCall(request).enqueue(new ShuffledVideosCallback(fragment, retryCount, e, request, 2));
                        HttpClient client2 = new HttpClient();
                        HttpClient2 e2 = new HttpClient2(client2);
                        HttpRequest builder2 = NetUtils.requestWithHeader(fragment.mainUrl + fragment.comedyUrl, "User-Agent",
                                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                        Request request2 = new Request(builder2);
                        int[] retryCount2 = {0};
                        e2.newCall(request2).enqueue(new ShuffledVideosCallback(fragment, retryCount2, e2, request2, 3));
                        HttpClient client3 = new HttpClient();
                        HttpClient2 e3 = new HttpClient2(client3);
                        HttpRequest builder3 = NetUtils.requestWithHeader(fragment.mainUrl + fragment.dramaUrl, "User-Agent",
                                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                        Request request3 = new Request(builder3);
                        int[] retryCount3 = {0};
                        e3.newCall(request3).enqueue(new LatestVideosCallback(fragment, retryCount3, e3, request3, 0));
                    } else if (fragment.serverFlag.contains("2")) {
                        HttpClient client4 = new HttpClient();
                        HttpClient2 e4 = new HttpClient2(client4);
                        // Same index-to-path mapping as in the "1" branch.
                        int index = NetUtils.selectIndex(3);
                        StringBuilder sb2;
                        String path;
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    sb2 = new StringBuilder();
                                } else {
                                    sb2 = new StringBuilder();
                                }
                                sb2.append(fragment.mainUrl);
                                path = fragment.dramaUrl;
                            } else {
                                sb2 = new StringBuilder();
                                sb2.append(fragment.mainUrl);
                                path = fragment.moviesUrl;
                            }
                        } else {
                            sb2 = new StringBuilder();
                            sb2.append(fragment.mainUrl);
                            path = fragment.comedyUrl;
                        }
                        HttpRequest builder4 = NetUtils.requestWithHeader(sb2.append(path).toString(), "User-Agent",
                                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                        Request request4 = new Request(builder4);
                        int[] retryCount4 = {0};
                        // Branch "2" ids: ShuffledVideosCallback 0 and 1, LatestVideosCallback 2.
                        e4.newCall(request4).enqueue(new ShuffledVideosCallback(fragment, retryCount4, e4, request4, 0));
                        HttpClient client5 = new HttpClient();
                        HttpClient2 e5 = new HttpClient2(client5);
                        HttpRequest builder5 = NetUtils.requestWithHeader(fragment.mainUrl + fragment.comedyUrl, "User-Agent",
                                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                        Request request5 = new Request(builder5);
                        int[] retryCount5 = {0};
                        e5.newCall(request5).enqueue(new ShuffledVideosCallback(fragment, retryCount5, e5, request5, 1));
                        HttpClient client6 = new HttpClient();
                        HttpClient2 e6 = new HttpClient2(client6);
                        HttpRequest builder6 = NetUtils.requestWithHeader(fragment.mainUrl + fragment.dramaUrl, "User-Agent",
                                "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");
                        Request request6 = new Request(builder6);
                        int[] retryCount6 = {0};
                        e6.newCall(request6).enqueue(new LatestVideosCallback(fragment, retryCount6, e6, request6, 2));
                    }
                    // Tab and label texts are fixed escaped strings, set without waiting for any
                    // response.
                    fragment.allTab.setText("\u062f\u0631\u0627\u0645\u0627");
                    fragment.seriesTab.setText("\u0643\u0648\u0645\u064a\u062f\u064a\u0627");
                    fragment.labelOne.setText("\u0627\u062d\u062f\u062b \u0627\u0644\u0623\u0641\u0644\u0627\u0645");
                    fragment.labelTwo.setText("\u0623\u062d\u062f\u062b \u0627\u0644\u0623\u0639\u0645\u0627\u0644 \u0627\u0644\u0643\u0648\u0645\u064a\u062f\u064a\u0629");
                    fragment.labelThree.setText("\u0623\u062d\u062f\u062b \u0627\u0644\u0623\u0639\u0645\u0627\u0644 \u0627\u0644\u062f\u0631\u0627\u0645\u064a\u0629");
                    // The app.home4 listener class is used here, while setupAnimationPage and case
                    // 10 use the app.fragments and app.click classes. Each listener receives this
                    // task and an index from 0 to 3.
                    fragment.seriesTab.setOnClickListener(new app.home4.CategoryClickListener(this, 0));
                    fragment.movieTab.setOnClickListener(new app.home4.CategoryClickListener(this, 1));
                    fragment.allTab.setOnClickListener(new app.home4.CategoryClickListener(this, 2));
                    fragment.searchIcon.setOnClickListener(new app.home4.CategoryClickListener(this, 3));
                    return;
                }
            case 2:
                {
                    // Same row setup as case 0, but reached from a ShuffledVideosCallback:
                    // genreItems go into recyclerSecondary through a new type 9 adapter.
                    ShuffledVideosCallback callback = (ShuffledVideosCallback) obj;
                    app.home4.HomeFragment fragment = callback.fragment;
                    ArrayList list = fragment.genreItems;
                    Context context = fragment.getContext();
                    fragment.secondaryAdapter = new MediaListAdapter(9, context, list);
                    app.home4.HomeFragment owner = callback.fragment;
                    owner.recyclerSecondary.setAdapter(owner.secondaryAdapter);
                    RecyclerView view = owner.recyclerSecondary;
                    owner.getContext();
                    view.setLayoutManager(new LinearLayoutManager(owner.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    owner.secondaryAdapter.notifyDataSetChanged();
                    owner.recyclerSecondary.setHasFixedSize(true);
                    return;
                }
            case 3:
                // Delegates to a static method of this package's SearchDialogFragment. Cases 12
                // and 25 do the same for the app.click and app.fragments variants.
                SearchDialogFragment.fetchPage((SearchDialogFragment) obj);
                return;
            case 4:
                {
                    // Episode list refresh. emptyView is shown only when episodes is empty, and
                    // the loading and progress views are hidden. The adapter is built and attached
                    // only when none exists yet; later runs just call notifyDataSetChanged.
                    // Visibility values 0 and 8 are View.VISIBLE and View.GONE.
                    Episeod_Activity_FO activity = (Episeod_Activity_FO) obj;
                    if (!activity.episodes.isEmpty()) {
                        activity.emptyView.setVisibility(8);
                    } else {
                        activity.emptyView.setVisibility(0);
                    }
                    activity.loadingView.setVisibility(8);
                    RecyclerView.Adapter adapter = activity.adapter;
                    if (adapter == null) {
                        ArrayList list = activity.episodes;
                        activity.adapter = new app.episodes.EpisodeAdapter(activity, list);
                        activity.recyclerView.setLayoutManager(activity.layoutManager);
                        activity.recyclerView.setAdapter(activity.adapter);
                        activity.recyclerView.setHasFixedSize(true);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    activity.progressBar.setVisibility(8);
                    return;
                }
            case 5:
                {
                    // Requests the FO detail page. The action button gets an InfoClickListener
                    // first. Then the detailUrl extra is cut down to path and query and joined
                    // with baseUrl, which case 6 sets before it posts this case. A malformed extra
                    // is appended whole.
                    Info_Activity_FO activity = (Info_Activity_FO) obj;
                    activity.actionButton.setOnClickListener(new app.runner.InfoClickListener(activity, 3));
                    String detailUrl = activity.getIntent().getStringExtra("detailUrl");
                    try {
                        URL url = new URL(detailUrl);
                        url.getHost();
                        String path = url.getPath();
                        String query = url.getQuery();
                        // A null path leaves episodeUrl as "", so a query-only result reads "?"
                        // followed by the query.
                        if (path != null) {
                            episodeUrl = path;
                        }
                        if (query != null) {
                            detailUrl = episodeUrl + "?" + query;
                        } else {
                            detailUrl = episodeUrl;
                        }
                    } catch (MalformedURLException e1) {
                        e1.printStackTrace();
                    }
                    String pageUrl = RequestHelper.concat(new StringBuilder(), activity.baseUrl, detailUrl);
                    HttpClient2 client = new HttpClient2();
                    HttpRequest builder = RequestHelper.requestBuilder(pageUrl);
                    Request request = new Request(builder);
                    int[] retryCount = {0};
                    client.newCall(request).enqueue(new ServerTaskHandler(activity, retryCount, client, request, 23));
                    return;
                }
            case 6:
                {
                    Info_Activity_FO activity = (Info_Activity_FO) ((app.scrape3.ResultRunnable) obj).target;
                    // Reads the PageData held by MyApplication. When it is present, aflaam becomes
                    // baseUrl, coverFo becomes altDomain and sizeEpsFo becomes checkMode, and case
                    // 5 is then posted to the UI thread; case 5 relies on baseUrl already being
                    // set. When it is absent, SourceFetcher is given a DelayedTask with id 24 and
                    // no page request is made here.
                    PageData config = ((MyApplication) activity.getApplication()).interstitialListener;
                    if (config != null) {
                        String domain = activity.baseUrl = config.aflaam;
                        activity.altDomain = config.coverFo;
                        activity.checkMode = config.sizeEpsFo;
                        Log.d("aflaam_domin", domain);
                        activity.runOnUiThread(new ScreenLoadTask(activity, 5));
                    } else {
                        new SourceFetcher(null).fetch(new DelayedTask(activity, 24));
                    }
                    return;
                }
            case 7:
                {
                    // End of list for List_Activity_FO: isLastPage is set and both progress views
                    // are hidden; nothing else changes.
                    TaskHandler handler = (TaskHandler) obj;
                    List_Activity_FO activity = (List_Activity_FO) handler.owner;
                    activity.isLastPage = true;
                    activity.progressBar.setVisibility(8);
                    ((List_Activity_FO) handler.owner).loadingView.setVisibility(8);
                    return;
                }
            case 8:
                {
                    // Search finished for SearchActivity_FO. isLoaded is set and progress is
                    // hidden. Only an empty results list makes messageText visible, holding the
                    // R.string.fav text.
                    ServerTaskHandler handler = (ServerTaskHandler) obj;
                    SearchActivity_FO activity = (SearchActivity_FO) handler.owner;
                    activity.isLoaded = true;
                    activity.progressBar.setVisibility(8);
                    ((SearchActivity_FO) handler.owner).loadingView.setVisibility(8);
                    if (((SearchActivity_FO) handler.owner).results.isEmpty()) {
                        SearchActivity_FO owner = (SearchActivity_FO) handler.owner;
                        owner.messageText.setText(owner.getResources().getString(R.string.fav));
                        ((SearchActivity_FO) handler.owner).messageText.setVisibility(0);
                    }
                    return;
                }
            case 9:
                {
                    // Fills recyclerRow4 from historyItems with adapter type 11, the same type the
                    // series row uses.
                    SeriesParseCallback seriesParseCallback = (SeriesParseCallback) obj;
                    app.click.HomeFragment homeFragment = seriesParseCallback.owner;
                    ArrayList list = homeFragment.historyItems;
                    Context context = homeFragment.getContext();
                    homeFragment.liveAdapter = new MediaListAdapter(11, context, list);
                    app.click.HomeFragment owner = seriesParseCallback.owner;
                    owner.recyclerRow4.setAdapter(owner.liveAdapter);
                    RecyclerView view = owner.recyclerRow4;
                    owner.getContext();
                    view.setLayoutManager(new LinearLayoutManager(owner.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    owner.liveAdapter.notifyDataSetChanged();
                    owner.recyclerRow4.setHasFixedSize(true);
                    return;
                }
            case 10:
                {
                    // Starts three requests on serverUrl for an app.click.HomeFragment, each with
                    // a fresh client and counter, then sets the label and listeners at once.
                    // subtitleText and genreText are also requested on their own below, so index 1
                    // or 2 makes the first URL repeat one of them.
                    app.click.HomeFragment fragment = (app.click.HomeFragment) obj;
                    HttpClient client7 = new HttpClient();
                    HttpClient2 e7 = new HttpClient2(client7);
                    // Path picked by index: 1 gives subtitleText, 2 genreText, and 0 or any other
                    // value gives qualityText.
                    int index = NetUtils.selectIndex(3);
                    StringBuilder sb3;
                    String path;
                    if (index != 0) {
                        if (index == 1) {
                            sb3 = new StringBuilder();
                            sb3.append(fragment.serverUrl);
                            path = fragment.subtitleText;
                        } else if (index == 2) {
                            sb3 = new StringBuilder();
                            sb3.append(fragment.serverUrl);
                            path = fragment.genreText;
                        } else {
                            sb3 = new StringBuilder();
                            sb3.append(fragment.serverUrl);
                            path = fragment.qualityText;
                        }
                    } else {
                        sb3 = new StringBuilder();
                        sb3.append(fragment.serverUrl);
                        path = fragment.qualityText;
                    }
                    String response7 = sb3.append(path).toString();
                    HttpRequest builder7 = RequestHelper.requestBuilder(response7);
                    Request request8 = new Request(builder7);
                    int[] retryCount7 = {0};
                    // Besides the request, ScrapeTask also receives the URL string itself, with id
                    // 13.
                    e7.newCall(request8).enqueue(new ScrapeTask(fragment, retryCount7, e7, request8, response7, 13));
                    HttpClient client8 = new HttpClient();
                    HttpClient2 e8 = new HttpClient2(client8);
                    HttpRequest builder8 = RequestHelper.requestBuilder(fragment.serverUrl + fragment.subtitleText);
                    Request request9 = new Request(builder8);
                    int[] retryCount8 = {0};
                    // SeriesParseCallback gets id 1 for subtitleText and id 0 for genreText. Cases
                    // 9 and 11 take a SeriesParseCallback and read its owner to fill rows 4 and 3.
                    e8.newCall(request9).enqueue(new SeriesParseCallback(fragment, retryCount8, e8, request9, 1));
                    HttpClient client9 = new HttpClient();
                    HttpClient2 e9 = new HttpClient2(client9);
                    HttpRequest builder9 = RequestHelper.requestBuilder(fragment.serverUrl + fragment.genreText);
                    Request request10 = new Request(builder9);
                    int[] retryCount9 = {0};
                    e9.newCall(request10).enqueue(new SeriesParseCallback(fragment, retryCount9, e9, request10, 0));
                    fragment.allText.setText("\u0627\u0644\u0623\u0646\u064a\u0645\u064a\u0634\u0646");
                    fragment.seriesText.setOnClickListener(new app.click.CategoryClickListener(this, 0));
                    fragment.movieText.setOnClickListener(new app.click.CategoryClickListener(this, 1));
                    fragment.allText.setOnClickListener(new app.click.CategoryClickListener(this, 2));
                    fragment.searchButton.setOnClickListener(new app.click.CategoryClickListener(this, 3));
                    return;
                }
            case 11:
                {
                    // Fills recyclerRow3 from favoriteItems once SeriesParseCallback has it.
                    SeriesParseCallback seriesParseCallback2 = (SeriesParseCallback) obj;
                    app.click.HomeFragment homeFragment = seriesParseCallback2.owner;
                    ArrayList list = homeFragment.favoriteItems;
                    Context context = homeFragment.getContext();
                    homeFragment.seriesAdapter = new MediaListAdapter(11, context, list);
                    app.click.HomeFragment owner = seriesParseCallback2.owner;
                    owner.recyclerRow3.setAdapter(owner.seriesAdapter);
                    RecyclerView view = owner.recyclerRow3;
                    owner.getContext();
                    view.setLayoutManager(new LinearLayoutManager(owner.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    owner.seriesAdapter.notifyDataSetChanged();
                    owner.recyclerRow3.setHasFixedSize(true);
                    return;
                }
            case 12:
                app.click.SearchDialogFragment.refresh((app.click.SearchDialogFragment) obj);
                return;
            case 13:
                {
                    // Search finished for app.click.SearchDialogFragment. isLoaded is set and
                    // loadingBar is hidden. errorText is shown with R.string.fav only when
                    // searchItems is empty.
                    TaskHandler handler = (TaskHandler) obj;
                    app.click.SearchDialogFragment fragment = (app.click.SearchDialogFragment) handler.owner;
                    fragment.isLoaded = true;
                    fragment.loadingBar.setVisibility(8);
                    ((app.click.SearchDialogFragment) handler.owner).loadingBar.setVisibility(8);
                    if (((app.click.SearchDialogFragment) handler.owner).searchItems.isEmpty()) {
                        app.click.SearchDialogFragment owner = (app.click.SearchDialogFragment) handler.owner;
                        owner.errorText.setText(owner.getResources().getString(R.string.fav));
                        ((app.click.SearchDialogFragment) handler.owner).errorText.setVisibility(0);
                    }
                    return;
                }
            case 14:
                {
                    // Same episode refresh as case 4, for Episeod_Activity_FS, whose first-run
                    // adapter is an AdLoaderHost.
                    Episeod_Activity_FS activity = (Episeod_Activity_FS) obj;
                    if (!activity.episodes.isEmpty()) {
                        activity.emptyView.setVisibility(8);
                    } else {
                        activity.emptyView.setVisibility(0);
                    }
                    activity.loadingView.setVisibility(8);
                    RecyclerView.Adapter adapter = activity.adapter;
                    if (adapter == null) {
                        ArrayList list = activity.episodes;
                        activity.adapter = new AdLoaderHost(activity, list);
                        activity.recyclerView.setLayoutManager(activity.layoutManager);
                        activity.recyclerView.setAdapter(activity.adapter);
                        activity.recyclerView.setHasFixedSize(true);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    activity.progressBar.setVisibility(8);
                    return;
                }
            case 15:
                {
                    // Case 14's refresh reached through an EpisodeClickHandler, whose activity
                    // field holds the Episeod_Activity_FS.
                    EpisodeClickHandler handler = (EpisodeClickHandler) obj;
                    boolean empty = handler.activity.episodes.isEmpty();
                    Episeod_Activity_FS activity = handler.activity;
                    if (!empty) {
                        activity.emptyView.setVisibility(8);
                    } else {
                        activity.emptyView.setVisibility(0);
                    }
                    activity.loadingView.setVisibility(8);
                    RecyclerView.Adapter adapter = activity.adapter;
                    if (adapter == null) {
                        ArrayList list = activity.episodes;
                        activity.adapter = new AdLoaderHost(activity, list);
                        activity.recyclerView.setLayoutManager(activity.layoutManager);
                        activity.recyclerView.setAdapter(activity.adapter);
                        activity.recyclerView.setHasFixedSize(true);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    activity.progressBar.setVisibility(8);
                    return;
                }
            case 16:
                {
                    // Counterpart of case 6 for Info_Activity_FS, reached through a
                    // ViewUpdateTask. Present config goes to applyConfig; otherwise SourceFetcher
                    // gets a SourceCallback with id 21.
                    Info_Activity_FS activity = (Info_Activity_FS) ((app.click.ViewUpdateTask) obj).target;
                    PageData config = ((MyApplication) activity.getApplication()).interstitialListener;
                    if (config != null) {
                        activity.applyConfig(config);
                    } else {
                        new SourceFetcher(null).fetch(new SourceCallback(activity, 21));
                    }
                    return;
                }
            case 17:
                {
                    Info_Activity_FS activity = (Info_Activity_FS) obj;
                    HttpClient2 client;
                    // A direct client is used when checkMode contains "check". Otherwise an HTTP
                    // proxy client is built from proxyHost and proxyPort, with a SourceCallback as
                    // proxy handler and a ProxyInterceptor added. A proxyPort that is not a
                    // decimal integer makes Integer.parseInt throw NumberFormatException, which is
                    // not caught here, so no request is sent.
                    if (activity.checkMode.contains("check")) {
                        HttpClient httpClient = new HttpClient();
                        client = new HttpClient2(httpClient);
                    } else {
                        Proxy.Type type = Proxy.Type.HTTP;
                        String host = activity.proxyHost;
                        int port = Integer.parseInt(activity.proxyPort);
                        // InetSocketAddress throws IllegalArgumentException for a port outside 0
                        // to 65535.
                        InetSocketAddress address = new InetSocketAddress(host, port);
                        HttpClient httpClient = NetUtils.clientWithProxy(new Proxy(type, address));
                        httpClient.setProxyHandler(new SourceCallback(activity, 1));
                        ProxyInterceptor interceptor = new ProxyInterceptor(activity, 1);
                        httpClient.interceptors.add(interceptor);
                        client = new HttpClient2(httpClient);
                    }
                    String detailUrl = activity.getIntent().getStringExtra("detailUrl");
                    try {
                        URL url = new URL(detailUrl);
                        url.getHost();
                        String path = url.getPath();
                        String query = url.getQuery();
                        if (path != null) {
                            episodeUrl = path;
                        }
                        if (query != null) {
                            detailUrl = episodeUrl + "?" + query;
                        } else {
                            detailUrl = episodeUrl;
                        }
                    } catch (MalformedURLException e1) {
                        e1.printStackTrace();
                    }
                    // Same path-and-query trimming as case 5, then joined with baseUrl and logged
                    // under the pageurl tag.
                    String pageUrl = activity.baseUrl + detailUrl;
                    Log.d("pageurl", pageUrl);
                    HttpRequest builder = RequestHelper.requestBuilder(pageUrl);
                    Request request = new Request(builder);
                    int[] retryCount = {0};
                    client.newCall(request).enqueue(new ServerTaskHandler(activity, retryCount, client, request, 25));
                    return;
                }
            case 18:
                {
                    TaskHandler handler = (TaskHandler) obj;
                    ((List_Activity_FS) handler.owner).progressBar.setVisibility(8);
                    ((List_Activity_FS) handler.owner).loadingView.setVisibility(8);
                    List_Activity_FS activity = (List_Activity_FS) handler.owner;
                    // When loadCount is 1, a type 12 adapter over items is created and attached.
                    // Any other value appends newItems unless page is 1, sets isLastPage once page
                    // reaches totalPages, and clears isLoading. For example, with totalPages 3,
                    // the run at page 3 appends its items and marks the last page.
                    if (activity.loadCount == 1) {
                        ArrayList list = activity.items;
                        activity.adapter = new MediaListAdapter(12, activity, list);
                        List_Activity_FS listActivity = (List_Activity_FS) handler.owner;
                        listActivity.recyclerView.setLayoutManager(listActivity.layoutManager);
                        List_Activity_FS listActivity2 = (List_Activity_FS) handler.owner;
                        listActivity2.recyclerView.setAdapter(listActivity2.adapter);
                    } else {
                        if (activity.page != 1) {
                            activity.adapter.addItems(activity.newItems);
                        }
                        List_Activity_FS listActivity = (List_Activity_FS) handler.owner;
                        if (listActivity.page >= listActivity.totalPages) {
                            listActivity.isLastPage = true;
                        }
                        listActivity.isLoading = false;
                    }
                    ((List_Activity_FS) handler.owner).loadCount++;
                    return;
                }
            case 19:
                {
                    // Same end-of-search handling as case 8, for SearchActivity_FS.
                    ServerTaskHandler handler = (ServerTaskHandler) obj;
                    SearchActivity_FS activity = (SearchActivity_FS) handler.owner;
                    activity.isLoaded = true;
                    activity.progressBar.setVisibility(8);
                    ((SearchActivity_FS) handler.owner).loadingView.setVisibility(8);
                    if (((SearchActivity_FS) handler.owner).results.isEmpty()) {
                        SearchActivity_FS owner = (SearchActivity_FS) handler.owner;
                        owner.messageText.setText(owner.getResources().getString(R.string.fav));
                        ((SearchActivity_FS) handler.owner).messageText.setVisibility(0);
                    }
                    return;
                }
            case 20:
                {
                    // Fills newestRecycler from seriesList with adapter type 13, as the other home
                    // rows do.
                    PageLoadCallback callback = (PageLoadCallback) obj;
                    HomeFragment homeFragment = callback.fragment;
                    ArrayList list = homeFragment.seriesList;
                    Context context = homeFragment.getContext();
                    homeFragment.newestAdapter = new MediaListAdapter(13, context, list);
                    HomeFragment owner = callback.fragment;
                    owner.newestRecycler.setAdapter(owner.newestAdapter);
                    RecyclerView view = owner.newestRecycler;
                    owner.getContext();
                    view.setLayoutManager(new LinearLayoutManager(owner.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    owner.newestAdapter.notifyDataSetChanged();
                    owner.newestRecycler.setHasFixedSize(true);
                    return;
                }
            case 21:
                {
                    // Fills popularRecycler from trendingList once ListLoadCallback has it.
                    ListLoadCallback callback = (ListLoadCallback) obj;
                    HomeFragment homeFragment = callback.fragment;
                    ArrayList list = homeFragment.trendingList;
                    Context context = homeFragment.getContext();
                    // The row cases 20 to 23 all build type 13 adapters for an
                    // app.fragments.HomeFragment, the fragment type setupAnimationPage also
                    // serves.
                    homeFragment.popularAdapter = new MediaListAdapter(13, context, list);
                    HomeFragment owner = callback.fragment;
                    owner.popularRecycler.setAdapter(owner.popularAdapter);
                    RecyclerView view = owner.popularRecycler;
                    owner.getContext();
                    view.setLayoutManager(new LinearLayoutManager(owner.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    owner.popularAdapter.notifyDataSetChanged();
                    owner.popularRecycler.setHasFixedSize(true);
                    return;
                }
            case 22:
                {
                    // Fills seriesRecycler from newsList once PageLoadCallback has it.
                    PageLoadCallback callback = (PageLoadCallback) obj;
                    HomeFragment homeFragment = callback.fragment;
                    ArrayList list = homeFragment.newsList;
                    Context context = homeFragment.getContext();
                    homeFragment.seriesAdapter = new MediaListAdapter(13, context, list);
                    HomeFragment owner = callback.fragment;
                    owner.seriesRecycler.setAdapter(owner.seriesAdapter);
                    RecyclerView view = owner.seriesRecycler;
                    owner.getContext();
                    view.setLayoutManager(new LinearLayoutManager(owner.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    owner.seriesAdapter.notifyDataSetChanged();
                    owner.seriesRecycler.setHasFixedSize(true);
                    return;
                }
            case 23:
                {
                    // Here favoritesList holds the item list and genreAdapter the adapter,
                    // which goes on watchlistRecycler.
                    ListLoadCallback callback = (ListLoadCallback) obj;
                    HomeFragment homeFragment = callback.fragment;
                    ArrayList list = homeFragment.favoritesList;
                    Context context = homeFragment.getContext();
                    homeFragment.genreAdapter = new MediaListAdapter(13, context, list);
                    HomeFragment owner = callback.fragment;
                    owner.watchlistRecycler.setAdapter(owner.genreAdapter);
                    RecyclerView view = owner.watchlistRecycler;
                    owner.getContext();
                    view.setLayoutManager(new LinearLayoutManager(owner.getContext(), LinearLayoutManager.HORIZONTAL, false));
                    owner.genreAdapter.notifyDataSetChanged();
                    owner.watchlistRecycler.setHasFixedSize(true);
                    return;
                }
            case 24:
                // Needs target to be an app.fragments.HomeFragment, which setupAnimationPage casts
                // before doing anything else.
                setupAnimationPage();
                return;
            case 25:
                app.fragments.SearchDialogFragment.fetchPage((app.fragments.SearchDialogFragment) obj);
                return;
            case 26:
                {
                    // Same end-of-search handling as case 13, for app.fragments.SearchDialogFragment.
                    TaskHandler handler = (TaskHandler) obj;
                    app.fragments.SearchDialogFragment fragment = (app.fragments.SearchDialogFragment) handler.owner;
                    fragment.isLoading = true;
                    fragment.loadingBar.setVisibility(8);
                    ((app.fragments.SearchDialogFragment) handler.owner).loadingBar.setVisibility(8);
                    if (((app.fragments.SearchDialogFragment) handler.owner).pageItems.isEmpty()) {
                        app.fragments.SearchDialogFragment owner = (app.fragments.SearchDialogFragment) handler.owner;
                        owner.errorText.setText(owner.getResources().getString(R.string.fav));
                        ((app.fragments.SearchDialogFragment) handler.owner).errorText.setVisibility(0);
                    }
                    return;
                }
            case 27:
                {
                    // Episode refresh for Episeod_Activity_HB, building an EpisodeAdapter with 2
                    // as its third argument on the first run. fetchDetailPage enqueues its
                    // ServerTaskHandler with this same number, 27.
                    Episeod_Activity_HB activity = (Episeod_Activity_HB) obj;
                    if (!activity.episodes.isEmpty()) {
                        activity.emptyView.setVisibility(8);
                    } else {
                        activity.emptyView.setVisibility(0);
                    }
                    activity.loadingView.setVisibility(8);
                    RecyclerView.Adapter adapter = activity.adapter;
                    if (adapter == null) {
                        ArrayList list = activity.episodes;
                        activity.adapter = new EpisodeAdapter(activity, list, 2);
                        activity.recyclerView.setLayoutManager(activity.layoutManager);
                        activity.recyclerView.setAdapter(activity.adapter);
                        activity.recyclerView.setHasFixedSize(true);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    activity.progressBar.setVisibility(8);
                    return;
                }
            case 28:
                // Reached when the default branch posts a new task with caseIndex 28 after storing
                // baseUrl.
                fetchDetailPage();
                return;
            default:
                {
                    // Handles every caseIndex not listed above, taking the Info_Activity_HB from a
                    // ViewUpdateTask target. With config present, animhq is stored as baseUrl
                    // inside the log call, and case 28 is posted so that fetchDetailPage reads the
                    // new value. Without config, SourceFetcher gets a SourceCallback with id 23
                    // and nothing is requested here.
                    Info_Activity_HB act = (Info_Activity_HB) ((app.click.ViewUpdateTask) obj).target;
                    PageData config = ((MyApplication) act.getApplication()).interstitialListener;
                    if (config != null) {
                        Log.d("animhq_domin", act.baseUrl = config.animhq);
                        act.runOnUiThread(new ScreenLoadTask(act, 28));
                    } else {
                        new SourceFetcher(null).fetch(new SourceCallback(act, 23));
                    }
                    return;
                }
        }
    }
}
