/*
 * Carries out one of a numbered set of steps that fill lists, fetch pages and hide progress views
 * on several screens of the app. The caller sets taskId and target once, in the constructor; run()
 * then switches on taskId and casts target to the one type that branch expects. Some branches fire
 * asynchronous HTTP requests and give each callback the client, the request and a one-element
 * counter array. Other branches take a callback object as target, reach its owning fragment or
 * activity, and build or refresh a RecyclerView from lists it already holds. One step queues
 * another on the UI thread: task 19 applies the shared config and then posts task 17, which needs
 * the baseUrl that task 19 just wrote.
 */
package app.callback3;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.media.session.RequestTextViewUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.BaseRequest;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MediaListAdapter;
import app.callback.ResponseHandler2;
import app.core.PageData;
import app.drama2.DramaCallback;
import app.drama2.DramaFetchCallback;
import app.embed.ExtractorCallback;
import app.embed.InfoClickListener;
import app.embed.VideoInfoCallback;
import app.ui7.EpisodeAdapter;
import app.extractor.TaskHandler;
import app.home4.LatestVideosCallback;
import app.home4.ShuffledVideosCallback;
import app.media.sources.ServerTaskHandler;
import app.model4.StreamInfo;
import app.rpc.internal.RequestBodies;
import app.scrape3.MirrorLinkCallback;
import app.scrape3.ServerCallback2;
import app.scrape3.ServerLinkCallback;
import app.scraper.SourceCallback;

import com.lanrivex.see.Server_DS.Activity.Info_Activity_DS;
import com.lanrivex.see.Server_DS.Activity.List_Activity_DS;
import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;
import com.lanrivex.see.Server_FH.Activity.Episeod_Activity_FH;
import com.lanrivex.see.Server_FH.Activity.Info_Activity_FH;
import com.lanrivex.see.Server_FH.Activity.List_Activity_FH;
import com.lanrivex.see.Server_FH.Activity.SearchActivity_FH;
import com.lanrivex.see.Server_MO.MyApplication;

import net.jalvovia.FormBody;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;
import net.jalvovia.SourceFetcher;
import net.jalvovia.UrlChars;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * A Runnable whose behaviour depends wholly on its two final fields. It keeps no other state, so
 * the same instance can be run more than once, and each run repeats the chosen step.
 */
public final class UiTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own steps. Any other value, negative
     * ones included, falls to the default branch, which treats target as a ShuffledVideosCallback.
     */
    public final int taskId;
    /**
     * The object the chosen branch works on. Its runtime type must match the cast in that branch.
     * A mismatch throws ClassCastException when run() reaches the cast, not at construction.
     */
    public final Object target;

    /**
     * The argument order is target first, then task id, which is the reverse of the field order.
     * Callers such as loadAppConfig pass the activity and then the number.
     */
    public UiTaskRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    // Runs the task selected by taskId against the target object.
    @Override
    public final void run() {
        int task = this.taskId;
        Object receiver = this.target;
        // Branches 17 to 23 and 26 to 28, plus the default, hand off to private helpers that read
        // the same target field. Every other branch does its work inline and returns.
        switch (task) {
            // Home screen start-up: fires five list requests at once, then sets a tab label and
            // wires the four header click listeners. The requests are only enqueued, so the tabs
            // are set up before any response arrives.
            case 0: {
                HomeFragment fragment1 = (HomeFragment) receiver;
                int defaultPosition = HomeFragment.DEFAULT_POSITION;
                StringBuilder stringBuilder1 = new StringBuilder();
                // Each of the five requests gets its own pair of client objects, wrapped as
                // HttpClient2 over HttpClient, so the calls do not share a client instance.
                HttpClient x = new HttpClient();
                HttpClient2 h = new HttpClient2(x);
                // The value of LogRequestDialogUtils.randomIndex(5) chooses which link follows the domain for the first
                // request. Results 0 and 3 both choose secondLink, and anything other than 0 to 3
                // falls through to fifthLink.
                switch (com.google.android.material.datepicker.LogRequestDialogUtils.randomIndex(5)) {
                    case 0:
                        stringBuilder1.append(fragment1.domain);
                        stringBuilder1.append(fragment1.secondLink);
                        break;
                    case 1:
                        stringBuilder1.append(fragment1.domain);
                        stringBuilder1.append(fragment1.fourthLink);
                        break;
                    case 2:
                        stringBuilder1.append(fragment1.domain);
                        stringBuilder1.append(fragment1.thirdLink);
                        break;
                    case 3:
                        stringBuilder1.append(fragment1.domain);
                        stringBuilder1.append(fragment1.secondLink);
                        break;
                    case 4:
                    default:
                        stringBuilder1.append(fragment1.domain);
                        stringBuilder1.append(fragment1.fifthLink);
                        break;
                }
                // The URL is the domain plus the link picked above. For example, if randomIndex
                // returns 2, the request goes to domain + thirdLink and is handled by a
                // MovieCallback in mode 1.
                HttpRequest httpRequest = RequestTextViewUtils.newRequest(stringBuilder1.toString());
                BaseRequest httpRequest2 = new BaseRequest(httpRequest);

                // The counter starts at zero and is passed as a one-element array so the callback
                // can change it in place. Each request gets its own array, so counts are never
                // shared between requests.
                final int[] attempts1 = {0};
                MovieCallback callback = new MovieCallback(fragment1,
                        attempts1,
                        h,
                        httpRequest2,
                        1
                );
                // The callback keeps the same client and request that this call uses, so it can
                // reach both again from inside the response handling.
                h.newCall(httpRequest2).enqueue(callback);
                // The remaining four requests use fixed links. secondLink goes to MovieCallback
                // mode 2, thirdLink to ListPageCallback mode 0, fourthLink to MovieCallback mode 0
                // and fifthLink to ListPageCallback mode 1.
                HttpClient httpClient1 = new HttpClient();
                HttpClient2 httpClient2 = new HttpClient2(httpClient1);
                HttpRequest httpRequest1 = RequestTextViewUtils.newRequest(fragment1.domain + fragment1.secondLink);
                BaseRequest httpRequest3 = new BaseRequest(httpRequest1);

                final int[] attempts2 = {0};
                MovieCallback callback1 = new MovieCallback(fragment1,
                        attempts2,
                        httpClient2,
                        httpRequest3,
                        2
                );
                httpClient2.newCall(httpRequest3).enqueue(callback1);
                HttpClient httpClient3 = new HttpClient();
                HttpClient2 httpClient4 = new HttpClient2(httpClient3);
                HttpRequest httpRequest5 = RequestTextViewUtils.newRequest(fragment1.domain + fragment1.thirdLink);
                BaseRequest httpRequest6 = new BaseRequest(httpRequest5);

                final int[] attempts3 = {0};
                // thirdLink and fifthLink go to ListPageCallback rather than MovieCallback. The
                // final integer selects the mode within whichever callback class receives the
                // response.
                ListPageCallback callback3 = new ListPageCallback(fragment1,
                        attempts3,
                        httpClient4,
                        httpRequest6,
                        0
                );
                httpClient4.newCall(httpRequest6).enqueue(callback3);

                HttpClient httpClient5 = new HttpClient();
                HttpClient2 httpClient6 = new HttpClient2(httpClient5);
                HttpRequest httpRequest7 = RequestTextViewUtils.newRequest(fragment1.domain + fragment1.fourthLink);
                BaseRequest httpRequest8 = new BaseRequest(httpRequest7);

                final int[] attempts4 = {0};
                MovieCallback callback4 = new MovieCallback(fragment1,
                        attempts4,
                        httpClient6,
                        httpRequest8,
                        0
                );
                httpClient6.newCall(httpRequest8).enqueue(callback4);
                HttpClient httpClient7 = new HttpClient();
                HttpClient2 httpClient8 = new HttpClient2(httpClient7);
                HttpRequest httpRequest9 = RequestTextViewUtils.newRequest(fragment1.domain + fragment1.fifthLink);
                BaseRequest httpRequest10 = new BaseRequest(httpRequest9);

                final int[] attempts5 = {0};
                ListPageCallback callback5 = new ListPageCallback(fragment1,
                        attempts5,
                        httpClient8,
                        httpRequest10,
                        1
                );
                httpClient8.newCall(httpRequest10).enqueue(callback5);
                // The all tab gets a fixed Arabic label here, replacing whatever text the layout
                // gave it.
                fragment1.allTab.setText("الكرتون");
                // All four listeners share this runnable. The index from 0 to 3 tells
                // CategoryClickListener which control was tapped: series, movies, all or search.
                fragment1.seriesTab.setOnClickListener(new CategoryClickListener(this, 0));
                fragment1.movieTab.setOnClickListener(new CategoryClickListener(this, 1));
                fragment1.allTab.setOnClickListener(new CategoryClickListener(this, 2));
                fragment1.searchIcon.setOnClickListener(new CategoryClickListener(this, 3));
                return;
            }
            // Runs after the anime list has been filled. It builds adapter type 5 over animeList
            // and shows it as a horizontal, non-reversed row in secondSectionList.
            case 1: {
                MovieCallback movie = (MovieCallback) receiver;
                HomeFragment fragment2 = movie.fragment;
                ArrayList item3 = fragment2.animeList;
                Context context = fragment2.getContext();
                // The new adapter is stored on the fragment before it is attached. The steps below
                // read it back from the fragment, so this assignment must come first.
                fragment2.secondAdapter = new MediaListAdapter(5, context, item3);

                HomeFragment fragment3 = movie.fragment;
                RecyclerView recyclerView = fragment3.secondSectionList;
                MediaListAdapter adapter = fragment3.secondAdapter;
                recyclerView.setAdapter(adapter);

                RecyclerView recyclerView2 = fragment3.secondSectionList;
                fragment3.getContext();
                // A new LinearLayoutManager is created on every run. A RecyclerView cannot share
                // one layout manager with another view.
                LinearLayoutManager layoutManager = new LinearLayoutManager(fragment3.getContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView2.setLayoutManager(layoutManager);

                MediaListAdapter adapter2 = fragment3.secondAdapter;
                // notifyDataSetChanged() is called only after the adapter and layout manager are
                // both attached.
                adapter2.notifyDataSetChanged();

                // setHasFixedSize(true) tells the RecyclerView that content changes will not alter
                // its own size, so it can skip relayout on data updates.
                fragment3.secondSectionList.setHasFixedSize(true);
                return;
            }
            // Search dialog refresh. It empties the shared results list first, then issues two
            // searches into it.
            case 2: {
                SearchDialogFragment dialog = (SearchDialogFragment) receiver;
                // Clearing happens before both searches, so results from an earlier query never
                // mix with the new ones. Series are requested before movies.
                dialog.results.clear();
                dialog.search("series");
                dialog.search("movies");
                return;
            }
            // Here target is a ResponseRunnable whose own target is the detail activity. The
            // branch uses the app-wide config if one is cached, and otherwise fetches it.
            case 3: {
                ResponseRunnable runnable = (ResponseRunnable) receiver;
                Info_Activity_DS info = (Info_Activity_DS) runnable.target;
                int count = Info_Activity_DS.STATIC_INIT;
                Application application = info.getApplication();
                MyApplication myApp = (MyApplication) application;
                PageData page = myApp.interstitialListener;
                // When MyApplication already holds a PageData, it is applied directly and no
                // network call is made.
                if (page != null) {
                    info.applyConfig(page);
                } else {
                    // When no config is cached, it is fetched through a SourceFetcher.
                    // SourceCallback receives the activity and code 12, presumably to apply the
                    // config once it arrives.
                    new SourceFetcher(null).connectWhenReady(new SourceCallback(info, 12));
                }
                return;
            }
            // Detail screen load. It wires the info button, builds the detail URL and sends an
            // authenticated JSON request handled by TaskHandler in mode 17.
            case 4: {
                Info_Activity_DS info2 = (Info_Activity_DS) receiver;
                // The listener is attached before the request is sent, so the button is active
                // while the details are still loading.
                InfoClickListener listener = new InfoClickListener(info2, 3);
                info2.infoButton.setOnClickListener(listener);
                Intent intent = info2.getIntent();
                String url = intent.getStringExtra("detailUrl");

                StringBuilder sb = new StringBuilder();
                String base = info2.baseUrl;
                sb.append(base);
                String path = info2.detailsPath;
                String shows = RequestTextViewUtils.concat(sb, path, url);

                HttpClient2 httpClient9 = new HttpClient2();

                // addHeader is called three times with the same Accept name, one call per media
                // type the server may answer with.
                HttpRequest httpRequest11 = new HttpRequest();
                httpRequest11.url(shows);
                httpRequest11.addHeader("Accept", "application/json");
                httpRequest11.addHeader("Accept", "application/*+json");
                httpRequest11.addHeader("Accept", "application/vnd.drama-app-api.v1+json");

                // The Client-Secret and Client-Id values come from fields on the activity, so they
                // must be set before this task runs.
                String secret = info2.clientSecret;
                httpRequest11.addHeader("Client-Secret", secret);

                String id = info2.clientId;
                // LogRequestDialogUtils.addHeaderAndBuild receives the builder twice, along with the Client-Id name and value. Its
                // result is the request object that gets enqueued.
                BaseRequest httpRequest12 = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(httpRequest11, "Client-Id", id,
                        httpRequest11);

                // The counter array is fresh for this request. TaskHandler receives it together
                // with the client and request used here.
                final int[] attempts = {0};

                TaskHandler taskHandler17 = new TaskHandler(info2,
                        attempts,
                        httpClient9,
                        httpRequest12,
                        17
                );
                // The code 17 here is TaskHandler's mode for handling the detail response. It is
                // not this class's task 17.
                httpClient9.newCall(httpRequest12).enqueue(taskHandler17);
                return;
            }
            // Fills the detail screen after the details response has been parsed. bindDetails runs
            // first, and then each text view gets either its value or a fixed fallback.
            case 5: {
                TaskHandler view1 = (TaskHandler) receiver;
                // The whole block is wrapped in a catch for Exception, so a null view or field
                // stops the remaining steps. The stack trace is printed and run() still returns
                // normally.
                try {
                    Info_Activity_DS.bindDetails((Info_Activity_DS) view1.owner);
                    Info_Activity_DS activity1 = (Info_Activity_DS) view1.owner;
                    String network = activity1.network;
                    TextView networkView = activity1.networkView;
                    // A null or empty network string shows a fixed Arabic placeholder instead. The
                    // title field below follows the same rule with its own fallback word.
                    if (network != null && !network.isEmpty()) {
                        networkView.setText(network);
                    } else {
                        networkView.setText("غير متوفر");
                    }

                    String title = activity1.title;
                    TextView titleView = activity1.titleView;
                    if (title != null && !title.isEmpty()) {
                        titleView.setText(title);
                    } else {
                        titleView.setText("دراما");
                    }

                    String type = activity1.type;
                    TextView typeView = activity1.typeView;
                    // Type is mapped by substring, with Series checked first. "TV Series" gives
                    // the series label, "Movie" gives the film label, and null or "Documentary"
                    // gives "N/A". A value containing both words counts as series.
                    if (type != null && type.contains("Series")) {
                        typeView.setText("مسلسل");
                    } else if (type == null || !type.contains("Movie")) {
                        typeView.setText("N/A");
                    } else {
                        typeView.setText("فيلم");
                    }

                    String original = activity1.originalTitle;
                    TextView originalView = activity1.originalTitleView;
                    if (original != null && !original.isEmpty()) {
                        originalView.setText(original);
                    } else {
                        originalView.setText("N/A");
                    }

                    // The progress bar's visibility follows the text now shown in the network
                    // view. It is made visible (0) when that text is empty and gone (8) otherwise.
                    String networkText = activity1.networkView.getText().toString();
                    if (networkText.isEmpty()) {
                        activity1.progressBar.setVisibility(0);
                    } else {
                        activity1.progressBar.setVisibility(8);
                    }

                    // If the title view ended up empty, it is forced visible and given the
                    // fallback title again.
                    String titleText = activity1.titleView.getText().toString();
                    if (titleText.isEmpty()) {
                        activity1.titleView.setVisibility(0);
                        activity1.titleView.setText("دراما");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            // Runs after a list page arrives on the DS list screen. It hides both progress bars,
            // then either creates the adapter or appends the new items.
            case 6: {
                TaskHandler taskHandler25 = (TaskHandler) receiver;
                List_Activity_DS listActivity1 = (List_Activity_DS) taskHandler25.owner;
                // Visibility 8 is View.GONE. The first-load bar and the load-more bar are both
                // hidden, whichever path follows.
                listActivity1.progressBar.setVisibility(8);
                listActivity1.loadMoreBar.setVisibility(8);
                List_Activity_DS activity29 = (List_Activity_DS) taskHandler25.owner;
                int loadCount = activity29.loadCount;
                // loadCount equal to 1 marks the first load. On that load the adapter is built
                // over the full items list and attached together with the stored layout manager.
                if (loadCount == 1) {
                    ArrayList items5 = activity29.items;
                    MediaListAdapter adapter5 = new MediaListAdapter(6, activity29, items5);
                    activity29.adapter = adapter5;
                    List_Activity_DS activity30 = (List_Activity_DS) taskHandler25.owner;
                    LinearLayoutManager manager = activity30.layoutManager;
                    activity30.recyclerView.setLayoutManager(manager);
                    List_Activity_DS activity31 = (List_Activity_DS) taskHandler25.owner;
                    RecyclerView recycler3 = activity31.recyclerView;
                    MediaListAdapter adapter6 = activity31.adapter;
                    recycler3.setAdapter(adapter6);
                } else {
                    // On later loads, newItems is appended only when currentPage is not 1. This
                    // keeps page 1 from being added twice on top of the items the first adapter
                    // already holds.
                    int currentPage = activity29.currentPage;
                    if (currentPage != 1) {
                        MediaListAdapter adapter4 = activity29.adapter;
                        ArrayList items4 = activity29.newItems;
                        adapter4.addItems(items4);
                    }
                    List_Activity_DS activity33 = (List_Activity_DS) taskHandler25.owner;
                    int page = activity33.currentPage;
                    int totalPages = activity33.totalPages;
                    // isLastPage is set once currentPage reaches or passes totalPages. For
                    // example, page 5 of 5 stops further paging, while page 4 of 5 does not.
                    if (page >= totalPages) {
                        activity33.isLastPage = true;
                    }
                    activity33.isLoading = false;
                }
                List_Activity_DS activity32 = (List_Activity_DS) taskHandler25.owner;
                // loadCount rises after every run, whichever branch was taken. So only the very
                // first run builds the adapter.
                ++activity32.loadCount;
                return;
            }
            // Hides the extractor screen's Lottie animation view. Nothing else changes.
            case 7: {
                ExtractorCallback callback1 = (ExtractorCallback) receiver;
                callback1.activity.lottieView.setVisibility(8);
                return;
            }
            // Adds one playable server entry to the DS server screen and refreshes its UI.
            case 8: {
                ResponseHandler2 handler2 = (ResponseHandler2) receiver;
                Server_Activity_DS server1 = (Server_Activity_DS) handler2.client;
                ArrayList info1 = server1.videoItems;
                Object data2 = handler2.data;
                // data and emptyQuoteWarning (the page url) are cast to String. Any other type fails here
                // before the item is added.
                String url3 = (String) data2;
                String text = server1.episodeNumber;
                String text2 = server1.title;
                String pgdr = server1.detailUrl;
                String server2 = (String) handler2.emptyQuoteWarning;

                // The StreamInfo holds the stream URL, a fixed server label, the episode number,
                // the title and the page URL, in that constructor order.
                StreamInfo info2 = new StreamInfo(url3, "سيرفر :  QW", text, text2, server2);

                info1.add(info2);
                Server_Activity_DS activity36 = (Server_Activity_DS) handler2.client;
                // refreshUi is called after the add, so the new entry is already in videoItems
                // when the screen redraws.
                activity36.refreshUi();
                return;
            }
            // Requests video links for the DS server screen. It sends a POST whose form body
            // carries one field named json, holding a small hand-built JSON object.
            case 9: {
                TaskHandler taskHandler33 = (TaskHandler) receiver;
                Server_Activity_DS servers2 = (Server_Activity_DS) taskHandler33.owner;
                int initMarker = Server_Activity_DS.STATIC_INIT;
                HttpClient2 client = new HttpClient2();
                Intent getIntent = servers2.getIntent();
                String vid = getIntent.getStringExtra("id");
                Intent getIntent2 = servers2.getIntent();
                String detailUrl = getIntent2.getStringExtra("detailUrl");
                // The endpoint URL is pageIndex followed by embedUrl.
                StringBuilder stringBuilder6 = new StringBuilder();
                String pageIndex = servers2.pageIndex;
                stringBuilder6.append(pageIndex);
                String embed = servers2.embedUrl;
                stringBuilder6.append(embed);
                String urls = stringBuilder6.toString();
                // The JSON has two string members, built from the activity fields and intent
                // extras. For example, with apiKey "a", id "42", cookieHeader "b" and detailUrl
                // "u", it produces {"a":"42","b":"u"}.
                StringBuilder stringBuilder7 = new StringBuilder();
                stringBuilder7.append("{");
                stringBuilder7.append("\"");
                String vidId = servers2.apiKey;
                stringBuilder7.append(vidId);
                stringBuilder7.append("\"");
                stringBuilder7.append(":");
                stringBuilder7.append("\"");
                stringBuilder7.append(vid);
                stringBuilder7.append("\"");
                stringBuilder7.append(",");
                stringBuilder7.append("\"");
                String devId = servers2.cookieHeader;
                stringBuilder7.append(devId);
                stringBuilder7.append("\"");
                stringBuilder7.append(":");
                stringBuilder7.append("\"");
                stringBuilder7.append(detailUrl);
                stringBuilder7.append("\"");
                stringBuilder7.append("}");
                String q = stringBuilder7.toString();
                List<String> names = new ArrayList<>();
                List<String> values = new ArrayList<>();

                char[] chars = UrlChars.CHARS;
                // The field name and the value are both passed through RequestBodies.encode with
                // the same reserved-character set and flags before they go into the FormBody.
                String encoded1 = RequestBodies.encode("json", 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null, 91);
                names.add(encoded1);

                String encoded2 = RequestBodies.encode(q, 0, 0, " !\"#$&'()+,/:;<=>?@[\\]^`{|}~", false, false, false, false, null, 91);
                values.add(encoded2);
                // FormBody pairs names and values by index, so each add to names must be matched
                // by an add to values in the same order.
                FormBody formBody = new FormBody(names, values);

                HttpRequest requestBuilder4 = new HttpRequest();
                requestBuilder4.url(urls);
                requestBuilder4.addHeader("Accept", "application/json");
                requestBuilder4.addHeader("Accept", "application/*+json");
                requestBuilder4.addHeader("Accept", "application/vnd.drama-app-api.v1+json");
                String secret = servers2.videoKey;
                requestBuilder4.addHeader("Client-Secret", secret);
                String id2 = servers2.referer;
                requestBuilder4.addHeader("Client-Id", id2);
                // method is called with POST and the form body after all headers are added, and
                // the request is built when the call is made.
                String method3 = "POST";
                requestBuilder4.method(method3, formBody);
                VideoInfoCallback callback4 = new VideoInfoCallback(servers2);
                // RequestTextViewUtils.newCall builds the call from this request and client.
                // VideoInfoCallback holds the activity so it can act on the response.
                RequestTextViewUtils.newCall(requestBuilder4, client).enqueue(callback4);
                return;
            }
            // Drama home row setup: builds adapter type 7 over genreItems, stores it as
            // featuredAdapter and shows it horizontally in featuredRecycler.
            case 10: {
                DramaCallback dramaCallback = (DramaCallback) receiver;
                app.drama2.HomeFragment frag1 = dramaCallback.fragment;
                ArrayList dramaItems = frag1.genreItems;
                Context context2 = frag1.getContext();
                // The order matters for the same reason as in the other row builders: the adapter
                // is stored first, then attached and given a layout manager, and only then
                // notified.
                frag1.featuredAdapter = new MediaListAdapter(7, context2, dramaItems);
                app.drama2.HomeFragment fragment10 = dramaCallback.fragment;
                RecyclerView recycler4 = fragment10.featuredRecycler;
                MediaListAdapter adapter7 = fragment10.featuredAdapter;
                recycler4.setAdapter(adapter7);
                RecyclerView recycler5 = fragment10.featuredRecycler;
                fragment10.getContext();
                LinearLayoutManager manager2 = new LinearLayoutManager(fragment10.getContext(), LinearLayoutManager.HORIZONTAL, false);
                recycler5.setLayoutManager(manager2);
                MediaListAdapter adapter8 = fragment10.featuredAdapter;
                adapter8.notifyDataSetChanged();
                fragment10.featuredRecycler.setHasFixedSize(true);
                return;
            }
            // Drama home row setup from a DramaFetchCallback: builds adapter type 7 over
            // topRatedItems, stored as genreAdapter and shown in genreRecycler.
            case 11: {
                app.drama2.DramaFetchCallback callback12 = (app.drama2.DramaFetchCallback) receiver;
                app.drama2.HomeFragment fragment14 = callback12.fragment;
                ArrayList list2 = fragment14.topRatedItems;
                Context ctx6 = fragment14.getContext();
                fragment14.genreAdapter = new MediaListAdapter(7, ctx6, list2);

                app.drama2.HomeFragment fragment15 = callback12.fragment;
                RecyclerView recyclerView5 = fragment15.genreRecycler;
                MediaListAdapter adapter9 = fragment15.genreAdapter;
                recyclerView5.setAdapter(adapter9);

                RecyclerView recyclerView6 = fragment15.genreRecycler;
                fragment15.getContext();
                LinearLayoutManager layoutManager6 = new LinearLayoutManager(fragment15.getContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView6.setLayoutManager(layoutManager6);

                MediaListAdapter adapter10 = fragment15.genreAdapter;
                adapter10.notifyDataSetChanged();

                fragment15.genreRecycler.setHasFixedSize(true);
                return;
            }
            // Drama home row setup from a DramaCallback: builds adapter type 7 over newItems,
            // stored as topRatedAdapter and shown in newRecycler.
            case 12: {
                DramaCallback callback13 = (DramaCallback) receiver;
                app.drama2.HomeFragment fragment19 = callback13.fragment;
                ArrayList list3 = fragment19.newItems;
                Context ctx7 = fragment19.getContext();
                fragment19.topRatedAdapter = new MediaListAdapter(7, ctx7, list3);

                app.drama2.HomeFragment fragment20 = callback13.fragment;
                RecyclerView recyclerView7 = fragment20.newRecycler;
                MediaListAdapter adapter11 = fragment20.topRatedAdapter;
                recyclerView7.setAdapter(adapter11);

                RecyclerView recyclerView8 = fragment20.newRecycler;
                fragment20.getContext();
                LinearLayoutManager layoutManager7 = new LinearLayoutManager(fragment20.getContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView8.setLayoutManager(layoutManager7);

                MediaListAdapter adapter12 = fragment20.topRatedAdapter;
                adapter12.notifyDataSetChanged();

                fragment20.newRecycler.setHasFixedSize(true);
                return;
            }
            // Drama home start-up. It sends five authenticated requests, sets three tab labels and
            // wires the four header listeners, the same pattern as branch 0 but with API headers.
            case 13: {
                app.drama2.HomeFragment fragment24 = (app.drama2.HomeFragment) receiver;
                int defaultMode = app.drama2.HomeFragment.DEFAULT_STATE;
                StringBuilder domainBuilder = new StringBuilder();
                HttpClient httpClient12 = new HttpClient();
                HttpClient2 httpClient13 = new HttpClient2(httpClient12);
                // randomIndex(5) selects the first request's path. Results 0 to 3 give movies,
                // all, shows and series in that order, and 4 or any other value gives search.
                switch (com.google.android.material.datepicker.LogRequestDialogUtils.randomIndex(5)) {
                    case 0:
                        domainBuilder.append(fragment24.domain);
                        String mov = fragment24.pathMovies;
                        domainBuilder.append(mov);
                        break;
                    case 1:
                        domainBuilder.append(fragment24.domain);
                        String all = fragment24.pathAll;
                        domainBuilder.append(all);
                        break;
                    case 2:
                        domainBuilder.append(fragment24.domain);
                        String path = fragment24.pathShows;
                        domainBuilder.append(path);
                        break;
                    case 3:
                        domainBuilder.append(fragment24.domain);
                        String path1 = fragment24.pathSeries;
                        domainBuilder.append(path1);
                        break;
                    case 4:
                    default:
                        domainBuilder.append(fragment24.domain);
                        String path2 = fragment24.pathSearch;
                        domainBuilder.append(path2);
                        break;
                }
                String endpoint = domainBuilder.toString();
                HttpRequest httpRequest22 = new HttpRequest();
                httpRequest22.url(endpoint);
                httpRequest22.addHeader("Accept", "application/json");
                httpRequest22.addHeader("Accept", "application/*+json");
                httpRequest22.addHeader("Accept", "application/vnd.drama-app-api.v1+json");
                String secret2 = fragment24.clientSecret;
                httpRequest22.addHeader("Client-Secret", secret2);
                String secId = fragment24.clientId;
                // The built request is what gets enqueued. The builder is passed twice together
                // with the Client-Id name and value, as in branch 4.
                BaseRequest httpRequest25 = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(httpRequest22, "Client-Id", secId,
                        httpRequest22);

                // The randomly chosen request is handled by DramaFetchCallback in mode 1, with its
                // own zeroed counter.
                final int[] movies1 = {0};

                app.drama2.DramaFetchCallback callback9 = new app.drama2.DramaFetchCallback(fragment24,
                        movies1,
                        httpClient13,
                        httpRequest25,
                        1
                );
                // The four fixed requests follow. series goes to DramaFetchCallback mode 2, shows
                // to DramaCallback mode 0, all to DramaFetchCallback mode 0 and search to
                // DramaCallback mode 1.
                httpClient13.newCall(httpRequest25).enqueue(callback9);

                // Each fixed request repeats the same three Accept headers and the two client
                // headers. A change to the API headers must be made in all five places in this
                // branch.
                HttpClient httpClient14 = new HttpClient();
                HttpClient2 httpClient15 = new HttpClient2(httpClient14);
                StringBuilder sbCat = new StringBuilder();
                String base2 = fragment24.domain;
                sbCat.append(base2);
                String series = fragment24.pathSeries;
                sbCat.append(series);
                String url12 = sbCat.toString();
                HttpRequest httpRequest27 = new HttpRequest();
                httpRequest27.url(url12);
                httpRequest27.addHeader("Accept", "application/json");
                httpRequest27.addHeader("Accept", "application/*+json");
                httpRequest27.addHeader("Accept", "application/vnd.drama-app-api.v1+json");
                String secret3 = fragment24.clientSecret;
                httpRequest27.addHeader("Client-Secret", secret3);
                String secId2 = fragment24.clientId;
                BaseRequest httpRequest28 = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(httpRequest27, "Client-Id", secId2,
                        httpRequest27);
                final int[] series1 = {0};
                app.drama2.DramaFetchCallback callback10 = new app.drama2.DramaFetchCallback(fragment24,
                        series1,
                        httpClient15,
                        httpRequest28,
                        2
                );
                httpClient15.newCall(httpRequest28).enqueue(callback10);

                // The shows request is the first in this branch to use DramaCallback rather than
                // DramaFetchCallback.
                HttpClient httpClient16 = new HttpClient();
                HttpClient2 httpClient17 = new HttpClient2(httpClient16);
                StringBuilder showsBuilder = new StringBuilder();
                String base3 = fragment24.domain;
                showsBuilder.append(base3);
                String shows = fragment24.pathShows;
                showsBuilder.append(shows);
                String url13 = showsBuilder.toString();
                HttpRequest httpRequest29 = new HttpRequest();
                httpRequest29.url(url13);
                httpRequest29.addHeader("Accept", "application/json");
                httpRequest29.addHeader("Accept", "application/*+json");
                httpRequest29.addHeader("Accept", "application/vnd.drama-app-api.v1+json");
                String secret4 = fragment24.clientSecret;
                httpRequest29.addHeader("Client-Secret", secret4);
                String secId3 = fragment24.clientId;
                BaseRequest httpRequest30 = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(httpRequest29, "Client-Id", secId3,
                        httpRequest29);
                final int[] shows1 = {0};
                DramaCallback callback11 = new DramaCallback(fragment24,
                        shows1,
                        httpClient17,
                        httpRequest30,
                        0
                );
                httpClient17.newCall(httpRequest30).enqueue(callback11);

                // The all path request reuses the DramaFetchCallback class, in mode 0.
                HttpClient httpClient18 = new HttpClient();
                HttpClient2 httpClient19 = new HttpClient2(httpClient18);
                StringBuilder allBuilder = new StringBuilder();
                String base4 = fragment24.domain;
                allBuilder.append(base4);
                String all2 = fragment24.pathAll;
                allBuilder.append(all2);
                String url14 = allBuilder.toString();
                HttpRequest httpRequest31 = new HttpRequest();
                httpRequest31.url(url14);
                httpRequest31.addHeader("Accept", "application/json");
                httpRequest31.addHeader("Accept", "application/*+json");
                httpRequest31.addHeader("Accept", "application/vnd.drama-app-api.v1+json");
                String secret5 = fragment24.clientSecret;
                httpRequest31.addHeader("Client-Secret", secret5);
                String secId4 = fragment24.clientId;
                BaseRequest httpRequest32 = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(httpRequest31, "Client-Id", secId4,
                        httpRequest31);
                final int[] all1 = {0};
                app.drama2.DramaFetchCallback callback12 = new app.drama2.DramaFetchCallback(fragment24,
                        all1,
                        httpClient19,
                        httpRequest32,
                        0
                );
                httpClient19.newCall(httpRequest32).enqueue(callback12);

                // The search path request ends the set and is handled by DramaCallback in mode 1.
                HttpClient httpClient20 = new HttpClient();
                HttpClient2 httpClient21 = new HttpClient2(httpClient20);
                StringBuilder searchBuilder = new StringBuilder();
                String base5 = fragment24.domain;
                searchBuilder.append(base5);
                String search = fragment24.pathSearch;
                searchBuilder.append(search);
                String url15 = searchBuilder.toString();
                HttpRequest httpRequest33 = new HttpRequest();
                httpRequest33.url(url15);
                httpRequest33.addHeader("Accept", "application/json");
                httpRequest33.addHeader("Accept", "application/*+json");
                httpRequest33.addHeader("Accept", "application/vnd.drama-app-api.v1+json");
                String secret6 = fragment24.clientSecret;
                httpRequest33.addHeader("Client-Secret", secret6);
                String secId5 = fragment24.clientId;
                BaseRequest httpRequest34 = com.google.android.material.datepicker.LogRequestDialogUtils.addHeaderAndBuild(httpRequest33, "Client-Id", secId5,
                        httpRequest33);
                final int[] searchTasks = {0};
                DramaCallback callback13 = new DramaCallback(fragment24,
                        searchTasks,
                        httpClient21,
                        httpRequest34,
                        1
                );
                httpClient21.newCall(httpRequest34).enqueue(callback13);

                // Three labels are replaced with fixed Arabic text after all five requests are
                // queued. None of them depend on a response.
                fragment24.allTab.setText("الكورية");

                fragment24.tabLabel7.setText("احدث الأعمال الصينية");

                fragment24.tabLabel4.setText("احدث الأعمال اليابانية");

                // These listeners come from the drama2 package, not the home listeners of branch
                // 0, but they follow the same 0 to 3 index scheme.
                fragment24.seriesTab.setOnClickListener(new app.drama2.CategoryClickListener(this, 0));

                fragment24.movieTab.setOnClickListener(new app.drama2.CategoryClickListener(this, 1));

                fragment24.allTab.setOnClickListener(new app.drama2.CategoryClickListener(this, 2));

                fragment24.searchIcon.setOnClickListener(new app.drama2.CategoryClickListener(this, 3));
                return;
            }
            // Drama home row setup: builds adapter type 7 over featuredItems, stored as
            // seriesAdapter and shown horizontally in seriesRecycler.
            case 14: {
                DramaFetchCallback callback14 = (DramaFetchCallback) receiver;
                app.drama2.HomeFragment fragment25 = callback14.fragment;
                ArrayList list5 = fragment25.featuredItems;
                Context ctx8 = fragment25.getContext();
                fragment25.seriesAdapter = new MediaListAdapter(7, ctx8, list5);

                app.drama2.HomeFragment fragment26 = callback14.fragment;
                RecyclerView recyclerView10 = fragment26.seriesRecycler;
                MediaListAdapter adapter13 = fragment26.seriesAdapter;
                recyclerView10.setAdapter(adapter13);

                RecyclerView recyclerView11 = fragment26.seriesRecycler;
                fragment26.getContext();
                LinearLayoutManager layoutManager8 = new LinearLayoutManager(fragment26.getContext(), LinearLayoutManager.HORIZONTAL, false);
                recyclerView11.setLayoutManager(layoutManager8);

                MediaListAdapter adapter14 = fragment26.seriesAdapter;
                adapter14.notifyDataSetChanged();

                fragment26.seriesRecycler.setHasFixedSize(true);
                return;
            }
            // Delegates to the static fetchPage on the drama search dialog passed as target.
            case 15: {
                app.drama2.SearchDialogFragment loader = (app.drama2.SearchDialogFragment) receiver;
                app.drama2.SearchDialogFragment.fetchPage(loader);
                return;
            }
            // Episode list refresh. It toggles the empty view, hides the progress bars and either
            // creates the adapter or notifies the existing one.
            case 16: {
                Episeod_Activity_FH episeod_Activity_FH = (Episeod_Activity_FH) receiver;
                // The empty view is shown (0) only when episodeList has no entries, and hidden (8)
                // otherwise.
                boolean empty3 = episeod_Activity_FH.episodeList.isEmpty();
                if (!empty3) {
                    episeod_Activity_FH.emptyView.setVisibility(8);
                } else {
                    episeod_Activity_FH.emptyView.setVisibility(0);
                }

                // The main progress bar is hidden before the adapter work. The load-more bar is
                // hidden at the end, so both are gone by the time this branch returns.
                episeod_Activity_FH.progressBar.setVisibility(8);

                RecyclerView.Adapter<?> currentAdapter = episeod_Activity_FH.adapter;
                // The adapter and layout are created only once. Later runs keep the existing
                // adapter and just call notifyDataSetChanged() on it.
                if (currentAdapter == null) {
                    ArrayList episodeItemFHList = episeod_Activity_FH.episodeList;
                    episeod_Activity_FH.adapter = new EpisodeAdapter(episeod_Activity_FH, episodeItemFHList);

                    RecyclerView recycler = episeod_Activity_FH.recyclerView;
                    recycler.setLayoutManager(episeod_Activity_FH.layoutManager);

                    RecyclerView recycler2 = episeod_Activity_FH.recyclerView;
                    recycler2.setAdapter(episeod_Activity_FH.adapter);

                    RecyclerView setHasFixSize = episeod_Activity_FH.recyclerView;
                    setHasFixSize.setHasFixedSize(true);
                } else {
                    currentAdapter.notifyDataSetChanged();
                }

                // Hidden on every run, whether the adapter was just created or only refreshed.
                episeod_Activity_FH.loadMoreBar.setVisibility(8);
                return;
            }
            // Sends the detail request for the FH info screen. This branch is the one posted by
            // loadAppConfig after it sets baseUrl.
            case 17:
                fetchDetails();
                return;
            // Binds already fetched details into the FH info screen through its static
            // bindDetails.
            case 18: {
                TaskHandler handler = (TaskHandler) receiver;
                Info_Activity_FH info_activity_FH = (Info_Activity_FH) handler.owner;
                Info_Activity_FH.bindDetails(info_activity_FH);
                return;
            }
            // Applies the shared config to the FH info screen, or fetches it, and then chains to
            // task 17.
            case 19:
                loadAppConfig();
                return;
            case 20:
                hideListProgressFromS();
                return;
            case 21:
                hideListProgress();
                return;
            case 22:
                hideSearchViewsFromS();
                return;
            case 23:
                hideSearchViews();
                return;
            case 24: {
                MirrorLinkCallback callback = (MirrorLinkCallback) receiver;
                callback.activity.progressBar.setVisibility(8);
                return;
            }
            // Only logs a fixed failure message at debug level under a fixed tag. No view is
            // touched.
            case 25: {
                String errorMessage3 = "Failed to fetch video data";
                String logTag9 = "ErrorVidker";
                Log.d(logTag9, errorMessage3);
                return;
            }
            case 26:
                hideFirstView();
                return;
            case 27:
                hideSecondView();
                return;
            case 28:
                setupRecycler();
                return;
            // Reached for taskId 29 and for any value outside 0 to 28.
            default:
                setupRecyclerAlt();
                return;
        }
    }

    /**
     * Builds the FH detail request from the activity's baseUrl and the path part of the detailUrl
     * extra, then sends it with TaskHandler in mode 20. It expects loadAppConfig to have set
     * baseUrl first.
     */
    private void fetchDetails() {
        Info_Activity_FH info_activity_FH = (Info_Activity_FH) target;
        int initMarker = Info_Activity_FH.STATIC_INIT;
        Intent intent = info_activity_FH.getIntent();
        String stringExtra = intent.getStringExtra("detailUrl");

        // str receives the rewritten path. When parsing fails, stringExtra keeps its original full
        // value.
        String str;
        try {
            URL url16 = new URL(stringExtra);
            url16.getHost();
            String path15 = url16.getPath();
            String query3 = url16.getQuery();
            boolean empty = path15 == null || path15.isEmpty();
            String empty1 = empty ? "" : path15;
            // The "?" is added only when a query exists. A URL without one passes just its path.
            if (query3 != null) {
                String query4 = "?";
                StringBuilder sb1 = new StringBuilder();
                sb1.append(empty1);
                sb1.append(query4);
                sb1.append(query3);
                str = sb1.toString();
            } else {
                str = empty1;
            }
            stringExtra = str;
        } catch (MalformedURLException e23) {
            e23.printStackTrace();
        }
        String basePath = info_activity_FH.baseUrl;
        // concat joins the base and the path without adding a separator, so the base and path must
        // already agree on slashes.
        String requestPath = RequestTextViewUtils.concat(new StringBuilder(), basePath, stringExtra);
        HttpClient2 d = new HttpClient2();
        HttpRequest request = RequestTextViewUtils.newRequest(requestPath);

        // The request is wrapped in a BaseRequest. The same wrapper is passed both to the
        // TaskHandler and to newCall.
        BaseRequest newBuilder = new BaseRequest(request);
        final int[] attempts = {0};
        // TaskHandler gets the activity, a fresh counter, the client and the request, and mode 20
        // selects how it handles the detail page.
        TaskHandler callback = new TaskHandler(info_activity_FH,
                attempts,
                d,
                newBuilder,
                20
        );
        d.newCall(newBuilder).enqueue(callback);
    }

    /**
     * Here target is a ResponseRunnable wrapping the FH info activity. The method either copies
     * the cached config into the activity or starts a fetch for it.
     */
    private void loadAppConfig() {
        Info_Activity_FH info_activity_FH0 = (Info_Activity_FH) ((ResponseRunnable) target).target;
        int initMarker = Info_Activity_FH.STATIC_INIT;
        Application app6 = info_activity_FH0.getApplication();
        MyApplication myApplication = (MyApplication) app6;
        PageData pageData = myApplication.interstitialListener;
        // With a cached PageData, the domain becomes baseUrl. The second link value is stored in
        // both extraParam and watchSelector by the chained assignment.
        if (pageData != null) {
            String domain = pageData.ifushaar;
            info_activity_FH0.baseUrl = domain;
            String extra = pageData.dataLinkFh;
            // The chained assignment writes the same string into watchSelector and then
            // extraParam, so the two fields start equal.
            info_activity_FH0.extraParam = info_activity_FH0.watchSelector = extra;
            String logTag = "ifushaar_domin";
            Log.d(logTag, domain);
            // Task 17 is posted only after baseUrl is set. fetchDetails reads that field, so
            // swapping these steps would build the URL from a stale or null base.
            info_activity_FH0.runOnUiThread(new UiTaskRunnable(info_activity_FH0, 17));
        } else {
            // Without cached config, SourceCallback with code 14 takes over, and task 17 is not
            // posted from here.
            SourceFetcher source = new SourceFetcher(null);
            SourceCallback callback2 = new SourceCallback(info_activity_FH0, 14);
            source.connectWhenReady(callback2);
        }
    }

    /**
     * The end-of-list steps for the FH list screen when the target is a ServerTaskHandler, whose
     * fourth field holds the activity. It marks the list as finished and hides both progress bars.
     */
    private void hideListProgressFromS() {
        Object target6 = ((ServerTaskHandler) target).fourth;
        List_Activity_FH list_activity_FH1 = (List_Activity_FH) target6;
        list_activity_FH1.isLastPage = true;
        Object target8 = ((ServerTaskHandler) target).fourth;
        List_Activity_FH list_activity_FH4 = (List_Activity_FH) target8;
        list_activity_FH4.progressBar.setVisibility(8);
        Object target9 = ((ServerTaskHandler) target).fourth;
        List_Activity_FH list_activity_FH5 = (List_Activity_FH) target9;
        list_activity_FH5.loadMoreBar.setVisibility(8);
    }

    /**
     * The same end-of-list steps as hideListProgressFromS, but the activity is read from a
     * TaskHandler's owner field.
     */
    private void hideListProgress() {
        Object target8 = ((TaskHandler) target).owner;
        List_Activity_FH list_activity_FH6 = (List_Activity_FH) target8;
        list_activity_FH6.isLastPage = true;
        Object target9 = ((TaskHandler) target).owner;
        List_Activity_FH list_activity_FH7 = (List_Activity_FH) target9;
        list_activity_FH7.progressBar.setVisibility(8);

        Object target10 = ((TaskHandler) target).owner;
        List_Activity_FH list_activity_FH8 = (List_Activity_FH) target10;

        list_activity_FH8.loadMoreBar.setVisibility(8);
    }

    /**
     * The end-of-list steps for the FH search screen, reached through a ServerTaskHandler's fourth
     * field. It sets isLastPage and hides both bars.
     */
    private void hideSearchViewsFromS() {
        Object target4 = ((ServerTaskHandler) target).fourth;
        SearchActivity_FH list_activity_FH3 = (SearchActivity_FH) target4;
        list_activity_FH3.isLastPage = true;
        Object target5 = ((ServerTaskHandler) target).fourth;
        SearchActivity_FH list_activity_FH40 = (SearchActivity_FH) target5;
        list_activity_FH40.progressBar.setVisibility(8);
        Object target6 = ((ServerTaskHandler) target).fourth;
        SearchActivity_FH list_activity_FH50 = (SearchActivity_FH) target6;
        list_activity_FH50.loadMoreBar.setVisibility(8);
    }

    /**
     * The same search-screen steps as hideSearchViewsFromS, with the activity taken from a
     * TaskHandler's owner.
     */
    private void hideSearchViews() {
        Object target8 = ((TaskHandler) target).owner;
        SearchActivity_FH list_activity_FH9 = (SearchActivity_FH) target8;
        list_activity_FH9.isLastPage = true;
        Object target9 = ((TaskHandler) target).owner;
        SearchActivity_FH list_activity_FH10 = (SearchActivity_FH) target9;
        list_activity_FH10.progressBar.setVisibility(8);
        Object target10 = ((TaskHandler) target).owner;
        SearchActivity_FH list_activity_FH11 = (SearchActivity_FH) target10;
        list_activity_FH11.loadMoreBar.setVisibility(8);
    }

    /**
     * Hides the progress bar of the activity held by a ServerLinkCallback.
     */
    private void hideFirstView() {
        ((ServerLinkCallback) target).activity.progressBar.setVisibility(8);
    }

    /**
     * Hides the progress bar of the activity held by a ServerCallback2.
     */
    private void hideSecondView() {
        ((ServerCallback2) target).activity.progressBar.setVisibility(8);
    }

    /**
     * Builds the tertiary row of the home4 fragment from favoriteItems after LatestVideosCallback
     * has filled it.
     */
    private void setupRecycler() {
        Object target6 = this.target;
        LatestVideosCallback callback1 = (LatestVideosCallback) target6;
        app.home4.HomeFragment fragment2 = callback1.fragment;
        ArrayList c3 = fragment2.favoriteItems;
        Context context2 = fragment2.getContext();
        // Adapter type 9 is used for both home4 rows. The adapter is stored on the fragment before
        // it is attached, and the later steps read it back from there.
        MediaListAdapter tertiaryAdapter3 = new MediaListAdapter(9, context2, c3);
        fragment2.tertiaryAdapter = tertiaryAdapter3;
        app.home4.HomeFragment fragment4 = callback1.fragment;
        RecyclerView recyclerTertiary4 = fragment4.recyclerTertiary;
        MediaListAdapter tertiaryAdapter5 = fragment4.tertiaryAdapter;
        recyclerTertiary4.setAdapter(tertiaryAdapter5);
        app.home4.HomeFragment fragment5 = callback1.fragment;
        RecyclerView recyclerTertiary6 = fragment5.recyclerTertiary;
        fragment5.getContext();
        // The row scrolls horizontally and is not reversed. It gets its own new layout manager,
        // separate from the one in setupRecyclerAlt.
        LinearLayoutManager linearLayoutManager7 = new LinearLayoutManager(fragment5.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerTertiary6.setLayoutManager(linearLayoutManager7);
        app.home4.HomeFragment fragment6 = callback1.fragment;
        MediaListAdapter tertiaryAdapter8 = fragment6.tertiaryAdapter;
        tertiaryAdapter8.notifyDataSetChanged();
        app.home4.HomeFragment fragment7 = callback1.fragment;
        RecyclerView recyclerTertiary9 = fragment7.recyclerTertiary;
        recyclerTertiary9.setHasFixedSize(true);
    }

    /**
     * Builds the secondary row of the home4 fragment from genreItems after ShuffledVideosCallback
     * has filled it. The steps mirror setupRecycler.
     */
    private void setupRecyclerAlt() {
        Object target6 = this.target;
        ShuffledVideosCallback callback1 = (ShuffledVideosCallback) target6;
        app.home4.HomeFragment fragment2 = callback1.fragment;
        ArrayList c3 = fragment2.genreItems;
        Context context2 = fragment2.getContext();
        // A new adapter replaces any previous secondaryAdapter on each run, and is then attached,
        // laid out, notified and marked fixed-size in that order.
        MediaListAdapter secondaryAdapter3 = new MediaListAdapter(9, context2, c3);
        fragment2.secondaryAdapter = secondaryAdapter3;
        app.home4.HomeFragment fragment4 = callback1.fragment;
        RecyclerView recyclerSecondary4 = fragment4.recyclerSecondary;
        MediaListAdapter secondaryAdapter5 = fragment4.secondaryAdapter;
        recyclerSecondary4.setAdapter(secondaryAdapter5);
        app.home4.HomeFragment fragment5 = callback1.fragment;
        RecyclerView recyclerSecondary6 = fragment5.recyclerSecondary;
        fragment5.getContext();
        LinearLayoutManager linearLayoutManager7 = new LinearLayoutManager(fragment5.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerSecondary6.setLayoutManager(linearLayoutManager7);
        app.home4.HomeFragment fragment6 = callback1.fragment;
        MediaListAdapter secondaryAdapter8 = fragment6.secondaryAdapter;
        secondaryAdapter8.notifyDataSetChanged();
        app.home4.HomeFragment fragment7 = callback1.fragment;
        RecyclerView recyclerSecondary9 = fragment7.recyclerSecondary;
        recyclerSecondary9.setHasFixedSize(true);
    }
}
