/*
 * Filters the contents behind a search UI, with the integer kind picking one of many target types
 * stored in target. As an android.widget.Filter, performFiltering runs off the UI thread and
 * builds FilterResults, and publishResults then runs on the UI thread to apply them. Kind 0 asks
 * an m3_2 suggestions adapter for a suggestions Cursor and swaps it in. Kinds 1 to 19 and the
 * default each copy matching elements from a source list on the target into a new ArrayList,
 * replace the target's displayed list with it, and call notifyDataSetChanged. The kind given at
 * construction must match both the target's class and the class of that list's elements.
 */
package app.cursor;

import android.database.Cursor;
import android.util.Log;
import android.widget.Filter;

import androidx.appcompat.widget.m3_2;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdLoaderHost;
import app.ui6.AnimeScreen;
import app.model.AnimeItem;
import clipitems.ClipItem;
import clips.ClipAdapter;
import app.data.EpisodeInfo;
import app.drama.DramaScreen;
import app.drama.model.DramaItem;
import app.landario.EiskScreen;
import app.model.EiskItem;
import catalogdata.EpisodeItem;
import app.adapter.EpisodeAdapter;
import app.model.ServerDetails;
import ui.adapters.MoviesScreen;
import app.records.MovieItem;
import model.SeedsItem;
import util.RegexUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class SearchFilter extends Filter {

    // selects which kind of target this filter searches and updates
    public final int kind;
    public final Object target;

    /**
     * Suggestion mode: kind 0, and target must also be an m3_2 and a CursorSource, because the
     * other methods cast it to both.
     */
    public SearchFilter(SuggestionSource suggestionSource) {
        this.kind = 0;
        this.target = suggestionSource;
    }

    /**
     * The caller picks kind, and it must be 1 or higher here; 0 would send a non-suggestion
     * adapter into the suggestion casts. Kinds 1, 2, 8, 10, 11, 13, 16 and 19 all take the same
     * EpisodeAdapter class but expect different element types in its allItems.
     */
    public SearchFilter(RecyclerView.Adapter<?> adapter, int kind) {
        this.kind = kind;
        this.target = adapter;
    }

    @Override
    public final CharSequence convertResultToString(Object obj) {
        // Only kind 0 converts a result row to text, and it delegates to the m3_2 adapter's
        // convertToString with the Cursor; the list kinds use the Filter default.
        switch (this.kind) {
            case 0:
                return ((m3_2) ((SuggestionSource) this.target)).convertToString((Cursor) obj);
            default:
                return super.convertResultToString(obj);
        }
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                m3_2 adapter = (m3_2) ((SuggestionSource) target);
                String query;
                // Kind 0 alone accepts a null query, turning it into an empty string; every list
                // kind calls toString on the query and throws NullPointerException on null.
                if (charSequence == null) {
                    query = "";
                } else {
                    adapter.getClass();
                    query = charSequence.toString();
                }
                Cursor cursor;
                // 0 is View.VISIBLE. Suggestions are fetched only while both the search view and
                // its window are visible; otherwise the cursor stays null.
                if (adapter.searchView.getVisibility() == 0 && adapter.searchView.getWindowVisibility() == 0) {
                    try {
                        // getCount runs inside the try, so a RuntimeException thrown while
                        // counting is logged and turned into a null cursor, just like a failed
                        // query.
                        cursor = adapter.getSearchManagerSuggestions(adapter.searchable, query);
                        if (cursor != null) {
                            cursor.getCount();
                        } else {
                            cursor = null;
                        }
                    } catch (RuntimeException e) {
                        Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                        cursor = null;
                    }
                } else {
                    cursor = null;
                }
                // A null cursor yields count 0 and null values, which publishResults kind 0
                // ignores, so the cursor already shown stays in place.
                FilterResults results = new FilterResults();
                if (cursor != null) {
                    results.count = cursor.getCount();
                    results.values = cursor;
                } else {
                    results.count = 0;
                    results.values = null;
                }
                return results;
            }
            case 1: {
                // Every list kind fills a new ArrayList. publishResults clears the displayed list
                // before copying from values, and values must not be that displayed list.
                ArrayList list = new ArrayList();
                // An empty query keeps every source element in its original order. For example,
                // with 12 elements in allItems, values holds all 12.
                if (charSequence.toString().isEmpty()) {
                    list.addAll(((EpisodeAdapter) target).allItems);
                } else {
                    Iterator iterator = ((EpisodeAdapter) target).allItems.iterator();
                    while (iterator.hasNext()) {
                        episodes.EpisodeEntry item = (episodes.EpisodeEntry) iterator.next();
                        // The element title is lowercased before it goes to RegexUtils.matches,
                        // but the query is passed as typed, so any case matching of the query is
                        // left to that method.
                        if (RegexUtils.matches(charSequence, item.title.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                // The list kinds never set count, so it keeps its default of 0; publishResults
                // reads only values.
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
            case 2: {
                // Elements are cast to categoryitems.seriesItem. With kind 2, allItems must hold
                // that type, or the cast throws when the first element is read.
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    list.addAll(((EpisodeAdapter) target).allItems);
                } else {
                    for (Object item : ((EpisodeAdapter) target).allItems) {
                        if (RegexUtils.matches(charSequence, ((categoryitems.seriesItem) item).title.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
            case 3: {
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    // Kind 3 reads from filteredItems rather than allItems, so it narrows whatever
                    // that list holds at the moment the filter runs.
                    list.addAll(((app.ui.adapter.EpisodeAdapter) target).filteredItems);
                } else {
                    for (Object item : ((app.ui.adapter.EpisodeAdapter) target).filteredItems) {
                        if (RegexUtils.matches(charSequence, ((data.records.EpisodeRecord) item).title.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
            case 4: {
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    // Kind 4 filters a ClipAdapter's allItems by ClipItem title.
                    list.addAll(((ClipAdapter) target).allItems);
                } else {
                    for (Object item : ((ClipAdapter) target).allItems) {
                        if (RegexUtils.matches(charSequence, ((ClipItem) item).title.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
            case 5: {
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    // An empty query still copies the whole allItems list of this ui7
                    // EpisodeAdapter.
                    list.addAll(((app.ui7.EpisodeAdapter) target).allItems);
                } else {
                    Iterator iterator = ((app.ui7.EpisodeAdapter) target).allItems.iterator();
                    while (iterator.hasNext()) {
                        app.source.EpisodeItem item = (app.source.EpisodeItem) iterator.next();
                        // getClass on each element throws NullPointerException if allItems holds a
                        // null.
                        item.getClass();
                        if (RegexUtils.matches(charSequence, "الفيلم".toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
            case 6: {
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    // Like kind 3, kind 6 draws its source from filteredItems and casts each
                    // element to EpisodeHolder.
                    list.addAll(((app.episodes.EpisodeAdapter) target).filteredItems);
                } else {
                    Iterator iterator = ((app.episodes.EpisodeAdapter) target).filteredItems.iterator();
                    while (iterator.hasNext()) {
                        app.holders.EpisodeHolder item = (app.holders.EpisodeHolder) iterator.next();
                        if (RegexUtils.matches(charSequence, item.title.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
            case 7: {
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    // Kind 7 takes its source from an AdLoaderHost's filteredEpisodes, and
                    // publishResults writes the result into that host's episodes list.
                    list.addAll(((AdLoaderHost) target).filteredEpisodes);
                } else {
                    for (Object item : ((AdLoaderHost) target).filteredEpisodes) {
                        if (RegexUtils.matches(charSequence, ((EpisodeInfo) item).title.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
            case 8: {
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    // Kinds 8, 10, 11, 13, 16 and 19 repeat kind 1 on the same adapter class; only
                    // the element cast changes.
                    list.addAll(((EpisodeAdapter) target).allItems);
                } else {
                    for (Object item : ((EpisodeAdapter) target).allItems) {
                        if (RegexUtils.matches(charSequence, ((app.model2.EpisodeEntry) item).title.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
            case 9: {
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    // Kind 9 also narrows from filteredItems, casting each element to
                    // app.model3.Episode.
                    list.addAll(((app.ui5.EpisodeAdapter) target).filteredItems);
                } else {
                    for (Object item : ((app.ui5.EpisodeAdapter) target).filteredItems) {
                        if (RegexUtils.matches(charSequence, ((app.model3.Episode) item).title.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
            case 10: {
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    list.addAll(((EpisodeAdapter) target).allItems);
                } else {
                    for (Object item : ((EpisodeAdapter) target).allItems) {
                        if (RegexUtils.matches(charSequence, ((historydata.HistoryItem) item).title.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
            case 11: {
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    list.addAll(((EpisodeAdapter) target).allItems);
                } else {
                    for (Object item : ((EpisodeAdapter) target).allItems) {
                        if (RegexUtils.matches(charSequence, ((listingdata.EpisodeEntry) item).title.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
            case 12: {
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    // Kind 12 filters an app.servers.EpisodeAdapter whose filteredItems hold
                    // MovieItem elements.
                    list.addAll(((app.servers.EpisodeAdapter) target).filteredItems);
                } else {
                    for (Object item : ((app.servers.EpisodeAdapter) target).filteredItems) {
                        if (RegexUtils.matches(charSequence, ((MovieItem) item).title.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
            case 13: {
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    list.addAll(((EpisodeAdapter) target).allItems);
                } else {
                    for (Object item : ((EpisodeAdapter) target).allItems) {
                        if (RegexUtils.matches(charSequence, ((seriesdata.seriesItem) item).title.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
            case 14: {
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    // Kinds 14, 15 and 18 target screen classes (DramaScreen, AnimeScreen,
                    // EiskScreen) that keep their own allItems and items lists and provide
                    // notifyDataSetChanged.
                    list.addAll(((DramaScreen) target).allItems);
                } else {
                    for (Object item : ((DramaScreen) target).allItems) {
                        if (RegexUtils.matches(charSequence, ((DramaItem) item).title.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
            case 15: {
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    list.addAll(((AnimeScreen) target).allItems);
                } else {
                    for (Object item : ((AnimeScreen) target).allItems) {
                        if (RegexUtils.matches(charSequence, ((AnimeItem) item).title.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
            case 16: {
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    list.addAll(((EpisodeAdapter) target).allItems);
                } else {
                    for (Object item : ((EpisodeAdapter) target).allItems) {
                        if (RegexUtils.matches(charSequence, ((EpisodeItem) item).title.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
            case 17: {
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    // Kind 17 filters from itemsCopy, so the full set stays in that list while
                    // items shows the filtered subset.
                    list.addAll(((app.ui.media.EpisodeAdapter) target).itemsCopy);
                } else {
                    for (Object item : ((app.ui.media.EpisodeAdapter) target).itemsCopy) {
                        if (RegexUtils.matches(charSequence, ((SeedsItem) item).title.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
            case 18: {
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    list.addAll(((EiskScreen) target).allItems);
                } else {
                    for (Object item : ((EiskScreen) target).allItems) {
                        if (RegexUtils.matches(charSequence, ((EiskItem) item).title.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
            case 19: {
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    list.addAll(((EpisodeAdapter) target).allItems);
                } else {
                    for (Object item : ((EpisodeAdapter) target).allItems) {
                        if (RegexUtils.matches(charSequence, ((EpisodeItem) item).title.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
            default: {
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    // The default branch covers every kind above 19 and treats target as a
                    // MoviesScreen whose allItems hold ServerDetails.
                    list.addAll(((MoviesScreen) target).allItems);
                } else {
                    Iterator iterator = ((MoviesScreen) target).allItems.iterator();
                    while (iterator.hasNext()) {
                        ServerDetails serverDetails = (ServerDetails) iterator.next();
                        // getClass on each element throws NullPointerException if a null
                        // ServerDetails sits in the list.
                        serverDetails.getClass();
                        if (RegexUtils.matches(charSequence, "الفيلم".toLowerCase())) {
                            list.add(serverDetails);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
        }
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                SuggestionSource suggestionSource = (SuggestionSource) target;
                Cursor cursor = ((CursorSource) suggestionSource).cursor;
                Object values = filterResults.values;
                // The swap happens only for a new, non-null cursor: a null result keeps the
                // current cursor, and getting back the same cursor skips changeCursor.
                if (values != null && values != cursor) {
                    ((m3_2) suggestionSource).changeCursor((Cursor) values);
                    return;
                }
                return;
            // For the list kinds, items is replaced wholesale by the filtered values and then
            // notifyDataSetChanged() is called on the target. addAll needs values to be a non-null
            // Collection.
            case 1:
                ((EpisodeAdapter) target).items.clear();
                ((EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((EpisodeAdapter) target).notifyDataSetChanged();
                return;
            // Kind 2 shares kind 1's adapter class, so the same items list is replaced; only the
            // element type differs.
            case 2:
                ((EpisodeAdapter) target).items.clear();
                ((EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((EpisodeAdapter) target).notifyDataSetChanged();
                return;
            case 3:
                ((app.ui.adapter.EpisodeAdapter) target).items.clear();
                ((app.ui.adapter.EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((app.ui.adapter.EpisodeAdapter) target).notifyDataSetChanged();
                return;
            case 4:
                ((ClipAdapter) target).items.clear();
                ((ClipAdapter) target).items.addAll((Collection) filterResults.values);
                ((ClipAdapter) target).notifyDataSetChanged();
                return;
            case 5:
                ((app.ui7.EpisodeAdapter) target).items.clear();
                ((app.ui7.EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((app.ui7.EpisodeAdapter) target).notifyDataSetChanged();
                return;
            case 6:
                ((app.episodes.EpisodeAdapter) target).items.clear();
                ((app.episodes.EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((app.episodes.EpisodeAdapter) target).notifyDataSetChanged();
                return;
            // For kind 7 the host's episodes list is the displayed one, while filteredEpisodes
            // stays untouched as the source.
            case 7:
                ((AdLoaderHost) target).episodes.clear();
                ((AdLoaderHost) target).episodes.addAll((Collection) filterResults.values);
                ((AdLoaderHost) target).notifyDataSetChanged();
                return;
            case 8:
                ((EpisodeAdapter) target).items.clear();
                ((EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((EpisodeAdapter) target).notifyDataSetChanged();
                return;
            case 9:
                ((app.ui5.EpisodeAdapter) target).items.clear();
                ((app.ui5.EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((app.ui5.EpisodeAdapter) target).notifyDataSetChanged();
                return;
            case 10:
                ((EpisodeAdapter) target).items.clear();
                ((EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((EpisodeAdapter) target).notifyDataSetChanged();
                return;
            case 11:
                ((EpisodeAdapter) target).items.clear();
                ((EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((EpisodeAdapter) target).notifyDataSetChanged();
                return;
            // Kind 12 replaces items on the app.servers adapter, leaving its filteredItems intact
            // for the next filter pass.
            case 12:
                ((app.servers.EpisodeAdapter) target).items.clear();
                ((app.servers.EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((app.servers.EpisodeAdapter) target).notifyDataSetChanged();
                return;
            case 13:
                ((EpisodeAdapter) target).items.clear();
                ((EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((EpisodeAdapter) target).notifyDataSetChanged();
                return;
            case 14:
                ((DramaScreen) target).items.clear();
                ((DramaScreen) target).items.addAll((Collection) filterResults.values);
                ((DramaScreen) target).notifyDataSetChanged();
                return;
            case 15:
                ((AnimeScreen) target).items.clear();
                ((AnimeScreen) target).items.addAll((Collection) filterResults.values);
                ((AnimeScreen) target).notifyDataSetChanged();
                return;
            case 16:
                ((EpisodeAdapter) target).items.clear();
                ((EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((EpisodeAdapter) target).notifyDataSetChanged();
                return;
            // For kind 17, itemsCopy is not touched here, so later queries still search the full
            // set.
            case 17:
                ((app.ui.media.EpisodeAdapter) target).items.clear();
                ((app.ui.media.EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((app.ui.media.EpisodeAdapter) target).notifyDataSetChanged();
                return;
            case 18:
                ((EiskScreen) target).items.clear();
                ((EiskScreen) target).items.addAll((Collection) filterResults.values);
                ((EiskScreen) target).notifyDataSetChanged();
                return;
            case 19:
                ((EpisodeAdapter) target).items.clear();
                ((EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((EpisodeAdapter) target).notifyDataSetChanged();
                return;
            // Any kind above 19 lands here and must have a MoviesScreen as target, matching the
            // default in performFiltering.
            default:
                ((MoviesScreen) target).items.clear();
                ((MoviesScreen) target).items.addAll((Collection) filterResults.values);
                ((MoviesScreen) target).notifyDataSetChanged();
                return;
        }
    }
}
