/*
 * Receives results for the server activity and turns them into work on its UI thread. onData,
 * onError and onFailure each only post a task. onLinks is the main path: it reads a JSON array of
 * embed URLs from a successful response and rewrites known mirror host prefixes to the hosts
 * configured on the activity. It then hands each URL to the first activity fetch method whose
 * marker field it matches. After every entry is dispatched, the spinner is hidden ten seconds
 * later; parse errors, unsuccessful responses and read errors show the retry view instead.
 */
package app.embed;

import android.os.Handler;
import android.os.Looper;

import app.callbacks.DispatchRunnable;
import app.core.DataListener;
import app.core.PageData;

import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;

import connection.HttpCall;

import java.io.IOException;
import java.io.PrintStream;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;

import org.json.JSONArray;

public final class EmbedResponseHandler implements DataListener, HttpCallback {
    /**
     * Source of the configured hosts and marker strings used for rewriting and dispatch. Every
     * task this handler creates runs against this activity.
     */
    public final Server_Activity_DS activity;

    public EmbedResponseHandler(Server_Activity_DS embedActivity) {
        this.activity = embedActivity;
    }

    @Override
    public final void onError(String str) {
        // UI work must run on the main thread, so the error message is not handled here. It only
        // triggers a posted HideProgressTask in mode 1.
        this.activity.runOnUiThread(new HideProgressTask(this, 1));
    }

    @Override
    public final void onData(PageData pageData) {
        // The page data is passed unchanged to a DispatchTask in mode 0, which runs on the UI
        // thread.
        this.activity.runOnUiThread(new DispatchTask(this, 0, pageData));
    }

    @Override
    public final void onFailure(IOException iOException) {
        // The exception is printed and not rethrown. The UI-thread reaction is left to a
        // DispatchRunnable with code 8.
        iOException.printStackTrace();
        this.activity.runOnUiThread(new DispatchRunnable(this, 8));
    }

    @Override
    public final void onLinks(HttpCall httpCall, HttpResponse httpResponse) {
        Server_Activity_DS server_Activity_DS = this.activity;
        PrintStream printStream = System.out;
        // Logs the response object and, further down, its body text to standard output.
        printStream.println("Response : " + httpResponse);
        try {
            // Only successful responses are parsed. Other statuses still read the body below and
            // then post mode 2, which shows the retry view.
            if (httpResponse.isSuccessful) {
                String l = httpResponse.body.string();
                printStream.println("LinkJsonResponse : " + l);
                try {
                    // The body must be a JSON array of strings. Any other text throws here and is
                    // caught below, which shows the retry view through mode 1.
                    JSONArray jSONArray = new JSONArray(l);
                    int i = 0;
                    // Each entry first has its host rewritten by a chain of literal (non-regex)
                    // String.replace calls, each applied to the previous result. Where one prefix
                    // starts another, the longer one comes first: a .com name is rewritten before
                    // its .co form and a .top before its .to form. Otherwise a stray m or p would
                    // be left behind. The embed-file path becomes fourSharedLink plus /video/, so
                    // .../web/embed/file/abc turns into fourSharedLink/video/abc. Any exception in
                    // an entry ends the whole loop and skips the remaining entries.
                    while (i < jSONArray.length()) {
                        // Map every known mirror host onto the host configured for its server
                        String replace = jSONArray.getString(i)
                                .replace("https://dooood.com", server_Activity_DS.doodLink)
                                .replace("https://dood.cx", server_Activity_DS.doodLink)
                                .replace("https://dood.wf", server_Activity_DS.doodLink)
                                .replace("https://dood.sh", server_Activity_DS.doodLink)
                                .replace("https://dood.watch", server_Activity_DS.doodLink)
                                .replace("https://dood.pm", server_Activity_DS.doodLink)
                                .replace("https://dood.to", server_Activity_DS.doodLink)
                                .replace("https://dood.so", server_Activity_DS.doodLink)
                                .replace("https://dood.ws", server_Activity_DS.doodLink)
                                .replace("https://dood.yt", server_Activity_DS.doodLink)
                                .replace("https://dood.la", server_Activity_DS.doodLink)
                                .replace("https://doodstream.com", server_Activity_DS.doodLink)
                                .replace("https://dood.re", server_Activity_DS.doodLink)
                                .replace("https://doods.pro", server_Activity_DS.doodLink)
                                .replace("https://ds2play.com", server_Activity_DS.doodLink)
                                .replace("https://www.doods.pro", server_Activity_DS.doodLink)
                                .replace("https://d0o0d.com", server_Activity_DS.doodLink).replace(server_Activity_DS.doodEmbed, server_Activity_DS.doodLink)
                                .replace("https://www.4shared.com/web/embed/file/", server_Activity_DS.fourSharedLink + "/video/")
                                .replace("https://4shared.com/web/embed/file/", server_Activity_DS.fourSharedLink + "/video/")
                                .replace("https://ok.ru", server_Activity_DS.okRuLink)
                                .replace("https://www.ok.ru", server_Activity_DS.okRuLink)
                                .replace(server_Activity_DS.okruEmbed, server_Activity_DS.okRuLink)
                                .replace("https://uqload.io", server_Activity_DS.uqloadLink)
                                .replace("https://uqload.com", server_Activity_DS.uqloadLink)
                                .replace("https://uqload.co", server_Activity_DS.uqloadLink)
                                .replace("https://uqload.org", server_Activity_DS.uqloadLink)
                                .replace("https://www.uqload.io", server_Activity_DS.uqloadLink)
                                .replace("https://www.uqload.com", server_Activity_DS.uqloadLink)
                                .replace("https://www.uqload.co", server_Activity_DS.uqloadLink)
                                .replace("https://www.uqload.org", server_Activity_DS.uqloadLink)
                                .replace(server_Activity_DS.uqloadEmbed, server_Activity_DS.uqloadLink)
                                .replace("https://www.mp4upload.com", server_Activity_DS.mp4uploadLink)
                                .replace("https://mp4upload.com", server_Activity_DS.mp4uploadLink)
                                .replace("https://stape.fun", server_Activity_DS.streamtapLink)
                                .replace("https://scloud.online", server_Activity_DS.streamtapLink)
                                .replace("https://streamtape.com", server_Activity_DS.streamtapLink)
                                .replace("https://tapeblocker.com", server_Activity_DS.streamtapLink)
                                .replace("https://streamtape.cc", server_Activity_DS.streamtapLink)
                                .replace("https://streamtape.to", server_Activity_DS.streamtapLink)
                                .replace(server_Activity_DS.streamtapEmbed, server_Activity_DS.streamtapLink)
                                .replace("https://voe.sx", server_Activity_DS.voeSxLink)
                                .replace("https://valeronevijao.com", server_Activity_DS.voeSxLink)
                                .replace("https://www.voe.sx", server_Activity_DS.voeSxLink)
                                .replace("https://wishfast.top", server_Activity_DS.embedwishLink)
                                .replace("https://streamwish.top", server_Activity_DS.embedwishLink)
                                .replace("https://streamwish.to", server_Activity_DS.embedwishLink)
                                .replace("https://embedwish.com", server_Activity_DS.embedwishLink)
                                .replace("https://animetitans.xyz", server_Activity_DS.embedwishLink)
                                .replace("https://streamwish.site", server_Activity_DS.embedwishLink)
                                .replace(server_Activity_DS.streamwishEmbed, server_Activity_DS.embedwishLink)
                                .replace("https://zidlions.online", server_Activity_DS.zidlionsLink)
                                .replace("https://filelions.online", server_Activity_DS.zidlionsLink)
                                .replace("https://filelions.to", server_Activity_DS.zidlionsLink)
                                .replace("https://anime7u.com", server_Activity_DS.zidlionsLink)
                                .replace(server_Activity_DS.filelionsEmbed, server_Activity_DS.zidlionsLink)
                                .replace(server_Activity_DS.vidtuveEmbed, server_Activity_DS.vidtubeLink)
                                .replace(server_Activity_DS.updownEmbed, server_Activity_DS.updownLink);
                        // Logs the rewritten URL before it is dispatched.
                        PrintStream printStream2 = System.out;
                        StringBuilder sb = new StringBuilder();
                        sb.append("Embed : ");
                        sb.append(replace);
                        printStream2.println(sb.toString());

                        // Dispatch is first-match only. Markers are tried in this fixed order, the
                        // first hit handles the URL, and a URL matching none is skipped. In the
                        // matches() branches the marker is inserted unescaped into a regex, so its
                        // metacharacters act as pattern syntax. The contains() branches compare
                        // literally, and a null marker there throws, which leads to the retry
                        // view.
                        if (replace.matches((".*(" + server_Activity_DS.tokenPrefix + ").*")))
                        {
                            Server_Activity_DS.fetchVideoUrl(server_Activity_DS, replace);
                        }
                        else if (replace.matches((".*(" + server_Activity_DS.serverName + ").*")))
                        {
                            Server_Activity_DS.fetchQualityLinks(server_Activity_DS, replace);
                        }
                        else if (replace.matches((".*(" + server_Activity_DS.sizeLabel + ").*")))
                        {
                            Server_Activity_DS.fetchStreamLink(server_Activity_DS, replace);
                        }
                        else if (replace.matches((".*(" + server_Activity_DS.queryParam + ").*")))
                        {
                            Server_Activity_DS.fetchAlternate(server_Activity_DS, replace);
                        }
                        else if (replace.matches((".*(" + server_Activity_DS.decryptedUrl + ").*")))
                        {
                            Server_Activity_DS.fetchEmbedLink(server_Activity_DS, replace);
                        }
                        else if (replace.contains(server_Activity_DS.nextUrl))
                        {
                            Server_Activity_DS.fetchUqload(server_Activity_DS, replace);
                        }
                        else if (replace.contains(server_Activity_DS.videoPath))
                        {
                            // This kind of URL is handled by WebViewLoadTask mode 0, posted on the
                            // main looper to run 1000 ms later.
                            new Handler(Looper.getMainLooper()).postDelayed(new WebViewLoadTask(this, replace,0), 1000);
                        }
                        else if (replace.contains(server_Activity_DS.prevUrl))
                        {
                            Server_Activity_DS.fetchUrlGroup(server_Activity_DS, replace);
                        }
                        else if (replace.contains(server_Activity_DS.cookieValue))
                        {
                            // Mode 1 creates and drives a WebView, which has to happen on the UI
                            // thread, so the task is posted rather than run here.
                            server_Activity_DS.runOnUiThread(new WebViewLoadTask(this, replace,1));
                        }
                        else if (replace.contains(server_Activity_DS.qualityCode))
                        {
                            Server_Activity_DS.fetchJsonLink(server_Activity_DS, replace);
                        }
                        else if (replace.contains(server_Activity_DS.formAction))
                        {
                            Server_Activity_DS.scanPage(server_Activity_DS, replace);
                        }
                        else if (replace.contains(server_Activity_DS.contentType))
                        {
                            String replace2;
                            if (replace.contains("https") || replace.contains("http"))
                            {
                                PrintStream printStream3 = System.out;
                                StringBuilder sb2 = new StringBuilder();
                                sb2.append("Notvidmoly: ");
                                sb2.append(replace);
                                printStream3.println(sb2.toString());
                                replace2 = replace;
                            }
                            else
                            {
                                replace = "https:".concat(replace);
                                PrintStream printStream4 = System.out;
                                StringBuilder sb3 = new StringBuilder();
                                sb3.append("https: vidmoly: ");
                                sb3.append(replace);
                                printStream4.println(sb3.toString());
                                replace2 = replace;
                            }
                            // replace2 holds the final URL, whether or not it was prefixed.
                            Server_Activity_DS.fetchRemote(server_Activity_DS, replace2);
                        }
                        else if (replace.contains(server_Activity_DS.encodedPayload))
                        {
                            Server_Activity_DS.fetchDirectLink(server_Activity_DS, replace);
                        }
                        else if (replace.contains(server_Activity_DS.segmentPath))
                        {
                            String replace3 = replace.replace("/embed", "");
                            if (replace3.contains("https") || replace3.contains("http"))
                            {
                                PrintStream printStream5 = System.out;
                                StringBuilder sb4 = new StringBuilder();
                                sb4.append("NotSendvid: ");
                                sb4.append(replace3);
                                printStream5.println(sb4.toString());
                            }
                            else
                            {
                                replace3 = "https:".concat(replace3);
                                PrintStream printStream6 = System.out;
                                StringBuilder sb5 = new StringBuilder();
                                sb5.append("https: Sendvid: ");
                                sb5.append(replace3);
                                printStream6.println(sb5.toString());
                            }
                            Server_Activity_DS.fetchWithParser(server_Activity_DS, replace3);
                        }
                        else if (replace.contains(server_Activity_DS.embedId))
                        {
                            Server_Activity_DS.fetchHosted(server_Activity_DS, replace);
                        }
                        else if (replace.contains(server_Activity_DS.redirectUrl))
                        {
                            Server_Activity_DS.fetchMirror(server_Activity_DS, replace);
                        }
                        else if (replace.contains(server_Activity_DS.sourceUrl))
                        {
                            Server_Activity_DS.fetchEmbed(server_Activity_DS, replace);
                        }
                        else if (replace.contains(server_Activity_DS.serverHost))
                        {
                            Server_Activity_DS.resolveReferer(server_Activity_DS, replace);
                        }
                        else if (replace.contains(server_Activity_DS.streamPath))
                        {
                            Server_Activity_DS.resolveFileServer(server_Activity_DS, replace);
                        }
                        else if (replace.matches((".*(" + server_Activity_DS.retryUrl + ").*")))
                        {
                            Server_Activity_DS.fetchPlayerLink(server_Activity_DS, replace);
                        }
                        else if (replace.matches((".*(" + server_Activity_DS.tagValue + ").*")))
                        {
                            Server_Activity_DS.convertQiwiLink(server_Activity_DS, replace);
                        }
                        else if (replace.matches((".*(" + server_Activity_DS.authToken + ").*")))
                        {
                            Server_Activity_DS.convertPixelLink(server_Activity_DS, replace);
                        }
                        else if (replace.matches((".*(" + server_Activity_DS.fileExtension + ").*")))
                        {
                            Server_Activity_DS.fetchSourceLink(server_Activity_DS, replace);
                        }
                        else if (replace.matches((".*(" + server_Activity_DS.lastUrl + ").*")))
                        {
                            Server_Activity_DS.fetchRedirect(server_Activity_DS, replace);
                        }
                        else if (replace.matches((".*(" + server_Activity_DS.sourceName + ").*")))
                        {
                            Server_Activity_DS.fetchMirrorPage(server_Activity_DS, replace);
                        }
                        else if (replace.matches((".*(" + server_Activity_DS.hostPrefix + ").*")))
                        {
                            Server_Activity_DS.fetchHostLink(server_Activity_DS, replace);
                        }
                        else if (replace.matches((".*(" + server_Activity_DS.vidoza + ").*")))
                        {
                            Server_Activity_DS.fetchWithReferer(server_Activity_DS, replace);
                        }
                        i++;
                    }
                    // Reached only if every entry was dispatched without an exception. The spinner
                    // is hidden after a fixed 10000 ms, not on any completion signal from the
                    // fetch calls.
                    new Handler(Looper.getMainLooper()).postDelayed(new ActivityUiTask(this,0), 10000);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse or dispatch failures use mode 1, which shows the retry view. The
                    // delayed spinner task is then never scheduled.
                    this.activity.runOnUiThread(new ActivityUiTask(this,1));
                }
            } else {
                // The body of an unsuccessful response is read and discarded before the retry view
                // is shown.
                httpResponse.body.string();
                this.activity.runOnUiThread(new ActivityUiTask(this,2));
            }
        } catch (Exception e2) {
            // Exceptions from reading the body on either path land here, print their trace and
            // show the retry view.
            e2.printStackTrace();
            this.activity.runOnUiThread(new ActivityUiTask(this,2));
        }
    }
}
