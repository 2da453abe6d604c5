/*
 * Opens the MyListBottomSheet for one home-screen element. onClick picks a branch by sourceType,
 * casts the stored adapter to HomePagerAdapter and the element at the stored position to that
 * source's item class, and reads its image, title and detailUrl. It pairs them with a source key,
 * which is a fixed source name, the element's type joined to a name with '|', or a pipe-separated
 * descriptor. The sheet is shown through the fragment manager of the BaseActivity that hosts
 * anchorView. Nothing is cached between taps, so every tap reads the element afresh.
 */
package app.adapter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.items.GenreItemH;
import app.genre.GenreItemF;
import model.BannerItem;
import app.data.EpisodeEntry;
import app.detail2.ThumbInfo;
import app.dialog.BaseActivity;
import app.drama.model.GenreItemG;
import model.ServerEntryAf;
import app.holders.ContentItem;
import app.model.ServerSummary;
import app.model2.ServerGroup;
import app.model3.AnimeSummary;
import app.model4.ItemInfo;
import app.widget.RecyclerAdapterBase;
import app.records.FourStringRecord;
import app.scrape2.MyListBottomSheet;
import app.model.FeaturedEntry;
import app.source.ServerEntry;
import model.FeaturedItem;
import app.stream.ServerItemHolderSe;
import model.ServerItemHolder;
import data.records.ServerEntryPc;

public final class ServerDialogClickListener implements View.OnClickListener {

    /**
     * Declared as RecyclerAdapterBase, but every branch of onClick casts it to HomePagerAdapter,
     * so any other adapter class throws ClassCastException on the first tap.
     */
    public final RecyclerAdapterBase adapter;

    /**
     * Index into the adapter's items, captured when the listener is built and never refreshed from
     * a holder. After the list changes, it names whatever element then sits at that index, and it
     * is not checked against the list size here.
     */
    public final int position;

    /**
     * Only its context is used. That context must be a BaseActivity, because it supplies the
     * fragment manager the sheet is shown in.
     */
    public final View anchorView;

    // Selects which source's item type and source key are used
    public final int sourceType;

    /**
     * The four values are stored as given and nothing is looked up until a tap. The element class
     * must therefore match sourceType at tap time, not only at construction.
     */
    public ServerDialogClickListener(RecyclerAdapterBase adapter, View view, int position, int sourceType) {
        this.sourceType = sourceType;
        this.adapter = adapter;
        this.anchorView = view;
        this.position = position;
    }

    /**
     * Each branch returns right after showing its sheet, so a tap opens one sheet at most. Most
     * branches fill the shared image, title, detailUrl and source locals, while cases 13 and 16
     * keep their own locals and build the key in a StringBuilder.
     */
    @Override
    public final void onClick(View view) {
        String source;
        String detailUrl;
        String image;
        String title;
        switch (this.sourceType) {
            // sourceType 0 expects BannerItem elements. Its key is the element's type with
            // '|arabictoons' appended: a type of 'series' gives 'series|arabictoons', and a null
            // type gives 'null|arabictoons'.
            case 0: {
                HomePagerAdapter homeAdapter = (HomePagerAdapter) this.adapter;
                View anchor = this.anchorView;

                // The cast throws ClassCastException when the anchor's context is anything other
                // than a BaseActivity, before any element is read.
                FragmentActivity activity = (BaseActivity) anchor.getContext();

                image = ((BannerItem) homeAdapter.items.get(this.position)).image;
                title = ((BannerItem) homeAdapter.items.get(this.position)).title;
                detailUrl = ((BannerItem) homeAdapter.items.get(this.position)).detailUrl;
                source = ((BannerItem) homeAdapter.items.get(this.position)).type + "|arabictoons";
                // Every branch passes image, title, detailUrl and key in that order. All four are
                // Strings, so a swapped pair would still compile.
                MyListBottomSheet sheet = MyListBottomSheet.newInstance(image, title, detailUrl, source);
                // The sheet is added through the activity's support fragment manager, so it
                // belongs to the activity rather than to a fragment that holds the list.
                sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
                return;
            }
            // sourceType 1 expects model.ServerItemHolder elements and sends the fixed key
            // 'witcher'. No type field is read, so the key carries only the source name.
            case 1: {
                HomePagerAdapter homeAdapter = (HomePagerAdapter) this.adapter;
                View anchor = this.anchorView;

                FragmentActivity activity = (BaseActivity) anchor.getContext();

                image = ((ServerItemHolder) homeAdapter.items.get(this.position)).image;
                title = ((ServerItemHolder) homeAdapter.items.get(this.position)).title;
                detailUrl = ((ServerItemHolder) homeAdapter.items.get(this.position)).detailUrl;
                source = "witcher";

                MyListBottomSheet sheet = MyListBottomSheet.newInstance(image, title, detailUrl, source);
                sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
                return;
            }
            // sourceType 2 expects data.records.ServerEntryPc elements and sends the fixed key
            // 'coolcima'.
            case 2: {
                HomePagerAdapter homeAdapter = (HomePagerAdapter) this.adapter;
                View anchor = this.anchorView;

                FragmentActivity activity = (BaseActivity) anchor.getContext();
                int i = this.position;
                image = ((ServerEntryPc) homeAdapter.items.get(i)).image;
                title = ((ServerEntryPc) homeAdapter.items.get(i)).title;
                detailUrl = ((ServerEntryPc) homeAdapter.items.get(i)).detailUrl;
                source = "coolcima";
                MyListBottomSheet sheet = MyListBottomSheet.newInstance(image, title, detailUrl, source);
                sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
                return;
            }
            // sourceType 3 expects app.model4.ItemInfo elements and sends the fixed key
            // 'dramaslayer'.
            case 3: {
                HomePagerAdapter homeAdapter = (HomePagerAdapter) this.adapter;
                View anchor = this.anchorView;

                FragmentActivity activity = (BaseActivity) anchor.getContext();
                image = ((ItemInfo) homeAdapter.items.get(this.position)).image;
                title = ((ItemInfo) homeAdapter.items.get(this.position)).title;
                detailUrl = ((ItemInfo) homeAdapter.items.get(this.position)).detailUrl;
                source = "dramaslayer";
                MyListBottomSheet sheet = MyListBottomSheet.newInstance(image, title, detailUrl, source);
                sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
                return;
            }
            // sourceType 4 casts to app.source.ServerEntry, the class imported here.
            // ServerListAdapter imports app.arabictoons.ServerEntry under the same simple name, so
            // the two are not interchangeable. The key is 'ifushaar'.
            case 4: {
                HomePagerAdapter homeAdapter = (HomePagerAdapter) this.adapter;
                View anchor = this.anchorView;

                FragmentActivity activity = (BaseActivity) anchor.getContext();

                int i = this.position;
                image = ((ServerEntry) homeAdapter.items.get(i)).image;
                title = ((ServerEntry) homeAdapter.items.get(i)).title;
                detailUrl = ((ServerEntry) homeAdapter.items.get(i)).detailUrl;
                source = "ifushaar";
                MyListBottomSheet sheet = MyListBottomSheet.newInstance(image, title, detailUrl, source);
                sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
                return;
            }
            // sourceType 5 expects app.holders.ContentItem elements and sends the fixed key
            // 'aflaam'.
            case 5: {
                HomePagerAdapter homeAdapter = (HomePagerAdapter) this.adapter;
                View anchor = this.anchorView;

                FragmentActivity activity = (BaseActivity) anchor.getContext();
                int i = this.position;
                image = ((ContentItem) homeAdapter.items.get(i)).image;
                title = ((ContentItem) homeAdapter.items.get(i)).title;
                detailUrl = ((ContentItem) homeAdapter.items.get(i)).detailUrl;
                source = "aflaam";

                MyListBottomSheet sheet = MyListBottomSheet.newInstance(image, title, detailUrl, source);
                sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
                return;
            }
            // sourceType 6 expects app.data.EpisodeEntry elements and sends the key 'fasel'. An
            // element of any other class throws ClassCastException at the first field read, before
            // any sheet is created.
            case 6: {
                HomePagerAdapter homeAdapter = (HomePagerAdapter) this.adapter;
                View anchor = this.anchorView;

                FragmentActivity activity = (BaseActivity) anchor.getContext();
                int i = this.position;
                image = ((EpisodeEntry) homeAdapter.items.get(i)).image;
                title = ((EpisodeEntry) homeAdapter.items.get(i)).title;
                detailUrl = ((EpisodeEntry) homeAdapter.items.get(i)).detailUrl;
                source = "fasel";

                MyListBottomSheet sheet = MyListBottomSheet.newInstance(image, title, detailUrl, source);
                sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
                return;
            }
            // sourceType 7 expects app.model2.ServerGroup elements and sends the fixed key
            // 'animhq'.
            case 7: {
                HomePagerAdapter homeAdapter = (HomePagerAdapter) this.adapter;
                View anchor = this.anchorView;

                FragmentActivity activity = (BaseActivity) anchor.getContext();
                image = ((ServerGroup) homeAdapter.items.get(this.position)).image;
                title = ((ServerGroup) homeAdapter.items.get(this.position)).title;
                detailUrl = ((ServerGroup) homeAdapter.items.get(this.position)).detailUrl;

                source = "animhq";
                MyListBottomSheet sheet = MyListBottomSheet.newInstance(image, title, detailUrl, source);
                sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
                return;
            }
            // sourceType 8 expects app.model3.AnimeSummary elements and sends the fixed key
            // 'serverjo'.
            case 8: {
                HomePagerAdapter homeAdapter = (HomePagerAdapter) this.adapter;
                View anchor = this.anchorView;

                FragmentActivity activity = (BaseActivity) anchor.getContext();
                int i = this.position;
                image = ((AnimeSummary) homeAdapter.items.get(i)).image;
                title = ((AnimeSummary) homeAdapter.items.get(i)).title;
                detailUrl = ((AnimeSummary) homeAdapter.items.get(i)).detailUrl;

                source = "serverjo";
                MyListBottomSheet sheet = MyListBottomSheet.newInstance(image, title, detailUrl, source);
                sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
                return;
            }
            // sourceType 9 casts to model.FeaturedItem, the imported class. Case 18 names
            // app.model.FeaturedItem in full, so the two branches need different element classes
            // despite the shared simple name. The key here is 'timemovies'.
            case 9: {
                HomePagerAdapter homeAdapter = (HomePagerAdapter) this.adapter;
                View anchor = this.anchorView;

                FragmentActivity activity = (BaseActivity) anchor.getContext();
                int i = this.position;
                image = ((FeaturedItem) homeAdapter.items.get(i)).image;
                title = ((FeaturedItem) homeAdapter.items.get(i)).title;
                detailUrl = ((FeaturedItem) homeAdapter.items.get(i)).detailUrl;
                source = "timemovies";

                MyListBottomSheet sheet = MyListBottomSheet.newInstance(image, title, detailUrl, source);
                sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
                return;
            }
            // sourceType 10 expects app.detail2.ThumbInfo elements and sends the fixed key
            // 'anime3rb'.
            case 10: {
                HomePagerAdapter homeAdapter = (HomePagerAdapter) this.adapter;
                View anchor = this.anchorView;

                FragmentActivity activity = (BaseActivity) anchor.getContext();
                int i = this.position;
                image = ((ThumbInfo) homeAdapter.items.get(i)).image;
                title = ((ThumbInfo) homeAdapter.items.get(i)).title;
                detailUrl = ((ThumbInfo) homeAdapter.items.get(i)).detailUrl;
                source = "anime3rb";
                MyListBottomSheet sheet = MyListBottomSheet.newInstance(image, title, detailUrl, source);
                sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
                return;
            }
            // sourceType 11 expects FourStringRecord, whose values are taken by position: value3
            // becomes the image, value1 the title and value4 the detail URL. value2 is not read,
            // and the key is 'topcinema'.
            case 11: {
                HomePagerAdapter homeAdapter = (HomePagerAdapter) this.adapter;
                View anchor = this.anchorView;

                FragmentActivity activity = (BaseActivity) anchor.getContext();
                int i = this.position;
                image = ((FourStringRecord) homeAdapter.items.get(i)).value3;
                title = ((FourStringRecord) homeAdapter.items.get(i)).value1;
                detailUrl = ((FourStringRecord) homeAdapter.items.get(i)).value4;
                source = "topcinema";
                MyListBottomSheet sheet = MyListBottomSheet.newInstance(image, title, detailUrl, source);
                sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
                return;
            }
            // sourceType 12 expects app.genre.GenreItemF. Like case 0, it prefixes the key with
            // the element's type, so a type of 'tv' gives 'tv|appsanime'.
            case 12: {
                HomePagerAdapter homeAdapter = (HomePagerAdapter) this.adapter;
                View anchor = this.anchorView;

                FragmentActivity activity = (BaseActivity) anchor.getContext();
                int i = this.position;
                image = ((GenreItemF) homeAdapter.items.get(i)).image;
                title = ((GenreItemF) homeAdapter.items.get(i)).title;
                detailUrl = ((GenreItemF) homeAdapter.items.get(i)).detailUrl;
                source = ((GenreItemF) homeAdapter.items.get(i)).type + "|appsanime";

                MyListBottomSheet sheet = MyListBottomSheet.newInstance(image, title, detailUrl, source);
                sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
                return;
            }
            // sourceType 13 expects GenreItemG. Unlike the fixed-key branches, its key is a
            // descriptor built from five element fields, and image, title and URL are held in
            // separate locals.
            case 13: {
                HomePagerAdapter homeAdapter = (HomePagerAdapter) this.adapter;
                View anchor = this.anchorView;

                FragmentActivity activity = (BaseActivity) anchor.getContext();
                int i = this.position;
                String itemImage = ((GenreItemG) homeAdapter.items.get(i)).image;
                String itemTitle = ((GenreItemG) homeAdapter.items.get(i)).title;
                String itemUrl = ((GenreItemG) homeAdapter.items.get(i)).detailUrl;
                // Pipe-separated descriptor followed by the source key
                StringBuilder sb = new StringBuilder();
                // Six fields in this order: type, year, episode count, story, genres, key (as
                // Info_Activity_RO writes them). A null field is written as "null". A '|' inside
                // a field adds a separator and shifts every later field.
                sb.append(((GenreItemG) homeAdapter.items.get(i)).type);
                sb.append("|");
                sb.append(((GenreItemG) homeAdapter.items.get(i)).year);
                sb.append("|");
                sb.append(((GenreItemG) homeAdapter.items.get(i)).episodeCount);
                sb.append("|");
                sb.append(((GenreItemG) homeAdapter.items.get(i)).description);
                sb.append("|");
                sb.append(((GenreItemG) homeAdapter.items.get(i)).genres);
                // For example, type 'tv', year 2019, 30 episodes, story 's' and genres 'g' give
                // the finished key 'tv|2019|30|s|g|dramaworld'.
                sb.append("|dramaworld");
                MyListBottomSheet sheet = MyListBottomSheet.newInstance(itemImage, itemTitle, itemUrl, sb.toString());
                sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
                return;
            }
            // sourceType 14 expects app.items.GenreItemH elements and sends the fixed key
            // 'animeslayer'.
            case 14: {
                HomePagerAdapter homeAdapter = (HomePagerAdapter) this.adapter;
                View anchor = this.anchorView;

                FragmentActivity activity = (BaseActivity) anchor.getContext();
                int i = this.position;
                image = ((GenreItemH) homeAdapter.items.get(i)).image;
                title = ((GenreItemH) homeAdapter.items.get(i)).title;
                detailUrl = ((GenreItemH) homeAdapter.items.get(i)).detailUrl;
                source = "animeslayer";
                MyListBottomSheet sheet = MyListBottomSheet.newInstance(image, title, detailUrl, source);

                sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
                return;
            }
            // sourceType 15 expects app.stream.ServerItemHolderSe, a different class from the
            // model.ServerItemHolder of case 1, and sends the key 'wecima'.
            case 15: {
                HomePagerAdapter homeAdapter = (HomePagerAdapter) this.adapter;
                View anchor = this.anchorView;

                FragmentActivity activity = (BaseActivity) anchor.getContext();
                int i = this.position;
                image = ((ServerItemHolderSe) homeAdapter.items.get(i)).image;
                title = ((ServerItemHolderSe) homeAdapter.items.get(i)).title;
                detailUrl = ((ServerItemHolderSe) homeAdapter.items.get(i)).detailUrl;
                source = "wecima";

                MyListBottomSheet sheet = MyListBottomSheet.newInstance(image, title, detailUrl, source);
                sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
                return;
            }
            // sourceType 16 expects FeaturedEntry. When no field contains '|', splitting the case
            // 13 key on '|' yields six pieces and this key yields seven, with the source name last
            // in both.
            case 16: {
                HomePagerAdapter homeAdapter = (HomePagerAdapter) this.adapter;
                View anchor = this.anchorView;

                FragmentActivity activity = (BaseActivity) anchor.getContext();
                int i = this.position;
                String itemImage = ((FeaturedEntry) homeAdapter.items.get(i)).image;
                String itemTitle = ((FeaturedEntry) homeAdapter.items.get(i)).title;
                String itemUrl = ((FeaturedEntry) homeAdapter.items.get(i)).detailUrl;
                // Pipe-separated descriptor followed by the source key
                StringBuilder sb = new StringBuilder();
                // Same layout as case 13 with the source URL added before the key, seven fields in
                // all, for example "t|2020|16|story|drama|url|seedsrama".
                sb.append(((FeaturedEntry) homeAdapter.items.get(i)).type);
                sb.append("|");
                sb.append(((FeaturedEntry) homeAdapter.items.get(i)).year);
                sb.append("|");
                sb.append(((FeaturedEntry) homeAdapter.items.get(i)).episodeCount);
                sb.append("|");
                sb.append(((FeaturedEntry) homeAdapter.items.get(i)).description);
                sb.append("|");
                sb.append(((FeaturedEntry) homeAdapter.items.get(i)).genres);
                sb.append("|");
                sb.append(((FeaturedEntry) homeAdapter.items.get(i)).sourceUrl);
                sb.append("|seedsrama");
                MyListBottomSheet sheet = MyListBottomSheet.newInstance(itemImage, itemTitle, itemUrl, sb.toString());
                sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
                return;
            }
            // sourceType 17 expects model.ServerEntryAf elements and sends the fixed key 'eisk'.
            case 17: {
                HomePagerAdapter homeAdapter = (HomePagerAdapter) this.adapter;
                View anchor = this.anchorView;

                FragmentActivity activity = (BaseActivity) anchor.getContext();

                int i = this.position;
                image = ((ServerEntryAf) homeAdapter.items.get(i)).image;
                title = ((ServerEntryAf) homeAdapter.items.get(i)).title;
                detailUrl = ((ServerEntryAf) homeAdapter.items.get(i)).detailUrl;
                source = "eisk";
                MyListBottomSheet sheet = MyListBottomSheet.newInstance(image, title, detailUrl, source);
                sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
                return;
            }
            // sourceType 18 expects app.model.FeaturedItem elements and sends the fixed key
            // 'weyak'.
            case 18: {
                HomePagerAdapter homeAdapter = (HomePagerAdapter) this.adapter;
                View anchor = this.anchorView;

                FragmentActivity activity = (BaseActivity) anchor.getContext();
                int i = this.position;
                image = ((app.model.FeaturedItem) homeAdapter.items.get(i)).image;
                title = ((app.model.FeaturedItem) homeAdapter.items.get(i)).title;
                detailUrl = ((app.model.FeaturedItem) homeAdapter.items.get(i)).detailUrl;

                source = "weyak";
                MyListBottomSheet sheet = MyListBottomSheet.newInstance(image, title, detailUrl, source);
                sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
                return;
            }
            // Any sourceType outside 0 to 18, negatives included, lands here and expects
            // app.model.ServerSummary elements with the key 'movizhome'. An unlisted sourceType
            // therefore fails with ClassCastException here unless the elements happen to be
            // ServerSummary.
            default: {
                HomePagerAdapter homeAdapter = (HomePagerAdapter) this.adapter;
                View anchor = this.anchorView;

                FragmentActivity activity = (BaseActivity) anchor.getContext();
                int i = this.position;
                image = ((ServerSummary) homeAdapter.items.get(i)).image;
                title = ((ServerSummary) homeAdapter.items.get(i)).title;
                detailUrl = ((ServerSummary) homeAdapter.items.get(i)).detailUrl;

                source = "movizhome";
                MyListBottomSheet sheet = MyListBottomSheet.newInstance(image, title, detailUrl, source);
                sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
                return;
            }
        }
    }
}
