/*
 * Handles taps on episode rows, their watched-eye icons and a history row's delete button, all
 * through one onClick that switches on kind. An episode tap keeps a fixed order: drop it when the
 * holder has no position or when it comes within a second of the adapter's last tap, stamp the
 * time, mark the episode in preferences "go", refresh the list, add the show to history, then
 * build the Servers intent with serverIntent and wrap it in a ServerActionTask. Kinds 7, 11, 13,
 * 15, 19 and 27 may show an interstitial first, whose callback gets that task; the other row kinds
 * run it at once.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.emoji2.text.ServerActionTask;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrivex.see.R;

/**
 * The app's click listener that R8 placed in this package (not AppCompat code). adapter and row
 * are the two objects the constructor gets (first and third argument); kind picks the action:
 * <ul>
 * <li>3, 5, 7, 11, 13, 15, 17, 19, 22, 25, 27, 29: an episode row (adapter the adapter, row the
 *   row's holder) opens the Servers screen of the same site, with the extras detailUrl, name and
 *   eps (29, PO, also the episode's links url1 … url6), after marking the episode watched and
 *   adding the show to history (the adapter's FavoritesStore, list 6, in the form the Info
 *   screen's heart gives list 5). Adapters that keep an interstitial show it first (the app-wide
 *   one when loaded, else their own); its callback opens the screen when it closes.</li>
 * <li>4, 6, 8, 12, 14, 16, 18, 20, 23, 26, 28: the eye icon of a row (adapter is then the row's
 *   holder, not read; row its item) toggles the episode's watched mark in preferences "go" ("1"
 *   or "") and its icon.</li>
 * <li>24: the delete button of a history row (adapter the adapter, row the holder) asks for
 *   confirmation; the dialog's buttons are DialogClickListener 1 (delete) and 0 (keep).</li>
 * </ul>
 */
public final class EpisodeRowClickListener implements View.OnClickListener {
    /** Taps closer together than this open nothing more. */
    private static final long CLICK_GAP_MS = 1000L;

    /**
     * For row kinds, the adapter whose fields (items, context, last tap time, history store,
     * interstitial) the tap reads and writes; for eye kinds, the row's holder, which is never
     * read.
     */
    public final Object adapter;
    /**
     * Picks the branch of onClick; a kind without a case does nothing.
     */
    public final int kind;
    /**
     * For episode and delete kinds, the row's ViewHolder, whose adapter position is read at tap
     * time; for eye kinds, the row's item, whose key is flipped.
     */
    public final Object row;

    public EpisodeRowClickListener(Object adapter, int kind, Object row) {
        this.adapter = adapter;
        this.kind = kind;
        this.row = row;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // CM rows: the app-wide interstitial in package interstitial comes first and the
            // adapter's own second; with neither, the screen opens at once.
            case 7: {
                app.ui.adapter.EpisodeAdapter adapter = (app.ui.adapter.EpisodeAdapter) this.adapter;
                // The position is read at tap time, not captured at bind time, so a row that moved
                // since binding still maps to its current item; -1 (no position, as while the row
                // is being removed) ends the tap.
                int position = ((RecyclerView.ViewHolder) row).getAdapterPosition();
                // Example: with the last tap at 10000 ms and this one at 10600 ms the gap is 600,
                // not above 1000, so the tap is dropped; at 11200 ms it goes through.
                if (position < 0 || !debounce(adapter.lastLoadTime)) {
                    return;
                }
                // The time is stamped before the ad or the screen starts, so a second tap
                // meanwhile is dropped by the check above.
                adapter.lastLoadTime = System.currentTimeMillis();
                data.records.EpisodeRecord item = (data.records.EpisodeRecord) adapter.items.get(position);
                // The episode is marked before notifyDataSetChanged so that the rebind shows this
                // row's eye as watched.
                markWatched(adapter.context, item.key);
                adapter.notifyDataSetChanged();
                com.lanrivex.see.Server_CM.Activity.Episeod_Activity_CM cm = (com.lanrivex.see.Server_CM.Activity.Episeod_Activity_CM) adapter.context;
                // The history store (list 6) is built on the first tap and kept in the adapter
                // field for later taps.
                if (adapter.sessionData == null) adapter.sessionData = new storage.FavoritesStore(adapter.context, 6);
                adapter.sessionData.add(cm.episodeLabel, cm.retryButton, cm.detailUrl, "coolcima");
                // The task that opens the Servers screen is built up front: it either runs
                // directly or goes to the ad callback, which runs it once the ad closes.
                ServerActionTask open = new ServerActionTask(0, this, adapter.context, serverIntent(adapter.context, item.detailUrl, item.name, item.title));
                // The adapter's context must be the activity itself: it is cast here for show()
                // and above to the site's Episodes screen.
                Activity activity = (Activity) adapter.context;
                if (interstitial.AdManager.interstitialAd != null) {
                    // The callback's last argument records which ad was shown: 0 for the app-wide
                    // one, 1 for the adapter's own.
                    interstitial.AdManager.interstitialAd.setFullScreenContentCallback(new app.ui.adapter.AdDismissCallback(this, open, 0));
                    interstitial.AdManager.interstitialAd.show(activity);
                } else if (adapter.interstitialAd != null) {
                    adapter.interstitialAd.setFullScreenContentCallback(new app.ui.adapter.AdDismissCallback(this, open, 1));
                    adapter.interstitialAd.show(activity);
                } else {
                    open.run();
                }
                return;
            }
            case 11: {
                // FH rows take the same steps, with ads.AdManager as the shared ad and
                // store.FavoritesStore kept under adUnitKey as history.
                app.ui7.EpisodeAdapter adapter = (app.ui7.EpisodeAdapter) this.adapter;
                int position = ((RecyclerView.ViewHolder) row).getAdapterPosition();
                if (position < 0 || !debounce(adapter.lastAdTime)) {
                    return;
                }
                adapter.lastAdTime = System.currentTimeMillis();
                app.source.EpisodeItem item = adapter.items.get(position);
                markWatched(adapter.context, item.key);
                adapter.notifyDataSetChanged();
                com.lanrivex.see.Server_FH.Activity.Episeod_Activity_FH fh = (com.lanrivex.see.Server_FH.Activity.Episeod_Activity_FH) adapter.context;
                if (adapter.adUnitKey == null) adapter.adUnitKey = new store.FavoritesStore(adapter.context, 6);
                adapter.adUnitKey.add(fh.title, fh.image, fh.detailUrl, "ifushaar");
                ServerActionTask open = new ServerActionTask(0, this, adapter.context, serverIntent(adapter.context, item.detailUrl, item.name, item.title));
                Activity activity = (Activity) adapter.context;
                if (ads.AdManager.interstitialAd != null) {
                    ads.AdManager.interstitialAd.setFullScreenContentCallback(new app.ui7.AdShowCallback(this, open, 0));
                    ads.AdManager.interstitialAd.show(activity);
                } else if (adapter.interstitialAd != null) {
                    adapter.interstitialAd.setFullScreenContentCallback(new app.ui7.AdShowCallback(this, open, 1));
                    adapter.interstitialAd.show(activity);
                } else {
                    open.run();
                }
                return;
            }
            case 13: {
                // FO rows take the same steps, with app.ads.AdState as the shared ad and the store
                // kept in settings.
                app.episodes.EpisodeAdapter adapter = (app.episodes.EpisodeAdapter) this.adapter;
                int position = ((RecyclerView.ViewHolder) row).getAdapterPosition();
                if (position < 0 || !debounce(adapter.lastLoadTime)) {
                    return;
                }
                adapter.lastLoadTime = System.currentTimeMillis();
                app.holders.EpisodeHolder item = (app.holders.EpisodeHolder) adapter.items.get(position);
                markWatched(adapter.context, item.key);
                adapter.notifyDataSetChanged();
                com.lanrivex.see.Server_FO.Activity.Episeod_Activity_FO fo = (com.lanrivex.see.Server_FO.Activity.Episeod_Activity_FO) adapter.context;
                if (adapter.settings == null) adapter.settings = new storage.FavoritesStore(adapter.context, 6);
                adapter.settings.add(fo.seriesTitle, fo.posterUrl, fo.detailUrl, "aflaam");
                ServerActionTask open = new ServerActionTask(0, this, adapter.context, serverIntent(adapter.context, item.detailUrl, item.name, item.title));
                Activity activity = (Activity) adapter.context;
                if (app.ads.AdState.interstitialAd != null) {
                    app.ads.AdState.interstitialAd.setFullScreenContentCallback(new app.episodes.FullScreenAdCallback(this, open, 0));
                    app.ads.AdState.interstitialAd.show(activity);
                } else if (adapter.interstitialAd != null) {
                    adapter.interstitialAd.setFullScreenContentCallback(new app.episodes.FullScreenAdCallback(this, open, 1));
                    adapter.interstitialAd.show(activity);
                } else {
                    open.run();
                }
                return;
            }
            case 15: {
                // FS rows read adapter.episodes rather than items; the shared ad is
                // app.admanager.AdManager.currentAd, and history gets the show's link from
                // fs.link.
                app.ads.AdLoaderHost adapter = (app.ads.AdLoaderHost) this.adapter;
                int position = ((RecyclerView.ViewHolder) row).getAdapterPosition();
                if (position < 0 || !debounce(adapter.lastAdTime)) {
                    return;
                }
                adapter.lastAdTime = System.currentTimeMillis();
                app.data.EpisodeInfo item = (app.data.EpisodeInfo) adapter.episodes.get(position);
                markWatched(adapter.context, item.key);
                adapter.notifyDataSetChanged();
                com.lanrivex.see.Server_FS.Activity.Episeod_Activity_FS fs = (com.lanrivex.see.Server_FS.Activity.Episeod_Activity_FS) adapter.context;
                if (adapter.favoritesStore == null) adapter.favoritesStore = new storage.FavoritesStore(adapter.context, 6);
                adapter.favoritesStore.add(fs.title, fs.image, fs.link, "fasel");
                ServerActionTask open = new ServerActionTask(0, this, adapter.context, serverIntent(adapter.context, item.detailUrl, item.name, item.title));
                Activity activity = (Activity) adapter.context;
                if (app.admanager.AdManager.currentAd != null) {
                    app.admanager.AdManager.currentAd.setFullScreenContentCallback(new app.ads.FullScreenAdCallback(this, open, 0));
                    app.admanager.AdManager.currentAd.show(activity);
                } else if (adapter.interstitialAd != null) {
                    adapter.interstitialAd.setFullScreenContentCallback(new app.ads.FullScreenAdCallback(this, open, 1));
                    adapter.interstitialAd.show(activity);
                } else {
                    open.run();
                }
                return;
            }
            case 19: {
                // JO rows stamp adLoadTime and use adcontrol.AdManager.ad as the shared
                // interstitial.
                app.ui5.EpisodeAdapter adapter = (app.ui5.EpisodeAdapter) this.adapter;
                int position = ((RecyclerView.ViewHolder) row).getAdapterPosition();
                if (position < 0 || !debounce(adapter.adLoadTime)) {
                    return;
                }
                adapter.adLoadTime = System.currentTimeMillis();
                app.model3.Episode item = (app.model3.Episode) adapter.items.get(position);
                markWatched(adapter.context, item.key);
                adapter.notifyDataSetChanged();
                com.lanrivex.see.Server_JO.Activity.Episeod_Activity_JO jo = (com.lanrivex.see.Server_JO.Activity.Episeod_Activity_JO) adapter.context;
                if (adapter.favoritesStore == null) adapter.favoritesStore = new storage.FavoritesStore(adapter.context, 6);
                adapter.favoritesStore.add(jo.showTitle, jo.posterUrl, jo.showLink, "serverjo");
                ServerActionTask open = new ServerActionTask(0, this, adapter.context, serverIntent(adapter.context, item.detailUrl, item.name, item.title));
                Activity activity = (Activity) adapter.context;
                if (adcontrol.AdManager.ad != null) {
                    adcontrol.AdManager.ad.setFullScreenContentCallback(new app.ui5.DismissAdCallback(this, open, 0));
                    adcontrol.AdManager.ad.show(activity);
                } else if (adapter.interstitialAd != null) {
                    adapter.interstitialAd.setFullScreenContentCallback(new app.ui5.DismissAdCallback(this, open, 1));
                    adapter.interstitialAd.show(activity);
                } else {
                    open.run();
                }
                return;
            }
            case 27: {
                // PM rows hold MovieItem items; the shared ad is app.ads.AdState's, the same one
                // FO rows use, and the history store sits in adManager.
                app.servers.EpisodeAdapter adapter = (app.servers.EpisodeAdapter) this.adapter;
                int position = ((RecyclerView.ViewHolder) row).getAdapterPosition();
                if (position < 0 || !debounce(adapter.lastClickTime)) {
                    return;
                }
                adapter.lastClickTime = System.currentTimeMillis();
                app.records.MovieItem item = adapter.items.get(position);
                markWatched(adapter.context, item.key);
                adapter.notifyDataSetChanged();
                com.lanrivex.see.Server_PM.Activity.Episeod_Activity_PM pm = (com.lanrivex.see.Server_PM.Activity.Episeod_Activity_PM) adapter.context;
                if (adapter.adManager == null) adapter.adManager = new store.FavoritesStore(adapter.context, 6);
                adapter.adManager.add(pm.title, pm.image, pm.detailUrl, "topcinema");
                ServerActionTask open = new ServerActionTask(0, this, adapter.context, serverIntent(adapter.context, item.detailUrl, item.name, item.title));
                Activity activity = (Activity) adapter.context;
                if (app.ads.AdState.interstitialAd != null) {
                    app.ads.AdState.interstitialAd.setFullScreenContentCallback(new app.servers.InterstitialCallback(this, open, 0));
                    app.ads.AdState.interstitialAd.show(activity);
                } else if (adapter.interstitialAd != null) {
                    adapter.interstitialAd.setFullScreenContentCallback(new app.servers.InterstitialCallback(this, open, 1));
                    adapter.interstitialAd.show(activity);
                } else {
                    open.run();
                }
                return;
            }
            case 3: {
                // From this case to case 29 the rows show no ad: the task runs as soon as history
                // is updated.
                app.adapter.EpisodeAdapter adapter = (app.adapter.EpisodeAdapter) this.adapter;
                int position = ((RecyclerView.ViewHolder) row).getAdapterPosition();
                if (position < 0 || !debounce(adapter.lastClickTime)) {
                    return;
                }
                adapter.lastClickTime = System.currentTimeMillis();
                episodes.EpisodeEntry item = (episodes.EpisodeEntry) adapter.items.get(position);
                markWatched(adapter.context, item.key);
                adapter.notifyDataSetChanged();
                com.lanrivex.see.Server_BN.Activity.Episeod_Activity_BN bn = (com.lanrivex.see.Server_BN.Activity.Episeod_Activity_BN) adapter.context;
                if (adapter.loader == null) adapter.loader = new storage.FavoritesStore(adapter.context, 6);
                // The fourth value joins the screen's dnsLayout and the site tag with "|", as case
                // 29 does with its source type.
                adapter.loader.add(bn.episodeLabel, bn.retryButton, bn.detailUrl, bn.dnsLayout + "|arabictoons");
                new ServerActionTask(0, this, adapter.context, serverIntent(adapter.context, item.detailUrl, item.name, item.title)).run();
                return;
            }
            case 5: {
                app.adapter.EpisodeAdapter adapter = (app.adapter.EpisodeAdapter) this.adapter;
                int position = ((RecyclerView.ViewHolder) row).getAdapterPosition();
                if (position < 0 || !debounce(adapter.lastClickTime)) {
                    return;
                }
                adapter.lastClickTime = System.currentTimeMillis();
                // BO rows give the history store the screen's sourceName, seriesId and dnsButton
                // as its first three values.
                categoryitems.seriesItem item = (categoryitems.seriesItem) adapter.items.get(position);
                markWatched(adapter.context, item.key);
                adapter.notifyDataSetChanged();
                com.lanrivex.see.Server_BO.Activity.Episeod_Activity_BO bo = (com.lanrivex.see.Server_BO.Activity.Episeod_Activity_BO) adapter.context;
                if (adapter.loader == null) adapter.loader = new storage.FavoritesStore(adapter.context, 6);
                adapter.loader.add(bo.sourceName, bo.seriesId, bo.dnsButton, "witcher");
                new ServerActionTask(0, this, adapter.context, serverIntent(adapter.context, item.detailUrl, item.name, item.title)).run();
                return;
            }
            case 17: {
                app.adapter.EpisodeAdapter adapter = (app.adapter.EpisodeAdapter) this.adapter;
                int position = ((RecyclerView.ViewHolder) row).getAdapterPosition();
                if (position < 0 || !debounce(adapter.lastClickTime)) {
                    return;
                }
                adapter.lastClickTime = System.currentTimeMillis();
                // HB rows are keyed by their url, both for the watched mark and as the intent's
                // detailUrl, and pass the item's seriesTitle as name.
                app.model2.EpisodeEntry item = (app.model2.EpisodeEntry) adapter.items.get(position);
                markWatched(adapter.context, item.url);
                adapter.notifyDataSetChanged();
                com.lanrivex.see.Server_HB.Activity.Episeod_Activity_HB hb = (com.lanrivex.see.Server_HB.Activity.Episeod_Activity_HB) adapter.context;
                if (adapter.loader == null) adapter.loader = new storage.FavoritesStore(adapter.context, 6);
                adapter.loader.add(hb.seriesTitle, hb.seriesImage, hb.detailUrl, "animhq");
                new ServerActionTask(0, this, adapter.context, serverIntent(adapter.context, item.url, item.seriesTitle, item.title)).run();
                return;
            }
            case 22: {
                app.adapter.EpisodeAdapter adapter = (app.adapter.EpisodeAdapter) this.adapter;
                int position = ((RecyclerView.ViewHolder) row).getAdapterPosition();
                if (position < 0 || !debounce(adapter.lastClickTime)) {
                    return;
                }
                adapter.lastClickTime = System.currentTimeMillis();
                historydata.HistoryItem item = (historydata.HistoryItem) adapter.items.get(position);
                markWatched(adapter.context, item.key);
                adapter.notifyDataSetChanged();
                // MO episode rows (Episeod_Activity_MO): Server_Activity_MO also reads the site's keys.
                com.lanrivex.see.Server_MO.Activity.Episeod_Activity_MO mo = (com.lanrivex.see.Server_MO.Activity.Episeod_Activity_MO) adapter.context;
                // The intent is built before the task so that the MO key extras can be added to it
                // first.
                Intent intent = serverIntent(adapter.context, item.detailUrl, item.name, item.title);
                intent.putExtra("mainUrl", mo.mainUrl);
                intent.putExtra("ai", mo.aiKey);
                intent.putExtra("Value_Ai", mo.aiValue);
                intent.putExtra("x_b", mo.xbKey);
                intent.putExtra("Value_Xb", mo.xbValue);
                intent.putExtra("x_t", mo.xtKey);
                intent.putExtra("Value_Xt", mo.xtValue);
                intent.putExtra("check_mo", mo.checkMo);
                intent.putExtra("check_arabic", mo.checkArabic);
                if (adapter.loader == null) adapter.loader = new storage.FavoritesStore(adapter.context, 6);
                adapter.loader.add(mo.title, mo.imageUrl, mo.detailUrl, "timemovies");
                new ServerActionTask(0, this, adapter.context, intent).run();
                return;
            }
            case 25: {
                app.adapter.EpisodeAdapter adapter = (app.adapter.EpisodeAdapter) this.adapter;
                int position = ((RecyclerView.ViewHolder) row).getAdapterPosition();
                if (position < 0 || !debounce(adapter.lastClickTime)) {
                    return;
                }
                adapter.lastClickTime = System.currentTimeMillis();
                listingdata.EpisodeEntry item = (listingdata.EpisodeEntry) adapter.items.get(position);
                markWatched(adapter.context, item.key);
                adapter.notifyDataSetChanged();
                com.lanrivex.see.Server_MP.Activity.Episeod_Activity_MP mp = (com.lanrivex.see.Server_MP.Activity.Episeod_Activity_MP) adapter.context;
                if (adapter.loader == null) adapter.loader = new storage.FavoritesStore(adapter.context, 6);
                adapter.loader.add(mp.seriesName, mp.seriesImage, mp.seriesLink, "anime3rb");
                new ServerActionTask(0, this, adapter.context, serverIntent(adapter.context, item.detailUrl, item.name, item.title)).run();
                return;
            }
            case 29: {
                app.adapter.EpisodeAdapter adapter = (app.adapter.EpisodeAdapter) this.adapter;
                int position = ((RecyclerView.ViewHolder) row).getAdapterPosition();
                if (position < 0 || !debounce(adapter.lastClickTime)) {
                    return;
                }
                adapter.lastClickTime = System.currentTimeMillis();
                // PO episode rows (Episeod_Activity_PO.requestPage) are seriesdata.seriesItem, keyed by their id.
                seriesdata.seriesItem item = (seriesdata.seriesItem) adapter.items.get(position);
                markWatched(adapter.context, item.key);
                adapter.notifyDataSetChanged();
                com.lanrivex.see.Server_PO.Activity.Episeod_Activity_PO po = (com.lanrivex.see.Server_PO.Activity.Episeod_Activity_PO) adapter.context;
                if (adapter.loader == null) adapter.loader = new storage.FavoritesStore(adapter.context, 6);
                adapter.loader.add(po.title, po.image, po.detailUrl, po.sourceType + "|appsanime");
                // Here name is the PO screen's title, not the item's name.
                Intent intent = serverIntent(adapter.context, item.detailUrl, po.title, item.title);
                // Each link becomes an extra numbered from 1: three links give url1, url2 and
                // url3, and no extra is added past the array's length.
                for (int n = 0; n < item.links.length; n++) {
                    intent.putExtra("url" + (n + 1), item.links[n]);
                }
                new ServerActionTask(0, this, adapter.context, intent).run();
                return;
            }
            // Each eye kind casts row to its site's item type and passes its key; kinds 16 and 18
            // pass the item's url and kind 20 its id instead.
            case 4:
                toggleWatched(view, ((episodes.EpisodeEntry) row).key);
                return;
            case 6:
                toggleWatched(view, ((categoryitems.seriesItem) row).key);
                return;
            case 8:
                toggleWatched(view, ((data.records.EpisodeRecord) row).key);
                return;
            case 12:
                toggleWatched(view, ((app.source.EpisodeItem) row).key);
                return;
            case 14:
                toggleWatched(view, ((app.holders.EpisodeHolder) row).key);
                return;
            case 16:
                toggleWatched(view, ((app.data.EpisodeInfo) row).url);
                return;
            case 18:
                toggleWatched(view, ((app.model2.EpisodeEntry) row).url);
                return;
            case 20:
                toggleWatched(view, ((app.model3.Episode) row).id);
                return;
            case 23:
                toggleWatched(view, ((historydata.HistoryItem) row).key);
                return;
            case 26:
                toggleWatched(view, ((listingdata.EpisodeEntry) row).key);
                return;
            case 28:
                toggleWatched(view, ((app.records.MovieItem) row).key);
                return;
            case 24: {
                // Both dialog listeners get this listener, which carries the adapter and the row's
                // holder, so they can reach both when a button is pressed.
                app.ui.history.HistoryAdapter adapter = (app.ui.history.HistoryAdapter) this.adapter;
                new AlertDialog.Builder(adapter.context)
                        .setMessage("حذف من السجل؟")
                        .setPositiveButton("نعم", new app.ui.history.DialogClickListener(this, 1))
                        .setNegativeButton("لا", new app.ui.history.DialogClickListener(this, 0))
                        .show();
                return;
            }
            // Kinds without a case, such as 1, 2, 9, 10 and 21, do nothing.
            default:
        }
    }

    /**
     * True only when more than CLICK_GAP_MS has passed since lastTime; a gap of exactly 1000 ms
     * still counts as too soon.
     */
    private static boolean debounce(long lastTime) {
        return System.currentTimeMillis() - lastTime > CLICK_GAP_MS;
    }

    /**
     * A null key is skipped, so the list still refreshes but nothing is stored. apply() writes to
     * disk later, but the in-memory value changes at once, so the refresh that follows reads "1".
     */
    private static void markWatched(Context context, String key) {
        if (key != null) {
            context.getSharedPreferences("go", Context.MODE_PRIVATE).edit().putString(key, "1").apply();
        }
    }

    /** Flips the watched mark of key and shows the matching eye on the clicked icon. */
    private static void toggleWatched(View icon, String key) {
        // A null key leaves both the stored mark and the icon unchanged.
        if (key == null) {
            return;
        }
        SharedPreferences prefs = icon.getContext().getSharedPreferences("go", Context.MODE_PRIVATE);
        // An absent key reads as "", so episodes never marked look the same as episodes toggled
        // off.
        boolean watched = prefs.getString(key, "").equals("1");
        // Example: a stored "1" gives watched true, so "" is written and the closed eye shown; a
        // stored "" becomes "1" with the open eye.
        prefs.edit().putString(key, watched ? "" : "1").apply();
        // Only the tapped icon is redrawn and the adapter is not refreshed; the row's next bind
        // reads the same stored value.
        if (icon instanceof ImageView) {
            ((ImageView) icon).setImageResource(watched ? R.drawable.baseline_visibility_off_24 : R.drawable.baseline_visibility_24);
        }
    }

    /**
     * The intent for the Servers screen of the site whose Episodes screen is episodes
     * (Episeod_Activity_XX opens com.lanrivex.see.Server_XX.Activity.Server_Activity_XX).
     */
    static Intent serverIntent(Context episodes, String detailUrl, String name, String eps) {
        // Example: an Episeod_Activity_FH context gives code "FH" (the text after the last '_'),
        // so the intent targets com.lanrivex.see.Server_FH.Activity.Server_Activity_FH; the
        // context must be the Episodes activity itself, since its class name is read.
        String screen = episodes.getClass().getSimpleName();
        String code = screen.substring(screen.lastIndexOf('_') + 1);
        Intent intent = new Intent();
        // The target is set only by name, so each site needs a Servers class at exactly that path,
        // or starting the intent throws ActivityNotFoundException.
        intent.setClassName(episodes, "com.lanrivex.see.Server_" + code + ".Activity.Server_Activity_" + code);
        // These three extras go to every site's Servers screen; callers add more to the returned
        // intent, such as the MO keys or the PO links.
        intent.putExtra("detailUrl", detailUrl);
        intent.putExtra("name", name);
        intent.putExtra("eps", eps);
        return intent;
    }
}
