/*
 * Pulls video links out of a server URL or a server page and sends each one to a host-specific
 * handler on the activity held by the shared ServerCallback. When serverMode contains "check", the
 * links are carried in the URL itself. The text after "hash=" is split into Base64 chunks, and
 * each chunk is decoded into lines. The http links are kept, their host prefixes are rewritten to
 * the activity's mirror fields, and each link goes to the first handler whose host list it
 * matches. In any other mode, mode 1 fetches serverUrl over HTTP and leaves the reply to
 * ServerCallback mode 0. Every other mode value only calls continueLoading.
 */
package app.scrape3;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import state.AdState;

import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;

import app.callback.CookieFetchTask;
import app.callback.LinkResolver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;

import regex.RegexUtils;

import app.media.sources.DelayedTask;
import app.media.sources.EmbedExtractor;

import app.extractor.CardHolder;
import app.extractor.ConstraintEvaluator;
import app.extractor.EvalExtractor;
import app.extractor.MultiHostScraper;

import checks.Preconditions2;

public final class LinkDecodeTask implements Runnable {
    /**
     * Picks the branch in run. Only 1 does any work; 0, 2 and every other value call
     * continueLoading.
     */
    public final int mode;
    /**
     * Shared holder whose activity supplies serverUrl, serverMode, the mirror and alias fields,
     * every host list and the oncePlayed flag used below.
     */
    public final ServerCallback holder;

    public LinkDecodeTask(ServerCallback serverCallback, int mode) {
        this.mode = mode;
        this.holder = serverCallback;
    }

    @Override
    public final void run() {
        String decodedLine;
        // The activity is read when run executes, not when the task is built, so it sees whatever
        // state the activity has at that moment.
        switch (this.mode) {
            case 0:
                this.holder.activity.continueLoading();
                return;
            case 1:
                Server_Activity_FH server_Activity_FH = this.holder.activity;
                // Only "check" mode reads links from the URL itself. Otherwise the URL is
                // requested below with the activity's referer.
                if (server_Activity_FH.serverMode.contains("check")) {
                    String str = server_Activity_FH.serverUrl;
                    if (str != null) {
                        int indexOf = str.indexOf("hash=");
                        decodedLine = indexOf != -1 ? str.substring(indexOf + 5) : null;
                        if (decodedLine != null) {
                            // The hash value holds Base64 chunks, each decoding to lines of links
                            String[] split = decodedLine.replace("__", "=").replace("?", "/").trim().split("\\r?\\n|(?<=\\=)");
                            // Gathers the candidate links in decode order; duplicates are kept, so
                            // the same link can be dispatched twice.
                            ArrayList arrayList = new ArrayList();
                            for (String part : split) {
                                String trim = part.trim();
                                // Blank parts, such as those left by empty lines, are skipped and
                                // never reach the decoder.
                                if (!trim.isEmpty()) {
                                    try {
                                        // Pads the chunk to a multiple of four: length 6 gives 4 -
                                        // 2 = 2 "=" added. Length 8 gives 4, which the check below
                                        // rejects, so nothing is appended.
                                        int length = 4 - (trim.length() % 4);
                                        if (length < 4) {
                                            for (int i = 0; i < length; i++) {
                                                trim = trim.concat("=");
                                            }
                                        }
                                        // The decoded bytes are read as
                                        // UTF-8 and split into lines.
                                        String[] split2 = new String(Base64.decode(trim, Base64.DEFAULT), StandardCharsets.UTF_8).split("\\r?\\n");
                                        int length2 = split2.length;
                                        for (int j = 0; j < length2; j++) {
                                            String trim2 = split2[j].trim();
                                            if (!trim2.isEmpty()) {
                                                // A line that already starts with "http" is kept
                                                // whole.
                                                if (trim2.startsWith("http")) {
                                                    arrayList.add(trim2);
                                                } else if (trim2.contains("=>")) {
                                                    String[] split3 = trim2.split("=>");
                                                    if (split3.length == 2) {
                                                        String trim3 = split3[1].trim();
                                                        if (trim3.startsWith("http")) {
                                                            arrayList.add(trim3);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } catch (IllegalArgumentException e) {
                                        Log.e("DecodeError", "جزء غير صالح Base64: " + trim + " | سبب: " + e.getMessage());
                                    }
                                }
                            }
                            // Each link is handled on its own, and many handlers start
                            // asynchronous work, so several requests can be in flight at once.
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                String link = (String) it.next();
                                // Point known hosts and their aliases at the configured mirrors
                                String replace = link.replace("https://dooood.com", server_Activity_FH.doodMirror).replace("https://dood.cx", server_Activity_FH.doodMirror).replace("https://dood.wf", server_Activity_FH.doodMirror).replace("https://dood.sh", server_Activity_FH.doodMirror).replace("https://dood.watch", server_Activity_FH.doodMirror).replace("https://dood.pm", server_Activity_FH.doodMirror).replace("https://dood.to", server_Activity_FH.doodMirror).replace("https://dood.so", server_Activity_FH.doodMirror).replace("https://dood.ws", server_Activity_FH.doodMirror).replace("https://dood.yt", server_Activity_FH.doodMirror).replace("https://dood.la", server_Activity_FH.doodMirror).replace("https://doodstream.com", server_Activity_FH.doodMirror).replace("https://dood.re", server_Activity_FH.doodMirror).replace("https://doods.pro", server_Activity_FH.doodMirror).replace("https://ds2play.com", server_Activity_FH.doodMirror).replace("https://www.doods.pro", server_Activity_FH.doodMirror).replace("https://d0o0d.com", server_Activity_FH.doodMirror).replace(server_Activity_FH.doodAlias, server_Activity_FH.doodMirror).replace("https://www.4shared.com/web/embed/file/", server_Activity_FH.fourSharedMirror + "/video/").replace("https://4shared.com/web/embed/file/", server_Activity_FH.fourSharedMirror + "/video/").replace("https://ok.ru", server_Activity_FH.okMirror).replace("https://www.ok.ru", server_Activity_FH.okMirror).replace(server_Activity_FH.okAlias, server_Activity_FH.okMirror).replace("https://uqload.io", server_Activity_FH.uqloadMirror).replace("https://uqload.com", server_Activity_FH.uqloadMirror).replace("https://uqload.co", server_Activity_FH.uqloadMirror).replace("https://uqload.org", server_Activity_FH.uqloadMirror).replace("https://www.uqload.io", server_Activity_FH.uqloadMirror).replace("https://www.uqload.com", server_Activity_FH.uqloadMirror).replace("https://www.uqload.co", server_Activity_FH.uqloadMirror).replace("https://www.uqload.org", server_Activity_FH.uqloadMirror).replace(server_Activity_FH.uqloadAlias, server_Activity_FH.uqloadMirror).replace("https://www.mp4upload.com", server_Activity_FH.mp4uploadMirror).replace("https://mp4upload.com", server_Activity_FH.mp4uploadMirror).replace("https://stape.fun", server_Activity_FH.streamtapeMirror).replace("https://scloud.online", server_Activity_FH.streamtapeMirror).replace("https://streamtape.com", server_Activity_FH.streamtapeMirror).replace("https://tapeblocker.com", server_Activity_FH.streamtapeMirror).replace("https://streamtape.cc", server_Activity_FH.streamtapeMirror).replace("https://streamtape.to", server_Activity_FH.streamtapeMirror).replace(server_Activity_FH.streamtapeAlias, server_Activity_FH.streamtapeMirror).replace("https://voe.sx", server_Activity_FH.voeMirror).replace("https://valeronevijao.com", server_Activity_FH.voeMirror).replace("https://www.voe.sx", server_Activity_FH.voeMirror).replace("https://wishfast.top", server_Activity_FH.streamwishMirror).replace("https://streamwish.top", server_Activity_FH.streamwishMirror).replace("https://streamwish.to", server_Activity_FH.streamwishMirror).replace("https://embedwish.com", server_Activity_FH.streamwishMirror).replace("https://animetitans.xyz", server_Activity_FH.streamwishMirror).replace("https://streamwish.site", server_Activity_FH.streamwishMirror).replace(server_Activity_FH.streamwishAlias, server_Activity_FH.streamwishMirror).replace("https://zidlions.online", server_Activity_FH.filelionsMirror).replace("https://filelions.online", server_Activity_FH.filelionsMirror).replace("https://filelions.to", server_Activity_FH.filelionsMirror).replace("https://anime7u.com", server_Activity_FH.filelionsMirror).replace(server_Activity_FH.filelionsAlias, server_Activity_FH.filelionsMirror).replace(server_Activity_FH.customAlias, server_Activity_FH.customMirror).replace(server_Activity_FH.spareAlias, server_Activity_FH.spareMirror).replace("https://www.vidlo.us", server_Activity_FH.vidloMirror).replace(server_Activity_FH.vidloAlias, server_Activity_FH.vidloMirror).replace("embed-embed-", "embed-").replace(server_Activity_FH.trailingAlias, server_Activity_FH.trailingMirror);
                                System.out.println("DecodedLine : ".concat(replace));
                                // Checks run in a fixed order, and only the first match handles a
                                // link. The list field is placed inside a regex group, so it is
                                // read as a pattern and may hold "|" alternatives.
                                if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.resolverHosts, ").*", replace)) {
                                    new LinkResolver(1, server_Activity_FH, new ServerLinkHandlerC(server_Activity_FH, replace, 9)).resolve(replace);
                                } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.embedHosts, ").*", replace)) {
                                    server_Activity_FH.handleEmbedLink(replace);
                                } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.streamHosts, ").*", replace)) {
                                    server_Activity_FH.handleStreamLink(replace);
                                } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.playerHosts, ").*", replace)) {
                                    server_Activity_FH.handlePlayerLink(replace);
                                } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.extractorHosts, ").*", replace)) {
                                    new EmbedExtractor(server_Activity_FH, new ServerLinkHandlerB(server_Activity_FH, replace, 9)).extract(replace, replace);
                                } else if (replace.contains(server_Activity_FH.taskHosts)) {
                                    new DelayedTask(new ServerLinkHandlerA(server_Activity_FH, replace, 9), 9).start(replace);
                                } else if (replace.contains(server_Activity_FH.pageHosts)) {
                                    // The prepared form of the link goes to the callback, while
                                    // the unprepared link is what gets loaded.
                                    String prepared = server_Activity_FH.prepareLink(replace);
                                    new download.Downloader(new MirrorLinkCallback(server_Activity_FH, prepared, 8), 29).load(replace);
                                } else if (replace.contains(server_Activity_FH.delayedHosts)) {
                                    // The fetch is posted to the main looper after a 1000 ms delay
                                    // instead of running at once.
                                    new Handler(Looper.getMainLooper()).postDelayed(new ServerFetchTask(server_Activity_FH, replace, 2), 1000L);
                                } else if (replace.contains(server_Activity_FH.fileHosts)) {
                                    String prepared = server_Activity_FH.prepareLink(replace);
                                    new download.Downloader(new ServerLinkHandlerC(server_Activity_FH, prepared, 8), 27).download(replace);
                                } else {
                                    // oncePlayed is shared across links and tasks. The first
                                    // onceHosts match sets it and runs ServerFetchTask mode 3 on
                                    // the UI thread; later matches fall through to the checks
                                    // below.
                                    if (!server_Activity_FH.oncePlayed && RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.onceHosts, ").*", replace)) {
                                        server_Activity_FH.oncePlayed = true;
                                        server_Activity_FH.runOnUiThread(new ServerFetchTask(server_Activity_FH, replace, 3));
                                    } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.mirrorHosts, ").*", replace)) {
                                        server_Activity_FH.handleMirrorLink(replace);
                                    } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.checkedHosts, ").*", replace)) {
                                        Preconditions2.check(replace, new ServerCallback(server_Activity_FH, 3));
                                    } else {
                                        if (replace.contains(server_Activity_FH.vidmolyHost)) {
                                            if (replace.contains("https") || replace.contains("http")) {
                                                System.out.println("Notvidmoly: ".concat(replace));
                                                new net.jalvovia.SourceFetcher(null).fetchOrFail(replace, new ServerLinkHandlerB(server_Activity_FH, replace, 8));
                                            } else {
                                                replace = "https:".concat(replace);
                                                System.out.println(RegexUtils.join("https: vidmoly: ", replace));
                                                new net.jalvovia.SourceFetcher(null).fetchOrFail(replace, new ServerLinkHandlerB(server_Activity_FH, replace, 8));
                                            }
                                        } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.fetcherHosts, ").*", replace)) {
                                            new fetchers.HostResolver(10).resolve(replace, new ServerLinkHandlerA(server_Activity_FH, replace, 8));
                                        } else {
                                            if (replace.contains(server_Activity_FH.sendvidHost)) {
                                                String replace2 = replace.replace("/embed", "");
                                                if (replace2.contains("https") || replace2.contains("http")) {
                                                    System.out.println("NotSendvid: " + replace2);
                                                    new fetchers.HostResolver(17).resolveSendvid(server_Activity_FH, replace2, new MirrorLinkCallback(server_Activity_FH, replace2, 7));
                                                } else {
                                                    String concat = "https:".concat(replace2);
                                                    System.out.println(RegexUtils.join("https: Sendvid: ", concat));
                                                    new fetchers.HostResolver(17).resolveSendvid(server_Activity_FH, concat, new MirrorLinkCallback(server_Activity_FH, concat, 7));
                                                }
                                            } else if (replace.contains(server_Activity_FH.lookupHosts)) {
                                                new fetchers.HostResolver(18).lookup(replace, new ServerLinkCallback(server_Activity_FH, replace, 7));
                                            } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.cdnHosts, ").*", replace)) {
                                                server_Activity_FH.handleCdnLink(replace);
                                            } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.shareHosts, ").*", replace)) {
                                                server_Activity_FH.handleShareLink(replace);
                                            } else if (replace.contains(server_Activity_FH.keyedHosts)) {
                                                // The raw link is resolved while the prepared link
                                                // goes to the callback, as in the other branches
                                                // that call prepareLink.
                                                String prepared = server_Activity_FH.prepareLink(replace);
                                                new fetchers.HostResolver(16).resolveKeyed(replace, prepared, new ServerLinkCallback(server_Activity_FH, prepared, 6));
                                            } else if (replace.contains(server_Activity_FH.stateHosts)) {
                                                String prepared = server_Activity_FH.prepareLink(replace);
                                                AdState.fetch(replace, new ServerLinkHandlerC(server_Activity_FH, prepared, 6));
                                            } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.cloudHosts, ").*", replace)) {
                                                server_Activity_FH.handleCloudLink(replace);
                                            } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.sourceHosts, ").*", replace)) {
                                                String prepared = server_Activity_FH.prepareLink(replace);
                                                new net.jalvovia.SourceFetcher(null).fetchEmbedPage(replace, new ServerLinkHandlerC(server_Activity_FH, prepared, 5));
                                            } else if (replace.contains(server_Activity_FH.cardHosts)) {
                                                new CardHolder(server_Activity_FH, 23, new ServerLinkCallback(server_Activity_FH, replace, 8)).open(replace);
                                            } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.driveHosts, ").*", replace)) {
                                                server_Activity_FH.handleDriveLink(replace);
                                            } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.tubeHosts, ").*", replace)) {
                                                server_Activity_FH.handleTubeLink(replace);
                                            } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.evalHosts, ").*", replace)) {
                                                new EvalExtractor(server_Activity_FH, 27, new ServerLinkHandlerC(server_Activity_FH, replace, 4)).extract(replace, replace);
                                            } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.embedSourceHosts, ").*", replace)) {
                                                new net.jalvovia.SourceFetcher(null).fetchResult(replace, new ServerLinkHandlerB(server_Activity_FH, replace, 4));
                                            } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.streamSourceHosts, ").*", replace)) {
                                                new net.jalvovia.SourceFetcher(null).fetchData(replace, new ServerLinkHandlerA(server_Activity_FH, replace, 4));
                                            } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.videoHosts, ").*", replace)) {
                                                server_Activity_FH.handleVideoLink(replace);
                                            } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.evaluatorHosts, ").*", replace)) {
                                                new ConstraintEvaluator(server_Activity_FH, 24, new ServerLinkHandlerC(server_Activity_FH, replace, 3)).evaluate(replace, replace);
                                            } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.playerSourceHosts, ").*", replace)) {
                                                new net.jalvovia.SourceFetcher(null).fetchList(replace, new ServerLinkHandlerB(server_Activity_FH, replace, 3));
                                            } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.scraperHosts, ").*", replace)) {
                                                new MultiHostScraper(server_Activity_FH, 23, new ServerLinkHandlerA(server_Activity_FH, replace, 3)).scrape(replace, replace);
                                            } else if (replace.contains(server_Activity_FH.extraHosts)) {
                                                new fetchers.HostResolver(24).resolveExtra(replace, new MirrorLinkCallback(server_Activity_FH, replace, 2));
                                            } else {
                                                // This uses the same oncePlayed flag as the earlier
                                                // onceHosts check. Here the flag is set after
                                                // posting, but still on this thread and before the
                                                // next link.
                                                if (!server_Activity_FH.oncePlayed && RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.onceUiHosts, ").*", replace)) {
                                                    server_Activity_FH.runOnUiThread(new ServerFetchTask(server_Activity_FH, replace, 1));
                                                    server_Activity_FH.oncePlayed = true;
                                                } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.mirrorSourceHosts, ").*", replace)) {
                                                    new net.jalvovia.SourceFetcher(null).fetchHtmlWithReferer(replace, new ServerLinkCallback(server_Activity_FH, replace, 2));
                                                } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.wrappedHosts, ").*", replace)) {
                                                    new fetchers.HostResolver(20).resolveWrapped(replace, new ServerLinkHandlerC(server_Activity_FH, replace, 2));
                                                } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.videoSourceHosts, ").*", replace)) {
                                                    new net.jalvovia.SourceFetcher(null).fetchImage(replace, new ServerLinkHandlerB(server_Activity_FH, replace, 2));
                                                } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.parsedHosts, ").*", replace)) {
                                                    parsers.HtmlParser.parse(replace, new ServerLinkHandlerA(server_Activity_FH, replace, 2));
                                                } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.mediaHosts, ").*", replace)) {
                                                    server_Activity_FH.handleMediaLink(replace);
                                                } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.clipHosts, ").*", replace)) {
                                                    server_Activity_FH.handleClipLink(replace);
                                                } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.fetchedHosts, ").*", replace)) {
                                                    new fetchers.HostResolver(23).resolveFetched(replace, new ServerLinkCallback(server_Activity_FH, replace, 1));
                                                } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.frameHosts, ").*", replace)) {
                                                    server_Activity_FH.handleFrameLink(replace);
                                                } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.directHosts, ").*", replace)) {
                                                    server_Activity_FH.handleDirectLink(replace);
                                                } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.contextHosts, ").*", replace)) {
                                                    new fetchers.HostResolver(server_Activity_FH).resolveWithContext(replace, new ServerLinkCallback(server_Activity_FH, replace, 0));
                                                } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.pageParserHosts, ").*", replace)) {
                                                    String prepared = server_Activity_FH.prepareLink(replace);
                                                    parsers.LinkParser.parse(replace, new ServerLinkHandlerC(server_Activity_FH, prepared, 0));
                                                } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.slowHosts, ").*", replace)) {
                                                    // Unlike the delayed fetch above, this one waits
                                                    // 2000 ms and uses ServerFetchTask mode 0.
                                                    new Handler(Looper.getMainLooper()).postDelayed(new ServerFetchTask(server_Activity_FH, replace, 0), 2000L);
                                                } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.cookieHosts, ").*", replace)) {
                                                    new CookieFetchTask(new ConstraintEvaluator(server_Activity_FH), new ServerCallback2(server_Activity_FH, 1)).execute(new String[]{replace});
                                                } else if (!RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.ignoredHosts, ").*", replace)) {
                                                    if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.mediaSourceHosts, ").*", replace)) {
                                                        new net.jalvovia.SourceFetcher(null).fetchHtml(replace, new ServerLinkHandlerB(server_Activity_FH, replace, 0));
                                                    } else if (RegexUtils.matches(new StringBuilder(".*("), server_Activity_FH.fallbackHosts, ").*", replace)) {
                                                        new fetchers.HostResolver(25).resolveFallback(replace, new ServerLinkHandlerA(server_Activity_FH, replace, 0));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // This runs after every link has been dispatched, even when none were
                            // found. It posts ServerUiTask mode 0 for 10000 ms later, without
                            // waiting for the handlers to finish.
                            new Handler(Looper.getMainLooper()).postDelayed(new ServerUiTask(server_Activity_FH, 0), 10000L);
                            return;
                        }
                        // serverUrl has no "hash=", so the method logs and ServerUiTask mode 1
                        // runs on the UI thread, as for a null serverUrl.
                        Log.e("DecodeError", "لم يتم العثور على قيمة hash في الرابط");
                        server_Activity_FH.runOnUiThread(new ServerUiTask(server_Activity_FH, 1));
                        return;
                    }
                    // A null serverUrl in "check" mode goes straight to ServerUiTask mode 1 on the
                    // UI thread.
                    server_Activity_FH.runOnUiThread(new ServerUiTask(server_Activity_FH, 1));
                    return;
                }
                // In modes other than "check", serverUrl is fetched with the activity's referer as
                // the Referer header.
                HttpClient2 httpClient2 = new HttpClient2();
                HttpRequest httpRequest = new HttpRequest();
                httpRequest.url(server_Activity_FH.serverUrl);
                httpRequest.addHeader("Referer", server_Activity_FH.referer);
                // enqueue returns at once, and the response is handled later by ServerCallback
                // mode 0 on the client's callback thread.
                httpClient2.newCall(new androidx.appcompat.widget.BaseRequest(httpRequest)).enqueue(new ServerCallback(server_Activity_FH, 0));
                return;
            // Mode 2 and every value other than 1 behave like mode 0 and just resume loading.
            case 2:
                this.holder.activity.continueLoading();
                return;
            default:
                this.holder.activity.continueLoading();
                return;
        }
    }
}
