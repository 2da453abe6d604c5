package app.extractor;

import android.view.View;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.callback.ExtractedLink;
import fetchers.HostFetcher;

/**
 * The host-page extractor the server screens hand an embed link to (new CardHolder(activity,
 * kind, callback).load(url) and the other names they give the same request): it loads the page
 * with the desktop User-Agent and the given Referer (the page itself when none is given), reads
 * its video links (fetchers.HostFetcher) and reports them through the callback's own result call.
 * kind is the caller's host number. The same object is the text callback (i3.StringRequestListener) of requests
 * other classes send with it (owner, url, kind): the page text then goes to the owner's callback.
 * Its card part (cardView, cardBackground, corner overlap, shadow padding) is the CardView
 * delegate net.jalvovia.SourceFetcher.updateCardPadding works on.
 */
public class CardHolder implements i3.StringRequestListener {
    public final Object target;
    public final int kind;
    public final Object callback;
    /** The callback again, under the name EvalExtractor reads it by. */
    public final Object second;
    public final String url;

    public Object cardView;
    public Object cardBackground;

    public CardHolder(Object target, int kind, Object callback) {
        this.target = target;
        this.kind = kind;
        this.callback = callback;
        this.second = callback;
        this.url = null;
    }

    public CardHolder(Object target, String url, int kind) {
        this.target = target;
        this.kind = kind;
        this.callback = null;
        this.second = null;
        this.url = url;
    }

    /** The text callback of a request another fetcher sends (kind 20: Dailymotion metadata). */
    public CardHolder(Object fetcher, Object listener, int kind) {
        this.target = fetcher;
        this.kind = kind;
        this.callback = listener;
        this.second = listener;
        this.url = null;
    }

    public CardHolder(String name, int kind, int flags) {
        this.target = name;
        this.kind = kind;
        this.callback = null;
        this.second = null;
        this.url = null;
    }

    // === the request, under every name the screens use ===
    public void load(String url) {
        HostFetcher.fetchPage(url, url, callback);
    }

    public void open(String url) {
        load(url);
    }

    public void extract(String url) {
        load(url);
    }

    public void loadSources(String url) {
        load(url);
    }

    public void extractLinkCase25(String url) {
        load(url);
    }

    public void loadWithReferer(String url, String referer) {
        HostFetcher.fetchPage(url, referer, callback);
    }

    public void fetchCardWithReferer(String url, String referer) {
        loadWithReferer(url, referer);
    }

    public void extractWithKey(String url, String referer) {
        loadWithReferer(url, referer);
    }

    public void fetchEmbed(String url, String referer) {
        loadWithReferer(url, referer);
    }

    public void loadQualityOptions(String url, String referer) {
        loadWithReferer(url, referer);
    }

    public void loadDetails(String url, String referer) {
        loadWithReferer(url, referer);
    }

    public void bind(String url, String referer) {
        loadWithReferer(url, referer);
    }

    public void loadEmbed(String url, String referer) {
        loadWithReferer(url, referer);
    }

    public void extractWithLinkResolve(String url, String referer) {
        loadWithReferer(url, referer);
    }

    public void extractLinkCase6(String url, String referer) {
        loadWithReferer(url, referer);
    }

    public void extractFileCase1(String url, String referer) {
        loadWithReferer(url, referer);
    }

    public void load(String url, String referer) {
        loadWithReferer(url, referer);
    }

    // === the text callback ===
    @Override
    public void onResponse(String html) {
        if (kind == 20) {
            deliverDailymotion(html);
            return;
        }
        HostFetcher.deliver(callback != null ? callback : target, url, html);
    }

    /** Dailymotion's player metadata: every qualities[*][*].url, or the failure call. */
    private void deliverDailymotion(String json) {
        ArrayList<String> links = new ArrayList<>();
        try {
            JSONObject qualities = new JSONObject(json).getJSONObject("qualities");
            Iterator<String> keys = qualities.keys();
            while (keys.hasNext()) {
                JSONArray sources = qualities.getJSONArray(keys.next());
                for (int i = 0; i < sources.length(); i++) {
                    String link = sources.getJSONObject(i).optString("url", "");
                    if (!link.isEmpty() && !links.contains(link)) {
                        links.add(link);
                    }
                }
            }
        } catch (JSONException e) {
            HostFetcher.fail(callback, "Dailymotion metadata: " + e.getMessage());
            return;
        }
        if (links.isEmpty()) {
            HostFetcher.fail(callback, "No video URL found");
        } else if (!HostFetcher.call(callback, "onItems2", links)) {
            HostFetcher.call(callback, "onItems3", links);
        }
    }

    @Override
    public void onError(h3.ANError error) {
        HostFetcher.fail(callback != null ? callback : target, String.valueOf(error.getMessage()));
    }

    /** The first video link of an EmbedWish page, named after its quality. */
    public static ExtractedLink extractEmbedWishLink(CardHolder holder, String html) {
        ArrayList<String> links = HostFetcher.findLinks(html);
        return links.isEmpty() ? null : new ExtractedLink(links.get(0), links.get(0).contains(".m3u8") ? "m3u8" : "mp4");
    }

    /** The first file link of a Fora page, named after its quality. */
    public static ExtractedLink extractForaFileLink(CardHolder holder, String html) {
        return extractEmbedWishLink(holder, html);
    }

    // === the card delegate ===
    public boolean getPreventCornerOverlap() {
        return cardView instanceof CardView && ((CardView) cardView).getPreventCornerOverlap();
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
        if (cardView instanceof View) {
            ((View) cardView).setPadding(left, top, right, bottom);
        }
    }
}
