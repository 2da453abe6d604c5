/*
 * Runs one of eighteen UI or ad-loading actions on the main thread, chosen by the int mode and
 * applied to an untyped target that each branch casts to the type it expects.
 * StreamSourceCallback, for example, posts it with mode 0 through runOnUiThread after filling a
 * server list. The branches fall into four groups: hide a progress indicator, bind or refresh an
 * episode list in a RecyclerView, show a retry panel, or start a rewarded ad load. A mode whose
 * target has another type throws ClassCastException, and any mode outside 0 to 16 falls to the
 * default branch, which expects an AdHolderGf.
 */
package app.player;

import android.view.View;

import androidx.appcompat.widget.SeasonSelectedListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;
import com.lanrivex.see.Server_SA.Activity.Episeod_Activity_SA;
import com.lanrivex.see.Server_SM.Activity.Episeod_Activity_SM;
import com.lanrivex.see.Server_SO.Activity.Episeod_Activity_SO;
import com.lanrivex.see.Server_SV.Activity.Episeod_Activity_SV;
import com.lanrivex.see.Server_YO.Activity.Episeod_Activity_YO;
import com.lanrivex.see.Server_YO.Activity.Server_Activity_YO;

import app.adapter.EpisodeAdapter;
import dc.ServerVideoCallback;
import app.callback2.ErrorHandlerTask;
import app.drama.AdDismissCallback;
import app.drama.ServerAdapter;
import app.landario.EiskScreen;
import app.landario.RewardedServerAdapter;
import app.extractor3.SeasonSelectListener;
import app.extractor3.VideoLinkCollector;
import app.handlers.VideoHostCallback;
import app.episodes.EpisodeItem;
import app.runnables.EpisodeUpdateTask;
import app.runnables.MirrorHostCallback;
import app.runnables.TaggedCallback;
import app.ui6.AnimeScreen;
import app.ui6.AdHolderMe;
import app.ui6.RewardedAdLoaderMe;
import app.scrape.ResponseRouter;
import app.ui.media.AdHolderUe;
import app.ui.media.RewardedAdLoaderUe;
import app.analytics.TaskRunnable;
import app.ui.adapter.AdLoadCallback;
import app.ui.handlers.ServerClickHandler;
import ui.adapters.AdHolderGf;
import ui.adapters.RewardedAdLoaderGf;

import java.util.ArrayList;
import java.util.Collections;

public final class ActivityUiTask implements Runnable {
    /**
     * Object the selected branch acts on; its runtime type must match the cast in the branch that
     * mode selects.
     */
    public final Object target;
    /**
     * Branch selector; values 0 to 16 have their own cases and every other value takes the default
     * branch.
     */
    public final int mode;

    public ActivityUiTask(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {

        switch (mode) {
            case 0:
                StreamSourceCallback streamSourceTask = (StreamSourceCallback) target;
                // The RO server activity's items list has already been filled by
                // StreamSourceCallback.onItems before this runs, so showVideos only has to display
                // it.
                Server_Activity_RO.showVideos(streamSourceTask.activity);
                break;

            case 1:
                ServerCallback serverTask = (ServerCallback) target;
                serverTask.activity.progressBar.setVisibility(View.GONE);
                break;

            case 2: {
                AdDismissCallback holder = (AdDismissCallback) target;
                ServerAdapter adapter = holder.adapter;
                // A default AdRequest plus the adapter's context and ad unit id go to
                // RewardedAd.load. The result arrives in AdLoadCallback, whose second argument (8
                // here) picks its branch. Cases 4, 10, 13 and default repeat this with 9, 10, 11
                // and 12.
                AdRequest request = new AdRequest.Builder().build();
                String adUnitId = adapter.adUnitId;
                AdLoadCallback loadCallback = new AdLoadCallback(adapter, 8);
                RewardedAd.load(adapter.context, adUnitId, request, loadCallback);
                break;
            }

            case 3:
                Episeod_Activity_SA episodeActivity = (Episeod_Activity_SA) target;
                ArrayList episodes = episodeActivity.episodes;

                // An empty episode list shows the noEpsText placeholder, and any other list hides
                // it.
                if (!episodes.isEmpty()) {
                    episodeActivity.noEpsText.setVisibility(View.GONE);
                } else {
                    episodeActivity.noEpsText.setVisibility(View.VISIBLE);
                }

                // Only the first run builds the adapter and attaches it. Later runs refresh the
                // existing adapter, so one adapter stays on the view for the activity's life.
                if (episodeActivity.adapter == null) {
                    episodeActivity.adapter = new AnimeScreen(episodeActivity, episodes);
                    episodeActivity.recyclerView.setAdapter(episodeActivity.adapter);
                } else {
                    episodeActivity.adapter.notifyDataSetChanged();
                }
                // The layout manager, fixed size and visibility are applied on every run, after
                // the adapter is set or refreshed.
                episodeActivity.recyclerView.setLayoutManager(episodeActivity.layoutManager);
                episodeActivity.recyclerView.setHasFixedSize(true);
                episodeActivity.recyclerView.setVisibility(View.VISIBLE);
                episodeActivity.progressBar.setVisibility(View.GONE);
                break;

            case 4: {
                AdHolderMe holderSa = (AdHolderMe) target;
                RewardedAdLoaderMe adHelperSa = holderSa.adapter;
                AdRequest request = new AdRequest.Builder().build();
                String adUnitId = adHelperSa.adUnitId;
                AdLoadCallback loadCallback = new AdLoadCallback(adHelperSa, 9);
                RewardedAd.load(adHelperSa.context, adUnitId, request, loadCallback);
                break;
            }

            case 5:
                ErrorHandlerTask task = (ErrorHandlerTask) target;
                // Case 5 reaches the SM activity through ErrorHandlerTask.target, and case 6
                // reaches it through EpisodeUpdateTask.activity. After that, both bind the list
                // the same way, passing 6 as EpisodeAdapter's third argument.
                Episeod_Activity_SM episodeActivitySM = (Episeod_Activity_SM) task.target;
                if (episodeActivitySM.adapter == null) {

                    episodeActivitySM.adapter = new EpisodeAdapter(episodeActivitySM, episodeActivitySM.episodes, 6);
                    episodeActivitySM.recyclerView.setAdapter(episodeActivitySM.adapter);
                } else {
                    episodeActivitySM.adapter.notifyDataSetChanged();
                }


                episodeActivitySM.recyclerView.setLayoutManager(episodeActivitySM.layoutManager);
                episodeActivitySM.recyclerView.setHasFixedSize(true);
                episodeActivitySM.recyclerView.setVisibility(View.VISIBLE);
                break;

            case 6:
                EpisodeUpdateTask episodeUpdateTask = (EpisodeUpdateTask) target;
                Episeod_Activity_SM episodeActivitySM2 = episodeUpdateTask.activity;
                if (episodeActivitySM2.adapter == null) {
                    episodeActivitySM2.adapter = new EpisodeAdapter(episodeActivitySM2, episodeActivitySM2.episodes, 6);
                    episodeActivitySM2.recyclerView.setAdapter(episodeActivitySM2.adapter);
                } else {
                    episodeActivitySM2.adapter.notifyDataSetChanged();
                }
                episodeActivitySM2.recyclerView.setLayoutManager(episodeActivitySM2.layoutManager);
                episodeActivitySM2.recyclerView.setHasFixedSize(true);
                episodeActivitySM2.recyclerView.setVisibility(View.VISIBLE);
                break;

            case 7:
                MirrorHostCallback mirrorTask = (MirrorHostCallback) target;
                mirrorTask.activity.progressBar.setVisibility(View.GONE);
                break;

            case 8:

                SeasonSelectedListener uiUpdater = (SeasonSelectedListener) target;
                // The SO activity is reached through a chain of casts: target, its task as
                // TaskRunnable, its target as ResponseRouter, then router.owner. Any link of
                // another type throws.
                ResponseRouter router = (ResponseRouter) ((TaskRunnable) uiUpdater.task).target;
                Episeod_Activity_SO episodeActivitySO = (Episeod_Activity_SO) router.owner;
                if (episodeActivitySO.adapter == null) {
                    // On the first run the layout manager, adapter and fixed size are set
                    // together. Later runs only notify. Both paths then scroll back to the top and
                    // hide the progress bar.
                    episodeActivitySO.adapter = new app.ui.media.EpisodeAdapter(episodeActivitySO, episodeActivitySO.episodes);
                    ((Episeod_Activity_SO) router.owner).recyclerView.setLayoutManager(((Episeod_Activity_SO) router.owner).layoutManager);
                    ((Episeod_Activity_SO) router.owner).recyclerView.setAdapter(((Episeod_Activity_SO) router.owner).adapter);
                    ((Episeod_Activity_SO) router.owner).recyclerView.setHasFixedSize(true);
                } else {
                    episodeActivitySO.adapter.notifyDataSetChanged();
                }

                ((Episeod_Activity_SO) router.owner).recyclerView.scrollToPosition(0);

                ((Episeod_Activity_SO) router.owner).progressBar.setVisibility(View.GONE);
                break;

            case 9:
                VideoHostCallback videoTask = (VideoHostCallback) target;
                videoTask.activity.progressAnimation.setVisibility(View.GONE);
                break;

            case 10: {
                AdHolderUe holderSo = (AdHolderUe) target;
                RewardedAdLoaderUe adHelperSo = holderSo.adapter;
                AdRequest request = new AdRequest.Builder().build();
                String adUnitId = adHelperSo.adUnitId;
                AdLoadCallback loadCallback = new AdLoadCallback(adHelperSo, 10);
                RewardedAd.load(adHelperSo.context, adUnitId, request, loadCallback);
                break;
            }

            case 11:
                SeasonSelectListener selectListener = (SeasonSelectListener) target;
                Episeod_Activity_SV episodeActivitySV = selectListener.activity;
                // The list is reversed in place on every run, before binding. For example, [e1,
                // e2, e3] becomes [e3, e2, e1], and a second run over the same list would restore
                // the first order.
                Collections.reverse(episodeActivitySV.episodes);
                if (episodeActivitySV.adapter == null) {
                    episodeActivitySV.adapter = new EiskScreen(episodeActivitySV, episodeActivitySV.episodes);
                    episodeActivitySV.recyclerView.setLayoutManager(episodeActivitySV.layoutManager);
                    episodeActivitySV.recyclerView.setAdapter(episodeActivitySV.adapter);
                    episodeActivitySV.recyclerView.setHasFixedSize(true);
                } else {
                    episodeActivitySV.adapter.notifyDataSetChanged();
                }
                episodeActivitySV.recyclerView.setVisibility(View.VISIBLE);
                // Scrolling to position 0 shows the first item of the reversed list.
                episodeActivitySV.recyclerView.scrollToPosition(0);
                episodeActivitySV.progressBar.setVisibility(View.GONE);
                break;

            case 12:
                VideoLinkCollector collector = (VideoLinkCollector) target;
                collector.activity.progressBar.setVisibility(View.GONE);
                break;

            case 13: {
                app.landario.AdDismissCallback holderEisk = (app.landario.AdDismissCallback) target;
                RewardedServerAdapter adapterEisk = holderEisk.owner;
                AdRequest request = new AdRequest.Builder().build();
                String adUnitId = adapterEisk.adUnitId;
                AdLoadCallback loadCallback = new AdLoadCallback(adapterEisk, 11);
                RewardedAd.load(adapterEisk.context, adUnitId, request, loadCallback);
                break;
            }

            case 14:
                Episeod_Activity_YO episodeActivityYO = (Episeod_Activity_YO) target;
                int requestCode = Episeod_Activity_YO.requestCode;
                System.out.println("video_id_movie : " + episodeActivityYO.videoId);
                // Each run appends one more item built from the activity's videoId, title, image,
                // duration and quality fields, so running this mode twice lists the movie twice.
                episodeActivityYO.episodes.add(new EpisodeItem(
                        "الفيلم", episodeActivityYO.videoId, episodeActivityYO.title, episodeActivityYO.image, episodeActivityYO.duration, episodeActivityYO.quality, episodeActivityYO.image));
                if (!episodeActivityYO.episodes.isEmpty()) {
                    episodeActivityYO.noEpsText.setVisibility(View.GONE);
                } else {
                    episodeActivityYO.noEpsText.setVisibility(View.VISIBLE);
                }
                if (episodeActivityYO.adapter == null) {
                    episodeActivityYO.adapter = new EpisodeAdapter(episodeActivityYO, episodeActivityYO.episodes, 7);
                    episodeActivityYO.recyclerView.setAdapter(episodeActivityYO.adapter);
                } else {
                    episodeActivityYO.adapter.notifyDataSetChanged();
                }
                episodeActivityYO.recyclerView.setLayoutManager(episodeActivityYO.layoutManager);
                episodeActivityYO.recyclerView.setHasFixedSize(true);
                episodeActivityYO.recyclerView.setVisibility(View.VISIBLE);
                episodeActivityYO.progressBar.setVisibility(View.GONE);
                break;

            case 15:
                TaggedCallback taggedTask = (TaggedCallback) target;
                Server_Activity_YO serverActivityYO = (Server_Activity_YO) taggedTask.target;
                // Cases 15 and 16 differ only in how they reach the YO server activity. Both show
                // the retry layout, empty the items list and make the retry button run
                // ServerClickHandler mode 1.
                serverActivityYO.retryLayout.setVisibility(View.VISIBLE);
                serverActivityYO.items.clear();
                serverActivityYO.retryButton.setOnClickListener(new ServerClickHandler(serverActivityYO, 1));
                break;

            case 16:
                ServerVideoCallback responseHandler = (ServerVideoCallback) target;
                Server_Activity_YO serverActivityYO1 = (Server_Activity_YO) responseHandler.primary;
                serverActivityYO1.retryLayout.setVisibility(View.VISIBLE);
                serverActivityYO1.items.clear();
                serverActivityYO1.retryButton.setOnClickListener(new ServerClickHandler(serverActivityYO1, 1));
                break;

            default: {
                // Every mode not matched above lands here, so a wrong mode value shows up as a
                // cast failure on AdHolderGf.
                AdHolderGf holderYo = (AdHolderGf) target;
                RewardedAdLoaderGf adHelperYo = holderYo.adapter;
                AdRequest request = new AdRequest.Builder().build();
                String adUnitId = adHelperYo.rewardAdUnitId;
                AdLoadCallback loadCallback = new AdLoadCallback(adHelperYo, 12);
                RewardedAd.load(adHelperYo.context, adUnitId, request, loadCallback);
                break;
            }
        }
    }
}
