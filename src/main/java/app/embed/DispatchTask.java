/*
 * Hands fetched data to the screen that asked for it, after a background fetch or callback
 * finishes. The payload is a callback holder whose field reaches a screen, fragment or adapter.
 * The target is the data: a PageData config, an AppState of site URLs, a new episode List or a
 * BaseActivity. Most cases either apply the config directly or copy its values into screen fields
 * and post a follow-up runnable with runOnUiThread. Some set an ad unit id and load an
 * interstitial ad, or ask MyApplication for a rewarded ad.
 */
package app.embed;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;

import com.google.android.gms.internal.measurement.HostFetchCallback;
import com.lanrivex.see.Server_FH.Activity.Info_Activity_FH;
import com.lanrivex.see.Server_FO.Activity.Info_Activity_FO;
import com.lanrivex.see.Server_FO.Activity.Server_Activity_FO;
import com.lanrivex.see.Server_FS.Activity.Episeod_Activity_FS;
import com.lanrivex.see.Server_FS.Activity.Info_Activity_FS;
import com.lanrivex.see.Server_MO.MyApplication;

import app.callback3.ResponseRunnable;
import app.callback3.UiTaskRunnable;
import app.callbacks.DiffCallback;
import app.core.AppState;
import app.core.PageData;
import app.dialog.BaseActivity;
import app.drama2.FetchListener;
import app.click.ResultListener;
import app.click.ViewUpdateTask;
import app.fragments.PageLoadCallback;
import app.home4.HomeCallbackHandler;
import app.home4.ScreenLoadTask;
import app.media.sources.DelayedTask;
import app.runner.ServerLoadRunnable;
import app.scrape3.ServerCallback2;
import app.scrape3.ResultRunnable;
import app.scraper.ServerResponseCallback;
import app.scraper.SourceCallback;

import java.util.List;

import util.HtmlParser;

// Runs one of several UI callbacks chosen by kind, with a callback holder and its data
public final class DispatchTask implements Runnable {
    public final int kind;
    /**
     * The callback holder whose fields lead to the object to update. Its runtime class is checked
     * first and can change what each kind means.
     */
    public final Object payload;
    /**
     * The data handed over. Whether it is a PageData, an AppState, a List or a BaseActivity
     * depends on kind, and run casts it without checking.
     */
    public final Object target;

    /**
     * Arguments come in the order callback, kind, target, while the fields store the callback as
     * payload.
     */
    public DispatchTask(Object callback, int kind, Object target) {
        this.kind = kind;
        this.payload = callback;
        this.target = target;

    }


    @Override
    public void run() {
        // A ResultDispatcher payload is handled before the main switch because its kinds reuse the
        // same numbers with other meanings. For example, kind 3 here updates an Info_Activity_PM
        // instead of forwarding the dramaSlayer URL.
        if (payload instanceof app.ads.ResultDispatcher) {
            runForResultDispatcher();
            return;
        }
        // Every case casts payload and target without a check. The poster must pair each kind with
        // the holder and data types its case expects, or run throws ClassCastException.
        switch (kind) {
            case 0: {
                EmbedResponseHandler hd = (EmbedResponseHandler) payload;
                PageData pageData = (PageData) target;
                hd.activity.applyConfig(pageData);
                break;
            }
            // kinds 1 and 2: posted by no first-commit call; their loader and ad-callback classes are not in the first commit.
            case 3: {
                FetchListener fl = (FetchListener) payload;
                AppState state = (AppState) target;
                Fragment fragment = fl.fragment;
                String dataUrl = state.dramaSlayer;
                Log.d("dramaslayer_home", dataUrl);
                // The fragment may have no activity by the time this runs. In that case the URL is
                // dropped instead of posted, so nothing reaches a detached fragment.
                if (fragment.getActivity() != null) {
                    // Unlike kind 4, which applies a PageData straight to the fragment, kind 3
                    // forwards only the dramaSlayer URL. It sends the URL through a
                    // ResponseRunnable of kind 17 on the activity's UI thread.
                    fragment.getActivity().runOnUiThread(new ResponseRunnable(fragment, dataUrl, 17));
                }
                break;
            }
            case 4: {
                FetchListener fragmentRef = (FetchListener) payload;
                PageData data = (PageData) target;
                fragmentRef.fragment.applyConfig(data);
                break;
            }
            case 5: {
                DelayedTask task = (DelayedTask) payload;
                PageData data = (PageData) target;
                app.drama2.SearchDialogFragment screen = (app.drama2.SearchDialogFragment) task.target;
                screen.applySettings(data);
                break;
            }

            case 6: {
                SourceCallback sg = (SourceCallback) payload;
                PageData pageData = (PageData) target;
                Info_Activity_FH obj = (Info_Activity_FH) sg.target;
                // The chained assignment stores ifushaar in both baseUrl and domain, and the same
                // string is then logged.
                String domain = obj.baseUrl = obj.domain = pageData.ifushaar;
                // dataLinkFh likewise fills both watchSelector and config. Both fields are set
                // before UiTaskRunnable kind 17 is posted.
                obj.watchSelector = obj.config = pageData.dataLinkFh;
                Log.d("ifushaar_domin", domain);
                obj.runOnUiThread(new UiTaskRunnable(obj, 17));
                break;
            }

            case 7: {
                DelayedTask task = (DelayedTask) payload;
                AppState state = (AppState) target;
                Info_Activity_FH obj = (Info_Activity_FH) task.target;
                String queryUrl = state.iFushaar;
                Log.d("ifushaar_home", queryUrl);
                // ResponseRunnable kind 27 carries the iFushaar home URL for this activity. It is
                // posted on the activity itself, so there is no detached-fragment check as in kind
                // 3.
                obj.runOnUiThread(new ResponseRunnable(obj, queryUrl, 27));
                break;
            }

            case 8: {
                ServerCallback2 fragmentRef = (ServerCallback2) payload;
                PageData data = (PageData) target;
                fragmentRef.activity.handlePage(data);
                break;
            }
            case 9: {
                SourceCallback obj = (SourceCallback) payload;
                PageData data = (PageData) target;
                app.ui7.EpisodeAdapter loader = (app.ui7.EpisodeAdapter) obj.target;
                // The interstitial unit id from the config is assigned before loadInterstitialAd
                // is called. Kind 17 does the same for the episodes adapter.
                loader.adUnitId = data.interstitial1AdId;
                loader.loadInterstitialAd();
                break;
            }
            case 10: {
                app.ui7.IntentAdCallback hd = (app.ui7.IntentAdCallback) payload;
                // Here the target is an activity rather than data. Its Application is cast to
                // MyApplication to load a rewarded ad with the unit id the adapter holds, and
                // kinds 18 and 27 follow the same pattern.
                BaseActivity obj = (BaseActivity) target;
                ((MyApplication) obj.getApplication()).loadRewardedAd(hd.adapter.adUnitId);
                break;
            }

            case 11: {
                HomeCallbackHandler fl = (HomeCallbackHandler) payload;
                AppState state = (AppState) target;
                // HomeCallbackHandler keeps its fragment in owner. ResultRunnable kind 16 receives
                // the iFushaar URL only while that fragment still has an activity.
                Fragment fragment = fl.owner;
                String queryUrl = state.iFushaar;
                Log.d("ifushaar_home", queryUrl);
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new ResultRunnable(fragment, queryUrl, 16));
                }
                break;
            }
            case 12: {
                HomeCallbackHandler fragmentRef = (HomeCallbackHandler) payload;
                PageData data = (PageData) target;
                fragmentRef.owner.applyConfig(data);
                break;
            }
            case 13: {
                SourceCallback sg = (SourceCallback) payload;
                PageData pageData = (PageData) target;
                app.home4.SearchDialogFragment screen = (app.home4.SearchDialogFragment) sg.target;
                screen.bindData(pageData);
                break;
            }
            case 14: {
                DelayedTask task = (DelayedTask) payload;
                PageData data = (PageData) target;
                Info_Activity_FO obj = (Info_Activity_FO) task.target;
                // Three chained assignments fill six fields before ScreenLoadTask kind 5 is
                // posted: aflaam into baseUrl and domain, coverFo into altDomain and config, and
                // sizeEpsFo into checkMode and option.
                String domain = obj.baseUrl = obj.domain = data.aflaam;
                obj.altDomain = obj.config = data.coverFo;
                obj.checkMode = obj.option = data.sizeEpsFo;
                Log.d("aflaam_domin", domain);
                obj.runOnUiThread(new ScreenLoadTask(obj, 5));
                break;
            }

            case 15: {
                SourceCallback sg = (SourceCallback) payload;
                AppState state = (AppState) target;
                Info_Activity_FO obj = (Info_Activity_FO) sg.target;
                String mediaUrl = state.aflaam;
                Log.d("aflaam_home", mediaUrl);
                // ResultRunnable kind 25 carries the aflaam home URL. Kind 19 sends the same field
                // to a fragment with kind 29, guarded by the activity check.
                obj.runOnUiThread(new ResultRunnable(obj, mediaUrl, 25));
                break;
            }

            case 16: {
                SourceCallback sg = (SourceCallback) payload;
                PageData pageData = (PageData) target;
                Server_Activity_FO obj = (Server_Activity_FO) sg.target;
                // serverBase and serverOption come from the config and are set before
                // ServerLoadRunnable kind 1 is posted on the UI thread.
                obj.serverBase = pageData.aflaam;
                obj.serverOption = pageData.dataIframeFo;
                obj.runOnUiThread(new ServerLoadRunnable(obj, 1));
                break;
            }
            case 17: {
                DelayedTask task = (DelayedTask) payload;
                PageData data = (PageData) target;
                app.episodes.EpisodeAdapter loader = (app.episodes.EpisodeAdapter) task.target;
                loader.adUnitId = data.interstitial1AdId;
                loader.loadInterstitialAd();
                break;
            }

            case 18: {
                app.episodes.IntentLaunchAdCallback hd = (app.episodes.IntentLaunchAdCallback) payload;
                BaseActivity obj = (BaseActivity) target;
                ((MyApplication) obj.getApplication()).loadRewardedAd(hd.owner.adUnitId);
                break;
            }
            case 19: {
                ResultListener fl = (ResultListener) payload;
                AppState state = (AppState) target;
                Fragment fragment = fl.owner;
                String mediaUrl = state.aflaam;
                Log.d("aflaam_home", mediaUrl);
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new ResultRunnable(fragment, mediaUrl, 29));
                }
                break;
            }
            case 20: {
                ResultListener fragmentRef = (ResultListener) payload;
                PageData data = (PageData) target;
                fragmentRef.owner.applyConfig(data);
                break;
            }
            case 21: {
                DelayedTask task = (DelayedTask) payload;
                PageData data = (PageData) target;
                app.click.SearchDialogFragment screen = (app.click.SearchDialogFragment) task.target;
                screen.bindSettings(data);
                break;
            }

            case 22: {
                HostFetchCallback holder = (HostFetchCallback) payload;
                // An untyped List of new episodes, which DiffCallback kind 1 compares against the
                // current list before that list is replaced.
                List newList = (List) target;
                // The diff is calculated while episodes still holds the old items. If it ran after
                // clear and addAll, both sides would hold the new items and no change would be
                // found.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(1, ((Episeod_Activity_FS) holder.owner).episodes, newList));
                ((Episeod_Activity_FS) holder.owner).episodes.clear();
                ((Episeod_Activity_FS) holder.owner).episodes.addAll(newList);
                // The changes computed above are sent to the adapter before the panel and list
                // visibility are set.
                diffResult.dispatchUpdatesTo(((Episeod_Activity_FS) holder.owner).adapter);
                // The values 8 and 0 are View.GONE and View.VISIBLE. The empty-state panel shows
                // only when the new list is empty. In either case the back button hides, the list
                // shows and it scrolls to the first item.
                if (!((Episeod_Activity_FS) holder.owner).episodes.isEmpty()) {
                    ((Episeod_Activity_FS) holder.owner).checkLayout.setVisibility(8);
                } else {
                    ((Episeod_Activity_FS) holder.owner).checkLayout.setVisibility(0);
                }
                ((Episeod_Activity_FS) holder.owner).adapter.notifyDataSetChanged();
                ((Episeod_Activity_FS) holder.owner).backButton.setVisibility(8);
                ((Episeod_Activity_FS) holder.owner).recyclerView.setVisibility(0);
                ((Episeod_Activity_FS) holder.owner).recyclerView.scrollToPosition(0);
                break;
            }
            case 23: {
                SourceCallback sg = (SourceCallback) payload;
                PageData pageData = (PageData) target;
                Info_Activity_FS obj = (Info_Activity_FS) sg.target;
                obj.showDetails(pageData);
                break;
            }
            case 24: {
                DelayedTask task = (DelayedTask) payload;
                AppState state = (AppState) target;
                Info_Activity_FS obj = (Info_Activity_FS) task.target;
                // ViewUpdateTask kind 6 receives the fasel URL, named hostName here.
                String hostName = state.fasel;
                Log.d("fasel_home", hostName);
                obj.runOnUiThread(new ViewUpdateTask(obj, hostName, 6));
                break;
            }
            case 25: {
                ServerResponseCallback fragmentRef = (ServerResponseCallback) payload;
                PageData data = (PageData) target;
                fragmentRef.activity.parsePage(data);
                break;
            }
            // kind 26: posted by no first-commit call; its ad-config loader class is not in the first commit.
            case 27: {
                app.ads.IntentAdCallback hd = (app.ads.IntentAdCallback) payload;
                BaseActivity obj = (BaseActivity) target;
                ((MyApplication) obj.getApplication()).loadRewardedAd(hd.owner.adUnitId);
                break;
            }
            case 28: {
                PageLoadCallback cb = (PageLoadCallback) payload;
                PageData data = (PageData) target;
                cb.fragment.applySettings(data);
                break;
            }
            // default: no first-commit call posts a kind that reaches it; its screen class is not in the first commit.
            default:
                break;
        }
    }

    /**
     * The kinds app.ads.ResultDispatcher posts with itself as the callback: the fetched config
     * (PageData) or site state (AppState) handed to the screen it was made for.
     */
    private void runForResultDispatcher() {
        // The screen comes from the dispatcher's target field and is cast per kind. Kinds 12 and
        // 20 read an AppState, and the others read a PageData.
        Object screen = ((app.ads.ResultDispatcher) payload).target;
        switch (kind) {
            case 0:
                ((app.detail.ServerSearchDialog) screen).applyConfig((PageData) target);
                break;
            case 3:
                ((com.lanrivex.see.Server_PM.Activity.Info_Activity_PM) screen).applyConfig((PageData) target);
                break;
            case 12: {
                com.lanrivex.see.Server_PO.Activity.Info_Activity_PO info = (com.lanrivex.see.Server_PO.Activity.Info_Activity_PO) screen;
                // Kinds 12 and 20 forward a URL instead of applying a config: appsAnime goes with
                // ActionRunner kind 6 here, and dramaWorld goes with kind 19 below.
                info.runOnUiThread(new app.browse.ActionRunner(info, ((AppState) target).appsAnime, 6));
                break;
            }
            case 15:
                ((com.lanrivex.see.Server_PO.Activity.Server_Activity_PO) screen).applyConfig((PageData) target);
                break;
            case 18:
                ((app.ui.SearchDialogFragment) screen).applyServerConfig((PageData) target);
                break;
            case 20: {
                com.lanrivex.see.Server_RO.Activity.Info_Activity_RO info = (com.lanrivex.see.Server_RO.Activity.Info_Activity_RO) screen;
                info.runOnUiThread(new app.browse.ActionRunner(info, ((AppState) target).dramaWorld, 19));
                break;
            }
            // Any kind other than 0, 3, 12, 15, 18 or 20 reaches this branch and is treated as an
            // Info_Activity_SA with a PageData.
            default:
                ((com.lanrivex.see.Server_SA.Activity.Info_Activity_SA) screen).applyConfig((PageData) target);
                break;
        }
    }
}
