/*
 * Runs one of many UI or network steps, chosen by caseId, on the object held in target, whose
 * expected type depends on the case; a wrong pairing fails with ClassCastException. Several cases
 * bind fetched lists to RecyclerViews as horizontal rows or show an empty message. Others build
 * and enqueue HTTP requests whose callbacks carry their own mode numbers, and a few only hide a
 * progress view. Cases 2 and 16 start several requests at once and wire category tabs to listeners
 * that hold this runnable. Cases 8 and 22 read shared PageData from MyApplication and either use
 * it or fetch it first.
 */
package app.actions;

import android.support.v4.media.session.RequestTextViewUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.MediaListAdapter;
import app.analytics.TaskRunnable2;
import app.callback3.ListPageCallback;
import app.callback3.MovieCallback;
import app.callbacks.ExtractionResultHandler;
import app.callbacks.MixDropResultHandler;
import app.callbacks.ResultDispatcher;
import app.callbacks.StreamLinkCallback;
import app.callbacks.VideoFetchCallback;
import app.core.PageData;
import app.extractor.TaskHandler;
import app.fragments2.CategoryClickListener;
import app.fragments2.HomeFragment;
import app.fragments2.MediaLoadCallback;
import app.fragments2.SearchDialogFragment;
import app.media.sources.DelayedTask;
import app.media.sources.ServerTaskHandler;
import model.VideoItem;
import app.rpc.internal.RequestBodies;
import app.scrape4.ScrapeTask;
import app.scraper.SourceCallback;
import app.ui.adapter.EpisodeAdapter;
import app.ui2.MovieHomeCallback;
import app.ui2.MovieListCallback;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_BN.Activity.SearchActivity_BN;
import com.lanrivex.see.Server_BO.Activity.Episeod_Activity_BO;
import com.lanrivex.see.Server_BO.Activity.Info_Activity_BO;
import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;
import com.lanrivex.see.Server_CM.Activity.Episeod_Activity_CM;
import com.lanrivex.see.Server_CM.Activity.Info_Activity_CM;
import com.lanrivex.see.Server_CM.Activity.List_Activity_CM;
import com.lanrivex.see.Server_CM.Activity.SearchActivity_CM;
import com.lanrivex.see.Server_MO.MyApplication;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;

import net.jalvovia.HttpClient2;
import net.jalvovia.OkHttpClient;
import net.jalvovia.Request;
import net.jalvovia.SourceFetcher;

import org.json.JSONException;
import org.json.JSONObject;

public final class UiTaskRunnable implements Runnable {

    /**
     * Selects the switch branch in run; any value outside 0 to 28 falls to the default branch,
     * which expects a ListPageCallback target.
     */
    public final int caseId;
    /**
     * Holds the object the chosen case works on; each case casts it to its own type, for example
     * ServerTaskHandler in case 0 and Info_Activity_BO in case 7.
     */
    public final Object target;

    public UiTaskRunnable(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void run() {
        int caseId = this.caseId;
        Object target = this.target;

        switch (caseId) {
            case 0: {
                // Progress and back button are hidden in both outcomes; holder.fourth must be a
                // SearchActivity_BN.
                ServerTaskHandler holder = (ServerTaskHandler) target;
                ((SearchActivity_BN) holder.fourth).progressView.setVisibility(View.GONE);
                ((SearchActivity_BN) holder.fourth).backButton.setVisibility(View.GONE);
                if (!((SearchActivity_BN) holder.fourth).favorites.isEmpty()) {
                    SearchActivity_BN a2 = (SearchActivity_BN) holder.fourth;
                    // A new type-0 adapter is built on each run, so the list shown reflects
                    // favorites as they are at this call.
                    a2.adapter = new MediaListAdapter(0, a2, a2.favorites);
                    ((SearchActivity_BN) holder.fourth).progressView.setVisibility(View.GONE);
                    ((SearchActivity_BN) holder.fourth).messageView.setVisibility(View.GONE);
                    ((SearchActivity_BN) holder.fourth).recyclerView.setLayoutManager(((SearchActivity_BN) holder.fourth).layoutManager);
                    ((SearchActivity_BN) holder.fourth).recyclerView.setAdapter(((SearchActivity_BN) holder.fourth).adapter);
                } else {
                    SearchActivity_BN a2 = (SearchActivity_BN) holder.fourth;
                    // An empty favorites list leaves the RecyclerView untouched and shows the fav
                    // string resource in messageView instead.
                    a2.messageView.setText(a2.getResources().getString(R.string.fav));
                    ((SearchActivity_BN) holder.fourth).messageView.setVisibility(View.VISIBLE);
                    ((SearchActivity_BN) holder.fourth).progressView.setVisibility(View.GONE);
                }
                return;
            }
            case 1: {
                // callback.owner supplies the HomeFragment; this case binds otherList to
                // animeRecycler with adapter type 1.
                MediaLoadCallback callback = (MediaLoadCallback) target;
                HomeFragment a2 = callback.owner;
                a2.animeAdapter = new MediaListAdapter(1, a2.getContext(), a2.otherList);
                a2.animeRecycler.setAdapter(a2.animeAdapter);
                // The row is not reversed. The same row setup
                // repeats in cases 3, 14, 15, 17, 27, 28 and the default branch.
                a2.animeRecycler.setLayoutManager(new LinearLayoutManager(a2.getContext(), LinearLayoutManager.HORIZONTAL, false));
                // notifyDataSetChanged right after setAdapter forces a full rebind, and
                // setHasFixedSize(true) tells the RecyclerView that adapter changes do not alter
                // its own size.
                a2.animeAdapter.notifyDataSetChanged();
                a2.animeRecycler.setHasFixedSize(true);
                return;
            }
            case 2: {
                // Starts three requests, each through a fresh OkHttpClient wrapped in HttpClient2,
                // handled by MediaLoadCallback with modes 2, 3 and 0 in that order.
                HomeFragment f2 = (HomeFragment) target;
                OkHttpClient client = new OkHttpClient();
                HttpClient2 h2 = new HttpClient2(client);
                Request request;
                StringBuilder a2;
                // randomIndex(3) picks the suffix for the first request, for example 1 gives
                // movieTitle plus rating; the default branch repeats case 0 for any other value.
                switch (LogRequestDialogUtils.randomIndex(3)) {
                    case 0:
                        a2 = new StringBuilder();
                        a2.append(f2.movieTitle);
                        a2.append(f2.genre);
                        break;
                    case 1:
                        a2 = new StringBuilder();
                        a2.append(f2.movieTitle);
                        a2.append(f2.rating);
                        break;
                    case 2:
                        a2 = new StringBuilder();
                        a2.append(f2.movieTitle);
                        a2.append(f2.year);
                        break;
                    default:
                        a2 = new StringBuilder();
                        a2.append(f2.movieTitle);
                        a2.append(f2.genre);
                        break;
                }
                // With index 1 or 2 the first URL equals the second or third request's URL, so
                // only index 0 (genre) gives a distinct first request.
                request = RequestTextViewUtils.newRequest(a2.toString());
                RequestTextViewUtils.newCall(request, h2).enqueue(new MediaLoadCallback(f2, 2));
                OkHttpClient client2 = new OkHttpClient();
                HttpClient2 h22 = new HttpClient2(client2);
                Request request2 = RequestTextViewUtils.newRequest(f2.movieTitle + f2.rating);
                RequestTextViewUtils.newCall(request2, h22).enqueue(new MediaLoadCallback(f2, 3));
                OkHttpClient client3 = new OkHttpClient();
                HttpClient2 h23 = new HttpClient2(client3);
                Request request3 = RequestTextViewUtils.newRequest(f2.movieTitle + f2.year);
                RequestTextViewUtils.newCall(request3, h23).enqueue(new MediaLoadCallback(f2, 0));
                f2.allTab.setText("الكل");
                f2.sectionTitle.setText("اخترنا لك");
                // The four tab listeners share this runnable as their target and differ only by
                // index 0 to 3.
                f2.movieTab.setOnClickListener(new CategoryClickListener(this, 0));
                f2.seriesTab.setOnClickListener(new CategoryClickListener(this, 1));
                f2.allTab.setOnClickListener(new CategoryClickListener(this, 2));
                f2.animeTab.setOnClickListener(new CategoryClickListener(this, 3));
                return;
            }
            case 3: {
                MediaLoadCallback callback = (MediaLoadCallback) target;
                HomeFragment a2 = callback.owner;
                // Same row setup as case 1, but it binds animeList to seriesRecycler through
                // seriesAdapter.
                a2.seriesAdapter = new MediaListAdapter(1, a2.getContext(), a2.animeList);
                a2.seriesRecycler.setAdapter(a2.seriesAdapter);
                a2.seriesRecycler.setLayoutManager(new LinearLayoutManager(a2.getContext(), LinearLayoutManager.HORIZONTAL, false));
                a2.seriesAdapter.notifyDataSetChanged();
                a2.seriesRecycler.setHasFixedSize(true);
                return;
            }
            case 4: {
                // domainName is encoded with Uri.encode, so spaces or & in it cannot split the
                // URL; domainUrl and domainLabel are used as they are.
                SearchDialogFragment d2 = (SearchDialogFragment) target;
                OkHttpClient client = new OkHttpClient();
                HttpClient2 h2 = new HttpClient2(client);
                Request request = RequestTextViewUtils.newRequest(d2.domainUrl +  d2.domainLabel + android.net.Uri.encode(d2.domainName));
                androidx.appcompat.widget.BaseRequest httpRequest = new androidx.appcompat.widget.BaseRequest(request);
                // The retry count is passed as a one-element array, which the handler can change
                // in place, and it starts from 0 for each new search.
                int[] retries = {0};
                h2.newCall(httpRequest).enqueue(new TaskHandler(d2, retries, h2, httpRequest, 12));
                return;
            }
            case 5: {
                // Mirrors case 0 for SearchDialogFragment: loading views are hidden first, then
                // either a type-0 adapter over resultItems is attached with the grid layout
                // manager, or the fav string goes to errorText when resultItems is empty.
                TaskHandler holder = (TaskHandler) target;
                ((SearchDialogFragment) holder.owner).progressBar.setVisibility(View.GONE);
                ((SearchDialogFragment) holder.owner).loadingAnimation.setVisibility(View.GONE);
                if (!((SearchDialogFragment) holder.owner).resultItems.isEmpty()) {
                    SearchDialogFragment d2 = (SearchDialogFragment) holder.owner;
                    // getActivity() is the adapter context and is null if the fragment is detached
                    // when this runs.
                    d2.resultAdapter = new MediaListAdapter(0, d2.getActivity(), d2.resultItems);
                    ((SearchDialogFragment) holder.owner).resultRecycler.setLayoutManager(((SearchDialogFragment) holder.owner).gridLayoutManager);
                    ((SearchDialogFragment) holder.owner).resultRecycler.setAdapter(((SearchDialogFragment) holder.owner).resultAdapter);
                    ((SearchDialogFragment) holder.owner).loadingAnimation.setVisibility(View.GONE);
                    ((SearchDialogFragment) holder.owner).errorText.setVisibility(View.GONE);
                } else {
                    SearchDialogFragment d2 = (SearchDialogFragment) holder.owner;
                    d2.errorText.setText(d2.getResources().getString(R.string.fav));
                    ((SearchDialogFragment) holder.owner).errorText.setVisibility(View.VISIBLE);
                    ((SearchDialogFragment) holder.owner).loadingAnimation.setVisibility(View.GONE);
                }
                return;
            }
            case 6: {
                // Hides the back button of the Episeod_Activity_BO in callback.target, then hands
                // the episode display to the static showEpisodes.
                SourceCallback callback = (SourceCallback) target;
                ((Episeod_Activity_BO) callback.target).backButton.setVisibility(View.GONE);
                Episeod_Activity_BO.showEpisodes((Episeod_Activity_BO) callback.target);
                return;
            }
            case 7: {
                Info_Activity_BO a2 = (Info_Activity_BO) target;
                // detailUrl comes from the launching intent's "detailUrl" extra and may be null;
                // null takes the second branch below.
                a2.detailUrl = a2.getIntent().getStringExtra("detailUrl");
                // When detailUrl contains embedUrl, baseUrl is prefixed and the pattern built from
                // "(", baseUrl and ")+" collapses repeated leading copies into one: base B and
                // detail Bp give BBp, then Bp. Otherwise siteRoot, separator and detailUrl are
                // joined.
                String fullUrl = (a2.detailUrl != null && a2.detailUrl.contains(a2.embedUrl))
                        ? (a2.baseUrl + a2.detailUrl).replaceFirst(RequestTextViewUtils.concat(new StringBuilder("("), a2.baseUrl, ")+"), a2.baseUrl)
                        : a2.siteRoot + a2.separator + a2.detailUrl;
                System.out.println("page_url : "+fullUrl);
                HttpClient2 h2 = new HttpClient2();
                androidx.appcompat.widget.BaseRequest httpRequest = new androidx.appcompat.widget.BaseRequest(RequestTextViewUtils.newRequest(fullUrl));
                int[] retries = {0};
                // ScrapeTask mode 9 receives the full URL as well as the client, request and retry
                // counter.
                h2.newCall(httpRequest).enqueue(new ScrapeTask(a2, retries, h2, httpRequest, fullUrl, 9));
                return;
            }
            case 8: {
                TaskRunnable2 r2 = (TaskRunnable2) target;
                // Uses the PageData cached on MyApplication when present; otherwise it fetches it
                // through SourceFetcher with a DelayedTask mode 14 callback instead of applying
                // config now.
                Info_Activity_BO a2 = (Info_Activity_BO) r2.owner;
                PageData data = ((MyApplication) a2.getApplication()).interstitialListener;
                if (data != null) a2.applyConfig(data);
                else new SourceFetcher(null).fetch(new DelayedTask(a2, 14));
                return;
            }
            case 9: {
                StreamLinkCallback callback = (StreamLinkCallback) target;
                // Appends one server entry built from the callback's quality and title plus the
                // activity's episode number, show title and detail URL, then calls refreshServers
                // on the activity.
                callback.activity.items.add(new VideoItem(callback.quality, "سيرفر :  QW", callback.activity.episodeNumber, callback.activity.showTitle, callback.activity.detailUrl, callback.title));
                Server_Activity_BO.refreshServers(callback.activity);
                return;
            }
            case 10: {
                MixDropResultHandler handler = (MixDropResultHandler) target;
                // Cases 10 to 13 only hide the progress view of the activity each handler holds;
                // 10 and 11 take the same handler type.
                handler.activity.progressView.setVisibility(View.GONE);
                return;
            }
            case 11: {
                MixDropResultHandler handler = (MixDropResultHandler) target;
                handler.activity.progressView.setVisibility(View.GONE);
                return;
            }
            case 12: {
                ExtractionResultHandler callback = (ExtractionResultHandler) target;
                callback.activity.progressView.setVisibility(View.GONE);
                return;
            }
            case 13: {
                VideoFetchCallback callback = (VideoFetchCallback) target;
                callback.activity.progressView.setVisibility(View.GONE);
                return;
            }
            case 14: {
                MovieHomeCallback reply = (MovieHomeCallback) target;
                // Collections.reverse changes historyItems in place, so two runs of this case
                // restore the original order; unlike case 1, this row is shown reversed.
                Collections.reverse(reply.fragment.historyItems);
                reply.fragment.actionAdapter = new MediaListAdapter(3, reply.fragment.getContext(), reply.fragment.historyItems);
                reply.fragment.actionList.setAdapter(reply.fragment.actionAdapter);
                reply.fragment.actionList.setLayoutManager(new LinearLayoutManager(reply.fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                reply.fragment.actionAdapter.notifyDataSetChanged();
                reply.fragment.actionList.setHasFixedSize(true);
                return;
            }
            case 15: {
                MovieListCallback callback = (MovieListCallback) target;
                // Type-3 adapter over pendingItems bound to comedyList, with no reversal.
                callback.fragment.comedyAdapter = new MediaListAdapter(3, callback.fragment.getContext(), callback.fragment.pendingItems);
                callback.fragment.comedyList.setAdapter(callback.fragment.comedyAdapter);
                callback.fragment.comedyList.setLayoutManager(new LinearLayoutManager(callback.fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                callback.fragment.comedyAdapter.notifyDataSetChanged();
                callback.fragment.comedyList.setHasFixedSize(true);
                return;
            }
            case 16: {
                // Starts four JSON POST requests, each on its own client. Only the first uses the
                // title plus sessionId URL and the two Algolia headers; the other three post to
                // authToken plus language.
                app.ui2.HomeFragment fragment = (app.ui2.HomeFragment) target;
                OkHttpClient client = new OkHttpClient();
                HttpClient2 h2 = new HttpClient2(client);
                String kdramaUrl = fragment.title + fragment.sessionId;
                RequestBody body = RequestBodies.create(fragment.searchQuery, MediaType.parse("application/json; charset=utf-8"));
                Request kdramaRequest = RequestTextViewUtils.newRequest(kdramaUrl);
                kdramaRequest.addHeader("X-Algolia-API-Key", fragment.userId);
                kdramaRequest.addHeader("X-Algolia-Application-Id", fragment.deviceId);
                kdramaRequest.method("POST", body);
                RequestTextViewUtils.newCall(kdramaRequest, h2).enqueue(new MovieListCallback(fragment, 2));
                OkHttpClient client2 = new OkHttpClient();
                HttpClient2 h22 = new HttpClient2(client2);
                String turkishUrl = fragment.authToken + fragment.language;
                RequestBody turkishBody = RequestBodies.create(fragment.filmQuery, MediaType.parse("application/json; charset=utf-8"));
                // These three requests are built with new Request() and url() rather than
                // newRequest, and carry no Algolia headers.
                Request turkishRequest = new Request();
                turkishRequest.url(turkishUrl);
                turkishRequest.method("POST", turkishBody);
                RequestTextViewUtils.newCall(turkishRequest, h22).enqueue(new MovieListCallback(fragment, 3));
                OkHttpClient client3 = new OkHttpClient();
                HttpClient2 h23 = new HttpClient2(client3);
                String comedyUrl = fragment.authToken + fragment.language;
                RequestBody comedyBody = RequestBodies.create(fragment.actionQuery, MediaType.parse("application/json; charset=utf-8"));
                Request comedyRequest = new Request();
                comedyRequest.url(comedyUrl);
                comedyRequest.method("POST", comedyBody);
                // The third response goes to MovieHomeCallback mode 0, and the others go to
                // MovieListCallback modes 2, 3 and 0.
                RequestTextViewUtils.newCall(comedyRequest, h23).enqueue(new MovieHomeCallback(fragment,  0));
                OkHttpClient client4 = new OkHttpClient();
                // Only the fourth client clears both redirect flags; the other three keep their
                // defaults.
                client4.followRedirects = false;
                client4.followSslRedirects = false;
                HttpClient2 h24 = new HttpClient2(client4);
                String asianUrl = fragment.authToken + fragment.language;
                RequestBody asianBody = RequestBodies.create(fragment.koreanQuery, MediaType.parse("application/json; charset=utf-8"));
                Request asianRequest = new Request();
                asianRequest.url(asianUrl);
                asianRequest.method("POST", asianBody);
                RequestTextViewUtils.newCall(asianRequest, h24).enqueue(new MovieListCallback(fragment, 0));
                // The listeners below follow the same pattern as case 2, sharing this runnable
                // with indices 0 to 3, but use the app.ui2 listener class.
                fragment.allText.setText("الكرتون");
                fragment.seriesText.setOnClickListener(new app.ui2.CategoryClickListener(this, 0));
                fragment.movieText.setOnClickListener(new app.ui2.CategoryClickListener(this, 1));
                fragment.allText.setOnClickListener(new app.ui2.CategoryClickListener(this, 2));
                fragment.searchIcon.setOnClickListener(new app.ui2.CategoryClickListener(this, 3));
                return;
            }
            case 17: {
                MovieListCallback callback = (MovieListCallback) target;
                // watchlist is reversed in place before binding, like historyItems in case 14, so
                // its order flips on every run.
                Collections.reverse(callback.fragment.watchlist);
                callback.fragment.popularAdapter = new MediaListAdapter(3, callback.fragment.getContext(), callback.fragment.watchlist);
                callback.fragment.popularList.setAdapter(callback.fragment.popularAdapter);
                callback.fragment.popularList.setLayoutManager(new LinearLayoutManager(callback.fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                callback.fragment.popularAdapter.notifyDataSetChanged();
                callback.fragment.popularList.setHasFixedSize(true);
                return;
            }
            case 18: {
                app.ui2.SearchDialogFragment dialog = (app.ui2.SearchDialogFragment) target;
                OkHttpClient client = new OkHttpClient();
                HttpClient2 h2 = new HttpClient2(client);
                JSONObject object = new JSONObject();
                try {
                    // The query is URL-encoded so it cannot add or override search parameters
                    String query = dialog.title != null ? URLEncoder.encode(dialog.title, "UTF-8").replace("+", "%20") : null;
                    // hitsPerPage=500 and page=0 ask for one page of up to 500 hits, restricted to
                    // the six listed attributes.
                    object.put("params", String.format("attributesToRetrieve=[\"objectID\",\"name\",\"type_v2\",\"poster\",\"tags\",\"details\"]&hitsPerPage=500&page=0&query=%s", query));
                } catch (JSONException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBodies.create(object.toString(), MediaType.parse("application/json; charset=utf-8"));
                String url = dialog.baseUrl + dialog.apiToken;
                Request request = RequestTextViewUtils.newRequest(url);
                request.addHeader("X-Algolia-API-Key", dialog.userName);
                request.addHeader("X-Algolia-Application-Id", dialog.deviceKey);
                request.method("POST", body);
                // ScrapeTask mode 10 gets the dialog, a retry counter starting at 0, the client,
                // the request and the URL.
                androidx.appcompat.widget.BaseRequest httpRequest = new androidx.appcompat.widget.BaseRequest(request);
                int[] retries = {0};
                h2.newCall(httpRequest).enqueue(new ScrapeTask(dialog, retries, h2, httpRequest, url, 10));
                return;
            }
            case 19: {
                Episeod_Activity_CM a2 = (Episeod_Activity_CM) target;
                // emptyView visibility follows whether episodes is empty, and progressBar is
                // hidden in both cases.
                if (!a2.episodes.isEmpty()) {
                    a2.emptyView.setVisibility(View.GONE);
                } else {
                    a2.emptyView.setVisibility(View.VISIBLE);
                }
                a2.progressBar.setVisibility(View.GONE);
                // The adapter is created and attached only on the first run. Later runs reuse it
                // and only call notifyDataSetChanged().
                if (a2.adapter == null) {
                    a2.adapter = new EpisodeAdapter( a2,a2.episodes);
                    a2.recyclerView.setLayoutManager(a2.layoutManager);
                    a2.recyclerView.setAdapter(a2.adapter);
                    a2.recyclerView.setHasFixedSize(true);
                } else {
                    a2.adapter.notifyDataSetChanged();
                }
                // The back button is hidden on both first and later runs, after the list is set
                // up.
                a2.backButton.setVisibility(View.GONE);
                return;
            }
            case 20: {
                Info_Activity_CM activity = (Info_Activity_CM) target;
                // Reduces the intent's URL to its path plus an optional ?query and prefixes
                // activity.baseUrl, so a URL with path /p and query x=1 yields baseUrl + "/p?x=1"
                // whatever its host.
                String detailUrl = activity.getIntent().getStringExtra("detailUrl");
                try {
                    java.net.URL url = new java.net.URL(detailUrl);
                    url.getHost();
                    String path = url.getPath();
                    String query = url.getQuery();
                    detailUrl = (path != null ? path : "") + (query != null ? "?" + query : "");

                } catch (java.net.MalformedURLException e1) {
                    e1.printStackTrace();
                }
                String fullUrl = RequestTextViewUtils.concat(new StringBuilder(), activity.baseUrl, detailUrl);
                HttpClient2 h2 = new HttpClient2();
                androidx.appcompat.widget.BaseRequest httpRequest = new androidx.appcompat.widget.BaseRequest(RequestTextViewUtils.newRequest(fullUrl));
                int[] retries = {0};
                // TaskHandler mode 15 receives the activity, retry counter, client and request.
                h2.newCall(httpRequest).enqueue(new TaskHandler(activity, retries, h2, httpRequest, 15));
                return;
            }
            case 21: {
                TaskHandler holder = (TaskHandler) target;
                // holder.owner must be an Info_Activity_CM, which is passed to the static
                // showDetails.
                Info_Activity_CM.showDetails((Info_Activity_CM) holder.owner);
                return;
            }
            case 22: {
                ResultDispatcher r2 = (ResultDispatcher) target;
                // With cached PageData, its coolcima value becomes both baseUrl and networkToken,
                // and case 20 is posted; without it, SourceFetcher runs with a SourceCallback mode
                // 7.
                Info_Activity_CM a2 = (Info_Activity_CM) r2.target;
                PageData data = ((MyApplication) a2.getApplication()).interstitialListener;
                if (data != null) {
                    a2.baseUrl = data.coolcima;
                    a2.networkToken = data.coolcima;
                    Log.d("coolcima_domin", a2.baseUrl);
                    // Case 20 builds its URL from baseUrl, so baseUrl must be set before this
                    // runnable is posted.
                    a2.runOnUiThread(new UiTaskRunnable(a2, 20));
                } else {
                    new SourceFetcher(null).fetch(new SourceCallback(a2, 7));
                }
                return;
            }
            case 23: {
                ServerTaskHandler holder = (ServerTaskHandler) target;
                // Marks the list activity as loaded before hiding its loading and empty views.
                List_Activity_CM a2 = (List_Activity_CM) holder.fourth;
                a2.loaded = true;
                a2.loadingView.setVisibility(View.GONE);
                ((List_Activity_CM) holder.fourth).emptyView.setVisibility(View.GONE);
                return;
            }
            case 24: {
                ScrapeTask holder = (ScrapeTask) target;
                ((SearchActivity_CM) holder.owner).progressView.setVisibility(View.GONE);
                ((SearchActivity_CM) holder.owner).backButton.setVisibility(View.GONE);
                return;
            }
            case 25: {
                // Ignores target and only logs under the ErrorVidker tag.
                android.util.Log.d("ErrorVidker", "Failed to fetch video data");
                return;
            }
            case 26: {
                // Hides the progress bar of the activity held by the callback.
                ads.VideoLinkCallbackA callback = (ads.VideoLinkCallbackA) target;
                callback.activity.progressBar.setVisibility(View.GONE);
                return;
            }
            case 27 : {
                ListPageCallback d2 = (ListPageCallback) target;
                // Type-5 adapter over featuredList bound to thirdSectionList; case 28 and the
                // default branch repeat these steps with recentList and trendingList.
                d2.fragment.thirdAdapter = new MediaListAdapter(5, d2.fragment.getContext(), d2.fragment.featuredList);
                d2.fragment.thirdSectionList.setAdapter(d2.fragment.thirdAdapter);
                d2.fragment.thirdSectionList.setLayoutManager(new LinearLayoutManager(d2.fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                d2.fragment.thirdAdapter.notifyDataSetChanged();
                d2.fragment.thirdSectionList.setHasFixedSize(true);
                return;
            }
            case 28 : {
                MovieCallback d2 = (MovieCallback) target;
                d2.fragment.fourthAdapter = new MediaListAdapter(5, d2.fragment.getContext(), d2.fragment.recentList);
                d2.fragment.fourthSectionList.setAdapter(d2.fragment.fourthAdapter);
                d2.fragment.fourthSectionList.setLayoutManager(new LinearLayoutManager(d2.fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                d2.fragment.fourthAdapter.notifyDataSetChanged();
                d2.fragment.fourthSectionList.setHasFixedSize(true);
                return;
            }
            default: {
                ListPageCallback d2 = (ListPageCallback) target;
                // Any caseId above 28 or below 0 lands here and needs a ListPageCallback;
                // fifthAdapter is attached to sixthSectionList.
                d2.fragment.fifthAdapter = new MediaListAdapter(5, d2.fragment.getContext(), d2.fragment.trendingList);
                d2.fragment.sixthSectionList.setAdapter(d2.fragment.fifthAdapter);
                d2.fragment.sixthSectionList.setLayoutManager(new LinearLayoutManager(d2.fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
                d2.fragment.fifthAdapter.notifyDataSetChanged();
                d2.fragment.sixthSectionList.setHasFixedSize(true);
                return;
            }
        }
    }
}
