/*
 * Runs one UI action chosen by kind, casting its three untyped fields to the types that kind
 * expects. A caller builds it with the owner, argument and payload for that kind, then posts or
 * runs it. Instances share nothing except the static no-op reward listener. The link-list kinds
 * append rows to the owning screen's list and only then call that screen's refresh, so the screen
 * redraws once with every row present. The ad kinds give the intent to a full-screen-content
 * callback, so the player starts after the ad closes, or at once when no ad is loaded.
 */
package androidx.emoji2.text;

import android.content.Intent;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.ArrayList;

/**
 * A server-list action of the app, posted or run by the screens and adapters (R8 merged these
 * runnables into one class, placed here; not emoji code); kind picks the job:
 * <ul>
 * <li>0: start the intent (payload) from the context (argument); the episode rows of
 * androidx.appcompat.widget.EpisodeRowClickListener (owner) use it, directly or from the
 * interstitial's dismiss callback.</li>
 * <li>12, 13, 16, 19, 26: a host extractor found a list of links (argument); each link (a String)
 * becomes a server row of the screen behind the callback (owner), labelled with its number and
 * carrying the caller's string (payload: its source name or referer), and the list is
 * refreshed.</li>
 * <li>15, 21, 23, 25, 28: open a server link in the external player (payload, an Intent) from the
 * activity (argument): the server adapter's (owner) own rewarded ad is shown first when it has
 * one, and its callback starts the player; without an ad the player starts at once. An
 * ActivityNotFoundException reaches the caller, which offers the install prompt.</li>
 * </ul>
 */
public final class ServerActionTask implements Runnable {
    /**
     * Any value without its own case falls to the default branch, which casts owner to kind 28's
     * adapter, so an unexpected kind fails there on the cast rather than being ignored.
     */
    public final int kind;
    /**
     * The fields are typed as Object so that one class can serve every kind. Each branch casts
     * them, so a wrong combination throws ClassCastException when run() is called, not when the
     * task is built.
     */
    public final Object owner;
    public final Object argument;
    public final Object payload;

    /**
     * Stores the values without checking them; nothing is validated until run().
     */
    public ServerActionTask(int kind, Object owner, Object argument, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
        this.payload = payload;
    }

    /** The reward itself needs no action: the ad's dismiss callback opens the player. */
    private static final OnUserEarnedRewardListener NO_REWARD_ACTION = new OnUserEarnedRewardListener() {
        // Holds no state, so every instance and every ad show can share this one listener.
        @Override
        public void onUserEarnedReward(RewardItem rewardItem) {
        }
    };

    /**
     * Turns a zero-based list index into a one-based label. Index 0 gives the fixed prefix
     * followed by 1, and index 2 gives the prefix followed by 3.
     */
    private static String label(int index) {
        return "سيرفر : " + (index + 1);
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                android.content.Context context = (android.content.Context) argument;
                Intent intent = (Intent) payload;
                // Android refuses to start an activity from a non-Activity context unless
                // FLAG_ACTIVITY_NEW_TASK is set. The flag is added to the payload intent itself,
                // so it stays on that intent if the intent is reused.
                if (!(context instanceof android.app.Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return;
            }
            case 12: {
                app.callbacks.VideoLinkCallback callback = (app.callbacks.VideoLinkCallback) owner;
                com.lanrivex.see.Server_BO.Activity.Server_Activity_BO activity = callback.activity;
                // The list is raw, so each entry is type-checked, and an empty list adds no rows
                // while the refresh below still runs.
                ArrayList links = (ArrayList) argument;
                for (int i = 0; i < links.size(); i++) {
                    // i counts every entry, skipped ones included. If entry 1 is not a String, the
                    // rows are labelled 1 and 3, so each label keeps its position in the
                    // extractor's list.
                    if (links.get(i) instanceof String) {
                        activity.videoItems.add(new model.VideoItem((String) links.get(i), label(i), activity.videoTitle, activity.videoImage, activity.videoDescription, (String) payload));
                    }
                }
                // The refresh runs after the loop, so the screen is told once about the whole
                // batch.
                com.lanrivex.see.Server_BO.Activity.Server_Activity_BO.updateList(activity);
                return;
            }
            case 13: {
                ads.VideoLinkCallbackA callback = (ads.VideoLinkCallbackA) owner;
                com.lanrivex.see.Server_CM.Activity.Server_Activity_CM activity = callback.activity;
                ArrayList links = (ArrayList) argument;
                for (int i = 0; i < links.size(); i++) {
                    if (links.get(i) instanceof String) {
                        // Same flow as kind 12. This screen's row takes its episode label and
                        // title, and the payload string goes last.
                        activity.items.add(new data.records.MediaEntry((String) links.get(i), label(i), activity.episodeLabel, activity.title, (String) payload));
                    }
                }
                com.lanrivex.see.Server_CM.Activity.Server_Activity_CM.runOnUiTask(activity);
                return;
            }
            case 16: {
                app.embed.ServerStreamCallback callback = (app.embed.ServerStreamCallback) owner;
                com.lanrivex.see.Server_DS.Activity.Server_Activity_DS activity = callback.activity;
                ArrayList links = (ArrayList) argument;
                for (int i = 0; i < links.size(); i++) {
                    if (links.get(i) instanceof String) {
                        // Same flow again, with the episode number before the title in this row
                        // type.
                        activity.videoItems.add(new app.model4.StreamInfo((String) links.get(i), label(i), activity.episodeNumber, activity.title, (String) payload));
                    }
                }
                activity.refreshUi();
                return;
            }
            case 19: {
                app.scrape3.MirrorLinkCallback callback = (app.scrape3.MirrorLinkCallback) owner;
                com.lanrivex.see.Server_FH.Activity.Server_Activity_FH activity = callback.activity;
                ArrayList links = (ArrayList) argument;
                for (int i = 0; i < links.size(); i++) {
                    if (links.get(i) instanceof String) {
                        // Here the row carries the image URL and category instead of a title.
                        activity.items.add(new app.source.LinkInfo((String) links.get(i), label(i), activity.imageUrl, activity.category, (String) payload));
                    }
                }
                com.lanrivex.see.Server_FH.Activity.Server_Activity_FH.refreshItems(activity);
                return;
            }
            case 26: {
                app.scrape.ExtractorCallback callback = (app.scrape.ExtractorCallback) owner;
                com.lanrivex.see.Server_JO.Activity.Server_Activity_JO activity = callback.activity;
                ArrayList links = (ArrayList) argument;
                for (int i = 0; i < links.size(); i++) {
                    if (links.get(i) instanceof String) {
                        // The JO rows carry the anime title and image, and the refresh is the
                        // screen's static refreshServers.
                        activity.servers.add(new app.model3.AnimeDetails((String) links.get(i), label(i), activity.animeTitle, activity.animeImage, (String) payload));
                    }
                }
                com.lanrivex.see.Server_JO.Activity.Server_Activity_JO.refreshServers(activity);
                return;
            }
            case 15: {
                app.ui.adapter.ServerAdapter adapter = (app.ui.adapter.ServerAdapter) owner;
                app.dialog.BaseActivity activity = (app.dialog.BaseActivity) argument;
                Intent intent = (Intent) payload;
                // The adapter's ad field is read when the task runs, not when it is built. An ad
                // that loaded in between is therefore used, and a null field opens the player
                // immediately.
                RewardedAd ad = adapter.rewardedAd;
                if (ad == null) {
                    activity.startActivity(intent);
                    return;
                }
                // The callback receives the adapter, activity and intent so that it can start the
                // player when the ad is dismissed. It is set before show() so that the ad's events
                // reach it.
                ad.setFullScreenContentCallback(new app.ui.adapter.InterstitialAdCallback(adapter, activity, intent, 1));
                ad.show(activity, NO_REWARD_ACTION);
                return;
            }
            case 21: {
                app.ui7.LinkAdapter adapter = (app.ui7.LinkAdapter) owner;
                app.dialog.BaseActivity activity = (app.dialog.BaseActivity) argument;
                Intent intent = (Intent) payload;
                // Same flow as kind 15, with this adapter's ad and its own callback class.
                RewardedAd ad = adapter.rewardedAd;
                if (ad == null) {
                    activity.startActivity(intent);
                    return;
                }
                ad.setFullScreenContentCallback(new app.ui7.IntentAdCallback(adapter, activity, intent, 1));
                ad.show(activity, NO_REWARD_ACTION);
                return;
            }
            case 23: {
                app.episodes.ServerAdapter adapter = (app.episodes.ServerAdapter) owner;
                app.dialog.BaseActivity activity = (app.dialog.BaseActivity) argument;
                Intent intent = (Intent) payload;
                // Same flow as kind 15, with this adapter's ad and its own callback class.
                RewardedAd ad = adapter.rewardedAd;
                if (ad == null) {
                    activity.startActivity(intent);
                    return;
                }
                ad.setFullScreenContentCallback(new app.episodes.IntentLaunchAdCallback(adapter, activity, intent, 1));
                ad.show(activity, NO_REWARD_ACTION);
                return;
            }
            case 25: {
                app.ads.ServerListAdapter adapter = (app.ads.ServerListAdapter) owner;
                app.dialog.BaseActivity activity = (app.dialog.BaseActivity) argument;
                Intent intent = (Intent) payload;
                // Same flow as kind 15, with this adapter's ad and its own callback class.
                RewardedAd ad = adapter.rewardedAd;
                if (ad == null) {
                    activity.startActivity(intent);
                    return;
                }
                ad.setFullScreenContentCallback(new app.ads.IntentAdCallback(adapter, activity, intent, 1));
                ad.show(activity, NO_REWARD_ACTION);
                return;
            }
            // Serves kind 28 and also catches every kind not listed above.
            default: {
                // 28
                app.ui5.VideoListAdapter adapter = (app.ui5.VideoListAdapter) owner;
                app.dialog.BaseActivity activity = (app.dialog.BaseActivity) argument;
                Intent intent = (Intent) payload;
                // Same flow as kind 15, with this adapter's ad and its own callback class.
                RewardedAd ad = adapter.rewardedAd;
                if (ad == null) {
                    activity.startActivity(intent);
                    return;
                }
                ad.setFullScreenContentCallback(new app.ui5.ApplicationHolder(adapter, activity, intent, 1));
                ad.show(activity, NO_REWARD_ACTION);
            }
        }
    }
}
