/*
 * Routes callbacks from search boxes, swipe-to-refresh, data loaders, HTTP calls and list mapping
 * to one of several screens or helpers, chosen by the int tag set at construction. The target
 * field holds that screen or helper, and each method casts it according to the tag. The error,
 * data, failure and response handlers hand their UI work to a runnable, built from this instance
 * and a sub-code, which they post with runOnUiThread. HTTP responses are parsed as JSON into the
 * target's fields or lists before that runnable is posted. Extra constructors make tag-17
 * instances that hold an OkHttp ConnectionPool, and a tag-14 instance around a gRPC channel
 * builder.
 */
package app.runnables;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.ItemSource;
import app.browse2.ActionRunnable;
import dc.ServerVideoCallback;
import app.core.DataListener;
import app.core.PageData;
import app.landario.UiTask;
import app.episodes.EpisodeItem;
import app.extractor2.TaskRunnable;
import app.handlers.InfoHideLoaderRunnable;
import app.home.HideProgressRunnable;
import app.home.HomeFragment;
import app.home.SearchDialogFragment;
import app.mapping.Function;
import ui.adapters.MoviesScreen;
import ui.adapters.ServerCallback;
import app.player.ActivityUiTask;
import app.scrape.ResponseRouter;
import app.search.SearchResult;
import app.server.DispatchRunnable;
import app.server.InfoHideProgressRunnable;
import app.ui.handlers.EpisodeListUpdater;
import app.ui.handlers.VideoCallback;

import com.lanrivex.see.Server_SM.Activity.Info_Activity_SM;
import com.lanrivex.see.Server_SM.Activity.SearchActivity_SM;
import com.lanrivex.see.Server_SO.Activity.Info_Activity_SO;
import com.lanrivex.see.Server_SO.Activity.SearchActivity_SO;
import com.lanrivex.see.Server_SV.Activity.Info_Activity_SV;
import com.lanrivex.see.Server_SV.Activity.SearchActivity_SV;
import com.lanrivex.see.Server_YO.Activity.Episeod_Activity_YO;
import com.lanrivex.see.Server_YO.Activity.Server_Activity_YO;
import com.lanrivex.see.Server_ZO.Activity.Info_Activity_ZO;
import com.lanrivex.see.Server_ZO.Activity.SearchActivity_ZO;
import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Shared callback; the tag selects which screen and which behaviour it serves.
public final class TaggedCallback implements DataListener, SearchView.OnQueryTextListener, net.jalvovia.HttpCallback, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    /**
     * Screen or helper this instance serves, and its runtime type must match the tag. Tags 0, 2, 4
     * and 8 are info screens; 1, 3 and 5 are search screens; 6 and 7 are the two YO screens; 11 is
     * a MoviesScreen; 15 is a Function; 17 is an OkHttp ConnectionPool. Default branches cast it
     * to still other types. A mismatched pair fails with ClassCastException on first use.
     */
    public final Object target;
    /**
     * Public and not final, so it can be changed after construction. Every switch reads it at call
     * time, so a change sends the next callback to another branch and another cast.
     */
    public int tag;

    /**
     * Pairs a target with the tag that selects its branches. Nothing checks that the two agree, so
     * the caller must pass a target of the type the tag's branches cast to.
     */
    public TaggedCallback(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    /**
     * Port for the target channel builder's negotiation type: TLS 443, plaintext 80. The type is not
     * read here (gRPC's OkHttpChannelBuilder keeps it in a private field and no call builds tag 14), so this returns 443.
     */
    public final int a() {
        int connectionType = 0; // tag 14 (a gRPC OkHttpChannelBuilder's private negotiation type, lf.i_2/t.h_2) is built by no call
        // A value of 1 gives port 80, and any other nonzero value throws an AssertionError that
        // names the value; 0 falls through to 443.
        if (connectionType != 0) {
            if (connectionType == 1) {
                return 80;
            }
            throw new AssertionError(connectionType + " not handled");
        }
        return 443;
    }

    /**
     * Tag 15 turns a two-element array into a SearchResult. Every other tag sorts the given list
     * in place with target as its Comparator and returns that same list, so the caller's own list
     * is reordered as well. For example, a three-item list comes back as the same List object, now
     * in comparator order.
     */
    public final Object apply(Object obj) {
        switch (this.tag) {
            case 15:
                Object[] objArr = (Object[]) obj;
                // The size is checked before the casts, so a wrong-length array fails with
                // IllegalArgumentException rather than an index or cast error. Element 0 must be a
                // String title and element 1 an ItemSource.
                if (objArr.length != 2) {
                    throw new IllegalArgumentException("Array of size 2 expected but got " + objArr.length);
                }
                Function function = (Function) this.target;
                String rawTitle = (String) objArr[0];
                ItemSource image = (ItemSource) objArr[1];
                // The result is discarded; the call throws NullPointerException when target is
                // null, so a tag-15 instance without a target fails before any SearchResult is
                // made. The Function is not otherwise used here.
                function.getClass();
                return new SearchResult(rawTitle, image);
            default:
                List videos = (List) obj;
                // Collections.sort is stable, so items the comparator ranks equal keep their
                // incoming order. A target that is not a Comparator raises ClassCastException.
                Collections.sort(videos, (Comparator) this.target);
                return videos;
        }
    }

    /**
     * Delegates to the TimeUnit constructor with minutes. The result is a tag-17 instance whose
     * pool keeps at most 5 idle connections alive for 5 minutes.
     */
    public TaggedCallback() {
        this(TimeUnit.MINUTES);
    }

    /**
     * OkHttp's ConnectionPool takes the maximum idle connection count and then a keep-alive
     * duration measured in timeUnit. Passing SECONDS would therefore keep idle connections for
     * only 5 seconds.
     */
    public TaggedCallback(TimeUnit timeUnit) {
        this.tag = 17;
        this.target = new okhttp3.ConnectionPool(5, 5, timeUnit);
    }

    /**
     * Resets the home screen to its loading state and reloads it. The pager, seven recyclers,
     * labels, dividers, app bar and offline container are hidden, the loading animation is shown,
     * six data lists are emptied, and then loadHomeData runs. Clearing the lists before the reload
     * keeps new results from being appended after stale ones. Every line casts target to
     * HomeFragment, so this must only run on an instance built around one.
     */
    public final void c() {
        ((HomeFragment) this.target).homePreviewPager.setVisibility(View.GONE);
        ((HomeFragment) this.target).firstRecycler.setVisibility(View.GONE);
        ((HomeFragment) this.target).secondRecycler.setVisibility(View.GONE);
        ((HomeFragment) this.target).thirdRecycler.setVisibility(View.GONE);
        ((HomeFragment) this.target).fourthRecycler.setVisibility(View.GONE);
        ((HomeFragment) this.target).fifthRecycler.setVisibility(View.GONE);
        ((HomeFragment) this.target).sixthRecycler.setVisibility(View.GONE);
        ((HomeFragment) this.target).seventhRecycler.setVisibility(View.GONE);

        // Labels & Dividers
        ((HomeFragment) this.target).labelOne.setVisibility(View.GONE);
        ((HomeFragment) this.target).firstDivider.setVisibility(View.GONE);
        ((HomeFragment) this.target).labelTwo.setVisibility(View.GONE);
        ((HomeFragment) this.target).secondDivider.setVisibility(View.GONE);
        ((HomeFragment) this.target).thirdDivider.setVisibility(View.GONE);
        ((HomeFragment) this.target).labelThree.setVisibility(View.GONE);
        ((HomeFragment) this.target).fourthDivider.setVisibility(View.GONE);
        ((HomeFragment) this.target).labelFour.setVisibility(View.GONE);
        ((HomeFragment) this.target).fifthDivider.setVisibility(View.GONE);
        ((HomeFragment) this.target).labelFive.setVisibility(View.GONE);

        // UI Containers
        ((HomeFragment) this.target).appBarLayout.setVisibility(View.GONE);
        ((HomeFragment) this.target).offlineContainer.setVisibility(View.GONE);
        ((HomeFragment) this.target).loadingAnimation.setVisibility(View.VISIBLE);

        // Clear Data Lists
        ((HomeFragment) this.target).firstList.clear();
        ((HomeFragment) this.target).secondList.clear();
        ((HomeFragment) this.target).thirdList.clear();
        ((HomeFragment) this.target).fourthList.clear();
        ((HomeFragment) this.target).fifthList.clear();
        ((HomeFragment) this.target).sixthList.clear();

        ((HomeFragment) this.target).loadHomeData();
    }

    /** Tag 12: the swipe-to-refresh of app.home.HomeFragment reloads the home lists (c()). */
    @Override
    public final void onRefresh() {
        // For any target that is not a HomeFragment, a refresh throws ClassCastException inside
        // c().
        c();
    }

    /**
     * Ignores the message text and posts a per-screen runnable to the matching screen's UI thread,
     * with sub-code 1 for tags 0, 2, 4, 8 and the default, and 0 for tag 11. The tag-to-screen
     * mapping is the same as in onData.
     */
    @Override
    public final void onError(String error) {
        switch (this.tag) {
            case 0:
                ((Info_Activity_SM) this.target).runOnUiThread(new InfoHideTask(this, 1));
                return;
            case 2:
                ((Info_Activity_SO) this.target).runOnUiThread(new InfoHideLoaderRunnable(this, 1));
                return;
            case 4:
                ((Info_Activity_SV) this.target).runOnUiThread(new app.extractor3.InfoHideTask(this, 1));
                return;
            case 8:
                ((Info_Activity_ZO) this.target).runOnUiThread(new InfoHideProgressRunnable(this, 1));
                return;
            case 11:
                ((Activity) ((MoviesScreen) this.target).context).runOnUiThread(new ServerCallback(this, 0));
                return;
            default:
                SearchDialogFragment searchDialogFragment = (SearchDialogFragment) this.target;
                // A dialog fragment that is not attached returns null from getActivity(). In that
                // case the error is dropped instead of throwing NullPointerException.
                if (searchDialogFragment.getActivity() != null) {
                    searchDialogFragment.getActivity().runOnUiThread(new HideProgressRunnable(this, 1));
                    return;
                }
                return;
        }
    }

    @Override
    public final boolean onQueryTextChange(String s) {
        // Always returns false, which leaves the SearchView free to do its default suggestion
        // handling. Clearing the text hides the result list and the error text. Any non-empty text
        // clears the stored results and shows the list again; no adapter is notified in this
        // method.
        switch (this.tag) {
            case 1:
                if (s.isEmpty()) {
                    ((SearchActivity_SM) this.target).videoList.setVisibility(View.GONE);
                    ((SearchActivity_SM) this.target).errorText.setVisibility(View.GONE);
                    return false;
                } else {
                    ((SearchActivity_SM) this.target).results.clear();
                    ((SearchActivity_SM) this.target).videoList.setVisibility(View.VISIBLE);
                    return false;
                }
            case 3:
                if (s.isEmpty()) {
                    ((SearchActivity_SO) this.target).videoList.setVisibility(View.GONE);
                    ((SearchActivity_SO) this.target).errorText.setVisibility(View.GONE);
                    return false;
                } else {
                    ((SearchActivity_SO) this.target).results.clear();
                    ((SearchActivity_SO) this.target).videoList.setVisibility(View.VISIBLE);
                    return false;
                }
            case 5:
                if (s.isEmpty()) {
                    ((SearchActivity_SV) this.target).videoList.setVisibility(View.GONE);
                    ((SearchActivity_SV) this.target).messageText.setVisibility(View.GONE);
                    return false;
                } else {
                    ((SearchActivity_SV) this.target).results.clear();
                    ((SearchActivity_SV) this.target).videoList.setVisibility(View.VISIBLE);
                    return false;
                }
            default:
                if (s.isEmpty()) {
                    ((SearchActivity_ZO) this.target).videoList.setVisibility(View.GONE);
                    ((SearchActivity_ZO) this.target).errorText.setVisibility(View.GONE);
                    return false;
                } else {
                    ((SearchActivity_ZO) this.target).results.clear();
                    ((SearchActivity_ZO) this.target).videoList.setVisibility(View.VISIBLE);
                    return false;
                }
        }
    }

    @Override
    public final void onData(PageData pageData) {
        // Passes the loaded page to a per-screen runnable with a sub-code (11, 17, 26, 4, 7 or 11,
        // in branch order), so the page's UI work runs through runOnUiThread. The tags match those
        // in onError.
        switch (this.tag) {
            case 0:
                ((Info_Activity_SM) this.target).runOnUiThread(new TaskRunnable(this, 11, pageData));
                return;
            case 2:
                ((Info_Activity_SO) this.target).runOnUiThread(new TaskRunnable(this, 17, pageData));
                return;
            case 4:
                ((Info_Activity_SV) this.target).runOnUiThread(new TaskRunnable(this, 26, pageData));
                return;
            case 8:
                ((Info_Activity_ZO) this.target).runOnUiThread(new UiTask(this, 4, pageData));
                return;
            case 11:
                ((Activity) ((MoviesScreen) this.target).context).runOnUiThread(new UiTask(this, 7, pageData));
                return;
            default:
                // Same detached-fragment guard as onError: without an activity, the page is
                // discarded.
                if (((SearchDialogFragment) this.target).getActivity() != null) {
                    ((SearchDialogFragment) this.target).getActivity().runOnUiThread(new UiTask(this, 11, pageData));
                }
                return;
        }
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Each branch resets the screen's search state, shows the progress view and starts
        // loading. All branches return false, which lets SearchView go on with its default submit
        // handling.
        switch (this.tag) {
            case 1:
                RecyclerView.Adapter<?> gftadapter = ((SearchActivity_SM) this.target).searchAdapter;
                // The adapter may be null, so it is notified only when present.
                if (gftadapter != null) {
                    gftadapter.notifyDataSetChanged();
                }
                ((SearchActivity_SM) this.target).results.clear();
                ((SearchActivity_SM) this.target).progressView.setVisibility(View.VISIBLE);
                ((SearchActivity_SM) this.target).query = query;
                ((SearchActivity_SM) this.target).results.clear();
                ((SearchActivity_SM) this.target).pageCount.set(0);
                // Both URLs share the prefix mainUrl + detailUrl + encoded query, and the second
                // adds pathSearchSeries. Uri.encode escapes reserved characters, so a query of "a
                // b" appears as "a%20b" in both.
                String searchUrl = ((SearchActivity_SM) this.target).mainUrl + ((SearchActivity_SM) this.target).detailUrl + android.net.Uri.encode(((SearchActivity_SM) this.target).query);
                String seriesUrl = ((SearchActivity_SM) this.target).mainUrl + ((SearchActivity_SM) this.target).detailUrl + android.net.Uri.encode(((SearchActivity_SM) this.target).query) + ((SearchActivity_SM) this.target).pathSearchSeries;
                ((SearchActivity_SM) this.target).fetchPage(searchUrl);
                ((SearchActivity_SM) this.target).fetchPage(seriesUrl);
                return false;
            case 3:
                RecyclerView.Adapter<?> gftadapter2 = ((SearchActivity_SO) this.target).searchAdapter;
                if (gftadapter2 != null) {
                    gftadapter2.notifyDataSetChanged();
                }
                ((SearchActivity_SO) this.target).results.clear();
                ((SearchActivity_SO) this.target).progressView.setVisibility(View.VISIBLE);
                ((SearchActivity_SO) this.target).query = query;
                ((SearchActivity_SO) this.target).errorText.setVisibility(View.GONE);

                net.jalvovia.HttpSession clientBuilder = new net.jalvovia.HttpSession();
                // The second session is built from the first, and only the second sends the
                // request.
                net.jalvovia.HttpSession client2Http = new net.jalvovia.HttpSession(clientBuilder);
                // Tag 1 reads detailUrl from a field, but this branch takes it from the launching
                // intent's "detailUrl" extra. If that extra is absent, getStringExtra returns
                // null, and string concatenation puts the text "null" into the URL.
                String detailsUrl = ((SearchActivity_SO) this.target).getIntent().getStringExtra("detailUrl");
                app.http.HttpRequest ok = android.support.v4.media.session.RequestTextViewUtils.newRequest(((SearchActivity_SO) this.target).mainUrl + detailsUrl + android.net.Uri.encode(((SearchActivity_SO) this.target).query) + ((SearchActivity_SO) this.target).searchPath);
                androidx.appcompat.widget.BaseRequest url = new androidx.appcompat.widget.BaseRequest(ok);
                // A one-element array starting at 0 that ResponseRouter receives, so it can hold a
                // page total that is shared with this call site.
                final int[] totalPages = {0};

                // ResponseRouter is handed the screen, the page-total holder, the session and the
                // request, with 20 as its last argument.
                client2Http.a(url).e(new ResponseRouter((SearchActivity_SO) this.target, totalPages, client2Http, url, 20));
                return false;
            // Paging restarts at page 1 with both loading flags off before loadSearchPage runs, so
            // the first page of the new search is requested fresh. This screen keeps the text in
            // pageSlug, not in query.
            case 5:
                ((SearchActivity_SV) this.target).firstPage = 1;
                ((SearchActivity_SV) this.target).currentPage = 1;
                ((SearchActivity_SV) this.target).loading = false;
                ((SearchActivity_SV) this.target).isLoadingMore = false;

                RecyclerView.Adapter<?> gftadapter3 = ((SearchActivity_SV) this.target).searchAdapter;
                if (gftadapter3 != null) {
                    gftadapter3.notifyDataSetChanged();
                }
                ((SearchActivity_SV) this.target).results.clear();
                ((SearchActivity_SV) this.target).progressView.setVisibility(View.VISIBLE);

                ((SearchActivity_SV) this.target).pageSlug = query;
                ((SearchActivity_SV) this.target).loadSearchPage();
                return false;
            // Same reset as tag 5, but the ZO screen stores the text in query.
            default:
                ((SearchActivity_ZO) this.target).firstPage = 1;
                ((SearchActivity_ZO) this.target).currentPage = 1;
                ((SearchActivity_ZO) this.target).loading = false;
                ((SearchActivity_ZO) this.target).isLoadingMore = false;
                RecyclerView.Adapter<?> gftadapter4 = ((SearchActivity_ZO) this.target).searchAdapter;
                if (gftadapter4 != null) {
                    gftadapter4.notifyDataSetChanged();
                }
                ((SearchActivity_ZO) this.target).results.clear();
                ((SearchActivity_ZO) this.target).progressView.setVisibility(View.VISIBLE);
                ((SearchActivity_ZO) this.target).query = query;
                ((SearchActivity_ZO) this.target).loadSearchPage();
                return false;
        }
    }

    @Override
    public final void onFailure(IOException e) {
        // Every branch logs the exception and posts a failure runnable. For tags 6 and 7 it is the
        // same runnable their onResponse parse-error path posts, so transport and parse failures
        // look alike on screen. The default branch uses sub-code 0 here and 3 for parse errors.
        switch (this.tag) {
            case 6:
                e.printStackTrace();
                ((Episeod_Activity_YO) this.target).runOnUiThread(new EpisodeListUpdater(this, 0));
                return;
            case 7:
                e.printStackTrace();
                ((Server_Activity_YO) this.target).runOnUiThread(new ActivityUiTask(this, 15));
                return;
            default:
                e.printStackTrace();
                ((Server_Activity_ZO) this.target).runOnUiThread(new DispatchRunnable(this, 0));
                return;
        }
    }

    /**
     * Tags 6 and 7 only close the body when P is false. The default branch reports that case on
     * the UI thread.
     */
    @Override
    public final void onResponse(net.jalvovia.call.HttpCall call, app.http.HttpResponse response) {
        // The body and flag are read before the tag switch, so the close below applies to every
        // tag.
        net.jalvovia.ResponseContent body = response.G;
        boolean P = response.P;
        // When P is false the body is closed at once. The tag 6 and 7 branches then do nothing
        // more, and only the default branch posts anything.
        if (!P) {
            body.close();
        }
        switch (this.tag) {
            case 6:
                if (P) {
                    try {
                        // The result of body.l() must parse as a JSON object; anything else throws
                        // JSONException and lands in the catch below.
                        String responseData = body.l();
                        JSONObject jsonObject = new JSONObject(responseData);

                        // 2. استخراج مصفوفة الحلقات (episodes)
                        // المسار في الـ JSON: data -> seasons -> [0] -> episodes
                        JSONObject dataObj = jsonObject.getJSONObject("data");
                        // Only the first season is read; other seasons in the response are
                        // ignored. A missing "data" object throws, the exception is caught below,
                        // and the error panel is shown.
                        JSONArray seasonsArray = dataObj.optJSONArray("seasons");

                        // A missing or empty seasons array adds nothing, yet EpisodeListUpdater(1)
                        // is still posted after this if.
                        if (seasonsArray != null && seasonsArray.length() > 0) {
                            // نأخذ أول موسم
                            JSONObject firstSeason = seasonsArray.getJSONObject(0);
                            JSONArray episodesArray = firstSeason.optJSONArray("episodes");

                            // Episodes are appended to the existing list, which is not cleared
                            // first. A second response for the same screen therefore adds its
                            // episodes after the first set.
                            if (episodesArray != null) {
                                // 3. المرور على كل حلقة وجلب البيانات
                                for (int i = 0; i < episodesArray.length(); i++) {
                                    // A missing "imagery" object on any episode throws out of the
                                    // loop, and the error panel is shown instead of the list.
                                    JSONObject epObj = episodesArray.getJSONObject(i);

                                    // أ) رقم الحلقة
                                    String epNumber = epObj.optString("episode_number");

                                    // ب) معرف الفيديو
                                    String videoId = epObj.optString("video_id");

                                    // ج) رابط الصورة المصغرة (Thumbnail)
                                    JSONObject imageryObj = epObj.getJSONObject("imagery");
                                    // optString gives an empty string for a missing key, so a
                                    // missing thumbnail takes the poster path below.
                                    String thumbnailUrl = imageryObj.optString("thumbnail");

                                    // 4. عرض البيانات في الـ Logs
                                    System.out.println("رقم الحلقة: " + epNumber);
                                    System.out.println("معرّف الفيديو: " + videoId);
                                    System.out.println("رابط الصورة المصغرة: " + thumbnailUrl);
                                    System.out.println("-------------------------");


                                    // The thumbnail is used only when it is present and
                                    // coverBaseUrl contains "cover"; otherwise posterUrl fills
                                    // that slot. For example, thumbnail "t.jpg" with a
                                    // coverBaseUrl lacking "cover" gives an item whose last
                                    // argument is posterUrl. The title is a fixed prefix plus the
                                    // episode number, so number "3" gives the prefix followed by
                                    // 3.
                                    if (thumbnailUrl != null && !thumbnailUrl.isEmpty()) {
                                        if (((Episeod_Activity_YO) this.target).coverBaseUrl.contains("cover")) {
                                            ((Episeod_Activity_YO) this.target).episodes.add(new EpisodeItem("الحلقة " + epNumber, videoId, ((Episeod_Activity_YO) this.target).seriesId, ((Episeod_Activity_YO) this.target).posterUrl, ((Episeod_Activity_YO) this.target).seriesTitle, ((Episeod_Activity_YO) this.target).seriesSlug, thumbnailUrl));
                                        } else {
                                            ((Episeod_Activity_YO) this.target).episodes.add(new EpisodeItem("الحلقة " + epNumber, videoId, ((Episeod_Activity_YO) this.target).seriesId, ((Episeod_Activity_YO) this.target).posterUrl, ((Episeod_Activity_YO) this.target).seriesTitle, ((Episeod_Activity_YO) this.target).seriesSlug, ((Episeod_Activity_YO) this.target).posterUrl));
                                        }
                                    } else {
                                        ((Episeod_Activity_YO) this.target).episodes.add(new EpisodeItem("الحلقة " + epNumber, videoId, ((Episeod_Activity_YO) this.target).seriesId, ((Episeod_Activity_YO) this.target).posterUrl, ((Episeod_Activity_YO) this.target).seriesTitle, ((Episeod_Activity_YO) this.target).seriesSlug, ((Episeod_Activity_YO) this.target).posterUrl));

                                    }

                                }
                            }
                        }
                        ((Episeod_Activity_YO) this.target).runOnUiThread(new EpisodeListUpdater(this, 1));

                    } catch (Exception e) {
                        // Any parse failure ends up here and is reported on the UI thread the
                        // same way as a transport failure.
                        e.printStackTrace();
                        ((Episeod_Activity_YO) this.target).runOnUiThread(new EpisodeListUpdater(this, 0));
                    }
                }
                return;
            case 7:
                if (P) {
                    try {
                        String responseData = body.l();
                        JSONObject jsonObject = new JSONObject(responseData);

                        // optString returns an empty string when url_video is absent, so videoUrl
                        // is never null here, and an empty value takes the non-"unpublished" path.
                        String videoUrl = jsonObject.optString("url_video");
                        System.out.println("Video URL: " + videoUrl);

                        // labelSource decides the route. If it contains "label", the URL is
                        // checked and fetched here. Otherwise the raw videoUrl goes to
                        // ActionRunnable with code 28 on the UI thread.
                        if (((Server_Activity_YO) this.target).labelSource.contains("label")) {
                            // A URL containing "unpublished" only posts VideoCallback(1), and no
                            // request is made.
                            if (videoUrl == null || videoUrl.contains("unpublished")) {
                                ((Server_Activity_YO) this.target).runOnUiThread(new VideoCallback(this, 1));
                            } else {
                                // Request the video URL and hand the answer to the server screen
                                net.jalvovia.HttpSession client2H = new net.jalvovia.HttpSession();
                                app.http.HttpRequest req = new app.http.HttpRequest();
                                req.e(videoUrl);
                                // ServerVideoCallback receives the screen, code 5 and the URL.
                                // VideoCallback(0) is posted right after this call returns,
                                // without waiting for that callback.
                                client2H.a(new androidx.appcompat.widget.BaseRequest(req)).e(new ServerVideoCallback((Server_Activity_YO) this.target, 5, videoUrl));
                                ((Server_Activity_YO) this.target).runOnUiThread(new VideoCallback(this, 0));
                            }
                        } else {

                            ((Server_Activity_YO) this.target).runOnUiThread(new ActionRunnable(this, videoUrl, 28));
                        }


                    } catch (Exception e) {
                        // Any exception, including a JSON or read failure, posts
                        // ActivityUiTask(15), the same task onFailure uses for this tag.
                        e.printStackTrace();
                        ((Server_Activity_YO) this.target).runOnUiThread(new ActivityUiTask(this, 15));
                    }
                }
                return;
            // Unlike tags 6 and 7, this branch also reports an unsuccessful response to the UI (2);
            // 3 is for an IO or JSON failure. Any other exception type is not caught here.
            default:
                try {
                    if (P) {
                        String responseString = body.l();
                        JSONObject responseData = new JSONObject(responseString);

                        // getJSONArray throws if "data" is missing. An empty array posts nothing
                        // at all, not even a failure runnable.
                        JSONArray dataArray = responseData.getJSONArray("data");
                        // Each item overwrites the same screen fields and posts its own
                        // DispatchRunnable(1). With two items, two runnables are posted and the
                        // fields end up holding the second item's values.
                        for (int i = 0; i < dataArray.length(); i++) {
                            // getString throws JSONException for any absent key, so every key read
                            // below must be present in each item. One missing key stops the loop,
                            // keeps the fields already set from this item, and posts
                            // DispatchRunnable(3).
                            JSONObject item = dataArray.getJSONObject(i);

                            ((Server_Activity_ZO) this.target).okRuUrl = item.getString("ok.ru");
                            ((Server_Activity_ZO) this.target).doodUrl = item.getString("dood");
                            ((Server_Activity_ZO) this.target).uqloadUrl = item.getString("uqload");
                            ((Server_Activity_ZO) this.target).streamtapUrl = item.getString("streamtap");
                            ((Server_Activity_ZO) this.target).embedwishUrl = item.getString("embedwish");
                            ((Server_Activity_ZO) this.target).filelionsUrl = item.getString("filelions");
                            ((Server_Activity_ZO) this.target).vidtubeUrl = item.getString("vidtube");
                            ((Server_Activity_ZO) this.target).updownUrl = item.getString("updown");

                            ((Server_Activity_ZO) this.target).mixdropUrl = item.getString("mixdrop");
                            ((Server_Activity_ZO) this.target).luluvdoUrl = item.getString("luluvdo");
                            ((Server_Activity_ZO) this.target).filemoonUrl = item.getString("filemoon");
                            ((Server_Activity_ZO) this.target).okRuLink = item.getString("ok.rulink");
                            ((Server_Activity_ZO) this.target).doodLink = item.getString("doodlink");

                            ((Server_Activity_ZO) this.target).uqloadLink = item.getString("uqloadlink");
                            ((Server_Activity_ZO) this.target).embedwishLink = item.getString("embedwishlink");
                            ((Server_Activity_ZO) this.target).streamtapLink = item.getString("streamtaplink");
                            ((Server_Activity_ZO) this.target).zidlionsLink = item.getString("zidlionslink");
                            ((Server_Activity_ZO) this.target).updownLink = item.getString("updownlink");
                            ((Server_Activity_ZO) this.target).vidtubeLink = item.getString("vidtubelink");


                            ((Server_Activity_ZO) this.target).guardValue = item.getString("gurad");
                            ((Server_Activity_ZO) this.target).removeGuard = item.getString("remove_Gurad");
                            ((Server_Activity_ZO) this.target).containsGuard = item.getString("containsgurad");
                            ((Server_Activity_ZO) this.target).streamtapEmbed = item.getString("streamtapembed");
                            ((Server_Activity_ZO) this.target).uqloadEmbed = item.getString("uqloadembed");
                            ((Server_Activity_ZO) this.target).okRuEmbed = item.getString("okruembed");

                            ((Server_Activity_ZO) this.target).doodEmbed = item.getString("doodembed");
                            ((Server_Activity_ZO) this.target).vidtubeEmbed = item.getString("vidtuveembed");
                            ((Server_Activity_ZO) this.target).updownEmbed = item.getString("updownembed");
                            ((Server_Activity_ZO) this.target).filelionsEmbed = item.getString("filelionsembed");
                            ((Server_Activity_ZO) this.target).streamwishEmbed = item.getString("streamwishembed");
                            // Logs the last field assigned for this item just before its UI
                            // runnable is posted.
                            System.out.println("streamwishembed" + " : " + ((Server_Activity_ZO) this.target).streamwishEmbed);
                            ((Server_Activity_ZO) this.target).runOnUiThread(new DispatchRunnable(this, 1));
                        }
                    } else {
                        ((Server_Activity_ZO) this.target).runOnUiThread(new DispatchRunnable(this, 2));
                    }
                } catch (IOException | JSONException e) {
                    // The stack trace is printed before the failure runnable is posted, for both
                    // IO and JSON errors.
                    e.printStackTrace();

                    ((Server_Activity_ZO) this.target).runOnUiThread(new DispatchRunnable(this, 3));
                }
                return;
        }
    }

    /**
     * Tag 14: the target is gRPC's OkHttpChannelBuilder (lf.i_2 in the release build).
     */
    public TaggedCallback(io.grpc.okhttp.OkHttpChannelBuilder channelBuilder) {
        // No switch in this class has a case 14, so every listener method called on such an
        // instance takes its default branch.
        this(channelBuilder, 14);
    }

    /**
     * Sets both fields directly instead of delegating. The tag is 17, as with the TimeUnit
     * constructor, but the pool is the caller's own.
     */
    public TaggedCallback(okhttp3.ConnectionPool pool) {
        this.tag = 17;
        this.target = pool;
    }
}
