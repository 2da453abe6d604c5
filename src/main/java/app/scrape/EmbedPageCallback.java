/*
 * Turns a fetched page or JSON reply into playable server entries for the shared
 * Server_Activity_JO, and `kind` picks how the HTTP reply is read. With kind 0 it reads the page's
 * JSON-LD scripts, and with kind 1 it reads elements chosen by the activity's selector. Either way
 * each embed URL goes to the activity's own embed processors. Any other kind reads a JSON
 * "documents" list: each link's host is rewritten to the activity's configured domain, then handed
 * to the first extractor whose host pattern or host string it matches. Found links land in
 * activity.items, followed by refreshServers, and errors are shown through ServerErrorTask on the
 * main thread.
 */
package app.scrape;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.state.AdState;

import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;

import app.callback.DonePairListener;
import app.callback.LinkResolver;
import app.callbacks2.UiTask;
import app.download.Downloader;
import app.extractor.CardHolder;
import app.extractor.ConstraintEvaluator;
import app.extractor.EvalExtractor;
import app.extractor.MultiHostScraper;
import app.media.sources.DelayedTask;
import app.media.sources.EmbedExtractor;
import app.model3.AnimeDetails;
import app.parser.HtmlParser;
import app.select.HtmlElements;
import app.util.Preconditions2;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.connection.HttpCall;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;
import net.jalvovia.SourceFetcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as both an HTTP callback and a pair listener, so onPair and onDone can
 * arrive from an extractor while onResponse and onFailure come from a request.
 */
public final class EmbedPageCallback implements HttpCallback, DonePairListener {

    /**
     * Decides which branch onResponse and onFailure take: 0 for JSON-LD pages, 1 for selector
     * pages, and any other value for the documents reply.
     */
    public final int         kind;
    /**
     * The activity that owns the item list, the domain and pattern settings and the UI thread that
     * every branch writes to.
     */
    public final Server_Activity_JO activity;

    public EmbedPageCallback(Server_Activity_JO outer, int kind) {
        this.activity = outer;
        this.kind = kind;
    }

    @Override
    public void onDone() {
        // Only logs here; no entry is added and no error task is posted.
        Log.d("Error", "Failed to fetch video");
    }

    @Override
    public void onPair(String s, String s1) {
        com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Server: سيرفر : VO, Vudeo URL: ", s1, "Vudeo Info");
        // The second value is stored both as the playable link and as the detail URL, and the
        // first value is not used.
        activity.items.add(new AnimeDetails(s1, "سيرفر : VO", activity.animeTitle, activity.animeImage, s1));
        // The activity's list is refreshed after each single entry, so a server shows up as soon
        // as it is found.
        Server_Activity_JO.refreshServers(activity);
    }

    @Override
    public void onFailure(IOException e) {
        // Kinds 0 and 1 only print the failure, so their pages fail silently. Any other kind, the
        // documents request, also posts ServerErrorTask with code 0 to the UI thread.
        switch (this.kind) {
            case 0:
                e.printStackTrace();
                return;
            case 1:
                e.printStackTrace();
                return;
            default:
                e.printStackTrace();
                activity.runOnUiThread(new ServerErrorTask(this, 0));
                return;
        }
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        switch (kind) {
            case 0:
                if (response.successful) {
                    try {
                        // The parsed script elements are joined back into HTML text so the regex
                        // below can pull out each script's body. A page without such scripts gives
                        // an empty string and no matches.
                        String htmlCode = HtmlParser.parse(response.body.string()).select("script[type=application/ld+json]").toString();
                        // DOTALL lets ".*?" span line breaks inside a script, and the lazy
                        // quantifier stops each match at its own closing tag, so each script is
                        // parsed separately.
                        Matcher matcher = Pattern.compile("<script\\s+type=\"application/ld\\+json\">(.*?)</script>", Pattern.DOTALL).matcher(htmlCode);
                        while (matcher.find()) {
                            String jsonLdScript = matcher.group(1);
                            try {
                                // A script without a "video" array throws here. The catch below
                                // skips only that script, and the loop goes on to the next match.
                                JSONArray videoArray = new JSONObject(jsonLdScript).getJSONArray("video");
                                for (int i = 0; i < videoArray.length(); i++) {
                                    // Dropping "amp;" turns an escaped "&amp;" back into "&", e.g.
                                    // "e?a=1&amp;b=2" becomes "e?a=1&b=2". Any other "amp;" in the
                                    // URL is removed as well.
                                    String embedUrl = videoArray.getJSONObject(i).getString("embedUrl").replace("amp;", ""); System.out.println("embedUrl " + (i + 1) + ": " + embedUrl);
                                    // The mode is tested with contains, so "1" takes priority: a
                                    // value holding both digits is treated as mode 1. A value with
                                    // neither digit drops the URL.
                                    if (activity.embedMode.contains("1")) {
                                        activity.processEmbed(embedUrl);
                                    }
                                    else if (activity.embedMode.contains("2")) {
                                        Server_Activity_JO.processEmbedSecondMode(activity, embedUrl);
                                    }
                                }
                            }
                            catch (JSONException e) {
                                e.printStackTrace(); }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                if (response.successful) {
                    try {
                        // The CSS selector comes from the activity's settings, so which elements
                        // are read can change without touching this class.
                        HtmlElements section = HtmlParser.parse(response.body.string()).select(activity.videoSourceSelector);
                        int size = section.size();
                        for (int j = 0; j < size; j++) {
                            // An element without the attribute gives an empty string, and that
                            // empty source is still passed on.
                            String src = section.elementAt(j).attr("data-video-source");
                            System.out.println("src : " + src);
                            activity.processEmbed(src);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                // Every kind other than 0 and 1 ends up here, including the kind 2 instances
                // created for nested documents links below.
                processDocuments(response);
                break;
        }
    }

    private void processDocuments(HttpResponse response) {
        // A failed documents request ends at once with error code 3, and none of the links are
        // dispatched.
        if (!response.isSuccessful()) {
            activity.runOnUiThread(new ServerErrorTask(this, 3)); return;
        }
        try {
            String responseData = response.body().string();
            JSONObject jsonObject = new JSONObject(responseData);
            JSONArray documentsArray = jsonObject.getJSONArray("documents");
            for (int i = 0; i < documentsArray.length(); i++) {
                JSONObject document = documentsArray.getJSONObject(i);
                // Documents without "fields" are skipped. A missing "link" gives an empty link,
                // which is skipped below, and a missing "quality" falls back to the fixed default
                // label.
                JSONObject fields = document.optJSONObject("fields");
                if (fields != null) {
                    String embedLink = fields.has("link") ? fields.getJSONObject("link").optString("stringValue", "") : "";
                    String quality = fields.has("quality") ? fields.getJSONObject("quality").optString("stringValue", "غير محددة") : "غير محددة";
                    if (!embedLink.isEmpty()) {
                        embedLink = embedLink.trim()
                                .replaceAll("[\\r\\n]", "")
                                .replace("https://dooood.com", activity.doodDomain)
                                .replace("https://dood.cx", activity.doodDomain)
                                .replace("https://dood.wf", activity.doodDomain)
                                .replace("https://dood.sh", activity.doodDomain)
                                .replace("https://dood.watch", activity.doodDomain)
                                .replace("https://dood.pm", activity.doodDomain)
                                .replace("https://dood.to", activity.doodDomain)
                                .replace("https://dood.so", activity.doodDomain)
                                .replace("https://dood.ws", activity.doodDomain)
                                .replace("https://dood.yt", activity.doodDomain)
                                .replace("https://dood.la", activity.doodDomain)
                                .replace("https://doodstream.com", activity.doodDomain)
                                .replace("https://dood.re", activity.doodDomain)
                                .replace("https://doods.pro", activity.doodDomain)
                                .replace("https://ds2play.com", activity.doodDomain)
                                .replace("https://www.doods.pro", activity.doodDomain)
                                .replace("https://d0o0d.com", activity.doodDomain)
                                .replace(activity.doodOldDomain, activity.doodDomain)
                                .replace("https://www.4shared.com/web/embed/file/", activity.fourSharedDomain + "/video/")
                                .replace("https://4shared.com/web/embed/file/", activity.fourSharedDomain + "/video/")
                                .replace("https://ok.ru", activity.okruDomain)
                                .replace("https://www.ok.ru", activity.okruDomain)
                                .replace(activity.okruOldDomain, activity.okruDomain)
                                .replace("https://uqload.io", activity.uqloadDomain)
                                .replace("https://uqload.com", activity.uqloadDomain)
                                .replace("https://uqload.co", activity.uqloadDomain)
                                .replace("https://uqload.org", activity.uqloadDomain)
                                .replace("https://www.uqload.io", activity.uqloadDomain)
                                .replace("https://www.uqload.com", activity.uqloadDomain)
                                .replace("https://www.uqload.co", activity.uqloadDomain)
                                .replace("https://www.uqload.org", activity.uqloadDomain)
                                .replace(activity.uqloadOldDomain, activity.uqloadDomain)
                                .replace("https://www.mp4upload.com", activity.mp4uploadDomain)
                                .replace("https://mp4upload.com", activity.mp4uploadDomain)
                                .replace("https://stape.fun", activity.streamtapeDomain)
                                .replace("https://scloud.online", activity.streamtapeDomain)
                                .replace("https://streamtape.com", activity.streamtapeDomain)
                                .replace("https://tapeblocker.com", activity.streamtapeDomain)
                                .replace("https://streamtape.cc", activity.streamtapeDomain)
                                .replace("https://streamtape.to", activity.streamtapeDomain)
                                .replace(activity.streamtapeOldDomain, activity.streamtapeDomain)
                                .replace("https://voe.sx", activity.voeDomain)
                                .replace("https://valeronevijao.com", activity.voeDomain)
                                .replace("https://www.voe.sx", activity.voeDomain)
                                .replace("https://wishfast.top", activity.streamwishDomain)
                                .replace("https://streamwish.top", activity.streamwishDomain)
                                .replace("https://streamwish.to", activity.streamwishDomain)
                                .replace("https://embedwish.com", activity.streamwishDomain)
                                .replace("https://animetitans.xyz", activity.streamwishDomain)
                                .replace("https://streamwish.site", activity.streamwishDomain)
                                .replace(activity.streamwishOldDomain, activity.streamwishDomain)
                                .replace("https://zidlions.online", activity.filelionsDomain)
                                .replace("https://filelions.online", activity.filelionsDomain)
                                .replace("https://filelions.to", activity.filelionsDomain)
                                .replace("https://anime7u.com", activity.filelionsDomain)
                                .replace(activity.filelionsOldDomain, activity.filelionsDomain)
                                .replace(activity.extraOldDomain, activity.extraDomain)
                                .replace(activity.spareOldDomain, activity.spareDomain)
                                .replace("embed-embed-", "embed-")
                                .replace(activity.removedLinkPart, "");
                        System.out.println("embed : " + embedLink);
                        // Dispatch goes by first match: each pattern is wrapped as ".*(p).*", so
                        // the activity's value acts as a regex alternation that may appear
                        // anywhere in the link. A link that fits several hosts goes only to the
                        // earliest branch. Branches using contains compare a literal substring
                        // instead. A link that matches nothing is dropped with no error.
                        if (embedLink.matches(".*(" + activity.mailRuPattern + ").*")) {
                            new LinkResolver(1, activity, new VideoSourceCallback(activity, embedLink, 6)).fetchMailRuPage(embedLink);
                        }
                        else if (embedLink.matches(".*(" + activity.refererHostPattern + ").*")) {
                            // The encoded form goes to the callback for its results, while the raw
                            // link is what gets fetched.
                            String finalEmbedLink = activity.encodeLink(embedLink);
                            new modules.SourceFetcher(13).fetchWithRefererIfPresent(embedLink, new MultiServerCallback(activity, finalEmbedLink, 0));
                        }
                        else if (embedLink.matches(".*(" + activity.directHostPattern + ").*")) {
                            Server_Activity_JO.processDirectHost(activity, embedLink);
                        }
                        else if (embedLink.matches(".*(" + activity.qualityHostPattern + ").*")) {
                            Server_Activity_JO.processQualityHost(activity, embedLink, quality);
                        }
                        else if (embedLink.matches(".*(" + activity.pageHostPattern + ").*")) {
                            Server_Activity_JO.processPageHost(activity, embedLink);
                        }
                        else if (embedLink.matches(".*(" + activity.scriptHostPattern + ").*")) {
                            Server_Activity_JO.processScriptHost(activity, embedLink);
                        }
                        else if (embedLink.matches(".*(" + activity.extractorHostPattern + ").*")) {
                            new EmbedExtractor(activity, new ExtractorCallback(activity, embedLink, 6)).extract(embedLink, embedLink);
                        }
                        else if (embedLink.contains(activity.delayedTaskHost)) {
                            new DelayedTask(new QualityLinkCallback(activity, quality, embedLink, 3), 9).fetch(embedLink);
                        }
                        else if (embedLink.contains(activity.plainHost)) {
                            Server_Activity_JO.processPlainHost(activity, embedLink);
                        }
                        else if (embedLink.contains(activity.delayedActionHost)) {
                            // This host is handled on the main looper one second later, not
                            // straight away from the network thread.
                            new Handler(Looper.getMainLooper()).postDelayed(new ServerActionTask(this, embedLink, 0), 1000L);
                        }
                        else if (embedLink.contains(activity.downloaderHost)) {
                            String encodedUrl = activity.encodeLink(embedLink);
                            // As with the other downloader-style branches, the request uses the
                            // raw link while the callback keeps the encoded URL.
                            new Downloader(new VideoLinkCallback(activity, encodedUrl, 6), 27).fetch(embedLink);
                        }
                        else if (embedLink.matches(".*(" + activity.uiActionHostPattern + ").*")) {
                            activity.runOnUiThread(new ServerActionTask(this, embedLink, 1));
                        }
                        else if (embedLink.matches(".*(" + activity.sourceHostPattern + ").*")) {
                            Server_Activity_JO.processSourceHost(activity, embedLink);
                        }
                        else if (embedLink.matches(".*(" + activity.documentsHostPattern + ").*")) {
                            // A link that points at another documents list is requested with a new
                            // callback of kind 2. That reply comes back into processDocuments, so
                            // lists can nest.
                            Preconditions2.request(embedLink, new EmbedPageCallback(activity, 2));
                        }
                        else if (embedLink.contains(activity.protocolRelativeHost)) {
                            if (!embedLink.startsWith("http")) {
                                embedLink = "https:" + embedLink;
                            }
                            new SourceFetcher(null).fetchOrFail(embedLink, new VideoSourceCallback(activity, embedLink, 5));
                        }
                        else if (embedLink.matches(".*(" + activity.fetchPageHostPattern + ").*")) {
                            new modules.SourceFetcher(10).fetchPage(embedLink, new ExtractorCallback(activity, embedLink, 5));
                        }
                        else if (embedLink.contains(activity.activityRequestHost)) {
                            embedLink = embedLink.replace("/embed", "");
                            if (!embedLink.startsWith("http")) {
                                embedLink = "https:" + embedLink;
                            }
                            new modules.SourceFetcher(17).requestWithActivity(activity, embedLink, new ServerCallback(activity, embedLink, 5));
                        }
                        else if (embedLink.contains(activity.userAgentHost)) {
                            new modules.SourceFetcher(18).fetchWithUserAgent(embedLink, new MultiServerCallback(activity, embedLink, 5));
                        }
                        else if (embedLink.matches(".*(" + activity.videoHostPattern + ").*")) {
                            Server_Activity_JO.processVideoHost(activity, embedLink);
                        }
                        else if (embedLink.matches(".*(" + activity.watchHostPattern + ").*")) {
                            Server_Activity_JO.processWatchHost(activity, embedLink);
                        }
                        else if (embedLink.contains(activity.redirectHost)) {
                            String encodedUrl = activity.encodeLink(embedLink);
                            // This fetch receives both the raw link and its encoded form, and the
                            // callback is built with the encoded form.
                            new modules.SourceFetcher(16).fetchWithAgentAndRedirect(embedLink, encodedUrl, new MultiServerCallback(activity, encodedUrl, 4));
                        }
                        else if (embedLink.contains(activity.adStateHost)) {
                            String encodedUrl = activity.encodeLink(embedLink);
                            // The quality read from the document travels with the link, so that
                            // extractor's results can carry it as their label.
                            AdState.extract(embedLink, new QualityLinkCallback(activity, quality, encodedUrl, 2));
                        }
                        else if (embedLink.matches(".*(" + activity.streamHostPattern + ").*")) {
                            Server_Activity_JO.processStreamHost(activity, embedLink);
                        }
                        else if (embedLink.matches(".*(" + activity.embedPageHostPattern + ").*")) {
                            String encodedUrl = activity.encodeLink(embedLink);
                            new SourceFetcher(null).fetchEmbedPage(embedLink, new MultiServerCallback(activity, encodedUrl, 3));
                        }
                        else if (embedLink.contains(activity.cardHolderHost)) {
                            new CardHolder(activity, 23, new MultiServerCallback(activity, embedLink, 6)).load(embedLink);
                        }
                        else if (embedLink.matches(".*(" + activity.playerHostPattern + ").*")) {
                            Server_Activity_JO.processPlayerHost(activity, embedLink);
                        }
                        else if (embedLink.matches(".*(" + activity.fileHostPattern + ").*")) {
                            Server_Activity_JO.processFileHost(activity, embedLink);
                        }
                        else if (embedLink.matches(".*(" + activity.evalHostPattern + ").*")) {
                            new EvalExtractor(activity, 27, new MultiServerCallback(activity, embedLink, 2)).requestPageWithRefererV2(embedLink, embedLink);
                        }
                        else if (embedLink.matches(".*(" + activity.resultHostPattern + ").*")) {
                            new SourceFetcher(null).fetchResult(embedLink, new VideoLinkCallback(activity, embedLink, 2));
                        }
                        else if (embedLink.matches(".*(" + activity.dataHostPattern + ").*")) {
                            new SourceFetcher(null).fetchData(embedLink, new VideoSourceCallback(activity, embedLink, 1));
                        }
                        else if (embedLink.matches(".*(" + activity.mirrorHostPattern + ").*")) {
                            Server_Activity_JO.processMirrorHost(activity, embedLink);
                        }
                        else if (embedLink.matches(".*(" + activity.constraintHostPattern + ").*")) {
                            new ConstraintEvaluator(activity, 24, new MultiServerCallback(activity, embedLink, 1)).requestPage(embedLink, embedLink);
                        }
                        else if (embedLink.matches(".*(" + activity.listHostPattern + ").*")) {
                            new SourceFetcher(null).fetchList(embedLink, new VideoLinkCallback(activity, embedLink, 1));
                        }
                        else if (embedLink.matches(".*(" + activity.multiHostPattern + ").*")) {
                            new MultiHostScraper(activity, 23, new VideoSourceCallback(activity, embedLink, 0)).fetchWithReferer(embedLink, embedLink);
                        }
                        else if (embedLink.contains(activity.secureHost)) {
                            new modules.SourceFetcher(24).fetchSecure(embedLink, new ExtractorCallback(activity, embedLink, 0));
                        }
                        else if (embedLink.matches(".*(" + activity.htmlRefererHostPattern + ").*")) {
                            new SourceFetcher(null).fetchHtmlWithReferer(embedLink, new ServerCallback(activity, embedLink, 0));
                        }
                        else if(embedLink.matches(".*(" +activity.qualityPageHostPattern+ ").*"))
                        {
                            // The document's quality value is passed into this callback as well.
                            HtmlParser.fetchQualities(embedLink, new QualityLinkCallback(activity,quality,embedLink,0));
                        }
                        else if(embedLink.matches(".*(" +activity.delayedUiHostPattern+ ").*"))
                        {
                            // This host is handed to UiTask 17 on the main looper after 2.5
                            // seconds.
                            new Handler(Looper.getMainLooper()).postDelayed(new UiTask(activity, embedLink, 17), 2500);
                        }
                        else if (embedLink.matches(".*(" + activity.siteCopyPattern + ").*")) {
                            embedLink = embedLink.replaceFirst( "https?://[^/]+", activity.siteCopyBase = activity.siteCopyBase.replaceAll("/+$", "") ); // إعادة تعيين activity.siteCopyBase
                            // The rewritten link is recorded in the activity's visited set, so a
                            // link seen again in this or a nested documents list is processed only
                            // once.
                            if (!Server_Activity_JO.visitedSiteCopies(activity).contains(embedLink)) {
                                Server_Activity_JO.visitedSiteCopies(activity).add(embedLink);
                                // Like embedMode, siteCopyMode is tested with contains in order
                                // from "1" to "6", so the lowest digit it holds wins. A value with
                                // none of these digits records the link but does nothing else.
                                if (activity.siteCopyMode.contains("1")) {
                                    Server_Activity_JO.processSiteCopyModeOne(activity, embedLink);
                                } else if (activity.siteCopyMode.contains("2")) {
                                    Server_Activity_JO.processSiteCopyModeTwo(activity, embedLink);
                                } else if (activity.siteCopyMode.contains("3")) {
                                    Server_Activity_JO.processSiteCopyModeThree(activity, embedLink);
                                } else if (activity.siteCopyMode.contains("4")) {
                                    Server_Activity_JO.processSiteCopyModeFour(activity, embedLink);
                                } else if (activity.siteCopyMode.contains("5")) {
                                    Server_Activity_JO.processSiteCopyModeFive(activity, embedLink);
                                } else if (activity.siteCopyMode.contains("6")) {
                                    Server_Activity_JO.processSiteCopyModeSix(activity, embedLink);
                                }
                            }
                        }
                    }
                }
            }
            // ServerErrorTask code 1 is scheduled ten seconds after every document has been
            // dispatched, whether or not any extractor has answered by then.
            new Handler(Looper.getMainLooper()).postDelayed(new ServerErrorTask(this, 1), 10000L);
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed JSON body, a missing "documents" array or a body read failure all stop
            // the whole list and show error code 2.
            activity.runOnUiThread(new ServerErrorTask(this, 2));
        } catch (IOException e) {
            e.printStackTrace();
            activity.runOnUiThread(new ServerErrorTask(this, 2));
        }
    }
}
