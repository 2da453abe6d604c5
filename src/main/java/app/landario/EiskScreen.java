/*
 * Recycler adapter for the episodes of Episeod_Activity_SV that also exposes a SearchFilter over
 * them. The constructor keeps the caller's list for display and a copy as the unfiltered backup.
 * It then either loads an interstitial at once, using the ad unit from the application's PageData,
 * or starts a SourceFetcher with a ResultDispatcher when that data is not there yet. Binding reads
 * the night and 'go' preferences to pick each row's icon, and taps are handled by
 * WatchClickListener instances built from the holder or the item.
 */
package app.landario;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_SV.Activity.Episeod_Activity_SV;

import java.util.ArrayList;
import java.util.List;

import ads.InterstitialLoadCallback;

import app.catalog.WatchClickListener;
import app.core.PageData;
import app.cursor.SearchFilter;
import app.listeners.ResultDispatcher;
import app.model.EiskItem;
import imaging.ImageRequestOptions;
import util.HttpUtils;
import net.jalvovia.SourceFetcher;
import storage.FavoritesStore;

/**
 * Binds the episode list and keeps one interstitial for episode clicks.
 */
public final class EiskScreen extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Built once with the loading placeholder and locked, so every bind reuses the same options.
     */
    public final ImageRequestOptions placeholderOptions;
    public String adUnitId;
    /**
     * The caller's list itself rather than a copy, so changes to it show up in getItemCount and
     * the next bind.
     */
    public final List episodes;
    /** The same two lists under the names the filter and the click runner use. */
    public final List items;
    public final ArrayList allItems;
    /**
     * Snapshot taken at construction, so later additions to the caller's list do not reach it.
     */
    public final ArrayList episodesBackup;
    public SharedPreferences preferences;
    public Boolean nightMode;
    public long lastAdTime = 0;
    public InterstitialAd interstitialAd;
    public boolean adReady = false;
    /** The ad state flags under the names the ad load and dismiss callbacks set. */
    public boolean adLoaded = false, adShowing = false;
    public FavoritesStore serverUrlSource;
    public final SearchFilter filter = new SearchFilter(this, 18);
    public final Context context;

    public EiskScreen(Episeod_Activity_SV episeod_Activity_SV, ArrayList arrayList) {
        this.context = episeod_Activity_SV;
        this.episodes = arrayList;
        this.episodesBackup = new ArrayList(arrayList);
        this.items = this.episodes;
        this.allItems = this.episodesBackup;
        this.placeholderOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).lock();
        PageData pageData = ((MyApplication) episeod_Activity_SV.getApplicationContext()).interstitialListener;
        // interstitialListener is null until the application holds its PageData; in that case
        // adUnitId stays null here, and any loadAd call before it is set returns at once.
        if (pageData != null) {
            this.adUnitId = pageData.interstitial1AdId;
            loadAd();
        } else {
            new SourceFetcher(null).connectWhenReady(new ResultDispatcher(this, 28));
        }
    }

    @Override
    public final int getItemCount() {
        return this.episodes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EiskHolder eiskHolder = (EiskHolder) viewHolder;
        List list = this.episodes;
        EiskItem eiskItem = (EiskItem) list.get(position);
        String title = eiskItem.title;
        eiskHolder.titleView.setText(title);
        EiskScreen eiskScreen = eiskHolder.adapter;
        // Night mode and the 'go' preferences are read again on every bind and stored on the
        // adapter.
        eiskScreen.nightMode = LogRequestDialogUtils.getPrefsBoolean(eiskScreen.context, "night", Context.MODE_PRIVATE, "night_mode", true);
        eiskScreen.preferences = eiskScreen.context.getSharedPreferences("go", Context.MODE_PRIVATE);
        // A row counts as marked only when the 'go' preferences hold exactly "1" under the item's
        // key; any other value or a missing key shows the off icon.
        boolean equals = eiskScreen.preferences.getString(eiskItem.key, "").equals("1");
        ImageView imageView = eiskHolder.visibilityIcon;
        if (equals) {
            imageView.setImageResource(R.drawable.baseline_visibility_24);
        } else {
            imageView.setImageResource(R.drawable.baseline_visibility_off_24);
        }
        // A new listener is attached on each bind, so it carries the item currently at this
        // position.
        imageView.setOnClickListener(new WatchClickListener(eiskHolder, 10, eiskItem));
        com.bumptech.glide.Glide.with(this.context).load(((EiskItem) list.get(position)).posterUrl).apply(this.placeholderOptions).into(eiskHolder.posterView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        EiskHolder eiskHolder = new EiskHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_eposied, recyclerView, false));
        // The card listener is set once per holder and receives the holder rather than an item,
        // since a holder is reused for different positions.
        eiskHolder.cardLayout.setOnClickListener(new WatchClickListener(this, 9, eiskHolder));
        return eiskHolder;
    }

    public final void loadAd() {
        String str = this.adUnitId;
        // Without an ad unit id nothing is requested; before PageData arrives, for example, this
        // call does nothing.
        if (str == null || str.isEmpty()) {
            return;
        }
        AdRequest request = HttpUtils.newAdRequest();
        String str2 = this.adUnitId;
        InterstitialLoadCallback interstitialLoadCallback = new InterstitialLoadCallback(this, 22);
        // Loading is asynchronous, and the result arrives later in the InterstitialLoadCallback
        // built with this adapter.
        InterstitialAd.load(this.context, str2, request, interstitialLoadCallback);
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }

    /** loadAd() under the name the ad callbacks (AdCallbackDispatcher 10) use. */
    public final void loadInterstitialAd() {
        loadAd();
    }
}
