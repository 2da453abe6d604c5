package app.cursor;

import android.util.Log;
import android.widget.Filter;

import androidx.recyclerview.widget.m0_2;

import app.ads.AdLoaderHost;
import app.data.EpisodeInfo;
import app.drama.DramaScreen;
import app.drama.model.DramaItem;
import app.landario.EiskScreen;
import app.model.ServerDetails;
import util.RegexUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * A Filter whose behaviour depends on kind. Every kind filters a target's allItems list by title
 * and copies the matches into that target's items list.
 */
public final class SearchFilter extends Filter {

    // selects which kind of target this filter searches and updates
    public final int kind;
    /**
     * Each branch casts target to the type its kind expects. A mismatched kind and target fail
     * with ClassCastException when filtering or publishing runs.
     */
    public final Object target;

    /**
     * kind selects the branch in every method. Values above 19 fall through to the MoviesScreen
     * branch.
     */
    public SearchFilter(m0_2 adapter, int kind) {
        this.kind = kind;
        this.target = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        // Filter runs this on a worker thread. It hands the returned results to publishResults on
        // the UI thread.
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Kind 0 was AppCompat's SearchView suggestions filter, which R8 merged into this class.
            // No call in the app selects it and AppCompat brings its own, so it is not kept.
            case 1: {
                // An empty constraint keeps every item. Otherwise an item stays when
                // RegexUtils.matches accepts the constraint against its lowercased title. Kept
                // items stay in their allItems order.
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    // A new list is built, so publishResults can clear items and refill it without
                    // touching allItems.
                    list.addAll(((app.adapter.EpisodeAdapter) target).allItems);
                } else {
                    Iterator iterator = ((app.adapter.EpisodeAdapter) target).allItems.iterator();
                    while (iterator.hasNext()) {
                        episodes.EpisodeEntry item = (episodes.EpisodeEntry) iterator.next();
                        if (RegexUtils.matches(charSequence, item.title.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                // Only values is set here. count stays 0 for every list kind, and publishResults
                // reads values alone.
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
            // Kinds 1, 2, 8, 10, 11, 13, 16 and 19 all take an EpisodeAdapter but cast its entries
            // to different item types. Each adapter must be paired with the kind that matches what
            // its allItems holds.
            case 2: {
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    list.addAll(((app.adapter.EpisodeAdapter) target).allItems);
                } else {
                    for (Object item : ((app.adapter.EpisodeAdapter) target).allItems) {
                        if (RegexUtils.matches(charSequence, ((categoryitems.seriesItem) item).title.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
            // Uses the same title filter as kind 1, applied to the EpisodeEntry items of an
            // EpisodeListAdapter.
            case 3: {
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    list.addAll(((app.ui.adapter.EpisodeAdapter) target).allItems);
                } else {
                    for (Object item : ((app.ui.adapter.EpisodeAdapter) target).allItems) {
                        if (RegexUtils.matches(charSequence, ((data.records.EpisodeRecord) item).title.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
            // Kind 4 (a clip list) is selected by no call in the app, so it is not kept.
            case 5: {
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    list.addAll(((app.ui7.EpisodeAdapter) target).allItems);
                } else {
                    Iterator iterator = ((app.ui7.EpisodeAdapter) target).allItems.iterator();
                    while (iterator.hasNext()) {
                        app.source.EpisodeItem item = (app.source.EpisodeItem) iterator.next();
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
                    list.addAll(((app.episodes.EpisodeAdapter) target).allItems);
                } else {
                    Iterator iterator = ((app.episodes.EpisodeAdapter) target).allItems.iterator();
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
            // The entries here are cast to EpisodeInfo, although the target is an AdLoaderHost.
            case 7: {
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
                    list.addAll(((AdLoaderHost) target).allItems);
                } else {
                    for (Object item : ((AdLoaderHost) target).allItems) {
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
                    list.addAll(((app.adapter.EpisodeAdapter) target).allItems);
                } else {
                    for (Object item : ((app.adapter.EpisodeAdapter) target).allItems) {
                        if (RegexUtils.matches(charSequence, ((moviedata.MovieItem) item).title.toLowerCase())) {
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
                    list.addAll(((app.ui5.EpisodeAdapter) target).allItems);
                } else {
                    for (Object item : ((app.ui5.EpisodeAdapter) target).allItems) {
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
                    list.addAll(((app.adapter.EpisodeAdapter) target).allItems);
                } else {
                    for (Object item : ((app.adapter.EpisodeAdapter) target).allItems) {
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
                    list.addAll(((app.adapter.EpisodeAdapter) target).allItems);
                } else {
                    for (Object item : ((app.adapter.EpisodeAdapter) target).allItems) {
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
                    list.addAll(((app.servers.EpisodeAdapter) target).allItems);
                } else {
                    for (Object item : ((app.servers.EpisodeAdapter) target).allItems) {
                        if (RegexUtils.matches(charSequence, ((app.records.MovieItem) item).title.toLowerCase())) {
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
                    list.addAll(((app.adapter.EpisodeAdapter) target).allItems);
                } else {
                    for (Object item : ((app.adapter.EpisodeAdapter) target).allItems) {
                        if (RegexUtils.matches(charSequence, ((seriesdata.seriesItem) item).title.toLowerCase())) {
                            list.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = list;
                return results;
            }
            // Kinds 14, 15 and 18 filter the lists held by DramaScreen, AnimeScreen and EiskScreen
            // rather than by an adapter.
            case 14: {
                ArrayList list = new ArrayList();
                if (charSequence.toString().isEmpty()) {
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
                    list.addAll(((app.ui6.AnimeScreen) target).allItems);
                } else {
                    for (Object item : ((app.ui6.AnimeScreen) target).allItems) {
                        if (RegexUtils.matches(charSequence, ((app.model.AnimeItem) item).title.toLowerCase())) {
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
                    list.addAll(((app.adapter.EpisodeAdapter) target).allItems);
                } else {
                    for (Object item : ((app.adapter.EpisodeAdapter) target).allItems) {
                        if (RegexUtils.matches(charSequence, ((catalogdata.EpisodeItem) item).title.toLowerCase())) {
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
                    list.addAll(((app.ui.media.EpisodeAdapter) target).allItems);
                } else {
                    for (Object item : ((app.ui.media.EpisodeAdapter) target).allItems) {
                        if (RegexUtils.matches(charSequence, ((model.SeedsItem) item).title.toLowerCase())) {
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
                        if (RegexUtils.matches(charSequence, ((app.model.EiskItem) item).title.toLowerCase())) {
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
                    list.addAll(((app.adapter.EpisodeAdapter) target).allItems);
                } else {
                    for (Object item : ((app.adapter.EpisodeAdapter) target).allItems) {
                        if (RegexUtils.matches(charSequence, ((collectiondata.EpisodeItem) item).title.toLowerCase())) {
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
                    list.addAll(((ui.adapters.MoviesScreen) target).allItems);
                } else {
                    Iterator iterator = ((ui.adapters.MoviesScreen) target).allItems.iterator();
                    while (iterator.hasNext()) {
                        ServerDetails serverDetails = (ServerDetails) iterator.next();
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
            case 1:
                ((app.adapter.EpisodeAdapter) target).items.clear();
                ((app.adapter.EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((app.adapter.EpisodeAdapter) target).c();
                return;
            case 2:
                ((app.adapter.EpisodeAdapter) target).items.clear();
                ((app.adapter.EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((app.adapter.EpisodeAdapter) target).c();
                return;
            case 3:
                ((app.ui.adapter.EpisodeAdapter) target).items.clear();
                ((app.ui.adapter.EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((app.ui.adapter.EpisodeAdapter) target).c();
                return;
            case 5:
                ((app.ui7.EpisodeAdapter) target).items.clear();
                ((app.ui7.EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((app.ui7.EpisodeAdapter) target).c();
                return;
            case 6:
                ((app.episodes.EpisodeAdapter) target).items.clear();
                ((app.episodes.EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((app.episodes.EpisodeAdapter) target).c();
                return;
            case 7:
                ((AdLoaderHost) target).items.clear();
                ((AdLoaderHost) target).items.addAll((Collection) filterResults.values);
                ((AdLoaderHost) target).c();
                return;
            case 8:
                ((app.adapter.EpisodeAdapter) target).items.clear();
                ((app.adapter.EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((app.adapter.EpisodeAdapter) target).c();
                return;
            case 9:
                ((app.ui5.EpisodeAdapter) target).items.clear();
                ((app.ui5.EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((app.ui5.EpisodeAdapter) target).c();
                return;
            case 10:
                ((app.adapter.EpisodeAdapter) target).items.clear();
                ((app.adapter.EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((app.adapter.EpisodeAdapter) target).c();
                return;
            case 11:
                ((app.adapter.EpisodeAdapter) target).items.clear();
                ((app.adapter.EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((app.adapter.EpisodeAdapter) target).c();
                return;
            case 12:
                ((app.servers.EpisodeAdapter) target).items.clear();
                ((app.servers.EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((app.servers.EpisodeAdapter) target).c();
                return;
            case 13:
                ((app.adapter.EpisodeAdapter) target).items.clear();
                ((app.adapter.EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((app.adapter.EpisodeAdapter) target).c();
                return;
            case 14:
                ((DramaScreen) target).items.clear();
                ((DramaScreen) target).items.addAll((Collection) filterResults.values);
                ((DramaScreen) target).c();
                return;
            case 15:
                ((app.ui6.AnimeScreen) target).items.clear();
                ((app.ui6.AnimeScreen) target).items.addAll((Collection) filterResults.values);
                ((app.ui6.AnimeScreen) target).c();
                return;
            case 16:
                ((app.adapter.EpisodeAdapter) target).items.clear();
                ((app.adapter.EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((app.adapter.EpisodeAdapter) target).c();
                return;
            case 17:
                ((app.ui.media.EpisodeAdapter) target).items.clear();
                ((app.ui.media.EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((app.ui.media.EpisodeAdapter) target).c();
                return;
            case 18:
                ((EiskScreen) target).items.clear();
                ((EiskScreen) target).items.addAll((Collection) filterResults.values);
                ((EiskScreen) target).c();
                return;
            case 19:
                ((app.adapter.EpisodeAdapter) target).items.clear();
                ((app.adapter.EpisodeAdapter) target).items.addAll((Collection) filterResults.values);
                ((app.adapter.EpisodeAdapter) target).c();
                return;
            default:
                ((ui.adapters.MoviesScreen) target).items.clear();
                ((ui.adapters.MoviesScreen) target).items.addAll((Collection) filterResults.values);
                ((ui.adapters.MoviesScreen) target).c();
                return;
        }
    }
}
