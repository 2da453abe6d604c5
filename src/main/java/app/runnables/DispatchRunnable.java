/*
 * Runs one of many UI or network tasks, chosen by an integer kind, after casting the stored target
 * to the type that kind expects. The network kinds (5, 19, 21 and 24) build an HttpClient, wrap it
 * in HttpClient2 and enqueue BaseRequest calls. Each call's callback is handed the fragment or
 * activity it belongs to. Most other kinds read lists that earlier code filled, then attach or
 * refresh RecyclerView adapters or hide progress views. Because these kinds touch views, they must
 * run on the main thread. Kinds 9 and 26 read PageData from MyApplication and either use it at
 * once or ask SourceFetcher for it, and kind 26 then posts kind 24 to the UI thread.
 */
package app.runnables;

import android.content.Context;
import android.support.v4.media.session.RequestTextViewUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ItemAdapter;
import app.browse2.LoadCallback;
import app.browse2.CatalogLoader;
import app.browse2.ActionRunnable;
import app.browse2.LoadCallback;
import app.browse2.SearchDialogFragment;
import app.browse2.ServerOpenClickListener;
import app.core.PageData;
import app.ui.media.EpisodeAdapter;
import app.extractor3.InfoClickListener;
import app.extractor3.VideoLinkCollector;
import app.handlers.BannerHolder;
import app.handlers.PosterHolder;
import app.handlers.ServerFetchHandler;
import app.home3.CategoryClickListener;
import app.home3.CategoryFragment;
import app.home3.HomeFragment;
import app.home3.LoggingInterceptor;
import app.home3.PageLoader;
import app.home3.PostsCallback;
import app.home3.UiCallback;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import http.HttpRequest;
import net.jalvovia.SourceFetcher;
import app.landario.EiskScreen;
import app.scrape.ResponseRouter;
import app.scraper2.ResponseHandler;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_SO.Activity.Episeod_Activity_SO;
import com.lanrivex.see.Server_SO.Activity.Info_Activity_SO;
import com.lanrivex.see.Server_SO.Activity.List_Activity_SO;
import com.lanrivex.see.Server_SO.Activity.SearchActivity_SO;
import com.lanrivex.see.Server_SV.Activity.Episeod_Activity_SV;
import com.lanrivex.see.Server_SV.Activity.Info_Activity_SV;
import com.lanrivex.see.Server_SV.Activity.SearchActivity_SV;

import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;

/**
 * Holds a target object and a kind selector, so one Runnable type can be posted for any of the
 * tasks in run; a target whose type does not match its kind makes the cast in that case throw
 * ClassCastException.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run; values 0 to 28 have cases, and any other value only logs an
     * error.
     */
    public final int kind;
    /**
     * Untyped on purpose for the dispatch: each case casts it to a fragment, an activity or a
     * network callback holding one.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second; callers such as kind 26 pass an activity with
     * kind 24.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Does all work synchronously on the calling thread; the network kinds only enqueue calls and
     * return before any response arrives.
     */
    @Override
    public final void run() {
        // Each kind picks the task to run for the object this runnable was created with.
        switch(kind) {
            // Kinds 2, 3 and 4 fill three rows of the app.home3 HomeFragment with ItemAdapter type
            // 2. The row depends only on the kind, not on the callback type, so kinds 2 and 4 both
            // take a PostsCallback yet fill different rows.
            case 2: {
                PostsCallback callback = (PostsCallback) target;
                HomeFragment fragment = callback.fragment;
                ArrayList list = fragment.seriesItems;
                Context context = fragment.getContext();
                // A new adapter replaces any earlier one on each run, built over the fragment's
                // own seriesItems list, so it shows whatever that list holds at this moment.
                fragment.homeAdapter2 = new ItemAdapter(2, context, list);
                HomeFragment fragment2 = callback.fragment;
                fragment2.seriesList.setAdapter(fragment2.homeAdapter2);
                RecyclerView recyclerView = fragment2.seriesList;
                fragment2.getContext();
                // The rows scroll sideways: horizontal orientation, not reversed, with the context
                // taken from the RecyclerView itself.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                fragment2.homeAdapter2.notifyDataSetChanged();
                fragment2.seriesList.setHasFixedSize(true);
                return;
            }
            // Fills latestList from cartoonItems; the target here is a PageLoader rather than a
            // PostsCallback.
            case 3: {
                PageLoader loader = (PageLoader) target;
                HomeFragment fragment = loader.fragment;
                ArrayList arrayList2 = fragment.cartoonItems;
                Context context = fragment.getContext();
                fragment.homeAdapter3 = new ItemAdapter(2, context, arrayList2);
                HomeFragment fragment2 = loader.fragment;
                fragment2.latestList.setAdapter(fragment2.homeAdapter3);
                RecyclerView recyclerView = fragment2.latestList;
                fragment2.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                fragment2.homeAdapter3.notifyDataSetChanged();
                fragment2.latestList.setHasFixedSize(true);
                return;
            }
            // Fills moviesList from movieItems, reached through a PostsCallback just as kind 2 is.
            case 4: {
                PostsCallback callback = (PostsCallback) target;
                HomeFragment fragment3 = callback.fragment;
                ArrayList arrayList = fragment3.movieItems;
                Context context = fragment3.getContext();
                fragment3.homeAdapter4 = new ItemAdapter(2, context, arrayList);
                HomeFragment fragment2 = callback.fragment;
                fragment2.moviesList.setAdapter(fragment2.homeAdapter4);
                RecyclerView recyclerView = fragment2.moviesList;
                fragment2.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                fragment2.homeAdapter4.notifyDataSetChanged();
                fragment2.moviesList.setHasFixedSize(true);
                return;
            }
            // Starts the four home rows of the app.home3 HomeFragment. Every request goes through
            // its own HttpClient, built with an HTTP proxy at the fragment's ip and port.
            // Integer.parseInt throws NumberFormatException if port is not a decimal number, and
            // then no request is sent.
            case 5: {
                HomeFragment homeFragment = (HomeFragment) target;
                int i = HomeFragment.DEFAULT_CODE;
                homeFragment.getClass();
                Proxy px = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(homeFragment.ip, Integer.parseInt(homeFragment.port)));
                final HttpClient httpClient = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(px);
                final int categoryId = 4;
                // The UiCallback and LoggingInterceptor share the same category id, so each
                // client's callbacks and logs are tagged alike; this first client uses 4.
                httpClient.setCallback(new UiCallback(homeFragment, categoryId));
                httpClient.interceptors.add(new LoggingInterceptor(categoryId));
                final HttpClient2 client3 = new HttpClient2(httpClient);
                String res;
                // The first row's path is chosen by LogRequestDialogUtils.randomIndex(4), with results 0 to 3 mapping to
                // series, movie, anime and cartoon. Any other result falls back to cartoonUrl, the
                // same as 3. The other three rows always use movie, anime and cartoon, so this row
                // can show the same path as one of them.
                switch (com.google.android.material.datepicker.LogRequestDialogUtils.randomIndex(4)) {
                    case 0:
                        res = new StringBuilder().append(homeFragment.baseUrl).append(homeFragment.seriesUrl).toString();
                        break;
                    case 1:
                        res = new StringBuilder().append(homeFragment.baseUrl).append(homeFragment.movieUrl).toString();
                        break;
                    case 2:
                        res = new StringBuilder().append(homeFragment.baseUrl).append(homeFragment.animeUrl).toString();
                        break;
                    case 3:
                        res = new StringBuilder().append(homeFragment.baseUrl).append(homeFragment.cartoonUrl).toString();
                        break;
                    default:
                        res = new StringBuilder().append(homeFragment.baseUrl).append(homeFragment.cartoonUrl).toString();
                }
                // The URL is baseUrl followed directly by the chosen path, with no separator
                // added, so baseUrl or the path must supply any slash.
                final HttpRequest request1 = RequestTextViewUtils.newRequest(res);
                final BaseRequest call = new BaseRequest(request1);
                // The one-element array, starting at 0, is passed to the callback with the client
                // and call; an array lets the code that receives it change the value in place.
                final int[]index = {0};
                // This random row is handled by a PageLoader with final argument 2; the fixed rows
                // below use PostsCallback 0 for movies, PageLoader 1 for anime and PostsCallback 1
                // for cartoons.
                client3.newCall(call).enqueue(new PageLoader(homeFragment, index, client3, call, 2));
                Proxy px1 = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(homeFragment.ip, Integer.parseInt(homeFragment.port)));
                final HttpClient secondHttpClient = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(px1);
                final int categoryId1 = 1;
                secondHttpClient.setCallback(new UiCallback(homeFragment, categoryId1));
                secondHttpClient.interceptors.add(new LoggingInterceptor(categoryId1));
                final HttpClient2 client4 = new HttpClient2(secondHttpClient);
                final HttpRequest request2 = RequestTextViewUtils.newRequest(new StringBuilder().append(homeFragment.baseUrl).append(homeFragment.movieUrl).toString());
                final BaseRequest secondCall = new BaseRequest(request2);
                final int[] index1 = {0};
                client4.newCall(secondCall).enqueue(new PostsCallback(homeFragment, index1, client4, secondCall, 0));
                Proxy px2 = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(homeFragment.ip, Integer.parseInt(homeFragment.port)));
                final HttpClient thirdHttpClient = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(px2);
                final int categoryId2 = 2;
                thirdHttpClient.setCallback(new UiCallback(homeFragment, categoryId2));
                thirdHttpClient.interceptors.add(new LoggingInterceptor(categoryId2));
                final HttpClient2 client5 = new HttpClient2(thirdHttpClient);
                final HttpRequest request3 = RequestTextViewUtils.newRequest(new StringBuilder().append(homeFragment.baseUrl).append(homeFragment.animeUrl).toString());
                final BaseRequest thirdCall = new BaseRequest(request3);
                final int[] index2 = {0};
                client5.newCall(thirdCall).enqueue(new PageLoader(homeFragment, index2, client5, thirdCall, 1));
                Proxy px3 = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(homeFragment.ip, Integer.parseInt(homeFragment.port)));
                final HttpClient fourthHttpClient = com.google.android.material.datepicker.LogRequestDialogUtils.clientBuilderWithProxy(px3);
                final int categoryId3 = 3;
                fourthHttpClient.setCallback(new UiCallback(homeFragment, categoryId3));
                fourthHttpClient.interceptors.add(new LoggingInterceptor(categoryId3));
                final HttpClient2 client6 = new HttpClient2(fourthHttpClient);
                final HttpRequest request4 = RequestTextViewUtils.newRequest(new StringBuilder().append(homeFragment.baseUrl).append(homeFragment.cartoonUrl).toString());
                final BaseRequest fourthCall = new BaseRequest(request4);
                final int[] index3 = {0};
                client6.newCall(fourthCall).enqueue(new PostsCallback(homeFragment, index3, client6, fourthCall, 1));
                // Sets a fixed label text, then wires four views to CategoryClickListener with ids
                // 0 to 3, each given this runnable so the listener can reach the fragment through
                // target.
                homeFragment.allLabel.setText("الأنيميشن");
                homeFragment.seriesLabel.setOnClickListener(new CategoryClickListener(this, 0));
                homeFragment.movieLabel.setOnClickListener(new CategoryClickListener(this, 1));
                homeFragment.allLabel.setOnClickListener(new CategoryClickListener(this, 2));
                homeFragment.searchButton.setOnClickListener(new CategoryClickListener(this, 3));
                return;
            }
            // Restarts a CategoryFragment listing: the old items are cleared and pageCounter is
            // reset to 0 before any load, so results from the new requests do not mix with stale
            // ones.
            case 6: {
                final CategoryFragment categoryFragment = (CategoryFragment) target;
                categoryFragment.items.clear();
                categoryFragment.pageCounter.set(0);
                // With host "h/", section "s/", path "p" and pageSuffix "x", the two URLs are
                // "h/s/p" and "h/s/px"; the second only appends the suffix to the first.
                String url = categoryFragment.host + categoryFragment.section + categoryFragment.path;
                String nextUrl = categoryFragment.host + categoryFragment.section + categoryFragment.path + categoryFragment.pageSuffix;
                // Both loads are issued one after the other; this code does not wait for the first
                // to finish before starting the second.
                categoryFragment.load(url);
                categoryFragment.load(nextUrl);
                return;
            }
            // Shows episodes for Episeod_Activity_SO: the empty view is visible only when episodes
            // is empty, and the progress and loading views are hidden either way.
            case 7: {
                final Episeod_Activity_SO episeod_activity_so = (Episeod_Activity_SO) target;
                if (!episeod_activity_so.episodes.isEmpty()) {
                    episeod_activity_so.emptyView.setVisibility(8);
                } else {
                    episeod_activity_so.emptyView.setVisibility(0);
                }
                episeod_activity_so.progressBar.setVisibility(8);
                RecyclerView.Adapter<?> adapter = episeod_activity_so.adapter;
                // The adapter is built once, over the activity's own episodes list, and attached
                // with the activity's layoutManager; on later runs the same list is already bound,
                // so notifyDataSetChanged is enough to show changes.
                if (adapter == null) {
                    episeod_activity_so.adapter = new EpisodeAdapter(episeod_activity_so, episeod_activity_so.episodes);
                    episeod_activity_so.recyclerView.setLayoutManager(episeod_activity_so.layoutManager);
                    episeod_activity_so.recyclerView.setAdapter(episeod_activity_so.adapter);
                    episeod_activity_so.recyclerView.setHasFixedSize(true);
                } else {
                    adapter.notifyDataSetChanged();
                }
                episeod_activity_so.loadingView.setVisibility(8);
                return;
            }
            // The ResponseRouter's owner must be an Episeod_Activity_SO here; this only reveals
            // its empty view and leaves the progress views unchanged.
            case 8:
                ((Episeod_Activity_SO) ((ResponseRouter) target).owner).emptyView.setVisibility(0);
                return;
            // The target is a DispatchTask whose own target is the Info_Activity_SO.
            case 9: {
                final Info_Activity_SO info_Activity_so = (Info_Activity_SO) ((DispatchTask) target).target;
                int i2 = Info_Activity_SO.DEFAULT_CODE;
                // PageData cached on MyApplication is applied at once when present. When it is
                // null, SourceFetcher is asked for it with a TaggedCallback of tag 2 for this
                // activity.
                PageData pageData = ((MyApplication) info_Activity_so.getApplication()).interstitialListener;
                if (pageData != null) {
                    info_Activity_so.applyPageData(pageData);
                } else {
                    new SourceFetcher(null).connectWhenReady(new TaggedCallback(info_Activity_so, 2));
                }
                return;
            }
            // Updates a List_Activity_SO after a page of results, first hiding showTitle and
            // detailUrl on every run.
            case 10: {
                final ResponseHandler responseHandler = (ResponseHandler) target;
                ((List_Activity_SO) responseHandler.owner).showTitle.setVisibility(8);
                ((List_Activity_SO) responseHandler.owner).detailUrl.setVisibility(8);
                // The first run (loadCount 0) only creates the ItemAdapter type 3 over items and
                // attaches it. It does not clear loading or check the last page.
                if (((List_Activity_SO) responseHandler.owner).loadCount == 0) {
                    ((List_Activity_SO) responseHandler.owner).adapter = new ItemAdapter(3, (List_Activity_SO) responseHandler.owner, ((List_Activity_SO) responseHandler.owner).items);
                    ((List_Activity_SO) responseHandler.owner).recyclerView.setLayoutManager(((List_Activity_SO) responseHandler.owner).layoutManager);
                    ((List_Activity_SO) responseHandler.owner).recyclerView.setAdapter(((List_Activity_SO) responseHandler.owner).adapter);
                } else {
                    // Later runs append newItems unless page is 1, so any page-1 data comes only
                    // from the items list given to the adapter.
                    if (((List_Activity_SO) responseHandler.owner).page != 1) {
                        ((List_Activity_SO) responseHandler.owner).adapter.appendItems(((List_Activity_SO) responseHandler.owner).newItems);
                    }
                    // With pageCount 3, pages 1 and 2 leave lastPageReached alone and page 3 sets
                    // it; after that, loading is cleared so another page may be requested.
                    if (((List_Activity_SO) responseHandler.owner).page >= ((List_Activity_SO) responseHandler.owner).pageCount) {
                        ((List_Activity_SO) responseHandler.owner).lastPageReached = true;
                    }
                    ((List_Activity_SO) responseHandler.owner).loading = false;
                }
                ((List_Activity_SO) responseHandler.owner).loadCount++;
                return;
            }
            // Shows search results for SearchActivity_SO. A non-empty results list gets a fresh
            // ItemAdapter type 3 on each run; an empty list shows the R.string.fav text in
            // messageView instead.
            case 11: {
                final ResponseRouter responseRouter8 = (ResponseRouter) target;
                ((SearchActivity_SO) responseRouter8.owner).progressBar.setVisibility(8);
                ((SearchActivity_SO) responseRouter8.owner).loadingView.setVisibility(8);
                if (!((SearchActivity_SO) responseRouter8.owner).results.isEmpty()) {
                    ((SearchActivity_SO) responseRouter8.owner).adapter = new ItemAdapter(3, (SearchActivity_SO) responseRouter8.owner, ((SearchActivity_SO) responseRouter8.owner).results);
                    ((SearchActivity_SO) responseRouter8.owner).progressBar.setVisibility(8);
                    ((SearchActivity_SO) responseRouter8.owner).messageView.setVisibility(8);
                    ((SearchActivity_SO) responseRouter8.owner).recyclerView.setLayoutManager(((SearchActivity_SO) responseRouter8.owner).layoutManager);
                    ((SearchActivity_SO) responseRouter8.owner).recyclerView.setAdapter(((SearchActivity_SO) responseRouter8.owner).adapter);
                } else {
                    ((SearchActivity_SO) responseRouter8.owner).messageView.setText(((SearchActivity_SO) responseRouter8.owner).getResources().getString(R.string.fav));
                    ((SearchActivity_SO) responseRouter8.owner).messageView.setVisibility(0);
                    ((SearchActivity_SO) responseRouter8.owner).progressBar.setVisibility(8);
                }
                return;
            }
            // Kinds 12 to 15, 28, 0 and 1 only hide progressAnimation. Each reads activity from a
            // different holder type.
            case 12:
                // The holder's activity field leads to the view to hide; nothing else changes.
                final ServerFetchHandler fetchHandler = (ServerFetchHandler) target;
                fetchHandler.activity.progressAnimation.setVisibility(8);
                return;
            // Same as kind 12: another ServerFetchHandler target, hiding its activity's
            // progressAnimation.
            case 13: {
                final ServerFetchHandler serverFetchHandler1 = (ServerFetchHandler) target;
                serverFetchHandler1.activity.progressAnimation.setVisibility(8);
                return;
            }
            case 14: {
               // Reaches the activity through a PosterHolder instead of a ServerFetchHandler.
               final PosterHolder posterHolder1 = (PosterHolder) target;
                posterHolder1.activity.progressAnimation.setVisibility(8);
                return;
            }
            case 15: {
                // Reaches the activity through a BannerHolder.
                final BannerHolder bannerHolder1 = (BannerHolder) target;
                bannerHolder1.activity.progressAnimation.setVisibility(8);
                return;
            }
            // Kinds 16, 17, 18 and 20 fill app.browse2.HomeFragment's rows with ItemAdapter type 4. Kinds 16
            // and 18 need a LoadCallback, and 17 and 20 need a CatalogLoader.
            case 16: {
                // Fills recyclerView3 from featuredItems through adapter2, building a new adapter
                // on each run.
                final LoadCallback loadCallback1 = (LoadCallback) target;
                app.browse2.HomeFragment fragment = loadCallback1.fragment;
                ArrayList list = fragment.featuredItems;
                Context context = fragment.getContext();
                fragment.adapter2 = new ItemAdapter(4, context, list);
                loadCallback1.fragment.recyclerView3.setAdapter(loadCallback1.fragment.adapter2);
                RecyclerView recyclerView = loadCallback1.fragment.recyclerView3;
                loadCallback1.fragment.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                loadCallback1.fragment.adapter2.notifyDataSetChanged();
                loadCallback1.fragment.recyclerView3.setHasFixedSize(true);
                return;
            }
            case 17: {
                // Fills recyclerView4 from entries through adapter3.
                final CatalogLoader catalogLoader1 = (CatalogLoader)target;
                app.browse2.HomeFragment fragment = catalogLoader1.fragment;
                ArrayList list = fragment.entries;
                Context context = fragment.getContext();
                fragment.adapter3 = new ItemAdapter(4, context, list);
                catalogLoader1.fragment.recyclerView4.setAdapter(catalogLoader1.fragment.adapter3);
                RecyclerView recyclerView = catalogLoader1.fragment.recyclerView4;
                catalogLoader1.fragment.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                catalogLoader1.fragment.adapter3.notifyDataSetChanged();
                catalogLoader1.fragment.recyclerView4.setHasFixedSize(true);
                return;
            }
            case 18: {
                // Fills recyclerView5 from popularItems through adapter4.
                final LoadCallback loadCallback2 = (LoadCallback)target;
                app.browse2.HomeFragment fragment = loadCallback2.fragment;
                ArrayList list = fragment.popularItems;
                Context context = fragment.getContext();
                fragment.adapter4 = new ItemAdapter(4, context, list);
                loadCallback2.fragment.recyclerView5.setAdapter(loadCallback2.fragment.adapter4);
                RecyclerView recyclerView = loadCallback2.fragment.recyclerView5;
                loadCallback2.fragment.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                loadCallback2.fragment.adapter4.notifyDataSetChanged();
                loadCallback2.fragment.recyclerView5.setHasFixedSize(true);
                return;
            }
            // Starts the five rows of the app.browse2 HomeFragment. Unlike kind 5 there is no
            // proxy, and every client is a plain new HttpClient.
            case 19: {
                final app.browse2.HomeFragment fragment = (app.browse2.HomeFragment)target;
                int i = app.browse2.HomeFragment.DEFAULT_INDEX;
                fragment.getClass();
                final HttpClient httpClient = new HttpClient();
                final HttpClient2 client3 = new HttpClient2(httpClient);
                String url;
                // LogRequestDialogUtils.randomIndex(5) picks the first row: 0 to 4 map to year, quality, duration, rating and
                // summary, and any other result falls back to summary.
                switch (com.google.android.material.datepicker.LogRequestDialogUtils.randomIndex(5)) {
                    case 0:
                        url = (new StringBuilder()).append(fragment.domain).append(fragment.year).toString();
                        break;
                    case 1:
                        url = (new StringBuilder()).append(fragment.domain).append(fragment.quality).toString();
                        break;
                    case 2:
                        url = (new StringBuilder()).append(fragment.domain).append(fragment.duration).toString();
                        break;
                    case 3:
                        url = (new StringBuilder()).append(fragment.domain).append(fragment.rating).toString();
                        break;
                    case 4:
                        url = (new StringBuilder()).append(fragment.domain).append(fragment.summary).toString();
                        break;
                    default:
                        url = (new StringBuilder()).append(fragment.domain).append(fragment.summary).toString();
                }
                // Every row URL is domain, then a segment, then "0", then status: with domain "d",
                // year "/y" and status "s" the first row requests "d/y0s".
                final HttpRequest request1 = RequestTextViewUtils.newRequest((new StringBuilder()).append(url)
                        .append("0").append(fragment.status).toString());
                final BaseRequest call = new BaseRequest(request1);
                final int[] index = {0};
                // The random row goes to CatalogLoader 1. The fixed rows go to CatalogLoader 2 for
                // rating, LoadCallback 0 for duration, CatalogLoader 0 for quality and
                // LoadCallback 1 for summary.
                client3.newCall(call).enqueue(new CatalogLoader(fragment, index, client3, call, 1));
                final HttpClient secondHttpClient = new HttpClient();
                final HttpClient2 client4 = new HttpClient2(secondHttpClient);
                final HttpRequest request2 = RequestTextViewUtils.newRequest((new StringBuilder()).append(fragment.domain)
                        .append(fragment.rating).append("0").append(fragment.status).toString());
                final BaseRequest secondCall = new BaseRequest(request2);


                final int[] index1 = {0};
                client4.newCall(secondCall).enqueue(new CatalogLoader(fragment, index1, client4, secondCall, 2));
                final HttpClient thirdHttpClient = new HttpClient();
                final HttpClient2 client5 = new HttpClient2(thirdHttpClient);
                final HttpRequest request3 = RequestTextViewUtils.newRequest((new StringBuilder()).append(fragment.domain)
                        .append(fragment.duration).append("0").append(fragment.status).toString());
                final BaseRequest thirdCall = new BaseRequest(request3);

                final int[] index2 = {0};
                client5.newCall(thirdCall).enqueue(new LoadCallback(fragment, index2, client5, thirdCall, 0));
                final HttpClient fourthHttpClient = new HttpClient();
                final HttpClient2 client6 = new HttpClient2(fourthHttpClient);
                final HttpRequest request4 = RequestTextViewUtils.newRequest((new StringBuilder()).append(fragment.domain)
                        .append(fragment.quality).append("0").append(fragment.status).toString());
                final BaseRequest fourthCall = new BaseRequest(request4);


                final int[] index3 = {0};
                client6.newCall(fourthCall).enqueue(new CatalogLoader(fragment, index3, client6, fourthCall, 0));
                final HttpClient fifthHttpClient = new HttpClient();
                final HttpClient2 client7 = new HttpClient2(fifthHttpClient);
                final HttpRequest request5 = RequestTextViewUtils.newRequest((new StringBuilder()).append(fragment.domain)
                        .append(fragment.summary).append("0").append(fragment.status).toString());
                final BaseRequest fifthCall = new BaseRequest(request5);


                final int[] index4 = {0};
                client7.newCall(fifthCall).enqueue(new LoadCallback(fragment, index4, client7, fifthCall, 1));
                // Sets two fixed label texts, then wires four views to ServerOpenClickListener ids
                // 0 to 3, each holding this runnable.
                fragment.allText.setText("الكرتون");
                fragment.categoryLabel5.setText("احدث الأعمال العربية");
                fragment.seriesText.setOnClickListener(new ServerOpenClickListener(this, 0));
                fragment.movieText.setOnClickListener(new ServerOpenClickListener(this, 1));
                fragment.allText.setOnClickListener(new ServerOpenClickListener(this, 2));
                fragment.searchIcon.setOnClickListener(new ServerOpenClickListener(this, 3));
                return;
            }
            // Fills recyclerView6 from moreEntries through the fragment's adapter field, again
            // horizontally.
            case 20: {
                final CatalogLoader catalogLoader3 = (CatalogLoader) target;
                app.browse2.HomeFragment fragment4 = catalogLoader3.fragment;
                fragment4.adapter = new ItemAdapter(4,
                        fragment4.getContext(), fragment4.moreEntries);
                app.browse2.HomeFragment fragment5 = catalogLoader3.fragment;
                fragment5.recyclerView6.setAdapter(fragment5.adapter);
                RecyclerView recyclerView2 = fragment5.recyclerView6;
                fragment5.getContext();
                recyclerView2.setLayoutManager( new LinearLayoutManager(recyclerView2.getContext(), LinearLayoutManager.HORIZONTAL, false));

                fragment5.adapter.notifyDataSetChanged();
                fragment5.recyclerView6.setHasFixedSize(true);
                return;
            }
            // Sends one search for SearchDialogFragment. The response goes to a ResponseRouter
            // created with 21, and kind 22 then shows its results.
            case 21: {
                final SearchDialogFragment fragment = (SearchDialogFragment) target;
                int DEFAULT_SPAN = SearchDialogFragment.DEFAULT_SPAN;
                fragment.getClass();
                final HttpClient httpClient = new HttpClient();
                final HttpClient2 client = new HttpClient2(httpClient);
                // The query URL is a plain concatenation; only the name is encoded here, so the
                // other parts must already be URL-ready.
                final HttpRequest request = RequestTextViewUtils.newRequest(fragment.domain + fragment.language + android.net.Uri.encode(fragment.name) + fragment.status);
                final BaseRequest call = new BaseRequest(request);
                final int[] index = {0};
                client.newCall(call).enqueue(new ResponseRouter(fragment, index, client, call, 21));
                return;
            }

            // Shows the SearchDialogFragment results: both progress views are hidden first, and
            // then either the grid or the error text is shown.
            case 22: {
                final ResponseRouter responseRouter = (ResponseRouter) target;
                ((SearchDialogFragment) responseRouter.owner).progressAnimation.setVisibility(8);
                ((SearchDialogFragment) responseRouter.owner).progressBar.setVisibility(8);
                // Non-empty items get an ItemAdapter type 3 built with the host activity as
                // context, laid out by the fragment's gridLayoutManager; the early return keeps
                // the error branch from running afterwards.
                if (!((SearchDialogFragment) responseRouter.owner).items.isEmpty()) {
                    ((SearchDialogFragment) responseRouter.owner).adapter = new ItemAdapter(3,
                            ((SearchDialogFragment) responseRouter.owner).getActivity(), ((SearchDialogFragment) responseRouter.owner).items);
                    ((SearchDialogFragment) responseRouter.owner).recyclerView.setLayoutManager(((SearchDialogFragment) responseRouter.owner).gridLayoutManager);
                    ((SearchDialogFragment) responseRouter.owner).recyclerView.setAdapter(((SearchDialogFragment) responseRouter.owner).adapter);
                    ((SearchDialogFragment) responseRouter.owner).progressBar.setVisibility(8);
                    ((SearchDialogFragment) responseRouter.owner).errorText.setVisibility(8);
                    return;
                }
                ((SearchDialogFragment) responseRouter.owner).errorText.setText(((SearchDialogFragment) responseRouter.owner).getResources().getString(R.string.fav));
                ((SearchDialogFragment) responseRouter.owner).errorText.setVisibility(0);
                ((SearchDialogFragment) responseRouter.owner).progressBar.setVisibility(8);
                return;
            }
            // Same flow as kind 7 for Episeod_Activity_SV, but the adapter made on the first run
            // is an EiskScreen.
            case 23: {
                Episeod_Activity_SV activity = (Episeod_Activity_SV)target;
                if(!activity.episodes.isEmpty()) {
                    activity.emptyView.setVisibility(View.GONE);
                } else {
                    activity.emptyView.setVisibility(View.VISIBLE);
                }

                activity.progressBar.setVisibility(View.GONE);
                RecyclerView.Adapter<?> adapter = activity.adapter;
                if(adapter == null) {
                    activity.adapter = new EiskScreen(activity, activity.episodes);
                    activity.recyclerView.setLayoutManager(activity.layoutManager);
                    activity.recyclerView.setAdapter(activity.adapter);
                    activity.recyclerView.setHasFixedSize(true);
                } else {
                    adapter.notifyDataSetChanged();
                }

                activity.loadingView.setVisibility(View.GONE);
                return;
            }

            // Loads the detail page for Info_Activity_SV. Kind 26 posts this kind only after
            // setting domain, since the request URL is built from that domain.
            case 24: {
                final Info_Activity_SV info_Activity_sv = (Info_Activity_SV) target;
                info_Activity_sv.actionButton.setOnClickListener(new InfoClickListener(info_Activity_sv, 3));
                // The "detailUrl" intent extra may be a full link; only its path and query are
                // kept below, so the activity's own domain decides the host.
                String detailUrl = info_Activity_sv.getIntent().getStringExtra("detailUrl");


                try {
                    URL url = new URL(detailUrl);
                    url.getHost();
                    String path = url.getPath();
                    String query = url.getQuery();
                    // A link with path "/watch/5" and query "id=9" becomes "/watch/5?id=9"; with
                    // no query it becomes just the path.
                    String matchedUrl = (path != null ? path : "") + (query != null ? "?" + query : "");
                    detailUrl = matchedUrl;
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }



                final HttpClient httpClient = new HttpClient();
                final HttpClient2 httpClient2 = new HttpClient2(httpClient);
                // domain and the possibly shortened detailUrl go through
                // RequestTextViewUtils.concat to form the request URL.
                final HttpRequest request = RequestTextViewUtils.newRequest(RequestTextViewUtils.concat(new StringBuilder(), info_Activity_sv.domain, detailUrl));

                final BaseRequest r2 = new BaseRequest(request);
                final int[] array = {0};
                // The response goes to a ResponseHandler created with 28, holding this activity as
                // its owner.
                httpClient2.newCall(r2).enqueue(new ResponseHandler(info_Activity_sv, array, httpClient2, r2, 28));
                return;
            }

            case 25:
                // The ResponseHandler's owner must be an Info_Activity_SV; the work is done by its
                // static showDetails.
                Info_Activity_SV.showDetails((Info_Activity_SV) ((ResponseHandler) target).owner);
                return;

            case 26: {
                // The target is an ActionRunnable wrapping the Info_Activity_SV.
                Info_Activity_SV info_Activity_SV = (Info_Activity_SV) ((ActionRunnable) target).target;
                int code = Info_Activity_SV.DEFAULT_CODE;
                PageData interstitialListener = ((MyApplication) info_Activity_SV.getApplication()).interstitialListener;
                // When PageData is cached, domain and settings come from it and kind 24 is posted
                // to the UI thread with the activity as target. Otherwise SourceFetcher is asked
                // with a TaggedCallback of tag 4.
                if (interstitialListener != null) {
                    info_Activity_SV.domain = interstitialListener.eisk;
                    info_Activity_SV.settings = interstitialListener.allowedCategoriesSv;
                    Log.d("eisk_domin", info_Activity_SV.domain);

                    info_Activity_SV.runOnUiThread(new DispatchRunnable(info_Activity_SV, 24));
                    return;
                }

                new SourceFetcher(null).connectWhenReady(new TaggedCallback(info_Activity_SV, 4));
                return;
            }
            // Ends a SearchActivity_SV search: searchDone is set and both progress views are
            // hidden on every run. Only an empty result list changes anything more, by showing the
            // R.string.fav message.
            case 27: {
                final ResponseHandler responseHandler = (ResponseHandler) target;
                ((SearchActivity_SV) responseHandler.owner).searchDone = true;
                ((SearchActivity_SV) responseHandler.owner).progressBar.setVisibility(8);
                ((SearchActivity_SV) responseHandler.owner).loadingView.setVisibility(8);
                if (((SearchActivity_SV) responseHandler.owner).results.isEmpty()) {
                    ((SearchActivity_SV) responseHandler.owner).messageView.setText(((SearchActivity_SV) responseHandler.owner).getResources().getString(R.string.fav));
                    ((SearchActivity_SV) responseHandler.owner).messageView.setVisibility(0);
                    return;
                }
                return;
            }
            // Hides progressView of the activity reached through a VideoLinkCollector.
            case 28: {
                ((VideoLinkCollector) target).activity.progressView.setVisibility(8);
                return;
            }
            // Hides progressView of the activity reached through a ServerCallback.
            case 0: {
                ((ServerCallback) target).activity.progressView.setVisibility(8);
                return;
            }
            // Hides progressView of the serverMainActivity held by a VideoCallback.
            case 1: {
                ((VideoCallback) target).serverMainActivity.progressView.setVisibility(8);
                return;
            }
            // Any kind without a case, for example 29 or -1, reaches here and only writes this log
            // line; the target is not touched.
            default:
                Log.d("ErrorVidker", "Failed to fetch video data");
        }
    }
}

