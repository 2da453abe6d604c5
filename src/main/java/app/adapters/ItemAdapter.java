/*
 * Binds a title and a poster into each row of a RecyclerView for one viewType that is fixed at
 * construction. onCreateViewHolder chooses the layout and holder class from that adapter-wide
 * viewType and ignores the per-position type RecyclerView passes in. onBindViewHolder casts the
 * holder back to the same class to reach its two views. The title and poster come from titleOf and
 * imageOf, which go by the item's class rather than the viewType. The item list is shared with the
 * screen and read live, so the count and every bind show what the screen has added so far.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanrivex.see.R;

import java.util.ArrayList;

/**
 * The title grid and home-row adapter that R8 merged for six sites; viewType picks the site and
 * the cell. Odd types are the list and search grids (layout item_list), even types the home rows
 * (layout item_anime):
 * 0 SA home (app.ui6.AnimeViewHolder), 1/2 SM (app.ui.adapters2.AltAnimeViewHolder/AnimeViewHolder),
 * 3/4 SO (app.ui.media.AnimeCardHolder/AnimeListHolder), 5/6 SV (app.landario.AnimeGridViewHolder/
 * AnimeListViewHolder), 7/8 YO (app.ui.adapters.AnimeItemViewHolder/AnimeGridViewHolder),
 * 9/10 ZO (ui.adapters.AnimeViewHolder). Each holder opens its site's info screen on tap; this
 * adapter binds the title and the poster.
 */
public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every value from 9 up uses the last holder class and the grid layout, so 9, 10 and larger
     * values behave alike.
     */
    public final int viewType;
    public final Context context;
    /** Held by reference: the screen adds to the same list. */
    public final ArrayList items;
    /**
     * Built once and reused for every bind: a loading placeholder shows while the poster
     * downloads, and the poster is then center-cropped into the cell.
     */
    public final RequestOptions requestOptions;

    public ItemAdapter(int viewType, Context context, ArrayList items) {
        this.viewType = viewType;
        this.context = context;
        this.items = items;
        this.requestOptions = new RequestOptions().placeholder(R.drawable.loading_shape).centerCrop();
    }

    /** Appends a page of items and refreshes the list. */
    public final void addItems(ArrayList newItems) {
        // Adds to the same list the screen holds, so the screen sees the new items too. The
        // refresh rebinds every row, not only the new range.
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Delegates to addItems; both names behave the same.
     */
    public final void appendItems(ArrayList newItems) {
        addItems(newItems);
    }

    /** Redraws every row. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Items are not matched to the viewType here. An item of a type titleOf does not list
        // fails at titleOf's final cast.
        Object item = items.get(position);
        TextView titleView;
        ImageView imageView;
        // Every case reads the same two views. The switch only picks the class to cast to, which
        // must be the class onCreateViewHolder built for this viewType.
        switch (viewType) {
            case 0: {
                // Casting through Object compiles whatever supertype the holder class declares. At
                // run time the cast still needs the holder that onCreateViewHolder created.
                app.ui6.AnimeViewHolder h = (app.ui6.AnimeViewHolder) (Object) holder;
                titleView = h.titleView;
                imageView = h.imageView;
                break;
            }
            case 1: {
                app.ui.adapters2.AltAnimeViewHolder h = (app.ui.adapters2.AltAnimeViewHolder) (Object) holder;
                titleView = h.titleView;
                imageView = h.imageView;
                break;
            }
            case 2: {
                app.ui.adapters2.AnimeViewHolder h = (app.ui.adapters2.AnimeViewHolder) (Object) holder;
                titleView = h.titleView;
                imageView = h.imageView;
                break;
            }
            case 3: {
                app.ui.media.AnimeCardHolder h = (app.ui.media.AnimeCardHolder) (Object) holder;
                titleView = h.titleView;
                imageView = h.imageView;
                break;
            }
            case 4: {
                app.ui.media.AnimeListHolder h = (app.ui.media.AnimeListHolder) (Object) holder;
                titleView = h.titleView;
                imageView = h.imageView;
                break;
            }
            case 5: {
                app.landario.AnimeGridViewHolder h = (app.landario.AnimeGridViewHolder) (Object) holder;
                titleView = h.titleView;
                imageView = h.imageView;
                break;
            }
            case 6: {
                app.landario.AnimeListViewHolder h = (app.landario.AnimeListViewHolder) (Object) holder;
                titleView = h.titleView;
                imageView = h.imageView;
                break;
            }
            case 7: {
                app.ui.adapters.AnimeItemViewHolder h = (app.ui.adapters.AnimeItemViewHolder) (Object) holder;
                titleView = h.titleView;
                imageView = h.imageView;
                break;
            }
            case 8: {
                app.ui.adapters.AnimeGridViewHolder h = (app.ui.adapters.AnimeGridViewHolder) (Object) holder;
                titleView = h.titleView;
                imageView = h.imageView;
                break;
            }
            default: {
                ui.adapters.AnimeViewHolder h = (ui.adapters.AnimeViewHolder) (Object) holder;
                titleView = h.titleView;
                imageView = h.imageView;
                break;
            }
        }
        titleView.setText(titleOf(item));
        // Glide loads the poster asynchronously while the placeholder shows. Loading into a
        // recycled ImageView replaces that view's earlier request, so a poster that is still
        // arriving cannot land in a reused row.
        Glide.with(context).load(imageOf(item)).apply(requestOptions).into(imageView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        // Odd types, and any type from 9 up, get item_list; all others get item_anime. For
        // example, 3 is odd and gets item_list, 4 gets item_anime, and 10 is even but at least 9,
        // so it gets item_list.
        boolean grid = viewType % 2 == 1 || viewType >= 9;
        // Passing the parent gives the view its layout params. attachToRoot is false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(grid ? R.layout.item_list : R.layout.item_anime, parent, false);
        Object holder;
        // This switch must stay in step with the one in onBindViewHolder, or the bind cast throws
        // ClassCastException.
        switch (viewType) {
            case 0:
                holder = new app.ui6.AnimeViewHolder(this, view);
                break;
            case 1:
                holder = new app.ui.adapters2.AltAnimeViewHolder(this, view);
                break;
            case 2:
                holder = new app.ui.adapters2.AnimeViewHolder(this, view);
                break;
            case 3:
                holder = new app.ui.media.AnimeCardHolder(this, view);
                break;
            case 4:
                holder = new app.ui.media.AnimeListHolder(this, view);
                break;
            case 5:
                holder = new app.landario.AnimeGridViewHolder(this, view);
                break;
            case 6:
                holder = new app.landario.AnimeListViewHolder(this, view);
                break;
            case 7:
                holder = new app.ui.adapters.AnimeItemViewHolder(this, view);
                break;
            case 8:
                holder = new app.ui.adapters.AnimeGridViewHolder(this, view);
                break;
            default:
                holder = new ui.adapters.AnimeViewHolder(this, view);
                break;
        }
        // Each holder is built with this adapter and the inflated view, then cast to the return
        // type.
        return (RecyclerView.ViewHolder) holder;
    }

    /**
     * The title of a row: ServerBrief (ZO) keeps it in url; the SM (MediaItem), SO (MovieEntry), SA
     * (DefaultEntry) and the other sites' items (AnimeItem) in title.
     */
    private static String titleOf(Object item) {
        // The type checks run in this order. Anything that is none of the first four types is cast
        // to AnimeItem, so any other class throws ClassCastException.
        if (item instanceof app.model.ServerBrief) {
            return ((app.model.ServerBrief) item).url;
        }
        if (item instanceof app.model.MediaItem) {
            return ((app.model.MediaItem) item).title;
        }
        if (item instanceof app.model.MovieEntry) {
            return ((app.model.MovieEntry) item).title;
        }
        if (item instanceof app.model.DefaultEntry) {
            return ((app.model.DefaultEntry) item).title;
        }
        return ((app.model4.AnimeItem) item).title;
    }

    /** The poster of a row: ServerBrief (ZO) keeps it in name, MovieEntry in imageUrl, the others in image. */
    private static String imageOf(Object item) {
        // Uses the same order of type checks as titleOf, so a row's title and poster always come
        // from the same branch.
        if (item instanceof app.model.ServerBrief) {
            return ((app.model.ServerBrief) item).name;
        }
        if (item instanceof app.model.MediaItem) {
            return ((app.model.MediaItem) item).image;
        }
        if (item instanceof app.model.MovieEntry) {
            return ((app.model.MovieEntry) item).imageUrl;
        }
        if (item instanceof app.model.DefaultEntry) {
            return ((app.model.DefaultEntry) item).image;
        }
        return ((app.model4.AnimeItem) item).image;
    }
}
