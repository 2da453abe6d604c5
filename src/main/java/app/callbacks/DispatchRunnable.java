/*
 * Switches on kind to one UI step. Each step reads an activity, fragment or adapter out of target
 * and changes its fields directly: it toggles progress, empty, error and list views, creates or
 * refreshes an episode adapter, wires a retry button or loads a rewarded ad. SeasonSelectListener
 * posts it through runOnUiThread with kind 26. The runtime type of target must match what the
 * chosen case casts it to; otherwise the first cast throws ClassCastException.
 */
package app.callbacks;

import android.view.View;

import androidx.appcompat.widget.SeasonSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EpisodeAdapter;
import app.ads.IntentAdCallback;
import app.ads.ServerListAdapter;
import app.analytics.TaskRunnable;
import app.callback.ResponseHandler2;
import app.callback.VideoSourceHandler;
import app.drama.DramaScreen;
import app.embed.EmbedResponseHandler;
import app.embed.VideoInfoCallback;
import app.episodes.IntentLaunchAdCallback;
import app.extractor.TaskHandler;
import app.ui7.LinkAdapter;
import app.listeners.ResultDispatcher;
import app.runner.ServerLoadRunnable;
import app.media.sources.ServerTaskHandler;
import app.scrape.ExtractorCallback;
import app.scrape.ResponseHandler;
import app.scrape.ResponseRouter;
import app.scrape3.MirrorLinkCallback;
import app.scraper.EpisodeClickHandler;
import app.scraper.SourceCallback;
import app.search.ContentLoadCallback;
import app.search.HomeFragment;
import app.servers.AdDismissCallback;
import app.servers.ServerAdapter;
import app.ui.adapter.AdLoadCallback;
import app.ui.adapter.InterstitialAdCallback;
import app.ui.adapters3.SourceAdCallback;
import app.ui5.ApplicationHolder;
import app.ui5.VideoListAdapter;
import ads.ServerSourcesCallback;
import ads.VideoLinkCallbackA;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.internal.measurement.HostFetchCallback;
import com.lanrivex.see.Server_BO.Activity.Episeod_Activity_BO;
import com.lanrivex.see.Server_CM.Activity.Episeod_Activity_CM;
import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;
import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;
import com.lanrivex.see.Server_FO.Activity.Episeod_Activity_FO;
import com.lanrivex.see.Server_FO.Activity.Server_Activity_FO;
import com.lanrivex.see.Server_FS.Activity.Episeod_Activity_FS;
import com.lanrivex.see.Server_HB.Activity.Episeod_Activity_HB;
import com.lanrivex.see.Server_JO.Activity.Episeod_Activity_JO;
import com.lanrivex.see.Server_MO.Activity.Episeod_Activity_MO;
import com.lanrivex.see.Server_MO.Activity.MainActivity;
import com.lanrivex.see.Server_MP.Activity.Episeod_Activity_MP;
import com.lanrivex.see.Server_PM.Activity.Episeod_Activity_PM;
import com.lanrivex.see.Server_RO.Activity.Episeod_Activity_RO;

import java.util.ArrayList;
import java.util.Collections;

// Runs the UI step selected by kind against the given target.
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the case in run(); it has to be paired with a target of the matching type, for
     * example an Episeod_Activity_PM with 26.
     */
    public final int kind;
    /**
     * Either the activity itself (cases 3, 17, 24, 25 and 26) or a callback object whose field
     * holds the activity, fragment or adapter.
     */
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every case returns; any kind not listed (29 and up, or negative) falls to default, which
     * expects a SeasonSelectedListener chain.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Kind 0: the Episeod_Activity_BO is held in the ServerTaskHandler's fourth field.
                // progressBar is made visible here, while progressBar1 is hidden at the end.
                ServerTaskHandler severR = (ServerTaskHandler) target;
                Episeod_Activity_BO episodeActivityCm = (Episeod_Activity_BO) severR.fourth;
                episodeActivityCm.progressBar.setVisibility(View.VISIBLE);
                RecyclerView.Adapter<?> adapterNow = episodeActivityCm.adapter;
                // The adapter is created and attached only on the first run; later runs keep the
                // same adapter and call notifyDataSetChanged() on it instead of replacing it.
                if (adapterNow == null) {
                    episodeActivityCm.adapter = new EpisodeAdapter(episodeActivityCm, episodeActivityCm.episodes, 1);
                    episodeActivityCm.recyclerView.setAdapter(episodeActivityCm.adapter);
                } else {
                    adapterNow.notifyDataSetChanged();
                }
                Episeod_Activity_BO episodeActivity = (Episeod_Activity_BO) severR.fourth;
                // The layout manager is set again on every run, refreshes included, after the
                // adapter step.
                episodeActivity.recyclerView.setLayoutManager(episodeActivity.layoutManager);
                ((Episeod_Activity_BO) severR.fourth).recyclerView.setHasFixedSize(true);
                ((Episeod_Activity_BO) severR.fourth).progressBar1.setVisibility(View.GONE);
                ((Episeod_Activity_BO) severR.fourth).recyclerView.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                // Kind 1 hides progressBar1 and hands off to the activity's static showRetry;
                // ViewVisibilityRunnable kind 0 does the same.
                Episeod_Activity_BO activity = (Episeod_Activity_BO) ((SourceCallback) target).target;
                activity.progressBar1.setVisibility(View.GONE);
                Episeod_Activity_BO.showRetry(activity);
                return;
            }
            case 2: {
                ((VideoLinkCallback) target).activity
                        .progressBar.setVisibility(View.GONE);
                return;
            }
            case 3: {
                // Kind 3: emptyView is shown only when episodes is empty, and the adapter is then
                // created once or notified.
                Episeod_Activity_CM activity = (Episeod_Activity_CM) target;
                ArrayList items = activity.episodes;
                if (!items.isEmpty()) {
                    activity.emptyView.setVisibility(View.GONE);
                } else {
                    activity.emptyView.setVisibility(View.VISIBLE);
                }
                RecyclerView.Adapter<?> adapterNow = activity.adapter;
                if (adapterNow == null) {
                    activity.adapter = new app.ui.adapter.EpisodeAdapter(activity, items);
                    activity.recyclerView.setAdapter(activity.adapter);
                } else {
                    adapterNow.notifyDataSetChanged();
                }
                // Reverses activity.episodes in place after the adapter step, so each run flips
                // the same list; two runs on an unchanged list give back the first order.
                Collections.reverse(items);
                activity.recyclerView.setVisibility(View.VISIBLE);
                activity.recyclerView.setLayoutManager(activity.layoutManager);
                activity.recyclerView.setHasFixedSize(true);
                activity.progressBar.setVisibility(View.GONE);
                return;
            }
            case 4: {
                // Kind 4 delegates to the static Server_Activity_CM.runOnUiTask with the
                // callback's activity.
                Server_Activity_CM.runOnUiTask(((ServerSourcesCallback) target).activity);
                return;
            }
            case 5: {
                ((VideoLinkCallbackA) target).activity.progressBar.setVisibility(View.GONE);
                return;
            }
            case 6: {
                app.ui.adapter.ServerAdapter server = ((InterstitialAdCallback) target).owner;
                // The discarded getClass() call throws NullPointerException when owner is null,
                // before any ad request is built.
                server.getClass();
                // Each ad case builds a fresh AdRequest and loads a rewarded ad for the adapter's
                // adUnitId and context. The AdLoadCallback tag rises per case: kind 6 gives 0, 9
                // gives 1, 11 gives 2, 14 gives 3, 16 gives 4, 21 gives 5 and 28 gives 7.
                AdRequest adRequest = new AdRequest.Builder().build();
                String adUnitId = server.adUnitId;
                RewardedAd.load(server.context, adUnitId, adRequest, new AdLoadCallback(server, 0));
                return;
            }
            case 7: {
                // Kinds 7 and 8 both call Server_Activity_DS.loadServers and differ only in which
                // callback type holds the activity.
                Server_Activity_DS.loadServers(((VideoInfoCallback) target).activity);
                return;
            }
            case 8: {
                Server_Activity_DS.loadServers(((EmbedResponseHandler) target).activity);
                return;
            }
            case 9: {
                app.ui.adapters3.ServerListAdapter adapter = ((SourceAdCallback) target).owner;
                adapter.getClass();
                AdRequest adRequest = new AdRequest.Builder().build();
                String adUnitId = adapter.adUnitId;
                RewardedAd.load(adapter.context, adUnitId, adRequest, new AdLoadCallback(adapter, 1));
                return;
            }
            case 10: {
                ((MirrorLinkCallback) target).activity
                        .progressBar.setVisibility(View.GONE);
                return;
            }
            case 11: {
                LinkAdapter adapter = ((app.ui7.IntentAdCallback) target).adapter;
                adapter.getClass();
                AdRequest adRequest = new AdRequest.Builder().build();
                String adUnitId = adapter.adUnitId;
                RewardedAd.load(adapter.context, adUnitId, adRequest, new AdLoadCallback(adapter, 2));
                return;
            }
            case 12: {
                TaskHandler severSerR = (TaskHandler) target;
                // Kind 12 follows kind 3 for an Episeod_Activity_FO held in TaskHandler.owner,
                // without reversing the list.
                if (!((Episeod_Activity_FO) severSerR.owner).episodes.isEmpty()) {
                    ((Episeod_Activity_FO) severSerR.owner).emptyView.setVisibility(View.GONE);
                } else {
                    ((Episeod_Activity_FO) severSerR.owner).emptyView.setVisibility(View.VISIBLE);
                }
                Episeod_Activity_FO episodeActivity = (Episeod_Activity_FO) severSerR.owner;
                RecyclerView.Adapter<?> adapterNow = episodeActivity.adapter;
                if (adapterNow == null) {
                    episodeActivity.adapter = new app.episodes.EpisodeAdapter(episodeActivity, episodeActivity.episodes);
                    ((Episeod_Activity_FO) severSerR.owner).recyclerView.setAdapter(((Episeod_Activity_FO) severSerR.owner).adapter);
                } else {
                    adapterNow.notifyDataSetChanged();
                }
                ((Episeod_Activity_FO) severSerR.owner).recyclerView.setLayoutManager(((Episeod_Activity_FO) severSerR.owner).layoutManager);
                ((Episeod_Activity_FO) severSerR.owner).recyclerView.setHasFixedSize(true);
                ((Episeod_Activity_FO) severSerR.owner).recyclerView.setVisibility(View.VISIBLE);
                ((Episeod_Activity_FO) severSerR.owner).progressBar.setVisibility(View.GONE);
                return;
            }
            // runOnUiThread runs ServerLoadRunnable at once when already on the UI thread and
            // posts it otherwise.
            case 13: {
                Server_Activity_FO activity = (Server_Activity_FO) ((VideoSourceHandler) target).target;
                int i = Server_Activity_FO.launchCount;
                activity.getClass();
                activity.runOnUiThread(new ServerLoadRunnable(activity, 0));
                return;
            }
            case 14: {
                app.episodes.ServerAdapter adapter = ((IntentLaunchAdCallback) target).owner;
                adapter.getClass();
                AdRequest adRequest = new AdRequest.Builder().build();
                String adUnitId = adapter.adUnitId;
                RewardedAd.load(adapter.context, adUnitId, adRequest, new AdLoadCallback(adapter, 3));
                return;
            }
            // Target must be a HostFetchCallback whose owner field is an Episeod_Activity_FS.
            case 15: {
                HostFetchCallback source = (HostFetchCallback) target;
                ((Episeod_Activity_FS) source.owner).progressBar.setVisibility(View.GONE);
                Episeod_Activity_FS activity = (Episeod_Activity_FS) source.owner;
                activity.errorView.setVisibility(View.VISIBLE);
                // The retry button gets app.scraper.EpisodeClickHandler with kind 1 for this
                // activity.
                activity.retryButton.setOnClickListener(new EpisodeClickHandler(activity, 1));
                return;
            }
            case 16: {
                app.ads.ServerListAdapter adapter = ((IntentAdCallback) target).owner;
                adapter.getClass();
                AdRequest adRequest = new AdRequest.Builder().build();
                String adUnitId = adapter.adUnitId;
                RewardedAd.load(adapter.context, adUnitId, adRequest, new AdLoadCallback(adapter, 4));
                return;
            }
            case 17: {
                // Kind 17 puts the screen into a loading state: the spinner is shown, the list is
                // hidden and scrolled to the top, and emptyView is hidden. Kind 26 does the same
                // for Episeod_Activity_PM.
                Episeod_Activity_HB episodeActivity = (Episeod_Activity_HB) target;
                episodeActivity.progressBar.setVisibility(View.VISIBLE);
                episodeActivity.recyclerView.setVisibility(View.GONE);
                episodeActivity.recyclerView.scrollToPosition(0);
                episodeActivity.emptyView.setVisibility(View.GONE);
                return;
            }
            case 18: {
                // Kinds 18 and 19 are the same step for Episeod_Activity_JO, reached through
                // ResponseHandler2.client or ResponseHandler.owner.
                Episeod_Activity_JO episodeActivity = (Episeod_Activity_JO) ((ResponseHandler2) target).client;
                episodeActivity.progressBar.setVisibility(View.GONE);
                Episeod_Activity_JO.showRetry(episodeActivity);
                return;
            }
            case 19: {
                Episeod_Activity_JO episodeActivity = (Episeod_Activity_JO) ((ResponseHandler) target).owner;
                episodeActivity.progressBar.setVisibility(View.GONE);
                Episeod_Activity_JO.showRetry(episodeActivity);
                return;
            }
            case 20: {
                ((ExtractorCallback) target).activity.progressBar
                        .setVisibility(View.GONE);
                return;
            }
            case 21: {
                VideoListAdapter adapter = ((ApplicationHolder) target).adapter;
                adapter.getClass();
                AdRequest adRequest = new AdRequest.Builder().build();
                String adUnitId = adapter.adUnitId;
                RewardedAd.load(adapter.context, adUnitId, adRequest, new AdLoadCallback(adapter, 5));
                return;
            }
            case 22: {
                // Kind 22 hides the fragment's loadingAnimation and then shows its offline view
                // through the static helper.
                HomeFragment fragment = ((ContentLoadCallback) target).fragment;
                fragment.loadingAnimation.setVisibility(View.GONE);
                HomeFragment.showOfflineView(fragment);
                return;
            }
            case 23: {
                // Kind 23 builds a new EpisodeAdapter with kind 3 and attaches it on every run,
                // replacing any earlier adapter instead of notifying it.
                Episeod_Activity_MO activity = (Episeod_Activity_MO) ((app.scraper2.ResponseHandler) target).owner;
                activity.episodesRecycler.setLayoutManager(activity.layoutManager);
                activity.episodesAdapter = new EpisodeAdapter(activity, activity.episodeItems, 3);
                activity.episodesRecycler.setAdapter(activity.episodesAdapter);
                activity.episodesRecycler.setHasFixedSize(true);
                activity.progressAnimation.setVisibility(View.GONE);
                return;
            }
            case 24: {
                MainActivity activity = (MainActivity) target;
                int count = MainActivity.launchCount;
                // Kind 24 looks up the content root and applies window insets with mode 4 only
                // when that view exists.
                View rootView = activity.findViewById(android.R.id.content);
                if (rootView != null) {
                    com.google.android.material.datepicker.LogRequestDialogUtils.applyWindowInsets(4, rootView);
                }
                return;
            }
            case 25: {
                Episeod_Activity_MP epis = (Episeod_Activity_MP) target;
                ArrayList items = epis.episodes;
                if (!items.isEmpty()) {
                    epis.emptyView.setVisibility(View.GONE);
                } else {
                    epis.emptyView.setVisibility(View.VISIBLE);
                }
                RecyclerView.Adapter<?> adapterNow = epis.adapter;
                if (adapterNow == null) {
                    // Kind 25: an EpisodeAdapter with kind 4 is created once and later runs notify
                    // it; the list is made visible before its layout manager is set.
                    epis.adapter = new EpisodeAdapter(epis, items, 4);
                    epis.recyclerView.setAdapter(epis.adapter);
                } else {
                    adapterNow.notifyDataSetChanged();
                }
                epis.recyclerView.setVisibility(View.VISIBLE);
                epis.recyclerView.setLayoutManager(epis.layoutManager);
                epis.recyclerView.setHasFixedSize(true);
                epis.progressBar.setVisibility(View.GONE);
                return;
            }
            case 26: {
                Episeod_Activity_PM epis = (Episeod_Activity_PM) target;
                epis.progressBar.setVisibility(View.VISIBLE);
                epis.recyclerView.setVisibility(View.GONE);
                epis.recyclerView.scrollToPosition(0); // Scroll to top
                epis.emptyView.setVisibility(View.GONE);
                return;
            }
            case 27: {
                Episeod_Activity_PM epis = (Episeod_Activity_PM) ((ResultDispatcher) target).target;
                epis.progressBar.setVisibility(View.GONE);
                epis.errorView.setVisibility(View.VISIBLE);
                // The retry handler comes from app.listener, a different EpisodeClickHandler from
                // the one used in case 15.
                epis.retryButton.setOnClickListener(new app.listener.EpisodeClickHandler(epis, 1));
                return;
            }
            case 28: {
                // This ServerAdapter is the app.servers one.
                ServerAdapter adapter = ((AdDismissCallback) target).owner;
                adapter.getClass();
                AdRequest adRequest = new AdRequest.Builder().build();
                String adUnitId = adapter.adUnitId;
                RewardedAd.load(adapter.context, adUnitId, adRequest, new AdLoadCallback(adapter, 7));
                return;
            }
            default: {
                // Target must be a SeasonSelectedListener whose task is a TaskRunnable whose target is a
                // ResponseRouter owned by an Episeod_Activity_RO.
                ResponseRouter errorHandler = (ResponseRouter) ((TaskRunnable) ((SeasonSelectedListener) target).task).target;
                Episeod_Activity_RO activity = (Episeod_Activity_RO) errorHandler.owner;
                // On the first run a DramaScreen adapter is created, and the layout manager,
                // adapter and fixed size are set. Later runs only notify. Every run then scrolls
                // to the top and hides progressBar.
                RecyclerView.Adapter<?> adapterNow = activity.adapter;
                if (adapterNow == null) {
                    activity.adapter = new DramaScreen(activity, activity.episodes);
                    activity = (Episeod_Activity_RO) errorHandler.owner;
                    activity.recyclerView.setLayoutManager(activity.layoutManager);
                    ((Episeod_Activity_RO) errorHandler.owner).recyclerView.setAdapter(((Episeod_Activity_RO) errorHandler.owner).adapter);
                    ((Episeod_Activity_RO) errorHandler.owner).recyclerView.setHasFixedSize(true);
                } else {
                    adapterNow.notifyDataSetChanged();
                }
                ((Episeod_Activity_RO) errorHandler.owner).recyclerView.scrollToPosition(0);
                ((Episeod_Activity_RO) errorHandler.owner).progressBar.setVisibility(View.GONE);
                return;
            }
        }
    }
}
