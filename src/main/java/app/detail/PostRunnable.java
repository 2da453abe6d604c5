/*
 * Runs one of thirty branches chosen by kind: 0 through 28 each have a case, and any other value
 * takes the default branch. The constructor captures a receiver, a kind and a payload, and run
 * casts both objects to the types that kind expects, so a mismatched pair throws
 * ClassCastException. Most branches either hand PageData to a screen's config method or read a
 * domain string from AppState, log it and post a follow-up task to the UI thread. A few update
 * lists and views directly. Kind 27 reads a cached JSON file, builds episode items and posts a
 * task through a Handler.
 */
package app.detail;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_PM.Activity.Episeod_Activity_PM;
import com.lanrivex.see.Server_PM.Activity.Info_Activity_PM;
import com.lanrivex.see.Server_PM.Activity.Server_Activity_PM;
import com.lanrivex.see.Server_PO.Activity.Info_Activity_PO;
import com.lanrivex.see.Server_PO.Activity.SearchActivity_PO;
import com.lanrivex.see.Server_PO.Activity.Server_Activity_PO;
import com.lanrivex.see.Server_RO.Activity.Info_Activity_RO;
import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;
import com.lanrivex.see.Server_SA.Activity.Episeod_Activity_SA;
import com.lanrivex.see.Server_SA.Activity.Info_Activity_SA;

import app.ads.ResultDispatcher;
import app.browse.ActionRunner;
import app.browse.FragmentResultHandler;
import app.browse.HomeFragment;
import app.browse.SeriesBrowseFragment;
import app.callback2.ErrorHandlerTask;
import app.callback2.FetchListener;
import app.callbacks.DiffCallback;
import app.core.AppState;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.drama.DramaScreen;
import app.model.AnimeItem;
import app.listener.ServerActivityHolder;
import app.listener.ServerActivityTask;
import app.parser.HtmlParser;
import app.player.ActivityUiTask;
import app.player.InfoPopulateTask;
import app.player.SourceFetchCallback;
import app.records.MovieItem;
import app.scrape.ResponseRouter;
import app.scrape2.RequestResultRunnable;
import app.servers.AdDismissCallback;
import app.servers.EpisodeAdapter;
import app.ui.NetworkCallbacks;
import app.ui.SearchDialogFragment;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PostRunnable implements Runnable {
    /**
     * Selects the branch in run, and each value fixes which types receiver and payload must have.
     */
    public final int kind;
    /**
     * Object whose state the branch changes. In many branches this is a dispatcher or listener
     * whose target field holds the actual screen.
     */
    public final Object receiver;
    /**
     * Result handed to the branch: PageData, AppState, a string, a list, a JSONException, an
     * activity or a Handler, depending on kind.
     */
    public final Object payload;

    public PostRunnable(Object receiver, int kind, Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 forwards fetched server config to the search bottom sheet, which copies
                // it into its fields and schedules its own UI work.
                ResultDispatcher dispatcher0 = (ResultDispatcher) this.receiver;
                PageData pageData0 = (PageData) this.payload;
                ServerSearchDialog searchsDialogs = (ServerSearchDialog) dispatcher0.target;
                int flag_result = ServerSearchDialog.defaultFlag;
                searchsDialogs.applyConfig(pageData0);
                return;
            case 1:
                Episeod_Activity_PM activity = (Episeod_Activity_PM) this.receiver;
                String htm = (String) this.payload;
                ArrayList arrayList = activity.progressView;
                // A payload that is null, empty or has no "0" character leaves the list unchanged
                // and shows loadingView. Otherwise one MovieItem built from the activity's own
                // fields is appended and loadingView is hidden. For example "" shows loadingView,
                // while "10" appends one item.
                if (htm == null || htm.isEmpty() || !htm.contains("0")) {
                    activity.loadingView.setVisibility(0);
                } else {
                    arrayList.add(new MovieItem("الفيلم", activity.dnsButton, activity.posterUrl, activity.title, activity.dnsButton, activity.trailerUrl, activity.title));
                    activity.loadingView.setVisibility(8);
                }
                androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = activity.items;
                // The adapter is created once over progressView and stored in items, so later runs
                // only notify it that the list changed.
                if (adapter == null) {
                    EpisodeAdapter episodeAdapter = new EpisodeAdapter(activity, arrayList);
                    activity.items = episodeAdapter;
                    activity.videoList.setAdapter(episodeAdapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Layout manager, fixed size and visibility are reapplied on every run, whichever
                // branch above was taken.
                activity.videoList.setLayoutManager(activity.layoutManager);
                activity.videoList.setHasFixedSize(true);
                activity.backButton.setVisibility(8);
                activity.videoList.setVisibility(0);
                return;
            case 2:
                app.listeners.ResultDispatcher listener2 = (app.listeners.ResultDispatcher) this.receiver;
                List newItems = (List) this.payload;
                listener2.getClass();
                // The incoming list is reversed in place, so the caller's own list object changes
                // order: [a, b, c] becomes [c, b, a] before the diff.
                Collections.reverse(newItems);
                Episeod_Activity_PM episodeActivity = (Episeod_Activity_PM) listener2.target;
                // The diff is computed while progressView still holds the old items, because the
                // callback receives that same list object. Clearing it first would leave nothing
                // to compare the new items against.
                DiffUtil.DiffResult diffResult = HtmlParser.calculateDiff(new DiffCallback(3, episodeActivity.progressView, newItems));
                episodeActivity.progressView.clear();
                episodeActivity.progressView.addAll(newItems);
                // Updates are dispatched only after progressView has been refilled, so the adapter
                // sees the new contents when it rebinds rows.
                diffResult.dispatchUpdatesTo(episodeActivity.items);
                // emptyText is shown only when the refilled list has no items.
                if (!episodeActivity.progressView.isEmpty()) {
                    episodeActivity.emptyText.setVisibility(8);
                } else {
                    episodeActivity.emptyText.setVisibility(0);
                }
                episodeActivity.items.notifyDataSetChanged();
                episodeActivity.backButton.setVisibility(8);
                episodeActivity.videoList.setVisibility(0);
                // Position 0 is the first item of the reversed list, which is the last item of the
                // list as it arrived.
                episodeActivity.videoList.scrollToPosition(0);
                return;
            case 3:
                ResultDispatcher dispatcher3 = (ResultDispatcher) this.receiver;
                PageData pageData3 = (PageData) this.payload;
                // Kind 3 passes config to the PM info screen held as the dispatcher's target.
                Info_Activity_PM infoActivityPm = (Info_Activity_PM) dispatcher3.target;
                int flag = Info_Activity_PM.defaultFlag;
                infoActivityPm.applyConfig(pageData3);
                return;
            case 4:
                app.listeners.ResultDispatcher listener4 = (app.listeners.ResultDispatcher) this.receiver;
                AppState appState4 = (AppState) this.payload;
                Activity infoActivity4 = (Info_Activity_PM) listener4.target;
                int res = Info_Activity_PM.defaultFlag;
                infoActivity4.getClass();
                // Kinds 4, 12 and 20 and the default branch share one pattern: read one domain
                // from AppState, log it under a fixed tag, then post a follow-up task carrying
                // that domain to the activity's UI thread. Here String.valueOf makes a null domain
                // log as the text null.
                String siteDomain = appState4.topCinema;
                Log.d("topcinema_home", String.valueOf(siteDomain));
                infoActivity4.runOnUiThread(new RequestResultRunnable(infoActivity4, 19, siteDomain));
                return;
            case 5:
                ServerActivityHolder holder5 = (ServerActivityHolder) this.receiver;
                PageData pageData5 = (PageData) this.payload;
                holder5.getClass();
                int flag_handlePageData = Server_Activity_PM.defaultFlag;
                // Kind 5 copies the domain, proxy host and proxy port into the PM server activity.
                // It does this before queuing ServerActivityTask kind 1, so the values are in
                // place before that task is posted.
                Server_Activity_PM serverActivity5 = holder5.activity;
                serverActivity5.getClass();
                serverActivity5.domain = pageData5.topcinema;
                serverActivity5.proxyHost = pageData5.ipPm;
                serverActivity5.proxyPort = pageData5.portPm;
                serverActivity5.runOnUiThread(new ServerActivityTask(serverActivity5, 1));
                return;
            case 6:
                app.listeners.ResultDispatcher listener6 = (app.listeners.ResultDispatcher) this.receiver;
                PageData pageData6 = (PageData) this.payload;
                EpisodeAdapter episodesAdapter = (EpisodeAdapter) listener6.target;
                episodesAdapter.getClass();
                // adUnitId is assigned before loadAd is called, so the load uses the interstitial
                // id from the fetched config. Kind 22 follows the same order for DramaScreen.
                episodesAdapter.adUnitId = pageData6.interstitial1AdId;
                episodesAdapter.loadAd();
                return;
            case 7:
                AdDismissCallback adCallback7 = (AdDismissCallback) this.receiver;
                // Kinds 7 and 23 ask the application object to load a rewarded ad with the ad unit
                // id held by the callback's owner or adapter. The payload activity only supplies
                // getApplication, whose result must be a MyApplication.
                Activity baseActivity7 = (BaseActivity) this.payload;
                adCallback7.getClass();
                ((MyApplication) baseActivity7.getApplication()).loadRewardedAd(adCallback7.owner.adUnitId);
                return;
            case 8:
                FragmentResultHandler resultHandler8 = (FragmentResultHandler) this.receiver;
                AppState appState8 = (AppState) this.payload;
                resultHandler8.getClass();
                int defaultTab8 = HomeFragment.DEFAULT_TAB;
                // Kinds 8 and 9 hand AppState or PageData straight to the home fragment held by
                // the result handler.
                resultHandler8.fragment.fetchScrapeReyadiah(appState8);
                return;
            case 9:
                FragmentResultHandler resultHandler9 = (FragmentResultHandler) this.receiver;
                PageData pageData9 = (PageData) this.payload;
                resultHandler9.getClass();
                int defaultTab9 = HomeFragment.DEFAULT_TAB;
                resultHandler9.fragment.fetchDetailsDomain(pageData9);
                return;
            case 10:
                app.listeners.ResultDispatcher listener10 = (app.listeners.ResultDispatcher) this.receiver;
                PageData pageData10 = (PageData) this.payload;
                // Kinds 10, 11, 15, 18, 26 and 28 only unwrap the target and pass PageData to that
                // screen's config method, which owns the rest of the work.
                SeriesBrowseFragment seriesFragment = (SeriesBrowseFragment) listener10.target;
                int flag_mode = SeriesBrowseFragment.defaultFlag;
                seriesFragment.applyConfig(pageData10);
                return;
            case 11:
                app.listeners.ResultDispatcher listener11 = (app.listeners.ResultDispatcher) this.receiver;
                PageData pageData11 = (PageData) this.payload;
                Info_Activity_PO infoActivityPo = (Info_Activity_PO) listener11.target;
                int flag_initLargeImageAd = Info_Activity_PO.defaultFlag;
                infoActivityPo.applyConfig(pageData11);
                return;
            case 12:
                ResultDispatcher dispatcher12 = (ResultDispatcher) this.receiver;
                AppState appState12 = (AppState) this.payload;
                Activity infoActivity12 = (Info_Activity_PO) dispatcher12.target;
                int result = Info_Activity_PO.defaultFlag;
                infoActivity12.getClass();
                String siteDomain12 = appState12.appsAnime;
                Log.d("appsanime_home", siteDomain12);
                // The domain is passed to ActionRunner with kind 6, and that runner is run on the
                // PO info activity's UI thread.
                infoActivity12.runOnUiThread(new ActionRunner(infoActivity12, siteDomain12, 6));
                return;
            case 13:
                ResponseRouter router13 = (ResponseRouter) this.receiver;
                String htm13 = (String) this.payload;
                router13.getClass();
                // Kinds 13 and 14 end a search on SearchActivity_PO after an unusable reply. Kind
                // 13 prints the raw reply and kind 14 prints the JSON error message. Both set
                // loadFinished and hide both progress views. They show the R.string.fav text only
                // when results is still empty, so results gathered before the failure stay on
                // screen without that message.
                android.support.v4.media.session.RequestTextViewUtils.printConcat("Invalid or non-JSON response from server: ", htm13, System.out);
                ((SearchActivity_PO) router13.owner).loadFinished = true;
                ((SearchActivity_PO) router13.owner).progressBar.setVisibility(8);
                ((SearchActivity_PO) router13.owner).loadingAnimation.setVisibility(8);
                if (((SearchActivity_PO) router13.owner).results.isEmpty()) {
                    ((SearchActivity_PO) router13.owner).errorText.setText(((SearchActivity_PO) router13.owner).getResources().getString(R.string.fav));
                    ((SearchActivity_PO) router13.owner).errorText.setVisibility(0);
                    return;
                }
                return;
            case 14:
                ResponseRouter router14 = (ResponseRouter) this.receiver;
                JSONException jsonException = (JSONException) this.payload;
                router14.getClass();
                System.out.println("JSONException: " + jsonException.getMessage());
                ((SearchActivity_PO) router14.owner).loadFinished = true;
                ((SearchActivity_PO) router14.owner).progressBar.setVisibility(8);
                ((SearchActivity_PO) router14.owner).loadingAnimation.setVisibility(8);
                if (((SearchActivity_PO) router14.owner).results.isEmpty()) {
                    ((SearchActivity_PO) router14.owner).errorText.setText(((SearchActivity_PO) router14.owner).getResources().getString(R.string.fav));
                    ((SearchActivity_PO) router14.owner).errorText.setVisibility(0);
                    return;
                }
                return;
            case 15:
                ResultDispatcher dispatcher15 = (ResultDispatcher) this.receiver;
                PageData pageData15 = (PageData) this.payload;
                Server_Activity_PO serverActivityPo = (Server_Activity_PO) dispatcher15.target;
                int flag_handleConfigReady = Server_Activity_PO.defaultFlag;
                serverActivityPo.applyConfig(pageData15);
                return;
            case 16:
                NetworkCallbacks networkCallbacks = (NetworkCallbacks) this.receiver;
                AppState appState16 = (AppState) this.payload;
                networkCallbacks.getClass();
                int initialState16 = app.ui.HomeFragment.initialState;
                // Kind 16 reaches its activity through a fragment. When the fragment is not
                // attached, getActivity is null, so the domain is only logged and nothing is
                // posted.
                Fragment fragment = networkCallbacks.fragment;
                fragment.getClass();
                String homeDomain16 = appState16.appsAnime;
                Log.d("appsanime_home", homeDomain16);
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new ActionRunner(fragment, homeDomain16, 12));
                    return;
                }
                return;
            case 17:
                NetworkCallbacks networkCallbacks17 = (NetworkCallbacks) this.receiver;
                PageData pageData17 = (PageData) this.payload;
                networkCallbacks17.getClass();
                int flag_loadPage = app.ui.HomeFragment.initialState;
                // Kind 17 gives PageData to the fragment's applyDomainConfig on whatever thread
                // runs this runnable.
                networkCallbacks17.fragment.applyDomainConfig(pageData17);
                return;
            case 18:
                ResultDispatcher dispatcher18 = (ResultDispatcher) this.receiver;
                PageData pageData18 = (PageData) this.payload;
                SearchDialogFragment searchDialogFragment = (SearchDialogFragment) dispatcher18.target;
                int flag_figure = SearchDialogFragment.DEFAULT_FLAG;
                searchDialogFragment.applyServerConfig(pageData18);
                return;
            case 19:
                app.listeners.ResultDispatcher listener19 = (app.listeners.ResultDispatcher) this.receiver;
                PageData pageData19 = (PageData) this.payload;
                Info_Activity_RO infoActivityRo = (Info_Activity_RO) listener19.target;
                int flag_initLargeImageAd19 = Info_Activity_RO.DEFAULT_FLAG;
                infoActivityRo.getClass();
                // The chained assignment stores the domain in resolvedUrl and keeps it in a local for
                // the log line.
                String siteDomain19 = infoActivityRo.resolvedUrl = pageData19.dramaworld;
                // Referer and cookie come from the RO path fields of PageData. All three fields
                // are set before InfoPopulateTask kind 0 is posted.
                infoActivityRo.referer = pageData19.pathepisodeRo;
                infoActivityRo.cookie = pageData19.pathcodeRo;
                Log.d("maindramaworld", siteDomain19);
                infoActivityRo.runOnUiThread(new InfoPopulateTask(infoActivityRo, 0));
                return;
            case 20:
                ResultDispatcher dispatcher20 = (ResultDispatcher) this.receiver;
                AppState appState20 = (AppState) this.payload;
                Activity infoActivity20 = (Info_Activity_RO) dispatcher20.target;
                int result20 = Info_Activity_RO.DEFAULT_FLAG;
                infoActivity20.getClass();
                // The local named errorMessage holds AppState.dramaWorld, a domain. It is logged
                // and passed to ActionRunner kind 19.
                String errorMessage = appState20.dramaWorld;
                Log.d("dramaworld_home", errorMessage);
                infoActivity20.runOnUiThread(new ActionRunner(infoActivity20, errorMessage, 19));
                return;
            case 21:
                SourceFetchCallback fetchCallback = (SourceFetchCallback) this.receiver;
                PageData result21 = (PageData) this.payload;
                fetchCallback.getClass();
                int modeNone = Server_Activity_RO.DEFAULT_VALUE;
                // Kind 21 passes PageData to the RO server activity held by the callback.
                fetchCallback.activity.applyConfig(result21);
                return;
            case 22:
                app.listeners.ResultDispatcher listener22 = (app.listeners.ResultDispatcher) this.receiver;
                PageData pageData22 = (PageData) this.payload;
                DramaScreen screen = (DramaScreen) listener22.target;
                screen.getClass();
                screen.adUnitId = pageData22.interstitial1AdId;
                screen.loadInterstitialAd();
                return;
            case 23:
                app.drama.AdDismissCallback adCallback23 = (app.drama.AdDismissCallback) this.receiver;
                Activity baseActivity23 = (BaseActivity) this.payload;
                adCallback23.getClass();
                ((MyApplication) baseActivity23.getApplication()).loadRewardedAd(adCallback23.adapter.adUnitId);
                return;
            case 24:
                FetchListener fetchListener24 = (FetchListener) this.receiver;
                AppState appState24 = (AppState) this.payload;
                fetchListener24.getClass();
                int initialFlag24 = app.callback2.SeriesFragment.INITIAL_FLAG;
                Fragment dramaFragment = fetchListener24.fragment;
                dramaFragment.getClass();
                String homeDomain24 = appState24.dramaWorld;
                Log.d("site_dramaworld", homeDomain24);
                // As in kind 16, a fragment without an activity gets no ErrorHandlerTask, and the
                // domain is only logged.
                if (dramaFragment.getActivity() != null) {
                    dramaFragment.getActivity().runOnUiThread(new ErrorHandlerTask(dramaFragment, homeDomain24, 3));
                    return;
                }
                return;
            case 25:
                FetchListener fetchListener25 = (FetchListener) this.receiver;
                PageData pageData25 = (PageData) this.payload;
                fetchListener25.getClass();
                int initialFlag25 = app.callback2.SeriesFragment.INITIAL_FLAG;
                fetchListener25.fragment.applyRemoteConfig(pageData25);
                return;
            case 26:
                app.listeners.ResultDispatcher listener26 = (app.listeners.ResultDispatcher) this.receiver;
                PageData pageData26 = (PageData) this.payload;
                app.callback2.SearchDialogFragment dramaSearchDialog = (app.callback2.SearchDialogFragment) listener26.target;
                int flag26 = app.callback2.SearchDialogFragment.INITIAL_FLAG;
                dramaSearchDialog.applyRemoteConfig(pageData26);
                return;
            case 27:
                Episeod_Activity_SA episodeActivitySa = (Episeod_Activity_SA) this.receiver;
                Handler handler = (Handler) this.payload;
                int flag27 = Episeod_Activity_SA.defaultFlag;
                episodeActivitySa.getClass();
                // Kind 27 does its file and JSON work on the thread that runs this runnable. It
                // then posts ActivityUiTask kind 3 to the payload Handler, which runs that task on
                // the Handler's looper.
                StringBuilder responseBuilder = new StringBuilder();
                try {
                    // The file is opened from the activity's private storage. A missing file or a
                    // read error is printed and leaves the builder empty or partly filled.
                    FileInputStream fis = episodeActivitySa.openFileInput("cached_response_sa.txt");
                    BufferedReader reader = new BufferedReader(new InputStreamReader(fis, StandardCharsets.UTF_8));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // Line breaks are dropped when lines are joined. JSON allows them only as
                        // whitespace between tokens, so the parsed content is unchanged.
                        responseBuilder.append(line);
                    }
                    reader.close();
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                String jsonResponse = responseBuilder.toString();
                android.support.v4.media.session.RequestTextViewUtils.printConcat("jsonResponse : ", jsonResponse, System.out);
                try {
                    // Parse the JSON response
                    JSONObject baseobj = new JSONObject(jsonResponse);

                    // Navigate through the JSON structure: response -> episodes -> data
                    JSONObject responseObj = baseobj.getJSONObject("response");
                    // A missing key or a wrong type anywhere below throws JSONException, which the
                    // outer catch prints. Episodes already added stay in episodeList, and the
                    // handler post still runs.
                    JSONObject episodesObj = responseObj.getJSONObject("episodes");
                    JSONArray episodesArray = episodesObj.getJSONArray("data");

                    // Loop through the episodes array
                    for (int i = 0; i < episodesArray.length(); i++) {
                        JSONObject episode = episodesArray.getJSONObject(i);

                        // Get episode ID
                        String episodeId = episode.optString("episode_id", "");

                        // Extract the episode name and replace "فيلم" or "فلم" with "الفيلم"
                        String episodeName = episode.optString("episode_name", "غير معروف");
                        episodeName = episodeName.replaceAll("\\bفيلم\\b", "الفيلم");
                        episodeName = episodeName.replaceAll("\\bفلم\\b", "الفيلم");

                        // Get the episode URLs array
                        JSONArray episodeUrls = episode.getJSONArray("episode_urls");

                        System.out.println("episodeId : " + episodeId);
                        System.out.println("episodeName : " + episodeName);

                        // The first and second entries hold the two source URLs, if present
                        String cachedSourceMF = episodeUrls.length() > 0 ? episodeUrls.getJSONObject(0).getString("episode_url") : null;
                        // With one URL entry, cachedSourceMF is set and cachedSourceEM is null.
                        // With none, both are null, and entries past the second are ignored. An
                        // episode without episode_urls throws at getJSONArray, which stops the
                        // loop at that episode.
                        String cachedSourceEM = episodeUrls.length() > 1 ? episodeUrls.getJSONObject(1).getString("episode_url") : null;

                        // Add the episode details to the list
                        episodeActivitySa.episodeList.add(new AnimeItem(episodeName, episodeId, episodeActivitySa.posterUrl, episodeActivitySa.retryButton, episodeActivitySa.dnsButton, episodeActivitySa.trailerUrl, episodeActivitySa.retryButton, cachedSourceMF, cachedSourceEM));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This post runs whether reading and parsing succeeded or not, so the UI task may
                // see an empty or partial episodeList.
                handler.post(new ActivityUiTask(episodeActivitySa, 3));
                return;
            case 28:
                ResultDispatcher dispatcher28 = (ResultDispatcher) this.receiver;
                PageData pageData28 = (PageData) this.payload;
                Info_Activity_SA infoActivitySa = (Info_Activity_SA) dispatcher28.target;
                int flag28 = Info_Activity_SA.defaultFlag;
                infoActivitySa.applyConfig(pageData28);
                return;
            default:
                // Any kind without its own case lands here, including negative values and values
                // above 28. It reads animeSlayer from AppState and posts ErrorHandlerTask kind 10
                // with it.
                app.listeners.ResultDispatcher listenerDefault = (app.listeners.ResultDispatcher) this.receiver;
                AppState appStateDefault = (AppState) this.payload;
                Activity infoActivityDefault = (Info_Activity_SA) listenerDefault.target;
                int flagDefault = Info_Activity_SA.defaultFlag;
                infoActivityDefault.getClass();
                String homeDomainDefault = appStateDefault.animeSlayer;
                Log.d("animeslayer_home", homeDomainDefault);
                infoActivityDefault.runOnUiThread(new ErrorHandlerTask(infoActivityDefault, homeDomainDefault, 10));
                return;
        }
    }
}
