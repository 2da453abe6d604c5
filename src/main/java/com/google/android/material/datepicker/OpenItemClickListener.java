/*
 * Each listener is fixed at construction to one row (position), one action (kind) and the adapter
 * that owns the row. On each click, onClick casts owner to the adapter type that kind implies,
 * reads the row's item from that adapter's items list and starts an activity with that adapter's
 * context. Kinds 10 and 11 are handled directly; every other kind goes through openHomeItem, which
 * maps it to a site code for openInfo. kind and owner must agree, because the casts fail at click
 * time otherwise.
 */
package com.google.android.material.datepicker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.adapter.HomePagerAdapter;
import app.model.StreamLink;
import app.news.NewsItem;
import app.ui.history.NewsAdapter;
import app.ui.history.ServerAdapter;

/**
 * The app's click listener that R8 placed in this package (not date-picker code); kind picks the
 * action for the row at position of owner:
 * 1-9 and 12-22: the watch button of a home pager page opens that site's Info screen (the pager
 *   types in site order BN, BO, CM, DS, FH, FO, FS, HB, JO, MO, MP, PM, PO, RO, SA, SM, SO, SV, YO,
 *   ZO) with the extras title, image and detailUrl;
 * 10: a news card opens its trailer;
 * 11: a server row of the MO servers screen plays its stream in the built-in player (extras uri, name).
 */
public final class OpenItemClickListener implements View.OnClickListener {
    /**
     * Index into owner's items, looked up on every click, so the row opened is whatever sits there
     * at click time.
     */
    public final int position;
    public final int kind;
    /**
     * A NewsAdapter for kind 10, a ServerAdapter for kind 11, and a HomePagerAdapter for every
     * other kind.
     */
    public final Object owner;

    public OpenItemClickListener(int position, int kind, Object owner) {
        this.position = position;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 10: {
                NewsAdapter news = (NewsAdapter) owner;
                // The trailer link comes from the news item; openLink ignores it when it is null
                // or empty.
                NewsItem item = (NewsItem) news.items.get(position);
                openLink(news.context, item.trailerUrl);
                return;
            }
            case 11: {
                ServerAdapter servers = (ServerAdapter) owner;
                StreamLink link = (StreamLink) servers.items.get(position);
                // The player class is named directly here, unlike openInfo, which builds the class
                // name from a string.
                Intent player = new Intent(servers.context, com.lanrivex.see.Server_MO.Activity.VideoPlayerActivity.class);
                player.putExtra("uri", link.url);
                player.putExtra("name", link.name);
                // NEW_TASK for the same reason as in openInfo: the adapter's context is used to
                // start the player.
                player.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                servers.context.startActivity(player);
                return;
            }
            default:
                // Every kind except 10 and 11 arrives here, unknown ones included, so owner is
                // cast to HomePagerAdapter before the kind is checked.
                openHomeItem((HomePagerAdapter) owner);
        }
    }

    private void openHomeItem(HomePagerAdapter home) {
        switch (kind) {
            case 1: {
                model.BannerItem item = (model.BannerItem) home.items.get(position);
                // The site code picks the screen; for example, kind 1 gives "BN", so openInfo
                // starts com.lanrivex.see.Server_BN.Activity.Info_Activity_BN, which reads the
                // extras title, image and detailUrl.
                openInfo(home.context, "BN", item.title, item.image, item.detailUrl);
                return;
            }
            case 2: {
                model.ServerItemHolder item = (model.ServerItemHolder) home.items.get(position);
                openInfo(home.context, "BO", item.title, item.image, item.detailUrl);
                return;
            }
            case 3: {
                data.records.ServerEntryPc item = (data.records.ServerEntryPc) home.items.get(position);
                openInfo(home.context, "CM", item.title, item.image, item.detailUrl);
                return;
            }
            case 4: {
                app.model4.ItemInfo item = (app.model4.ItemInfo) home.items.get(position);
                openInfo(home.context, "DS", item.title, item.image, item.detailUrl);
                return;
            }
            case 5: {
                app.source.ServerEntry item = (app.source.ServerEntry) home.items.get(position);
                openInfo(home.context, "FH", item.title, item.image, item.detailUrl);
                return;
            }
            case 6: {
                app.holders.ContentItem item = (app.holders.ContentItem) home.items.get(position);
                openInfo(home.context, "FO", item.title, item.image, item.detailUrl);
                return;
            }
            case 7: {
                app.data.EpisodeEntry item = (app.data.EpisodeEntry) home.items.get(position);
                openInfo(home.context, "FS", item.title, item.image, item.detailUrl);
                return;
            }
            case 8: {
                app.model2.ServerGroup item = (app.model2.ServerGroup) home.items.get(position);
                openInfo(home.context, "HB", item.title, item.image, item.detailUrl);
                return;
            }
            case 9: {
                app.model3.AnimeSummary item = (app.model3.AnimeSummary) home.items.get(position);
                openInfo(home.context, "JO", item.title, item.image, item.detailUrl);
                return;
            }
            case 12: {
                model.FeaturedItem item = (model.FeaturedItem) home.items.get(position);
                openInfo(home.context, "MO", item.title, item.image, item.detailUrl);
                return;
            }
            case 13: {
                app.detail2.ThumbInfo item = (app.detail2.ThumbInfo) home.items.get(position);
                openInfo(home.context, "MP", item.title, item.image, item.detailUrl);
                return;
            }
            case 14: {
                app.records.FourStringRecord item = (app.records.FourStringRecord) home.items.get(position);
                // This item type has no named fields: value1, value3 and value4 serve as title,
                // image and detailUrl, and value2 is not passed on.
                openInfo(home.context, "PM", item.value1, item.value3, item.value4);
                return;
            }
            case 15: {
                app.genre.GenreItemF item = (app.genre.GenreItemF) home.items.get(position);
                openInfo(home.context, "PO", item.title, item.image, item.detailUrl);
                return;
            }
            case 16: {
                app.drama.model.GenreItemG item = (app.drama.model.GenreItemG) home.items.get(position);
                openInfo(home.context, "RO", item.title, item.image, item.detailUrl);
                return;
            }
            case 17: {
                app.items.GenreItemH item = (app.items.GenreItemH) home.items.get(position);
                openInfo(home.context, "SA", item.title, item.image, item.detailUrl);
                return;
            }
            case 18: {
                app.stream.ServerItemHolderSe item = (app.stream.ServerItemHolderSe) home.items.get(position);
                openInfo(home.context, "SM", item.title, item.image, item.detailUrl);
                return;
            }
            case 19: {
                app.model.FeaturedEntry item = (app.model.FeaturedEntry) home.items.get(position);
                openInfo(home.context, "SO", item.title, item.image, item.detailUrl);
                return;
            }
            case 20: {
                model.ServerEntryAf item = (model.ServerEntryAf) home.items.get(position);
                openInfo(home.context, "SV", item.title, item.image, item.detailUrl);
                return;
            }
            case 21: {
                app.model.FeaturedItem item = (app.model.FeaturedItem) home.items.get(position);
                openInfo(home.context, "YO", item.title, item.image, item.detailUrl);
                return;
            }
            case 22: {
                app.model.ServerSummary item = (app.model.ServerSummary) home.items.get(position);
                openInfo(home.context, "ZO", item.title, item.image, item.detailUrl);
                return;
            }
            // Kinds with no case (0, 10, 11 or above 22) do nothing here.
            default:
        }
    }

    /** Opens the Info screen (Info_Activity_XX of site XX) of a title, as the sites' list rows do. */
    static void openInfo(Context context, String site, String title, String image, String detailUrl) {
        Intent intent = new Intent();
        // The class is named only as a string, so a site code without a matching Info_Activity
        // class fails at startActivity. That failure is not caught, unlike in openLink.
        intent.setClassName(context, "com.lanrivex.see.Server_" + site + ".Activity.Info_Activity_" + site);
        intent.putExtra("title", title);
        intent.putExtra("image", image);
        intent.putExtra("detailUrl", detailUrl);
        // FLAG_ACTIVITY_NEW_TASK: the adapter's context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens url with whatever app views it; nothing happens when no app can. */
    static void openLink(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        // ACTION_VIEW lets the system choose a handler by the link's scheme; for example, an https
        // link goes to a browser.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // startActivity throws ActivityNotFoundException when no installed app handles the intent.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no app can open the link
        }
    }
}
