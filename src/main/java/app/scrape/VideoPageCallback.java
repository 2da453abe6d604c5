/*
 * Turns HTTP responses for a Server_Activity_JO into calls to its playUrl, choosing the parsing by
 * mode. Mode 0 searches the page text for wire:snapshot attributes and plays each video_url inside
 * their data, while mode 1 plays the videoUrl found in the first section with an x-data attribute.
 * Any other mode reads a JSON list of server links in parseResponse, rewrites each link onto the
 * activity's configured hosts, routes it to the first matching extractor and posts a follow-up
 * task ten seconds later. onError, onData and failures outside modes 0 and 1 are handed back to
 * the activity's UI thread through task objects built with this callback.
 */
package app.scrape;

import android.os.Handler;
import android.os.Looper;

import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;

import app.callback.LinkResolver;
import app.core.DataListener;
import app.core.PageData;
import app.download.Downloader;
import app.extractor.CardHolder;
import app.extractor.ConstraintEvaluator;
import app.extractor.EvalExtractor;
import app.extractor.MultiHostScraper;
import app.media.sources.DelayedTask;
import app.media.sources.EmbedExtractor;
import app.parser.HtmlParser;
import app.scraper2.TaskRunner;
import app.state.AdState;
import app.callbacks2.UiTask;
import app.util.Preconditions2;

import net.jalvovia.SourceFetcher;

import app.http.HttpResponse;
import net.jalvovia.ResponseContent;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as HTTP callback and as DataListener; mode is fixed at construction and decides
 * which parsing onResponse uses and what onFailure does.
 */
public final class VideoPageCallback implements net.jalvovia.HttpCallback, DataListener {
    public final int mode;
    /**
     * The activity whose configuration fields, static extract helpers, playUrl and UI thread every
     * path here relies on.
     */
    public final Server_Activity_JO activity;

    public VideoPageCallback(Server_Activity_JO server_Activity_JO, int i) {
        this.mode = i;
        this.activity = server_Activity_JO;
    }

    /**
     * Reads a JSON document whose fields.servers.arrayValue.values list holds server entries, each
     * with mapValue.fields.link and mapValue.fields.quality given as objects carrying a
     * stringValue. Each usable link is normalised and handed to one extractor; results reach the
     * activity later through the callbacks built here, not through a return value.
     */
    private void parseResponse(HttpResponse httpResponse) {
        Server_Activity_JO server_Activity_JO = this.activity;
        // When l() is false no JSON is read: a() is closed, ServerActivityTask mode 3 runs on the
        // UI thread, and the ten-second follow-up at the end is not posted.
        if (httpResponse.l()) {
            try {
                // Optional levels use optJSONObject and has(), so a document without fields,
                // servers.arrayValue or values simply dispatches nothing and still reaches the
                // delayed follow-up; text that is not JSON throws JSONException instead.
                JSONObject optJSONObject = new JSONObject(httpResponse.a().l()).optJSONObject("fields");
                if (optJSONObject != null && optJSONObject.has("servers")) {
                    // getJSONObject throws when servers exists but is not an object, and that
                    // JSONException ends the whole parse in the catch below.
                    JSONObject optJSONObject2 = optJSONObject.getJSONObject("servers").optJSONObject("arrayValue");
                    if (optJSONObject2 != null && optJSONObject2.has("values")) {
                        JSONArray jSONArray = optJSONObject2.getJSONArray("values");
                        for (int i = 0; i < jSONArray.length(); i++) {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            JSONObject optJSONObject3 = jSONObject.optJSONObject("mapValue");
                            // Entries without mapValue.fields are skipped one by one without
                            // stopping the loop.
                            if (optJSONObject3 != null && optJSONObject3.has("fields")) {
                                JSONObject jSONObject2 = optJSONObject3.getJSONObject("fields");
                                // A missing link gives an empty string and a missing quality the
                                // fixed Arabic placeholder label. A link or quality key whose
                                // value is not an object throws JSONException, which abandons this
                                // entry and every later one.
                                String optString = jSONObject2.has("link") ? jSONObject2.getJSONObject("link").optString("stringValue", "") : "";
                                String optString2 = jSONObject2.has("quality") ? jSONObject2.getJSONObject("quality").optString("stringValue", "غير محددة") : "غير محددة";
                                // Empty links are skipped; only non-empty ones are normalised and
                                // routed.
                                if (!optString.isEmpty()) {
                                    // Map known mirror domains onto the hosts configured in the activity
                                    String replace = optString.trim().replaceAll("[\\r\\n]", "").replace("https://dooood.com", server_Activity_JO.doodHost).replace("https://dood.cx", server_Activity_JO.doodHost).replace("https://dood.wf", server_Activity_JO.doodHost).replace("https://dood.sh", server_Activity_JO.doodHost).replace("https://dood.watch", server_Activity_JO.doodHost).replace("https://dood.pm", server_Activity_JO.doodHost).replace("https://dood.to", server_Activity_JO.doodHost).replace("https://dood.so", server_Activity_JO.doodHost).replace("https://dood.ws", server_Activity_JO.doodHost).replace("https://dood.yt", server_Activity_JO.doodHost).replace("https://dood.la", server_Activity_JO.doodHost).replace("https://doodstream.com", server_Activity_JO.doodHost).replace("https://dood.re", server_Activity_JO.doodHost).replace("https://doods.pro", server_Activity_JO.doodHost).replace("https://ds2play.com", server_Activity_JO.doodHost).replace("https://www.doods.pro", server_Activity_JO.doodHost).replace("https://d0o0d.com", server_Activity_JO.doodHost).replace(server_Activity_JO.doodMirror, server_Activity_JO.doodHost).replace("https://www.4shared.com/web/embed/file/", server_Activity_JO.fourSharedHost + "/video/").replace("https://4shared.com/web/embed/file/", server_Activity_JO.fourSharedHost + "/video/").replace("https://ok.ru", server_Activity_JO.okHost).replace("https://www.ok.ru", server_Activity_JO.okHost).replace(server_Activity_JO.okMirror, server_Activity_JO.okHost).replace("https://uqload.io", server_Activity_JO.uqloadHost).replace("https://uqload.com", server_Activity_JO.uqloadHost).replace("https://uqload.co", server_Activity_JO.uqloadHost).replace("https://uqload.org", server_Activity_JO.uqloadHost).replace("https://www.uqload.io", server_Activity_JO.uqloadHost).replace("https://www.uqload.com", server_Activity_JO.uqloadHost).replace("https://www.uqload.co", server_Activity_JO.uqloadHost).replace("https://www.uqload.org", server_Activity_JO.uqloadHost).replace(server_Activity_JO.uqloadMirror, server_Activity_JO.uqloadHost).replace("https://www.mp4upload.com", server_Activity_JO.mp4uploadHost).replace("https://mp4upload.com", server_Activity_JO.mp4uploadHost).replace("https://stape.fun", server_Activity_JO.streamtapeHost).replace("https://scloud.online", server_Activity_JO.streamtapeHost).replace("https://streamtape.com", server_Activity_JO.streamtapeHost).replace("https://tapeblocker.com", server_Activity_JO.streamtapeHost).replace("https://streamtape.cc", server_Activity_JO.streamtapeHost).replace("https://streamtape.to", server_Activity_JO.streamtapeHost).replace(server_Activity_JO.streamtapeMirror, server_Activity_JO.streamtapeHost).replace("https://voe.sx", server_Activity_JO.voeHost).replace("https://valeronevijao.com", server_Activity_JO.voeHost).replace("https://www.voe.sx", server_Activity_JO.voeHost).replace("https://wishfast.top", server_Activity_JO.streamwishHost).replace("https://streamwish.top", server_Activity_JO.streamwishHost).replace("https://streamwish.to", server_Activity_JO.streamwishHost).replace("https://embedwish.com", server_Activity_JO.streamwishHost).replace("https://animetitans.xyz", server_Activity_JO.streamwishHost).replace("https://streamwish.site", server_Activity_JO.streamwishHost).replace(server_Activity_JO.streamwishMirror, server_Activity_JO.streamwishHost).replace("https://zidlions.online", server_Activity_JO.filelionsHost).replace("https://filelions.online", server_Activity_JO.filelionsHost).replace("https://filelions.to", server_Activity_JO.filelionsHost).replace("https://anime7u.com", server_Activity_JO.filelionsHost).replace(server_Activity_JO.filelionsMirror, server_Activity_JO.filelionsHost).replace(server_Activity_JO.extraMirror, server_Activity_JO.extraHost).replace(server_Activity_JO.otherMirror, server_Activity_JO.otherHost).replace("embed-embed-", "embed-").replace(server_Activity_JO.stripText, "");
                                    System.out.println("embed : ".concat(replace));
                                    // The chain below tries each pattern or host in turn and only
                                    // the first match acts, so moving a test changes which
                                    // extractor gets a link that fits several. Wrapping a pattern
                                    // as .*( ... ).* turns matches() into a search anywhere in the
                                    // link; this relies on the CR and LF removal above, since .
                                    // does not match them.
                                    if (replace.matches(".*(" + server_Activity_JO.mailRuPattern + ").*")) {
                                        new LinkResolver(1, server_Activity_JO, new VideoSourceCallback(server_Activity_JO, replace, 6)).fetchMailRuPage(replace);
                                    } else if (replace.matches(".*(" + server_Activity_JO.refererPattern + ").*")) {
                                        // The referer is derived from the link by the activity and
                                        // given to the callback in place of the link itself.
                                        String referer = server_Activity_JO.getReferer(replace);
                                        new modules.SourceFetcher(13).fetchWithRefererIfPresent(replace, new MultiServerCallback(server_Activity_JO, referer, 0));
                                    } else if (replace.matches(".*(" + server_Activity_JO.pagePattern + ").*")) {
                                        Server_Activity_JO.extractFromPage(server_Activity_JO, replace);
                                    } else if (replace.matches(".*(" + server_Activity_JO.qualityPattern + ").*")) {
                                        // This branch and the QualityLinkCallback branches are the
                                        // only ones that pass the entry's quality label on.
                                        Server_Activity_JO.extractWithQuality(server_Activity_JO, replace, optString2);
                                    } else if (replace.matches(".*(" + server_Activity_JO.playerPattern + ").*")) {
                                        Server_Activity_JO.extractFromPlayer(server_Activity_JO, replace);
                                    } else if (replace.matches(".*(" + server_Activity_JO.framePattern + ").*")) {
                                        Server_Activity_JO.extractFromFrame(server_Activity_JO, replace);
                                    } else if (replace.matches(".*(" + server_Activity_JO.embedPattern + ").*")) {
                                        new EmbedExtractor(server_Activity_JO, new ExtractorCallback(server_Activity_JO, replace, 6)).extract(replace, replace);
                                    } else if (replace.contains(server_Activity_JO.delayedTaskHost)) {
                                        // DelayedTask type 9 gets the link, and its
                                        // QualityLinkCallback mode 3 keeps both the quality label
                                        // and the link.
                                        new DelayedTask(new QualityLinkCallback(server_Activity_JO, optString2, replace, 3), 9).start(replace);
                                    } else if (replace.contains(server_Activity_JO.scriptHost)) {
                                        Server_Activity_JO.extractFromScript(server_Activity_JO, replace);
                                    } else if (replace.contains(server_Activity_JO.delayedCallHost)) {
                                        // This host is handled one second later on the main looper
                                        // by ServerCallRunnable mode 0, while the uiThreadPattern
                                        // branch below uses mode 1 with no delay.
                                        new Handler(Looper.getMainLooper()).postDelayed(new ServerCallRunnable(this, replace, 0), 1000L);
                                    } else if (replace.contains(server_Activity_JO.downloadHost)) {
                                        // As in the referer branches, the downloader's
                                        // VideoLinkCallback is given the derived referer, not the
                                        // link.
                                        String referer = server_Activity_JO.getReferer(replace);
                                        new Downloader(new VideoLinkCallback(server_Activity_JO, referer, 6), 27).load(replace);
                                    } else if (replace.matches(".*(" + server_Activity_JO.uiThreadPattern + ").*")) {
                                        server_Activity_JO.runOnUiThread(new ServerCallRunnable(this, replace, 1));
                                    } else if (replace.matches(".*(" + server_Activity_JO.jsonPattern + ").*")) {
                                        Server_Activity_JO.extractFromJson(server_Activity_JO, replace);
                                    } else if (replace.matches(".*(" + server_Activity_JO.embedPagePattern + ").*")) {
                                        Preconditions2.resolve(replace, new EmbedPageCallback(server_Activity_JO, 2));
                                    } else if (replace.contains(server_Activity_JO.httpsHost)) {
                                        if (!replace.startsWith("http")) {
                                            replace = "https:".concat(replace);
                                        }
                                        new SourceFetcher(null).fetchOrFail(replace, new VideoSourceCallback(server_Activity_JO, replace, 5));
                                    } else if (replace.matches(".*(" + server_Activity_JO.fetchPagePattern + ").*")) {
                                        new modules.SourceFetcher(10).fetchPage(replace, new ExtractorCallback(server_Activity_JO, replace, 5));
                                    } else if (replace.contains(server_Activity_JO.embedPathHost)) {
                                        String replace2 = replace.replace("/embed", "");
                                        if (!replace2.startsWith("http")) {
                                            replace2 = "https:".concat(replace2);
                                        }
                                        new modules.SourceFetcher(17).requestWithActivity(server_Activity_JO, replace2, new ServerCallback(server_Activity_JO, replace2, 5));
                                    } else if (replace.contains(server_Activity_JO.userAgentHost)) {
                                        new modules.SourceFetcher(18).fetchWithUserAgent(replace, new MultiServerCallback(server_Activity_JO, replace, 5));
                                    } else if (replace.matches(".*(" + server_Activity_JO.apiPattern + ").*")) {
                                        Server_Activity_JO.extractFromApi(server_Activity_JO, replace);
                                    } else if (replace.matches(".*(" + server_Activity_JO.redirectPattern + ").*")) {
                                        Server_Activity_JO.extractFromRedirect(server_Activity_JO, replace);
                                    } else if (replace.contains(server_Activity_JO.agentRedirectHost)) {
                                        String referer2 = server_Activity_JO.getReferer(replace);
                                        new modules.SourceFetcher(16).fetchWithAgentAndRedirect(replace, referer2, new MultiServerCallback(server_Activity_JO, referer2, 4));
                                    } else if (replace.contains(server_Activity_JO.qualityListHost)) {
                                        String referer3 = server_Activity_JO.getReferer(replace);
                                        AdState.resolve(replace, new QualityLinkCallback(server_Activity_JO, optString2, referer3, 2));
                                    } else if (replace.matches(".*(" + server_Activity_JO.packedPattern + ").*")) {
                                        Server_Activity_JO.extractFromPacked(server_Activity_JO, replace);
                                    } else if (replace.matches(".*(" + server_Activity_JO.streamPattern + ").*")) {
                                        String referer4 = server_Activity_JO.getReferer(replace);
                                        new SourceFetcher(null).fetchEmbedPage(replace, new MultiServerCallback(server_Activity_JO, referer4, 3));
                                    } else if (replace.contains(server_Activity_JO.cardHost)) {
                                        new CardHolder(server_Activity_JO, 23, new MultiServerCallback(server_Activity_JO, replace, 6)).load(replace);
                                    } else if (replace.matches(".*(" + server_Activity_JO.sourcePattern + ").*")) {
                                        Server_Activity_JO.extractFromSource(server_Activity_JO, replace);
                                    } else if (replace.matches(".*(" + server_Activity_JO.downloadPattern + ").*")) {
                                        Server_Activity_JO.extractFromDownload(server_Activity_JO, replace);
                                    } else if (replace.matches(".*(" + server_Activity_JO.evalPattern + ").*")) {
                                        // Here the link serves as both target and referer, and the
                                        // callback keeps the link itself.
                                        new EvalExtractor(server_Activity_JO, 27, new MultiServerCallback(server_Activity_JO, replace, 2)).requestPageWithRefererV2(replace, replace);
                                    } else if (replace.matches(".*(" + server_Activity_JO.playerFetchPattern + ").*")) {
                                        new SourceFetcher(null).fetchResult(replace, new VideoLinkCallback(server_Activity_JO, replace, 2));
                                    } else if (replace.matches(".*(" + server_Activity_JO.embedFetchPattern + ").*")) {
                                        new SourceFetcher(null).fetchData(replace, new VideoSourceCallback(server_Activity_JO, replace, 1));
                                    } else if (replace.matches(".*(" + server_Activity_JO.linkPattern + ").*")) {
                                        Server_Activity_JO.extractFromLink(server_Activity_JO, replace);
                                    } else if (replace.matches(".*(" + server_Activity_JO.constraintPattern + ").*")) {
                                        new ConstraintEvaluator(server_Activity_JO, 24, new MultiServerCallback(server_Activity_JO, replace, 1)).extract(replace, replace);
                                    } else if (replace.matches(".*(" + server_Activity_JO.videoPagePattern + ").*")) {
                                        new SourceFetcher(null).fetchList(replace, new VideoLinkCallback(server_Activity_JO, replace, 1));
                                    } else if (replace.matches(".*(" + server_Activity_JO.multiHostPattern + ").*")) {
                                        new MultiHostScraper(server_Activity_JO, 23, new VideoSourceCallback(server_Activity_JO, replace, 0)).fetchWithReferer(replace, replace);
                                    } else if (replace.contains(server_Activity_JO.directHost)) {
                                        new modules.SourceFetcher(24).fetchSecure(replace, new ExtractorCallback(server_Activity_JO, replace, 0));
                                    } else if (replace.matches(".*(" + server_Activity_JO.sourceFetchPattern + ").*")) {
                                        new SourceFetcher(null).fetchHtmlWithReferer(replace, new ServerCallback(server_Activity_JO, replace, 0));
                                    } else if (replace.matches(".*(" + server_Activity_JO.qualityLinkPattern + ").*")) {
                                        HtmlParser.fetchLinks(replace, new QualityLinkCallback(server_Activity_JO, optString2, replace, 0));
                                    } else if (replace.matches(".*(" + server_Activity_JO.delayedLinkPattern + ").*")) {
                                        // Handled by UiTask mode 17 on the main looper after 2.5
                                        // seconds.
                                        new Handler(Looper.getMainLooper()).postDelayed(new UiTask(server_Activity_JO, replace, 17), 2500L);
                                    } else if (replace.matches(".*(" + server_Activity_JO.mirrorPattern + ").*")) {
                                        // Point the link at the configured mirror, trimming its trailing slashes
                                        String replaceFirst = replace.replaceFirst("https?://[^/]+", server_Activity_JO.mirrorBaseUrl = server_Activity_JO.mirrorBaseUrl.replaceAll("/+$", ""));
                                        // The rewritten link is loaded only the first time it
                                        // appears in the activity's visited collection, so a
                                        // repeated entry is not reloaded while it stays there.
                                        if (!Server_Activity_JO.getVisitedUrls(server_Activity_JO).contains(replaceFirst)) {
                                            Server_Activity_JO.getVisitedUrls(server_Activity_JO).add(replaceFirst);
                                            // mirrorMode digits are tested 1 through 6 and the
                                            // first present one wins, so "26" uses mode 2; with
                                            // none of them the link is still marked visited but
                                            // never loaded.
                                            if (server_Activity_JO.mirrorMode.contains("1")) {
                                                Server_Activity_JO.loadMirrorMode1(server_Activity_JO, replaceFirst);
                                            } else if (server_Activity_JO.mirrorMode.contains("2")) {
                                                Server_Activity_JO.loadMirrorMode2(server_Activity_JO, replaceFirst);
                                            } else if (server_Activity_JO.mirrorMode.contains("3")) {
                                                Server_Activity_JO.loadMirrorMode3(server_Activity_JO, replaceFirst);
                                            } else if (server_Activity_JO.mirrorMode.contains("4")) {
                                                Server_Activity_JO.loadMirrorMode4(server_Activity_JO, replaceFirst);
                                            } else if (server_Activity_JO.mirrorMode.contains("5")) {
                                                Server_Activity_JO.loadMirrorMode5(server_Activity_JO, replaceFirst);
                                            } else if (server_Activity_JO.mirrorMode.contains("6")) {
                                                Server_Activity_JO.loadMirrorMode6(server_Activity_JO, replaceFirst);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (IOException | JSONException e) {
                // An IOException or JSONException stops the loop: entries after the failing one
                // are not routed, ServerActivityTask mode 2 runs on the UI thread, and the delayed
                // follow-up is skipped.
                e.printStackTrace();
                server_Activity_JO.runOnUiThread(new ServerActivityTask(this, 2));
                return;
            }
        } else {
            httpResponse.a().close();
            server_Activity_JO.runOnUiThread(new ServerActivityTask(this, 3));
            return;
        }
        // Reached only after l() was true and the loop ended without an exception, even when no
        // link was dispatched; ServerActivityTask mode 1 then runs on the main looper ten seconds
        // later.
        new Handler(Looper.getMainLooper()).postDelayed(new ServerActivityTask(this, 1), 10000L);
    }

    @Override
    public final void onError(String str) {
        // Runs HideProgressRunnable mode 1 on the UI thread, whatever this callback's mode is.
        this.activity.runOnUiThread(new HideProgressRunnable(this, 1));
    }

    @Override
    public final void onData(PageData pageData) {
        // The page data is passed to TaskRunner mode 11 and run on the UI thread, for every mode.
        this.activity.runOnUiThread(new TaskRunner(this, 11, pageData));
    }

    @Override
    public final void onFailure(IOException iOException) {
        // Modes 0 and 1 only print the error, so the activity gets no signal; any other mode also
        // runs ServerActivityTask mode 0 on the UI thread.
        switch (this.mode) {
            case 0:
                iOException.printStackTrace();
                return;
            case 1:
                iOException.printStackTrace();
                return;
            default:
                iOException.printStackTrace();
                this.activity.runOnUiThread(new ServerActivityTask(this, 0));
                return;
        }
    }

    @Override
    public final void onResponse(net.jalvovia.call.HttpCall httpCall, HttpResponse httpResponse) {
        // Modes 0 and 1 read the page from G themselves; any other mode ignores G and P here and
        // hands the whole response to parseResponse, which tests l() itself.
        ResponseContent responseBody = httpResponse.G;
        boolean z = httpResponse.P;
        int i = this.mode;
        Server_Activity_JO server_Activity_JO = this.activity;
        switch (i) {
            case 0:
                // Modes 0 and 1 only close the body unless P is true.
                if (z) {
                    try {
                        String html = responseBody.l();
                        // The parsed document is not used; the snapshots are found by a regex over
                        // the raw text.
                        HtmlParser.parse(html);
                        // Each wire:snapshot attribute holds HTML-escaped JSON with a "data" entry
                        Matcher matcher = Pattern.compile("wire:snapshot=\\\"(\\{.*?\\})\\\"").matcher(html);
                        // The lazy match stops at the first }" pair. That pair ends the attribute,
                        // because quotes inside it are written as &quot;. "." does not match line
                        // breaks, so a snapshot spread over several lines is not found.
                        while (matcher.find()) {
                            try {
                                Object obj = new JSONObject(matcher.group(1).replace("&quot;", "\"")).get("data");
                                if (obj instanceof JSONObject) {
                                    JSONObject jSONObject = (JSONObject) obj;
                                    // An object data plays at most one URL; data that is neither
                                    // object nor array is ignored.
                                    if (jSONObject.has("video_url")) {
                                        String replace = jSONObject.getString("video_url").replace("&amp;", "&");
                                        System.out.println("Video URL ||| : ".concat(replace));
                                        int i2 = Server_Activity_JO.playState;
                                        server_Activity_JO.playUrl(replace);
                                    }
                                } else if (obj instanceof JSONArray) {
                                    // An array data value is walked entry by entry, and each
                                    // video_url in it goes to playUrl with &amp; turned back into
                                    // &.
                                    JSONArray jSONArray = (JSONArray) obj;
                                    for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                                        JSONObject jSONObject2 = jSONArray.getJSONObject(i3);
                                        if (jSONObject2.has("video_url")) {
                                            String replace2 = jSONObject2.getString("video_url").replace("&amp;", "&");
                                            System.out.println("Video URL ||| : ".concat(replace2));
                                            int i4 = Server_Activity_JO.playState;
                                            server_Activity_JO.playUrl(replace2);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return;
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                responseBody.close();
                return;
            case 1:
                if (z) {
                    try {
                        // Only the first section carrying an x-data attribute is examined; if
                        // there is none nothing is played.
                        html.HtmlElement section = HtmlParser.parse(responseBody.l()).selectFirst("section[x-data]");
                        if (section != null) {
                            Matcher matcher2 = Pattern.compile("videoUrl:\\s*'([^']+)'").matcher(section.attr("x-data"));
                            if (matcher2.find()) {
                                String replaceAll = matcher2.group(1).replace("\\/", "/").replaceAll("\\\\u0026", "&");
                                System.out.println("Video URL: ".concat(replaceAll));
                                int i5 = Server_Activity_JO.playState;
                                server_Activity_JO.playUrl(replaceAll);
                                return;
                            }
                            // A missing videoUrl or section only prints a message; no callback or
                            // UI task tells the activity.
                            System.out.println("videoUrl not found.");
                            return;
                        }
                        System.out.println("Section with x-data not found.");
                        return;
                    } catch (IOException e3) {
                        e3.printStackTrace();
                        return;
                    }
                }
                responseBody.close();
                return;
            default:
                parseResponse(httpResponse);
                return;
        }
    }
}
