package handlers;

import android.net.Uri;
import android.util.Log;

import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;

import java.util.ArrayList;

import app.callback.ItemListCallback;
import app.callback.ItemListListener;
import app.callback.ItemsCallback0;
import app.callback.ItemsErrorListener;
import app.callback.ItemsFetchListener;
import app.callback.ItemsHandler;
import app.callback.ItemsListener;
import app.callback.ItemsLoadListener;
import app.callback.ItemsLoader;
import app.callback.ItemsPublisher;
import app.callback.ItemsReceiver;
import app.callback.ItemsReceiver2;
import app.callback.ItemsSender;
import app.callback.ItemsSink;
import app.callback.ItemsSink2;
import app.callback.LinkCallback;
import app.callback.MessageListener;
import app.callback.PairLoadListener;
import app.callback.PairsNotifier;
import app.callback.ResultPairListener;
import app.callback.SuccessErrorListener;
import app.callback.SuccessFailListener;
import data.records.MediaEntry;

/**
 * A result handler of Server_Activity_CM's host loaders (the same shape as ads.MirrorResultHandler):
 * every video link a host extractor finds for serverTag (the embed page) becomes a row
 * "سيرفر : HOST" of activity.items (a MediaEntry with the episode label, the title and the embed
 * page as its referer), and the list is refreshed; a failure is only logged. sourceIndex is the
 * caller's host number. It takes every list, pair and single-link result call the extractors use.
 */
public class VideoLinkCallback implements ItemsReceiver2, ItemsLoadListener, ItemsFetchListener, ItemsReceiver, ItemsSink,
        ItemsSink2, ItemsSender, ItemsLoader, ItemsListener, ItemsHandler, ItemsPublisher, ItemsCallback0,
        ItemListCallback, ItemListListener, ItemsErrorListener, PairsNotifier, PairLoadListener, SuccessFailListener,
        SuccessErrorListener, LinkCallback, MessageListener, ResultPairListener {
    public final Server_Activity_CM activity;
    public final String serverTag;
    public final int sourceIndex;
    public String episodeName;

    public VideoLinkCallback(Server_Activity_CM activity, String serverTag, int sourceIndex) {
        this.activity = activity;
        this.serverTag = serverTag;
        this.sourceIndex = sourceIndex;
        this.episodeName = activity.eps;
    }

    /** "سيرفر : " and the first part of the embed page's host, e.g. "سيرفر : UQLOAD". */
    public final String label() {
        String host = serverTag == null ? null : Uri.parse(serverTag).getHost();
        if (host == null) {
            return "\u0633\u064a\u0631\u0641\u0631 : " + sourceIndex;
        }
        if (host.startsWith("www.")) {
            host = host.substring(4);
        }
        int dot = host.indexOf('.');
        return "\u0633\u064a\u0631\u0641\u0631 : " + (dot > 0 ? host.substring(0, dot) : host).toUpperCase();
    }

    /** Adds one row and refreshes the list. */
    public final void add(String url, String name) {
        if (url == null || url.isEmpty()) {
            return;
        }
        activity.items.add(new MediaEntry(url, name, activity.episodeLabel, activity.title, serverTag));
        Server_Activity_CM.runOnUiTask(activity);
    }

    @Override
    public final void onStart() {
        Log.d("Error" + getClass().getSimpleName() + sourceIndex, "Failed to fetch video data");
    }

    // onFailed/onItems/onSource/onError: called by name (fetchers.HostFetcher.call), onError also by DelayedTask
    public final void onFailed() {
        onStart();
    }

    @Override
    public final void onItems3(ArrayList<String> links) {
        for (String link : links) {
            add(link, label());
        }
    }

    public final void onItems(ArrayList<String> links) {
        onItems3(links);
    }

    @Override
    public final void onItems2(ArrayList<String> links) {
        onItems3(links);
    }

    @Override
    public final void onPairs(ArrayList<String> links, ArrayList<String> qualities) {
        for (int i = 0; i < links.size(); i++) {
            String quality = i < qualities.size() ? qualities.get(i) : null;
            add(links.get(i), quality == null || quality.isEmpty() ? label() : label() + " " + quality);
        }
    }

    @Override
    public final void onPair3(String url, String quality) {
        add(url, quality == null || quality.isEmpty() ? label() : label() + " " + quality);
    }

    @Override
    public final void onSuccess(String url) {
        add(url, label());
    }

    @Override
    public final void onLink(String url) {
        add(url, label());
    }

    public final void onSource(String url) {
        add(url, label());
    }

    // MessageListener (DelayedTask 10, the uqload page): onError4 brings the link, onMessage the failure.
    @Override
    public final void onMessage(String message) {
        onError3(message);
    }

    @Override
    public final void onError3(String message) {
        Log.d("Error" + getClass().getSimpleName() + sourceIndex, String.valueOf(message));
    }

    @Override
    public final void onError2(String message) {
        onError3(message);
    }

    public final void onError(String message) {
        onError3(message);
    }

    @Override
    public final void onError4(String url) {
        add(url, label());
    }
}
