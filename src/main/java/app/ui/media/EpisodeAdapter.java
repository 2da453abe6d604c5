/*
 * RecyclerView adapter for the episode list. It is filterable through a SearchFilter and also owns
 * an interstitial ad. The constructor loads the ad at once when the application already holds
 * PageData settings. Otherwise it starts a SourceFetcher and passes the result to a
 * ResultDispatcher. SeedsAdCallback later clears interstitialAd and adShowing and calls
 * loadInterstitialAd again after each ad closes or fails.
 */
package app.ui.media;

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
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_SO.Activity.Episeod_Activity_SO;

import ads.InterstitialLoadCallback;
import app.catalog.WatchClickListener;
import app.core.PageData;
import app.cursor.SearchFilter;
import app.listeners.ResultDispatcher;
import imaging.ImageRequestOptions;
import net.jalvovia.SourceFetcher;
import storage.FavoritesStore;
import util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import model.SeedsItem;

public final class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public final Context context;
    public final List items;
    public SharedPreferences prefs;
    public final ArrayList itemsCopy;
    public final ImageRequestOptions placeholderOptions;
    public FavoritesStore adConfig;
    public String adUnitId;
    public Boolean nightMode;
    public InterstitialAd interstitialAd;
    public long lastAdTime = 0L;
    public boolean adShowing = false;
    public final SearchFilter filter = new SearchFilter(this, 17);

    public EpisodeAdapter(Episeod_Activity_SO ctx, ArrayList list) {
        this.context = ctx;
        this.items = list;
        // A new list, so later changes to items leave this one as it was at construction.
        this.itemsCopy = new ArrayList<>(list);
        this.placeholderOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).applyDefaults();

        // With no PageData yet, adUnitId stays null here and ResultDispatcher code 24 receives the
        // fetch result.
        PageData listener = ((MyApplication) ctx.getApplicationContext()).interstitialListener;
        if (listener != null) {
            this.adUnitId = listener.interstitial1AdId;
            loadInterstitialAd();
        } else {
            SourceFetcher fetcher = new SourceFetcher(null);
            fetcher.connectWhenReady(new ResultDispatcher(this, 24));
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SeedsHolder h = (SeedsHolder) holder;
        List list = this.items;
        SeedsItem model = (SeedsItem) list.get(position);

        h.titleView.setText(model.title);
        EpisodeAdapter adapter = h.adapter;
        // Night mode (default true) and the "go" preferences are read again on every bind. They
        // are stored on the adapter, not on the holder.
        adapter.nightMode = Boolean.valueOf(LogRequestDialogUtils.getPrefsBoolean(adapter.context, "night", Context.MODE_PRIVATE, "night_mode", true));

        adapter.prefs = adapter.context.getSharedPreferences("go", Context.MODE_PRIVATE);
        // An episode shows as watched only when "go" stores exactly "1" under its id. A missing
        // key defaults to "" and gets the crossed-out icon.
        boolean visible = adapter.prefs.getString(model.id, "").equals("1");

        h.visibilityView.setImageResource(visible ? R.drawable.baseline_visibility_24 : R.drawable.baseline_visibility_off_24);
        h.visibilityView.setOnClickListener(new WatchClickListener(h, 8, model));

        com.bumptech.glide.Glide.with(this.context).load(((SeedsItem) list.get(position)).imageUrl).apply(this.placeholderOptions).into(h.posterView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_eposied, parent, false);
        SeedsHolder holder = new SeedsHolder(this, v);
        // The card listener is attached once per holder. The visibility listener is reattached on
        // each bind because it needs the bound SeedsItem.
        holder.cardView.setOnClickListener(new WatchClickListener(this, 7, holder));
        return holder;
    }

    public final void loadInterstitialAd() {
        // A null or empty unit id skips InterstitialAd.load, which covers the period before
        // settings arrive.
        if (this.adUnitId == null || this.adUnitId.isEmpty()) {
            return;
        }
        AdRequest r = HttpUtils.newAdRequest();
        String uid = this.adUnitId;
        InterstitialAd.load(this.context, uid, r, new InterstitialLoadCallback(this, 20));
    }

    @Override
    public final Filter getFilter() {
        return filter;
    }

}
