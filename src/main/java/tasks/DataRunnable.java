/*
 * Carries one server row's data, holder and position to its adapter when run. The adapter is read
 * from the owner's second field. variant picks the adapter class, the holder class to cast to, and
 * the method to call with data, holder and position.
 */
package tasks;

import app.core.PageData;
import ui.color.ResourceHolder;

/**
 * Runs on the UI thread once the app config has arrived for a server row that was bound without
 * it: hands the config, the row's holder and its position to the adapter's own method, which
 * stores the player and ad settings, loads the rewarded ad and wires the row's button. variant
 * (0 to 18) is ResourceHolder's kind minus 10 and tells which adapter it is.
 */
public final class DataRunnable implements Runnable {
    /**
     * Its second field holds the adapter; its type must match the class the variant's case casts
     * to, or run throws ClassCastException.
     */
    public final ResourceHolder owner;
    public final PageData data;
    public final Object holder;
    public final int position;
    /**
     * Fixed at construction, so repeated runs make the same call.
     */
    public final int variant;

    public DataRunnable(ResourceHolder owner, PageData data, Object holder, int position, int variant) {
        this.owner = owner;
        this.data = data;
        this.holder = holder;
        this.position = position;
        this.variant = variant;
    }

    @Override
    public void run() {
        Object adapter = owner.second;
        // Each case returns straight after its call, so exactly one adapter method runs per call
        // to run.
        switch (variant) {
            // Cases 0, 1, 2, 8, 10, 12 and 15 all cast to the same app.adapter.ServerListAdapter
            // but pass a different holder class to a different bind method, so the variant must
            // match the holder's concrete class too.
            case 0:
                ((app.adapter.ServerListAdapter) adapter).bindWeyakClick(data, (app.ui.adapters.ServerViewHolder) holder, position);
                return;
            case 1:
                ((app.adapter.ServerListAdapter) adapter).bindServerItemClick(data, (app.adapter.ServerViewHolder) holder, position);
                return;
            case 2:
                ((app.adapter.ServerListAdapter) adapter).bindWitcherClick(data, (app.witcher.ui.WitcherServerHolder) holder, position);
                return;
            // Variants 3 and 17 call loadAd and 13 calls initiateRefresh; every other case that
            // does not bind a click calls loadRewardedAd.
            case 3:
                ((app.ui.adapter.ServerAdapter) adapter).loadAd(data, (app.ui.adapter.ServerViewHolder) holder, position);
                return;
            case 4:
                ((app.ui.adapters3.ServerListAdapter) adapter).loadRewardedAd(data, (app.ui.adapters3.ServerItemHolder) holder, position);
                return;
            case 5:
                ((app.ui7.LinkAdapter) adapter).loadRewardedAd(data, (app.ui7.ServerViewHolder) holder, position);
                return;
            case 6:
                ((app.episodes.ServerAdapter) adapter).loadRewardedAd(data, (app.episodes.ServerViewHolder) holder, position);
                return;
            case 7:
                ((app.ads.ServerListAdapter) adapter).loadRewardedAd(data, (app.ads.ServerViewHolder) holder, position);
                return;
            case 8:
                ((app.adapter.ServerListAdapter) adapter).bindAnimHqClick(data, (app.animhq.ui.AnimHqServerHolder) holder, position);
                return;
            case 9:
                ((app.ui5.VideoListAdapter) adapter).loadRewardedAd(data, (app.ui5.ServerViewHolder) holder, position);
                return;
            case 10:
                ((app.adapter.ServerListAdapter) adapter).bindAnime3rbClick(data, (app.ui4.ServerViewHolder) holder, position);
                return;
            case 11:
                ((app.servers.ServerAdapter) adapter).loadRewardedAd(data, (app.servers.ServerViewHolder) holder, position);
                return;
            case 12:
                ((app.adapter.ServerListAdapter) adapter).bindAppsAnimeClick(data, (app.catalog.AppsAnimeServerHolder) holder, position);
                return;
            case 13:
                ((app.drama.ServerAdapter) adapter).initiateRefresh(data, (app.drama.ServerViewHolder) holder, position);
                return;
            case 14:
                ((app.ui6.RewardedAdLoaderMe) adapter).loadRewardedAd(data, (app.ui6.ServerViewHolder) holder, position);
                return;
            case 15:
                ((app.adapter.ServerListAdapter) adapter).bindWecimaClick(data, (app.ui.adapters2.ServerViewHolder) holder, position);
                return;
            case 16:
                ((app.ui.media.RewardedAdLoaderUe) adapter).loadRewardedAd(data, (app.ui.media.ServerViewHolder) holder, position);
                return;
            case 17:
                ((app.landario.RewardedServerAdapter) adapter).loadAd(data, (app.landario.ServerViewHolder) holder, position);
                return;
            // Catches every value other than 0 to 17, negative ones included, casting to the
            // ui.adapters classes.
            default:
                ((ui.adapters.RewardedAdLoaderGf) adapter).loadRewardedAd(data, (ui.adapters.ServerViewHolder) holder, position);
        }
    }
}
