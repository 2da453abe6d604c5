/*
 * Lists episodes in a RecyclerView, binding each MovieItem's title, poster and a watched marker
 * read from the "go" preferences, and attaching EpisodeRowClickListener handlers for row taps and
 * the watched icon. It also keeps its own interstitial ad: the constructor takes the unit id from
 * the application's PageData when present, otherwise starts a SourceFetcher first, and loadAd
 * requests the ad. InterstitialCallback clears the ad fields and calls loadAd again after each
 * show or failed show.
 */
package app.servers;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import app.cursor.SearchFilter;
import app.listeners.ResultDispatcher;
import app.records.MovieItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import com.lanrivex.see.Server_MO.MyApplication;
import com.lanrivex.see.Server_PM.Activity.Episeod_Activity_PM;

import ads.InterstitialLoadCallback;

import app.core.PageData;

import app.image.ImageLoader;

import imaging.ImageRequestOptions;

import util.HttpUtils;

import java.util.ArrayList;
import java.util.List;

import net.jalvovia.SourceFetcher;

import store.FavoritesStore;

public final class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public SharedPreferences prefs;
    public final List<MovieItem> items;
    public final Context context;
    /**
     * A separate copy of items taken in the constructor; later changes to items do not reach it.
     */
    public final ArrayList<MovieItem> filteredItems;
    public Boolean nightMode;
    public FavoritesStore adManager;
    public String adUnitId;
    public long lastClickTime = 0;
    public InterstitialAd interstitialAd;
    /**
     * Reset to false by InterstitialCallback before it calls loadAd again.
     */
    public boolean adLoading = false;

    public EpisodeAdapter(Episeod_Activity_PM activity, ArrayList<MovieItem> items) {
        this.context = activity;
        this.items = items;
        this.filteredItems = new ArrayList<>(items);
        LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).applyDefaults();
        PageData l = ((MyApplication) activity.getApplicationContext()).interstitialListener;
        if (l != null) {
            adUnitId = l.interstitial1AdId;
            loadAd();
        } else {
            // No ad configuration yet: fetch it first
            SourceFetcher mainManager = new SourceFetcher(null);
            mainManager.connectWhenReady(new ResultDispatcher(this, 7));
        }
    }

    /**
     * Field initializers run before the constructor body, so the filter exists from the start and
     * getFilter returns the same instance every time.
     */
    public final SearchFilter filter = new SearchFilter(this,12);

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public final int getItemCount() {
        // Counts items, the same list onBindViewHolder indexes, so positions stay in range.
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_eposied, parent, false);
        EpisodeViewHolder evh = new EpisodeViewHolder(this, view);
        // Set once per holder at creation, so a recycled holder keeps a single row listener
        // instead of gaining one per bind.
        evh.cardView.setOnClickListener(new androidx.appcompat.widget.EpisodeRowClickListener(this, 27, evh));
        return evh;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EpisodeViewHolder holder1 = (EpisodeViewHolder) viewHolder;
        MovieItem item = items.get(position);
        holder1.titleView.setText(item.title);

        // Reread on every bind, defaulting to true when the preference key is missing.
        nightMode = LogRequestDialogUtils.getPrefsBoolean(context,"night",Context.MODE_PRIVATE,"night_mode",true);

        // "1" marks an episode as already watched
        prefs = holder1.adapter.context.getSharedPreferences("go", Context.MODE_PRIVATE);
        Object value = prefs.getString(item.key, "");

        String s = (String) value;
        // A missing key yields the default "", which fails this test and shows the off icon.
        if (s.equals("1")){
            holder1 .visibleView.setImageResource(R.drawable.baseline_visibility_24);
        }else {
            holder1 .visibleView.setImageResource(R.drawable.baseline_visibility_off_24);

        }
        // Replaced on each bind because the listener captures the item currently shown by this
        // holder.
        holder1.visibleView.setOnClickListener(new androidx.appcompat.widget.EpisodeRowClickListener(holder1,28,item));

        ImageLoader imgLoader = new ImageLoader(context);
        String posterUrl = items.get(position).image;
        imgLoader.load(posterUrl, holder1.posterView);
    }

    public void loadAd() {
        // Without a unit id no request is made, so interstitialAd keeps whatever value it had.
        if (adUnitId == null || adUnitId.isEmpty()) {
            return;
        }
        AdRequest adRequest = HttpUtils.newAdRequest();

        InterstitialLoadCallback CallL = new InterstitialLoadCallback(this,14);
        InterstitialAd.load(context, adUnitId, adRequest,CallL);
    }
}
