/*
 * Receives an HTTP JSON reply about a hosted video and checks that it reports success with status
 * exactly "completed". It then strips configured tokens from its watch_url and URL-decodes it, and
 * hands it to at most one resolver by testing it against the activity's host fields in a fixed
 * order. The first matching test wins, so reordering branches changes which resolver runs when two
 * patterns overlap. Failures are posted to the UI thread as HideViewRunnable with a mode: 0 for
 * transport or body-read errors, 1 for parse or dispatch exceptions, and 2 for an unsuccessful
 * response or an unfinished status. Separately, onPair3 appends ready (url, server) pairs straight
 * to the activity's link list.
 */
package app.player;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.ads.AdState;
import app.browse.ActionRunner;
import app.callback.CookieFetchTask;
import app.callback.LinkResolver;
import app.callback.ResultPairListener;
import checks.Preconditions2;
import app.drama.model.VideoLink;
import app.extractor.ConstraintEvaluator;
import modules.SourceFetcher;
import app.parse.HtmlParser;
import app.parse.LinkScraper;
import app.scrape.ResponseHandler;
import app.scrape.TaskRunnable;

import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import net.call.HttpCall;
import net.jalvovia.HtmlFetcher;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;

import org.json.JSONObject;

/**
 * Resolves an embed URL to playable video links based on the URL pattern.
 * Handles JSON responses containing 'watch_url' and then delegates to
 * the activity's matching resolver.
 */
public final class LinkResolveCallback implements HttpCallback, ResultPairListener {

    /**
     * The activity owns the link list, the host pattern fields and the linkHandled flag that this
     * callback reads and writes from the thread the callback runs on.
     */
    public final Server_Activity_RO activity;
    /**
     * The page the embed URL came from. It is forwarded unchanged as the third argument to most
     * resolvers.
     */
    public final String pageUrl;

    public LinkResolveCallback(Server_Activity_RO activity, String pageUrl) {
        this.activity = activity;
        this.pageUrl = pageUrl;
    }

    /**
     * Atomic test-and-set of linkHandled, locked on the activity: only the first caller gets true,
     * so among concurrent responses at most one enters a guarded branch. The guarantee holds only
     * if other writers of linkHandled also lock on the activity.
     */
    private static boolean claimLink(Server_Activity_RO act) {
        synchronized (act) {
            if (act.linkHandled) {
                return false;
            }
            act.linkHandled = true;
            return true;
        }
    }

    @Override
    public final void onPair3(String url, String server) {
        // Each pair is stored with the activity's a0 and b0 values and the fixed fifth argument
        // "SR".
        com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("FORA FILA: ", url, "Server_Activity_SO");
        activity.videoLinks.add(new VideoLink(url, server, activity.a0, activity.b0, "SR"));
        // refreshLinks runs once per pair, so every single addition is followed by a refresh.
        Server_Activity_RO.refreshLinks(activity);
    }

    @Override
    public final void onFailure(IOException e) {
        // Network failure gets mode 0, the same mode used when the body read throws.
        activity.runOnUiThread(new HideViewRunnable(this, 0));
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        try {
            // An unsuccessful response gets mode 2, the same mode as a reply whose status is not
            // completed.
            if (!response.isSuccessful()) {
                // Request not successful
                activity.runOnUiThread(new HideViewRunnable(this, 2));
                return;
            }

            final Server_Activity_RO act = activity;
            // The body is read only here. An IOException from this read reaches only the outermost
            // catch, which logs it and posts HideViewRunnable mode 0.
            final String jsonStr = response.body().string();
            // Devuelve un JSON con watch_url y server_name
            System.out.println("JSON HyperWatching : "+ jsonStr );
            try {

                // Text that is not valid JSON throws here and is caught below with mode 1.
                JSONObject jsonObject = new JSONObject(jsonStr);

                // A missing success key throws and ends in mode 1. Status is read only when
                // success is true, so a false success with no status still ends in mode 2.
                boolean success = jsonObject.getBoolean("success");

                // If success is false, or status is anything other than exactly "completed", this
                // posts HideViewRunnable mode 2 and returns.
                if (success && "completed".equals(jsonObject.getString("status"))) {
                    // Once the status is completed, both keys are required. A missing server_name
                    // throws into mode 1 before any dispatch.
                    String watchUrl = jsonObject.getString("watch_url");
                    // serverName is only logged; dispatch below depends on the URL alone.
                    String serverName = jsonObject.getString("server_name");
                    // Remove every non-empty "|"-separated token from the URL
                    for (String token : act.videoserverReplace.split("\\|")) {
                        if (!token.isEmpty()) {
                            watchUrl = watchUrl.replace(token, "");
                        }
                    }
                    Log.d("JSON", "Watch URL: " + watchUrl);
                    Log.d("JSON", "Server Name: " + serverName);
                    try {
                        String clearUrl;
                        if (watchUrl.contains("%")){
                            String encodedString = watchUrl;
                            clearUrl = URLDecoder.decode(encodedString, "UTF-8");
                            watchUrl = clearUrl;
                            System.out.println("Url decoded: "+ watchUrl );
                        }
                    } catch (UnsupportedEncodingException encodingError) {
                        encodingError.printStackTrace();
                    }
                    String url = watchUrl;
                    String finalUrl = url;
                    try {



                        // Host fields are placed into the regex unescaped, so a dot matches any
                        // character and a "|" inside a field adds another alternative. matches()
                        // must cover the whole string, hence the .* on both sides. Branches that
                        // use contains() instead test literal text, and a null field there throws
                        // NullPointerException, which ends in mode 1.
                        if (finalUrl.matches(".*(" + act.streamtap + ").*")) {
                            Server_Activity_RO.resolveLinkCase27(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(".*(" + act.embedwish + ").*")) {
                            Server_Activity_RO.resolveFileCase3(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(".*(" + act.okru + ").*")) {
                            Server_Activity_RO.resolveLinkCase24(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(".*(" + act.uqload + ").*")) {
                            Server_Activity_RO.resolveLinkCase26(act, finalUrl, pageUrl);
                        } else if (finalUrl.contains(act.filelions)) {
                            Server_Activity_RO.resolveFileCase1(act, finalUrl, pageUrl);
                        } else if (finalUrl.contains(act.vidtube)) {
                            Server_Activity_RO.resolveLinkCase29(act, finalUrl, pageUrl);
                        } else if (finalUrl.contains(act.updown)) {
                            // No resolver is called directly here. ServerActionRunnable mode 0
                            // runs on the main thread after one second and reaches pageUrl through
                            // this callback reference.
                            new Handler(Looper.getMainLooper()).postDelayed(
                                    new ServerActionRunnable(this, finalUrl, 0), 1000L);
                        } else if (finalUrl.contains(act.dood)) {
                            Server_Activity_RO.resolveFileCase0(act, finalUrl, pageUrl);
                        } else if (!act.linkHandled && finalUrl.matches(
                                ".*(" + act.gurad + ").*") && claimLink(act)) {
                            // The flag is claimed under a lock before posting, so a later response
                            // skips this branch even if the runnable has not run yet. Once the flag
                            // is set, an r0 URL is not stopped here: it falls through to the s0, t0
                            // and later checks.
                            act.runOnUiThread(
                                    new ServerActionRunnable(this, finalUrl, 1));
                        } else if (finalUrl.matches(
                                ".*(" + act.emturbovid + ").*")) {
                            Server_Activity_RO.resolveLinkCase14(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.vudeo + ").*")) {
                            // This branch goes through Preconditions2.resolve, with a
                            // ResponseHandler in mode 2 carrying the activity and pageUrl, rather
                            // than a static resolver on the activity.
                            Preconditions2.resolve(finalUrl,
                                    new ResponseHandler(act, 2, pageUrl));
                        } else if (finalUrl.contains(act.vidmoly)) {
                            // Embed URL normalization for vidmoly
                            String vidmolyUrl = finalUrl;
                            if (!vidmolyUrl.contains("https")
                                    && !vidmolyUrl.contains("http")) {
                                vidmolyUrl = "https:" + vidmolyUrl;
                                System.out.println("https: vidmoly: " + vidmolyUrl);
                                Server_Activity_RO.resolveLinkCase23(act, vidmolyUrl, pageUrl);
                            } else {
                                System.out.println("Notvidmoly: " + vidmolyUrl);
                                Server_Activity_RO.resolveLinkCase23(act, vidmolyUrl, pageUrl);
                            }
                        } else if (finalUrl.matches(
                                ".*(" + act.bigwarp + ").*")) {
                            Server_Activity_RO.resolveLinkCase22(act, finalUrl, pageUrl);
                        } else if (finalUrl.contains(act.sendvid)) {
                            // Sendvid: remove /embed path and normalize URL
                            String sendvidUrl = finalUrl.replace("/embed", "");
                            if (!sendvidUrl.contains("https")
                                    && !sendvidUrl.contains("http")) {
                                sendvidUrl = "https:" + sendvidUrl;
                                System.out.println("https: Sendvid: " + sendvidUrl);
                                Server_Activity_RO.resolveLinkCase21(act, sendvidUrl, pageUrl);
                            } else {
                                System.out.println("NotSendvid: " + sendvidUrl);
                                Server_Activity_RO.resolveLinkCase21(act, sendvidUrl, pageUrl);
                            }
                        } else if (finalUrl.contains(act.upstream)) {
                            Server_Activity_RO.resolveLinkCase20(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.vadbam + ").*")) {
                            Server_Activity_RO.resolveLinkCase11(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.viidshar + ").*")) {
                            Server_Activity_RO.resolveLinkCase9(act, finalUrl, pageUrl);
                        } else if (finalUrl.contains(act.mp4upload)) {
                            Server_Activity_RO.resolveLinkCase19(act, finalUrl, pageUrl);
                        } else if (finalUrl.contains(act.krakenfiles)) {
                            // The value from getOrigin is given to ServerLinkCallback mode 18 in
                            // place of the full URL, while AdState.load receives the full URL.
                            String refUrl = act.getOrigin(finalUrl);
                            AdState.load(finalUrl,
                                    new ServerLinkCallback(act, refUrl, pageUrl, 18));
                        } else if (finalUrl.matches(".*(" + act.mixdrop + ").*")) {
                            Server_Activity_RO.resolveLinkCase13(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(".*(" + act.filemoon + ").*")) {
                            Server_Activity_RO.resolveLinkCase25(act, finalUrl, pageUrl);
                        } else if (finalUrl.contains(act.luluvdo)) {
                            Server_Activity_RO.resolveLinkCase16(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.goved + ").*")) {
                            Server_Activity_RO.resolveLinkCase7(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.vidspeed + ").*")) {
                            Server_Activity_RO.resolveLinkCase5(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.okprime + ").*")) {
                            Server_Activity_RO.resolveLinkCase4(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.aflam + ").*")) {
                            Server_Activity_RO.resolveLinkCase2(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.anamov + ").*")) {
                            Server_Activity_RO.resolveLinkCase1(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.vidroba + ").*")) {
                            Server_Activity_RO.resolveServerCase29(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.film77 + ").*")) {
                            Server_Activity_RO.resolveServerCase28(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.shofha + ").*")) {
                            Server_Activity_RO.resolveServerCase27(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.hd1 + ").*")) {
                            Server_Activity_RO.resolveServerCase26(act, finalUrl, pageUrl);
                        } else if (finalUrl.contains(act.vk)) {
                            Server_Activity_RO.resolveServerCase22(act, finalUrl, pageUrl);
                        } else if (!act.linkHandled && finalUrl.matches(
                                ".*(" + act.fasel + ").*") && claimLink(act)) {
                            // linkHandled is claimed under a lock in the condition, before
                            // ActionRunner is posted. resolverChoice is tested for
                            // "1", then "2", then "3", so "12" picks R. A value with none of these
                            // digits calls no resolver but still sets the flag.
                            act.runOnUiThread(
                                    new ActionRunner(act, finalUrl, 27));
                            // Pick the resolver variant from the activity's choice value
                            if (act.resolverChoice.contains("1")) {
                                Server_Activity_RO.fetchSourceCase1(act, finalUrl);
                            } else if (act.resolverChoice.contains("2")) {
                                Server_Activity_RO.fetchLinkCase1(act, finalUrl);
                            } else if (act.resolverChoice.contains("3")) {
                                Server_Activity_RO.fetchSourceCase2(act, finalUrl);
                            }
                        } else if (finalUrl.matches(
                                ".*(" + act.bgwp + ").*")) {
                            Server_Activity_RO.resolveServerCase24(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.vidker + ").*")) {
                            Server_Activity_RO.resolveServerCase23(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.voe + ").*")) {
                            Server_Activity_RO.resolveServerCase25(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.mediafire + ").*")) {
                            String refUrl = act.getOrigin(finalUrl);
                            HtmlParser.parse(finalUrl,
                                    new ServerCallback(act, refUrl, pageUrl, 21));
                        } else if (finalUrl.matches(
                                ".*(" + act.inertia + ").*")) {
                            act.fetchEmbedStreams(finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.wecima + ").*")) {
                            act.fetchThroughProxy(finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.vidsp + ").*")) {
                            // Each fetcher branch pairs its own numbers. Here it is SourceFetcher
                            // 23 with ServerCallback 19; further down come 25 with 11 and 13 with
                            // 8, while another branch builds SourceFetcher from the activity
                            // instead of a number.
                            SourceFetcher fetcher =
                                    new SourceFetcher(23);
                            fetcher.fetchWithRefererAndAgent(finalUrl,
                                    new ServerCallback(act, finalUrl, pageUrl, 19));
                        } else if (finalUrl.matches(
                                ".*(" + act.miravd + ").*")) {
                            Server_Activity_RO.resolveServerCase17(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.mwdy + ").*")) {
                            Server_Activity_RO.resolveServerCase15(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.dailymotion + ").*")) {
                            SourceFetcher fetcher =
                                    new SourceFetcher(act);
                            fetcher
                                    .fetchDailymotionMetadata(finalUrl,
                                            new ServerCallback(act, finalUrl, pageUrl, 14));
                        } else if (finalUrl.matches(
                                ".*(" + act.send + ").*")) {
                            String refUrl = act.getOrigin(finalUrl);
                            LinkScraper.scrape(finalUrl,
                                    new ServerCallback(act, refUrl, pageUrl, 13));
                        } else if (finalUrl.matches(
                                ".*(" + act.kpsbots + ").*")) {
                            // Delay 2 seconds
                            new Handler(Looper.getMainLooper()).postDelayed(
                                    new TaskRunnable(8, act, finalUrl, pageUrl),
                                    2000L);
                        } else if (finalUrl.matches(
                                ".*(" + act.mailru + ").*")) {
                            // CookieFetchTask is given the ConstraintEvaluator and a LinkResolver
                            // in mode 6 together with pageUrl, and is started with the URL as its
                            // single parameter.
                            ConstraintEvaluator cookieFetchTask =
                                    new ConstraintEvaluator(act);
                            LinkResolver linkResolver =
                                    new LinkResolver(act, 6, pageUrl);
                            new CookieFetchTask(cookieFetchTask, linkResolver)
                                    .execute(finalUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.bitchute + ").*")) {
                            HtmlFetcher fetcher =
                                    new HtmlFetcher(null);
                            fetcher.fetchHtml(finalUrl,
                                    new ServerCallback(act, finalUrl, pageUrl, 12));
                        } else if (finalUrl.matches(
                                ".*(" + act.yourupload + ").*")) {
                            SourceFetcher fetcher =
                                    new SourceFetcher(25);
                            fetcher.fetchPageAgent(finalUrl,
                                    new ServerCallback(act, finalUrl, pageUrl, 11));
                        } else if (finalUrl.matches(
                                ".*(" + act.egybestvid + ").*")) {
                            Server_Activity_RO.resolveServerCase9(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.goodstream + ").*")) {
                            String refUrl = act.getOrigin(finalUrl);
                            SourceFetcher fetcher =
                                    new SourceFetcher(13);
                            fetcher.fetchWithRefererIfPresent(finalUrl,
                                    new ServerCallback(act, refUrl, pageUrl, 8));
                        } else if (finalUrl.matches(
                                ".*(" + act.darkibox + ").*")) {
                            Server_Activity_RO.resolveServerCase5(act, finalUrl, pageUrl);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        // Only exceptions thrown synchronously while dispatching are caught here.
                        // Errors inside asynchronous resolvers or posted runnables are not seen by
                        // this catch.
                        activity.runOnUiThread(new HideViewRunnable(this, 1));
                    }
                    // This return is reached after a dispatch, after a caught dispatch exception,
                    // and also when no host test matched. In the last case nothing is resolved and
                    // no HideViewRunnable is posted, so the loading view stays as it was.
                    return;
                }
                // Not successful or not completed: hide the loading view
                activity.runOnUiThread(new HideViewRunnable(this, 2));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                activity.runOnUiThread(new HideViewRunnable(this, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new HideViewRunnable(this, 0));
        }
    }
}
