/*
 * Builds the swiping pages of a pager, one page per element of a list, for nineteen item classes
 * picked by an integer page type. The constructor stores the context, the list and an inflater,
 * and builds one shared set of image options. Every method switches on that page type, but only
 * instantiateItem behaves differently per type: it picks a layout, casts the list element to the
 * matching class, fills the title (and a genre line on two of the layouts), loads the image, wires
 * two buttons, adds the view to the container and returns it. destroyItem and isViewFromObject
 * depend on that returned object being the page view itself.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.R;

import java.util.ArrayList;

import model.BannerItem;
import app.items.GenreItemH;
import app.data.EpisodeEntry;
import app.detail2.ThumbInfo;
import app.drama.model.GenreItemG;
import model.ServerEntryAf;
import model.FeaturedItem;
import app.genre.GenreItemF;
import app.holders.ContentItem;
import app.image.ImageLoader;
import app.model.FeaturedEntry;
import app.model.ServerSummary;
import app.model2.ServerGroup;
import app.model3.AnimeSummary;
import app.model4.ItemInfo;
import imaging.ImageRequestOptions;
import app.records.FourStringRecord;
import model.ServerItemHolder;
import app.source.ServerEntry;
import app.stream.ServerItemHolderSe;
import app.widget.RecyclerAdapterBase;
import data.records.ServerEntryPc;

/**
 * Every override switches on pageType, yet getCount, destroyItem and isViewFromObject do the same
 * thing in every branch, so pageType only matters for which layout and element class
 * instantiateItem uses.
 */
public final class HomePagerAdapter extends RecyclerAdapterBase {
    // Selects the item type and layout used for each page
    public final int pageType;
    /**
     * Held for the life of the adapter and passed to Glide.with and to each new ImageLoader when a
     * page is built; the inflater is derived from it once in the constructor.
     */
    public final Context context;
    /**
     * Raw list stored as the same object the caller passed, not a copy. Every element must be of
     * the single class that pageType selects in instantiateItem, otherwise the cast there throws
     * ClassCastException for that page.
     */
    public final ArrayList items;
    /**
     * Created once from the context so each page inflation reuses it instead of calling
     * LayoutInflater.from per page.
     */
    public final LayoutInflater inflater;
    /**
     * Built once with R.drawable.loading_shape as placeholder and applied to every Glide load; the
     * page type that uses ImageLoader (11) never reads it.
     */
    public final ImageRequestOptions imageOptions;

    /**
     * Each branch assigns the same four final fields in the same way, so the result does not
     * depend on pageType; Java requires final fields to be definitely assigned on every path,
     * which is why no branch can skip them. pageType is not checked, so any value outside 0 to 18,
     * including negatives, is accepted here and later takes the default branch of instantiateItem.
     */
    public HomePagerAdapter(int pageType, Context context, ArrayList items) {
        this.pageType = pageType;
        switch (pageType) {
            case 0:
                this.context = context;
                this.items = items;
                this.inflater = LayoutInflater.from(context);
                this.imageOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).build();
                return;
            case 1:
                this.context = context;
                this.items = items;
                this.inflater = LayoutInflater.from(context);
                this.imageOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).build();
                return;
            case 2:
                this.context = context;
                this.items = items;
                this.inflater = LayoutInflater.from(context);
                this.imageOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).build();
                return;
            case 3:
                this.context = context;
                this.items = items;
                this.inflater = LayoutInflater.from(context);
                this.imageOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).build();
                return;
            case 4:
                this.context = context;
                this.items = items;
                this.inflater = LayoutInflater.from(context);
                this.imageOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).build();
                return;
            case 5:
                this.context = context;
                this.items = items;
                this.inflater = LayoutInflater.from(context);
                this.imageOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).build();
                return;
            case 6:
                this.context = context;
                this.items = items;
                this.inflater = LayoutInflater.from(context);
                this.imageOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).build();
                return;
            case 7:
                this.context = context;
                this.items = items;
                this.inflater = LayoutInflater.from(context);
                this.imageOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).build();
                return;
            case 8:
                this.context = context;
                this.items = items;
                this.inflater = LayoutInflater.from(context);
                this.imageOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).build();
                return;
            case 9:
                this.context = context;
                this.items = items;
                this.inflater = LayoutInflater.from(context);
                this.imageOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).build();
                return;
            case 10:
                this.context = context;
                this.items = items;
                this.inflater = LayoutInflater.from(context);
                this.imageOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).build();
                return;
            case 11:
                this.context = context;
                this.items = items;
                this.inflater = LayoutInflater.from(context);
                this.imageOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).build();
                return;
            case 12:
                this.context = context;
                this.items = items;
                this.inflater = LayoutInflater.from(context);
                this.imageOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).build();
                return;
            case 13:
                this.context = context;
                this.items = items;
                this.inflater = LayoutInflater.from(context);
                this.imageOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).build();
                return;
            case 14:
                this.context = context;
                this.items = items;
                this.inflater = LayoutInflater.from(context);
                this.imageOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).build();
                return;
            case 15:
                this.context = context;
                this.items = items;
                this.inflater = LayoutInflater.from(context);
                this.imageOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).build();
                return;
            case 16:
                this.context = context;
                this.items = items;
                this.inflater = LayoutInflater.from(context);
                this.imageOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).build();
                return;
            case 17:
                this.context = context;
                this.items = items;
                this.inflater = LayoutInflater.from(context);
                this.imageOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).build();
                return;
            case 18:
                this.context = context;
                this.items = items;
                this.inflater = LayoutInflater.from(context);
                this.imageOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).build();
                return;
            // Reached for any pageType other than 0 to 18; the fields are set exactly as in the
            // numbered cases.
            default:
                this.context = context;
                this.items = items;
                this.inflater = LayoutInflater.from(context);
                this.imageOptions = LogRequestDialogUtils.newImageOptions().placeholder(R.drawable.loading_shape).build();
                return;
        }
    }

    /**
     * Removes a page view from the pager container when the page is no longer kept; it undoes the
     * addView done in instantiateItem.
     */
    @Override
    public final void destroyItem(ViewGroup container, Object object) {
        // All twenty branches run the same removal, so pageType has no effect here.
        switch (this.pageType) {
            case 0:
                // The cast holds because instantiateItem returns the inflated View itself as the
                // page object; if that return value ever changed to something other than the view,
                // this cast would throw ClassCastException.
                container.removeView((View) object);
                return;
            case 1:
                container.removeView((View) object);
                return;
            case 2:
                container.removeView((View) object);
                return;
            case 3:
                container.removeView((View) object);
                return;
            case 4:
                container.removeView((View) object);
                return;
            case 5:
                container.removeView((View) object);
                return;
            case 6:
                container.removeView((View) object);
                return;
            case 7:
                container.removeView((View) object);
                return;
            case 8:
                container.removeView((View) object);
                return;
            case 9:
                container.removeView((View) object);
                return;
            case 10:
                container.removeView((View) object);
                return;
            case 11:
                container.removeView((View) object);
                return;
            case 12:
                container.removeView((View) object);
                return;
            case 13:
                container.removeView((View) object);
                return;
            case 14:
                container.removeView((View) object);
                return;
            case 15:
                container.removeView((View) object);
                return;
            case 16:
                container.removeView((View) object);
                return;
            case 17:
                container.removeView((View) object);
                return;
            case 18:
                container.removeView((View) object);
                return;
            default:
                container.removeView((View) object);
                return;
        }
    }

    /**
     * Page count is the size of the list in every branch; an empty list yields 0 and a list of 5
     * yields 5, so valid positions for instantiateItem are 0 to size minus 1.
     */
    @Override
    public final int getCount() {
        // Reads the shared list at call time, so adding or removing elements in the caller's list
        // changes what this returns on the next call.
        ArrayList data = this.items;
        switch (this.pageType) {
            case 0:
                return data.size();
            case 1:
                return data.size();
            case 2:
                return data.size();
            case 3:
                return data.size();
            case 4:
                return data.size();
            case 5:
                return data.size();
            case 6:
                return data.size();
            case 7:
                return data.size();
            case 8:
                return data.size();
            case 9:
                return data.size();
            case 10:
                return data.size();
            case 11:
                return data.size();
            case 12:
                return data.size();
            case 13:
                return data.size();
            case 14:
                return data.size();
            case 15:
                return data.size();
            case 16:
                return data.size();
            case 17:
                return data.size();
            case 18:
                return data.size();
            default:
                return data.size();
        }
    }

    /**
     * Inflates one page for the given position, binds the element at that position into it,
     * attaches the view to the container and returns the same view as the page object. A position
     * outside 0 to size minus 1 makes items.get throw IndexOutOfBoundsException before anything is
     * added.
     */
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Fields are read into locals once so every branch below uses the same values.
        int pagerType = this.pageType;
        ImageRequestOptions imageOptions = this.imageOptions;
        Context context2 = this.context;
        ArrayList items = this.items;
        LayoutInflater layoutInflater = this.inflater;
        // Layout by type: item_home_title (title only) for 0, 1, 2, 4, 5, 15, 17, 18; item_home
        // (title plus banner_genres) for 3, 6, 7, 8, 10, 12, 13, 14, 16; item_file (title plus
        // banner_genres) for 9, 11 and the default.
        switch (pagerType) {
            case 0:
                // attachToRoot is false so the view gets layout params from the container but is
                // not added yet; with true, inflate would return the container instead of the
                // page, and destroyItem and isViewFromObject would then receive the wrong object.
                View view = layoutInflater.inflate(R.layout.item_home_title, container, false);
                ImageView imageView = (ImageView) view.findViewById(R.id.img);
                TextView title = (TextView) view.findViewById(R.id.name_anime_viewpager);
                Button watchButton = (Button) view.findViewById(R.id.btn_watch);
                ((Button) view.findViewById(R.id.btn_mylist)).setOnClickListener(new ServerDialogClickListener(this, view, position, 0));
                // The second argument follows the page type plus one for types 0 to 8 (type 0
                // passes 1, type 8 passes 9), then jumps by three for types 9 and up (type 9
                // passes 12, the default passes 22).
                LogRequestDialogUtils.bindWatchButton(position, 1, this, watchButton);
                // items.get(position) is called once per field, each time with a cast to the class
                // for this page type; a list holding any other class fails here.
                title.setText(((BannerItem) items.get(position)).title);
                // Loads the element's image field into the page with the shared placeholder
                // options; the request is tied to the adapter's context, not to the page view.
                Glide.with(context2).load(((BannerItem) items.get(position)).image).apply(imageOptions).into(imageView);
                // The page is added to the container here, before returning, because destroyItem
                // only removes it and nothing else in this class attaches it.
                container.addView(view);
                // The returned view is the key the pager hands back to destroyItem and
                // isViewFromObject.
                return view;
            case 1:
                // Type 1 binds ServerItemHolder elements into the title-only layout; the watch
                // button gets 2 and the listener gets 1.
                View view32 = layoutInflater.inflate(R.layout.item_home_title, container, false);
                ImageView imageView32 = (ImageView) view32.findViewById(R.id.img);
                TextView title32 = (TextView) view32.findViewById(R.id.name_anime_viewpager);
                Button watchButton32 = (Button) view32.findViewById(R.id.btn_watch);
                ((Button) view32.findViewById(R.id.btn_mylist)).setOnClickListener(new ServerDialogClickListener(this, view32, position, 1));
                LogRequestDialogUtils.bindWatchButton(position, 2, this, watchButton32);
                title32.setText(((ServerItemHolder) items.get(position)).title);
                Glide.with(context2).load(((ServerItemHolder) items.get(position)).image).apply(imageOptions).into(imageView32);
                container.addView(view32);
                return view32;
            case 2:
                // Type 2 binds ServerEntryPc elements into the title-only layout, with watch code
                // 3.
                View view2 = layoutInflater.inflate(R.layout.item_home_title, container, false);
                ImageView imageView2 = (ImageView) view2.findViewById(R.id.img);
                TextView nameTextView = (TextView) view2.findViewById(R.id.name_anime_viewpager);
                Button btnWatch = (Button) view2.findViewById(R.id.btn_watch);
                ((Button) view2.findViewById(R.id.btn_mylist)).setOnClickListener(new ServerDialogClickListener(this, view2, position, 2));
                LogRequestDialogUtils.bindWatchButton(position, 3, this, btnWatch);
                nameTextView.setText(((ServerEntryPc) items.get(position)).title);
                Glide.with(context2).load(((ServerEntryPc) items.get(position)).image).apply(imageOptions).into(imageView2);
                container.addView(view2);
                return view2;
            case 3:
                // Type 3 is the first to use item_home, which adds a banner_genres text view
                // filled from the element's genres field.
                View view33 = layoutInflater.inflate(R.layout.item_home, container, false);
                ImageView imageView33 = (ImageView) view33.findViewById(R.id.img);
                TextView title33 = (TextView) view33.findViewById(R.id.name_anime_viewpager);
                TextView genres33 = (TextView) view33.findViewById(R.id.banner_genres);
                Button watchButton33 = (Button) view33.findViewById(R.id.btn_watch);
                ((Button) view33.findViewById(R.id.btn_mylist)).setOnClickListener(new ServerDialogClickListener(this, view33, position, 3));
                LogRequestDialogUtils.bindWatchButton(position, 4, this, watchButton33);
                title33.setText(((ItemInfo) items.get(position)).title);
                // Sets the genre line; a null genres value would make setText show an empty line.
                genres33.setText(((ItemInfo) items.get(position)).genres);
                Glide.with(context2).load(((ItemInfo) items.get(position)).image).apply(imageOptions).into(imageView33);
                container.addView(view33);
                return view33;
            case 4:
                // Type 4 binds ServerEntry elements; it differs from the other Glide branches only
                // in the override call below.
                View view34 = layoutInflater.inflate(R.layout.item_home_title, container, false);
                ImageView imageView34 = (ImageView) view34.findViewById(R.id.img);
                TextView title34 = (TextView) view34.findViewById(R.id.name_anime_viewpager);
                Button watchButton34 = (Button) view34.findViewById(R.id.btn_watch);
                ((Button) view34.findViewById(R.id.btn_mylist)).setOnClickListener(new ServerDialogClickListener(this, view34, position, 4));
                LogRequestDialogUtils.bindWatchButton(position, 5, this, watchButton34);
                title34.setText(((ServerEntry) items.get(position)).title);
                ((RequestBuilder) Glide.with(context2).load(((ServerEntry) items.get(position)).image).apply(imageOptions).override(Integer.MIN_VALUE, Integer.MIN_VALUE)).into(imageView34);
                container.addView(view34);
                return view34;
            case 5:
                // Type 5 binds ContentItem elements into the title-only layout, with watch code 6.
                View view35 = layoutInflater.inflate(R.layout.item_home_title, container, false);
                ImageView imageView35 = (ImageView) view35.findViewById(R.id.img);
                TextView title35 = (TextView) view35.findViewById(R.id.name_anime_viewpager);
                Button watchButton35 = (Button) view35.findViewById(R.id.btn_watch);
                ((Button) view35.findViewById(R.id.btn_mylist)).setOnClickListener(new ServerDialogClickListener(this, view35, position, 5));
                LogRequestDialogUtils.bindWatchButton(position, 6, this, watchButton35);
                title35.setText(((ContentItem) items.get(position)).title);
                Glide.with(context2).load(((ContentItem) items.get(position)).image).apply(imageOptions).into(imageView35);
                container.addView(view35);
                return view35;
            case 6:
                // Type 6 binds EpisodeEntry elements into item_home with watch code 7.
                View view36 = layoutInflater.inflate(R.layout.item_home, container, false);
                ImageView imageView36 = (ImageView) view36.findViewById(R.id.img);
                TextView title36 = (TextView) view36.findViewById(R.id.name_anime_viewpager);
                TextView genres36 = (TextView) view36.findViewById(R.id.banner_genres);
                Button watchButton36 = (Button) view36.findViewById(R.id.btn_watch);
                ((Button) view36.findViewById(R.id.btn_mylist)).setOnClickListener(new ServerDialogClickListener(this, view36, position, 6));
                LogRequestDialogUtils.bindWatchButton(position, 7, this, watchButton36);
                title36.setText(((EpisodeEntry) items.get(position)).title);
                // This type fills the genre line from the element's category field instead of a
                // genres field.
                genres36.setText(((EpisodeEntry) items.get(position)).category);
                Glide.with(context2).load(((EpisodeEntry) items.get(position)).image).apply(imageOptions).into(imageView36);
                container.addView(view36);
                return view36;
            case 7:
                // Type 7 binds ServerGroup elements into item_home with watch code 8.
                View view37 = layoutInflater.inflate(R.layout.item_home, container, false);
                ImageView imageView37 = (ImageView) view37.findViewById(R.id.img);
                TextView title37 = (TextView) view37.findViewById(R.id.name_anime_viewpager);
                TextView genres37 = (TextView) view37.findViewById(R.id.banner_genres);
                Button watchButton37 = (Button) view37.findViewById(R.id.btn_watch);
                ((Button) view37.findViewById(R.id.btn_mylist)).setOnClickListener(new ServerDialogClickListener(this, view37, position, 7));
                LogRequestDialogUtils.bindWatchButton(position, 8, this, watchButton37);
                title37.setText(((ServerGroup) items.get(position)).title);
                genres37.setText(((ServerGroup) items.get(position)).genres);
                Glide.with(context2).load(((ServerGroup) items.get(position)).image).apply(imageOptions).into(imageView37);
                container.addView(view37);
                return view37;
            case 8:
                // Type 8 binds AnimeSummary elements into item_home with watch code 9, the last
                // type whose watch code is pageType plus one.
                View view38 = layoutInflater.inflate(R.layout.item_home, container, false);
                ImageView imageView38 = (ImageView) view38.findViewById(R.id.img);
                TextView title38 = (TextView) view38.findViewById(R.id.name_anime_viewpager);
                TextView genres38 = (TextView) view38.findViewById(R.id.banner_genres);
                Button watchButton38 = (Button) view38.findViewById(R.id.btn_watch);
                ((Button) view38.findViewById(R.id.btn_mylist)).setOnClickListener(new ServerDialogClickListener(this, view38, position, 8));
                LogRequestDialogUtils.bindWatchButton(position, 9, this, watchButton38);
                title38.setText(((AnimeSummary) items.get(position)).title);
                genres38.setText(((AnimeSummary) items.get(position)).genres);
                Glide.with(context2).load(((AnimeSummary) items.get(position)).image).apply(imageOptions).into(imageView38);
                container.addView(view38);
                return view38;
            case 9:
                // Type 9 uses item_file and binds model.FeaturedItem elements; from here on the
                // watch code is pageType plus three.
                View view39 = layoutInflater.inflate(R.layout.item_file, container, false);
                ImageView imageView39 = (ImageView) view39.findViewById(R.id.img);
                TextView title39 = (TextView) view39.findViewById(R.id.name_anime_viewpager);
                TextView genres39 = (TextView) view39.findViewById(R.id.banner_genres);
                Button watchButton39 = (Button) view39.findViewById(R.id.btn_watch);
                ((Button) view39.findViewById(R.id.btn_mylist)).setOnClickListener(new ServerDialogClickListener(this, view39, position, 9));
                // Passes 12 rather than 10; the sequence skips 10 and 11 at this point and stays
                // three above pageType through type 18.
                LogRequestDialogUtils.bindWatchButton(position, 12, this, watchButton39);
                title39.setText(((FeaturedItem) items.get(position)).title);
                genres39.setText(((FeaturedItem) items.get(position)).genres);
                Glide.with(context2).load(((FeaturedItem) items.get(position)).image).apply(imageOptions).into(imageView39);
                container.addView(view39);
                return view39;
            case 10:
                // Type 10 binds ThumbInfo elements into item_home with watch code 13.
                View view310 = layoutInflater.inflate(R.layout.item_home, container, false);
                ImageView imageView310 = (ImageView) view310.findViewById(R.id.img);
                TextView title310 = (TextView) view310.findViewById(R.id.name_anime_viewpager);
                TextView genres310 = (TextView) view310.findViewById(R.id.banner_genres);
                Button watchButton310 = (Button) view310.findViewById(R.id.btn_watch);
                ((Button) view310.findViewById(R.id.btn_mylist)).setOnClickListener(new ServerDialogClickListener(this, view310, position, 10));
                LogRequestDialogUtils.bindWatchButton(position, 13, this, watchButton310);
                title310.setText(((ThumbInfo) items.get(position)).title);
                genres310.setText(((ThumbInfo) items.get(position)).genres);
                Glide.with(context2).load(((ThumbInfo) items.get(position)).image).apply(imageOptions).into(imageView310);
                container.addView(view310);
                return view310;
            case 11:
                // Type 11 binds FourStringRecord elements into item_file and is the only branch
                // that does not load its image through Glide.
                View view311 = layoutInflater.inflate(R.layout.item_file, container, false);
                ImageView imageView311 = (ImageView) view311.findViewById(R.id.img);
                TextView title311 = (TextView) view311.findViewById(R.id.name_anime_viewpager);
                TextView genres311 = (TextView) view311.findViewById(R.id.banner_genres);
                Button watchButton311 = (Button) view311.findViewById(R.id.btn_watch);
                ((Button) view311.findViewById(R.id.btn_mylist)).setOnClickListener(new ServerDialogClickListener(this, view311, position, 11));
                LogRequestDialogUtils.bindWatchButton(position, 14, this, watchButton311);
                // value1 fills the title and value2 the genre line; value3 below is the image
                // source.
                title311.setText(((FourStringRecord) items.get(position)).value1);
                genres311.setText(((FourStringRecord) items.get(position)).value2);
                // The third string is passed as the image source to ImageLoader.
                String detailReferer11 = ((FourStringRecord) items.get(position)).value3;
                // A new ImageLoader is built per page from the adapter context; the shared
                // imageOptions, and with them the loading_shape placeholder, are not applied on
                // this path.
                new ImageLoader(context2).load(detailReferer11, imageView311);
                container.addView(view311);
                return view311;
            case 12:
                // Type 12 binds GenreItemF elements into item_home with watch code 15.
                View view312 = layoutInflater.inflate(R.layout.item_home, container, false);
                ImageView imageView312 = (ImageView) view312.findViewById(R.id.img);
                TextView title312 = (TextView) view312.findViewById(R.id.name_anime_viewpager);
                TextView genres312 = (TextView) view312.findViewById(R.id.banner_genres);
                Button watchButton312 = (Button) view312.findViewById(R.id.btn_watch);
                ((Button) view312.findViewById(R.id.btn_mylist)).setOnClickListener(new ServerDialogClickListener(this, view312, position, 12));
                LogRequestDialogUtils.bindWatchButton(position, 15, this, watchButton312);
                title312.setText(((GenreItemF) items.get(position)).title);
                genres312.setText(((GenreItemF) items.get(position)).genres);
                Glide.with(context2).load(((GenreItemF) items.get(position)).image).apply(imageOptions).into(imageView312);
                container.addView(view312);
                return view312;
            case 13:
                // Type 13 binds GenreItemG elements into item_home with watch code 16.
                View view313 = layoutInflater.inflate(R.layout.item_home, container, false);
                ImageView imageView313 = (ImageView) view313.findViewById(R.id.img);
                TextView title313 = (TextView) view313.findViewById(R.id.name_anime_viewpager);
                TextView genres313 = (TextView) view313.findViewById(R.id.banner_genres);
                Button watchButton313 = (Button) view313.findViewById(R.id.btn_watch);
                ((Button) view313.findViewById(R.id.btn_mylist)).setOnClickListener(new ServerDialogClickListener(this, view313, position, 13));
                LogRequestDialogUtils.bindWatchButton(position, 16, this, watchButton313);
                title313.setText(((GenreItemG) items.get(position)).title);
                genres313.setText(((GenreItemG) items.get(position)).genres);
                Glide.with(context2).load(((GenreItemG) items.get(position)).image).apply(imageOptions).into(imageView313);
                container.addView(view313);
                return view313;
            case 14:
                // Type 14 binds GenreItemH elements into item_home with watch code 17.
                View view314 = layoutInflater.inflate(R.layout.item_home, container, false);
                ImageView imageView314 = (ImageView) view314.findViewById(R.id.img);
                TextView title314 = (TextView) view314.findViewById(R.id.name_anime_viewpager);
                TextView genres314 = (TextView) view314.findViewById(R.id.banner_genres);
                Button watchButton314 = (Button) view314.findViewById(R.id.btn_watch);
                ((Button) view314.findViewById(R.id.btn_mylist)).setOnClickListener(new ServerDialogClickListener(this, view314, position, 14));
                LogRequestDialogUtils.bindWatchButton(position, 17, this, watchButton314);
                title314.setText(((GenreItemH) items.get(position)).title);
                genres314.setText(((GenreItemH) items.get(position)).genres);
                Glide.with(context2).load(((GenreItemH) items.get(position)).image).apply(imageOptions).into(imageView314);
                container.addView(view314);
                return view314;
            case 15:
                // Type 15 binds ServerItemHolderSe elements into the title-only layout with watch
                // code 18.
                View view315 = layoutInflater.inflate(R.layout.item_home_title, container, false);
                ImageView imageView315 = (ImageView) view315.findViewById(R.id.img);
                TextView title315 = (TextView) view315.findViewById(R.id.name_anime_viewpager);
                Button watchButton315 = (Button) view315.findViewById(R.id.btn_watch);
                ((Button) view315.findViewById(R.id.btn_mylist)).setOnClickListener(new ServerDialogClickListener(this, view315, position, 15));
                LogRequestDialogUtils.bindWatchButton(position, 18, this, watchButton315);
                title315.setText(((ServerItemHolderSe) items.get(position)).title);
                Glide.with(context2).load(((ServerItemHolderSe) items.get(position)).image).apply(imageOptions).into(imageView315);
                container.addView(view315);
                return view315;
            case 16:
                // Type 16 binds FeaturedEntry elements into item_home with watch code 19.
                View view316 = layoutInflater.inflate(R.layout.item_home, container, false);
                ImageView imageView316 = (ImageView) view316.findViewById(R.id.img);
                TextView title316 = (TextView) view316.findViewById(R.id.name_anime_viewpager);
                TextView genres316 = (TextView) view316.findViewById(R.id.banner_genres);
                Button watchButton316 = (Button) view316.findViewById(R.id.btn_watch);
                ((Button) view316.findViewById(R.id.btn_mylist)).setOnClickListener(new ServerDialogClickListener(this, view316, position, 16));
                LogRequestDialogUtils.bindWatchButton(position, 19, this, watchButton316);
                title316.setText(((FeaturedEntry) items.get(position)).title);
                genres316.setText(((FeaturedEntry) items.get(position)).genres);
                Glide.with(context2).load(((FeaturedEntry) items.get(position)).image).apply(imageOptions).into(imageView316);
                container.addView(view316);
                return view316;
            case 17:
                // Type 17 binds ServerEntryAf elements into the title-only layout with watch code
                // 20.
                View view317 = layoutInflater.inflate(R.layout.item_home_title, container, false);
                ImageView imageView317 = (ImageView) view317.findViewById(R.id.img);
                TextView title317 = (TextView) view317.findViewById(R.id.name_anime_viewpager);
                Button watchButton317 = (Button) view317.findViewById(R.id.btn_watch);
                ((Button) view317.findViewById(R.id.btn_mylist)).setOnClickListener(new ServerDialogClickListener(this, view317, position, 17));
                LogRequestDialogUtils.bindWatchButton(position, 20, this, watchButton317);
                title317.setText(((ServerEntryAf) items.get(position)).title);
                Glide.with(context2).load(((ServerEntryAf) items.get(position)).image).apply(imageOptions).into(imageView317);
                container.addView(view317);
                return view317;
            case 18:
                // Type 18 binds app.model.FeaturedItem elements into the title-only layout with
                // watch code 21.
                View view318 = layoutInflater.inflate(R.layout.item_home_title, container, false);
                ImageView imageView318 = (ImageView) view318.findViewById(R.id.img);
                TextView title318 = (TextView) view318.findViewById(R.id.name_anime_viewpager);
                Button watchButton318 = (Button) view318.findViewById(R.id.btn_watch);
                ((Button) view318.findViewById(R.id.btn_mylist)).setOnClickListener(new ServerDialogClickListener(this, view318, position, 18));
                LogRequestDialogUtils.bindWatchButton(position, 21, this, watchButton318);
                // The class is written with its full package because the simple name FeaturedItem
                // is already imported from the model package and used by type 9; the two classes
                // are distinct and a list for one type fails the cast of the other.
                title318.setText(((app.model.FeaturedItem) items.get(position)).title);
                Glide.with(context2).load(((app.model.FeaturedItem) items.get(position)).image).apply(imageOptions).into(imageView318);
                container.addView(view318);
                return view318;
            default:
                // Any pageType not matched above, including 19 and negative values, binds
                // ServerSummary elements into item_file; the listener gets 19 and the watch code
                // is 22, so the default behaves like a twentieth type.
                View view319 = layoutInflater.inflate(R.layout.item_file, container, false);
                ImageView imageView319 = (ImageView) view319.findViewById(R.id.img);
                TextView title319 = (TextView) view319.findViewById(R.id.name_anime_viewpager);
                TextView genres319 = (TextView) view319.findViewById(R.id.banner_genres);
                Button watchButton319 = (Button) view319.findViewById(R.id.btn_watch);
                ((Button) view319.findViewById(R.id.btn_mylist)).setOnClickListener(new ServerDialogClickListener(this, view319, position, 19));
                LogRequestDialogUtils.bindWatchButton(position, 22, this, watchButton319);
                title319.setText(((ServerSummary) items.get(position)).title);
                genres319.setText(((ServerSummary) items.get(position)).genres);
                Glide.with(context2).load(((ServerSummary) items.get(position)).image).apply(imageOptions).into(imageView319);
                container.addView(view319);
                return view319;
        }
    }

    /**
     * Tells the pager whether a child view belongs to a page object; since instantiateItem returns
     * the view itself as that object, the check is whether the two are the same view.
     */
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Every branch gives the same answer, so pageType plays no part in matching pages.
        switch (this.pageType) {
            case 0:
                // Returns true only for the view instantiateItem produced; a view matching a
                // different object would leave the pager unable to pair that page with its view.
                return view.equals(object);
            case 1:
                return view.equals(object);
            case 2:
                return view.equals(object);
            case 3:
                return view.equals(object);
            case 4:
                return view.equals(object);
            case 5:
                return view.equals(object);
            case 6:
                return view.equals(object);
            case 7:
                return view.equals(object);
            case 8:
                return view.equals(object);
            case 9:
                return view.equals(object);
            case 10:
                return view.equals(object);
            case 11:
                return view.equals(object);
            case 12:
                return view.equals(object);
            case 13:
                return view.equals(object);
            case 14:
                return view.equals(object);
            case 15:
                return view.equals(object);
            case 16:
                return view.equals(object);
            case 17:
                return view.equals(object);
            case 18:
                return view.equals(object);
            default:
                return view.equals(object);
        }
    }
}
