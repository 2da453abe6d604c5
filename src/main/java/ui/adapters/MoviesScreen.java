/*
 * Episode-card adapter that also keeps one interstitial ad. The constructor gets an ad unit id
 * from the application's config, or fetches the config first. It then loads an ad through
 * loadInterstitialAd. Binding fills each card from the ServerDetails at that position and sets a
 * watched icon from shared preferences. Card taps and icon taps are handled by WatchClickListener.
 * Ad callbacks reset interstitialAd and adShowing, then call loadInterstitialAd again.
 */
package ui.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.catalog.WatchClickListener;
import app.core.PageData;
import app.cursor.SearchFilter;
import app.model.ServerDetails;
import app.runnables.TaggedCallback;
import ads.InterstitialLoadCallback;
import storage.FavoritesStore;
import net.jalvovia.SourceFetcher;
import imaging.ImageRequestOptions;
import util.HttpUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_ZO.Activity.Episeod_Activity_ZO;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for episode cards with an interstitial ad. filteredEpisodes starts as a copy of the
 * list, and getItemCount() counts episodes.
 */
public final class MoviesScreen extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public final List episodes;
    /** The same two lists under the names the filter and the click runner use. */
    public final List items;
    public final ArrayList allItems;
    public final ArrayList filteredEpisodes;
    /**
     * Filter returned by getFilter; it is created with this adapter and the code 20.
     */
    public final SearchFilter filter = new SearchFilter(this, 20);

    public final Context context;
    public final ImageRequestOptions imageOptions;
    /**
     * Never assigned in the shown code.
     */
    public FavoritesStore favoritesStore;

    public Boolean isNightMode;
    public SharedPreferences prefs;

    public String adUnitId;
    public InterstitialAd interstitialAd;
    /**
     * Neither lastAdTime nor adShowing is changed here; ad callbacks clear adShowing.
     */
    public long lastAdTime = 0;
    public boolean adShowing = false;

    public MoviesScreen(Episeod_Activity_ZO activity, ArrayList list) {
        this.context = activity;
        this.episodes = list;
        this.filteredEpisodes = new ArrayList(list);
        this.items = this.episodes;
        this.allItems = this.filteredEpisodes;
        imageOptions = LogRequestDialogUtils.newImageOptions()
                .placeholder(R.drawable.loading_shape).applyDefaults();

        // Null while the application has no config yet, which decides between loading now and
        // fetching first.
        PageData listener = ((MyApplication) activity.getApplicationContext()).interstitialListener;
        if (listener != null) {
            this.adUnitId = listener.interstitial1AdId;
            loadInterstitialAd();
        } else {
            // Configuration not loaded yet; fetch it first
            SourceFetcher fetcher = new SourceFetcher(null);
            // TaggedCallback 11 gets this adapter, so the fetch result can reach it later.
            fetcher.connectWhenReady(new TaggedCallback(this, 11));
        }
    }

    public final int getItemCount() { return episodes.size(); }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i11) {
        MoviesHolder movieHolder = (MoviesHolder) viewHolder;
        List list = episodes;
        ServerDetails details = (ServerDetails) list.get(i11);
        // Throws NullPointerException if the list holds null at this position.
        details.getClass();
        movieHolder.titleView.setText("الفيلم");

        // isNightMode and prefs are read again on every bind, so a change saved elsewhere shows on
        // the next bind.
        movieHolder.owner.isNightMode = LogRequestDialogUtils.getPrefsBoolean(movieHolder.owner.context, "night", Context.MODE_PRIVATE, "night_mode", true);
        movieHolder.owner.prefs = movieHolder.owner.context.getSharedPreferences("go", Context.MODE_PRIVATE);

        // A stored "1" under the episode's name gives the visible icon. Any other value, or a
        // missing key read as "", gives the hidden icon.
        int iconRes = movieHolder.owner.prefs.getString(details.name, "").equals("1")
                ? R.drawable.baseline_visibility_24
                : R.drawable.baseline_visibility_off_24;
        movieHolder.visibilityIcon.setImageResource(iconRes);
        // A new listener per bind carries the current details, so a recycled row never acts on its
        // old episode.
        movieHolder.visibilityIcon.setOnClickListener(new WatchClickListener(movieHolder, 14, details));

        // The poster URL comes from the description field; imageOptions shows the loading shape
        // until it arrives.
        com.bumptech.glide.Glide.with(context)
                .load(((ServerDetails) list.get(i11)).description)
                .apply(imageOptions)
                .into(movieHolder.posterView);
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_eposied, recyclerView, false);
        MoviesHolder ep = new MoviesHolder(this, itemView);
        // Set once per holder at creation. Listener code 13 receives the adapter and the holder,
        // so it can look up the position at tap time.
        WatchClickListener watchTask = new WatchClickListener(this, 13, ep);
        ep.cardView.setOnClickListener(watchTask);
        return ep;
    }

    public final Filter getFilter() {
        return filter;
    }

    /**
     * Does nothing while no id is known or the id is empty. InterstitialLoadCallback 24 receives
     * the result.
     */
    public final void loadInterstitialAd() {
        if (adUnitId != null && !adUnitId.isEmpty()) {
            AdRequest adRequest = HttpUtils.buildAdRequest();
            InterstitialLoadCallback ul = new InterstitialLoadCallback(this, 24);
            InterstitialAd.load(context, adUnitId, adRequest, ul);
        }
    }
}
