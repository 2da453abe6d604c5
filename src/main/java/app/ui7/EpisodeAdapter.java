/*
 * Binds a filterable list of EpisodeItem rows and owns the interstitial ad for the episode screen.
 * The constructor copies the list into allItems. It then either takes the interstitial unit id
 * from the application's PageData and loads at once, or, when that config is still null, starts a
 * SourceFetcher with a SourceCallback holding this adapter. Created rows get a card click
 * listener; bound rows get a visibility toggle whose icon comes from the "go" preferences. The ad
 * fields are public because AdShowCallback clears them and calls loadInterstitialAd after each
 * show.
 */
package app.ui7;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import ads.InterstitialLoadCallback;

import app.scraper.SourceCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_FH.Activity.Episeod_Activity_FH;
import com.lanrivex.see.Server_MO.MyApplication;

import app.core.PageData;

import imaging.ImageRequestOptions;

import net.jalvovia.SourceFetcher;

import app.cursor.SearchFilter;

import java.util.ArrayList;
import java.util.List;

import app.source.EpisodeItem;

import store.FavoritesStore;

import util.HttpUtils;

/**
 * Adapter for the episode list. Loads an interstitial ad once the ad unit id is known.
 */
public final class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public SharedPreferences prefs;
    public FavoritesStore adUnitKey;
    public Boolean nightMode;
    public InterstitialAd interstitialAd;
    public long lastAdTime = 0L;
    public boolean adLoaded = false;
    public final SearchFilter filter = new SearchFilter(this, 5);
    public final Context context;
    public final List<EpisodeItem> items;
    /**
     * Snapshot copied in the constructor, so later changes to items do not alter it.
     */
    public final ArrayList<EpisodeItem> allItems;
    public final ImageRequestOptions imageOptions;
    public String adUnitId;

    public EpisodeAdapter(Episeod_Activity_FH context, ArrayList<EpisodeItem> items) {
        this.context = context;
        this.items = items;
        this.allItems = new ArrayList<>(items);

        imageOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).applyDefaults();

        PageData config = ((MyApplication) context.getApplicationContext()).interstitialListener;
        if (config != null) {
            adUnitId = config.interstitial1AdId;
            // Loads right away only on the path where the unit id was just set from config.
            loadInterstitialAd();
        } else {
            // Config not loaded yet: fetch it first
            new SourceFetcher(null)
                    .connectWhenReady(new SourceCallback(this, 16));
        }
    }

    @Override
    public final int getItemCount() {
        // Counts items, not allItems, so the row count follows the list currently shown.
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EpisodeViewHolder vh = (EpisodeViewHolder) holder;
        EpisodeItem item = items.get(position);
        item.getClass();
        // Every row gets the same fixed title text; no item field is used for it.
        vh.title.setText("الفيلم");
        EpisodeAdapter adapter = vh.adapter;
        // Night mode and the prefs handle are re-read on every bind and stored on the adapter
        // reached through the holder.
        adapter.nightMode = LogRequestDialogUtils.getPrefsBoolean(adapter.context, "night", Context.MODE_PRIVATE, "night_mode", true);
        adapter.prefs = adapter.context.getSharedPreferences("go", Context.MODE_PRIVATE);
        // The on icon shows only when the "go" preferences hold "1" under the item's key. A
        // missing key yields "" and the off icon.
        vh.visibility.setImageResource(
                adapter.prefs.getString(item.key, "").equals("1")
                        ? R.drawable.baseline_visibility_24
                        : R.drawable.baseline_visibility_off_24);
        // Replaced on each bind so the toggle acts on the item now in this row.
        vh.visibility.setOnClickListener(
                new androidx.appcompat.widget.EpisodeRowClickListener(vh, 12, item));
        com.bumptech.glide.Glide.with(context).load(items.get(position).imageUrl).apply(imageOptions)
                .into(vh.poster);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_eposied, parent, false);
        EpisodeViewHolder holder = new EpisodeViewHolder(this, view);
        // Attached once per created holder and kept across rebinds.
        holder.card.setOnClickListener(new androidx.appcompat.widget.EpisodeRowClickListener(this, 11, holder));
        return holder;
    }

    public final void loadInterstitialAd() {
        // With a null or empty id, no request is made.
        if (adUnitId == null || adUnitId.isEmpty()) return;
        AdRequest adRequest = HttpUtils.buildAdRequest();
        // The result arrives later in InterstitialLoadCallback, which receives this adapter.
        InterstitialAd.load(context, adUnitId, adRequest, new InterstitialLoadCallback(this, 5));
    }

    @Override
    public final Filter getFilter() {
        return filter;
    }
}
