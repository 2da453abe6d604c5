/*
 * Feeds one RecyclerView list from a shared ArrayList, with an integer view type fixed at
 * construction that picks, for every row, one holder class, one layout and one item class to cast
 * elements to. The constructor stores the list and context and builds one set of image options.
 * getItemCount reports the list size, onCreateViewHolder inflates the layout for the type, and
 * onBindViewHolder casts the element at a position, sets its title text and starts an image load
 * through Glide or ImageLoader. addItems and the three refresh methods change or redraw the list
 * through notifyDataSetChanged(). The item class a caller stores must match the type the adapter
 * was built with.
 */
package app.adapter;

import android.content.Context;
import android.support.v4.media.session.RequestTextViewUtils;
import android.widget.ImageView;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AnimeItemEpisodeHolder;
import app.ads.ListItemEpisodeHolder;
import app.model4.AnimeItem;
import model.BnSearchItem;
import app.bosearch.BoSearchItem;
import app.catalog.AnimeItemGenreHolder;
import app.catalog.ListItemGenreHolder;
import app.data.EpisodeEntry;
import app.model.DefaultEntry;
import app.fh.AnimeItemFhHolder;
import app.fh.ListItemFhHolder;
import app.ui7.ListItemFhImageHolder;
import app.ui7.MovieItemFhImageHolder;
import app.genre.GenreEntry;
import model.CastEntry;
import model.FavoriteItem;
import app.holders.ThreeStringHolder;
import app.image.ImageLoader;
import imaging.ImageRequestOptions;
import app.ui6.DefaultItemHolder;
import app.model2.ServerEntry;
import app.model3.MediaItem;
import app.records.ThreeStringRecord;
import app.season.AnimeItemSeasonHolder;
import app.season.ListItemSeasonHolder;
import app.source.FhImageEntry;
import app.episodes.AnimeItemSourceHolder;
import app.episodes.ListItemSourceHolder;
import app.ui5.AnimeItemTrailerHolder;
import app.ui5.ListItemTrailerHolder;
import app.ui.adapter.AnimeCompactViewHolder;
import app.ui.adapters3.AnimeViewHolder;
import app.ui.adapters3.AnimeViewHolderAlt;
import app.ui.history.SearchResultViewHolder;
import app.ui.history.SearchResultViewHolder2;
import app.ui4.AnimeGridViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;
import data.records.MediaRef;

import java.util.ArrayList;

/**
 * List adapter shared by many screens; the view type selects the holder, the item type and the layout.
 */
public final class MediaListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied, so the caller's list and this adapter see the same contents,
     * and addItems appends to it. Because the list is a raw type, nothing checks element types on
     * insert. A wrong element only fails with a ClassCastException when onBindViewHolder reaches
     * its position.
     */
    public final ArrayList items;
    /**
     * Built once per adapter and shared by every Glide load in onBindViewHolder. ImageLoader
     * branches ignore it.
     */
    public final ImageRequestOptions requestOptions;
    /**
     * Passed to Glide.with and to a new ImageLoader on each bind. The constructor stores it as
     * given, so every image load runs against whatever object the caller handed in.
     */
    public final Context context;
    /**
     * Fixed at construction and read by every switch in the class. Each int from 0 to 29 has its
     * own case in onCreateViewHolder and onBindViewHolder. Any other int reaches their default
     * branches, which use DefaultItemHolder, item_list and DefaultEntry exactly as type 29 does.
     */
    public final int viewType;

    /**
     * The type makes no difference during construction, because every case, default included, runs
     * the same three assignments. Since default catches every other int, each final field is
     * assigned on every path, which Java requires. Example: new MediaListAdapter(42, ctx, list)
     * takes the default branch here and then behaves as type 29 in the other methods.
     */
    public MediaListAdapter(int i, Context context, ArrayList items) {
        // Stored before the switch. The switch itself tests the parameter, while every later
        // method switches on this field.
        this.viewType = i;
        switch (i) {
            // Case 4 shares this body with default. The label order has no effect, because every
            // other case ends in break before the next label starts.
            case 4:
            default:
                this.items = items;
                this.context = context;
                // The helper is handed the item list itself. Whatever options it returns become
                // the base that the placeholder and centerCrop are chained onto.
                final ImageRequestOptions imageRequestOptions = LogRequestDialogUtils.newImageOptionsFor(items);
                // Every type gets the same options: the loading_shape placeholder until the image
                // arrives, then centerCrop to fill the view and trim the overflow. Only the Glide
                // branches in onBindViewHolder apply them.
                requestOptions = imageRequestOptions.placeholder(R.drawable.loading_shape).centerCrop();
                // Without this break, control would run on into case 8 and assign the final fields
                // a second time, which the compiler rejects.
                break;
            // For type 8, onBindViewHolder adds an original-size override after applying these
            // options, so the size from that call wins over any size set here.
            case 8:
                this.items = items;
                this.context = context;
                // Each case needs its own local name. Cases without braces share the scope of the
                // whole switch block, so declaring imageRequestOptions a second time would not
                // compile.
                ImageRequestOptions imageRequestOptions1 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions1.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 21:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions2 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions2.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 6:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions3 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions3.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 22:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions4 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions4.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 18:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions5 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions5.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 29:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions6 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions6.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 28:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions7 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions7.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 10:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions8 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions8.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            // Type 9 also gets the original-size override at bind time, the same way as type 8.
            case 9:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions9 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions9.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            // Type 0 has no case in getItemCount and reaches its default there, which returns the
            // same size as every other branch.
            case 0:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions10 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions10.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 1:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions11 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions11.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 26:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions12 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions12.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 25:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions13 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions13.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 16:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions14 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions14.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 17:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions15 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions15.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 14:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions16 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions16.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 15:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions17 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions17.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 12:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions18 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions18.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 13:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions19 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions19.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 27:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions20 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions20.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 24:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions21 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions21.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 23:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions22 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions22.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 5:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions23 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions23.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 2:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions24 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions24.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 7:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions25 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions25.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 3:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions26 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions26.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 11:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions27 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions27.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            // For type 19 these options reach Glide only when the item's info does not contain
            // topcinema. Otherwise ImageLoader loads the image.
            case 19:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions28 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions28.placeholder(R.drawable.loading_shape).centerCrop();
                break;
            case 20:
                this.items = items;
                this.context = context;
                ImageRequestOptions imageRequestOptions29 = LogRequestDialogUtils.newImageOptionsFor(items);
                this.requestOptions = imageRequestOptions29.placeholder(R.drawable.loading_shape).centerCrop();
                break;
        }
    }

    /** Redraws the rows (the name the home screens refresh the adapter by). */
    public final void refresh() {
        // notifyDataSetChanged() names no positions, so RecyclerView rebinds every visible row and
        // skips change animations. Because items is public and shared, a direct edit to it must be
        // followed by one of these three methods, or the list keeps showing rows from before the
        // edit.
        notifyDataSetChanged();
    }

    /** Redraws the rows. */
    public final void refreshItems() {
        // Same effect as refresh(). Only the name differs.
        notifyDataSetChanged();
    }

    /** Redraws the rows. */
    public final void notifyDataChanged() {
        // Same effect as refresh() and refreshItems().
        notifyDataSetChanged();
    }

    /**
     * Appends the new elements after the existing ones, in their given order, then calls
     * notifyDataSetChanged(). The body is identical for every view type. The elements must be of
     * the item class onBindViewHolder casts to for this viewType, since nothing checks them here.
     * An empty list adds nothing but still reaches notifyDataSetChanged(). A null list makes
     * ArrayList.addAll throw NullPointerException before it runs.
     */
    public final void addItems(ArrayList item) {
        // Every case runs the same two statements, so the switch on viewType changes nothing here,
        // and a new type needs no case of its own.
        switch (viewType) {
            case 3:
                // addAll appends at the end. With 20 rows and 10 new elements, the new ones take
                // positions 20 to 29 and getItemCount() then returns 30. Passing the adapter's own
                // items as the argument doubles it, so 3 rows become 6, because ArrayList.addAll
                // copies the argument to an array before appending.
                items.addAll(item);
                notifyDataSetChanged();
                break;
            case 0:
                items.addAll(item);
                notifyDataSetChanged();
                break;
            case 1:
                items.addAll(item);
                notifyDataSetChanged();
                break;
            case 23:
                items.addAll(item);
                notifyDataSetChanged();
                break;
            case 7:
                items.addAll(item);
                notifyDataSetChanged();
                break;
            case 16:
                items.addAll(item);
                notifyDataSetChanged();
                break;
            case 19:
                items.addAll(item);
                notifyDataSetChanged();
                break;
            case 18:
                items.addAll(item);
                notifyDataSetChanged();
                break;
            case 4:
                items.addAll(item);
                notifyDataSetChanged();
                break;
            case 2:
                items.addAll(item);
                notifyDataSetChanged();
                break;
            case 5:
                items.addAll(item);
                notifyDataSetChanged();
                break;
            case 10:
                items.addAll(item);
                notifyDataSetChanged();
                break;
            case 20:
                items.addAll(item);
                notifyDataSetChanged();
                break;
            case 9:
                items.addAll(item);
                notifyDataSetChanged();
                break;
            case 6:
                items.addAll(item);
                notifyDataSetChanged();
                break;
            case 14:
                items.addAll(item);
                notifyDataSetChanged();
                break;
            case 12:
                items.addAll(item);
                notifyDataSetChanged();
                break;
            case 21:
                items.addAll(item);
                notifyDataSetChanged();
                break;
            case 27:
                items.addAll(item);
                notifyDataSetChanged();
                break;
            case 25:
                items.addAll(item);
                notifyDataSetChanged();
                break;
            case 8:
                items.addAll(item);
                notifyDataSetChanged();
                break;
            case 17:
                items.addAll(item);
                notifyDataSetChanged();
                break;
            case 15:
                items.addAll(item);
                notifyDataSetChanged();
                break;
            case 13:
                items.addAll(item);
                notifyDataSetChanged();
                break;
            // Reached for types 11, 22, 24, 26, 28 and 29 and for any int outside 0 to 29, since
            // those have no case above. The body matches every other case.
            default:
                items.addAll(item);
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * RecyclerView asks this for the number of positions and passes onBindViewHolder only
     * positions below the value it read.
     */
    @Override
    public final int getItemCount() {
        // Every branch returns items.size(), so the count follows the shared list for any type. An
        // empty list gives 0 rows, and onBindViewHolder is then never called.
        switch (viewType) {
            case 11:
                return items.size();
            case 18:
                return items.size();
            case 20:
                return items.size();
            case 7:
                return items.size();
            case 3:
                return items.size();
            case 2:
                return items.size();
            case 5:
                return items.size();
            case 23:
                return items.size();
            case 6:
                return items.size();
            case 12:
                return items.size();
            case 8:
                return items.size();
            case 10:
                return items.size();
            case 24:
                return items.size();
            case 26:
                return items.size();
            case 13:
                return items.size();
            case 21:
                return items.size();
            case 17:
                return items.size();
            case 4:
                return items.size();
            case 1:
                return items.size();
            case 27:
                return items.size();
            case 9:
                return items.size();
            case 14:
                return items.size();
            case 15:
                return items.size();
            case 29:
                return items.size();
            case 16:
                return items.size();
            case 28:
                return items.size();
            case 22:
                return items.size();
            case 25:
                return items.size();
            case 19:
                return items.size();
            default:
                // Reached by type 0, which has no case above, and by any int outside 0 to 29.
                return items.size();
        }
    }

    /**
     * Binds position i. Each case casts holder to the class onCreateViewHolder creates for the same
     * viewType and casts the item to one item class, then sets the title and loads imageUrl. Both
     * casts must stay in step with onCreateViewHolder and with what callers put into items, or
     * binding throws ClassCastException. i must be below the size getItemCount() returns. Most
     * types use Glide with requestOptions at the view's size. Types 8, 9 and 19 differ, and 23 and
     * 24 use ImageLoader.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The switch reads the viewType field, not the holder's own view type, so one adapter
        // binds every position with the same pair of casts.
        switch (viewType) {
            case 23: {
                app.servers.AnimeGridHolder viewHolder = (app.servers.AnimeGridHolder) holder;
                ThreeStringRecord item = (ThreeStringRecord) items.get(i);
                // value2 goes to the text and value1 to the image, the same split that types 10
                // and 11 use on ThreeStringHolder.
                viewHolder.animeTitle.setText(item.value2);
                // A new ImageLoader is built on each bind, so scrolling a row back into view
                // creates another one for the same image.
                new ImageLoader(context).load(item.value1, viewHolder.animeImage);
                break;
            }
            case 7: {
                AnimeViewHolder viewHolder = (AnimeViewHolder) holder;
                // AnimeItem here is app.model4.AnimeItem from the imports. Types 21/22 and 27/28
                // use other classes with the same simple name, so their elements fail this cast.
                AnimeItem item = (AnimeItem) items.get(i);
                viewHolder.title.setText(item.title);
                // into() on a recycled ImageView cancels the load Glide still has pending for that
                // view, so a fast scroll does not leave an earlier row's image in it.
                Glide.with(context).load(item.image).apply(requestOptions).into(viewHolder.image);
                break;
            }
            case 16: {
                ListItemTrailerHolder viewHolder = (ListItemTrailerHolder) holder;
                MediaItem item = (MediaItem) items.get(i);
                // MediaItem, from app.model3, is also bound by type 17. The two types differ only
                // in holder class and layout.
                viewHolder.titleView.setText(item.title);
                Glide.with(context).load(item.imageUrl).apply(requestOptions).into(viewHolder.imageView);
                break;
            }
            case 19: {
                SearchResultViewHolder viewHolder = (SearchResultViewHolder) holder;
                FavoriteItem item = (FavoriteItem) items.get(i);
                viewHolder.titleView.setText(item.title);
                ImageView imageView = viewHolder.imageView;
                String imageUrl = item.image;
                // info is read only to choose the loader and is never shown. The topcinema test
                // runs first, so an info holding both substrings goes to ImageLoader. A null info
                // skips both tests and takes the plain Glide load with requestOptions at the
                // view's size.
                String link = item.info;
                // Some sources need their own loader or the image at its original size
                if (link != null && link.contains("topcinema")) {
                    // Example: an info containing topcinema lands here. An info containing
                    // ifushaar but not topcinema gets the original-size Glide load, and any other
                    // info gets the plain Glide load.
                    new ImageLoader(context).load(imageUrl, imageView);
                } else {
                    (link != null && link.contains("ifushaar")
                            ? (RequestBuilder) Glide.with(context).load(imageUrl).apply(requestOptions)
                            .override(Integer.MIN_VALUE, Integer.MIN_VALUE) : Glide.with(context).load(imageUrl).apply(requestOptions))
                            .into(imageView);
                }
                break;
            }
            case 18: {
                // Several holder classes share the simple name AnimeViewHolder. The imported one
                // serves type 7 only, and types 5, 18 and 21 name theirs in full. The qualified
                // name here must match the one onCreateViewHolder creates for the same type.
                app.ui.history.AnimeViewHolder viewHolder = (app.ui.history.AnimeViewHolder) holder;
                // CastEntry is also bound by type 20, which reads the same title and imageUrl into
                // a different holder and layout.
                CastEntry item = (CastEntry) items.get(i);
                viewHolder.title.setText(item.title);
                Glide.with(context).load(item.imageUrl).apply(requestOptions).into(viewHolder.image);
                break;
            }
            case 20: {
                SearchResultViewHolder2 viewHolder = (SearchResultViewHolder2) holder;
                CastEntry item = (CastEntry) items.get(i);
                // The title goes to titleView and the image into thumbnail, the field this holder
                // has in place of image or imageView.
                viewHolder.titleView.setText(item.title);
                Glide.with(context).load(item.imageUrl).apply(requestOptions).into(viewHolder.thumbnail);
                break;
            }
            case 4: {
                AnimeCompactViewHolder viewHolder = (AnimeCompactViewHolder) holder;
                MediaRef item = (MediaRef) items.get(i);
                // The text comes from url and the image from name. Type 5 reads MediaRef the same
                // way, so the two branches must change together.
                viewHolder.title.setText(item.url);
                Glide.with(context).load(item.name).apply(requestOptions).into(viewHolder.image);
                break;
            }
            case 2: {
                ListItemFhHolder viewHolder = (ListItemFhHolder) holder;
                BoSearchItem item = (BoSearchItem) items.get(i);
                // BoSearchItem is also bound by type 3 with the same two fields.
                viewHolder.titleView.setText(item.title);
                Glide.with(context).load(item.imageUrl).apply(requestOptions).into(viewHolder.imageView);
                break;
            }
            case 5: {
                app.ui.adapter.AnimeViewHolder viewHolder = (app.ui.adapter.AnimeViewHolder) holder;
                MediaRef item = (MediaRef) items.get(i);
                viewHolder.title.setText(item.url);
                Glide.with(context).load(item.name).apply(requestOptions).into(viewHolder.image);
                break;
            }
            case 10: {
                ListItemSourceHolder viewHolder = (ListItemSourceHolder) holder;
                // ThreeStringHolder from app.holders is a different class from the
                // ThreeStringRecord in app.records used by types 23 and 24. A list filled for one
                // pair fails the cast in the other.
                ThreeStringHolder item = (ThreeStringHolder) items.get(i);
                viewHolder.title.setText(item.value2);
                Glide.with(context).load(item.value1).apply(requestOptions).into(viewHolder.image);
                break;
            }
            case 8: {
                ListItemFhImageHolder viewHolder = (ListItemFhImageHolder) holder;
                FhImageEntry item = (FhImageEntry) items.get(i);
                // The load applies requestOptions and only then calls override. The original-size
                // request therefore replaces any size from requestOptions, while its placeholder
                // still shows during the load.
                viewHolder.title.setText(item.title);
                ((RequestBuilder) Glide.with(context).load(item.image).apply(requestOptions)
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).into(viewHolder.image);
                break;
            }
            case 6: {
                AnimeViewHolderAlt viewHolder = (AnimeViewHolderAlt) holder;
                AnimeItem item = (AnimeItem) items.get(i);
                // Same item class and fields as type 7. Only the holder class and the item_list
                // layout differ.
                viewHolder.title.setText(item.title);
                Glide.with(context).load(item.image).apply(requestOptions).into(viewHolder.image);
                break;
            }
            case 14: {
                ListItemSeasonHolder viewHolder = (ListItemSeasonHolder) holder;
                ServerEntry item = (ServerEntry) items.get(i);
                // ServerEntry is read like MediaRef in types 4 and 5: url fills the text and name
                // is the image address. Type 15 reads it the same way.
                viewHolder.titleView.setText(item.url);
                Glide.with(context).load(item.name).apply(requestOptions).into(viewHolder.imageView);
                break;
            }
            case 12: {
                ListItemEpisodeHolder viewHolder = (ListItemEpisodeHolder) holder;
                EpisodeEntry item = (EpisodeEntry) items.get(i);
                // EpisodeEntry is also bound by type 13 with the same title and imageUrl fields.
                viewHolder.titleView.setText(item.title);
                Glide.with(context).load(item.imageUrl).apply(requestOptions).into(viewHolder.imageView);
                break;
            }
            case 13: {
                AnimeItemEpisodeHolder viewHolder = (AnimeItemEpisodeHolder) holder;
                EpisodeEntry item = (EpisodeEntry) items.get(i);
                // Same fields as type 12. Only the holder, created from item_anime, differs.
                viewHolder.titleView.setText(item.title);
                Glide.with(context).load(item.imageUrl).apply(requestOptions).into(viewHolder.imageView);
                break;
            }
            case 21: {
                app.ui4.AnimeViewHolder viewHolder = (app.ui4.AnimeViewHolder) holder;
                // app.listing.AnimeItem is written in full because the imported AnimeItem is a
                // different class. Type 22 casts to this same class.
                app.listing.AnimeItem item = (app.listing.AnimeItem) items.get(i);
                viewHolder.titleView.setText(item.title);
                Glide.with(context).load(item.imageUrl).apply(requestOptions).into(viewHolder.imageView);
                break;
            }
            case 17: {
                AnimeItemTrailerHolder viewHolder = (AnimeItemTrailerHolder) holder;
                MediaItem item = (MediaItem) items.get(i);
                viewHolder.titleView.setText(item.title);
                Glide.with(context).load(item.imageUrl).apply(requestOptions).into(viewHolder.imageView);
                break;
            }
            case 15: {
                AnimeItemSeasonHolder viewHolder = (AnimeItemSeasonHolder) holder;
                ServerEntry item = (ServerEntry) items.get(i);
                viewHolder.titleView.setText(item.url);
                Glide.with(context).load(item.name).apply(requestOptions).into(viewHolder.imageView);
                break;
            }
            case 0: {
                // Unqualified and with no wildcard imports, so this is a different class from
                // app.servers.AnimeGridHolder (type 23) and app.drama.AnimeGridHolder (type 27). It
                // must be the same class onCreateViewHolder creates for type 0. The same applies to
                // AnimeListHolder for type 1.
                AnimeGridHolder viewHolder = (AnimeGridHolder) holder;
                BnSearchItem item = (BnSearchItem) items.get(i);
                // The holder fields for type 0 end in 2 (animeTitle2View, animeImage2View), while
                // type 1's holder uses animeTitleView and animeImageView. Each name must exist on
                // its own holder class.
                viewHolder.animeTitle2View.setText(item.title);
                Glide.with(context).load(item.imageUrl).apply(requestOptions).into(viewHolder.animeImage2View);
                break;
            }
            case 1: {
                AnimeListHolder viewHolder = (AnimeListHolder) holder;
                BnSearchItem item = (BnSearchItem) items.get(i);
                viewHolder.animeTitleView.setText(item.title);
                Glide.with(context).load(item.imageUrl).apply(requestOptions).into(viewHolder.animeImageView);
                break;
            }
            case 27: {
                app.drama.AnimeGridHolder viewHolder = (app.drama.AnimeGridHolder) holder;
                app.drama.model.AnimeItem item = (app.drama.model.AnimeItem) items.get(i);
                // Same fields as type 28: title for the text and image for the address.
                viewHolder.animeTitle.setText(item.title);
                Glide.with(context).load(item.image).apply(requestOptions).into(viewHolder.animeImage);
                break;
            }
            case 9: {
                MovieItemFhImageHolder viewHolder = (MovieItemFhImageHolder) holder;
                FhImageEntry item = (FhImageEntry) items.get(i);
                // Same original-size load as type 8. Types 8 and 9 are the only ones whose holders
                // onCreateViewHolder inflates from item_list_fh and item_movie_fh.
                viewHolder.title.setText(item.title);
                ((RequestBuilder) Glide.with(context).load(item.image).apply(requestOptions)
                        .override(Integer.MIN_VALUE, Integer.MIN_VALUE)).into(viewHolder.image);
                break;
            }
            case 24: {
                app.servers.AnimeListHolder viewHolder = (app.servers.AnimeListHolder) holder;
                ThreeStringRecord item = (ThreeStringRecord) items.get(i);
                // Same split as type 23: value2 goes to the text and value1 to ImageLoader, here
                // into the holder for the item_anime layout.
                viewHolder.animeTitle.setText(item.value2);
                new ImageLoader(context).load(item.value1, viewHolder.animeImage);
                break;
            }
            case 26: {
                AnimeItemGenreHolder viewHolder = (AnimeItemGenreHolder) holder;
                // GenreEntry is shared with type 25, which inflates item_list, while this type
                // inflates item_anime.
                GenreEntry item = (GenreEntry) items.get(i);
                viewHolder.titleView.setText(item.title);
                Glide.with(context).load(item.imageUrl).apply(requestOptions).into(viewHolder.imageView);
                break;
            }
            case 25: {
                ListItemGenreHolder viewHolder = (ListItemGenreHolder) holder;
                GenreEntry item = (GenreEntry) items.get(i);
                viewHolder.titleView.setText(item.title);
                Glide.with(context).load(item.imageUrl).apply(requestOptions).into(viewHolder.imageView);
                break;
            }
            // Types 27 and 28 share app.drama.model.AnimeItem. 27 inflates item_list, and this type
            // inflates item_anime.
            case 28: {
                app.drama.AnimeListHolder viewHolder = (app.drama.AnimeListHolder) holder;
                app.drama.model.AnimeItem item = (app.drama.model.AnimeItem) items.get(i);
                viewHolder.animeTitle.setText(item.title);
                Glide.with(context).load(item.image).apply(requestOptions).into(viewHolder.animeImage);
                break;
            }
            case 22: {
                AnimeGridViewHolder viewHolder = (AnimeGridViewHolder) holder;
                // Same class as type 21, written in full for the same reason.
                app.listing.AnimeItem item = (app.listing.AnimeItem) items.get(i);
                viewHolder.titleView.setText(item.title);
                Glide.with(context).load(item.imageUrl).apply(requestOptions).into(viewHolder.imageView);
                break;
            }
            case 29: {
                DefaultItemHolder viewHolder = (DefaultItemHolder) holder;
                // Identical to the default branch below, so type 29 and any out-of-range type bind
                // the same way.
                DefaultEntry item = (DefaultEntry) items.get(i);
                viewHolder.titleView.setText(item.title);
                Glide.with(context).load(item.image).apply(requestOptions).into(viewHolder.imageView);
                break;
            }
            case 3: {
                AnimeItemFhHolder viewHolder = (AnimeItemFhHolder) holder;
                BoSearchItem item = (BoSearchItem) items.get(i);
                viewHolder.titleView.setText(item.title);
                // Reads BoSearchItem the same way as type 2.
                Glide.with(context).load(item.imageUrl).apply(requestOptions).into(viewHolder.imageView);
                break;
            }
            case 11: {
                AnimeItemSourceHolder viewHolder = (AnimeItemSourceHolder) holder;
                ThreeStringHolder item = (ThreeStringHolder) items.get(i);
                viewHolder.title.setText(item.value2);
                // Same ThreeStringHolder split as type 10: value2 is the text and value1 the
                // image.
                Glide.with(context).load(item.value1).apply(requestOptions).into(viewHolder.image);
                break;
            }
            // Reached only by ints outside 0 to 29, since every value in that range has its own
            // case.
            default: {
                DefaultItemHolder viewHolder = (DefaultItemHolder) holder;
                DefaultEntry item = (DefaultEntry) items.get(i);
                viewHolder.titleView.setText(item.title);
                Glide.with(context).load(item.image).apply(requestOptions).into(viewHolder.imageView);
                break;
            }
        }
    }

    /**
     * Item classes come in pairs that differ only in holder and layout. The first type of each
     * pair inflates item_list and the second item_anime: 0/1 BnSearchItem, 2/3 BoSearchItem, 4/5
     * MediaRef, 6/7 AnimeItem, 10/11 ThreeStringHolder, 12/13 EpisodeEntry, 14/15 ServerEntry,
     * 16/17 MediaItem, 18/20 CastEntry, 21/22 app.listing.AnimeItem, 23/24 ThreeStringRecord,
     * 27/28 app.drama.model.AnimeItem. Switching between the two types of a pair changes the look
     * without changing the list. Type 19 (FavoriteItem) and 29 have no partner.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        // Switches on the viewType field, not on itemViewType, so every holder this adapter
        // creates is of one class. Adding a type takes three things: a case here, a case in
        // onBindViewHolder casting to the same holder and item classes, and callers that fill
        // items with that item class. The constructor, addItems and getItemCount already handle
        // any int.
        switch (viewType) {
            case 18:
                // Each holder constructor receives this adapter as well as the row view inflated
                // from the layout for its type.
                return new app.ui.history.AnimeViewHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_list, parent, false));
            case 3:
                return new AnimeItemFhHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_anime, parent, false));
            case 7:
                // AnimeViewHolder here is the imported app.ui.adapters3 class, the one that type
                // 7's bind casts to.
                return new AnimeViewHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_anime, parent, false));
            case 16:
                return new ListItemTrailerHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_list, parent, false));
            case 19:
                return new SearchResultViewHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_list, parent, false));
            case 25:
                return new ListItemGenreHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_list, parent, false));
            case 5:
                // Fully qualified to match the type 5 cast. The same simple name appears at types
                // 7, 18 and 21 as different classes.
                return new app.ui.adapter.AnimeViewHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_anime, parent, false));
            case 6:
                return new AnimeViewHolderAlt(this, RequestTextViewUtils.inflate(parent, R.layout.item_list, parent, false));
            case 8:
                return new ListItemFhImageHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_list_fh, parent, false));
            case 24:
                return new app.servers.AnimeListHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_anime, parent, false));
            case 4:
                return new AnimeCompactViewHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_list, parent, false));
            case 29:
                return new DefaultItemHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_list, parent, false));
            case 23:
                // app.servers.AnimeGridHolder is distinct from the unqualified AnimeGridHolder of
                // type 0 and from app.drama.AnimeGridHolder of type 27.
                return new app.servers.AnimeGridHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_list, parent, false));
            case 21:
                return new app.ui4.AnimeViewHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_list, parent, false));
            case 12:
                return new ListItemEpisodeHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_list, parent, false));
            case 9:
                return new MovieItemFhImageHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_movie_fh, parent, false));
            case 0:
                // This unqualified AnimeGridHolder must resolve to the same class that
                // onBindViewHolder casts to for type 0. Changing it here alone makes every bind of
                // type 0 throw ClassCastException.
                return new AnimeGridHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_list, parent, false));
            case 13:
                return new AnimeItemEpisodeHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_anime, parent, false));
            case 14:
                return new ListItemSeasonHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_list, parent, false));
            case 27:
                return new app.drama.AnimeGridHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_list, parent, false));
            case 15:
                return new AnimeItemSeasonHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_anime, parent, false));
            case 1:
                // The same rule holds for AnimeListHolder and the type 1 cast.
                return new AnimeListHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_anime, parent, false));
            case 28:
                return new app.drama.AnimeListHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_anime, parent, false));
            case 11:
                return new AnimeItemSourceHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_anime, parent, false));
            case 22:
                return new AnimeGridViewHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_anime, parent, false));
            case 2:
                return new ListItemFhHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_list, parent, false));
            case 10:
                return new ListItemSourceHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_list, parent, false));
            case 17:
                return new AnimeItemTrailerHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_anime, parent, false));
            case 20:
                // Type 20 pairs with 18 on CastEntry and uses item_anime, while 18 uses item_list.
                return new SearchResultViewHolder2(this, RequestTextViewUtils.inflate(parent, R.layout.item_anime, parent, false));
            case 26:
                // Type 26 pairs with 25 on GenreEntry, and both cast to the same item class.
                return new AnimeItemGenreHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_anime, parent, false));
            // Matches type 29 and the default branch in onBindViewHolder, so the holder and the
            // cast there agree for unknown view types.
            default:
                return new DefaultItemHolder(this, RequestTextViewUtils.inflate(parent, R.layout.item_list, parent, false));
        }
    }
}
