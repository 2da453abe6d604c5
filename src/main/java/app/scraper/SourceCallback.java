/*
 * Routes callbacks from network calls, search boxes, refresh gestures and proxy challenges to the
 * many screens of the app, through one class that holds a target object and a kind number. Each
 * interface method either switches on kind and casts target to the screen type tied to that number
 * in that method, or, in onError(RequestError) and onVideoUrlFound, casts target to LinkResolver
 * without a switch. The same number can therefore mean different screens in different methods, and
 * the caller must pair each kind with a matching target. Background results are mostly handed to
 * the target's UI thread with runOnUiThread, while search box events change views directly.
 */
package app.scraper;

import android.app.Activity;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.BaseRequest;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.Server_BN.Activity.Info_Activity_BN;
import com.lanrivex.see.Server_BN.Activity.List_Activity_BN;
import com.lanrivex.see.Server_BN.Activity.Server_Activity_BN;
import com.lanrivex.see.Server_BO.Activity.Episeod_Activity_BO;
import com.lanrivex.see.Server_BO.Activity.Info_Activity_BO;
import com.lanrivex.see.Server_BO.Activity.SearchActivity_BO;
import com.lanrivex.see.Server_CM.Activity.Info_Activity_CM;
import com.lanrivex.see.Server_CM.Activity.SearchActivity_CM;
import com.lanrivex.see.Server_DS.Activity.Info_Activity_DS;
import com.lanrivex.see.Server_DS.Activity.SearchActivity_DS;
import com.lanrivex.see.Server_FH.Activity.Info_Activity_FH;
import com.lanrivex.see.Server_FH.Activity.SearchActivity_FH;
import com.lanrivex.see.Server_FO.Activity.Info_Activity_FO;
import com.lanrivex.see.Server_FO.Activity.Server_Activity_FO;
import com.lanrivex.see.Server_FS.Activity.Episeod_Activity_FS;
import com.lanrivex.see.Server_FS.Activity.Info_Activity_FS;
import com.lanrivex.see.Server_FS.Activity.List_Activity_FS;
import com.lanrivex.see.Server_FS.Activity.SearchActivity_FS;
import com.lanrivex.see.Server_FS.Activity.Server_Activity_FS;
import com.lanrivex.see.Server_HB.Activity.Info_Activity_HB;
import com.lanrivex.see.Server_HB.Activity.SearchActivity_HB;
import com.lanrivex.see.Server_JO.Activity.Info_Activity_JO;
import com.lanrivex.see.Server_JO.Activity.List_Activity_JO;
import com.lanrivex.see.Server_JO.Activity.SearchActivity_JO;
import com.lanrivex.see.Server_MP.Activity.Info_Activity_MP;
import com.lanrivex.see.Server_MP.Activity.List_Activity_MP;
import com.lanrivex.see.Server_MP.Activity.SearchActivity_MP;
import com.lanrivex.see.Server_MP.Activity.Server_Activity_MP;
import com.lanrivex.see.Server_SM.Activity.Info_Activity_SM;
import com.lanrivex.see.Server_SM.Activity.List_Activity_SM;

import app.analytics.TaskRunnable2;
import app.callback.LinkResolver;
import app.callback.TextCallback;

import app.rpc.internal.RequestBodies;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.jalvovia.HttpClient;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.RequestBuilder;
import net.jalvovia.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements eight callback interfaces, so one object type can be registered for any of them.
 * Every method reads only the two final fields, so an instance has no other state and can serve
 * repeated events. A mismatch between kind and target shows up only when a callback fires, as a
 * ClassCastException in the branch that casts.
 */
public final class SourceCallback implements net.jalvovia.ProxyAuthenticator, app.listener.ErrorListener, net.jalvovia.HttpCallback,
        app.core.DataListener, app.core.InfoListener, SearchView.OnQueryTextListener, siteReferer.UiCallback,
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selects the branch in each switching method. A value with no explicit case falls into that
     * method's default branch, which still casts target to its own type. An unexpected number
     * therefore fails on the cast instead of being ignored.
     */
    public final int kind;
    /**
     * Held as Object and cast separately in every branch. Its runtime type must be the one the
     * chosen kind expects in whichever method the caller will trigger. In onError(RequestError)
     * and onVideoUrlFound it must always be a LinkResolver.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so the kind and target pairing is only tested when
     * a callback method casts target.
     */
    public SourceCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** A swipe on the home tab reloads it (the callback3 and home4 tabs pass this callback). */
    @Override
    public void onRefresh() {
        // Goes through resetViews, so a swipe and a direct resetViews call follow the same steps:
        // hide the content, clear the lists, then reload.
        resetViews();
    }

    /**
     * Puts a home fragment back into its loading state and starts a fresh load. Kind 10 handles
     * the callback3 fragment, and every other kind is treated as the home4 fragment.
     */
    @Override
    public void resetViews() {
        // Only 10 is tested. Any other number is cast to app.home4.HomeFragment, so a different
        // target type fails there.
        switch (kind) {
            case 10: {
                app.callback3.HomeFragment homeFragment = (app.callback3.HomeFragment) target;
                // 8 is View.GONE, which removes the view from the layout, and 0 (used for
                // loadingAnimation) is View.VISIBLE. During the reload only the loading animation
                // is left on screen.
                homeFragment.homePreviewViewPager.setVisibility(8);
                homeFragment.firstSectionList.setVisibility(8);
                homeFragment.secondSectionList.setVisibility(8);
                homeFragment.thirdSectionList.setVisibility(8);
                homeFragment.fourthSectionList.setVisibility(8);
                homeFragment.fifthSectionList.setVisibility(8);
                homeFragment.sixthSectionList.setVisibility(8);
                homeFragment.seventhSectionList.setVisibility(8);
                homeFragment.firstSectionTitle.setVisibility(8);
                homeFragment.firstSeparator.setVisibility(8);
                homeFragment.secondSectionTitle.setVisibility(8);
                homeFragment.secondSeparator.setVisibility(8);
                homeFragment.thirdSeparator.setVisibility(8);
                homeFragment.thirdSectionTitle.setVisibility(8);
                homeFragment.fourthSeparator.setVisibility(8);
                homeFragment.fourthSectionTitle.setVisibility(8);
                homeFragment.fifthSeparator.setVisibility(8);
                homeFragment.fifthSectionTitle.setVisibility(8);
                // The app bar and the error container are hidden too, so neither a stale header
                // nor a previous error screen stays visible while new data loads.
                homeFragment.appBar.setVisibility(8);
                homeFragment.errorContainer.setVisibility(8);
                homeFragment.loadingAnimation.setVisibility(0);
                // All six backing lists are emptied before the load call, so whatever loadHomeData
                // adds starts from empty lists instead of being appended to the old results.
                homeFragment.movieList.clear();
                homeFragment.seriesList.clear();
                homeFragment.animeList.clear();
                homeFragment.featuredList.clear();
                homeFragment.recentList.clear();
                homeFragment.trendingList.clear();
                // Called last, after every view is hidden and every list is cleared. It restarts
                // the load with the screen already in its loading state.
                homeFragment.loadHomeData();
                return;
            }
            default: {
                // The home4 layout has seven recyclers, three labels and three dividers, and its
                // four lists are cleared before loadContent for the same reason as the first
                // branch.
                app.home4.HomeFragment homeFragment = (app.home4.HomeFragment) target;
                homeFragment.previewPager.setVisibility(8);
                homeFragment.recyclerPrimary.setVisibility(8);
                homeFragment.recyclerSecondary.setVisibility(8);
                homeFragment.recyclerTertiary.setVisibility(8);
                homeFragment.recyclerSenary.setVisibility(8);
                homeFragment.recyclerQuaternary.setVisibility(8);
                homeFragment.recyclerQuinary.setVisibility(8);
                homeFragment.recyclerSeptenary.setVisibility(8);
                homeFragment.labelOne.setVisibility(8);
                homeFragment.dividerTop.setVisibility(8);
                homeFragment.labelTwo.setVisibility(8);
                homeFragment.dividerMiddle.setVisibility(8);
                homeFragment.dividerBottom.setVisibility(8);
                homeFragment.labelThree.setVisibility(8);
                homeFragment.appBarLayout.setVisibility(8);
                homeFragment.offlineContainer.setVisibility(8);
                homeFragment.loadingAnimation.setVisibility(0);
                homeFragment.movieItems.clear();
                homeFragment.contentItems.clear();
                homeFragment.genreItems.clear();
                homeFragment.favoriteItems.clear();
                homeFragment.loadContent();
                return;
            }
        }
    }

    /**
     * Ignores the message text. Each branch only posts a runnable to the target's UI thread,
     * because views may be touched only there and the error may arrive on a network thread. The
     * int passed to each runnable selects its behaviour and is kept as it stands.
     */
    @Override
    public void onError(String message) {
        switch (kind) {
            case 3:
                ((Server_Activity_BN) target).runOnUiThread(new app.actions.ServerResetTask(this, 1));
                return;
            case 5:
                ((Info_Activity_BO) target).runOnUiThread(new app.callbacks.InfoHideAction(this, 1));
                return;
            case 7:
                ((Info_Activity_CM) target).runOnUiThread(new ads.HideProgressRunnable(this, 1));
                return;
            case 9:
                ((Activity) ((app.episodes.EpisodeAdapter) target).context)
                        .runOnUiThread(new app.ui.adapter.ErrorToastRunnable(this, 0));
                return;
            case 11: {
                // A fragment that is no longer attached returns null from getActivity(). The check
                // skips the UI update in that case, so the error is dropped without any feedback.
                Fragment searchDialogFragment = (app.callback3.SearchDialogFragment) target;
                if (searchDialogFragment.getActivity() != null) {
                    searchDialogFragment.getActivity().runOnUiThread(new app.callback3.ProgressHideRunnable(this, 1));
                }
                return;
            }
            case 12:
                ((Info_Activity_DS) target).runOnUiThread(new app.embed.InfoRefreshRunnable(this, 1));
                return;
            case 14:
                ((Info_Activity_FH) target).runOnUiThread(new app.scrape3.HideProgressTask(this, 1));
                return;
            case 16:
                ((Activity) ((app.ui7.EpisodeAdapter) target).context)
                        .runOnUiThread(new app.callbacks2.StatusRunnable(this, 1));
                return;
            case 18: {
                Fragment searchDialogFragment = (app.home4.SearchDialogFragment) target;
                if (searchDialogFragment.getActivity() != null) {
                    searchDialogFragment.getActivity().runOnUiThread(new app.home4.RecyclerHideTask(this, 1));
                }
                return;
            }
            case 19:
                ((Info_Activity_FO) target).runOnUiThread(new app.runner.InfoHideRunnable(this, 1));
                return;
            case 20:
                ((Server_Activity_FO) target).runOnUiThread(new app.runner.ServerHideRunnable(this, 1));
                return;
            case 21:
                ((Info_Activity_FS) target).runOnUiThread(new InfoRefreshRunner(this, 1));
                return;
            case 23:
                ((Info_Activity_HB) target).runOnUiThread(new app.scraper2.InfoHideRunnable(this, 1));
                return;
            case 25:
                ((Info_Activity_JO) target).runOnUiThread(new app.scrape.InfoUpdateTask(this, 1));
                return;
            case 28:
                ((Activity) ((app.ui5.EpisodeAdapter) target).context)
                        .runOnUiThread(new app.ui5.EpisodeErrorToast(this, 0));
                return;
            default: {
                Fragment searchDialogFragment = (app.search.SearchDialogFragment) target;
                if (searchDialogFragment.getActivity() != null) {
                    searchDialogFragment.getActivity().runOnUiThread(new app.search.HideProgressTask(this, 1));
                }
                return;
            }
        }
    }

    /**
     * Runs on every keystroke. Empty text hides the progress and message views, and non-empty text
     * clears the old results and shows the progress view. Returning false lets the SearchView also
     * carry out its default behaviour for the change.
     */
    @Override
    public boolean onQueryTextChange(String text) {
        switch (kind) {
            case 6: {
                boolean empty = text.isEmpty();
                SearchActivity_BO searchActivity_BO = (SearchActivity_BO) target;
                if (empty) {
                    // For an empty box both views are removed with GONE, leaving no progress or
                    // "no results" message behind after the user clears the text.
                    searchActivity_BO.progressView.setVisibility(8);
                    searchActivity_BO.messageView.setVisibility(8);
                } else {
                    searchActivity_BO.results.clear();
                    searchActivity_BO.progressView.setVisibility(0);
                }
                return false;
            }
            case 8: {
                boolean empty = text.isEmpty();
                SearchActivity_CM searchActivity_CM = (SearchActivity_CM) target;
                if (empty) {
                    // For kinds 8 and 13 the list itself (recyclerView) is hidden or shown instead
                    // of a progress view, so clearing the box also hides the result list.
                    searchActivity_CM.recyclerView.setVisibility(8);
                    searchActivity_CM.messageView.setVisibility(8);
                } else {
                    searchActivity_CM.results.clear();
                    searchActivity_CM.recyclerView.setVisibility(0);
                }
                return false;
            }
            case 13: {
                boolean empty = text.isEmpty();
                SearchActivity_DS searchActivity_DS = (SearchActivity_DS) target;
                if (empty) {
                    searchActivity_DS.recyclerView.setVisibility(8);
                    searchActivity_DS.messageView.setVisibility(8);
                } else {
                    searchActivity_DS.results.clear();
                    searchActivity_DS.recyclerView.setVisibility(0);
                }
                return false;
            }
            case 15: {
                boolean empty = text.isEmpty();
                SearchActivity_FH searchActivity_FH = (SearchActivity_FH) target;
                if (empty) {
                    searchActivity_FH.progressView.setVisibility(8);
                    searchActivity_FH.messageView.setVisibility(8);
                } else {
                    searchActivity_FH.results.clear();
                    searchActivity_FH.progressView.setVisibility(0);
                }
                return false;
            }
            case 22: {
                boolean empty = text.isEmpty();
                SearchActivity_FS searchActivity_FS = (SearchActivity_FS) target;
                if (empty) {
                    searchActivity_FS.progressView.setVisibility(8);
                    searchActivity_FS.messageView.setVisibility(8);
                } else {
                    searchActivity_FS.results.clear();
                    searchActivity_FS.progressView.setVisibility(0);
                }
                return false;
            }
            case 24: {
                boolean empty = text.isEmpty();
                SearchActivity_HB searchActivity_HB = (SearchActivity_HB) target;
                if (empty) {
                    searchActivity_HB.progressView.setVisibility(8);
                    searchActivity_HB.messageView.setVisibility(8);
                } else {
                    searchActivity_HB.results.clear();
                    searchActivity_HB.progressView.setVisibility(0);
                }
                return false;
            }
            default: {
                boolean empty = text.isEmpty();
                SearchActivity_JO searchActivity_JO = (SearchActivity_JO) target;
                if (empty) {
                    searchActivity_JO.progressView.setVisibility(8);
                    searchActivity_JO.messageView.setVisibility(8);
                } else {
                    searchActivity_JO.results.clear();
                    searchActivity_JO.progressView.setVisibility(0);
                }
                return false;
            }
        }
    }

    /**
     * Hands a loaded page to the target's UI thread. Kinds 3 to 12 use app.task.UiTask, kinds 14
     * to 21 use app.embed.DispatchTask, and kinds 23, 28 and the default use
     * app.scraper2.TaskRunner. Each runnable is given this callback, a numeric selector and the
     * pageData.
     */
    @Override
    public void onData(app.core.PageData pageData) {
        switch (kind) {
            case 3:
                ((Server_Activity_BN) target).runOnUiThread(new app.task.UiTask(this, 6, pageData));
                return;
            case 7:
                ((Info_Activity_CM) target).runOnUiThread(new app.task.UiTask(this, 19, pageData));
                return;
            case 9:
                ((Activity) ((app.episodes.EpisodeAdapter) target).context)
                        .runOnUiThread(new app.task.UiTask(this, 22, pageData));
                return;
            case 11:
                // getActivity() is checked first for the same reason as in onError. A page that
                // arrives after the fragment has detached is discarded.
                if (((app.callback3.SearchDialogFragment) target).getActivity() != null) {
                    ((app.callback3.SearchDialogFragment) target).getActivity()
                            .runOnUiThread(new app.task.UiTask(this, 26, pageData));
                }
                return;
            case 12:
                ((Info_Activity_DS) target).runOnUiThread(new app.task.UiTask(this, 27, pageData));
                return;
            case 14:
                ((Info_Activity_FH) target).runOnUiThread(new app.embed.DispatchTask(this, 6, pageData));
                return;
            case 16:
                ((Activity) ((app.ui7.EpisodeAdapter) target).context)
                        .runOnUiThread(new app.embed.DispatchTask(this, 9, pageData));
                return;
            case 18:
                if (((app.home4.SearchDialogFragment) target).getActivity() != null) {
                    ((app.home4.SearchDialogFragment) target).getActivity()
                            .runOnUiThread(new app.embed.DispatchTask(this, 13, pageData));
                }
                return;
            case 20:
                ((Server_Activity_FO) target).runOnUiThread(new app.embed.DispatchTask(this, 16, pageData));
                return;
            case 21:
                ((Info_Activity_FS) target).runOnUiThread(new app.embed.DispatchTask(this, 23, pageData));
                return;
            case 23:
                ((Info_Activity_HB) target).runOnUiThread(new app.scraper2.TaskRunner(this, 1, pageData));
                return;
            case 25:
                ((Info_Activity_JO) target).runOnUiThread(new app.scraper2.TaskRunner(this, 9, pageData));
                return;
            case 28:
                ((Activity) ((app.ui5.EpisodeAdapter) target).context)
                        .runOnUiThread(new app.scraper2.TaskRunner(this, 12, pageData));
                return;
            default:
                if (((app.search.SearchDialogFragment) target).getActivity() != null) {
                    ((app.search.SearchDialogFragment) target).getActivity()
                            .runOnUiThread(new app.scraper2.TaskRunner(this, 16, pageData));
                }
                return;
        }
    }

    /**
     * Starts a new search for the submitted text on the screen chosen by kind. Each branch empties
     * the old results, shows a loading view, stores the query on the screen and launches the
     * request. Every branch returns false, so the SearchView also performs its default submit
     * action.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        switch (kind) {
            case 6: {
                SearchActivity_BO searchActivity_BO = (SearchActivity_BO) target;
                // A null adapter means the list has not been set up yet, so the notification is
                // skipped. Otherwise the adapter is told its data changed before the results list
                // is emptied.
                RecyclerView.Adapter<?> searchAdapter = searchActivity_BO.searchAdapter;
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
                searchActivity_BO.results.clear();
                searchActivity_BO.loadingIndicator.setVisibility(0);
                searchActivity_BO.query = query;
                searchActivity_BO.messageView.setVisibility(8);
                // A new client pair is built on every submission. Nothing is reused between
                // searches here.
                HttpClient httpClient = new HttpClient();
                HttpClient2 client = new HttpClient2(httpClient);
                JSONObject json = new JSONObject();
                try {
                    // URL-encoded so that characters such as '&' stay inside the query parameter
                    String encodedQuery = searchActivity_BO.query != null
                            ? URLEncoder.encode(searchActivity_BO.query, "UTF-8") : null;
                    // The params string asks for six attributes, page 0 and up to 500 hits in one
                    // request. Example: the query "star wars" becomes "star+wars", giving
                    // "...&hitsPerPage=500&page=0&query=star+wars". A null query is formatted as
                    // the text "null".
                    json.put("params",
                            String.format("attributesToRetrieve=[\"objectID\",\"name\",\"type_v2\",\"poster\",\"tags\",\"details\"]&hitsPerPage=500&page=0&query=%s",
                            encodedQuery));
                } catch (JSONException | UnsupportedEncodingException e) {
                    // If the put or the encoding throws, the exception is only printed and the
                    // body sent below is the empty object {}.
                    e.printStackTrace();
                }
                // The JSON object is serialized once into a body with a UTF-8 JSON media type.
                // That body is attached to the POST below.
                okhttp3.RequestBody requestBody = RequestBodies.create(json.toString(),
                        okhttp3.MediaType.parse("application/json; charset=utf-8"));
                // The URL is mainUrl followed by the "detailUrl" intent extra. In this branch the
                // query goes in the JSON body, not the URL.
                String stringExtra = searchActivity_BO.getIntent().getStringExtra("detailUrl");
                RequestBuilder requestBuilder = android.support.v4.media.session.RequestTextViewUtils.newRequest(android.support.v4.media.session.RequestTextViewUtils.concat(new StringBuilder(),
                        searchActivity_BO.mainUrl, stringExtra));
                // Both key values are read from fields of the search activity, so they must be set
                // before a query is submitted.
                requestBuilder.addHeader("X-Algolia-API-Key", searchActivity_BO.apiKey);
                requestBuilder.addHeader("X-Algolia-Application-Id", searchActivity_BO.applicationId);
                requestBuilder.method("POST", requestBody);
                BaseRequest request = new BaseRequest(requestBuilder);
                // A one-element array gives the handler a counter it can change in place, starting
                // at zero. The handler also receives the client and the request object.
                int[] attempts = {0};
                // The same handler class is used by kind 24 with selector 28. Here 13 is passed
                // alongside the BO search activity.
                client.newCall(request).enqueue(new app.media.sources.ServerTaskHandler(searchActivity_BO, attempts, client, request, 13));
                return false;
            }
            case 8: {
                SearchActivity_CM searchActivity_CM = (SearchActivity_CM) target;
                RecyclerView.Adapter<?> searchAdapter = searchActivity_CM.searchAdapter;
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
                // This branch makes no HTTP call of its own. The two searchByType calls run in a
                // fixed order, series first and then movies, after the results are cleared.
                searchActivity_CM.results.clear();
                searchActivity_CM.lottieView.setVisibility(0);
                searchActivity_CM.query = query;
                searchActivity_CM.results.clear();
                searchActivity_CM.searchByType("series");
                searchActivity_CM.searchByType("movies");
                return false;
            }
            case 13: {
                SearchActivity_DS searchActivity_DS = (SearchActivity_DS) target;
                // The paging fields are reset to page 1, not loading and no more pages before
                // fetchPage runs. A new query then starts from its first page instead of
                // continuing the previous query's paging.
                searchActivity_DS.pageNumber = 1;
                searchActivity_DS.startPage = 1;
                searchActivity_DS.loading = false;
                searchActivity_DS.hasMore = false;
                RecyclerView.Adapter<?> adapter = searchActivity_DS.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                searchActivity_DS.results.clear();
                searchActivity_DS.lottieView.setVisibility(0);
                searchActivity_DS.searchPathQuery = query;
                SearchActivity_DS.fetchPage(searchActivity_DS);
                return false;
            }
            case 15: {
                SearchActivity_FH searchActivity_FH = (SearchActivity_FH) target;
                searchActivity_FH.pageNumber = 1;
                searchActivity_FH.startPage = 1;
                searchActivity_FH.loading = false;
                searchActivity_FH.hasMore = false;
                RecyclerView.Adapter<?> searchAdapter = searchActivity_FH.searchAdapter;
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
                searchActivity_FH.results.clear();
                searchActivity_FH.loadingIndicator.setVisibility(0);
                searchActivity_FH.query = query;
                // The mode string is checked for "1" before "2", so a mode such as "12" uses
                // fetchPageOne. With neither digit nothing is fetched here, and the loading
                // indicator set visible above is left as it is.
                if (searchActivity_FH.searchMode.contains("1")) {
                    SearchActivity_FH.fetchPageOne(searchActivity_FH);
                } else if (searchActivity_FH.searchMode.contains("2")) {
                    SearchActivity_FH.fetchPageTwo(searchActivity_FH);
                }
                return false;
            }
            case 22: {
                SearchActivity_FS searchActivity_FS = (SearchActivity_FS) target;
                searchActivity_FS.pageNumber = 1;
                searchActivity_FS.startPage = 1;
                searchActivity_FS.loading = false;
                searchActivity_FS.hasMore = false;
                RecyclerView.Adapter<?> searchAdapter = searchActivity_FS.searchAdapter;
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
                searchActivity_FS.results.clear();
                searchActivity_FS.loadingIndicator.setVisibility(0);
                searchActivity_FS.query = query;
                SearchActivity_FS.fetchPage(searchActivity_FS);
                return false;
            }
            // Unlike kinds 6 and the default, this branch builds a plain URL request with no JSON
            // body, no method call and no extra headers.
            case 24: {
                SearchActivity_HB searchActivity_HB = (SearchActivity_HB) target;
                RecyclerView.Adapter<?> searchAdapter = searchActivity_HB.searchAdapter;
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
                searchActivity_HB.results.clear();
                searchActivity_HB.loadingIndicator.setVisibility(0);
                searchActivity_HB.query = query;
                searchActivity_HB.messageView.setVisibility(8);
                HttpClient httpClient = new HttpClient();
                HttpClient2 client = new HttpClient2(httpClient);
                // The URL-encoded query is concatenated directly after the "detailUrl" extra to
                // form the search path.
                String encodedQuery = searchActivity_HB.query;
                try {
                    if (encodedQuery != null) {
                        // URLEncoder turns spaces into '+', which is then replaced by %20 for use
                        // in a path. Example: "star wars" becomes "star+wars", then "star%20wars".
                        // A null query stays null and is appended as the text "null".
                        encodedQuery = URLEncoder.encode(encodedQuery, "UTF-8").replace("+", "%20");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String searchPath = searchActivity_HB.getIntent().getStringExtra("detailUrl") + encodedQuery;
                RequestBuilder requestBuilder = android.support.v4.media.session.RequestTextViewUtils.newRequest(android.support.v4.media.session.RequestTextViewUtils.concat(new StringBuilder(),
                        searchActivity_HB.mainUrl, searchPath));
                BaseRequest request = new BaseRequest(requestBuilder);
                // A fresh zero counter for each submission, given to the same handler class as
                // kind 6 but with selector 28 and the HB activity.
                int[] attempts = {0};
                client.newCall(request).enqueue(new app.media.sources.ServerTaskHandler(searchActivity_HB, attempts, client, request, 28));
                return false;
            }
            // Builds the same kind of POST request as kind 6. The params template comes from the
            // activity's queryFormat field, which must contain one %s for the encoded query.
            default: {
                SearchActivity_JO searchActivity_JO = (SearchActivity_JO) target;
                RecyclerView.Adapter<?> searchAdapter = searchActivity_JO.searchAdapter;
                if (searchAdapter != null) {
                    searchAdapter.notifyDataSetChanged();
                }
                searchActivity_JO.results.clear();
                searchActivity_JO.loadingIndicator.setVisibility(0);
                searchActivity_JO.query = query;
                searchActivity_JO.messageView.setVisibility(8);
                HttpClient httpClient = new HttpClient();
                HttpClient2 client = new HttpClient2(httpClient);
                JSONObject json = new JSONObject();
                try {
                    String encodedQuery = searchActivity_JO.query != null
                            ? URLEncoder.encode(searchActivity_JO.query, "UTF-8") : null;
                    json.put("params", String.format(searchActivity_JO.queryFormat, encodedQuery));
                } catch (JSONException | UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                okhttp3.RequestBody requestBody = RequestBodies.create(json.toString(),
                        okhttp3.MediaType.parse("application/json; charset=utf-8"));
                String stringExtra = searchActivity_JO.getIntent().getStringExtra("detailUrl");
                RequestBuilder requestBuilder = android.support.v4.media.session.RequestTextViewUtils.newRequest(android.support.v4.media.session.RequestTextViewUtils.concat(new StringBuilder(),
                        searchActivity_JO.mainUrl, stringExtra));
                requestBuilder.addHeader("X-Algolia-API-Key", searchActivity_JO.apiKey);
                requestBuilder.addHeader("X-Algolia-Application-Id", searchActivity_JO.applicationId);
                requestBuilder.method("POST", requestBody);
                // This branch sends the request through RequestTextViewUtils.newCall with a
                // ResultDispatcher, so it passes no attempt counter, client reference or request
                // object the way kinds 6 and 24 do.
                android.support.v4.media.session.RequestTextViewUtils.newCall(requestBuilder, client)
                        .enqueue(new app.ads.ResultDispatcher(searchActivity_JO, 8));
                return false;
            }
        }
    }

    /**
     * Passes an AppState to a UI-thread runnable. Kind 5 goes to the BO info screen and any other
     * kind except 2 goes to the FO info screen, each with this callback and a selector.
     */
    @Override
    public void onInfo(app.core.AppState appState) {
        switch (kind) {
            case 2:
                // The FS home tab (app.fragments.HomeFragment.loadContent): same as the cached switch.
                if (((app.fragments.HomeFragment) target).getActivity() != null) {
                    ((app.fragments.HomeFragment) target).getActivity().runOnUiThread(new app.click.ViewUpdateTask(target, appState.fasel, 19));
                }
                return;
            case 5:
                ((Info_Activity_BO) target).runOnUiThread(new app.task.UiTask(this, 12, appState));
                return;
            default:
                ((Info_Activity_FO) target).runOnUiThread(new app.embed.DispatchTask(this, 15, appState));
                return;
        }
    }

    /**
     * Every branch prints the stack trace on the calling thread and then posts a runnable to the
     * target's UI thread. Kind 4's runnable is not given the exception, while the others carry it
     * for display.
     */
    @Override
    public void onFailure(IOException e) {
        switch (kind) {
            case 1:
                e.printStackTrace();
                ((Info_Activity_BN) target).runOnUiThread(new TaskRunnable2(this, 8, e));
                return;
            case 2:
                e.printStackTrace();
                ((List_Activity_BN) target).runOnUiThread(new TaskRunnable2(this, 11, e));
                return;
            case 4:
                e.printStackTrace();
                ((Episeod_Activity_BO) target).runOnUiThread(new app.callbacks.DispatchRunnable(this, 1));
                return;
            default:
                e.printStackTrace();
                ((List_Activity_JO) target).runOnUiThread(new app.callbacks2.UiTask(this, e, 10));
                return;
        }
    }

    /**
     * Does not switch on kind: target must always be a LinkResolver. The request error's message,
     * with a fixed prefix, is passed to the resolver's TextCallback on the current thread. When
     * the resolver has no callback, the error is dropped.
     */
    @Override
    public void onError(app.error.RequestError error) {
        LinkResolver linkResolver = (LinkResolver) target;
        if ((TextCallback) linkResolver.target != null) {
            ((TextCallback) linkResolver.target).onError3("Failed to fetch data: " + error.getMessage());
        }
    }

    /**
     * Answers a proxy challenge with a copy of the challenged request that carries a
     * Proxy-Authorization header. The header is built by ColorStateHelper.basicCredentials from a
     * user and a password read from the target. Every branch returns a non-null request.
     */
    @Override
    public BaseRequest authenticateProxy(HttpResponse response) {
        BaseRequest request = response.request;
        switch (kind) {
            case 0: {
                Episeod_Activity_FS episeod_Activity_FS = (Episeod_Activity_FS) target;
                // The original request is passed in both argument positions, and the result is
                // wrapped in a new BaseRequest that is returned in place of the original.
                RequestBuilder requestBuilder = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(request, request, "Proxy-Authorization",
                        util.ColorStateHelper.basicCredentials(episeod_Activity_FS.proxyUser, episeod_Activity_FS.proxyPassword));
                return new BaseRequest(requestBuilder);
            }
            case 1: {
                Info_Activity_FS info_Activity_FS = (Info_Activity_FS) target;
                RequestBuilder requestBuilder = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(request, request, "Proxy-Authorization",
                        util.ColorStateHelper.basicCredentials(info_Activity_FS.proxyUser, info_Activity_FS.proxyPassword));
                return new BaseRequest(requestBuilder);
            }
            case 2: {
                List_Activity_FS list_Activity_FS = (List_Activity_FS) target;
                RequestBuilder requestBuilder = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(request, request, "Proxy-Authorization",
                        util.ColorStateHelper.basicCredentials(list_Activity_FS.proxyUser, list_Activity_FS.proxyPassword));
                return new BaseRequest(requestBuilder);
            }
            case 3: {
                SearchActivity_FS searchActivity_FS = (SearchActivity_FS) target;
                RequestBuilder requestBuilder = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(request, request, "Proxy-Authorization",
                        util.ColorStateHelper.basicCredentials(searchActivity_FS.proxyUser, searchActivity_FS.proxyPassword));
                return new BaseRequest(requestBuilder);
            }
            case 4: {
                Server_Activity_FS server_Activity_FS = (Server_Activity_FS) target;
                RequestBuilder requestBuilder = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(request, request, "Proxy-Authorization",
                        util.ColorStateHelper.basicCredentials(server_Activity_FS.proxyUser, server_Activity_FS.proxyPassword));
                return new BaseRequest(requestBuilder);
            }
            case 5: {
                app.fragments.HomeFragment fragment = (app.fragments.HomeFragment) target;
                RequestBuilder requestBuilder = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(request, request, "Proxy-Authorization",
                        util.ColorStateHelper.basicCredentials(fragment.proxyUser, fragment.proxyPassword));
                return new BaseRequest(requestBuilder);
            }
            case 6: {
                app.fragments.SearchDialogFragment searchDialogFragment = (app.fragments.SearchDialogFragment) target;
                RequestBuilder requestBuilder = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(request, request, "Proxy-Authorization",
                        util.ColorStateHelper.basicCredentials(searchDialogFragment.proxyUser, searchDialogFragment.proxyPassword));
                return new BaseRequest(requestBuilder);
            }
            case 7: {
                Info_Activity_MP info_Activity_MP = (Info_Activity_MP) target;
                RequestBuilder requestBuilder = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(request, request, "Proxy-Authorization",
                        util.ColorStateHelper.basicCredentials(info_Activity_MP.proxyUser, info_Activity_MP.proxyPassword));
                return new BaseRequest(requestBuilder);
            }
            case 8: {
                List_Activity_MP list_Activity_MP = (List_Activity_MP) target;
                RequestBuilder requestBuilder = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(request, request, "Proxy-Authorization",
                        util.ColorStateHelper.basicCredentials(list_Activity_MP.proxyUser, list_Activity_MP.proxyPassword));
                return new BaseRequest(requestBuilder);
            }
            case 9: {
                SearchActivity_MP searchActivity_MP = (SearchActivity_MP) target;
                RequestBuilder requestBuilder = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(request, request, "Proxy-Authorization",
                        util.ColorStateHelper.basicCredentials(searchActivity_MP.proxyUser, searchActivity_MP.proxyPassword));
                return new BaseRequest(requestBuilder);
            }
            case 10: {
                Server_Activity_MP server_Activity_MP = (Server_Activity_MP) target;
                RequestBuilder requestBuilder = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(request, request, "Proxy-Authorization",
                        util.ColorStateHelper.basicCredentials(server_Activity_MP.proxyUser, server_Activity_MP.proxyPassword));
                return new BaseRequest(requestBuilder);
            }
            case 11: {
                app.detail.HomeFragment homeFragment = (app.detail.HomeFragment) target;
                // The HomeFragment in app.detail names its user field proxyUsername rather than
                // proxyUser, which is why this branch reads a different field.
                RequestBuilder requestBuilder = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(request, request, "Proxy-Authorization",
                        util.ColorStateHelper.basicCredentials(homeFragment.proxyUsername, homeFragment.proxyPassword));
                return new BaseRequest(requestBuilder);
            }
            case 12: {
                app.detail.ServerSearchDialog serverSearchDialog = (app.detail.ServerSearchDialog) target;
                // For the server search dialog, the two values given to basicCredentials are the
                // dialog's serverName and serverPath fields.
                RequestBuilder requestBuilder = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(request, request, "Proxy-Authorization",
                        util.ColorStateHelper.basicCredentials(serverSearchDialog.serverName, serverSearchDialog.serverPath));
                return new BaseRequest(requestBuilder);
            }
            case 13: {
                Info_Activity_SM info_Activity_SM = (Info_Activity_SM) target;
                RequestBuilder requestBuilder = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(request, request, "Proxy-Authorization",
                        util.ColorStateHelper.basicCredentials(info_Activity_SM.proxyUser, info_Activity_SM.proxyPassword));
                return new BaseRequest(requestBuilder);
            }
            default: {
                List_Activity_SM list_Activity_SM = (List_Activity_SM) target;
                RequestBuilder requestBuilder = com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(request, request, "Proxy-Authorization",
                        util.ColorStateHelper.basicCredentials(list_Activity_SM.proxyUser, list_Activity_SM.proxyPassword));
                return new BaseRequest(requestBuilder);
            }
        }
    }

    /**
     * Pulls a stream address out of an HTML page and reports it to the LinkResolver's
     * TextCallback, on the calling thread. The pattern needs the exact text sources:
     * [{file:"..."}], so extra spaces such as file: "..." do not match. Example: sources:
     * [{file:"abc/v.m3u8"}] yields abc/v.m3u8.
     */
    @Override
    public void onVideoUrlFound(String html) {
        LinkResolver linkResolver = (LinkResolver) target;
        // The pattern is compiled on each call. MULTILINE changes nothing here because the pattern
        // has no ^ or $ anchors.
        Matcher matcher = Pattern.compile("sources: \\[\\{file:\"([^\"]+)\"\\}\\]", Pattern.MULTILINE).matcher(html);
        String str;
        // Only the first match is used, and group 1 is the text between the quotes. A second
        // sources block later in the page is ignored.
        if (matcher.find()) {
            str = matcher.group(1);
            com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Extracted URL: ", str, "ZidlionsHelper");
        } else {
            str = null;
        }
        // A found address with a null TextCallback falls through to the second null check, so
        // nothing is reported at all. A missing address with a callback present produces the "No
        // video URL found!" error.
        if (str != null) {
            if ((TextCallback) linkResolver.target != null) {
                ((TextCallback) linkResolver.target).onText(str);
                return;
            }
        }
        if ((TextCallback) linkResolver.target != null) {
            ((TextCallback) linkResolver.target).onError3("No video URL found!");
        }
    }

    /**
     * Handles a completed HTTP response for four screens, chosen by kind. The body is read and
     * parsed on the calling thread, and the parsed data is stored on the target or handed to a
     * runnable that runs on the target's UI thread. An unsuccessful status or a parse failure
     * posts a different runnable.
     */
    @Override
    public void onResponse(net.call.HttpCall call, HttpResponse response) throws java.io.IOException {
        ResponseBody body = response.body;
        boolean successful = response.successful;
        // Loop counter declared before the switch; only kind 4's loop uses it, counting from zero.
        int index = 0;
        switch (kind) {
            case 1:
                try {
                    Activity activity;
                    Runnable runnable;
                    if (successful) {
                        String html = body.string();
                        app.html.HtmlElement doc = app.htmlparser.HtmlParser.parse(html);
                        // The heading, score, count and pull-left blocks are removed from the
                        // parsed document before selecting. Removing them keeps their text out of
                        // the episode count and the description built below.
                        doc.select("h1").remove();
                        doc.select("span#score").remove();
                        doc.select("span#cnt").remove();
                        doc.select("div.pull-left").remove();
                        // The episode count is the number of elements matching the screen's
                        // episodeSelector. It is stored as a fixed label prefix followed by the
                        // number and also passed to the UI runnable.
                        int episodeSize = doc.select(((Info_Activity_BN) target).episodeSelector).size();
                        System.out.println("size: " + episodeSize);
                        ((Info_Activity_BN) target).episodeCountText = "\u0639\u062f\u062f \u0627\u0644\u062d\u0644\u0642\u0627\u062a : "
                                + episodeSize;
                        html.HtmlElements elements = doc.select(((Info_Activity_BN) target).descriptionSelector);
                        ((Info_Activity_BN) target).description = elements.text().replaceFirst("\u062a\u0642\u064a\u064a\u0645", "");
                        System.out.println("description : " + ((Info_Activity_BN) target).description);
                        activity = (Info_Activity_BN) target;
                        runnable = new app.ui.task.UiDispatchTask(this, html, episodeSize, 10);
                    } else {
                        activity = (Info_Activity_BN) target;
                        // A non-successful status posts a different runnable, and the description
                        // and count fields are left unchanged.
                        runnable = new androidx.activity.InfoScreenTask(this, 28);
                    }
                    activity.runOnUiThread(runnable);
                } catch (Exception e) {
                    e.printStackTrace();
                    ((Info_Activity_BN) target).runOnUiThread(new TaskRunnable2(this, 9, e));
                }
                return;
            case 2:
                try {
                    Activity activity;
                    app.actions.ListUpdateTask listUpdateTask;
                    if (successful) {
                        String json = body.string();
                        // The body must be a JSON array of objects, each with url, name, img and
                        // type. getString throws if any key is missing. Items are appended to the
                        // list as they are read, so if the third of three objects lacks "type",
                        // the first two stay in items and the error path still runs.
                        JSONArray jsonArray = new JSONArray(json);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String url = jsonObject.getString("url");
                            String name = jsonObject.getString("name");
                            String img = jsonObject.getString("img");
                            String type = jsonObject.getString("type");
                            ((List_Activity_BN) target).items.add(new model.BnSearchItem(img, name, url, type));
                        }
                        activity = (List_Activity_BN) target;
                        listUpdateTask = new app.actions.ListUpdateTask(this, 0);
                    } else {
                        activity = (List_Activity_BN) target;
                        listUpdateTask = new app.actions.ListUpdateTask(this, 1);
                    }
                    activity.runOnUiThread(listUpdateTask);
                } catch (Exception e) {
                    // Failures in this branch are logged and reported to the list screen.
                    e.printStackTrace();
                    ((List_Activity_BN) target).runOnUiThread(new app.actions.ListUpdateTask(this, 1));
                }
                return;
            case 4:
                if (successful) {
                    // The body is read outside the try block. An IOException while reading leaves
                    // onResponse, and only JSONException is caught below.
                    String json = body.string();
                    try {
                        // optJSONArray returns null when "documents" is absent, and the length is
                        // then 0. In that case an empty episode list is posted instead of an
                        // error.
                        JSONArray documents = new JSONObject(json).optJSONArray("documents");
                        int length;
                        if (documents != null) {
                            length = documents.length();
                        } else {
                            length = 0;
                        }
                        ArrayList episodeList = new ArrayList<>();
                        for (; index < length; index++) {
                            JSONObject document = documents.optJSONObject(index);
                            // Null entries are skipped. A missing "name" gives an empty document
                            // name, and a missing fields.name.stringValue gives a fixed fallback
                            // text for the episode name.
                            if (document != null) {
                                String documentName = document.optString("name", "");
                                JSONObject fields = document.optJSONObject("fields");
                                JSONObject nameField;
                                String episodeName;
                                if (fields != null && (nameField = fields.optJSONObject("name")) != null) {
                                    episodeName = nameField.optString("stringValue",
                                            "\u063a\u064a\u0631 \u0645\u062a\u0648\u0641\u0631");
                                } else {
                                    episodeName = "\u063a\u064a\u0631 \u0645\u062a\u0648\u0641\u0631";
                                }
                                // Every item takes its episode number, season number, source name
                                // and seriesId from the activity, not from the document, and
                                // seriesId is passed in two argument positions.
                                episodeList.add(new categoryitems.seriesItem(episodeName, documentName,
                                        ((Episeod_Activity_BO) target).episodeNumber, ((Episeod_Activity_BO) target).seriesId,
                                        ((Episeod_Activity_BO) target).seasonNumber, ((Episeod_Activity_BO) target).sourceName,
                                        ((Episeod_Activity_BO) target).seriesId));
                            }
                        }
                        ((Episeod_Activity_BO) target).runOnUiThread(new app.task.UiTask(this, 10, episodeList));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        ((Episeod_Activity_BO) target).runOnUiThread(new TaskRunnable2(this, 23, e));
                    }
                } else {
                    ((Episeod_Activity_BO) target).runOnUiThread(new app.actions.UiTaskRunnable(this, 6));
                }
                return;
            default:
                try {
                    Activity activity;
                    Runnable runnable;
                    if (successful) {
                        // The body is parsed into a holder tree. Items are extracted only when the
                        // root is a DecodedResult; any other root yields an empty list that is
                        // still posted as a success.
                        json.JsonElementHolder root = helpers.ColorStateHelper.parse(body.string());
                        ArrayList itemList = new ArrayList<>();
                        if (root instanceof json.DecodedResult) {
                            for (json.JsonElementHolder documentElement : (Iterable<json.JsonElementHolder>) root.elements()) {
                                if (documentElement != null && documentElement instanceof json.JsonObjectHolder) {
                                    // Each element needs a "document" object containing "fields".
                                    // Elements without them add no item, and the remaining
                                    // elements are still processed.
                                    json.JsonObjectHolder document = documentElement.asObject().getObject("document");
                                    if (document != null && document.has("fields")) {
                                        json.JsonObjectHolder fields = document.getObject("fields");
                                        boolean hasName = fields.has("name");
                                        String documentName = "Unknown";
                                        // The name comes from fields.name.stringValue, or
                                        // "Unknown" when absent. The document name comes from
                                        // document.name, also "Unknown" when absent.
                                        String name = hasName && fields.getObject("name").has("stringValue")
                                                ? fields.getObject("name").getPrimitive("stringValue").asString() : "Unknown";
                                        String poster = "default_url";
                                        // Each step of the
                                        // fields.poster.mapValue.fields.large.stringValue path is
                                        // checked before it is read. Any missing level leaves the
                                        // poster as "default_url". Example: a document whose
                                        // poster has no "large" entry produces an item with poster
                                        // "default_url".
                                        if (fields.has("poster") && fields.getObject("poster").has("mapValue")
                                                && fields.getObject("poster").getObject("mapValue").has("fields")
                                                && fields.getObject("poster").getObject("mapValue").getObject("fields").has("large")
                                                && fields.getObject("poster").getObject("mapValue").getObject("fields").getObject("large")
                                                .has("stringValue")) {
                                            poster = fields.getObject("poster").getObject("mapValue").getObject("fields").getObject("large")
                                                    .getPrimitive("stringValue").asString();
                                        }
                                        if (document.has("name")) {
                                            documentName = document.getPrimitive("name").asString();
                                        }
                                        itemList.add(new app.model3.MediaItem(poster, name, documentName));
                                    }
                                }
                            }
                        }
                        // Only a non-empty page updates lastName, taking the name of the final
                        // MediaItem added. An empty page leaves the value from the previous
                        // response.
                        if (!itemList.isEmpty()) {
                            app.model3.MediaItem lastItem = (app.model3.MediaItem) itemList.get(itemList.size() - 1);
                            ((List_Activity_JO) target).lastName = lastItem.name;
                        }
                        activity = (List_Activity_JO) target;
                        runnable = new app.callbacks2.UiTask(this, itemList, 11);
                    } else {
                        activity = (List_Activity_JO) target;
                        runnable = new app.scraper2.ViewUpdateTask(this, 10);
                    }
                    activity.runOnUiThread(runnable);
                } catch (Exception e) {
                    // Any exception in this branch, including a parse error or a failed cast, is
                    // printed and passed with selector 12 to the JO list screen.
                    e.printStackTrace();
                    ((List_Activity_JO) target).runOnUiThread(new app.callbacks2.UiTask(this, e, 12));
                }
                return;
        }
    }
}
