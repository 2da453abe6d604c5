/*
 * Adapter for the episode list of Episeod_Activity_SA. It binds each AnimeItem's title, poster and
 * a preference-backed visibility icon, attaches click listeners to the card and the icon, and
 * exposes a SearchFilter through getFilter. It also owns an interstitial ad. The constructor takes
 * the ad unit id from MyApplication's preloaded PageData when present; otherwise it starts
 * SourceFetcher.connectWhenReady with a ResultDispatcher. loadInterstitialAd sends each load
 * result to InterstitialLoadCallback. In its non-zero mode, AnimeAdCallback clears interstitialAd
 * and adShowing and calls loadInterstitialAd again.
 */
package app.ui6;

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
import com.lanrivex.see.Server_SA.Activity.Episeod_Activity_SA;

import java.util.ArrayList;
import java.util.List;

import app.ads.ResultDispatcher;
import app.catalog.WatchClickListener;
import app.cursor.SearchFilter;
import app.core.PageData;
import app.http.HttpUtils;
import ads.InterstitialLoadCallback;
import net.jalvovia.SourceFetcher;
import app.model.AnimeItem;
import imaging.ImageRequestOptions;
import storage.FavoritesStore;

public final class AnimeScreen extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * This is the list the activity passed in. getItemCount and onBindViewHolder read from it, not
     * from filteredItems.
     */
    public final List items;
    public final ArrayList filteredItems;
    /** The full list SearchFilter 15 filters from (the same list as filteredItems). */
    public final ArrayList allItems;
    public final Context context;
    public FavoritesStore adConfig;
    public String adUnitId;
    public final ImageRequestOptions loadingOptions;
    public Boolean nightMode;
    public SharedPreferences prefs;
    public InterstitialAd interstitialAd;
    /**
     * AnimeAdCallback resets this to false after an ad is dismissed or fails to show.
     */
    public boolean adShowing = false;
    public long lastAdTime = 0;
    /**
     * The filter is created with the adapter, so getFilter returns the same instance each time.
     */
    public final SearchFilter itemFilter = new SearchFilter(this, 15);

    public AnimeScreen(Episeod_Activity_SA activity, ArrayList items) {

        this.context = activity;
        // سنستخدم قائمة نسخية للفلترة لضمان عدم التعديل على القائمة الأصلية
        this.items = items;
        this.filteredItems = new ArrayList<>(items);
        this.allItems = this.filteredItems;

        // خيارات تحميل الصور مع صورة مؤقتة أثناء التحميل
        loadingOptions = LogRequestDialogUtils.newImageOptions()
                .placeholder(R.drawable.loading_shape)
                .applyDefaults();

        // --- بداية كود تحميل الإعلان ---
        // الحصول على كائن القوائم الذي تم تحميله مسبقًا
        PageData listener = ((MyApplication) activity.getApplicationContext()).interstitialListener;
        
        // التحقق مما إذا كان الكائن قد تم تحميله بالفعل
        if (listener != null) {
            // إذا تم التحميل، قم بتعيين معرّف الإعلان واستدعاء دالة تحميل الإعلان
            adUnitId = listener.interstitial1AdId;
            // Reached only when the application already holds its PageData. A null or empty
            // interstitial1AdId makes this call return without a request.
            loadInterstitialAd();
        } else {
            // إذا لم يتم التحميل بعد، استخدم SourceFetcher لجلبه
            new SourceFetcher(null).connectWhenReady(new ResultDispatcher(this,27));
        }
        // --- نهاية كود تحميل الإعلان ---
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnimeHolder viewHolder = (AnimeHolder) holder;
        AnimeItem anime = (AnimeItem) items.get(position);

        // عرض عنوان الحلقة
        viewHolder.titleView.setText(anime.title);
        // Both preference reads run on every bind, once per row shown.
        nightMode = LogRequestDialogUtils.getPrefsBoolean(context, "night", Context.MODE_PRIVATE, "night_mode", true);
        prefs = context.getSharedPreferences("go", Context.MODE_PRIVATE);
        String visibilityStatus = prefs.getString(anime.key, "");
        // Only the exact string "1" shows the visible icon. A missing key yields the "" default
        // and shows the hidden icon.
        if (visibilityStatus.equals("1")) {
                viewHolder.visibilityIcon.setImageResource(R.drawable.baseline_visibility_24);
        } else {
                viewHolder.visibilityIcon.setImageResource(R.drawable.baseline_visibility_off_24);

        }
        // A new listener is attached on each bind so it carries this row's AnimeItem, since
        // holders are recycled across positions.
        viewHolder.visibilityIcon.setOnClickListener(new WatchClickListener(viewHolder, 4, anime));

            // Glide loads the poster asynchronously with loadingOptions, so loading_shape shows
            // until the image arrives or the view is rebound.
            com.bumptech.glide.Glide.with(context).load(((AnimeItem) items.get(position)).imageUrl)
                    .apply(loadingOptions)
                    .into(viewHolder.posterView);

        }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_eposied, parent, false);
        AnimeHolder holder = new AnimeHolder(this, view);

        // عند الضغط على الحلقة
        WatchClickListener cardClickListener = new WatchClickListener(this, 3, holder);
        holder.cardLayout.setOnClickListener(cardClickListener);
        return holder;
    }
    public void loadInterstitialAd() {
        // لا تحاول إذا لم يتم تحميل معرّف الإعلان بعد
        if (adUnitId == null || adUnitId.isEmpty()) {
            return;
        }
        AdRequest interstitialAdRequest = HttpUtils.buildAdRequest();

        // The load result, success or failure, goes to InterstitialLoadCallback mode 18, which
        // receives this adapter.
        InterstitialAd.load(context, adUnitId, interstitialAdRequest,
                new InterstitialLoadCallback(this, 18));

    }
    @Override
    public Filter getFilter() {
        return itemFilter;
    }
}
