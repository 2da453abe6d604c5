/*
 * Turns a fetched host page into video links for one listener whose type is fixed by mode.
 * onResponse handles modes 25 and 28 first, asking the fetcher object for a single address. Every
 * other mode runs extractLinks, which unpacks packed scripts through withUnpackedScripts and then
 * scans the text with LINK_PATTERNS. An empty result is routed through onError, so a failed
 * request and a page without links produce the same per-mode failure call. Each case casts
 * listener to the interface its mode expects, so a mismatched pair throws ClassCastException.
 */
package forms;

import android.util.Log;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callback.GroupListener;
import app.callback.ItemListCallback;
import app.callback.ItemsErrorListener;
import app.callback.ItemsFetchListener;
import app.callback.ItemsHandler;
import app.callback.ItemsLoadListener;
import app.callback.ItemsPublisher;
import app.callback.ItemsReceiver;
import app.callback.ItemsReceiver2;
import app.callback.ItemsSink;
import app.callback.PairLoadListener;
import app.callback.PairsNotifier;
import app.callback.SuccessErrorListener;
import app.callback.SuccessFailListener;
import util.HttpUtils;

/**
 * The text callback of the embed-page fetches in net.jalvovia.SourceFetcher and
 * modules.SourceFetcher: the mode says which fetch made it and so which listener it holds. It
 * reads the video links out of the host's page (packed player scripts are unpacked first) and
 * gives them to the listener. The listeners' own failure call is used when the page holds no link
 * or the request fails: onStart for the list and pair listeners, onError3 for the success/error
 * ones (as ResponseHandler2 does for its kinds).
 */
public final class ConsentForm implements i3.StringRequestListener {
    /**
     * Read only in modes 25 and 28, where it is cast to modules.SourceFetcher and
     * net.jalvovia.SourceFetcher respectively.
     */
    public final Object fetcher;
    public final String url;
    public final Object listener;
    /**
     * Selects both the interface used in every cast and the result call made, so the listener
     * passed in must match the mode given with it.
     */
    public final int mode;

    public ConsentForm(Object fetcher, String url, Object listener, int mode) {
        this.fetcher = fetcher;
        this.url = url;
        this.listener = listener;
        this.mode = mode;
    }

    /**
     * Applied one after another over the whole text, so links are grouped by pattern first and by
     * position only within a pattern; group 1 of each holds the address.
     */
    private static final Pattern[] LINK_PATTERNS = {
            Pattern.compile("file\\s*:\\s*[\"']([^\"']+)[\"']"),
            Pattern.compile("sources\\s*:\\s*\\[\\s*[\"']([^\"']+)[\"']"),
            Pattern.compile("src\\s*:\\s*[\"']([^\"']+\\.(?:m3u8|mp4)[^\"']*)[\"']"),
            Pattern.compile("<source[^>]+src=[\"']([^\"']+)[\"']"),
    };

    /** The page text with every packed eval(function(p,a,c,k,e,d)...) script unpacked after it. */
    static String withUnpackedScripts(String html) {
        StringBuilder text = new StringBuilder(html);
        // The lazy match stops at the first "split" after each eval header, and the script is then
        // rebuilt with a fixed split('|'),0,{})) tail before HttpUtils.unpack reads it.
        Matcher matcher = Pattern.compile("eval\\(function\\(p,a,c,k,e,d\\)(.*?)split", Pattern.DOTALL).matcher(html);
        while (matcher.find()) {
            String packed = "eval(function(p,a,c,k,e,d)" + matcher.group(1) + "split('|'),0,{}))";
            // A script that cannot be unpacked is logged and skipped, and the raw page plus any
            // text unpacked earlier is still scanned.
            try {
                text.append('\n').append(HttpUtils.unpack(packed, 4));
            } catch (RuntimeException e) {
                Log.d("ConsentForm", "unpack failed: " + e.getMessage());
            }
        }
        return text.toString();
    }

    /** Every distinct http(s) or protocol-relative video link found in the page, in page order. */
    static ArrayList<String> extractLinks(String html) {
        ArrayList<String> links = new ArrayList<>();
        // A null page gives an empty list, which onResponse treats the same as a page with no
        // link.
        if (html == null) {
            return links;
        }
        String text = withUnpackedScripts(html);
        for (Pattern pattern : LINK_PATTERNS) {
            Matcher matcher = pattern.matcher(text);
            while (matcher.find()) {
                String link = matcher.group(1).replace("\\/", "/");
                if (link.startsWith("//")) {
                    link = "https:" + link;
                }
                // Relative paths and values not starting with http are dropped. A link already
                // kept from an earlier pattern or match is not added twice.
                if (link.startsWith("http") && !links.contains(link)) {
                    links.add(link);
                }
            }
        }
        return links;
    }

    @Override
    public void onResponse(String html) {
        ArrayList<String> links;
        switch (this.mode) {
            case 25: {
                // LuluStream: the stream address sits in the packed player script.
                String link = modules.SourceFetcher.unpackStreamUrl((modules.SourceFetcher) this.fetcher, html);
                // Here a missing address goes straight to onError3 rather than through onError and
                // its mode switch.
                if (link != null) {
                    ((SuccessErrorListener) this.listener).onSuccess(link);
                } else {
                    ((SuccessErrorListener) this.listener).onError3("No video URL found");
                }
                return;
            }
            case 28: {
                // Mixdrop: the address is the wurl of its packed script.
                String link = net.jalvovia.SourceFetcher.extractMixdropUrl((net.jalvovia.SourceFetcher) this.fetcher, html);
                // If the wurl lookup gives nothing, the first generic link is used instead, so
                // mode 28 can still succeed on pages that list the file plainly.
                if (link == null) {
                    ArrayList<String> found = extractLinks(html);
                    link = found.isEmpty() ? null : found.get(0);
                }
                if (link != null) {
                    ((SuccessFailListener) this.listener).onSuccess(link);
                } else {
                    ((SuccessFailListener) this.listener).onError3("No video URL found");
                }
                return;
            }
            default:
                break;
        }
        links = extractLinks(html);
        // With no links, onError is called with a new ANError so the listener gets its mode's
        // failure call; mode 15, for example, receives onStart.
        if (links.isEmpty()) {
            onError(new h3.ANError("No video URL found in " + this.url));
            return;
        }
        // A mode without a case here, such as 20, gives the listener no call at all.
        switch (this.mode) {
            case 15:
                ((ItemsLoadListener) this.listener).onItems3(links);
                break;
            case 16:
                ((ItemsFetchListener) this.listener).onItems3(links);
                break;
            case 17:
                ((GroupListener) this.listener).onGroup(this.url, links.get(0));
                break;
            case 18:
                ((ItemsReceiver) this.listener).onItems3(links);
                break;
            case 19:
                ((ItemsSink) this.listener).onItems3(links);
                break;
            case 21:
                ((ItemsPublisher) this.listener).onItems3(links);
                break;
            case 22:
                ((ItemsReceiver2) this.listener).onItems3(links);
                break;
            case 23: {
                // Each label comes from its link's text: a.m3u8?t=1 gives m3u8, and anything else,
                // including .mkv, gives mp4. The labels line up with the links index by index.
                ArrayList<String> labels = new ArrayList<>();
                for (String link : links) {
                    labels.add(link.contains(".m3u8") ? "m3u8" : "mp4");
                }
                ((PairLoadListener) this.listener).onPairs(links, labels);
                break;
            }
            case 24:
                ((ItemListCallback) this.listener).onItems3(links);
                break;
            case 26:
                ((ItemsErrorListener) this.listener).onItems2(links);
                break;
            case 27:
                ((ItemsHandler) this.listener).onItems3(links);
                break;
            case 29: {
                ArrayList<String> labels = new ArrayList<>();
                for (String link : links) {
                    labels.add(link.contains(".m3u8") ? "m3u8" : "mp4");
                }
                ((PairsNotifier) this.listener).onPairs(links, labels);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onError(h3.ANError error) {
        // Only modes 25, 26 and 28 pass the message on, and String.valueOf turns a null message
        // into the text null. The other listed modes signal failure through onStart.
        switch (this.mode) {
            case 15:
                ((ItemsLoadListener) this.listener).onStart();
                break;
            case 16:
                ((ItemsFetchListener) this.listener).onStart();
                break;
            case 17:
                ((GroupListener) this.listener).onStart();
                break;
            case 18:
                ((ItemsReceiver) this.listener).onStart();
                break;
            case 19:
                ((ItemsSink) this.listener).onStart();
                break;
            case 21:
                ((ItemsPublisher) this.listener).onStart();
                break;
            case 22:
                ((ItemsReceiver2) this.listener).onStart();
                break;
            case 23:
                ((PairLoadListener) this.listener).onStart();
                break;
            case 24:
                ((ItemListCallback) this.listener).onStart();
                break;
            case 25:
                ((SuccessErrorListener) this.listener).onError3(String.valueOf(error.getMessage()));
                break;
            case 26:
                ((ItemsErrorListener) this.listener).onError3(String.valueOf(error.getMessage()));
                break;
            case 27:
                ((ItemsHandler) this.listener).onStart();
                break;
            case 28:
                ((SuccessFailListener) this.listener).onError3(String.valueOf(error.getMessage()));
                break;
            case 29:
                ((PairsNotifier) this.listener).onStart();
                break;
            default:
                break;
        }
    }
}
