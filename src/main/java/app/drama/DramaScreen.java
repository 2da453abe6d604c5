/*
 * RecyclerView adapter for an episode list that also manages one interstitial ad. The constructor
 * keeps the given list as episodes and a copy as filteredEpisodes. It then loads an ad when the
 * application already holds PageData, or fetches the settings through ResultDispatcher kind 14.
 * Each bound row shows the title, the poster and a watched or unwatched icon read from the go
 * preferences. Taps on the card and on the icon go to WatchClickListener kinds 1 and 2, and
 * filtering is handed to SearchFilter kind 14.
 */
package app.drama;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_RO.Activity.Episeod_Activity_RO;

import java.util.ArrayList;
import java.util.List;

import ads.InterstitialLoadCallback;
import app.catalog.WatchClickListener;
import app.core.PageData;
import app.cursor.SearchFilter;
import app.drama.model.DramaItem;
import app.listeners.ResultDispatcher;
import imaging.ImageRequestOptions;
import net.jalvovia.SourceFetcher;
import storage.FavoritesStore;
import util.HttpUtils;

public final class DramaScreen extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public InterstitialAd interstitialAd;
    public boolean adShown = false;
    /** The ad state flags under the names the ad load and dismiss callbacks set. */
    public boolean adLoaded = false, adShowing = false;
    public final Context context;
    public final List episodes;
    /** The same two lists under the names the filter and the click runner use. */
    public final List items;
    public final ArrayList allItems;
    public final ArrayList filteredEpisodes;
    public final SearchFilter filter= new SearchFilter(this,14);
    public final ImageRequestOptions imageRequestOptions;
    public String adUnitId;
    public long lastAdTime = 0;
    public SharedPreferences sharedPrefs;
    public Boolean nightMode;
    public FavoritesStore settings;

    public DramaScreen(Episeod_Activity_RO episeod_Activity_RO, ArrayList arrayList) {
        this.context = episeod_Activity_RO;
        this.episodes = arrayList;
        // episodes is the caller's own list, while filteredEpisodes is a separate copy taken here,
        // so later changes the caller makes appear only in episodes.
        this.filteredEpisodes = new ArrayList(arrayList);
        this.items = this.episodes;
        this.allItems = this.filteredEpisodes;
        this.imageRequestOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).centerCrop();
        MyApplication application = (MyApplication) episeod_Activity_RO.getApplicationContext();
        PageData pageData = application.interstitialListener;
        if (pageData != null) {
            String str = pageData.interstitial1AdId;
            this.adUnitId = str;
            loadInterstitialAd();
        } else {
            SourceFetcher sourceFetcher = new SourceFetcher(null);
            sourceFetcher.connectWhenReady(new ResultDispatcher(this, 14));
        }
    }

    @Override
    public final int getItemCount() {
        // The row count comes from episodes, so the rows shown are whatever that list holds at the
        // time.
        return this.episodes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DramaItem dramaItem;
        DramaHolder vh = (DramaHolder) viewHolder;
        dramaItem = (DramaItem) this.episodes.get(i);
        vh.titleText.setText(dramaItem.title);
        DramaScreen adapter = vh.adapter;
        // Night mode and the preferences are read again on every bind and stored on the adapter.
        adapter.nightMode = LogRequestDialogUtils.getPrefsBoolean(adapter.context, "night", Context.MODE_PRIVATE, "night_mode", true);
        adapter.sharedPrefs = adapter.context.getSharedPreferences("go", Context.MODE_PRIVATE);
        int visibilityResId = R.drawable.baseline_visibility_off_24;
        // An episode counts as watched only when its key maps to "1" in the go preferences; a
        // missing key returns "" and shows the unwatched icon.
        if (adapter.sharedPrefs.getString(dramaItem.key, "").equals("1")) {
            visibilityResId = R.drawable.baseline_visibility_24;
        }
        vh.visibilityIcon.setImageResource(visibilityResId);
        vh.visibilityIcon.setOnClickListener(new WatchClickListener(vh, 2, dramaItem));
        
        // Glide loads the poster with the placeholder and center-crop options built once in the
        // constructor.
        Glide.with(context).load(((DramaItem) this.episodes.get(i)).image).apply(this.imageRequestOptions).into(vh.posterImage);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_eposied, recyclerView, false);
        DramaHolder vh = new DramaHolder(this, inflate);
        // The card listener is attached once, when the holder is created, and not on each bind.
        WatchClickListener listener = new WatchClickListener(this, 1, vh);
        vh.cardLayout.setOnClickListener(listener);
        return vh;
    }

    public final void loadInterstitialAd() {
        String str = this.adUnitId;
        // Nothing loads while adUnitId is null or empty. The constructor sets it only when
        // PageData is present, and the load result goes to InterstitialLoadCallback kind 16.
        if (str != null && !str.isEmpty()) {
            InterstitialAd.load(this.context, this.adUnitId, HttpUtils.buildAdRequest(), new InterstitialLoadCallback(this,16));
        }
    }

    @Override
    public final Filter getFilter() {
        return this.filter;
    }
}
