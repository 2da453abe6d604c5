/*
 * Feeds the episode list of Episeod_Activity_FO into a RecyclerView and prepares an interstitial
 * ad for it. Construction reads the application's PageData. If that is present, its interstitial
 * unit id is loaded at once; if not, a DelayedTask is queued through
 * SourceFetcher.connectWhenReady. Each bind sets the title, an eye icon from the "go" preferences
 * keyed by episode key, and the poster through Glide. FullScreenAdCallback clears interstitialAd
 * and adLoaded and calls loadInterstitialAd again after an ad ends.
 */
package app.episodes;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DrawableCallback;
import app.core.PageData;
import app.cursor.SearchFilter;
import app.holders.EpisodeHolder;
import imaging.ImageRequestOptions;
import app.media.sources.DelayedTask;
import app.net.HttpUtils;
import storage.FavoritesStore;
import ads.InterstitialLoadCallback;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_FO.Activity.Episeod_Activity_FO;
import com.lanrivex.see.Server_MO.MyApplication;

import net.jalvovia.SourceFetcher;

import java.util.ArrayList;
import java.util.List;

public final class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public String adUnitId;
    /**
     * The list passed in, used for the count and for binding. filteredItems is a separate copy
     * made at construction, so later changes to items do not reach it.
     */
    public final List items;
    public boolean adLoaded = false;
    public final ImageRequestOptions imageOptions;
    public final Context context;
    public final ArrayList filteredItems;
    public SharedPreferences prefs;
    public FavoritesStore settings;
    public Boolean nightMode;
    public long lastLoadTime = 0;
    /**
     * Built with this adapter and kind 6, and returned by getFilter.
     */
    public final SearchFilter filter = new SearchFilter(this, 6);
    public InterstitialAd interstitialAd;

    public EpisodeAdapter(Episeod_Activity_FO episeod_Activity_FO, ArrayList arrayList) {
        this.context = episeod_Activity_FO;
        this.items = arrayList;
        this.filteredItems = new ArrayList(arrayList);
        this.imageOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).build();
        PageData pageData = ((MyApplication) episeod_Activity_FO.getApplicationContext()).interstitialListener;
        if (pageData != null) {
            this.adUnitId = pageData.interstitial1AdId;
            loadInterstitialAd();
        } else {
            // config not ready yet; the task loads the ad once it arrives
            new SourceFetcher(null).connectWhenReady(new DelayedTask(this, 26));
        }
    }

    @Override
    public final int getItemCount() {
        // The count comes from items, not from filteredItems.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) viewHolder;
        EpisodeHolder episodeHolder = (EpisodeHolder) this.items.get(i);
        episodeViewHolder.title.setText(episodeHolder.title);
        EpisodeAdapter episodeAdapter = episodeViewHolder.adapter;
        // Night mode and the "go" preferences are re-read on every bind, so a changed setting
        // shows the next time a row is bound.
        episodeAdapter.nightMode = LogRequestDialogUtils.getPrefsBoolean(episodeAdapter.context, "night", Context.MODE_PRIVATE, "night_mode", true);
        EpisodeAdapter episodeAdapter2 = episodeViewHolder.adapter;
        episodeAdapter2.prefs = episodeAdapter2.context.getSharedPreferences("go", Context.MODE_PRIVATE);
        // The visible icon shows only when the value stored under the episode key is exactly "1";
        // any other value, including the "" default, shows the off icon.
        episodeViewHolder.visibility.setImageResource(episodeViewHolder.adapter.prefs.getString(episodeHolder.key, "").equals("1") ? R.drawable.baseline_visibility_24 : R.drawable.baseline_visibility_off_24);
        // Tapping the eye goes to EpisodeRowClickListener kind 14, which gets both the holder and
        // the episode.
        episodeViewHolder.visibility.setOnClickListener(new androidx.appcompat.widget.EpisodeRowClickListener(episodeViewHolder, 14, episodeHolder));
        Context context2 = this.context;
        // Glide loads imageUrl with the placeholder from imageOptions and shows the thumbnailUrl
        // request first as a preview. DrawableCallback(1) receives the load result.
        Glide.with(context2).load(((EpisodeHolder) this.items.get(i)).imageUrl).apply(this.imageOptions).thumbnail(Glide.with(context2).load(((EpisodeHolder) this.items.get(i)).thumbnailUrl)).listener(new DrawableCallback(1)).into(episodeViewHolder.poster);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        EpisodeViewHolder episodeViewHolder = new EpisodeViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_eposied, recyclerView, false));
        // The card listener is attached once per created holder and gets the holder rather than a
        // position, so any position must be read from the holder when the tap happens.
        episodeViewHolder.card.setOnClickListener(new androidx.appcompat.widget.EpisodeRowClickListener(this, 13, episodeViewHolder));
        return episodeViewHolder;
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    public final void loadInterstitialAd() {
        // A null or empty unit id skips the load, so no interstitial is requested until the config
        // supplies one.
        if (this.adUnitId != null && !this.adUnitId.isEmpty()) {
            InterstitialAd.load(this.context, this.adUnitId, HttpUtils.buildRequest(), new InterstitialLoadCallback(this, 7));
        }
    }
}
