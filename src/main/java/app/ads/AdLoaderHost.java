/*
 * Feeds an episode list into a RecyclerView and prepares an interstitial ad for the hosting
 * activity. The constructor copies the list into filteredEpisodes for the SearchFilter returned by
 * getFilter. If the application-wide PageData is already set, it loads the ad right away with its
 * interstitial1AdId; otherwise it hands a ResultDispatcher for this adapter to
 * SourceFetcher.connectWhenReady. onCreateViewHolder gives each row card an
 * EpisodeRowClickListener, and onBindViewHolder fills the title, watched icon and poster from
 * episodes.
 */
package app.ads;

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
import com.lanrivex.see.Server_FS.Activity.Episeod_Activity_FS;
import com.lanrivex.see.Server_MO.MyApplication;

import java.util.ArrayList;
import java.util.List;

import ads.InterstitialLoadCallback;

import app.core.PageData;
import app.data.EpisodeInfo;
import net.jalvovia.SourceFetcher;
import imaging.ImageRequestOptions;
import app.cursor.SearchFilter;
import storage.FavoritesStore;
import util.HttpUtils;

public final class AdLoaderHost extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public final Context context;
    public long lastAdTime = 0;
    public SharedPreferences prefs;
    public Boolean nightMode;
    public final List episodes;

    /**
     * A separate ArrayList built from episodes, so adding or removing entries in one list does not
     * change the other.
     */
    public final ArrayList filteredEpisodes;

    public InterstitialAd interstitialAd;
    public boolean isLoading = false;
    public boolean isShowing = false;
    public final ImageRequestOptions glideOptions;
    public String adUnitId;
    public FavoritesStore favoritesStore;
    /**
     * Created once per adapter with this host and the int 7, so getFilter hands back this same
     * instance on every call.
     */
    public final SearchFilter filter = new SearchFilter(this, 7);

    public AdLoaderHost(Episeod_Activity_FS activity, ArrayList episodes) {
        this.context = activity;
        this.episodes = episodes;
        this.filteredEpisodes = new ArrayList<>(episodes);
        ImageRequestOptions options = LogRequestDialogUtils.newImageOptions()
                .placeholder(R.drawable.loading_shape);
        glideOptions = options;

        // The application's shared config; null means it is not ready yet, and the ad unit id then
        // comes through the ResultDispatcher callback instead.
        PageData Int = ((MyApplication) activity.getApplicationContext()).interstitialListener;

        if (Int != null) {
            adUnitId = Int.interstitial1AdId;
            loadAd();
        } else {
            new SourceFetcher(null).connectWhenReady(new ResultDispatcher(this, 0));
        }
    }

    @Override
    public final int getItemCount() {
        return episodes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EpisodeViewHolder holder = (EpisodeViewHolder) viewHolder;
        EpisodeInfo episode = (EpisodeInfo) episodes.get(position);
        holder.titleView.setText(episode.title);
        // holder.adapter is this same adapter (see onCreateViewHolder), so each bind rewrites the
        // shared nightMode and prefs fields rather than storing anything per row.
        holder.adapter.nightMode = LogRequestDialogUtils.getPrefsBoolean(holder.adapter.context, "night", Context.MODE_PRIVATE, "night_mode", true);

        holder.adapter.prefs = holder.adapter.context.getSharedPreferences("go", Context.MODE_PRIVATE);

        // A row counts as watched only when the "go" preferences map the episode URL to the string
        // "1"; a missing key reads as "" and shows the off icon.
        int imageResource = holder.adapter.prefs.getString(episode.url, "").equals("1")
                ? R.drawable.baseline_visibility_24
                : R.drawable.baseline_visibility_off_24;
        holder.visibilityIcon.setImageResource(imageResource);
        holder.visibilityIcon.setOnClickListener(new androidx.appcompat.widget.EpisodeRowClickListener(holder, 16, episode));

        // Glide loads the poster with the options built in the constructor, so the loading
        // placeholder stays in place until the image arrives.
        com.bumptech.glide.Glide.with(context)
                .load(((EpisodeInfo) episodes.get(position)).poster)
                .apply(glideOptions)
                .into(holder.posterView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_eposied, viewGroup, false);
        EpisodeViewHolder holder = new EpisodeViewHolder(this, inflate);
        // The card listener is made once per holder here rather than on every bind, and it gets
        // this adapter, the holder and the selector 15.
        androidx.appcompat.widget.EpisodeRowClickListener clickListener = new androidx.appcompat.widget.EpisodeRowClickListener(this, 15, holder);
        holder.cardView.setOnClickListener(clickListener);
        return holder;
    }

    public final void loadAd() {
        // Nothing is loaded while the ad unit id is null, which it is until config arrives, or
        // while it is an empty string.
        if (adUnitId != null && !adUnitId.isEmpty()) {
            AdRequest adRequest = HttpUtils.newAdRequest();
            // The load finishes asynchronously, and its result goes to an InterstitialLoadCallback
            // that holds this adapter.
            InterstitialAd.load(context, adUnitId, adRequest,
                    new InterstitialLoadCallback(this, 9));
        }
    }

    @Override
    public final Filter getFilter() {
        return filter;
    }
}
