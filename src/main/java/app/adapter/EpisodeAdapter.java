/*
 * RecyclerView adapter whose list kind is fixed by the type passed to the constructor. The
 * constructor keeps the caller's list as items, takes a snapshot copy as allItems, and builds a
 * SearchFilter plus one set of Glide placeholder options. onCreateViewHolder inflates item_eposied
 * and pairs a type-specific holder with a card click listener. onBindViewHolder casts the row's
 * item to the matching class, sets its title, picks the visibility icon from the "go" preferences,
 * attaches a fresh icon listener and loads the poster. getFilter hands out the filter built at
 * construction.
 */
package app.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.appcompat.widget.EpisodeRowClickListener;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;

import categories.CategoryViewHolder;
import episodes.EpisodeEntry;
import storage.FavoritesStore;
import app.cursor.SearchFilter;
import imaging.ImageRequestOptions;
import app.image.ImageLoader;
import movies.MovieViewHolder;
import app.catalog.SeriesHolder;
import app.catalog.WatchClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One adapter serves eight list kinds chosen by type. The type fixes the filter code, holder
 * class, item class and listener codes. Type 0 and unknown values fall into default branches, and
 * those differ by method. The constructor's default covers 0 and anything outside 1 to 7, giving
 * filter code 1. In onCreateViewHolder and onBindViewHolder, type 0 has its own branch, and 7 and
 * any unknown value go to the collection default.
 */
public final class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
   /**
    * Independent copy of the constructor's list, taken once, so later edits to items or to the
    * caller's list do not reach it.
    */
   public final ArrayList allItems;
   public final Context context;
   /**
    * Built once with this adapter and a per-type code, and returned unchanged by every getFilter
    * call.
    */
   public final SearchFilter filter;
   /**
    * The caller's list itself, not a copy; getItemCount and onBindViewHolder read it, so the
    * caller's later edits show once RecyclerView is notified.
    */
   public final List items;
   /**
    * Set to 0 in every constructor branch.
    */
   public long lastClickTime;
   public FavoritesStore loader;
   /**
    * Overwritten on every bind, so it holds the value read for the most recently bound row.
    */
   public Boolean nightMode;
   /**
    * Reassigned on every bind; a stored string "1" under an item's key selects the visible icon.
    */
   public SharedPreferences prefs;
   public final ImageRequestOptions placeholderOptions;
   /**
    * Fixed list kind; every method switches on this value rather than on RecyclerView's viewType.
    */
   public final int type;

   /**
    * Every branch sets the same fields and differs only in the SearchFilter code: types 1 to 7 map
    * to 2, 8, 10, 11, 13, 16 and 19. For example, type 4 builds SearchFilter(this, 11).
    */
   public EpisodeAdapter(Context context, ArrayList list, int type) {
      super();
      this.type = type;
      switch(type) {
      case 1:
         this.lastClickTime = 0L;
         this.filter = new SearchFilter(this, 2);
         this.context = context;
         this.items = list;
         // ArrayList's copy constructor builds a new list holding the same element references, and
         // a null list throws NullPointerException here.
         this.allItems = new ArrayList(list);
         // Built once per adapter with R.drawable.loading_shape and reused for every poster load
         // in onBindViewHolder.
         this.placeholderOptions = LogRequestDialogUtils.newImageOptions().k(R.drawable.loading_shape).f();
         break;
      case 2:
         this.lastClickTime = 0L;
         this.filter = new SearchFilter(this, 8);
         this.context = context;
         this.items = list;
         this.allItems = new ArrayList(list);
         this.placeholderOptions = LogRequestDialogUtils.newImageOptions().k(R.drawable.loading_shape).f();
         break;
      case 3:
         this.lastClickTime = 0L;
         this.filter = new SearchFilter(this, 10);
         this.context = context;
         this.items = list;
         this.allItems = new ArrayList(list);
         this.placeholderOptions = LogRequestDialogUtils.newImageOptions().k(R.drawable.loading_shape).f();
         break;
      case 4:
         this.lastClickTime = 0L;
         this.filter = new SearchFilter(this, 11);
         this.context = context;
         this.items = list;
         this.allItems = new ArrayList(list);
         this.placeholderOptions = LogRequestDialogUtils.newImageOptions().k(R.drawable.loading_shape).f();
         break;
      case 5:
         this.lastClickTime = 0L;
         this.filter = new SearchFilter(this, 13);
         this.context = context;
         this.items = list;
         this.allItems = new ArrayList(list);
         this.placeholderOptions = LogRequestDialogUtils.newImageOptions().k(R.drawable.loading_shape).f();
         break;
      case 6:
         this.lastClickTime = 0L;
         this.filter = new SearchFilter(this, 16);
         this.context = context;
         this.items = list;
         this.allItems = new ArrayList(list);
         this.placeholderOptions = LogRequestDialogUtils.newImageOptions().k(R.drawable.loading_shape).f();
         break;
      case 7:
         this.lastClickTime = 0L;
         this.filter = new SearchFilter(this, 19);
         this.context = context;
         this.items = list;
         this.allItems = new ArrayList(list);
         this.placeholderOptions = LogRequestDialogUtils.newImageOptions().k(R.drawable.loading_shape).f();
         break;
      default:
         this.lastClickTime = 0L;
         this.filter = new SearchFilter(this, 1);
         this.context = context;
         this.items = list;
         this.allItems = new ArrayList(list);
         this.placeholderOptions = LogRequestDialogUtils.newImageOptions().k(R.drawable.loading_shape).f();
      }

   }

   /**
    * Every branch returns the size of items, so the count follows the caller's current list, not
    * the allItems snapshot, and an empty list shows no rows.
    */
   @Override
   public final int getItemCount() {
      int type = this.type;
      List list = this.items;
      switch(type) {
      case 0:
         return list.size();
      case 1:
         return list.size();
      case 2:
         return list.size();
      case 3:
         return list.size();
      case 4:
         return list.size();
      case 5:
         return list.size();
      case 6:
         return list.size();
      default:
         return list.size();
      }
   }

   /**
    * The holder class depends only on type, and viewType is not consulted, so all rows of one
    * adapter share one holder class and the item_eposied layout.
    */
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      int type = this.type;
      Context context = this.context;
      switch(type) {
      case 0: {
         // Passing parent with false gives the row the parent's layout params without attaching
         // it; RecyclerView attaches the view itself.
         View itemView = LayoutInflater.from(context).inflate(R.layout.item_eposied, parent, false);
         EpisodeViewHolder holder = new EpisodeViewHolder(this, itemView);
         // The card listener is attached once, when the holder is created. The visibility-icon
         // listener, by contrast, is replaced on each bind in onBindViewHolder.
         EpisodeRowClickListener clickListener = new EpisodeRowClickListener(this, 3, holder);
         holder.cardView.setOnClickListener(clickListener);
         return holder;
      }
      case 1: {
         View itemView = LayoutInflater.from(context).inflate(R.layout.item_eposied, parent, false);
         CategoryViewHolder holder = new CategoryViewHolder(this, itemView);
         EpisodeRowClickListener clickListener = new EpisodeRowClickListener(this, 5, holder);
         holder.cardView.setOnClickListener(clickListener);
         return holder;
      }
      case 2: {
         View itemView = LayoutInflater.from(context).inflate(R.layout.item_eposied, parent, false);
         MovieViewHolder holder = new MovieViewHolder(this, itemView);
         EpisodeRowClickListener clickListener = new EpisodeRowClickListener(this, 17, holder);
         holder.cardView.setOnClickListener(clickListener);
         return holder;
      }
      case 3: {
         View itemView = LayoutInflater.from(context).inflate(R.layout.item_eposied, parent, false);
         history.EpisodeViewHolder holder = new history.EpisodeViewHolder(this, itemView);
         // The type 3 holder exposes its card as cardLayout, so the listener goes there instead of
         // cardView.
         EpisodeRowClickListener clickListener = new EpisodeRowClickListener(this, 22, holder);
         holder.cardLayout.setOnClickListener(clickListener);
         return holder;
      }
      case 4: {
         View itemView = LayoutInflater.from(context).inflate(R.layout.item_eposied, parent, false);
         listing.EpisodeViewHolder holder = new listing.EpisodeViewHolder(this, itemView);
         EpisodeRowClickListener clickListener = new EpisodeRowClickListener(this, 25, holder);
         holder.cardView.setOnClickListener(clickListener);
         return holder;
      }
      case 5: {
         View itemView = LayoutInflater.from(context).inflate(R.layout.item_eposied, parent, false);
         SeriesHolder holder = new SeriesHolder(this, itemView);
         EpisodeRowClickListener clickListener = new EpisodeRowClickListener(this, 29, holder);
         holder.cardView.setOnClickListener(clickListener);
         return holder;
      }
      case 6: {
         View itemView = LayoutInflater.from(context).inflate(R.layout.item_eposied, parent, false);
         catalog.EpisodeViewHolder holder = new catalog.EpisodeViewHolder(this, itemView);
         // Types 6 and above use WatchClickListener codes 5 and 11 instead of EpisodeRowClickListener codes.
         WatchClickListener clickListener = new WatchClickListener(this, 5, holder);
         holder.cardView.setOnClickListener(clickListener);
         return holder;
      }
      default: {
         View itemView = LayoutInflater.from(context).inflate(R.layout.item_eposied, parent, false);
         collection.EpisodeViewHolder holder = new collection.EpisodeViewHolder(this, itemView);
         WatchClickListener clickListener = new WatchClickListener(this, 11, holder);
         holder.cardView.setOnClickListener(clickListener);
         return holder;
      }
      }
   }

   /**
    * The holder and item casts are chosen by the same type as onCreateViewHolder. A list holding
    * another item class therefore throws ClassCastException, and position must lie inside items.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      int type = this.type;
      // One options object serves every Glide load in this method; type 6 loads through
      // ImageLoader and does not use it.
      ImageRequestOptions options = this.placeholderOptions;
      Context context = this.context;
      List list = this.items;
      switch(type) {
      case 0: {
         EpisodeViewHolder holder = (EpisodeViewHolder)viewHolder;
         EpisodeEntry item = (EpisodeEntry)list.get(position);
         String title = item.title;
         holder.titleView.setText(title);
         // holder.adapter is the adapter that created the holder, so these writes land on this
         // adapter; night mode and the "go" preferences are fetched again on each bind rather than
         // cached.
         EpisodeAdapter adapter = holder.adapter;
         adapter.nightMode = LogRequestDialogUtils.getPrefsBoolean(adapter.context, "night", Context.MODE_PRIVATE, "night_mode", true);
         adapter.prefs = adapter.context.getSharedPreferences("go", Context.MODE_PRIVATE);
         // A missing key reads as "", so only a stored "1" shows baseline_visibility_24: "1" gives
         // the visible icon, while "0" or no entry gives baseline_visibility_off_24.
         int icon = adapter.prefs.getString(item.key, "").equals("1") ? R.drawable.baseline_visibility_24 : R.drawable.baseline_visibility_off_24;
         ImageView visibilityIcon = holder.visibilityIcon;
         visibilityIcon.setImageResource(icon);
         // Because the icon listener is rebuilt with the item now at this position, a recycled
         // holder never acts on the item it showed before.
         EpisodeRowClickListener clickListener = new EpisodeRowClickListener(holder, 4, item);
         visibilityIcon.setOnClickListener(clickListener);
         // posterUrl loads with the placeholder options while thumbnailUrl loads as a preview
         // request; calling into() on a recycled ImageView clears that view's earlier request, so
         // a late poster cannot land on the wrong row.
         Glide.with(context).load(((EpisodeEntry)list.get(position)).posterUrl).apply(options)
               .thumbnail(Glide.with(context).load(((EpisodeEntry)list.get(position)).thumbnailUrl)).listener(new DrawableCallback(0))
               .into(holder.posterView);
         break;
      }
      case 1: {
         CategoryViewHolder holder = (CategoryViewHolder)viewHolder;
         // Type 1 rows hold categoryitems.seriesItem, and their poster load has no thumbnail and
         // no DrawableCallback.
         categoryitems.seriesItem item = (categoryitems.seriesItem)list.get(position);
         String title = item.title;
         holder.titleView.setText(title);
         EpisodeAdapter adapter = holder.adapter;
         adapter.nightMode = LogRequestDialogUtils.getPrefsBoolean(adapter.context, "night", Context.MODE_PRIVATE, "night_mode", true);
         adapter.prefs = adapter.context.getSharedPreferences("go", Context.MODE_PRIVATE);
         int icon = adapter.prefs.getString(item.key, "").equals("1") ? R.drawable.baseline_visibility_24 : R.drawable.baseline_visibility_off_24;
         ImageView visibilityIcon = holder.visibilityIcon;
         visibilityIcon.setImageResource(icon);
         EpisodeRowClickListener clickListener = new EpisodeRowClickListener(holder, 6, item);
         visibilityIcon.setOnClickListener(clickListener);
         Glide.with(context).load(((categoryitems.seriesItem)list.get(position)).posterUrl).apply(options).into(holder.posterView);
         break;
      }
      case 2: {
         MovieViewHolder holder = (MovieViewHolder)viewHolder;
         app.model2.EpisodeEntry item = (app.model2.EpisodeEntry)list.get(position);
         String title = item.title;
         holder.titleView.setText(title);
         EpisodeAdapter adapter = holder.adapter;
         adapter.nightMode = LogRequestDialogUtils.getPrefsBoolean(adapter.context, "night", Context.MODE_PRIVATE, "night_mode", true);
         adapter.prefs = adapter.context.getSharedPreferences("go", Context.MODE_PRIVATE);
         // Type 2 looks up the visibility flag by item.url rather than by a key field.
         boolean visible = adapter.prefs.getString(item.url, "").equals("1");
         int icon;
         if(visible) {
            icon = R.drawable.baseline_visibility_24;
         } else {
            icon = R.drawable.baseline_visibility_off_24;
         }

         ImageView visibilityIcon = holder.visibilityIcon;
         visibilityIcon.setImageResource(icon);
         EpisodeRowClickListener clickListener = new EpisodeRowClickListener(holder, 18, item);
         visibilityIcon.setOnClickListener(clickListener);
         // The poster for type 2 comes from the item's seriesImage field.
         Glide.with(context).load(((app.model2.EpisodeEntry)list.get(position)).seriesImage).apply(options).into(holder.posterView);
         break;
      }
      case 3: {
         history.EpisodeViewHolder holder = (history.EpisodeViewHolder)viewHolder;
         historydata.HistoryItem item = (historydata.HistoryItem)list.get(position);
         String title = item.title;
         // The type 3 holder names its views titleText, visibleImage and posterImage, unlike the
         // other holders.
         holder.titleText.setText(title);
         EpisodeAdapter adapter = holder.adapter;
         adapter.nightMode = LogRequestDialogUtils.getPrefsBoolean(adapter.context, "night", Context.MODE_PRIVATE, "night_mode", true);
         adapter.prefs = adapter.context.getSharedPreferences("go", Context.MODE_PRIVATE);
         boolean visible = adapter.prefs.getString(item.key, "").equals("1");
         int icon;
         if(visible) {
            icon = R.drawable.baseline_visibility_24;
         } else {
            icon = R.drawable.baseline_visibility_off_24;
         }

         ImageView visibleImage = holder.visibleImage;
         visibleImage.setImageResource(icon);
         EpisodeRowClickListener clickListener = new EpisodeRowClickListener(holder, 23, item);
         visibleImage.setOnClickListener(clickListener);
         Glide.with(context).load(((historydata.HistoryItem)list.get(position)).posterUrl).apply(options).into(holder.posterImage);
         break;
      }
      case 4: {
         listing.EpisodeViewHolder holder = (listing.EpisodeViewHolder)viewHolder;
         listingdata.EpisodeEntry item = (listingdata.EpisodeEntry)list.get(position);
         String title = item.title;
         holder.titleView.setText(title);
         EpisodeAdapter adapter = holder.adapter;
         adapter.nightMode = LogRequestDialogUtils.getPrefsBoolean(adapter.context, "night", Context.MODE_PRIVATE, "night_mode", true);
         adapter.prefs = adapter.context.getSharedPreferences("go", Context.MODE_PRIVATE);
         boolean visible = adapter.prefs.getString(item.key, "").equals("1");
         int icon;
         if(visible) {
            icon = R.drawable.baseline_visibility_24;
         } else {
            icon = R.drawable.baseline_visibility_off_24;
         }

         ImageView visibleImage = holder.visibleImage;
         visibleImage.setImageResource(icon);
         EpisodeRowClickListener clickListener = new EpisodeRowClickListener(holder, 26, item);
         visibleImage.setOnClickListener(clickListener);
         Glide.with(context).load(((listingdata.EpisodeEntry)list.get(position)).posterUrl).apply(options).into(holder.posterView);
         break;
      }
      case 5: {
         SeriesHolder holder = (SeriesHolder)viewHolder;
         seriesdata.seriesItem item = (seriesdata.seriesItem)list.get(position);
         String title = item.title;
         holder.titleView.setText(title);
         EpisodeAdapter adapter = holder.adapter;
         adapter.nightMode = LogRequestDialogUtils.getPrefsBoolean(adapter.context, "night", Context.MODE_PRIVATE, "night_mode", true);
         adapter.prefs = adapter.context.getSharedPreferences("go", Context.MODE_PRIVATE);
         boolean visible = adapter.prefs.getString(item.key, "").equals("1");
         int icon;
         if(visible) {
            icon = R.drawable.baseline_visibility_24;
         } else {
            icon = R.drawable.baseline_visibility_off_24;
         }

         ImageView visibilityIcon = holder.visibilityIcon;
         visibilityIcon.setImageResource(icon);
         // From type 5 on, the visibility listener is a WatchClickListener with codes 0, 6 and 12
         // rather than EpisodeRowClickListener.
         WatchClickListener clickListener = new WatchClickListener(holder, 0, item);
         visibilityIcon.setOnClickListener(clickListener);
         // Same poster-plus-thumbnail load as type 0, but with DrawableCallback mode 2, which
         // takes that class's default branch.
         Glide.with(context).load(((seriesdata.seriesItem)list.get(position)).posterUrl).apply(options)
               .thumbnail(Glide.with(context).load(((seriesdata.seriesItem)list.get(position)).thumbnailUrl)).listener(new DrawableCallback(2))
               .into(holder.posterView);
         break;
      }
      case 6: {
         catalog.EpisodeViewHolder holder = (catalog.EpisodeViewHolder)viewHolder;
         catalogdata.EpisodeItem item = (catalogdata.EpisodeItem)list.get(position);
         String title = item.title;
         holder.titleView.setText(title);
         EpisodeAdapter adapter = holder.adapter;
         adapter.nightMode = LogRequestDialogUtils.getPrefsBoolean(adapter.context, "night", Context.MODE_PRIVATE, "night_mode", true);
         adapter.prefs = adapter.context.getSharedPreferences("go", Context.MODE_PRIVATE);
         boolean visible = adapter.prefs.getString(item.key, "").equals("1");
         int icon;
         if(visible) {
            icon = R.drawable.baseline_visibility_24;
         } else {
            icon = R.drawable.baseline_visibility_off_24;
         }

         ImageView visibilityIcon = holder.visibilityIcon;
         visibilityIcon.setImageResource(icon);
         WatchClickListener clickListener = new WatchClickListener(holder, 6, item);
         visibilityIcon.setOnClickListener(clickListener);
         // Type 6 alone skips Glide: each bind creates a new ImageLoader and loads item.url into
         // the poster.
         String url = ((catalogdata.EpisodeItem)list.get(position)).url;
         ImageLoader imageLoader = new ImageLoader(context);
         ImageView posterView = holder.posterView;
         imageLoader.load(url, posterView);
         break;
      }
      default: {
         // Types 7 and above cast to the same item class as type 6, catalogdata.EpisodeItem, but
         // use the collection holder and its visibleView icon.
         collection.EpisodeViewHolder holder = (collection.EpisodeViewHolder)viewHolder;
         catalogdata.EpisodeItem item = (catalogdata.EpisodeItem)list.get(position);
         String title = item.title;
         holder.titleView.setText(title);
         EpisodeAdapter adapter = holder.adapter;
         adapter.nightMode = LogRequestDialogUtils.getPrefsBoolean(adapter.context, "night", Context.MODE_PRIVATE, "night_mode", true);
         adapter.prefs = adapter.context.getSharedPreferences("go", Context.MODE_PRIVATE);
         boolean visible = adapter.prefs.getString(item.key, "").equals("1");
         int icon;
         if(visible) {
            icon = R.drawable.baseline_visibility_24;
         } else {
            icon = R.drawable.baseline_visibility_off_24;
         }

         ImageView visibleView = holder.visibleView;
         visibleView.setImageResource(icon);
         WatchClickListener clickListener = new WatchClickListener(holder, 12, item);
         visibleView.setOnClickListener(clickListener);
         // The Glide source for this branch is the item's name field.
         Glide.with(context).load(((catalogdata.EpisodeItem)list.get(position)).name).apply(options).into(holder.posterView);
      }
      }
   }

   /**
    * Returns the single SearchFilter from the constructor, so repeated calls share one filter
    * instance.
    */
   @Override
   public final Filter getFilter() {
      return this.filter;
   }
}
