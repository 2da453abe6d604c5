/*
 * Parses an HTTP response in one of two ways chosen by `mode`, and passes every link it finds to
 * the activity or to a per-host extractor. Mode 0 reads an embed page: each iframe URL is
 * rewritten onto configured hosts and then sent through one ordered chain of host checks. Any
 * other mode reads a page of watch buttons and passes each href to the activity. On failure the
 * same request is re-enqueued with this same handler while a shared counter stays below 3. After
 * that, a UI task for the current mode is posted.
 */
package app.extractor3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

import java.io.IOException;

import ads.AdState;

import app.callback.LinkResolver;

import connection.HttpCall;

import download.Downloader;

import app.media.sources.DelayedTask;
import app.media.sources.EmbedExtractor;

import app.extractor.CardHolder;
import app.extractor.ConstraintEvaluator;
import app.extractor.EvalExtractor;
import app.extractor.MultiHostScraper;

import html.HtmlParser;

import net.jalvovia.HostResolver;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;

import nodes.HtmlElements;

import checks.Preconditions2;

import extractors.LinkExtractor;

public final class EmbedPageHandler implements HttpCallback {
    /**
     * Selects both the parse branch in onResponse and the give-up task in onFailure: 0 means an
     * embed page, and any other value means a watch-button page.
     */
    public final int mode;
    public final androidx.appcompat.widget.BaseRequest httpClient;
    public final Server_Activity_SV activity;
    public final HttpClient2 requestBuilder;
    /**
     * Single-element array whose element 0 counts retries. It is held by reference, so the caller
     * and every re-enqueued attempt see the same count.
     */
    public final int[] retryCount;

    /**
     * Stores the references as given. The retry array is not copied, so a count set by the caller
     * carries into onFailure.
     */
    public EmbedPageHandler(Server_Activity_SV serverActivity, int[] retries, HttpClient2 httpBuilder, androidx.appcompat.widget.BaseRequest call, int i) {
        this.mode = i;
        this.activity = serverActivity;
        this.retryCount = retries;
        this.requestBuilder = httpBuilder;
        this.httpClient = call;
    }

    /**
     * Produces no return value. Its result is the set of extractor calls it starts for each
     * iframe, plus one delayed UI task. A response that is not successful ends silently, with no
     * UI task posted.
     */
    private void processEmbedPage(HttpResponse response) {
        Server_Activity_SV activity2 = this.activity;
        String page;
        try {
            if (!response.isSuccessful()) {
                // The body is closed without being read so the connection is released. No UI task
                // runs on this path.
                response.body().close();
                return;
            }
            // The body can be consumed only once, so it is read into a string before parsing. A
            // read failure posts ServerUiTask mode 2 on the UI thread.
            page = response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            activity2.runOnUiThread(new ServerUiTask(this, 2));
            return;
        }
        try {
            // Only iframes inside div.Video are considered. Each one's src goes through the
            // rewrite below and then the dispatch chain, in document order.
            HtmlElements elements = HtmlParser.parse(page).select("div.Video iframe");
            int size = elements.size();
            for (int i = 0; i < size; i++) {
                // Map known mirror domains onto the configured hosts, then route the embed URL by host
                String replace = elements.elementAt(i).attr("src").replace("https://dooood.com", activity2.qualityLabel).replace("https://dood.cx", activity2.qualityLabel).replace("https://dood.wf", activity2.qualityLabel).replace("https://dood.sh", activity2.qualityLabel).replace("https://dood.watch", activity2.qualityLabel).replace("https://dood.pm", activity2.qualityLabel).replace("https://dood.to", activity2.qualityLabel).replace("https://dood.so", activity2.qualityLabel).replace("https://dood.ws", activity2.qualityLabel).replace("https://dood.yt", activity2.qualityLabel).replace("https://dood.la", activity2.qualityLabel).replace("https://doodstream.com", activity2.qualityLabel).replace("https://dood.re", activity2.qualityLabel).replace("https://doods.pro", activity2.qualityLabel).replace("https://ds2play.com", activity2.qualityLabel).replace("https://www.doods.pro", activity2.qualityLabel).replace("https://d0o0d.com", activity2.qualityLabel).replace(activity2.captchaUrl, activity2.qualityLabel).replace("https://www.4shared.com/web/embed/file/", activity2.thumbnailLabel + "/video/").replace("https://4shared.com/web/embed/file/", activity2.thumbnailLabel + "/video/").replace("https://ok.ru", activity2.mediaTitle).replace("https://www.ok.ru", activity2.mediaTitle).replace(activity2.hostUrl, activity2.mediaTitle).replace("https://uqload.io", activity2.qualityUrl).replace("https://uqload.com", activity2.qualityUrl).replace("https://uqload.co", activity2.qualityUrl).replace("https://uqload.org", activity2.qualityUrl).replace("https://www.uqload.io", activity2.qualityUrl).replace("https://www.uqload.com", activity2.qualityUrl).replace("https://www.uqload.co", activity2.qualityUrl).replace("https://www.uqload.org", activity2.qualityUrl).replace(activity2.hostPath, activity2.qualityUrl).replace("https://www.mp4upload.com", activity2.posterUrl).replace("https://mp4upload.com", activity2.posterUrl).replace("https://stape.fun", activity2.trailerUrl).replace("https://scloud.online", activity2.trailerUrl).replace("https://streamtape.com", activity2.trailerUrl).replace("https://tapeblocker.com", activity2.trailerUrl).replace("https://streamtape.cc", activity2.trailerUrl).replace("https://streamtape.to", activity2.trailerUrl).replace(activity2.streamUrl, activity2.trailerUrl).replace("https://voe.sx", activity2.posterLabel).replace("https://valeronevijao.com", activity2.posterLabel).replace("https://www.voe.sx", activity2.posterLabel).replace("https://wishfast.top", activity2.trailerTitle).replace("https://streamwish.top", activity2.trailerTitle).replace("https://streamwish.to", activity2.trailerTitle).replace("https://embedwish.com", activity2.trailerTitle).replace("https://animetitans.xyz", activity2.trailerTitle).replace("https://streamwish.site", activity2.trailerTitle).replace(activity2.mediaUrl, activity2.trailerTitle).replace("https://zidlions.online", activity2.subtitleUrl).replace("https://filelions.online", activity2.subtitleUrl).replace("https://filelions.to", activity2.subtitleUrl).replace("https://anime7u.com", activity2.subtitleUrl).replace(activity2.fileUrl, activity2.subtitleUrl).replace(activity2.pageTokenA, activity2.subtitleLabel).replace(activity2.pageTokenB, activity2.thumbnailUrl).replace("https://www.vidlo.us", activity2.extraT).replace(activity2.extraR, activity2.extraT).replace("embed-embed-", "embed-");
                System.out.println("embed : " + replace);
                // Each check below puts an activity field inside ".*(" + field + ").*" and tests
                // it with String.matches, so the field is read as a regex and "a|b" alternatives
                // work. The contains checks are literal instead. The first four checks are written
                // negated, and their handlers sit in the else branches at the bottom: pageOne goes
                // to LinkResolver, extraC to fetchLinkSources, extraG to fetchEmbedSources and
                // extraE to EmbedExtractor. The first branch that matches wins.
                if (!replace.matches(".*(" + activity2.pageOne + ").*")) {
                    if (!replace.matches(".*(" + activity2.extraC + ").*")) {
                        if (!replace.matches(".*(" + activity2.extraG + ").*")) {
                            if (!replace.matches(".*(" + activity2.extraE + ").*")) {
                                if (replace.contains(activity2.extraI)) {
                                    new DelayedTask(new ExtractorCallbackPrimary(activity2, replace, 8), 9).start(replace);
                                } else if (replace.contains(activity2.extraK)) {
                                    String extractOrigin = activity2.extractOrigin(replace);
                                    new Downloader(new VideoLinkCollector(activity2, extractOrigin, 8), 29).download(replace);
                                } else if (replace.contains(activity2.extraA)) {
                                    // URLs matching extraA are not handled inline. They are posted
                                    // to the main looper and run after 1000 ms as ServerLoadTask2
                                    // mode 0.
                                    new Handler(Looper.getMainLooper()).postDelayed(new ServerLoadTask2(this, replace, 0), 1000);
                                } else if (replace.contains(activity2.extraL)) {
                                    String extractOrigin2 = activity2.extractOrigin(replace);
                                    new Downloader(new ExtractorCallbackTertiary(activity2, extractOrigin2, 7), 27).fetch(replace);
                                } else if (!activity2.loadedFlag && replace.matches(".*(" + activity2.extraM + ").*")) {
                                    activity2.loadedFlag = true;
                                    activity2.runOnUiThread(new ServerLoadTask2(this, replace, 1));
                                } else if (replace.matches(".*(" + activity2.extraN + ").*")) {
                                    Server_Activity_SV.fetchFromOrigin(activity2, replace);
                                } else if (replace.matches(".*(" + activity2.extraO + ").*")) {
                                    Preconditions2.fetchVudeo(replace, new VideoLinkResolver(activity2));
                                } else if (replace.contains(activity2.extraP)) {
                                    if (replace.contains("https") || replace.contains("http")) {
                                        System.out.println("Notvidmoly: " + replace);
                                        Server_Activity_SV.fetchLinkList(activity2, replace);
                                    } else {
                                        System.out.println("https: vidmoly: " + ("https:".concat(replace)));
                                        Server_Activity_SV.fetchLinkList(activity2, "https:".concat(replace));
                                    }
                                } else if (replace.matches(".*(" + activity2.extraQ + ").*")) {
                                    new LinkExtractor(10).extractBigwarp(replace, new ExtractorCallbackPrimary(activity2, replace, 7));
                                } else if (replace.contains(activity2.extraS)) {
                                    String pageUrl = replace.replace("/embed", "");
                                    if (pageUrl.contains("https") || pageUrl.contains("http")) {
                                        System.out.println("NotSendvid: " + pageUrl);
                                        Server_Activity_SV.fetchWithContext(activity2, pageUrl);
                                    } else {
                                        System.out.println("https: Sendvid: " + ("https:".concat(pageUrl)));
                                        Server_Activity_SV.fetchWithContext(activity2, "https:".concat(pageUrl));
                                    }
                                } else if (replace.contains(activity2.extraU)) {
                                    new LinkExtractor(18).extractUpstream(replace, new VideoLinkCallback(activity2, replace, 7));
                                } else if (replace.matches(".*(" + activity2.extraW + ").*")) {
                                    Server_Activity_SV.fetchVideoStreams(activity2, replace);
                                } else if (replace.matches(".*(" + activity2.extraY + ").*")) {
                                    Server_Activity_SV.fetchEmbedLinks(activity2, replace);
                                } else if (replace.contains(activity2.primaryUrl)) {
                                    // This callback is given the value returned by
                                    // extractOrigin(replace) as its base URL, whereas most other
                                    // branches pass the full rewritten URL.
                                    String extractOrigin3 = activity2.extractOrigin(replace);
                                    new LinkExtractor(16).extractMp4upload(replace, extractOrigin3, new VideoLinkCallback(activity2, extractOrigin3, 6));
                                } else if (replace.contains(activity2.mirrorUrl)) {
                                    String extractOrigin4 = activity2.extractOrigin(replace);
                                    AdState.fetch(replace, new ExtractorCallbackTertiary(activity2, extractOrigin4, 5));
                                } else if (replace.matches(".*(" + activity2.sourceUrl + ").*")) {
                                    Server_Activity_SV.fetchEmbedSources(activity2, replace);
                                } else if (replace.matches(".*(" + activity2.playerUrl + ").*")) {
                                    String extractOrigin5 = activity2.extractOrigin(replace);
                                    new HostResolver(null).fetchPlayer(replace, new ExtractorCallbackTertiary(activity2, extractOrigin5, 4));
                                } else if (replace.contains(activity2.embedUrlPrefix)) {
                                    new CardHolder(activity2, 23, new VideoLinkCallback(activity2, replace, 8)).load(replace);
                                } else if (replace.matches(".*(" + activity2.dnsLabel + ").*")) {
                                    Server_Activity_SV.requestStreams(activity2, replace);
                                } else if (replace.matches(".*(" + activity2.dnsNote + ").*")) {
                                    Server_Activity_SV.fetchEpisodeData(activity2, replace);
                                } else if (replace.matches(".*(" + activity2.retryLabel + ").*")) {
                                    new EvalExtractor(activity2, 27, new ExtractorCallbackTertiary(activity2, replace, 3)).extract(replace, replace);
                                } else if (replace.matches(".*(" + activity2.retryNote + ").*")) {
                                    new HostResolver(null).fetchMirror(replace, new ExtractorCallbackSecondary(activity2, replace, 3));
                                } else if (replace.matches(".*(" + activity2.checkNote + ").*")) {
                                    new HostResolver(null).fetchFile(replace, new ExtractorCallbackPrimary(activity2, replace, 3));
                                } else if (replace.matches(".*(" + activity2.retryImageNote + ").*")) {
                                    Server_Activity_SV.fetchStreamSource(activity2, replace);
                                } else if (replace.matches(".*(" + activity2.pageTwo + ").*")) {
                                    new ConstraintEvaluator(activity2, 24, new ExtractorCallbackTertiary(activity2, replace, 2)).evaluate(replace, replace);
                                } else if (replace.matches(".*(" + activity2.extraB + ").*")) {
                                    new HostResolver(null).fetchEmbed(replace, new ExtractorCallbackSecondary(activity2, replace, 2));
                                } else if (replace.matches(".*(" + activity2.extraD + ").*")) {
                                    new MultiHostScraper(activity2, 23, new ExtractorCallbackPrimary(activity2, replace, 2)).scrape(replace, replace);
                                } else if (!activity2.loadedFlag && replace.matches(".*(" + activity2.extraH + ").*")) {
                                    Server_Activity_SV.showOnUiThread(activity2, replace);
                                    activity2.loadedFlag = true;
                                } else if (replace.matches(".*(" + activity2.extraJ + ").*")) {
                                    new HostResolver(null).fetchVideo(replace, new VideoLinkCallback(activity2, replace, 2));
                                } else if (replace.matches(".*(" + activity2.extraV + ").*")) {
                                    new LinkExtractor(20).fetchSource(replace, new ExtractorCallbackTertiary(activity2, replace, 1));
                                } else if (replace.matches(".*(" + activity2.extraX + ").*")) {
                                    new HostResolver(null).fetchStream(replace, new ExtractorCallbackSecondary(activity2, replace, 1));
                                } else if (replace.matches(".*(" + activity2.extraZ + ").*")) {
                                    HtmlParser.extractLinks(replace, new ExtractorCallbackPrimary(activity2, replace, 1));
                                } else if (replace.matches(".*(" + activity2.primaryName + ").*")) {
                                    activity2.fetchEmbedStreams(replace);
                                } else if (replace.matches(".*(" + activity2.playerName + ").*")) {
                                    activity2.fetchViaProxy(replace);
                                } else if (replace.matches(".*(" + activity2.streamName + ").*")) {
                                    Server_Activity_SV.loadVideoLinks(activity2, replace);
                                } else if (replace.matches(".*(" + activity2.hostLabel + ").*")) {
                                    Server_Activity_SV.fetchVideoSources(activity2, replace);
                                } else if (replace.matches(".*(" + activity2.captchaLabel + ").*")) {
                                    Server_Activity_SV.fetchVideoDetails(activity2, replace);
                                } else if (replace.contains(activity2.extraF)) {
                                    // A URL that matches none of the checks is dropped with no log
                                    // and no callback.
                                    new LinkExtractor(24).fetchEmbed(replace, new VideoLinkCollector(activity2, replace, 2));
                                }
                            } else {
                                new EmbedExtractor(activity2, new ExtractorCallbackSecondary(activity2, replace, 8)).extract(replace, replace);
                            }
                        } else {
                            Server_Activity_SV.fetchEmbedSources(activity2, replace);
                        }
                    } else {
                        Server_Activity_SV.fetchLinkSources(activity2, replace);
                    }
                } else {
                    new LinkResolver(1, activity2, new ExtractorCallbackTertiary(activity2, replace, 8)).fetchMailRuPage(replace);
                }
            }
            // This runs once all iframes have been dispatched, including when none were found.
            // Because the extractors run asynchronously, ServerUiTask mode 1 fires 10 s later
            // whether or not they have finished.
            new Handler(Looper.getMainLooper()).postDelayed(new ServerUiTask(this, 1), 10000);
            return;
        } catch (Exception e2) {
            e2.printStackTrace();
            return;
        }
    }

    @Override // net.jalvovia.HttpCallback
    public final void onFailure(IOException e) {
        int i = this.mode;
        androidx.appcompat.widget.BaseRequest call = this.httpClient;
        HttpClient2 httpBuilder = this.requestBuilder;
        Activity activity = this.activity;
        int[] retries = this.retryCount;
        // Retry the request up to three times before giving up
        switch (i) {
            case 0:
                e.printStackTrace();
                int tries = retries[0];
                if (tries < 3) {
                    int nextTry = tries + 1;
                    retries[0] = nextTry;
                    // A fresh call is built from the same request and enqueued with this handler,
                    // so the retry keeps the same mode and counter.
                    httpBuilder.newCall(call).enqueue(this);
                } else {
                    activity.runOnUiThread(new ServerUiTask(this, 0));
                }
                break;
            default:
                e.printStackTrace();
                int attempts = retries[0];
                if (attempts < 3) {
                    int nextAttempt = attempts + 1;
                    retries[0] = nextAttempt;
                    httpBuilder.newCall(call).enqueue(this);
                } else {
                    activity.runOnUiThread(new ServerRetryTask(this, 0));
                }
                break;
        }
    }

    @Override // net.jalvovia.HttpCallback
    public final void onResponse(HttpCall call, HttpResponse response) {
        switch (this.mode) {
            case 0:
                processEmbedPage(response);
                return;
            default:
                Server_Activity_SV serverActivity = this.activity;
                try {
                    if (response.successful) {
                        // Selects the anchors with class single-watch-btn inside
                        // div.single_buttons. Each href is passed unchanged to fetchWithReferer,
                        // one call per anchor, in page order.
                        HtmlElements elements = HtmlParser.parse(response.responseBody.string()).select("div.single_buttons a.single-watch-btn");
                        int size = elements.size();
                        for (int i = 0; i < size; i++) {
                            String href = elements.elementAt(i).attr("href");
                            System.out.println("data_href : ".concat(href));
                            Server_Activity_SV.fetchWithReferer(serverActivity, href);
                        }
                    } else {
                        // An unsuccessful response only has its body closed, with no retry or UI
                        // task. A read failure, by contrast, posts ServerRetryTask mode 1.
                        response.responseBody.close();
                    }
                    return;
                } catch (IOException e) {
                    e.printStackTrace();
                    serverActivity.runOnUiThread(new ServerRetryTask(this, 1));
                    return;
                }
        }
    }
}
