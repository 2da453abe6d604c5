/*
 * Turns server responses into playable links for the player activity. Depending on mode, it either
 * loads a JSON table of host patterns and link prefixes into the activity, or scrapes embed links
 * from an HTML page. Scraped links are rewritten from known mirror hosts onto the configured
 * prefixes and handed to the first extractor whose test matches. The scraping handlers read every
 * pattern and prefix from the activity, so they depend on the configuration response having been
 * stored there first. Results return through handler objects built on the same activity, and
 * onPair, below, appends Vudeo results to its server list. Outcomes and failures are reported by
 * posting numbered tasks to the UI thread or main looper, and the same object also answers proxy
 * challenges.
 */
package app.scrape3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.callback.CookieFetchTask;
import app.callback.DonePairListener;
import app.callback.LinkResolver;
import app.extractor.CardHolder;
import app.extractor.ConstraintEvaluator;
import app.extractor.EvalExtractor;
import app.extractor.MultiHostScraper;
import app.media.sources.DelayedTask;
import app.media.sources.EmbedExtractor;
import app.source.LinkInfo;

import auth.ProxyCredentials;

import common.AdState;

import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;

import dom.HtmlElements;

import download.w_Downloader;

import extract.HostExtractor;

import checks.Preconditions2;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseHandler;
import net.jalvovia.SourceFetcher;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parser.HtmlParser;
import parser.UrlExtractor;

import progress.ProgressInfo;

import proxy.ProxyCallback;

import text.HtmlDecoder;

import transport.HttpCall;

/**
 * One instance serves one mode. onResponse and onFailure switch on that mode, while onPageLoaded,
 * onPair, onDone and authenticate act the same whatever it holds. Instances are made freely, for
 * example one in mode 3 for each Vudeo link found by the scraping handlers.
 */
public final class ServerCallback implements HttpCallback, ProxyCallback, DonePairListener, ResponseHandler {

    // Selects which response is handled: 0 embed list, 1 player iframes, other values the server config
    public final int mode;
    /**
     * Every handler reads its host patterns, embed targets and link prefixes from this activity
     * and writes shared state back to it. That state includes the pattern fields loaded below and
     * the guardHandled flag, so two callbacks built on the same activity see each other's changes.
     */
    public final Server_Activity_FH activity;


    /**
     * Stores the activity and mode only. No request is made here, so the caller decides which
     * request this object answers and must pick the mode that fits that response.
     */
    public ServerCallback(Server_Activity_FH hd1Player, int i) {
        this.mode = i;
        this.activity = hd1Player;
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        switch (this.mode) {
            case 0:
                handleEmbedResponse(response);
                return;
            case 1:
                handlePlayerResponse(response);
                return;
            default:
                Server_Activity_FH server = activity;
                try {
                    // Only a successful response is parsed. Otherwise LinkDecodeTask code 2 is
                    // posted and no activity field is changed.
                    if (response.successful) {
                        String responseBody = response.body.string();
                        // The body must be a JSON object holding a data array. A missing data key
                        // throws JSONException, which is caught below and reported with code 3.
                        JSONArray dataArray = new JSONObject(responseBody).getJSONArray("data");
                        // Each entry overwrites the same activity fields, so with several entries
                        // the last one wins. An empty array assigns nothing, yet the loop ends
                        // normally and code 1 is still posted.
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject yourDataObject = dataArray.getJSONObject(i);
                            // getString throws when a key is absent, so one missing key aborts the
                            // loop at that point. Fields assigned earlier in the same entry keep
                            // their new values, and all later fields keep whatever they held
                            // before.
                            server.okRuPattern = yourDataObject.getString("ok.ru");
                            server.doodPattern = yourDataObject.getString("dood");
                            server.embedwishPattern = yourDataObject.getString("embedwish");
                            server.uqloadPattern = yourDataObject.getString("uqload");
                            server.streamtapePattern = yourDataObject.getString("streamtap");
                            server.filelionsPattern = yourDataObject.getString("filelions");
                            server.vidtubePattern = yourDataObject.getString("vidtube");
                            server.updownPattern = yourDataObject.getString("updown");
                            server.guradPattern = yourDataObject.getString("gurad");
                            server.emturbovidPattern = yourDataObject.getString("emturbovid");
                            server.vudeoPattern = yourDataObject.getString("vudeo");
                            server.vidmolyPattern = yourDataObject.getString("vidmoly");
                            server.bigwarpPattern = yourDataObject.getString("bigwarp");
                            server.sendvidPattern = yourDataObject.getString("sendvid");
                            server.upstreamPattern = yourDataObject.getString("upstream");
                            server.vadbamPattern = yourDataObject.getString("vadbam");
                            server.viidsharPattern = yourDataObject.getString("viidshar");
                            // Key names are matched exactly and case sensitively. Mp4upload here
                            // and Inertia below keep their capitals, and the server JSON must use
                            // the same spelling.
                            server.mp4uploadPattern = yourDataObject.getString("Mp4upload");
                            server.krakenfilesPattern = yourDataObject.getString("krakenfiles");
                            server.mixdropPattern = yourDataObject.getString("mixdrop");
                            server.filemoonPattern = yourDataObject.getString("filemoon");
                            server.luluvdoPattern = yourDataObject.getString("luluvdo");
                            server.govedPattern = yourDataObject.getString("goved");
                            server.vidspeedPattern = yourDataObject.getString("vidspeed");
                            server.okprimePattern = yourDataObject.getString("okprime");
                            server.aflamPattern = yourDataObject.getString("aflam");
                            server.anamovPattern = yourDataObject.getString("anamov");
                            server.vidrobaPattern = yourDataObject.getString("vidroba");
                            server.film77Pattern = yourDataObject.getString("film77");
                            server.shofhaPattern = yourDataObject.getString("shofha");
                            server.hd1Pattern = yourDataObject.getString("hd1");
                            server.vkPattern = yourDataObject.getString("vk");
                            server.faselPattern = yourDataObject.getString("fasel");
                            server.bgwpPattern = yourDataObject.getString("bgwp");
                            server.vidkerPattern = yourDataObject.getString("vidker");
                            server.voePattern = yourDataObject.getString("voe.sx");
                            server.mediafirePattern = yourDataObject.getString("mediafire");
                            server.megamaxPattern = yourDataObject.getString("megamax");
                            server.inertia = yourDataObject.getString("Inertia");
                            server.mirror = yourDataObject.getString("mirror");
                            server.wecimaPattern = yourDataObject.getString("wecima");
                            server.vidspPattern = yourDataObject.getString("vidsp");
                            // check_wecima here and cehck_server_fh below are looked up by exactly
                            // these spellings. Changing either the key here or the key in the
                            // served JSON makes getString throw, and the whole load ends with code
                            // 3.
                            server.checkWecima = yourDataObject.getString("check_wecima");
                            server.miravdPattern = yourDataObject.getString("miravd");
                            server.mwdyPattern = yourDataObject.getString("mwdy");
                            server.mailruPattern = yourDataObject.getString("mailru");
                            server.kpsbotsPattern = yourDataObject.getString("kpsbots");
                            server.sendPattern = yourDataObject.getString("send");
                            server.dailymotionPattern = yourDataObject.getString("dailymotion");
                              server.bitchutePattern = yourDataObject.getString("bitchute");
                              server.youruploadPattern = yourDataObject.getString("yourupload");
                              server.anamovLink = yourDataObject.getString("anamovlink");
                              server.anamovEmbed = yourDataObject.getString("anamovembed");
                            server.checkServerFh = yourDataObject.getString("cehck_server_fh");
                              server.aflamyPattern = yourDataObject.getString("aflamy");
                            // From here on the keys hold link prefixes and embed targets. The
                            // scraping handlers substitute these values for known mirror hosts,
                            // while the pattern keys above serve as regex fragments or literal
                            // substrings in the dispatch chains.
                            server.okRuLink = yourDataObject.getString("ok.rulink");
                            server.doodLink = yourDataObject.getString("doodlink");
                            server.uqloadLink = yourDataObject.getString("uqloadlink");
                            server.embedwishLink = yourDataObject.getString("embedwishlink");
                            server.streamtapeLink = yourDataObject.getString("streamtaplink");
                            server.zidlionsLink = yourDataObject.getString("zidlionslink");
                            server.updownLink = yourDataObject.getString("updownlink");
                            server.vidtubeLink = yourDataObject.getString("vidtubelink");
                            server.fourSharedLink = yourDataObject.getString("4sharedlink");
                            server.mp4uploadLink = yourDataObject.getString("Mp4uploadlink");
                            server.voeLink = yourDataObject.getString("voe.sxlink");
                            server.govedReferer = yourDataObject.getString("referer_goved");
                            // Each embed value is also a replace target in the rewrite chains and
                            // is mapped onto the matching link prefix, for example uqloadEmbed
                            // onto uqloadLink.
                            server.streamtapeEmbed = yourDataObject.getString("streamtapembed");
                            server.uqloadEmbed = yourDataObject.getString("uqloadembed");
                            server.okRuEmbed = yourDataObject.getString("okruembed");
                            server.doodEmbed = yourDataObject.getString("doodembed");
                            server.vidtubeEmbed = yourDataObject.getString("vidtuveembed");
                            server.updownEmbed = yourDataObject.getString("updownembed");
                            server.filelionsEmbed = yourDataObject.getString("filelionsembed");
                            server.streamwishEmbed = yourDataObject.getString("streamwishembed");

                            server.vadbamEmbed = yourDataObject.getString("vadbamembed");
                            server.vadbamLink = yourDataObject.getString("vadbamlink");
                            server.removeGuard = yourDataObject.getString("removeGurad");
                            server.containsGuard = yourDataObject.getString("containsgurad");
                            // Prints on every loop pass, so there is one line per data entry.
                            System.out.println("name_streamwish : " + server.embedwishPattern);
                        }
                        // Posted once after the loop with code 1 to report a completed load to the
                        // UI thread.
                        server.runOnUiThread(new LinkDecodeTask(this, 1));
                    } else {
                        server.runOnUiThread(new LinkDecodeTask(this, 2));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    server.runOnUiThread(new LinkDecodeTask(this, 3));
                } catch (JSONException e) {
                    e.printStackTrace();
                    server.runOnUiThread(new LinkDecodeTask(this, 3));
                }

                return;


        }
    }

    @Override
    public final void onFetchFailed() {
        // Only logs. No task is posted and the server list is left as it was.
        Log.d("Error", "Failed to fetch video");
    }

    /**
     * Mode 1 path. It reads each iframe in the player-content block, rewrites its src and
     * dispatches it along the same chain as the embed list handler, but it has no aflamy branch
     * and posts no completion task.
     */
    private void handlePlayerResponse(HttpResponse response) {
        Server_Activity_FH server = activity;
        try {
            if (response.isSuccessful()) {
                // Only iframes under div.aplr-player-content are taken. A page without that block
                // yields an empty list, so nothing is dispatched and nothing is reported.
                HtmlElements elements = HtmlParser.parse(response.body().string()).select("div.aplr-player-content iframe");
                int size = elements.size();
                for (int i = 0; i < size; i++) {
                    String src_aflamy = elements.elementAt(i).attr("src");
                    // Map known mirror hosts onto the configured links
                    String replace = src_aflamy.replace(
                            "https://dooood.com", server.doodLink)
                            .replace(
                                    "https://dood.cx", server.doodLink)
                            .replace(
                                    "https://dood.wf", server.doodLink)
                            .replace(
                                    "https://dood.sh", server.doodLink)
                            .replace(
                                    "https://dood.watch", server.doodLink)
                            .replace(
                                    "https://dood.pm", server.doodLink)
                            .replace(
                                    "https://dood.to", server.doodLink)
                            .replace(
                                    "https://dood.so", server.doodLink)
                            .replace(
                                    "https://dood.ws", server.doodLink)
                            .replace(
                                    "https://dood.yt", server.doodLink)
                            .replace(
                                    "https://dood.la", server.doodLink)
                            .replace(
                                    "https://doodstream.com", server.doodLink)
                            .replace(
                                    "https://dood.re", server.doodLink)
                            .replace(
                                    "https://doods.pro", server.doodLink)
                            .replace(
                                    "https://ds2play.com", server.doodLink)
                            .replace(
                                    "https://www.doods.pro", server.doodLink)
                            .replace(
                                    "https://d0o0d.com", server.doodLink)
                            .replace(
                                    server.doodEmbed, server.doodLink)
                            .replace(
                                    "https://www.4shared.com/web/embed/file/", server.fourSharedLink + "/video/")
                            .replace(
                                    "https://4shared.com/web/embed/file/", server.fourSharedLink + "/video/")
                            .replace(
                                    "https://ok.ru", server.okRuLink)
                            .replace(
                                    "https://www.ok.ru", server.okRuLink)
                            .replace(
                                    server.okRuEmbed, server.okRuLink)
                            .replace(
                                    "https://uqload.io", server.uqloadLink)
                            .replace(
                                    "https://uqload.com", server.uqloadLink)
                            .replace(
                                    "https://uqload.co", server.uqloadLink)
                            .replace(
                                    "https://uqload.org", server.uqloadLink)
                            .replace(
                                    "https://www.uqload.io", server.uqloadLink)
                            .replace(
                                    "https://www.uqload.com", server.uqloadLink)
                            .replace(
                                    "https://www.uqload.co", server.uqloadLink)
                            .replace(
                                    "https://www.uqload.org", server.uqloadLink)
                            .replace(
                                    server.uqloadEmbed, server.uqloadLink)
                            .replace(
                                    "https://www.mp4upload.com", server.mp4uploadLink)
                            .replace(
                                    "https://mp4upload.com", server.mp4uploadLink)
                            .replace(
                                    "https://stape.fun", server.streamtapeLink)
                            .replace(
                                    "https://scloud.online", server.streamtapeLink)
                            .replace(
                                    "https://streamtape.com", server.streamtapeLink)
                            .replace(
                                    "https://tapeblocker.com", server.streamtapeLink)
                            .replace(
                                    "https://streamtape.cc", server.streamtapeLink)
                            .replace(
                                    "https://streamtape.to", server.streamtapeLink)
                            .replace(
                                    server.streamtapeEmbed, server.streamtapeLink)
                            .replace(
                                    "https://voe.sx", server.voeLink)
                            .replace(
                                    "https://valeronevijao.com", server.voeLink)
                            .replace(
                                    "https://www.voe.sx", server.voeLink)
                            .replace(
                                    "https://wishfast.top", server.embedwishLink)
                            .replace(
                                    "https://streamwish.top", server.embedwishLink)
                            .replace(
                                    "https://streamwish.to", server.embedwishLink)
                            .replace(
                                    "https://embedwish.com", server.embedwishLink)
                            .replace(
                                    "https://animetitans.xyz", server.embedwishLink)
                            .replace(
                                    "https://streamwish.site", server.embedwishLink)
                            .replace(
                                    server.streamwishEmbed, server.embedwishLink)
                            .replace(
                                    "https://zidlions.online", server.zidlionsLink)
                            .replace(
                                    "https://filelions.online", server.zidlionsLink)
                            .replace(
                                    "https://filelions.to", server.zidlionsLink)
                            .replace(
                                    "https://anime7u.com", server.zidlionsLink)
                            .replace(
                                    server.filelionsEmbed, server.zidlionsLink)
                            .replace(
                                    server.vidtubeEmbed, server.vidtubeLink)
                            .replace(
                                    server.updownEmbed, server.updownLink)
                            .replace("https://www.vidlo.us",server.vadbamLink)
                            .replace(server.vadbamEmbed,server.vadbamLink)
                            .replace(
                                    "embed-embed-", "embed-")
                            .replace(server.anamovLink,server.anamovEmbed);
                            // embedLink keeps the rewritten URL, while replace may later be
                            // reassigned in the vidmoly and sendvid branches. The streamtape,
                            // uqload, updown and okRu tests read embedLink, which at that point
                            // still holds the same text as replace.
                            String embedLink = replace;
                    System.out.println("src_aflamy : "+ embedLink);
                    // Branches are tried in order, and the first match wins. A regex test wraps
                    // the configured value as .*(value).*, so a value like a|b matches either
                    // alternative anywhere in the URL and a dot matches any character. A contains
                    // test uses the value literally.
                    if (replace.matches(".*(" + server.vidtubePattern + ").*")) {
                        // The resolver's handler is built with the same rewritten URL that is
                        // resolved, so its report is tied to the link dispatched here.
                        new LinkResolver(1, server, new ServerLinkHandlerC(server, replace, 9)).resolve(replace);
                    } else if (replace.matches(".*(" + server.embedwishPattern + ").*")) {
                        // The static load helpers on the activity take over the extraction for
                        // their host. Nothing is awaited here, so the loop moves straight on to
                        // the next iframe.
                        Server_Activity_FH.loadEmbedwish(server, replace);
                    }else if (replace.matches(".*(" + server.filelionsPattern + ").*")) {
                        Server_Activity_FH.loadFilelions(server, replace);
                    }  else if (replace.matches(".*(" + server.doodPattern + ").*")) {
                        // extract is given the rewritten URL twice, as both of its arguments.
                        new EmbedExtractor(server, new ServerLinkHandlerB(server, replace, 9)).extract(replace, replace);
                    } else  if (embedLink.contains(server.streamtapePattern)){
                        // streamtapePattern is tested as a plain substring, so any regex syntax in
                        // that configured value is matched as literal characters.
                        new DelayedTask(new ServerLinkHandlerA(server, embedLink, 9), 9).start(embedLink);
                    } else  if (embedLink.contains(server.uqloadPattern)){
                        // The downloader gets the unconverted link, while its callback is built
                        // with the result of convertLink, so the two strings may differ.
                        String t_ifremac = server.convertLink(embedLink);
                        new w_Downloader(new MirrorLinkCallback(server, t_ifremac, 8), 29).downloadUqload(embedLink);
                    }  else  if (embedLink.contains(server.updownPattern)){
                        // Posted on the main looper 1000 ms later rather than run at once. The
                        // runnable receives this callback, the URL and code 0.
                        new Handler(Looper.getMainLooper()).postDelayed(new LinkOpenRunnable(this, replace, 0), 1000);
                    }else  if (embedLink.contains(server.okRuPattern)){
                        String t_ifremac = server.convertLink(embedLink);
                        new w_Downloader(new ServerLinkHandlerC(server, t_ifremac, 8), 27).downloadOkRu(embedLink);
                    } else if (!server.guardHandled && replace.matches(".*(" + server.guradPattern + ").*")) {
                        // The flag is set before posting, so a second matching iframe on the same
                        // page is already skipped. The flag lives on the activity and also blocks
                        // the fasel branch for every later link.
                        server.guardHandled = true;
                        server.runOnUiThread(new LinkOpenRunnable(this, replace, 1));
                    } else if (replace.matches(".*(" + server.emturbovidPattern + ").*")) {
                        Server_Activity_FH.loadEmturbovid(server, replace);
                    } else if (replace.matches(".*(" + server.vudeoPattern + ").*")) {
                        // A new callback in mode 3 is made for each Vudeo link. Its onPair and
                        // onDone, below, add the found link or just refresh the list.
                        Preconditions2.fetchVudeo(replace, new ServerCallback(server, 3));
                    } else if (replace.contains(server.vidmolyPattern)) {
                        if (!replace.contains("https") && !replace.contains("http")) {
                            replace = "https:" + replace;
                            System.out.println("https: vidmoly: " + replace);
                        } else {
                            System.out.println("Notvidmoly: " + replace);
                        }
                        Server_Activity_FH.loadVidmoly(server, replace);
                    } else if (replace.matches(".*(" + server.bigwarpPattern + ").*")) {
                        HostExtractor extractor = new HostExtractor(10);
                        extractor.extractBigwarp(replace, new ServerLinkHandlerA(server, replace, 8));
                    } else if (replace.contains(server.sendvidPattern)) {
                        replace = replace.replace("/embed", "");

                        if (!replace.contains("https") && !replace.contains("http")) {
                            replace = "https:" + replace;
                            System.out.println("https: Sendvid: " + replace);
                        } else {
                            System.out.println("NotSendvid: " + replace);
                        }
                        Server_Activity_FH.loadSendvid(server, replace);
                    } else if (replace.contains(server.upstreamPattern)) {
                        HostExtractor extractor = new HostExtractor(18);
                        extractor.extractUpstream(replace, new ServerLinkCallback(server, replace, 7));
                    } else if (replace.matches(".*(" + server.vadbamPattern + ").*")) {
                        Server_Activity_FH.loadVadbam(server, replace);
                    } else if (replace.matches(".*(" + server.viidsharPattern + ").*")) {
                        Server_Activity_FH.loadViidshar(server, replace);
                    } else if (replace.contains(server.mp4uploadPattern)) {
                        // As in the uqload branch, the extractor receives both the raw link and
                        // the converted link, while the callback keeps only the converted one.
                        String t_ifremac = server.convertLink(replace);
                        HostExtractor extractor = new HostExtractor(16);
                        extractor.extractMp4upload(replace, t_ifremac, new ServerLinkCallback(server, t_ifremac, 6));
                    } else if (replace.contains(server.krakenfilesPattern)) {
                        String t_ifremac = server.convertLink(replace);
                        AdState.fetchKrakenfiles(replace, new ServerLinkHandlerC(server, t_ifremac, 6));
                    } else if (replace.matches(".*(" + server.luluvdoPattern + ").*")) {
                        Server_Activity_FH.loadLuluvdo(server, replace);
                    } else if (replace.matches(".*(" + server.mixdropPattern + ").*")) {
                        String t_ifremac = server.convertLink(replace);
                        SourceFetcher mixDropExtractor = new SourceFetcher(null);
                        mixDropExtractor.fetchEmbedPage(replace, new ServerLinkHandlerC(server, t_ifremac, 5));
                    } else if (replace.contains(server.filemoonPattern)) {
                        CardHolder fileMoonExtractor = new CardHolder(server, 23, new ServerLinkCallback(server, replace, 8));
                        fileMoonExtractor.load(replace);
                    } else if (replace.matches(".*(" + server.govedPattern + ").*")) {
                        Server_Activity_FH.loadGoved(server, replace);
                    } else if (replace.matches(".*(" + server.vidspeedPattern + ").*")) {
                        Server_Activity_FH.loadVidspeed(server, replace);
                    } else if (replace.matches(".*(" + server.okprimePattern + ").*")) {
                        // okprime is tested well after okRu, so a URL that also contains
                        // okRuPattern is taken by the okRu branch first and never reaches this
                        // one.
                        EvalExtractor movearnpreExtractor = new EvalExtractor(server, 27, new ServerLinkHandlerC(server, replace, 4));
                        movearnpreExtractor.extract(replace, replace);
                    } else if (replace.matches(".*(" + server.aflamPattern + ").*")) {
                        SourceFetcher extractor = new SourceFetcher(null);
                        extractor.fetchResult(replace, new ServerLinkHandlerB(server, replace, 4));
                    } else if (replace.matches(".*(" + server.anamovPattern + ").*")) {
                        SourceFetcher extractor = new SourceFetcher(null);
                        extractor.fetchData(replace, new ServerLinkHandlerA(server, replace, 4));
                    } else if (replace.matches(".*(" + server.vidrobaPattern + ").*")) {
                        Server_Activity_FH.loadVidroba(server, replace);
                    } else if (replace.matches(".*(" + server.film77Pattern + ").*")) {
                        ConstraintEvaluator rproExtractor = new ConstraintEvaluator(server, 24, new ServerLinkHandlerC(server, replace, 3));
                        rproExtractor.evaluate(replace, replace);
                    } else if (replace.matches(".*(" + server.shofhaPattern + ").*")) {
                        SourceFetcher extractor = new SourceFetcher(null);
                        extractor.fetchList(replace, new ServerLinkHandlerB(server, replace, 3));
                    } else if (replace.matches(".*(" + server.hd1Pattern + ").*")) {
                        MultiHostScraper statextractor = new MultiHostScraper(server, 23, new ServerLinkHandlerA(server, replace, 3));
                        statextractor.scrape(replace, replace);
                    } else if (replace.contains(server.vkPattern)) {
                        HostExtractor lordFlixeExtractor = new HostExtractor(24);
                        lordFlixeExtractor.extractVk(replace, new MirrorLinkCallback(server, replace, 2));
                    } else if (!server.guardHandled && replace.matches(".*(" + server.faselPattern + ").*")) {
                        server.runOnUiThread(new ServerFetchTask(server, replace, 1));
                        server.guardHandled = true;
                    } else if (replace.matches(".*(" + server.bgwpPattern + ").*")) {
                        SourceFetcher extractor = new SourceFetcher(null);
                        extractor.fetchHtmlWithReferer(replace, new ServerLinkCallback(server, replace, 2));
                    } else if (replace.matches(".*(" + server.vidkerPattern + ").*")) {
                        HostExtractor extractor = new HostExtractor(20);
                        extractor.extractVidker(replace, new ServerLinkHandlerC(server, replace, 2));
                    } else if (replace.matches(".*(" + server.voePattern + ").*")) {
                        SourceFetcher extractor = new SourceFetcher(null);
                        extractor.fetchImage(replace, new ServerLinkHandlerB(server, replace, 2));
                    } else if (replace.matches(".*(" + server.mediafirePattern + ").*")) {
                        HtmlParser.fetchMediafire(replace, new ServerLinkHandlerA(server, replace, 2));
                    } else if (replace.matches(".*(" + server.megamaxPattern + ").*")) {
                        // megamax and wecima links go to instance methods on the activity rather
                        // than to the static load helpers used above.
                        server.loadMegamax(replace);
                    } else if (replace.matches(".*(" + server.wecimaPattern + ").*")) {
                        server.loadWecima(replace);
                    }else if (replace.matches(".*(" + server.vidspPattern + ").*")) {
                        HostExtractor vidShareExtractor = new HostExtractor(23);
                        vidShareExtractor.extractVidsp(replace, new ServerLinkCallback(server, replace, 1));
                    }  else if (replace.matches(".*(" + server.miravdPattern + ").*")) {
                        Server_Activity_FH.loadMiravd(server, replace);
                    } else if (replace.matches(".*(" + server.mwdyPattern + ").*")) {
                        Server_Activity_FH.loadMwdy(server, replace);
                    }          else if (replace.matches(".*(" + server.dailymotionPattern + ").*")) {
                        // This extractor is built from the activity itself, unlike the other
                        // HostExtractor branches, which pass a number.
                        HostExtractor extractor = new HostExtractor(server);
                        extractor.extractDailymotion(replace, new ServerLinkCallback(server, replace, 0));
                    } else if (replace.matches(".*(" + server.sendPattern + ").*")) {
                        String t_ifremac = server.convertLink(replace);
                        UrlExtractor.extract(replace, new ServerLinkHandlerC(server, t_ifremac, 0));
                    }  else if (replace.matches(".*(" + server.kpsbotsPattern + ").*")) {
                        // Started 2000 ms later on the main looper with code 0, rather than run
                        // immediately.
                        new Handler(Looper.getMainLooper()).postDelayed(new ServerFetchTask(server, replace, 0), 2000);
                    }  else if (replace.matches(".*(" + server.mailruPattern + ").*")) {
                        ConstraintEvaluator extractor = new ConstraintEvaluator(server);
                        ServerCallback2 extractionListener = new ServerCallback2(server, 1);
                        // The cookie task gets the extractor and a second callback type in mode 1,
                        // and it runs on the rewritten URL.
                        new CookieFetchTask(extractor, extractionListener).execute(replace);
                    } else if (!replace.matches(".*(" + server.skipPattern + ").*")) {
                        if (replace.matches(".*(" + server.bitchutePattern + ").*")) {
                            SourceFetcher extractor = new SourceFetcher(null);
                            extractor.fetchHtml(replace, new ServerLinkHandlerB(server, replace, 0));
                        } else if (replace.matches(".*(" + server.youruploadPattern + ").*")) {
                            HostExtractor extractor = new HostExtractor(25);
                            extractor.extractYourupload(replace, new ServerLinkHandlerA(server, replace, 0));
                        }
                    }
                }
            }
        } catch (IOException e) {
            // An IOException while reading the body is only printed. Unlike the embed list
            // handler, no task is posted, so the UI is not told.
            e.printStackTrace();
        }
    }

    @Override
    public final void onProgress(ProgressInfo progress) {

    }

    /**
     * Mode 0 path. It walks the anchors of the embed list, rewrites each data-src and dispatches
     * it through the same chain as the player handler, with an aflamy branch tested second. It
     * then schedules one completion task for the whole page.
     */
    private void handleEmbedResponse(HttpResponse response) {
        Server_Activity_FH server = activity;
        try {
            if (response.isSuccessful()) {
                // Links come from the data-src attribute of anchors under div.embeding ul li, not
                // from href.
                HtmlElements elements = HtmlParser.parse(response.body().string()).select("div.embeding ul li a");
                int size = elements.size();
                for (int i = 0; i < size; i++) {
                    // The substitutions run in sequence, as in the player handler. The last step
                    // turns anamovLink into anamovEmbed, the reverse direction from the other
                    // embed entries, which all map an embed target onto a link prefix.
                    String src_server = elements.elementAt(i).attr("data-src");
                    // Map known mirror hosts onto the configured links
                    String replace = src_server.replace(
                            "https://dooood.com", server.doodLink)
                            .replace(
                                    "https://dood.cx", server.doodLink)
                            .replace(
                                    "https://dood.wf", server.doodLink)
                            .replace(
                                    "https://dood.sh", server.doodLink)
                            .replace(
                                    "https://dood.watch", server.doodLink).replace(
                                    "https://dood.pm", server.doodLink).replace(
                                    "https://dood.to", server.doodLink).replace(
                                    "https://dood.so", server.doodLink).replace(
                                    "https://dood.ws", server.doodLink).replace(
                                    "https://dood.yt", server.doodLink)
                            .replace(
                                    "https://dood.la", server.doodLink).replace
                            ("https://doodstream.com", server.doodLink).
                            replace
                                    ("https://dood.re", server.doodLink)
                            .replace
                                    ("https://doods.pro", server.doodLink)
                            .replace
                                    ("https://ds2play.com", server.doodLink)
                            .replace(
                                    "https://www.doods.pro", server.doodLink)
                            .replace(
                                    "https://d0o0d.com", server.doodLink)
                            .replace(
                                    server.doodEmbed, server.doodLink)
                            .replace(
                                    "https://www.4shared.com/web/embed/file/", server.fourSharedLink + "/video/")
                            .replace(
                                    "https://4shared.com/web/embed/file/", server.fourSharedLink + "/video/")
                            .replace(
                                    "https://ok.ru", server.okRuLink).replace(
                                    "https://www.ok.ru", server.okRuLink).replace(
                                    server.okRuEmbed, server.okRuLink)
                            .replace(
                                    "https://uqload.io", server.uqloadLink)
                            .replace(
                                    "https://uqload.com", server.uqloadLink)
                            .replace(
                                    "https://uqload.co", server.uqloadLink)
                            .replace(
                                    "https://uqload.org", server.uqloadLink)
                            .replace(
                                    "https://www.uqload.io", server.uqloadLink)
                            .replace(
                                    "https://www.uqload.com", server.uqloadLink)
                            .replace(
                                    "https://www.uqload.co", server.uqloadLink)
                            .replace(
                                    "https://www.uqload.org", server.uqloadLink)
                            .replace(
                                    server.uqloadEmbed, server.uqloadLink)
                            .replace(
                                    "https://www.mp4upload.com", server.mp4uploadLink)
                            .replace(
                                    "https://mp4upload.com", server.mp4uploadLink)
                            .replace(
                                    "https://stape.fun", server.streamtapeLink)
                            .replace(
                                    "https://scloud.online", server.streamtapeLink)
                            .replace(
                                    "https://streamtape.com", server.streamtapeLink)
                            .replace(
                                    "https://tapeblocker.com", server.streamtapeLink)
                            .replace(
                                    "https://streamtape.cc", server.streamtapeLink)
                            .replace(
                                    "https://streamtape.to", server.streamtapeLink)
                            .replace(
                                    server.streamtapeEmbed, server.streamtapeLink)
                            .replace(
                                    "https://voe.sx", server.voeLink)
                            .replace(
                                    "https://valeronevijao.com", server.voeLink)
                            .replace(
                                    "https://www.voe.sx", server.voeLink)
                            .replace(
                                    "https://wishfast.top", server.embedwishLink)
                            .replace(
                                    "https://streamwish.top", server.embedwishLink)
                            .replace(
                                    "https://streamwish.to", server.embedwishLink)
                            .replace(
                                    "https://embedwish.com", server.embedwishLink)
                            .replace(
                                    "https://animetitans.xyz", server.embedwishLink)
                            .replace(
                                    "https://streamwish.site", server.embedwishLink)
                            .replace(
                                    server.streamwishEmbed, server.embedwishLink)
                            .replace(
                                    "https://zidlions.online", server.zidlionsLink)
                            .replace(
                                    "https://filelions.online", server.zidlionsLink)
                            .replace(
                                    "https://filelions.to", server.zidlionsLink)
                            .replace(
                                    "https://anime7u.com", server.zidlionsLink)
                            .replace(
                                    server.filelionsEmbed, server.zidlionsLink)
                            .replace(
                                    server.vidtubeEmbed, server.vidtubeLink)
                            .replace(
                                    server.updownEmbed, server.updownLink)
                            .replace("https://www.vidlo.us", server.vadbamLink)
                            .replace(server.vadbamEmbed, server.vadbamLink)
                            .replace(
                                    "embed-embed-", "embed-")
                            .replace(server.anamovLink, server.anamovEmbed);
                    String embedLink = replace;
                    // Logged before dispatch, so each scraped anchor leaves one embed line on
                    // standard output.
                    System.out.println("embed : " + embedLink);
                    // Order matters here as it does in the player handler: the first branch whose
                    // test matches takes the link, and no later branch sees it.
                    if (replace.matches(".*(" + server.vidtubePattern + ").*")) {
                        new LinkResolver(1, server, new ServerLinkHandlerC(server, replace, 9)).resolve(replace);


                    }  else if (replace.matches(".*(" + server.aflamyPattern + ").*")) {
                        // aflamy sits right after vidtube and ahead of embedwish, so a URL
                        // matching both aflamy and embedwish goes to loadAflamy.
                        Server_Activity_FH.loadAflamy(server, replace);

                    } else if (replace.matches(".*(" + server.embedwishPattern + ").*")) {
                            Server_Activity_FH.loadEmbedwish(server, replace);
                    } else if (replace.matches(".*(" + server.filelionsPattern + ").*")) {
                        Server_Activity_FH.loadFilelions(server, replace);
                    } else if (replace.matches(".*(" + server.doodPattern + ").*")) {
                                new EmbedExtractor(server, new ServerLinkHandlerB(server, replace, 9)).extract(replace, replace);
                            } else if (embedLink.contains(server.streamtapePattern)) {
                        new DelayedTask(new ServerLinkHandlerA(server, embedLink, 9), 9).start(embedLink);
                    } else if (embedLink.contains(server.uqloadPattern)) {
                        String t_ifremac = server.convertLink(embedLink);
                        new w_Downloader(new MirrorLinkCallback(server, t_ifremac, 8), 29).downloadUqload(embedLink);
                    } else if (embedLink.contains(server.updownPattern)) {
                        // The delayed runnable here is LinkOpenTask with code 0, where the player
                        // handler uses LinkOpenRunnable. It still runs 1000 ms later on the main
                        // looper.
                        new Handler(Looper.getMainLooper()).postDelayed(new LinkOpenTask(this, replace, 0), 1000);
                    } else if (embedLink.contains(server.okRuPattern)) {
                        String t_ifremac = server.convertLink(embedLink);
                        new w_Downloader(new ServerLinkHandlerC(server, t_ifremac, 8), 27).downloadOkRu(embedLink);
                    } else if (!server.guardHandled && replace.matches(".*(" + server.guradPattern + ").*")) {
                        server.guardHandled = true;
                        server.runOnUiThread(new LinkOpenTask(this, replace, 1));
                    } else if (replace.matches(".*(" + server.emturbovidPattern + ").*")) {
                        Server_Activity_FH.loadEmturbovid(server, replace);
                    } else if (replace.matches(".*(" + server.vudeoPattern + ").*")) {
                        // Each Vudeo link gets its own mode 3 callback, whose onPair and onDone
                        // update the list when that lookup ends.
                        Preconditions2.fetchVudeo(replace, new ServerCallback(server, 3));
                    } else if (replace.contains(server.vidmolyPattern)) {
                        // The test reduces to whether http appears anywhere, as in the player
                        // handler. Protocol-relative links such as //host/x gain the https:
                        // prefix.
                        if (!replace.contains("https") && !replace.contains("http")) {
                            replace = "https:" + replace;
                            System.out.println("https: vidmoly: " + replace);
                        } else {
                            System.out.println("Notvidmoly: " + replace);
                        }
                        Server_Activity_FH.loadVidmoly(server, replace);
                    } else if (replace.matches(".*(" + server.bigwarpPattern + ").*")) {
                        HostExtractor extractor = new HostExtractor(10);
                        extractor.extractBigwarp(replace, new ServerLinkHandlerA(server, replace, 8));
                    } else if (replace.contains(server.sendvidPattern)) {
                        replace = replace.replace("/embed", "");

                        if (!replace.contains("https") && !replace.contains("http")) {
                            replace = "https:" + replace;
                            System.out.println("https: Sendvid: " + replace);
                        } else {
                            System.out.println("NotSendvid: " + replace);
                        }
                        Server_Activity_FH.loadSendvid(server, replace);
                    } else if (replace.contains(server.upstreamPattern)) {
                        HostExtractor extractor = new HostExtractor(18);
                        extractor.extractUpstream(replace, new ServerLinkCallback(server, replace, 7));
                    } else if (replace.matches(".*(" + server.vadbamPattern + ").*")) {
                        Server_Activity_FH.loadVadbam(server, replace);
                    } else if (replace.matches(".*(" + server.viidsharPattern + ").*")) {
                        Server_Activity_FH.loadViidshar(server, replace);
                    } else if (replace.contains(server.mp4uploadPattern)) {
                        String t_ifremac = server.convertLink(replace);
                        HostExtractor extractor = new HostExtractor(16);
                        // The raw link and the converted link both go to the extractor, and only
                        // the converted link is kept by the callback.
                        extractor.extractMp4upload(replace, t_ifremac, new ServerLinkCallback(server, t_ifremac, 6));
                    } else if (replace.contains(server.krakenfilesPattern)) {
                        String t_ifremac = server.convertLink(replace);
                        AdState.fetchKrakenfiles(replace, new ServerLinkHandlerC(server, t_ifremac, 6));
                    } else if (replace.matches(".*(" + server.luluvdoPattern + ").*")) {
                        Server_Activity_FH.loadLuluvdo(server, replace);
                    } else if (replace.matches(".*(" + server.mixdropPattern + ").*")) {
                        String t_ifremac = server.convertLink(replace);
                        SourceFetcher mixDropExtractor = new SourceFetcher(null);
                        mixDropExtractor.fetchEmbedPage(replace, new ServerLinkHandlerC(server, t_ifremac, 5));
                    } else if (replace.contains(server.filemoonPattern)) {
                        CardHolder fileMoonExtractor = new CardHolder(server, 23, new ServerLinkCallback(server, replace, 8));
                        fileMoonExtractor.load(replace);
                    } else if (replace.matches(".*(" + server.govedPattern + ").*")) {
                        Server_Activity_FH.loadGoved(server, replace);
                    } else if (replace.matches(".*(" + server.vidspeedPattern + ").*")) {
                        Server_Activity_FH.loadVidspeed(server, replace);
                    } else if (replace.matches(".*(" + server.okprimePattern + ").*")) {
                        // The URL is passed twice, as both arguments to extract.
                        EvalExtractor movearnpreExtractor = new EvalExtractor(server, 27, new ServerLinkHandlerC(server, replace, 4));
                        movearnpreExtractor.extract(replace, replace);
                    } else if (replace.matches(".*(" + server.aflamPattern + ").*")) {
                        SourceFetcher extractor = new SourceFetcher(null);
                        extractor.fetchResult(replace, new ServerLinkHandlerB(server, replace, 4));
                    } else if (replace.matches(".*(" + server.anamovPattern + ").*")) {
                        SourceFetcher extractor = new SourceFetcher(null);
                        extractor.fetchData(replace, new ServerLinkHandlerA(server, replace, 4));
                    } else if (replace.matches(".*(" + server.vidrobaPattern + ").*")) {
                        Server_Activity_FH.loadVidroba(server, replace);
                    } else if (replace.matches(".*(" + server.film77Pattern + ").*")) {
                        ConstraintEvaluator rproExtractor = new ConstraintEvaluator(server, 24, new ServerLinkHandlerC(server, replace, 3));
                        rproExtractor.evaluate(replace, replace);
                    } else if (replace.matches(".*(" + server.shofhaPattern + ").*")) {
                        SourceFetcher extractor = new SourceFetcher(null);
                        extractor.fetchList(replace, new ServerLinkHandlerB(server, replace, 3));
                    } else if (replace.matches(".*(" + server.hd1Pattern + ").*")) {
                        MultiHostScraper statextractor = new MultiHostScraper(server, 23, new ServerLinkHandlerA(server, replace, 3));
                        statextractor.scrape(replace, replace);
                    } else if (replace.contains(server.vkPattern)) {
                        HostExtractor lordFlixeExtractor = new HostExtractor(24);
                        lordFlixeExtractor.extractVk(replace, new MirrorLinkCallback(server, replace, 2));
                    } else if (!server.guardHandled && replace.matches(".*(" + server.faselPattern + ").*")) {
                        // The runnable is posted before the flag is set. Because runOnUiThread may
                        // run it immediately, the runnable can execute while guardHandled is still
                        // false.
                        server.runOnUiThread(new ServerFetchTask(server, replace, 1));
                        server.guardHandled = true;
                    } else if (replace.matches(".*(" + server.bgwpPattern + ").*")) {
                        SourceFetcher extractor = new SourceFetcher(null);
                        extractor.fetchHtmlWithReferer(replace, new ServerLinkCallback(server, replace, 2));
                    } else if (replace.matches(".*(" + server.vidkerPattern + ").*")) {
                        HostExtractor extractor = new HostExtractor(20);
                        extractor.extractVidker(replace, new ServerLinkHandlerC(server, replace, 2));
                    } else if (replace.matches(".*(" + server.voePattern + ").*")) {
                        SourceFetcher extractor = new SourceFetcher(null);
                        extractor.fetchImage(replace, new ServerLinkHandlerB(server, replace, 2));
                    } else if (replace.matches(".*(" + server.mediafirePattern + ").*")) {
                        HtmlParser.fetchMediafire(replace, new ServerLinkHandlerA(server, replace, 2));
                    } else if (replace.matches(".*(" + server.megamaxPattern + ").*")) {
                        // Handled by an instance method on the activity, like wecima below.
                        server.loadMegamax(replace);
                    } else if (replace.matches(".*(" + server.wecimaPattern + ").*")) {
                        server.loadWecima(replace);
                    }else if (replace.matches(".*(" + server.vidspPattern + ").*")) {
                        HostExtractor vidShareExtractor = new HostExtractor(23);
                        vidShareExtractor.extractVidsp(replace, new ServerLinkCallback(server, replace, 1));
                    }  else if (replace.matches(".*(" + server.miravdPattern + ").*")) {
                        Server_Activity_FH.loadMiravd(server, replace);
                    } else if (replace.matches(".*(" + server.mwdyPattern + ").*")) {
                        Server_Activity_FH.loadMwdy(server, replace);
                    }          else if (replace.matches(".*(" + server.dailymotionPattern + ").*")) {
                        HostExtractor extractor = new HostExtractor(server);
                        extractor.extractDailymotion(replace, new ServerLinkCallback(server, replace, 0));
                    } else if (replace.matches(".*(" + server.sendPattern + ").*")) {
                        String t_ifremac = server.convertLink(replace);
                        UrlExtractor.extract(replace, new ServerLinkHandlerC(server, t_ifremac, 0));
                    }  else if (replace.matches(".*(" + server.kpsbotsPattern + ").*")) {
                        // Started 2000 ms later on the main looper with code 0.
                        new Handler(Looper.getMainLooper()).postDelayed(new ServerFetchTask(server, replace, 0), 2000);
                    }  else if (replace.matches(".*(" + server.mailruPattern + ").*")) {
                        ConstraintEvaluator extractor = new ConstraintEvaluator(server);
                        ServerCallback2 extractionListener = new ServerCallback2(server, 1);
                        new CookieFetchTask(extractor, extractionListener).execute(replace);
                    } else if (!replace.matches(".*(" + server.skipPattern + ").*")) {
                        if (replace.matches(".*(" + server.bitchutePattern + ").*")) {
                            SourceFetcher extractor = new SourceFetcher(null);
                            extractor.fetchHtml(replace, new ServerLinkHandlerB(server, replace, 0));
                        } else if (replace.matches(".*(" + server.youruploadPattern + ").*")) {
                            HostExtractor extractor = new HostExtractor(25);
                            extractor.extractYourupload(replace, new ServerLinkHandlerA(server, replace, 0));
                        }
                    }
                }
                // Posted once after the whole loop, 10000 ms later on the main looper with code 1.
                // The extractors started above report through their own callbacks, so the delay,
                // not their completion, decides when this runs.
                new Handler(Looper.getMainLooper()).postDelayed(new ServerLinkTask(this, 1), 10000);
            } else {
                // A non-successful response posts code 2 at once, and no link is dispatched.
                server.runOnUiThread(new ServerLinkTask(this, 2));
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Reading the body can throw IOException, which is reported with code 3. A transport
            // failure goes through onFailure with code 0 instead.
            server.runOnUiThread(new ServerLinkTask(this, 3));
        }
    }


    /**
     * Returns the raw value of the first data-page attribute, or null when there is none. The lazy
     * group stops at the first double quote. This only captures the whole value because the
     * embedded JSON is HTML-escaped; an unescaped quote inside it would end the match early. The
     * caller decodes the entities. MULTILINE only changes ^ and $ and so
     * has no effect on this regex.
     */
    public String extractDataPage(String responseHtml) {
        // In the Java literal, each \\\" becomes the regex \", which matches a plain double quote.
        String regex = "data-page=\\\"(.*?)\\\"";
        // The pattern is compiled anew on every call.
        Matcher matcher = Pattern.compile(regex, Pattern.MULTILINE).matcher(responseHtml);

        if (matcher.find()) {
            // For markup data-page="{&quot;a&quot;:1}", this returns {&quot;a&quot;:1}, still
            // entity-escaped. Later data-page attributes in the same page are never read.
            String jsonData = matcher.group(1);
            return jsonData;
        }
        return null;
    }

    /**
     * The argument is scanned as page markup, not as a URL. The expected shape is
     * props.streams.data[], each entry holding label and mirrors[] of {link, driver}. When there
     * is no data-page attribute, nothing happens. A stream or mirror with a missing key is logged
     * and skipped, and the remaining entries are still handled. This handler has no
     * gurad or fasel branches and posts no completion task.
     */
    @Override
    public final void onPageLoaded(String videoUrl) {
        Server_Activity_FH server = activity;
        String jsonData = extractDataPage(videoUrl);
        // A page without the attribute ends the call quietly: nothing is logged, dispatched or
        // posted.
        if (jsonData != null) {
            // This is the decoding step the helper leaves to its caller. The JSON parse below
            // needs the entities resolved, because escaped quotes would not parse as JSON.
            jsonData = HtmlDecoder.decode(jsonData);
            Log.d("jsonss", jsonData);
            try {
                // props, streams and data are required. getJSONObject and getJSONArray throw when
                // any of them is missing, so nothing is dispatched and the exception is only
                // printed.
                JSONObject jsonObject = new JSONObject(jsonData);
                JSONObject props = jsonObject.getJSONObject("props");
                JSONObject streams = props.getJSONObject("streams");
                JSONArray dataArray = streams.getJSONArray("data");
                // An entry that is not an object makes getJSONObject throw, which ends the outer
                // loop. Links dispatched from earlier entries keep running.
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataObject = dataArray.getJSONObject(i);

                    String qualityLabel_scr1 = dataObject.optString("label", "")
                            .replace("(source)", "");
                    // optJSONArray returns null both when mirrors is absent and when it is not an
                    // array, so in either case the stream is skipped.
                    JSONArray mirrorsArray = dataObject.optJSONArray("mirrors");
                    if (mirrorsArray == null) {
                        Log.d("jsonss", "Skipped stream without mirrors: " + i);
                        continue;
                    }

                    for (int j = 0; j < mirrorsArray.length(); j++) {
                        JSONObject mirrorObject = mirrorsArray.getJSONObject(j);
                        // A null fallback lets a missing key be told apart from a present one.
                        // Both link and driver are needed because the dispatch below tests each of
                        // them.
                        String link_scr = mirrorObject.optString("link", null);
                        String serverType = mirrorObject.optString("driver", null);
                        if (link_scr == null || serverType == null) {
                            Log.d("jsonss", "Skipped mirror without link or driver: " + j);
                            continue;
                        }
                        if (!link_scr.startsWith("https://") && !link_scr.startsWith("http://")) {
                            link_scr = "https:" + link_scr;
                        }
                        // Map known mirror hosts onto the configured links
                        String replace = link_scr.replace(
                                "https://dooood.com", server.doodLink)
                                .replace(
                                        "https://dood.cx", server.doodLink)
                                .replace(
                                        "https://dood.wf", server.doodLink)
                                .replace(
                                        "https://dood.sh", server.doodLink)
                                .replace(
                                        "https://dood.watch", server.doodLink).replace(
                                        "https://dood.pm", server.doodLink).replace(
                                        "https://dood.to", server.doodLink).replace(
                                        "https://dood.so", server.doodLink).replace(
                                        "https://dood.ws", server.doodLink).replace(
                                        "https://dood.yt", server.doodLink)
                                .replace(
                                        "https://dood.la", server.doodLink).replace
                                ("https://doodstream.com", server.doodLink).
                                replace
                                        ("https://dood.re", server.doodLink)
                                .replace
                                        ("https://doods.pro", server.doodLink)
                                .replace
                                        ("https://ds2play.com", server.doodLink)
                                .replace(
                                        server.doodEmbed, server.doodLink)
                                .replace(
                                        "https://www.4shared.com/web/embed/file/", server.fourSharedLink + "/video/")
                                .replace(
                                        "https://4shared.com/web/embed/file/", server.fourSharedLink + "/video/")
                                .replace(
                                        "https://ok.ru", server.okRuLink).replace(
                                        "https://www.ok.ru", server.okRuLink).replace(
                                        server.okRuEmbed, server.okRuLink)
                                .replace(
                                        "https://uqload.io", server.uqloadLink)
                                .replace(
                                        "https://uqload.com", server.uqloadLink)
                                .replace(
                                        "https://uqload.co", server.uqloadLink)
                                .replace(
                                        "https://uqload.org", server.uqloadLink)
                                .replace(
                                        "https://www.uqload.io", server.uqloadLink)
                                .replace(
                                        "https://www.uqload.com", server.uqloadLink)
                                .replace(
                                        "https://www.uqload.co", server.uqloadLink)
                                .replace(
                                        "https://www.uqload.org", server.uqloadLink)
                                .replace(
                                        server.uqloadEmbed, server.uqloadLink)
                                .replace(
                                        "https://www.mp4upload.com", server.mp4uploadLink)
                                .replace(
                                        "https://mp4upload.com", server.mp4uploadLink)
                                .replace(
                                        "https://stape.fun", server.streamtapeLink)
                                .replace(
                                        "https://scloud.online", server.streamtapeLink)
                                .replace(
                                        "https://streamtape.com", server.streamtapeLink)
                                .replace(
                                        "https://tapeblocker.com", server.streamtapeLink)
                                .replace(
                                        "https://streamtape.cc", server.streamtapeLink)
                                .replace(
                                        "https://streamtape.to", server.streamtapeLink)
                                .replace(
                                        server.streamtapeEmbed, server.streamtapeLink)
                                .replace(
                                        "https://voe.sx", server.voeLink)
                                .replace(
                                        "https://valeronevijao.com", server.voeLink)
                                .replace(
                                        "https://www.voe.sx", server.voeLink)
                                .replace(
                                        "https://wishfast.top", server.embedwishLink)
                                .replace(
                                        "https://streamwish.top", server.embedwishLink)
                                .replace(
                                        "https://streamwish.to", server.embedwishLink)
                                .replace(
                                        "https://embedwish.com", server.embedwishLink)
                                .replace(
                                        "https://animetitans.xyz", server.embedwishLink)
                                .replace(
                                        server.streamwishEmbed, server.embedwishLink)
                                .replace(
                                        "https://zidlions.online", server.zidlionsLink)
                                .replace(
                                        "https://filelions.online", server.zidlionsLink)
                                .replace(
                                        "https://filelions.to", server.zidlionsLink)
                                .replace(
                                        "https://anime7u.com", server.zidlionsLink)
                                .replace(
                                        server.filelionsEmbed, server.zidlionsLink);

                       // This chain ends with the filelions entries. The vidtube, updown, vadbam
                       // and anamov rewrites and the embed-embed collapse done by the two HTML
                       // handlers are therefore not applied to stream mirrors, and every rewritten
                       // mirror is logged under the magamax tag.
                       Log.d("magamax", replace);
                        // In this handler a branch is taken when either the URL matches or the
                        // mirror's driver name contains the given word. The driver test is a plain
                        // substring check: any driver name containing "ok", other than an okprime
                        // driver, reaches the okRu branch unless an earlier branch claims it first.
                        if (replace.matches(".*(" + server.vidtubePattern + ").*")) {
                            // vidtube has no driver test in this handler, so only the URL can
                            // select this branch.
                            new LinkResolver(1, server, new ServerLinkHandlerC(server, replace, 9)).resolve(replace);

                        } else if (replace.matches(".*(" + server.embedwishPattern + ").*")|| serverType.contains("streamwish")) {
                            // A driver containing streamwish lands here even when the URL does not
                            // match, and the URL is passed on unchanged.
                            Server_Activity_FH.loadEmbedwish(server, replace);
                        }  else if (replace.matches(".*(" + server.filelionsPattern + ").*") || serverType.contains("vidhide")) {
                            // The driver word tested here is vidhide, while the URL test uses
                            // filelionsPattern, so either one routes the mirror to loadFilelions.
                            Server_Activity_FH.loadFilelions(server, replace);
                        }    else if (replace.matches(".*(" + server.doodPattern + ").*")|| serverType.contains("doodstream")) {
                            new EmbedExtractor(server, new ServerLinkHandlerB(server, replace, 9)).extract(replace, replace);
                        } else if (replace.contains(server.streamtapePattern)|| serverType.contains("streamtape")) {
                            new DelayedTask(new ServerLinkHandlerA(server, replace, 9), 9).start(replace);
                        } else if (replace.contains(server.uqloadPattern)) {
                            String t_ifremac = server.convertLink(replace);
                            new w_Downloader(new MirrorLinkCallback(server, t_ifremac, 8), 29).downloadUqload(replace);
                        } else if (replace.contains(server.updownPattern)|| serverType.contains("updown")) {
                            // Here the delayed runnable gets code 4, not the 0 used by the embed
                            // list handler for updown links.
                            new Handler(Looper.getMainLooper()).postDelayed(new LinkOpenTask(this, replace, 4), 1000);
                        } else if (replace.contains(server.okRuPattern)|| (serverType.contains("ok") && !serverType.contains("okprime"))) {
                            String t_ifremac = server.convertLink(replace);
                            new w_Downloader(new ServerLinkHandlerC(server, t_ifremac, 8), 27).downloadOkRu(replace);
                        } else if (replace.matches(".*(" + server.emturbovidPattern + ").*") ||
                                serverType.contains("emturbovid")) {
                            Server_Activity_FH.loadEmturbovid(server, replace);
                        } else if (replace.matches(".*(" + server.vudeoPattern + ").*")|| serverType.contains("vudeo")) {
                            // As in the HTML handlers, each Vudeo mirror gets a fresh mode 3
                            // callback for its result.
                            Preconditions2.fetchVudeo(replace, new ServerCallback(server, 3));
                        }else if (replace.contains(server.vidmolyPattern)) {
                            if (!replace.contains("https") && !replace.contains("http")) {
                                replace = "https:" + replace;
                                System.out.println("https: vidmoly: " + replace);
                            } else {
                                System.out.println("Notvidmoly: " + replace);
                            }
                            Server_Activity_FH.loadVidmoly(server, replace);
                        } else if (replace.matches(".*(" + server.bigwarpPattern + ").*")||
                                serverType.contains("bigwarp")) {
                            HostExtractor extractor = new HostExtractor(10);
                            extractor.extractBigwarp(replace, new ServerLinkHandlerA(server, replace, 8));
                        } else if (replace.contains(server.sendvidPattern)) {
                            // Only /embed is stripped here. The scheme step that follows usually
                            // changes nothing, for the same reason as in the vidmoly branch.
                            replace = replace.replace("/embed", "");

                            if (!replace.contains("https") && !replace.contains("http")) {
                                replace = "https:" + replace;
                                System.out.println("https: Sendvid: " + replace);
                            } else {
                                System.out.println("NotSendvid: " + replace);
                            }
                            Server_Activity_FH.loadSendvid(server, replace);
                        } else if (replace.contains(server.upstreamPattern)|| serverType.contains("upstream")) {
                            HostExtractor extractor = new HostExtractor(18);
                            extractor.extractUpstream(replace, new ServerLinkCallback(server, replace, 7));
                        } else if (replace.matches(".*(" + server.vadbamPattern + ").*")||
                                serverType.contains("vadbam")) {
                            Server_Activity_FH.loadVadbam(server, replace);
                        } else if (replace.matches(".*(" + server.viidsharPattern + ").*")) {
                            Server_Activity_FH.loadViidshar(server, replace);
                        } else if (replace.contains(server.mp4uploadPattern) || serverType.contains("mp4upload")) {
                            String t_ifremac = server.convertLink(replace);
                            HostExtractor extractor = new HostExtractor(16);
                            extractor.extractMp4upload(replace, t_ifremac, new ServerLinkCallback(server, t_ifremac, 6));
                        } else if (replace.contains(server.krakenfilesPattern)|| serverType.contains("krakenfiles")) {
                            String t_ifremac = server.convertLink(replace);
                            AdState.fetchKrakenfiles(replace, new ServerLinkHandlerC(server, t_ifremac, 6));
                        } else if (replace.matches(".*(" + server.luluvdoPattern + ").*")|| serverType.contains("lulustream")) {
                            Server_Activity_FH.loadLuluvdo(server, replace);
                        } else if (replace.matches(".*(" + server.mixdropPattern + ").*")||
                                serverType.contains("mixdrop")) {
                            String t_ifremac = server.convertLink(replace);
                            SourceFetcher mixDropExtractor = new SourceFetcher(null);
                            mixDropExtractor.fetchEmbedPage(replace, new ServerLinkHandlerC(server, t_ifremac, 5));
                        } else if (replace.contains(server.filemoonPattern)|| serverType.contains("filemoon")) {
                            CardHolder fileMoonExtractor = new CardHolder(server, 23, new ServerLinkCallback(server, replace, 8));
                            fileMoonExtractor.load(replace);
                        } else if (replace.matches(".*(" + server.govedPattern + ").*")) {
                            Server_Activity_FH.loadGoved(server, replace);
                        } else if (replace.matches(".*(" + server.vidspeedPattern + ").*")) {
                            Server_Activity_FH.loadVidspeed(server, replace);
                        } else if (replace.matches(".*(" + server.okprimePattern + ").*")) {
                            EvalExtractor movearnpreExtractor = new EvalExtractor(server, 27, new ServerLinkHandlerC(server, replace, 4));
                            movearnpreExtractor.extract(replace, replace);
                        } else if (replace.matches(".*(" + server.aflamPattern + ").*")) {
                            SourceFetcher extractor = new SourceFetcher(null);
                            extractor.fetchResult(replace, new ServerLinkHandlerB(server, replace, 4));
                        } else if (replace.matches(".*(" + server.anamovPattern + ").*")) {
                            SourceFetcher extractor = new SourceFetcher(null);
                            extractor.fetchData(replace, new ServerLinkHandlerA(server, replace, 4));
                        } else if (replace.matches(".*(" + server.vidrobaPattern + ").*")) {
                            Server_Activity_FH.loadVidroba(server, replace);
                        } else if (replace.matches(".*(" + server.film77Pattern + ").*")) {
                            ConstraintEvaluator rproExtractor = new ConstraintEvaluator(server, 24, new ServerLinkHandlerC(server, replace, 3));
                            rproExtractor.evaluate(replace, replace);
                        } else if (replace.matches(".*(" + server.shofhaPattern + ").*")) {
                            SourceFetcher extractor = new SourceFetcher(null);
                            extractor.fetchList(replace, new ServerLinkHandlerB(server, replace, 3));
                        } else if (replace.matches(".*(" + server.hd1Pattern + ").*")) {
                            MultiHostScraper statextractor = new MultiHostScraper(server, 23, new ServerLinkHandlerA(server, replace, 3));
                            statextractor.scrape(replace, replace);
                        } else if (replace.contains(server.vkPattern)) {
                            HostExtractor lordFlixeExtractor = new HostExtractor(24);
                            lordFlixeExtractor.extractVk(replace, new MirrorLinkCallback(server, replace, 2));
                        } else if (replace.matches(".*(" + server.bgwpPattern + ").*")) {
                            SourceFetcher extractor = new SourceFetcher(null);
                            extractor.fetchHtmlWithReferer(replace, new ServerLinkCallback(server, replace, 2));
                        } else if (replace.matches(".*(" + server.vidkerPattern + ").*")) {
                            HostExtractor extractor = new HostExtractor(20);
                            extractor.extractVidker(replace, new ServerLinkHandlerC(server, replace, 2));
                        } else if (replace.matches(".*(" + server.voePattern + ").*")) {
                            SourceFetcher extractor = new SourceFetcher(null);
                            extractor.fetchImage(replace, new ServerLinkHandlerB(server, replace, 2));
                        } else if (replace.matches(".*(" + server.mediafirePattern + ").*")) {
                            HtmlParser.fetchMediafire(replace, new ServerLinkHandlerA(server, replace, 2));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public final void onFailure(IOException e) {
        int i = this.mode;
        // The local holds the field as a plain Activity, which is all that runOnUiThread needs.
        Activity activity = this.activity;
        switch (i) {
            case 0:
                e.printStackTrace();
                activity.runOnUiThread(new ServerLinkTask(this, 0));
                return;
            case 1:
                e.printStackTrace();
                return;
            default:
                e.printStackTrace();
                activity.runOnUiThread(new LinkDecodeTask(this, 0));
                return;
        }
    }

    @Override
    public final void onPair(String str, String str2) {
        com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Server: سيرفر : VO, Vudeo URL: ", str2, "Vudeo Info");
        Server_Activity_FH server = activity;
        // Each call appends one entry. The list is not checked for duplicates, so reporting the
        // same link twice adds it twice.
        server.serverList.add(new LinkInfo(str2, "سيرفر : VO", server.currentTitle, server.currentImage, str2));
        // The list is refreshed after every addition, so each Vudeo result appears as soon as it
        // arrives.
        Server_Activity_FH.updateServerList(server);
    }

    /** The Vudeo page gave no video: the list is shown as it is. */
    @Override
    public final void onDone() {
        // Runs the same refresh as onPair, so the list ends up in the same displayed state whether
        // or not a link was found.
        Server_Activity_FH.updateServerList(activity);
    }

    @Override
    public final androidx.appcompat.widget.BaseRequest authenticate(HttpResponse response) {
        // The request that drew the challenge is taken from the response and passed twice to
        // copyWithHeader, as both of its first two arguments.
        androidx.appcompat.widget.BaseRequest httpRequest = response.request;
        switch (this.mode) {
            case 0:
                return new androidx.appcompat.widget.BaseRequest(com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(
                        httpRequest,
                        httpRequest,
                        "Proxy-Authorization",
                        ProxyCredentials.encode(activity.proxyUser, activity.proxyPassword)));
            default:
                return new androidx.appcompat.widget.BaseRequest(com.google.android.material.datepicker.LogRequestDialogUtils.copyWithHeader(
                        httpRequest,
                        httpRequest,
                        "Proxy-Authorization",
                        ProxyCredentials.encode(activity.proxyUser, activity.proxyPassword)));
        }

    }
}
