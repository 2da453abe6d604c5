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
 * Runs one UI update or one request on behalf of another object. The mode picks the branch, and
 * each branch casts target to its own type, so a UiTask built with a target that does not match
 * its mode fails with a ClassCastException when run. Most branches change views or attach
 * adapters, so such a task has to be posted to the main thread.
 */
public final class UiTask implements Runnable {
    public final int mode;
    public final Object target;

    public UiTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Fills the fifteenth home section from a page callback.  Shows its title and badge when
     * items are present, otherwise reloads the section once.
     */
    private void updateSeriesList() {
        // This is the same update as mode 15, except that the target is read as a PageCallback
        // instead of a ListCallback. Mode 16 exists so this callback type can fill the same
        // section.
        PageCallback owner = (PageCallback) this.target;

        owner.fragment.searchProgressBar.setVisibility(View.GONE);

        SearchFragment fragment = owner.fragment;
        ArrayList items = fragment.moResults;
        Context ctx = fragment.getActivity();
        // The adapter is built and attached before the emptiness check, so an empty list still
        // replaces whatever adapter the list held before.
        MediaListAdapter adapter = new MediaListAdapter(20, ctx, items);

        RecyclerView recyclerView = fragment.moResultList;
        Context c = fragment.getContext();
        RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(lm);
        owner.fragment.moResultList.setAdapter(adapter);


        owner.fragment.searchProgressBar.setVisibility(View.GONE);

        if (!owner.fragment.moResults.isEmpty()) {
            owner.fragment.searchProgressBar.setVisibility(View.GONE);
            owner.fragment.emptySearchView.setVisibility(View.GONE);

            // Title and badge follow the list's own visibility, so a section hidden elsewhere
            // stays hidden even when it has items.
            if (owner.fragment.moResultList.getVisibility() == View.VISIBLE) {
                owner.fragment.moTextLayout.setVisibility(View.VISIBLE);
                owner.fragment.moCategory.setVisibility(View.VISIBLE);
            } else {
                owner.fragment.moTextLayout.setVisibility(View.GONE);
                owner.fragment.moCategory.setVisibility(View.GONE);
            }

        } else {
            // loadState is a single field shared by every section of the fragment, not one per
            // section. The first empty result from any section sets it to 2 and reloads that
            // section. After that, an empty result in any section hides its title and badge
            // without another reload.
            if (owner.fragment.resultCount != 2) {
                owner.fragment.resultCount = 2;
                int s = 3;
                int delay = 1000;
                owner.fragment.searchTimemovies(s, delay);
            } else {
                owner.fragment.searchProgressBar.setVisibility(View.GONE);
                owner.fragment.moTextLayout.setVisibility(View.GONE);
                owner.fragment.moCategory.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Requests the detail page for the MP server, directly or through the configured proxy,
     * sending the stored cookie with the request.
     */
    private void loadMpDetail() {
        Info_Activity_MP activity = (Info_Activity_MP) this.target;

        HttpClient httpClient;
        HttpClient2 client2;

        // A checkMode containing "check" gives a direct client with no proxy, callback or
        // interceptor. In any other case proxyPort must parse as an int and lie in 0..65535.
        // Otherwise parseInt or InetSocketAddress throws before any request is made.
        if (activity.checkMode.contains("check")) {
            httpClient = new HttpClient();
            client2 = new HttpClient2(httpClient);
        } else {
            // 1) Setup proxy
            Proxy proxy = new Proxy(Proxy.Type.HTTP,
                    new InetSocketAddress(activity.proxyHost, Integer.parseInt(activity.proxyPort)));
            int s = 7;
            httpClient = NetUtils.withProxy(proxy);

            // The proxy callback and the interceptor are both built with the same activity and
            // code 7.
            httpClient.setCallback(new SourceCallback(activity, s));
            ProxyInterceptor interceptor = new ProxyInterceptor(activity, s);
            httpClient.interceptors.add(interceptor);
            client2 = new HttpClient2(httpClient);
        }


        // 2) Extract relative path
        String detailUrl = activity.getIntent().getStringExtra("detailUrl");
        // Only the path and query of the incoming URL are kept, so the page is always requested
        // from baseUrl, whatever host the extra named. For example, path /watch/12 with query ep=3
        // becomes /watch/12?ep=3, and any fragment is dropped.
        try {
            URL url = new URL(detailUrl);
            String path  = url.getPath();
            String query = url.getQuery();
            detailUrl = (path != null ? path : "") + (query != null ? ("?" + query) : "");
        } catch (MalformedURLException e) {
            // A value that is not an absolute URL throws here and is kept exactly as passed in, so
            // an already relative path goes straight to the join below.
            e.printStackTrace();
        }

        // 3) Build the request for the absolute page URL
        String pageurl = activity.baseUrl + detailUrl;

        Log.d("pageurl", pageurl);

        // baseUrl and the relative part are joined with no separator. The part taken from an
        // absolute URL already starts with a slash.
        HttpRequest cookies = RequestFactory.newRequest(pageurl);

        // The cookie value is built from cookiePart1 followed by cookiePart2, with cookiePart3
        // passed separately. The header name is "Cookie".
        PreparedRequest mpurl = NetUtils.buildCookieRequest(new StringBuilder().append(activity.cookiePart1).append(activity.cookiePart2), activity.cookiePart3, cookies, "Cookie", cookies);

        // A one-element array gives the handler a counter it can change in place. Each request
        // gets its own array, and the handler also receives the client and the request. Code 8
        // selects the MP detail handling.
        int[] result2 = {0};
        client2.newCall(mpurl).enqueue(new ResponseHandler(activity, result2, client2, mpurl, 8));

    }


    /**
     * Requests one randomly picked listing page and the movie, OVA and extra listings, then
     * sets the tab labels and their click listeners.
     */
    private void loadSections() {
        HomeFragment owner = (HomeFragment) this.target;

        int s = 56;

        // Each of the four requests below builds its own client, choosing direct or proxied again
        // through the same "check" test.
        HttpClient2 client = owner.proxyCheckMode.contains("check") ? owner.createClient() : owner.createProxyClient();

        // pickIndex(4) is expected to return 0..3. Any other value leaves s at 56, and the second
        // switch then falls back to the OVA listing.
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

        // The randomly picked listing is reported with ListingCallback code 1, kept apart from the
        // fixed listings below.
        HttpRequest a = RequestFactory.newRequest(baseUrlAndUrl);

        PreparedRequest listurl = NetUtils.buildCookieRequest(new StringBuilder().append(owner.cookiesMp).append(owner.cookiePart2), owner.cookiePart3, a, "Cookie", a);

        int[] mp3 = {0};
        client.newCall(listurl).enqueue(new ListingCallback(owner, mp3, client, listurl, 1));


        // The movie, OVA and extra listings are always requested as well. So unless the random
        // pick was the series listing, one URL is fetched twice, under different callback codes.
        HttpClient2 client1 = owner.proxyCheckMode.contains("check") ? owner.createClient() : owner.createProxyClient();

        baseUrlAndUrl = owner.mainUrl + owner.movieDetailUrl;
        HttpRequest b = RequestFactory.newRequest(baseUrlAndUrl);
        PreparedRequest aurl = NetUtils.buildCookieRequest(new StringBuilder().append(owner.cookiesMp).append(owner.cookiePart2), owner.cookiePart3, b, "Cookie", b);
        int[] thirdMp = {0};
        client1.newCall(aurl).enqueue(new ListingCallback(owner, thirdMp, client1, aurl, 2));

        HttpClient2 client2 = owner.proxyCheckMode.contains("check") ? owner.createClient() : owner.createProxyClient();

        baseUrlAndUrl = owner.mainUrl + owner.ovaDetailUrl;
        HttpRequest c = RequestFactory.newRequest(baseUrlAndUrl);
        PreparedRequest cisurl = NetUtils.buildCookieRequest(new StringBuilder().append(owner.cookiesMp).append(owner.cookiePart2), owner.cookiePart3, c, "Cookie", c);
        int[] mp2 = {0};
        client2.newCall(cisurl).enqueue(new ListingCallback(owner, mp2, client2, cisurl, 0));

        HttpClient2 client3 = owner.proxyCheckMode.contains("check") ? owner.createClient() : owner.createProxyClient();

        baseUrlAndUrl = owner.mainUrl + owner.extraDetailUrl;
        HttpRequest d = RequestFactory.newRequest(baseUrlAndUrl);
        PreparedRequest exurl = NetUtils.buildCookieRequest(new StringBuilder().append(owner.cookiesMp).append(owner.cookiePart2), owner.cookiePart3, d, "Cookie", d);
        int[] mp1 = {0};
        // The extra listing is handed to SeriesCallback rather than ListingCallback.
        client3.newCall(exurl).enqueue(new SeriesCallback(owner, mp1, client3, exurl, 0));

        // The labels and listeners are set as soon as the requests are queued. They do not wait
        // for any response.
        owner.allTab.setText("الأوفا");
        owner.labelFour.setText("احدث الأوفا");
        owner.labelFive.setText("احدث الأونا");
        // Each listener gets this task and an index from 0 to 3, one per tab, with 3 for the
        // search icon.
        owner.seriesTab.setOnClickListener(new NavClickListener(this, 0));
        owner.movieTab.setOnClickListener(new NavClickListener(this, 1));
        owner.allTab.setOnClickListener(new NavClickListener(this, 2));
        owner.searchIcon.setOnClickListener(new NavClickListener(this, 3));

    }


    /**
     * Attaches a new adapter for the secondary items to the secondary horizontal list.
     */
    private void setupListAdapter() {
        // Mode 22 fills the second list from secondaryItems.
        ListingCallback owner = (ListingCallback) this.target;
        ArrayList items = owner.homeFragment.secondaryItems;
        MediaListAdapter adapter = new MediaListAdapter(22, owner.homeFragment.getContext(), items);
        // The adapter is stored on the fragment before it is attached, so the refresh below
        // reaches the same instance.
        owner.homeFragment.secondAdapter = adapter;
        owner.homeFragment.secondList.setAdapter(adapter);
        RecyclerView recyclerView = owner.homeFragment.secondList;
        Context c = owner.homeFragment.getContext();
        RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(lm);
        owner.homeFragment.secondAdapter.notifyDataSetChanged();
        // The list is marked fixed-size only after the adapter and layout manager are in place.
        owner.homeFragment.secondList.setHasFixedSize(true);
    }

    /**
     * Attaches a new adapter for the quaternary items to the fourth horizontal list.
     */
    private void setupGridAdapter() {
        SeriesCallback owner = (SeriesCallback) this.target;
        ArrayList items = owner.homeFragment.quaternaryItems;
        MediaListAdapter adapter = new MediaListAdapter(22, owner.homeFragment.getContext(), items);
        owner.homeFragment.fourthAdapter = adapter;
        owner.homeFragment.fourthList.setAdapter(adapter);
        RecyclerView recyclerView = owner.homeFragment.fourthList;
        Context c = owner.homeFragment.getContext();
        RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(lm);
        owner.homeFragment.fourthAdapter.notifyDataSetChanged();
        owner.homeFragment.fourthList.setHasFixedSize(true);
    }


    /**
     * Fetches the details of a media item from the PM server.  The request is built from the
     * relative detail URL with Referer and User-Agent headers and is sent asynchronously.
     */
    private void loadPmDetail() {
        Info_Activity_PM activity = (Info_Activity_PM) this.target;

        // 1) Extract relative path
        String detailUrl = activity.getIntent().getStringExtra("detailUrl");
        // The same path-and-query extraction is used for the MP detail. A non-absolute value is
        // passed on unchanged.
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
        // The PM detail always uses a direct client, with no proxy and no cookie, unlike the MP
        // detail.
        HttpClient2 client2 = new HttpClient2(httpClient);

        // 3) Construct the full URL for the request
        String absoluteUrl = RequestFactory.concatUrl(new StringBuilder(), activity.baseUrl, detailUrl);

        // 4) Create the request
        HttpRequest mpPmurl = RequestFactory.newRequest(absoluteUrl);

        // 5) Add headers to the request
        mpPmurl.addHeader("Referer", activity.baseUrl);
        // The same fixed desktop-browser User-Agent is sent on every request. The Referer is
        // always baseUrl.
        String randomUserAgentProvider=("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/135.0.0.0 Safari/537.36");

        mpPmurl.addHeader("User-Agent",randomUserAgentProvider);

        // 6) Make the request
        PreparedRequest listurl = new PreparedRequest(mpPmurl);

        // This gives the handler its own counter, as with the MP detail. Code 11 selects the PM
        // handling.
        int[] mp = {0};

        client2.newCall(listurl).enqueue(new ResponseHandler(activity, mp, client2, listurl, 11));
    }

    /**
     * Shows the cached page data if the application already holds it; otherwise it is fetched
     * first.
     */
    private void showInterstitial() {
        // The target is a RequestResultRunnable whose own target must be an Info_Activity_PM.
        Info_Activity_PM activity = (Info_Activity_PM) ((RequestResultRunnable) target).target;
        PageData ad = ((MyApplication) activity.getApplication()).interstitialListener;
        // The cached PageData lives on the application, so it outlives this activity. When there
        // is none, the fetch result is routed back through ResultDispatcher with code 18.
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
        // The target is a ResponseRouter whose owner must be a List_Activity_PM.
        List_Activity_PM activity = (List_Activity_PM) ((ResponseRouter) this.target).owner;

        activity.titleView.setVisibility(View.GONE);
        activity.emptyView.setVisibility(View.GONE);

        // A loadCount of 1 marks the first page. The adapter is created over dataList, and the
        // prepared layoutManager is attached. On this path lastPage and loading are left
        // untouched.
        if (activity.loadCount == 1) {
            MediaListAdapter adapter = new MediaListAdapter(23, (List_Activity_PM) ((ResponseRouter) this.target).owner, activity.dataList);
            activity.adapter = adapter;
            RecyclerView.LayoutManager lm = activity.layoutManager;
            activity.recyclerView.setLayoutManager(lm);
            activity.recyclerView.setAdapter(activity.adapter);
        } else {
            // Page index 1 adds nothing here, because its items were already shown through
            // dataList.
            if (activity.pageIndex != 1) {
                ArrayList newData= activity.newItems;
                MediaListAdapter adapter = activity.adapter;
                adapter.addItems(newData);
            }
            // For example, with maxPage 3, reaching pageIndex 3 marks the last page.
            if (activity.pageIndex >= activity.maxPage) {
                activity.lastPage = true;
            }
            // loading is cleared only on later loads, which lets the next page be requested.
            activity.loading = false;
        }
        // loadCount always advances, so only the first call takes the create branch.
        activity.loadCount++;


    }

    /**
     * Shows the search results in the grid, or a text message when there are none. An empty result
     * leaves the previous adapter on the list.
     */
    private void updateSearchResults() {
        SearchActivity_PM activity = (SearchActivity_PM) ((ResponseHandler) this.target).owner;
        activity.searchProgressBar.setVisibility(View.GONE);
        activity.loadingView.setVisibility(View.GONE);
        if (!activity.resultItems.isEmpty()) {
            MediaListAdapter adapter = new MediaListAdapter(23, activity,activity.resultItems);
            activity.resultAdapter = adapter;
            activity.searchProgressBar.setVisibility(View.GONE);
            activity.emptyText.setVisibility(View.GONE);
            activity.resultRecycler.setLayoutManager(activity.gridManager);
            activity.resultRecycler.setAdapter(activity.resultAdapter);
        } else {
            // The message comes from R.string.fav and is shown in emptyText.
            activity.emptyText.setText(activity.getResources().getString(R.string.fav));
            activity.emptyText.setVisibility(View.VISIBLE);
            activity.searchProgressBar.setVisibility(View.GONE);
        }
    }



    /**
     * Used for any mode outside 0..28. It does the same as mode 28, and the target must be a
     * ServerPmWishCallback.
     */
    private void hideProgress() {
        ((ServerPmWishCallback) this.target).activity.searchProgressBar.setVisibility(View.GONE);
    }

    /**
     * Runs the UI update or request selected by the mode.
     */

    @Override
    public final void run() {

        // Modes 0 to 15 each fill one home section. Even modes take a ListCallback and odd modes a
        // PageCallback, except mode 12, which takes a ScrapeTask. Modes 16 and up handle other
        // screens and requests.
        switch (this.mode) {
            case 0: {
                ListCallback owner = (ListCallback) this.target;
                owner.fragment.searchProgressBar.setVisibility(View.GONE);
                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.fsResults;
                Context ctx = fragment.getActivity();
                MediaListAdapter adapter = new MediaListAdapter(13, ctx, items);

                RecyclerView recyclerView = fragment.fsResultList;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.fsResultList.setAdapter(adapter);

                fragment.searchProgressBar.setVisibility(View.GONE);

                if (!fragment.fsResults.isEmpty()) {
                    fragment.searchProgressBar.setVisibility(View.GONE);
                    fragment.emptySearchView.setVisibility(View.GONE);

                    if (fragment.fsResultList.getVisibility() == View.VISIBLE) {
                        fragment.fsTextLayout.setVisibility(View.VISIBLE);
                        fragment.fsCategory.setVisibility(View.VISIBLE);
                    } else {
                        fragment.fsTextLayout.setVisibility(View.GONE);
                        fragment.fsCategory.setVisibility(View.GONE);
                    }
                } else {
                    // Mode 0 takes the one shared reload. Once loadState is 2 because of any other
                    // section, section 0 is hidden here instead of being reloaded.
                    if (fragment.resultCount != 2) {
                        fragment.resultCount = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.searchFasel(s, delay);
                    } else {
                        fragment.searchProgressBar.setVisibility(View.GONE);
                        fragment.fsTextLayout.setVisibility(View.GONE);
                        fragment.fsCategory.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 1: {
                PageCallback owner = (PageCallback) this.target;

                owner.fragment.searchProgressBar.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.joResults;
                Context ctx = fragment.getActivity();
                MediaListAdapter adapter = new MediaListAdapter(17, ctx, items);

                RecyclerView recyclerView = fragment.joResultList;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.joResultList.setAdapter(adapter);


                fragment.searchProgressBar.setVisibility(View.GONE);

                if (!fragment.joResults.isEmpty()) {
                    fragment.searchProgressBar.setVisibility(View.GONE);
                    fragment.emptySearchView.setVisibility(View.GONE);

                    if (fragment.joResultList.getVisibility() == View.VISIBLE) {
                        fragment.joTextLayout.setVisibility(View.VISIBLE);
                        fragment.joCategory.setVisibility(View.VISIBLE);
                    } else {
                        fragment.joTextLayout.setVisibility(View.GONE);
                        fragment.joCategory.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.resultCount != 2) {
                        fragment.resultCount = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.searchAnimeWitcher(s, delay);
                    } else {
                        fragment.searchProgressBar.setVisibility(View.GONE);
                        fragment.joTextLayout.setVisibility(View.GONE);
                        fragment.joCategory.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 2: {
                ListCallback owner = (ListCallback) this.target;

                owner.fragment.searchProgressBar.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.saResults;
                Context ctx = fragment.getActivity();
                ItemAdapter adapter = new ItemAdapter(0, ctx, items);

                RecyclerView recyclerView = fragment.saResultList;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.saResultList.setAdapter(adapter);

                fragment.searchProgressBar.setVisibility(View.GONE);

                if (!fragment.saResults.isEmpty()) {
                    fragment.searchProgressBar.setVisibility(View.GONE);
                    fragment.emptySearchView.setVisibility(View.GONE);

                    if (fragment.saResultList.getVisibility() == View.VISIBLE) {
                        fragment.saTextLayout.setVisibility(View.VISIBLE);
                        fragment.saCategory.setVisibility(View.VISIBLE);
                    } else {
                        fragment.saTextLayout.setVisibility(View.GONE);
                        fragment.saCategory.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.resultCount != 2) {
                        fragment.resultCount = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.searchAnimeSlayer(s, delay);
                    } else {
                        fragment.searchProgressBar.setVisibility(View.GONE);
                        fragment.saTextLayout.setVisibility(View.GONE);
                        fragment.saCategory.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 3: {
                PageCallback owner = (PageCallback) this.target;

                owner.fragment.searchProgressBar.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.bnResults;
                Context ctx = fragment.getActivity();
                MediaListAdapter adapter = new MediaListAdapter(1, ctx, items);

                RecyclerView recyclerView = fragment.bnResultList;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.bnResultList.setAdapter(adapter);

                fragment.searchProgressBar.setVisibility(View.GONE);

                if (!fragment.bnResults.isEmpty()) {
                    fragment.searchProgressBar.setVisibility(View.GONE);

                    fragment.emptySearchView.setVisibility(View.GONE);

                    // A visible list leaves this section's title and badge untouched
                    if (fragment.bnResultList.getVisibility() != View.VISIBLE) {
                        fragment.bnTextLayout.setVisibility(View.GONE);
                        fragment.bnCategory.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.resultCount != 2) {
                        fragment.resultCount = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.searchArabicToons(s, delay);
                    } else {
                        fragment.searchProgressBar.setVisibility(View.GONE);
                        fragment.bnTextLayout.setVisibility(View.GONE);
                        fragment.bnCategory.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 4: {
                ListCallback owner = (ListCallback) this.target;

                owner.fragment.searchProgressBar.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.foResults;
                Context ctx = fragment.getActivity();
                MediaListAdapter adapter = new MediaListAdapter(11, ctx, items);

                RecyclerView recyclerView = fragment.foResultList;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.foResultList.setAdapter(adapter);

                fragment.searchProgressBar.setVisibility(View.GONE);

                if (!fragment.foResults.isEmpty()) {
                    fragment.searchProgressBar.setVisibility(View.GONE);
                    fragment.emptySearchView.setVisibility(View.GONE);

                    if (fragment.foResultList.getVisibility() == View.VISIBLE) {
                        fragment.foTextLayout.setVisibility(View.VISIBLE);
                        fragment.foCategory.setVisibility(View.VISIBLE);
                    } else {
                        fragment.foTextLayout.setVisibility(View.GONE);
                        fragment.foCategory.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.resultCount != 2) {
                        fragment.resultCount = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.searchAflaam(s, delay);
                    } else {
                        fragment.searchProgressBar.setVisibility(View.GONE);
                        fragment.foTextLayout.setVisibility(View.GONE);
                        fragment.foCategory.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 5: {
                PageCallback owner = (PageCallback) this.target;

                owner.fragment.searchProgressBar.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.roResults;
                Context ctx = fragment.getActivity();
                MediaListAdapter adapter = new MediaListAdapter(28, ctx, items);

                RecyclerView recyclerView = fragment.roResultList;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.roResultList.setAdapter(adapter);

                fragment.searchProgressBar.setVisibility(View.GONE);

                if (!fragment.roResults.isEmpty()) {
                    fragment.searchProgressBar.setVisibility(View.GONE);
                    fragment.emptySearchView.setVisibility(View.GONE);

                    if (fragment.roResultList.getVisibility() == View.VISIBLE) {
                        fragment.roTextLayout.setVisibility(View.VISIBLE);
                        fragment.roCategory.setVisibility(View.VISIBLE);
                    } else {
                        fragment.roTextLayout.setVisibility(View.GONE);
                        fragment.roCategory.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.resultCount != 2) {
                        fragment.resultCount = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.searchDramaworld(s, delay);
                    } else {
                        fragment.searchProgressBar.setVisibility(View.GONE);
                        fragment.roTextLayout.setVisibility(View.GONE);
                        fragment.roCategory.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 6: {
                ListCallback owner = (ListCallback) this.target;

                owner.fragment.searchProgressBar.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.fhResults;
                Context ctx = fragment.getActivity();
                MediaListAdapter adapter = new MediaListAdapter(9, ctx, items);

                RecyclerView recyclerView = fragment.fhResultList;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.fhResultList.setAdapter(adapter);

                fragment.searchProgressBar.setVisibility(View.GONE);

                if (!fragment.fhResults.isEmpty()) {
                    fragment.searchProgressBar.setVisibility(View.GONE);
                    fragment.emptySearchView.setVisibility(View.GONE);

                    if (fragment.fhResultList.getVisibility() == View.VISIBLE) {
                        fragment.fhTextLayout.setVisibility(View.VISIBLE);
                        fragment.fhCategory.setVisibility(View.VISIBLE);
                    } else {
                        fragment.fhTextLayout.setVisibility(View.GONE);
                        fragment.fhCategory.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.resultCount != 2) {
                        fragment.resultCount = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.searchIfushaar(s, delay);
                    } else {
                        fragment.searchProgressBar.setVisibility(View.GONE);
                        fragment.fhTextLayout.setVisibility(View.GONE);
                        fragment.fhCategory.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 7: {
                PageCallback owner = (PageCallback) this.target;

                owner.fragment.searchProgressBar.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.soResults;
                Context ctx = fragment.getActivity();
                ItemAdapter adapter = new ItemAdapter(4, ctx, items);

                RecyclerView recyclerView = fragment.soResultList;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.soResultList.setAdapter(adapter);

                fragment.searchProgressBar.setVisibility(View.GONE);

                if (!fragment.soResults.isEmpty()) {
                    fragment.searchProgressBar.setVisibility(View.GONE);
                    fragment.emptySearchView.setVisibility(View.GONE);

                    if (fragment.soResultList.getVisibility() == View.VISIBLE) {
                        fragment.soTextLayout.setVisibility(View.VISIBLE);
                        fragment.soCategory.setVisibility(View.VISIBLE);
                    } else {
                        fragment.soTextLayout.setVisibility(View.GONE);
                        fragment.soCategory.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.resultCount != 2) {
                        fragment.resultCount = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.searchSeedrama(s, delay);
                    } else {
                        fragment.searchProgressBar.setVisibility(View.GONE);
                        fragment.soTextLayout.setVisibility(View.GONE);
                        fragment.soCategory.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 8: {
                ListCallback owner = (ListCallback) this.target;

                owner.fragment.searchProgressBar.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.zoResults;
                Context ctx = fragment.getActivity();
                ItemAdapter adapter = new ItemAdapter(10, ctx, items);

                RecyclerView recyclerView = fragment.zoResultList;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.zoResultList.setAdapter(adapter);


                fragment.searchProgressBar.setVisibility(View.GONE);

                if (!fragment.zoResults.isEmpty()) {
                    fragment.searchProgressBar.setVisibility(View.GONE);
                    fragment.emptySearchView.setVisibility(View.GONE);

                    if (fragment.zoResultList.getVisibility() == View.VISIBLE) {
                        fragment.zoTextLayout.setVisibility(View.VISIBLE);
                        fragment.zoCategory.setVisibility(View.VISIBLE);
                    } else {
                        fragment.zoTextLayout.setVisibility(View.GONE);
                        fragment.zoCategory.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.resultCount != 2) {
                        fragment.resultCount = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.searchMovizhome(s, delay);
                    } else {
                        fragment.searchProgressBar.setVisibility(View.GONE);
                        fragment.zoTextLayout.setVisibility(View.GONE);
                        fragment.zoCategory.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 9: {
                PageCallback owner = (PageCallback) this.target;

                owner.fragment.searchProgressBar.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.smResults;
                Context ctx = fragment.getActivity();
                ItemAdapter adapter = new ItemAdapter(2, ctx, items);

                RecyclerView recyclerView = fragment.smResultList;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.smResultList.setAdapter(adapter);

                fragment.searchProgressBar.setVisibility(View.GONE);

                if (!fragment.smResults.isEmpty()) {
                    fragment.searchProgressBar.setVisibility(View.GONE);
                    fragment.emptySearchView.setVisibility(View.GONE);

                    if (fragment.smResultList.getVisibility() == View.VISIBLE) {
                        fragment.smTextLayout.setVisibility(View.VISIBLE);
                        fragment.smCategory.setVisibility(View.VISIBLE);
                    } else {
                        fragment.smTextLayout.setVisibility(View.GONE);
                        fragment.smCategory.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.resultCount != 2) {
                        fragment.resultCount = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.searchWecima(s, delay);
                    } else {
                        fragment.searchProgressBar.setVisibility(View.GONE);
                        fragment.smTextLayout.setVisibility(View.GONE);
                        fragment.smCategory.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 10: {
                ListCallback owner = (ListCallback) this.target;

                owner.fragment.searchProgressBar.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.boResults;
                Context ctx = fragment.getActivity();
                MediaListAdapter adapter = new MediaListAdapter(3, ctx, items);

                RecyclerView recyclerView = fragment.boResultList;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.boResultList.setAdapter(adapter);

                fragment.searchProgressBar.setVisibility(View.GONE);

                if (!fragment.boResults.isEmpty()) {
                    fragment.searchProgressBar.setVisibility(View.GONE);
                    fragment.emptySearchView.setVisibility(View.GONE);

                    if (fragment.boResultList.getVisibility() == View.VISIBLE) {
                        fragment.boTextLayout.setVisibility(View.VISIBLE);
                        fragment.boCategory.setVisibility(View.VISIBLE);
                    } else {
                        fragment.boTextLayout.setVisibility(View.GONE);
                        fragment.boCategory.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.resultCount != 2) {
                        fragment.resultCount = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.searchWitcher(s, delay);
                    } else {
                        fragment.searchProgressBar.setVisibility(View.GONE);
                        fragment.boTextLayout.setVisibility(View.GONE);
                        fragment.boCategory.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 11: {
                PageCallback owner = (PageCallback) this.target;

                owner.fragment.searchProgressBar.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.pmResults;
                Context ctx = fragment.getActivity();
                MediaListAdapter adapter = new MediaListAdapter(24, ctx, items);

                RecyclerView recyclerView = fragment.pmResultList;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.pmResultList.setAdapter(adapter);

                fragment.searchProgressBar.setVisibility(View.GONE);

                if (!fragment.pmResults.isEmpty()) {
                    fragment.searchProgressBar.setVisibility(View.GONE);

                    fragment.emptySearchView.setVisibility(View.GONE);

                    if (fragment.pmResultList.getVisibility() == View.VISIBLE) {
                        fragment.pmTextLayout.setVisibility(View.VISIBLE);
                        fragment.pmCategory.setVisibility(View.VISIBLE);
                    } else {
                        fragment.pmTextLayout.setVisibility(View.GONE);
                        fragment.pmCategory.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.resultCount != 2) {
                        fragment.resultCount = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.searchTopcinema(s, delay);
                    } else {
                        fragment.searchProgressBar.setVisibility(View.GONE);
                        fragment.pmTextLayout.setVisibility(View.GONE);
                        fragment.pmCategory.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 12: {
                // The target here is a ScrapeTask, and its owner must be the SearchFragment. Every
                // access goes through that cast.
                ScrapeTask owner = ((ScrapeTask) this.target);

                ((SearchFragment) owner.target).searchProgressBar.setVisibility(View.GONE);

                ArrayList items = ((SearchFragment) owner.target).cmResults;
                Context ctx = ((SearchFragment) owner.target).getActivity();
                MediaListAdapter adapter = new MediaListAdapter(5, ctx, items);

                RecyclerView recyclerView = ((SearchFragment) owner.target).cmResultList;
                Context c = ((SearchFragment) owner.target).getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                ((SearchFragment) owner.target).cmResultList.setAdapter(adapter);


                ((SearchFragment) owner.target).searchProgressBar.setVisibility(View.GONE);

                if (!((SearchFragment) owner.target).cmResults.isEmpty()) {
                    ((SearchFragment) owner.target).searchProgressBar.setVisibility(View.GONE);
                    ((SearchFragment) owner.target).emptySearchView.setVisibility(View.GONE);

                    if (((SearchFragment) owner.target).cmResultList.getVisibility() == View.VISIBLE) {
                        ((SearchFragment) owner.target).cmTextLayout.setVisibility(View.VISIBLE);
                        ((SearchFragment) owner.target).cmCategory.setVisibility(View.VISIBLE);
                    } else {
                        ((SearchFragment) owner.target).cmTextLayout.setVisibility(View.GONE);
                        ((SearchFragment) owner.target).cmCategory.setVisibility(View.GONE);
                    }

                } else {
                    // The reload for this section requests two categories, series and then movies,
                    // with the same arguments. The list is cleared before both requests go out.
                    if (((SearchFragment) owner.target).resultCount != 2) {
                        ((SearchFragment) owner.target).resultCount = 2;
                        int s = 3;
                        int delay = 1000;
                        ((SearchFragment) owner.target).cmResults.clear();
                        ((SearchFragment) owner.target).searchCoolcima(s, delay, "series");
                        ((SearchFragment) owner.target).searchCoolcima(s, delay, "movies");
                    } else {
                        ((SearchFragment) owner.target).searchProgressBar.setVisibility(View.GONE);
                        ((SearchFragment) owner.target).cmTextLayout.setVisibility(View.GONE);
                        ((SearchFragment) owner.target).cmCategory.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 13: {
                ListCallback owner = (ListCallback) this.target;
                owner.fragment.searchProgressBar.setVisibility(View.GONE);
                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.dsResults;
                Context ctx = fragment.getActivity();
                MediaListAdapter adapter = new MediaListAdapter(7, ctx, items);

                RecyclerView recyclerView = fragment.dsResultList;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.dsResultList.setAdapter(adapter);


                fragment.searchProgressBar.setVisibility(View.GONE);

                if (!fragment.dsResults.isEmpty()) {
                    fragment.searchProgressBar.setVisibility(View.GONE);
                    fragment.emptySearchView.setVisibility(View.GONE);

                    if (fragment.dsResultList.getVisibility() == View.VISIBLE) {
                        fragment.dsTextLayout.setVisibility(View.VISIBLE);
                        fragment.dsCategory.setVisibility(View.VISIBLE);
                    } else {
                        fragment.dsTextLayout.setVisibility(View.GONE);
                        fragment.dsCategory.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.resultCount != 2) {
                        fragment.resultCount = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.searchDramaslayer(s, delay);
                    } else {
                        fragment.searchProgressBar.setVisibility(View.GONE);
                        fragment.dsTextLayout.setVisibility(View.GONE);
                        fragment.dsCategory.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 14: {
                PageCallback owner = (PageCallback) this.target;
                owner.fragment.searchProgressBar.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.svResults;
                Context ctx = fragment.getActivity();
                ItemAdapter adapter = new ItemAdapter(6, ctx, items);

                RecyclerView recyclerView = fragment.svResultList;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.svResultList.setAdapter(adapter);


                fragment.searchProgressBar.setVisibility(View.GONE);

                if (!fragment.svResults.isEmpty()) {
                    fragment.searchProgressBar.setVisibility(View.GONE);
                    fragment.emptySearchView.setVisibility(View.GONE);

                    if (fragment.svResultList.getVisibility() == View.VISIBLE) {
                        fragment.svTextLayout.setVisibility(View.VISIBLE);
                        fragment.svCategory.setVisibility(View.VISIBLE);
                    } else {
                        fragment.svTextLayout.setVisibility(View.GONE);
                        fragment.svCategory.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.resultCount != 2) {
                        fragment.resultCount = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.searchEisk(s, delay);
                    } else {
                        fragment.searchProgressBar.setVisibility(View.GONE);
                        fragment.svTextLayout.setVisibility(View.GONE);
                        fragment.svCategory.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 15: {
                // The section 15 list is held in toPath. Mode 16 runs this same update for a
                // PageCallback target.
                ListCallback owner = (ListCallback) this.target;

                owner.fragment.searchProgressBar.setVisibility(View.GONE);

                SearchFragment fragment = owner.fragment;
                ArrayList items = fragment.moResults;
                Context ctx = fragment.getActivity();
                MediaListAdapter adapter = new MediaListAdapter(20, ctx, items);

                RecyclerView recyclerView = fragment.moResultList;
                Context c = fragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                fragment.moResultList.setAdapter(adapter);


                fragment.searchProgressBar.setVisibility(View.GONE);

                if (!fragment.moResults.isEmpty()) {
                    fragment.searchProgressBar.setVisibility(View.GONE);
                    fragment.emptySearchView.setVisibility(View.GONE);

                    if (fragment.moResultList.getVisibility() == View.VISIBLE) {
                        fragment.moTextLayout.setVisibility(View.VISIBLE);
                        fragment.moCategory.setVisibility(View.VISIBLE);
                    } else {
                        fragment.moTextLayout.setVisibility(View.GONE);
                        fragment.moCategory.setVisibility(View.GONE);
                    }

                } else {
                    if (fragment.resultCount != 2) {
                        fragment.resultCount = 2;
                        int s = 3;
                        int delay = 1000;
                        fragment.searchTimemovies(s, delay);
                    } else {
                        fragment.searchProgressBar.setVisibility(View.GONE);
                        fragment.moTextLayout.setVisibility(View.GONE);
                        fragment.moCategory.setVisibility(View.GONE);
                    }
                }
                break;
            }
            // This is the same section 15 update as mode 15, for a PageCallback target.
            case 16:
                updateSeriesList();
                break;
            case 17:{
                // This mirrors mode 25 for the MP activity, but a missing cache is routed through
                // ResultDispatcher with code 14 instead of 18.
                Info_Activity_MP activity = (Info_Activity_MP) ((RequestResultRunnable) this.target).target;
                PageData interstitial = ((MyApplication) activity.getApplication()).interstitialListener;
                if (interstitial != null) {
                    activity.showData(interstitial);
                } else {
                    new SourceFetcher(null).connectWhenReady(new ResultDispatcher(activity, 14));
                }
                break;
            }
            case 18:
                loadMpDetail();
                break;
            case 19: {
                // Mode 19 fills the third list from tertiaryItems. The adapter is attached through
                // the fragment field, so refresh() acts on the attached instance.
                ListingCallback owner = (ListingCallback) this.target;
                ArrayList items = owner.homeFragment.tertiaryItems;
                MediaListAdapter adapter = new MediaListAdapter(22, owner.homeFragment.getContext(), items);
                owner.homeFragment.thirdAdapter = adapter;
                owner.homeFragment.thirdList.setAdapter(owner.homeFragment.thirdAdapter);
                RecyclerView recyclerView = owner.homeFragment.thirdList;
                Context c = owner.homeFragment.getContext();
                RecyclerView.LayoutManager lm = new LinearLayoutManager(c, LinearLayoutManager.HORIZONTAL, false);
                recyclerView.setLayoutManager(lm);
                owner.homeFragment.thirdAdapter.notifyDataSetChanged();
                owner.homeFragment.thirdList.setHasFixedSize(true);
                break;
            }
            case 20:
                setupGridAdapter();
                break;
            case 21:
                loadSections();
                break;
            case 22:
                setupListAdapter();
                break;
            case 23:
                // The target must be a ServerSearchDialog, which is passed to the static
                // fetchPage.
                ServerSearchDialog.fetchPage((ServerSearchDialog) this.target);
                break;
            case 24:
                loadPmDetail();
                break;
            case 25:
                showInterstitial();
                break;
            case 26:
                appendPage();
                break;
            case 27:
                updateSearchResults();
                break;
            // This is the same as the default branch.
            case 28:
                ((ServerPmWishCallback) this.target).activity.searchProgressBar.setVisibility(View.GONE);
                break;
            // Every mode above 28 and every negative mode lands here.
            default:
                hideProgress();
                break;
        }
    }
}
