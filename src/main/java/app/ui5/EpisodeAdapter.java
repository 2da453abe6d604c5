/*
 * RecyclerView adapter for an episode list that also owns an interstitial ad used by its row
 * clicks. Construction copies the list into filteredItems for SearchFilter. If the application's
 * config is present, it takes the interstitial ad unit from it and loads the ad at once. Otherwise
 * it asks SourceFetcher to connect and hands the result to SourceCallback. Binding shows each
 * episode's title, its poster and a watched icon read from the "go" preferences, keyed by episode
 * id.
 */
package app.ui5;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.EpisodeRowClickListener;
import androidx.recyclerview.widget.RecyclerView;

import app.cursor.SearchFilter;
import app.core.PageData;
import app.model3.Episode;
import app.scraper.SourceCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_JO.Activity.Episeod_Activity_JO;
import com.lanrivex.see.Server_MO.MyApplication;

import ads.InterstitialLoadCallback;

import imaging.ImageRequestOptions;

import net.jalvovia.SourceFetcher;

import storage.FavoritesStore;

import java.util.ArrayList;
import java.util.List;

public final class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
   public final Context context;

    /**
     * Backing list for getItemCount and onBindViewHolder. The constructor stores the caller's list
     * itself, so changes the caller makes appear here.
     */
    public final List items;
    /**
     * Separate list built from the initial items, independent of later changes to items.
     */
    public final ArrayList filteredItems;
    public final ImageRequestOptions glideOptions;
    public Boolean nightMode;
    public SharedPreferences prefs;

    public String adUnitId;
   /**
    * DismissAdCallback clears this and adLoading after each show, then calls loadInterstitial
    * again.
    */
   public InterstitialAd interstitialAd;

    public long adLoadTime = 0L;
   public boolean adLoading = false;
   public final SearchFilter filter = new SearchFilter(this, 9);
    public FavoritesStore favoritesStore;

    @Override
    public Filter getFilter() {
        return filter;
    }

    public EpisodeAdapter(Episeod_Activity_JO context, ArrayList items) {
        this.context = context;
        this.items = items;
        this.filteredItems = new ArrayList(items);
        this.glideOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).centerCrop();

        PageData ptxListener = ((MyApplication) context.getApplicationContext()).interstitialListener;

        if (ptxListener != null) {
            adUnitId = ptxListener.interstitial1AdId;
            loadInterstitial();
        } else {
            SourceFetcher fetcher = new SourceFetcher(null);
            fetcher.connectWhenReady(new SourceCallback(this, 28));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EpisodeViewHolder h = (EpisodeViewHolder) holder;
        Episode video = (Episode) this.items.get(position);
        h.titleView.setText(video.title);
        // Night mode and the prefs handle are fetched again on every bind and stored on the
        // adapter; nightMode defaults to true.
        h.adapter.nightMode = LogRequestDialogUtils.getPrefsBoolean(h.adapter.context, "night", Context.MODE_PRIVATE, "night_mode", true);
        h.adapter.prefs = h.adapter.context.getSharedPreferences("go", Context.MODE_PRIVATE);

        // An episode counts as watched only when its id maps to the string "1"; a missing key
        // defaults to empty and shows the off icon.
        int iconRes = h.adapter.prefs.getString(video.id, "").equals("1") ? R.drawable.baseline_visibility_24 : R.drawable.baseline_visibility_off_24;
        h.visibilityView.setImageResource(iconRes);

        // The eye icon's listener receives the holder and this episode.
        h.visibilityView.setOnClickListener(new EpisodeRowClickListener(h,20,  video));
        com.bumptech.glide.Glide.with(this.context)
                .load(((Episode) this.items.get(position)).posterUrl)
                .apply(this.glideOptions)
                .into(h.posterView);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_eposied, parent, false);
        EpisodeViewHolder holder = new EpisodeViewHolder(this, v);
        // The card listener is attached once, when the holder is created rather than on each bind,
        // and it receives the holder instead of a fixed position.
        EpisodeRowClickListener listener = new EpisodeRowClickListener(this,19,  holder);
        holder.cardView.setOnClickListener(listener);
        return holder;
    }


    public void loadInterstitial() {

        // A null or empty ad unit id skips loading, so no request is made before the id is set.
        if (adUnitId == null || adUnitId.isEmpty()) {
            return;
        }
        AdRequest adRequest = util.HttpUtils.buildAdRequest();
        InterstitialAd.load(this.context,adUnitId, adRequest, new InterstitialLoadCallback(this, 11));
    }



}
