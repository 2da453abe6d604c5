package app.catalog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.lanrivex.see.R;

import app.drama.model.DramaItem;
import app.model.EiskItem;
import app.model.ServerDetails;
import app.servers.ActionRunner;

/**
 * The episode-row clicks of the RO, SA, SO, SV and ZO episode screens, merged by R8; kind picks
 * the case.
 * Card taps (owner = the screen's adapter, target = the row's holder) add the show to history (the
 * adapter's FavoritesStore, list 6, in the form the Info screen's heart gives list 5) and post
 * app.servers.ActionRunner, which opens the site's servers screen: 1 RO (DramaScreen) →
 * ActionRunner 1, 3 SA (AnimeScreen) → 4, 7 SO (EpisodeAdapter) → 8, 9 SV (EiskScreen) → 11,
 * 13 ZO (MoviesScreen) → 13; 5 SM and 11 YO (app.adapter.EpisodeAdapter rows) open theirs
 * directly (openServers).
 * Eye-icon taps (owner = the row's holder, target = the row's item) flip the row's watched state,
 * kept as "1"/"0" under the item's key in the "go" preferences, and swap the icon: 2 RO, 4 SA,
 * 8 SO, 10 SV, 14 ZO (and 0, 6, 12 on app.adapter.EpisodeAdapter rows).
 */
public final class WatchClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object target;

    public WatchClickListener(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                app.drama.DramaScreen adapter = (app.drama.DramaScreen) owner;
                com.lanrivex.see.Server_RO.Activity.Episeod_Activity_RO ro = (com.lanrivex.see.Server_RO.Activity.Episeod_Activity_RO) adapter.context;
                if (adapter.settings == null) adapter.settings = new storage.FavoritesStore(adapter.context, 6);
                adapter.settings.add(ro.title, ro.image, ro.detailUrl, ro.type + "|" + ro.year + "|" + ro.episodeCount + "|" + ro.description + "|" + ro.genres + "|dramaworld");
                view.post(new ActionRunner(1, this, view, target));
                return;
            }
            case 3: {
                app.ui6.AnimeScreen adapter = (app.ui6.AnimeScreen) owner;
                com.lanrivex.see.Server_SA.Activity.Episeod_Activity_SA sa = (com.lanrivex.see.Server_SA.Activity.Episeod_Activity_SA) adapter.context;
                if (adapter.adConfig == null) adapter.adConfig = new storage.FavoritesStore(adapter.context, 6);
                adapter.adConfig.add(sa.retryButton, sa.posterUrl, sa.dnsButton, "animeslayer");
                view.post(new ActionRunner(4, this, view, target));
                return;
            }
            case 7: {
                app.ui.media.EpisodeAdapter adapter = (app.ui.media.EpisodeAdapter) owner;
                com.lanrivex.see.Server_SO.Activity.Episeod_Activity_SO so = (com.lanrivex.see.Server_SO.Activity.Episeod_Activity_SO) adapter.context;
                if (adapter.adConfig == null) adapter.adConfig = new storage.FavoritesStore(adapter.context, 6);
                adapter.adConfig.add(so.title, so.image, so.detailUrl, so.type + "|" + so.year + "|" + so.episodeCount + "|" + so.description + "|" + so.genres + "|" + so.jsonSource + "|seedsrama");
                view.post(new ActionRunner(8, this, view, target));
                return;
            }
            case 9: {
                app.landario.EiskScreen adapter = (app.landario.EiskScreen) owner;
                com.lanrivex.see.Server_SV.Activity.Episeod_Activity_SV sv = (com.lanrivex.see.Server_SV.Activity.Episeod_Activity_SV) adapter.context;
                if (adapter.serverUrlSource == null) adapter.serverUrlSource = new storage.FavoritesStore(adapter.context, 6);
                adapter.serverUrlSource.add(sv.title, sv.image, sv.detailUrl, "eisk");
                view.post(new ActionRunner(11, this, view, target));
                return;
            }
            case 13: {
                ui.adapters.MoviesScreen adapter = (ui.adapters.MoviesScreen) owner;
                com.lanrivex.see.Server_ZO.Activity.Episeod_Activity_ZO zo = (com.lanrivex.see.Server_ZO.Activity.Episeod_Activity_ZO) adapter.context;
                if (adapter.favoritesStore == null) adapter.favoritesStore = new storage.FavoritesStore(adapter.context, 6);
                adapter.favoritesStore.add(zo.title, zo.image, zo.detailUrl, "movizhome");
                view.post(new ActionRunner(13, this, view, target));
                return;
            }
            case 5:
                openServers(view, com.lanrivex.see.Server_SM.Activity.Server_Activity_SM.class, false);
                return;
            case 11:
                openServers(view, com.lanrivex.see.Server_YO.Activity.Server_Activity_YO.class, true);
                return;
            default:
                toggleWatched(view);
                return;
        }
    }

    /**
     * Card taps of app.adapter.EpisodeAdapter rows (owner = the adapter, target = the row's holder):
     * 5 SM (type 6), 11 YO (default type). The row is marked watched under its key in "go", the
     * show is added to history (the adapter's FavoritesStore, list 6) and the site's servers
     * screen opens with detailUrl = key, name, eps = the row's title (YO: name = the series title
     * in detailUrl, image = the poster in name).
     */
    private void openServers(View view, Class<?> screen, boolean yo) {
        app.adapter.EpisodeAdapter adapter = (app.adapter.EpisodeAdapter) owner;
        int position = ((androidx.recyclerview.widget.RecyclerView.ViewHolder) target).getAdapterPosition();
        if (position < 0) {
            return;
        }
        catalogdata.EpisodeItem item = (catalogdata.EpisodeItem) adapter.items.get(position);
        view.getContext().getSharedPreferences("go", Context.MODE_PRIVATE).edit().putString(item.key, "1").apply();
        adapter.notifyDataSetChanged();
        if (adapter.loader == null) adapter.loader = new storage.FavoritesStore(adapter.context, 6);
        if (yo) {
            com.lanrivex.see.Server_YO.Activity.Episeod_Activity_YO yoScreen = (com.lanrivex.see.Server_YO.Activity.Episeod_Activity_YO) adapter.context;
            adapter.loader.add(yoScreen.title, yoScreen.image, yoScreen.seriesId, "weyak");
        } else {
            com.lanrivex.see.Server_SM.Activity.Episeod_Activity_SM sm = (com.lanrivex.see.Server_SM.Activity.Episeod_Activity_SM) adapter.context;
            adapter.loader.add(sm.itemName, sm.imageUrl, sm.link, "wecima");
        }
        android.content.Intent intent = new android.content.Intent(view.getContext(), screen);
        intent.putExtra("detailUrl", item.key);
        intent.putExtra("name", yo ? item.detailUrl : item.name);
        intent.putExtra("eps", item.title);
        if (yo) {
            intent.putExtra("image", item.name);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        view.getContext().startActivity(intent);
    }

    /** Flips "1"/"0" under the row's key in the "go" preferences and shows the matching eye. */
    private void toggleWatched(View view) {
        String key = keyOf(target);
        if (key == null) {
            return;
        }
        SharedPreferences prefs = view.getContext().getSharedPreferences("go", Context.MODE_PRIVATE);
        boolean watched = prefs.getString(key, "").equals("1");
        prefs.edit().putString(key, watched ? "0" : "1").apply();
        ((ImageView) view).setImageResource(watched ? R.drawable.baseline_visibility_off_24 : R.drawable.baseline_visibility_24);
    }

    /** The watched-state key of a row: ZO rows keep it in name, SO rows in id, the others in key. */
    private static String keyOf(Object item) {
        if (item instanceof DramaItem) {
            return ((DramaItem) item).key;
        }
        if (item instanceof EiskItem) {
            return ((EiskItem) item).key;
        }
        if (item instanceof ServerDetails) {
            return ((ServerDetails) item).name;
        }
        if (item instanceof app.model.AnimeItem) {
            return ((app.model.AnimeItem) item).key;
        }
        if (item instanceof model.SeedsItem) {
            return ((model.SeedsItem) item).id;
        }
        if (item instanceof seriesdata.seriesItem) {
            return ((seriesdata.seriesItem) item).key;
        }
        if (item instanceof catalogdata.EpisodeItem) {
            return ((catalogdata.EpisodeItem) item).key;
        }
        return null;
    }
}
