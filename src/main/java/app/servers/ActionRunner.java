/*
 * Packs one deferred action and three untyped arguments into a Runnable, and run() picks the
 * action by caseIndex and casts the arguments to the types that action expects. The actions fall
 * into three families: showing a rewarded ad before opening a target Intent, opening a server
 * activity for the list row the user tapped, and turning a list of extracted links into server
 * rows on a screen. The ad family tries the shared AdState ad first, then the owner's own ad, and
 * otherwise starts the Intent at once. Callers must pass arguments in the order and types the
 * chosen case casts to, or run() throws ClassCastException.
 */
package app.servers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.ads.AdState;

import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;
import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;
import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;
import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;
import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;
import com.lanrivex.see.Server_ZO.Activity.Server_Activity_ZO;

import app.callback.ExtractedLink;
import app.catalog.WatchClickListener;
import app.dialog.BaseActivity;
import app.drama.DramaHolder;
import app.drama.DramaScreen;
import app.drama.model.DramaItem;
import app.landario.EiskHolder;
import app.landario.EiskScreen;
import app.landario.RewardedServerAdapter;
import app.extractor2.ServerLinkCallback;
import app.extractor3.VideoLinkCollector;
import app.handlers.VideoLinkCallback;
import app.model.ServerDetails;
import app.runnables.ServerSourceCallback;

import app.model.EiskItem;

import ui.adapters.AdHolderGf;
import ui.adapters.MoviesHolder;
import ui.adapters.MoviesScreen;
import ui.adapters.RewardedAdLoaderGf;

import app.rewards.AdShowOptions;

import app.ui6.AdHolderMe;
import app.ui6.AnimeHolder;
import app.ui6.AnimeScreen;
import app.ui6.RewardedAdLoaderMe;

import app.model.AnimeItem;
import app.model.ServerItem;

import model.ServerEntrySe;

import app.ui.media.AdHolderUe;
import app.ui.media.EpisodeAdapter;
import app.ui.media.RewardedAdLoaderUe;
import app.ui.media.SeedsHolder;

import model.SeedsItem;
import model.VideoItem;

import java.util.Iterator;
import java.util.List;

/** Runs one of several deferred actions, chosen by caseIndex, on the three stored arguments. */
public final class ActionRunner implements Runnable {

    /**
     * Selects the branch in run(): 0 to 13 each have their own case, and any other value, negative
     * ones included, falls into the default ad flow.
     */
    public final int caseIndex;
    /**
     * The meaning of each argument depends on caseIndex; for the ad cases arg1 is the ad owner,
     * arg2 the BaseActivity and arg3 the Intent to open, and for the link cases arg3 is a String
     * passed into every row.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Only stores the values; nothing is cast or checked until run() is called.
     */
    public ActionRunner(int caseIndex, Object arg1, Object arg2, Object arg3) {
        this.caseIndex = caseIndex;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        // Every case returns from inside its own block, so no case ever falls through into the
        // next.
        switch (caseIndex) {

            case 0: {
                // Case 0 is the ad flow for this package's ServerAdapter, with the
                // AdDismissCallback defined in the next file.
                ServerAdapter adapter = (ServerAdapter) arg1;
                BaseActivity baseActivity = (BaseActivity) arg2;
                Intent targetIntent = (Intent) arg3;
                // getClass() throws NullPointerException on a null adapter, so a null first
                // argument fails here before any ad is shown or activity started.
                adapter.getClass();
                // Prefer the shared preloaded rewarded ad, then the adapter's own, else open directly
                if (AdState.ready && AdState.rewardedAd != null) {
                    // Mode 0 tells the callback that the shared AdState ad was used, so it clears
                    // AdState.ready and AdState.rewardedAd once that ad closes or fails to show.
                    AdState.rewardedAd.setFullScreenContentCallback(new AdDismissCallback(adapter, baseActivity, targetIntent, 0));
                    // The return stops here so the adapter's own ad is not shown as well; the
                    // Intent is started later, by the callback.
                    AdState.rewardedAd.show(baseActivity, new AdShowOptions(7));
                    return;
                }
                // With no ad of its own loaded, the user goes straight to the target with no ad at
                // all.
                if (adapter.rewardedAd == null) {
                    try {
                        baseActivity.startActivity(targetIntent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        // ActivityNotFoundException means no installed app handles the Intent, so
                        // the user is offered the download dialog instead.
                        ServerAdapter.showDownloadDialog(baseActivity);
                        return;
                    }
                }
                // Mode 1 makes the callback null the adapter's own rewardedAd if showing fails,
                // instead of touching the shared AdState.
                adapter.rewardedAd.setFullScreenContentCallback(new AdDismissCallback(adapter, baseActivity, targetIntent, 1));
                // Each ad branch passes its own AdShowOptions value: 7 and 8 here, and 9 through
                // 18 in the other ad cases.
                adapter.rewardedAd.show(baseActivity, new AdShowOptions(8));
                return;
            }
            case 1: {
                // Case 1 opens Server_Activity_RO for the drama row the user tapped; arg2 is the
                // tapped view and arg3 its holder.
                WatchClickListener listener = (WatchClickListener) arg1;
                View viewHolder = (View) arg2;
                DramaHolder dramaHolder = (DramaHolder) arg3;
                listener.getClass();
                Intent intent = new Intent(viewHolder.getContext(), Server_Activity_RO.class);
                // Each extra reads the item at the holder's current adapter position again from
                // the owner's list, so all four values come from the same row only while the list
                // is not changed in between.
                intent.putExtra("detailUrl", ((DramaItem) ((DramaScreen) listener.owner).items.get(dramaHolder.getAdapterPosition())).detailUrl);
                intent.putExtra("name", ((DramaItem) ((DramaScreen) listener.owner).items.get(dramaHolder.getAdapterPosition())).name);
                // The episodes field goes under the "eps" key.
                intent.putExtra("eps", ((DramaItem) ((DramaScreen) listener.owner).items.get(dramaHolder.getAdapterPosition())).episodes);
                intent.putExtra("type", ((DramaItem) ((DramaScreen) listener.owner).items.get(dramaHolder.getAdapterPosition())).type);
                // FLAG_ACTIVITY_NEW_TASK is needed because the view's
                // context need not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The view's own context starts the activity, so no Activity reference needs to be
                // kept in the listener.
                viewHolder.getContext().startActivity(intent);
                return;
            }
            case 2: {
                // Case 2 is the same ad flow as case 0, built on the drama package's ServerAdapter
                // and AdDismissCallback, with options 9 and 10.
                app.drama.ServerAdapter adapter = (app.drama.ServerAdapter) arg1;
                BaseActivity baseActivity = (BaseActivity) arg2;
                Intent targetIntent = (Intent) arg3;
                adapter.getClass();
                if (AdState.ready && AdState.rewardedAd != null) {
                    AdState.rewardedAd.setFullScreenContentCallback(new app.drama.AdDismissCallback(adapter, baseActivity, targetIntent, 0));
                    AdState.rewardedAd.show(baseActivity, new AdShowOptions(9));
                    return;
                }
                if (adapter.rewardedAd == null) {
                    try {
                        baseActivity.startActivity(targetIntent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        // The drama adapter's own download dialog is used here, not the one in
                        // this package.
                        app.drama.ServerAdapter.showDownloadDialog(baseActivity);
                        return;
                    }
                }
                adapter.rewardedAd.setFullScreenContentCallback(new app.drama.AdDismissCallback(adapter, baseActivity, targetIntent, 1));
                adapter.rewardedAd.show(baseActivity, new AdShowOptions(10));
                return;
            }
            case 3: {
                // Case 3 adds extracted links as rows on the activity held by a
                // ServerLinkCallback; arg3 is passed unchanged into each row.
                ServerLinkCallback callback = (ServerLinkCallback) arg1;
                List list = (List) arg2;
                String logTag = (String) arg3;
                callback.getClass();
                // The list is walked in order, so rows are added in the order the extractor
                // produced them.
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    ExtractedLink result = (ExtractedLink) iterator.next();
                    // A link with an empty url adds no row and only prints to standard output; a
                    // null url would throw NullPointerException here instead.
                    if (!result.url.isEmpty()) {
                        // Each row gets the same fixed label, plus the episode number and title
                        // read from the activity at the time of adding.
                        callback.activity.items.add(new ServerItem(result.url, "سيرفر :  BO", callback.activity.episodeNumber, callback.activity.title, logTag));
                        // The screen is refreshed once per added link; for three links of which
                        // one is empty, two rows are added and two refreshes run.
                        callback.activity.runOnMainThread();
                        Log.d("Extracted Title", "سيرفر :  BO");
                        Log.d("Extracted URI", result.url);
                        // The referer is only logged; it is not stored in the row.
                        Log.d("Extracted Referer", result.referer);
                    } else {
                        System.out.println("emturbovid is empty");
                    }
                }
                return;
            }
            case 4: {
                // Case 4 opens Server_Activity_SA for the tapped anime row and passes six fields
                // of that row.
                WatchClickListener listener = (WatchClickListener) arg1;
                View viewHolder = (View) arg2;
                AnimeHolder animeHolder = (AnimeHolder) arg3;
                listener.getClass();
                Intent intent = new Intent(viewHolder.getContext(), Server_Activity_SA.class);
                intent.putExtra("detailUrl", ((AnimeItem) ((AnimeScreen) listener.owner).items.get(animeHolder.getAdapterPosition())).detailUrl);
                intent.putExtra("name", ((AnimeItem) ((AnimeScreen) listener.owner).items.get(animeHolder.getAdapterPosition())).name);
                // Under "eps" this case sends the item's title, not an episode count, and under
                // "id" its key.
                intent.putExtra("eps", ((AnimeItem) ((AnimeScreen) listener.owner).items.get(animeHolder.getAdapterPosition())).title);
                intent.putExtra("id", ((AnimeItem) ((AnimeScreen) listener.owner).items.get(animeHolder.getAdapterPosition())).key);
                // Both extra urls are passed as they are, with no check for empty or null values.
                intent.putExtra("url1", ((AnimeItem) ((AnimeScreen) listener.owner).items.get(animeHolder.getAdapterPosition())).url1);
                intent.putExtra("url2", ((AnimeItem) ((AnimeScreen) listener.owner).items.get(animeHolder.getAdapterPosition())).url2);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                viewHolder.getContext().startActivity(intent);
                return;
            }
            case 5: {
                // Case 5 is the ad flow for RewardedAdLoaderMe, with AdHolderMe as the ad callback
                // and options 11 and 12.
                RewardedAdLoaderMe loader = (RewardedAdLoaderMe) arg1;
                BaseActivity baseActivity = (BaseActivity) arg2;
                Intent targetIntent = (Intent) arg3;
                loader.getClass();
                if (AdState.ready && AdState.rewardedAd != null) {
                    AdState.rewardedAd.setFullScreenContentCallback(new AdHolderMe(loader, baseActivity, targetIntent, 0));
                    AdState.rewardedAd.show(baseActivity, new AdShowOptions(11));
                    return;
                }
                if (loader.rewardedAd == null) {
                    try {
                        baseActivity.startActivity(targetIntent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        // When no app handles the Intent, this loader shows its own install
                        // dialog.
                        RewardedAdLoaderMe.showInstallDialog(baseActivity);
                        return;
                    }
                }
                loader.rewardedAd.setFullScreenContentCallback(new AdHolderMe(loader, baseActivity, targetIntent, 1));
                loader.rewardedAd.show(baseActivity, new AdShowOptions(12));
                return;
            }
            case 6: {
                // Case 6 adds rows of type ServerEntrySe, which also carry the activity's
                // detailUrl next to episodes and show name.
                ServerSourceCallback callback = (ServerSourceCallback) arg1;
                List<ExtractedLink> list = (List<ExtractedLink>) arg2;
                String logTag = (String) arg3;
                callback.getClass();
                for (ExtractedLink result : list) {
                    if (!result.url.isEmpty()) {
                        callback.activity.items.add(new ServerEntrySe(result.url, "سيرفر :  BO", callback.activity.episodes, callback.activity.showName, callback.activity.detailUrl, logTag));
                        // The refresh goes through a static method of Server_Activity_SM that
                        // takes the activity, once per added row.
                        Server_Activity_SM.refreshUi(callback.activity);
                        Log.d("EmTurboVidExtractor Title", "سيرفر :  BO");
                        Log.d("EmTurboVidExtractor URI", result.url);
                        Log.d("EmTurboVidExtractor Referer", result.referer);
                    } else {
                        System.out.println("emturbovid is empty");
                    }
                }
                return;
            }
            case 7: {
                // Case 7 adds VideoItem rows to the activity's sourceUrls list and refreshes
                // through a static method of Server_Activity_SO.
                VideoLinkCallback callback = (VideoLinkCallback) arg1;
                List<ExtractedLink> list = (List<ExtractedLink>) arg2;
                String logTag = (String) arg3;
                callback.getClass();
                for (ExtractedLink result : list) {
                    if (!result.url.isEmpty()) {
                        // The label is built by joining two strings, which gives the same text as
                        // the fixed label used by the other link cases.
                        callback.activity.sourceUrls.add(new VideoItem(result.url, "سيرفر :  " + "BO", callback.activity.episodeNumber, callback.activity.animeName, logTag));
                        Server_Activity_SO.refreshOnUiThread(callback.activity);
                        Log.d("EmTurboVidExtractor Title", "سيرفر :  BO");
                        Log.d("EmTurboVidExtractor URI", result.url);
                        Log.d("EmTurboVidExtractor Referer", result.referer);
                    } else {
                        System.out.println("emturbovid is empty");
                    }
                }
                return;
            }
            case 8: {
                // Case 8 opens Server_Activity_SO for the tapped row of an EpisodeAdapter and
                // passes the row's JSON source along with its url, name and episodes.
                WatchClickListener listener = (WatchClickListener) arg1;
                View viewHolder = (View) arg2;
                SeedsHolder seedsHolder = (SeedsHolder) arg3;
                listener.getClass();
                Intent intent = new Intent(viewHolder.getContext(), Server_Activity_SO.class);
                intent.putExtra("detailUrl", ((SeedsItem) ((EpisodeAdapter) listener.owner).items.get(seedsHolder.getAdapterPosition())).detailUrl);
                intent.putExtra("name", ((SeedsItem) ((EpisodeAdapter) listener.owner).items.get(seedsHolder.getAdapterPosition())).name);
                intent.putExtra("eps", ((SeedsItem) ((EpisodeAdapter) listener.owner).items.get(seedsHolder.getAdapterPosition())).episodes);
                // The extra key is spelled "JsonSource", with capitals, unlike the other keys.
                intent.putExtra("JsonSource", ((SeedsItem) ((EpisodeAdapter) listener.owner).items.get(seedsHolder.getAdapterPosition())).jsonSource);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                viewHolder.getContext().startActivity(intent);
                return;
            }
            case 9: {
                // Case 9 is the ad flow for RewardedAdLoaderUe, with AdHolderUe as the callback
                // and options 13 and 14.
                RewardedAdLoaderUe loader = (RewardedAdLoaderUe) arg1;
                BaseActivity baseActivity = (BaseActivity) arg2;
                Intent targetIntent = (Intent) arg3;
                loader.getClass();
                if (AdState.ready && AdState.rewardedAd != null) {
                    AdState.rewardedAd.setFullScreenContentCallback(new AdHolderUe(loader, baseActivity, targetIntent, 0));
                    AdState.rewardedAd.show(baseActivity, new AdShowOptions(13));
                    return;
                }
                if (loader.rewardedAd == null) {
                    try {
                        baseActivity.startActivity(targetIntent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        RewardedAdLoaderUe.showInstallDialog(baseActivity);
                        return;
                    }
                }
                loader.rewardedAd.setFullScreenContentCallback(new AdHolderUe(loader, baseActivity, targetIntent, 1));
                loader.rewardedAd.show(baseActivity, new AdShowOptions(14));
                return;
            }
            case 10: {
                // Case 10 fills the eisk screen through a VideoLinkCollector and refreshes it
                // through a static method of Server_Activity_SV.
                VideoLinkCollector collector = (VideoLinkCollector) arg1;
                List<ExtractedLink> list = (List<ExtractedLink>) arg2;
                String logTag = (String) arg3;
                collector.getClass();
                for (ExtractedLink result : list) {
                    if (!result.url.isEmpty()) {
                        // Links go into the eisk screen's list, as the same ServerItem rows as case 3
                        // use.
                        collector.activity.links.add(new ServerItem(result.url, "سيرفر :  " + "BO", collector.activity.episodes, collector.activity.title, logTag));
                        Server_Activity_SV.refreshUi(collector.activity);
                        Log.d("EmTurboVidExtractor Title", "سيرفر :  BO");
                        Log.d("EmTurboVidExtractor URI", result.url);
                        Log.d("EmTurboVidExtractor Referer", result.referer);
                    } else {
                        System.out.println("emturbovid is empty");
                    }
                }
                return;
            }
            case 11: {
                // Case 11 opens Server_Activity_SV for the tapped eisk row with three fields: url,
                // name and episodes.
                WatchClickListener listener = (WatchClickListener) arg1;
                View viewHolder = (View) arg2;
                EiskHolder eiskHolder = (EiskHolder) arg3;
                listener.getClass();
                Intent intent = new Intent(viewHolder.getContext(), Server_Activity_SV.class);
                intent.putExtra("detailUrl", ((EiskItem) ((EiskScreen) listener.owner).items.get(eiskHolder.getAdapterPosition())).detailUrl);
                intent.putExtra("name", ((EiskItem) ((EiskScreen) listener.owner).items.get(eiskHolder.getAdapterPosition())).name);
                intent.putExtra("eps", ((EiskItem) ((EiskScreen) listener.owner).items.get(eiskHolder.getAdapterPosition())).episodes);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                viewHolder.getContext().startActivity(intent);
                return;
            }
            case 12: {
                // Case 12 is the ad flow for RewardedServerAdapter, with the landario
                // AdDismissCallback and options 15 and 16.
                RewardedServerAdapter adapter = (RewardedServerAdapter) arg1;
                BaseActivity baseActivity = (BaseActivity) arg2;
                Intent targetIntent = (Intent) arg3;
                adapter.getClass();
                if (AdState.ready && AdState.rewardedAd != null) {
                    AdState.rewardedAd.setFullScreenContentCallback(new app.landario.AdDismissCallback(adapter, baseActivity, targetIntent, 0));
                    AdState.rewardedAd.show(baseActivity, new AdShowOptions(15));
                    return;
                }
                if (adapter.rewardedAd == null) {
                    try {
                        baseActivity.startActivity(targetIntent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        // This owner's fallback, when no app handles the Intent, is
                        // showInstallPrompt.
                        RewardedServerAdapter.showInstallPrompt(baseActivity);
                        return;
                    }
                }
                adapter.rewardedAd.setFullScreenContentCallback(new app.landario.AdDismissCallback(adapter, baseActivity, targetIntent, 1));
                adapter.rewardedAd.show(baseActivity, new AdShowOptions(16));
                return;
            }
            case 13: {
                // Case 13 opens Server_Activity_ZO for the tapped movie row, which is read as
                // ServerDetails from the MoviesScreen list.
                WatchClickListener listener = (WatchClickListener) arg1;
                View viewHolder = (View) arg2;
                MoviesHolder moviesHolder = (MoviesHolder) arg3;
                listener.getClass();
                Intent intent = new Intent(viewHolder.getContext(), Server_Activity_ZO.class);
                intent.putExtra("detailUrl", ((ServerDetails) ((MoviesScreen) listener.owner).items.get(moviesHolder.getAdapterPosition())).name);
                intent.putExtra("name", ((ServerDetails) ((MoviesScreen) listener.owner).items.get(moviesHolder.getAdapterPosition())).url);
                ((ServerDetails) ((MoviesScreen) listener.owner).items.get(moviesHolder.getAdapterPosition())).getClass();
                // For movies "eps" is always a fixed text rather than a value read from the item.
                intent.putExtra("eps", "الفيلم");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                viewHolder.getContext().startActivity(intent);
                return;
            }
            default: {
                // The default branch is the ad flow for RewardedAdLoaderGf, with AdHolderGf as the
                // callback and options 17 and 18; it runs for every caseIndex outside 0 to 13.
                RewardedAdLoaderGf loader = (RewardedAdLoaderGf) arg1;
                BaseActivity baseActivity = (BaseActivity) arg2;
                Intent targetIntent = (Intent) arg3;
                loader.getClass();
                if (AdState.ready && AdState.rewardedAd != null) {
                    AdState.rewardedAd.setFullScreenContentCallback(new AdHolderGf(loader, baseActivity, targetIntent, 0));
                    AdState.rewardedAd.show(baseActivity, new AdShowOptions(17));
                    return;
                }
                if (loader.rewardedAd == null) {
                    try {
                        baseActivity.startActivity(targetIntent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        RewardedAdLoaderGf.showInstallDialog(baseActivity);
                        return;
                    }
                }
                loader.rewardedAd.setFullScreenContentCallback(new AdHolderGf(loader, baseActivity, targetIntent, 1));
                loader.rewardedAd.show(baseActivity, new AdShowOptions(18));
                return;
            }
        }
    }
}
