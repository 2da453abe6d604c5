/*
 * Binds a list of episode records to RecyclerView rows and manages one interstitial ad for the
 * hosting screen. The constructor copies the list for filtering and builds poster image options.
 * It then either reads the ad unit id from the application's PageData and loads at once, or starts
 * a SourceFetcher whose SourceCallback takes over when no settings exist yet. Card clicks and
 * visibility toggles go to EpisodeRowClickListener with modes 7 and 8. Ad callbacks in this
 * package reset interstitialAd and adShowing and call loadInterstitialAd again.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_CM.Activity.Episeod_Activity_CM;
import com.lanrivex.see.Server_MO.MyApplication;

import java.util.ArrayList;
import java.util.List;

import ads.InterstitialLoadCallback;
import app.core.PageData;
import app.cursor.SearchFilter;
import app.scraper.SourceCallback;
import data.records.EpisodeRecord;
import imaging.ImageRequestOptions;
import net.jalvovia.SourceFetcher;
import storage.FavoritesStore;
import util.HttpUtils;

public final class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public final Context context;
    /**
     * getItemCount and onBindViewHolder read this list. filteredItems starts as a separate
     * ArrayList holding the same elements, so adding or removing entries in one list leaves the
     * other unchanged.
     */
    public final List items;
    public final ArrayList filteredItems;
    public String adUnitId;
    public final ImageRequestOptions posterOptions;
    /**
     * Created once per adapter; getFilter returns this same instance on every call.
     */
    public final SearchFilter filter = new SearchFilter(this, 3);
    public FavoritesStore sessionData;
    public SharedPreferences prefs;
    public Boolean nightMode;
    public InterstitialAd interstitialAd;
    public long lastLoadTime = 0L;
    public boolean adShowing = false;

    public EpisodeAdapter(final Episeod_Activity_CM activity, final ArrayList items) {
        context = activity;
        this.items = items;
        filteredItems = new ArrayList(items);
        this.posterOptions =
                LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).applyDefaults();
        final PageData setup = ((MyApplication) activity.getApplicationContext())
                .interstitialListener;
        // A non-null PageData supplies the id and the first ad load happens right away. Otherwise
        // adUnitId stays null, so loadInterstitialAd does nothing until the id is set.
        if (setup != null) {
            adUnitId = setup.interstitial1AdId;
            loadInterstitialAd();
        } else {
            // no ad settings held by the application yet
            new SourceFetcher(null).connectWhenReady(new SourceCallback(this, 9));
        }
    }

    @Override
    public final Filter getFilter() {
        return filter;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final void loadInterstitialAd() {
        // A null or empty id sends no request. Callbacks can therefore call this method at any
        // time without first checking the settings.
        if (adUnitId == null || adUnitId.isEmpty()) return;
        AdRequest request = HttpUtils.buildAdRequest();
        // Load results go to an InterstitialLoadCallback with mode 1, which holds this adapter as
        // its target.
        InterstitialAd.load(context, adUnitId, request, new InterstitialLoadCallback(this, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_eposied, parent, false);
        EpisodeViewHolder holder = new EpisodeViewHolder(this, view);
        holder.cardView.setOnClickListener(new androidx.appcompat.widget.EpisodeRowClickListener(this, 7, holder));
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EpisodeViewHolder eHolder = (EpisodeViewHolder) holder;
        EpisodeRecord episode = (EpisodeRecord) items.get(position);
        eHolder.titleView.setText(episode.title);

        int favoriteDrawable;
        // Night mode and the "go" preferences are re-read on every bind, so a change shows up the
        // next time a row is bound.
        eHolder.adapter.nightMode = LogRequestDialogUtils.getPrefsBoolean(eHolder.adapter.context, "night",
                Context.MODE_PRIVATE, "night_mode", true);
        eHolder.adapter.prefs = eHolder.adapter.context.getSharedPreferences("go", Context.MODE_PRIVATE);
        // Only a stored value of exactly "1" under the episode key shows the visible icon. A
        // missing key returns the default "" and gets the off icon.
        if (eHolder.adapter.prefs.getString(episode.key, "").equals("1")) {
            favoriteDrawable = R.drawable.baseline_visibility_24;
        } else {
            favoriteDrawable = R.drawable.baseline_visibility_off_24;
        }
        eHolder.visibilityToggle.setImageResource(favoriteDrawable);
        eHolder.visibilityToggle.setOnClickListener(new androidx.appcompat.widget.EpisodeRowClickListener(eHolder, 8, episode));
        com.bumptech.glide.Glide.with(context).load(((EpisodeRecord) items.get(position)).posterUrl).apply(posterOptions).into(eHolder.posterView);
    }

}
