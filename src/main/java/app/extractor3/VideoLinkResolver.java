/*
 * Turns a server page into playable link entries for a Server_Activity_SV and receives the
 * callbacks of its requests. parseServerPage reads the HTML's data-page attribute, decodes it into
 * JSON and walks props.streams.data. For each mirror it gives the link a scheme and rewrites known
 * host origins to the activity's base URLs. It then passes the link to the first extractor whose
 * pattern or driver name matches. onResponse posts a successful body to the UI thread through
 * ActionRunnable, failures go through CallbackRunnable, and onError hides progress through
 * ProgressHider.
 */
package app.extractor3;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

import app.browse2.ActionRunnable;
import app.callback.DonePairListener;
import app.callback.LinkResolver;
import app.core.DataListener;
import app.core.PageData;
import app.extractor.ConstraintEvaluator;
import app.extractor.EvalExtractor;
import app.extractor.MultiHostScraper;
import app.extractor2.TaskRunnable;
import app.media.sources.DelayedTask;
import app.media.sources.EmbedExtractor;
import download.Downloader;
import errors.RequestError;
import extractors.LinkExtractor;
import common.AdState;
import checks.Preconditions2;
import listeners.StringRequestListener;
import app.model.ServerItem;
import net.call.HttpCall;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;
import net.jalvovia.SourceFetcher;
import html.HtmlParser;
import text.EntityDecoder;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VideoLinkResolver implements
        StringRequestListener, DonePairListener, DataListener, HttpCallback {
    /**
     * Every callback writes into this activity or posts onto its UI thread; it also supplies the
     * replacement origins and host patterns used in parseServerPage.
     */
    public final Server_Activity_SV activity;

    public VideoLinkResolver(Server_Activity_SV activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        // Only logs: it neither hides the progress view nor adds an entry.
        Log.d("Error", "Failed to fetch video");
    }

    /**
     * Returns the first data-page attribute value, or null when there is none. The lazy group
     * stops at the first double quote, so quotes inside the value must be entity-encoded. For
     * example, data-page="{&quot;a&quot;:1}" yields {&quot;a&quot;:1}. Without DOTALL, . does not
     * match line breaks, so a value that spans lines is not found; MULTILINE has no effect because
     * the pattern has no ^ or $.
     */
    public String extractDataPage(String html) {
        Pattern dataPagePattern = Pattern.compile("data-page=\\\"(.*?)\\\"", Pattern.MULTILINE);
        Matcher matcher = dataPagePattern.matcher(html);
        String dataPageValue = null;
        if (matcher.find()) {
            dataPageValue = matcher.group(1);
        }
        return dataPageValue;
    }

    @Override
    public void onError(String msg) {
        // Mode 1 behaves exactly like mode 0 in ProgressHider.
        ProgressHider ActionRunnable = new ProgressHider(this, 1);
        activity.runOnUiThread(ActionRunnable);
    }

    @Override
    public void onData(PageData data) {
        // Passes the page data unchanged to the UI thread inside a TaskRunnable with code 28.
        TaskRunnable task = new TaskRunnable(this, 28, data);
        activity.runOnUiThread(task);
    }

    @Override
    public void onPair(String first, String second) {
        // Only second is used; first is ignored, and second serves as both the URL and the last
        // field of the entry.
        com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Server: سيرفر : VO, Vudeo URL: ", second, "Vudeo Info");
        String url3 = second;
        String label2 = "سيرفر : VO";
        // episodes and title are read when the pair arrives, so the entry carries whatever the
        // activity holds at that moment.
        ServerItem item2 = new ServerItem(url3, label2, activity.episodes, activity.title, second);
        activity.links.add(item2);
        // Each pair adds exactly one entry and refreshes at once, so duplicates are not filtered.
        Server_Activity_SV.refreshUi(activity);
    }

    @Override
    public void onNetworkError(IOException e) {
        // Posted as CallbackRunnable mode 1, the same path onResponse uses for unsuccessful
        // responses.
        CallbackRunnable fixedRunnable = new CallbackRunnable(this, 1);
        activity.runOnUiThread(fixedRunnable);
    }

    @Override
    public void onEmpty(RequestError v) { }

    @Override
    public void parseServerPage(String response) {
        // Does nothing when the page has no data-page attribute. The expected shape is
        // {"props":{"streams":{"data":[{"label":...,"mirrors":[{"link":...,"driver":...}]}]}}}.
        Server_Activity_SV that = activity;
        String html = response;
        String dataPageValue = extractDataPage(html);
        if (dataPageValue != null) {
            // The attribute holds HTML-escaped JSON, so entities such as &quot; must become real
            // quotes before new JSONObject can parse it.
            String decodedDataPage = EntityDecoder.decode(dataPageValue);
            Log.d("jsonss", decodedDataPage);
            try {
                // A stream without mirrors or a mirror without link or driver is logged and
                // skipped. Any other missing key or wrong type throws JSONException, which stops
                // the loop; mirrors already dispatched stay dispatched.
                JSONObject jsonObject = new JSONObject(decodedDataPage);
                JSONObject propsObject = jsonObject.getJSONObject("props");
                JSONObject streamsObject = propsObject.getJSONObject("streams");
                JSONArray labelInfoArray = streamsObject.getJSONArray("data");
                for (int index = 0; index < labelInfoArray.length(); index++) {
                    JSONObject labelObject = labelInfoArray.getJSONObject(index);
                    String quality2;
                    String qualityLabel = labelObject.optString("label", "");
                    qualityLabel.replace("(source)", "");
                    // optJSONArray returns null for a missing key or a value that is not an array,
                    // and both cases are skipped.
                    JSONArray mirrorsArray = labelObject.optJSONArray("mirrors");
                    if (mirrorsArray == null) {
                        Log.d("jsonss", "Skipped stream without mirrors: " + index);
                        continue;
                    }
                    for (int ii = 0; ii < mirrorsArray.length(); ii++) {
                        JSONObject mirrorObject = mirrorsArray.getJSONObject(ii);
                        // The null fallback is returned only when the key is absent, so an empty
                        // link passes this check.
                        String labelItem2 = mirrorObject.optString("link", null);
                        quality2 = mirrorObject.optString("driver", null);
                        if (labelItem2 == null || quality2 == null) {
                            Log.d("jsonss", "Skipped mirror without link or driver: " + ii);
                            continue;
                        }
                        String prefix = "https://";
                        if (!labelItem2.startsWith(prefix) && !labelItem2.startsWith("http://")) {
                            labelItem2 = "https:" + labelItem2;
                        }
                        // Each replace swaps a listed origin for the activity's base URL for that
                        // host family. For example, a link made of one of these origins followed
                        // by /e/x becomes qualityLabel followed by /e/x. String.replace changes
                        // every occurrence, not only the prefix.
                        labelItem2 = labelItem2.replace("https://dooood.com", that.qualityLabel);
                        labelItem2 = labelItem2.replace("https://dood.cx", that.qualityLabel);
                        labelItem2 = labelItem2.replace("https://dood.wf", that.qualityLabel);
                        labelItem2 = labelItem2.replace("https://dood.sh", that.qualityLabel);
                        labelItem2 = labelItem2.replace("https://dood.watch", that.qualityLabel);
                        labelItem2 = labelItem2.replace("https://dood.pm", that.qualityLabel);
                        labelItem2 = labelItem2.replace("https://dood.to", that.qualityLabel);
                        labelItem2 = labelItem2.replace("https://dood.so", that.qualityLabel);
                        labelItem2 = labelItem2.replace("https://dood.ws", that.qualityLabel);
                        labelItem2 = labelItem2.replace("https://dood.yt", that.qualityLabel);
                        labelItem2 = labelItem2.replace("https://dood.la", that.qualityLabel);
                        labelItem2 = labelItem2.replace("https://doodstream.com", that.qualityLabel);
                        labelItem2 = labelItem2.replace("https://dood.re", that.qualityLabel);
                        labelItem2 = labelItem2.replace("https://doods.pro", that.qualityLabel);
                        labelItem2 = labelItem2.replace("https://ds2play.com", that.qualityLabel);
                        String extra5 = that.captchaUrl;
                        // captchaUrl, hostUrl, hostPath, streamUrl, mediaUrl and fileUrl are extra
                        // origins kept on the activity. They must be non-null, or replace throws a
                        // NullPointerException that the JSONException handler does not catch.
                        labelItem2 = labelItem2.replace(extra5, that.qualityLabel);
                        // Besides the origin, the embed path is rewritten, so the file id ends up
                        // after thumbnailLabel followed by /video/.
                        labelItem2 = labelItem2.replace("https://www.4shared.com/web/embed/file/", that.thumbnailLabel + "/video/");
                        labelItem2 = labelItem2.replace("https://4shared.com/web/embed/file/", that.thumbnailLabel + "/video/");
                        labelItem2 = labelItem2.replace("https://ok.ru", that.mediaTitle);
                        labelItem2 = labelItem2.replace("https://www.ok.ru", that.mediaTitle);
                        labelItem2 = labelItem2.replace(that.hostUrl, that.mediaTitle);
                        labelItem2 = labelItem2.replace("https://uqload.io", that.qualityUrl);
                        // The .com origin is replaced before the .co one; in the reverse order, a
                        // .com link would become qualityUrl followed by m/x.
                        labelItem2 = labelItem2.replace("https://uqload.com", that.qualityUrl);
                        labelItem2 = labelItem2.replace("https://uqload.co", that.qualityUrl);
                        labelItem2 = labelItem2.replace("https://uqload.org", that.qualityUrl);
                        labelItem2 = labelItem2.replace("https://www.uqload.io", that.qualityUrl);
                        labelItem2 = labelItem2.replace("https://www.uqload.com", that.qualityUrl);
                        labelItem2 = labelItem2.replace("https://www.uqload.co", that.qualityUrl);
                        labelItem2 = labelItem2.replace("https://www.uqload.org", that.qualityUrl);
                        labelItem2 = labelItem2.replace(that.hostPath, that.qualityUrl);
                        labelItem2 = labelItem2.replace("https://www.mp4upload.com", that.posterUrl);
                        labelItem2 = labelItem2.replace("https://mp4upload.com", that.posterUrl);
                        labelItem2 = labelItem2.replace("https://stape.fun", that.trailerUrl);
                        labelItem2 = labelItem2.replace("https://scloud.online", that.trailerUrl);
                        labelItem2 = labelItem2.replace("https://streamtape.com", that.trailerUrl);
                        labelItem2 = labelItem2.replace("https://tapeblocker.com", that.trailerUrl);
                        labelItem2 = labelItem2.replace("https://streamtape.cc", that.trailerUrl);
                        labelItem2 = labelItem2.replace("https://streamtape.to", that.trailerUrl);
                        labelItem2 = labelItem2.replace(that.streamUrl, that.trailerUrl);
                        labelItem2 = labelItem2.replace("https://voe.sx", that.posterLabel);
                        labelItem2 = labelItem2.replace("https://valeronevijao.com", that.posterLabel);
                        labelItem2 = labelItem2.replace("https://www.voe.sx", that.posterLabel);
                        labelItem2 = labelItem2.replace("https://wishfast.top", that.trailerTitle);
                        labelItem2 = labelItem2.replace("https://streamwish.top", that.trailerTitle);
                        labelItem2 = labelItem2.replace("https://streamwish.to", that.trailerTitle);
                        labelItem2 = labelItem2.replace("https://embedwish.com", that.trailerTitle);
                        labelItem2 = labelItem2.replace("https://animetitans.xyz", that.trailerTitle);
                        labelItem2 = labelItem2.replace(that.mediaUrl, that.trailerTitle);
                        labelItem2 = labelItem2.replace("https://zidlions.online", that.subtitleUrl);
                        labelItem2 = labelItem2.replace("https://filelions.online", that.subtitleUrl);
                        labelItem2 = labelItem2.replace("https://filelions.to", that.subtitleUrl);
                        labelItem2 = labelItem2.replace("https://anime7u.com", that.subtitleUrl);
                        labelItem2 = labelItem2.replace(that.fileUrl, that.subtitleUrl);
                        Log.d("magamax", labelItem2);
                        // Host detection is an ordered if/else chain, so a link that fits several
                        // tests goes only to the first. Most tests also accept the mirror's driver
                        // name, so a link on an unlisted domain is still routed by driver. matches
                        // wraps the field in .*( ).*, so the field acts as a regex whose dots
                        // match any character; contains tests a literal substring. Links that
                        // match nothing are dropped without a log entry.
                        if (labelItem2.matches(".*(" + that.pageOne + ").*")) {
                            LinkResolver wnDoodresser = new LinkResolver(1, that,
                                    new ExtractorCallbackTertiary(that, labelItem2, 8));
                            wnDoodresser.fetchMailRuPage(labelItem2);
                        } else if (labelItem2.matches(".*(" + that.extraC + ").*") || quality2.contains("streamwish")) {
                            // Several hosts go to static Server_Activity_SV helpers that take only
                            // the activity and link, with no extractor object or callback built
                            // here.
                            Server_Activity_SV.fetchLinkSources(that, labelItem2);
                        } else if (labelItem2.matches(".*(" + that.extraG + ").*") || quality2.contains("vidhide")) {
                            Server_Activity_SV.fetchEmbedSources(that, labelItem2);
                        } else if (labelItem2.matches(".*(" + that.extraE + ").*") || quality2.contains("doodstream")) {
                            EmbedExtractor ExtrDoodDirect = new EmbedExtractor(that, new ExtractorCallbackSecondary(that, labelItem2, 8));
                            ExtrDoodDirect.extract(labelItem2, labelItem2);
                        } else if (labelItem2.contains(that.extraI) || quality2.contains("streamtape")) {
                            DelayedTask ExtractorStape = new DelayedTask(new ExtractorCallbackPrimary(that, labelItem2, 8), 9);
                            ExtractorStape.start(labelItem2);
                        } else if (labelItem2.contains(that.extraK)) {
                            // Here and in later branches, the callback gets extractOrigin's result
                            // instead of the full link.
                            String eokru = that.extractOrigin(labelItem2);
                            Downloader eok3 = new Downloader(new VideoLinkCollector(that, eokru, 8), 29);
                            eok3.fetch(labelItem2);
                        } else if (labelItem2.contains(that.extraA) || quality2.contains("updown")) {
                            Handler handler = new Handler(Looper.getMainLooper());
                            ActionRunnable ActionRunnable = new ActionRunnable(this, labelItem2, 9);
                            // This host is handled one second later on the main looper, with this
                            // resolver and the link passed to ActionRunnable code 9.
                            handler.postDelayed(ActionRunnable, 1000);
                        } else if (labelItem2.contains(that.extraL) || (quality2.contains("ok") && !quality2.contains("okprime"))) {
                            String oori = that.extractOrigin(labelItem2);
                            Downloader ok = new Downloader(new ExtractorCallbackTertiary(that, oori, 7), 27);
                            ok.resolveOkLink(labelItem2);
                        } else if (labelItem2.matches(".*(" + that.extraN + ").*") || quality2.contains("emturbovid")) {
                            Server_Activity_SV.fetchFromOrigin(that, labelItem2);
                        } else if (labelItem2.matches(".*(" + that.extraO + ").*") || quality2.contains("vudeo")) {
                            // The listener is a new resolver on the same activity, so its onPair
                            // adds entries to the same links list.
                            Preconditions2.fetchVudeo(labelItem2, new VideoLinkResolver(that));
                        } else if (labelItem2.contains(that.extraP)) {
                            // contains tests the whole string, so a link with http anywhere in it
                            // is left unchanged.
                            if (!labelItem2.contains("https") && !labelItem2.contains("http")) {
                                labelItem2 = "https:" + labelItem2;
                                System.out.println("https: vidmoly: " + labelItem2);
                            } else {
                                System.out.println("Notvidmoly: " + labelItem2);
                            }
                            Server_Activity_SV.fetchLinkList(that, labelItem2);
                        } else if (labelItem2.matches(".*(" + that.extraQ + ").*") || quality2.contains("bigwarp")) {
                            LinkExtractor bigwarp = new LinkExtractor(10);
                            bigwarp.extractBigwarp(labelItem2, new ExtractorCallbackPrimary(that, labelItem2, 7));
                        } else if (labelItem2.contains(that.extraS)) {
                            // Removes every /embed segment, so host/embed/123 becomes host/123
                            // before fetching.
                            labelItem2 = labelItem2.replace("/embed", "");
                            if (!labelItem2.contains("https") && !labelItem2.contains("http")) {
                                labelItem2 = "https:" + labelItem2;
                                System.out.println("https: Sendvid: " + labelItem2);
                            } else {
                                System.out.println("NotSendvid: " + labelItem2);
                            }
                            Server_Activity_SV.fetchWithContext(that, labelItem2);
                        } else if (labelItem2.contains(that.extraU) || quality2.contains("upstream")) {
                            LinkExtractor upstream = new LinkExtractor(18);
                            upstream.extractUpstream(labelItem2, new VideoLinkCallback(that, labelItem2, 7));
                        } else if (labelItem2.matches(".*(" + that.extraW + ").*") || quality2.contains("vadbam")) {
                            Server_Activity_SV.fetchVideoStreams(that, labelItem2);
                        } else if (labelItem2.matches(".*(" + that.extraY + ").*")) {
                            Server_Activity_SV.fetchEmbedLinks(that, labelItem2);
                        } else if (labelItem2.contains(that.primaryUrl) || quality2.contains("mp4upload")) {
                            String origin = that.extractOrigin(labelItem2);
                            LinkExtractor mp4upload = new LinkExtractor(16);
                            mp4upload.extractMp4upload(labelItem2, origin, new VideoLinkCallback(that, origin, 6));
                        } else if (labelItem2.contains(that.mirrorUrl) || quality2.contains("krakenfiles")) {
                            String ifile = that.extractOrigin(labelItem2);
                            AdState.fetchKrakenfiles(labelItem2, new ExtractorCallbackTertiary(that, ifile, 5));
                        } else if (labelItem2.matches(".*(" + that.sourceUrl + ").*") || quality2.contains("lulustream")) {
                            Server_Activity_SV.fetchSourceLinks(that, labelItem2);
                        } else if (labelItem2.matches(".*(" + that.playerUrl + ").*") || quality2.contains("mixdrop")) {
                            String mldrop = that.extractOrigin(labelItem2);
                            SourceFetcher mixdrop = new SourceFetcher(null);
                            mixdrop.fetchEmbedPage(labelItem2, new ExtractorCallbackTertiary(that, mldrop, 4));
                        } else if (labelItem2.contains(that.embedUrlPrefix) || quality2.contains("filemoon")) {
                            MultiHostScraper ifile = new MultiHostScraper(that, 23, new VideoLinkCallback(that, labelItem2, 8));
                            ifile.scrapeOrigin(labelItem2);
                        } else if (labelItem2.matches(".*(" + that.dnsLabel + ").*")) {
                            Server_Activity_SV.requestStreams(that, labelItem2);
                        } else if (labelItem2.matches(".*(" + that.dnsNote + ").*")) {
                            Server_Activity_SV.fetchEpisodeData(that, labelItem2);
                        } else if (labelItem2.matches(".*(" + that.retryLabel + ").*")) {
                            EvalExtractor eval3 = new EvalExtractor(that, 27, new ExtractorCallbackTertiary(that, labelItem2, 3));
                            eval3.requestPageWithRefererV2(labelItem2, labelItem2);
                        } else if (labelItem2.matches(".*(" + that.retryNote + ").*")) {
                            SourceFetcher streamFetcher = new SourceFetcher(null);
                            streamFetcher.fetchList(labelItem2, new ExtractorCallbackSecondary(that, labelItem2, 3));
                        } else if (labelItem2.matches(".*(" + that.checkNote + ").*")) {
                            SourceFetcher playerFetcher = new SourceFetcher(null);
                            playerFetcher.fetchData(labelItem2, new ExtractorCallbackPrimary(that, labelItem2, 3));
                        } else if (labelItem2.matches(".*(" + that.retryImageNote + ").*")) {
                            Server_Activity_SV.fetchStreamSource(that, labelItem2);
                        } else if (labelItem2.matches(".*(" + that.pageTwo + ").*")) {
                            ConstraintEvaluator mon3 = new ConstraintEvaluator(that, 24, new ExtractorCallbackTertiary(that, labelItem2, 2));
                            mon3.fetchWithReferer(labelItem2, labelItem2);
                        } else if (labelItem2.matches(".*(" + that.extraB + ").*")) {
                            SourceFetcher videoFetcher = new SourceFetcher(null);
                            videoFetcher.fetchResult(labelItem2, new ExtractorCallbackSecondary(that, labelItem2, 2));
                        } else if (labelItem2.matches(".*(" + that.extraD + ").*")) {
                            MultiHostScraper multiHostScraper = new MultiHostScraper(that, 23, new ExtractorCallbackPrimary(that, labelItem2, 2));
                            multiHostScraper.scrape(labelItem2, labelItem2);
                        } else if (labelItem2.contains(that.extraF)) {
                            LinkExtractor embedExtractor = new LinkExtractor(24);
                            embedExtractor.fetchEmbed(labelItem2, new VideoLinkCollector(that, labelItem2, 2));
                        } else if (labelItem2.matches(".*(" + that.extraJ + ").*")) {
                            SourceFetcher mediaFetcher = new SourceFetcher(null);
                            mediaFetcher.fetchMedia(labelItem2, new VideoLinkCallback(that, labelItem2, 2));
                        } else if (labelItem2.matches(".*(" + that.extraV + ").*")) {
                            LinkExtractor sourceExtractor = new LinkExtractor(20);
                            sourceExtractor.fetchSource(labelItem2, new ExtractorCallbackTertiary(that, labelItem2, 1));
                        } else if (labelItem2.matches(".*(" + that.extraX + ").*")) {
                            SourceFetcher embedFetcher = new SourceFetcher(null);
                            embedFetcher.fetchImage(labelItem2, new ExtractorCallbackSecondary(that, labelItem2, 1));
                        } else if (labelItem2.matches(".*(" + that.extraZ + ").*")) {
                            // HtmlParser.parse takes a FinishListener, so ExtractorCallbackPrimary
                            // must implement that interface for the cast to succeed.
                            HtmlParser.parse(labelItem2, (app.callback.FinishListener) new ExtractorCallbackPrimary(that, labelItem2, 1));
                        }
                    }
                }
            } catch (JSONException e) {
                // Only the stack trace is printed; no UI update follows, so any progress view
                // stays as it was.
                e.printStackTrace();
            }
        }
    }

    /**
     * Only successful responses are handled. The body is read on the callback's thread, and the
     * text is then posted to the UI thread. Unsuccessful responses and failed reads are reported
     * the same way as network errors.
     */
    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        try {
            if (response.successful) {
                String resp = response.body.text();
                // ActionRunnable code 13 receives the body text on the UI thread.
                ActionRunnable runnable = new ActionRunnable(this, resp, 13);
                activity.runOnUiThread(runnable);
            } else {
                activity.runOnUiThread(new CallbackRunnable(this, 1));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            activity.runOnUiThread(new CallbackRunnable(this, 1));
        }
    }
}
