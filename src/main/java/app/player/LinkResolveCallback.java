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
import app.fetch.SourceFetcher;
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

    public final Server_Activity_RO activity;
    /**
     * Every resolver below receives pageUrl with the resolved link. Only R, S and T in the n1
     * branch are called without it.
     */
    public final String pageUrl;

    public LinkResolveCallback(Server_Activity_RO activity, String pageUrl) {
        this.activity = activity;
        this.pageUrl = pageUrl;
    }

    @Override
    public final void onPair3(String url, String server) {
        // Each reported url/server pair becomes one entry tagged "SR". The list is refreshed after
        // every add, not once at the end.
        com.google.android.material.datepicker.w_2.B("FORA FILA: ", url, "Server_Activity_SO");
        activity.videoLinks.add(new VideoLink(url, server, activity.a0, activity.b0, "SR"));
        Server_Activity_RO.refreshLinks(activity);
    }

    @Override
    public final void onFailure(IOException e) {
        // Failure paths use different HideViewRunnable modes: a transport failure uses 0, a
        // non-success status uses 2, and a parse or dispatch exception uses 1.
        activity.runOnUiThread(new HideViewRunnable(this, 0));
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        try {
            if (!response.isSuccessful()) {
                // Request not successful
                activity.runOnUiThread(new HideViewRunnable(this, 2));
                return;
            }

            final Server_Activity_RO act = activity;
            // The body is read only here. An IOException from this read reaches only the outermost
            // catch, which logs it and posts nothing to the UI thread.
            final String jsonStr = response.body().string();
            // Devuelve un JSON con watch_url y server_name
            System.out.println("JSON HyperWatching : "+ jsonStr );
            try {

                // A missing "success", "status", "watch_url" or "server_name" key throws
                // JSONException. That is handled by the catch that posts mode 1.
                JSONObject jsonObject = new JSONObject(jsonStr);

                boolean success = jsonObject.getBoolean("success");

                // If success is false, or status is anything other than exactly "completed", this
                // returns without posting anything to the UI thread.
                if (success && "completed".equals(jsonObject.getString("status"))) {
                    String watchUrl = jsonObject.getString("watch_url");
                    String serverName = jsonObject.getString("server_name");
                    // Remove every non-empty "|"-separated token from the URL
                    for (String token : act.urlStripTokens.split("\\|")) {
                        // Empty tokens are skipped. For example, urlStripTokens "a||b" splits into
                        // "a", "" and "b", and only "a" and "b" are removed. An empty
                        // urlStripTokens removes nothing.
                        if (!token.isEmpty()) {
                            watchUrl = watchUrl.replace(token, "");
                        }
                    }
                    Log.d("JSON", "Watch URL: " + watchUrl);
                    Log.d("JSON", "Server Name: " + serverName);
                    try {
                        String clearUrl;
                        // Decoding runs only when a '%' is present. So a '+' stays as is in URLs
                        // without escapes, but becomes a space once decoding runs. A malformed
                        // escape such as "%zz" throws IllegalArgumentException, which the catch
                        // below does not take; it ends in the mode 1 handler.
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



                        // The first match wins, so a URL matching several fields goes only to the
                        // earliest branch and reordering changes routing. matches() branches treat
                        // the field as a regex inside ".*(...).*" and must match the whole string.
                        // contains() branches treat the field as a literal substring. A field that
                        // is not valid regex throws PatternSyntaxException, which is caught below
                        // as mode 1.
                        if (finalUrl.matches(".*(" + act.j0_3 + ").*")) {
                            Server_Activity_RO.Z(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(".*(" + act.l0 + ").*")) {
                            Server_Activity_RO.j0(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(".*(" + act.n0 + ").*")) {
                            Server_Activity_RO.k0(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(".*(" + act.m0 + ").*")) {
                            Server_Activity_RO.l0(act, finalUrl, pageUrl);
                        } else if (finalUrl.contains(act.o0)) {
                            Server_Activity_RO.r(act, finalUrl, pageUrl);
                        } else if (finalUrl.contains(act.p0)) {
                            Server_Activity_RO.s(act, finalUrl, pageUrl);
                        } else if (finalUrl.contains(act.k0)) {
                            // This is posted to the main looper after 1000 ms instead of running
                            // inline. ServerActionRunnable mode 0 carries the URL.
                            new Handler(Looper.getMainLooper()).postDelayed(
                                    new ServerActionRunnable(this, finalUrl, 0), 1000L);
                        } else if (finalUrl.contains(act.q0)) {
                            Server_Activity_RO.u(act, finalUrl, pageUrl);
                        } else if (!act.linkHandled && finalUrl.matches(
                                ".*(" + act.r0 + ").*")) {
                            // The flag is set before posting, so a later response skips this
                            // branch even if the runnable has not run yet. Once the flag is set,
                            // an r0 URL is not stopped here: it falls through to the s0, t0 and
                            // later checks.
                            act.linkHandled = true;
                            act.runOnUiThread(
                                    new ServerActionRunnable(this, finalUrl, 1));
                        } else if (finalUrl.matches(
                                ".*(" + act.s0 + ").*")) {
                            Server_Activity_RO.w(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.t0 + ").*")) {
                            // This branch hands the URL to Preconditions2.resolve with
                            // ResponseHandler mode 2 instead of a static resolver on the activity.
                            Preconditions2.resolve(finalUrl,
                                    new ResponseHandler(act, 2, pageUrl));
                        } else if (finalUrl.contains(act.u0)) {
                            // Embed URL normalization for vidmoly
                            String vidmolyUrl = finalUrl;
                            if (!vidmolyUrl.contains("https")
                                    && !vidmolyUrl.contains("http")) {
                                vidmolyUrl = "https:" + vidmolyUrl;
                                System.out.println("https: vidmoly: " + vidmolyUrl);
                                Server_Activity_RO.x(act, vidmolyUrl, pageUrl);
                            } else {
                                System.out.println("Notvidmoly: " + vidmolyUrl);
                                Server_Activity_RO.x(act, vidmolyUrl, pageUrl);
                            }
                        } else if (finalUrl.matches(
                                ".*(" + act.v0 + ").*")) {
                            Server_Activity_RO.y(act, finalUrl, pageUrl);
                        } else if (finalUrl.contains(act.w0)) {
                            // Sendvid: remove /embed path and normalize URL
                            String sendvidUrl = finalUrl.replace("/embed", "");
                            if (!sendvidUrl.contains("https")
                                    && !sendvidUrl.contains("http")) {
                                sendvidUrl = "https:" + sendvidUrl;
                                System.out.println("https: Sendvid: " + sendvidUrl);
                                Server_Activity_RO.z(act, sendvidUrl, pageUrl);
                            } else {
                                System.out.println("NotSendvid: " + sendvidUrl);
                                Server_Activity_RO.z(act, sendvidUrl, pageUrl);
                            }
                        } else if (finalUrl.contains(act.x0)) {
                            Server_Activity_RO.A(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.y0 + ").*")) {
                            Server_Activity_RO.B(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.z0 + ").*")) {
                            Server_Activity_RO.C(act, finalUrl, pageUrl);
                        } else if (finalUrl.contains(act.A0)) {
                            Server_Activity_RO.D(act, finalUrl, pageUrl);
                        } else if (finalUrl.contains(act.B0)) {
                            // This callback receives o0's result for finalUrl, as the D1, O1 and
                            // Y1 callbacks do. The J1, N1, R1 and S1 callbacks get finalUrl
                            // itself.
                            String refUrl = act.o0(finalUrl);
                            AdState.load(finalUrl,
                                    new ServerLinkCallback(act, refUrl, pageUrl, 18));
                        } else if (finalUrl.matches(".*(" + act.C0 + ").*")) {
                            Server_Activity_RO.E(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(".*(" + act.D0 + ").*")) {
                            Server_Activity_RO.F(act, finalUrl, pageUrl);
                        } else if (finalUrl.contains(act.E0)) {
                            Server_Activity_RO.G(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.d1 + ").*")) {
                            Server_Activity_RO.H(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.e1 + ").*")) {
                            Server_Activity_RO.I(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.f1 + ").*")) {
                            Server_Activity_RO.K(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.g1 + ").*")) {
                            Server_Activity_RO.L(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.h1 + ").*")) {
                            Server_Activity_RO.M(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.i1 + ").*")) {
                            Server_Activity_RO.N(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.j1 + ").*")) {
                            Server_Activity_RO.O(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.k1 + ").*")) {
                            Server_Activity_RO.P(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.l1 + ").*")) {
                            Server_Activity_RO.Q(act, finalUrl, pageUrl);
                        } else if (finalUrl.contains(act.m1)) {
                            Server_Activity_RO.h0(act, finalUrl, pageUrl);
                        } else if (!act.linkHandled && finalUrl.matches(
                                ".*(" + act.n1 + ").*")) {
                            // ActionRunner is posted first, and linkHandled is set only after the
                            // resolver call, unlike the r0 branch. resolverChoice is tested for
                            // "1", then "2", then "3", so "12" picks R. A value with none of these
                            // digits calls no resolver but still sets the flag.
                            act.runOnUiThread(
                                    new ActionRunner(act, finalUrl, 27));
                            // Pick the resolver variant from the activity's choice value
                            if (act.resolverChoice.contains("1")) {
                                Server_Activity_RO.R(act, finalUrl);
                            } else if (act.resolverChoice.contains("2")) {
                                Server_Activity_RO.S(act, finalUrl);
                            } else if (act.resolverChoice.contains("3")) {
                                Server_Activity_RO.T(act, finalUrl);
                            }
                            act.linkHandled = true;
                        } else if (finalUrl.matches(
                                ".*(" + act.o1 + ").*")) {
                            Server_Activity_RO.U(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.B1 + ").*")) {
                            Server_Activity_RO.V(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.C1 + ").*")) {
                            Server_Activity_RO.W(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.D1 + ").*")) {
                            String refUrl = act.o0(finalUrl);
                            HtmlParser.parse(finalUrl,
                                    new ServerCallback(act, refUrl, pageUrl, 21));
                        } else if (finalUrl.matches(
                                ".*(" + act.E1 + ").*")) {
                            act.q0(finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.H1 + ").*")) {
                            act.r0(finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.J1 + ").*")) {
                            SourceFetcher fetcher =
                                    new SourceFetcher(23);
                            fetcher.fetchWithRefererAndAgent(finalUrl,
                                    new ServerCallback(act, finalUrl, pageUrl, 19));
                        } else if (finalUrl.matches(
                                ".*(" + act.L1 + ").*")) {
                            Server_Activity_RO.X(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.M1 + ").*")) {
                            Server_Activity_RO.Y(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.N1 + ").*")) {
                            SourceFetcher fetcher =
                                    new SourceFetcher(act);
                            fetcher
                                    .fetchDailymotionMetadata(finalUrl,
                                            new ServerCallback(act, finalUrl, pageUrl, 14));
                        } else if (finalUrl.matches(
                                ".*(" + act.O1 + ").*")) {
                            String refUrl = act.o0(finalUrl);
                            LinkScraper.scrape(finalUrl,
                                    new ServerCallback(act, refUrl, pageUrl, 13));
                        } else if (finalUrl.matches(
                                ".*(" + act.P1 + ").*")) {
                            // Delay 2 seconds
                            new Handler(Looper.getMainLooper()).postDelayed(
                                    new TaskRunnable(8, act, finalUrl, pageUrl),
                                    2000L);
                        } else if (finalUrl.matches(
                                ".*(" + act.Q1 + ").*")) {
                            ConstraintEvaluator cookieFetchTask =
                                    new ConstraintEvaluator(act);
                            LinkResolver linkResolver =
                                    new LinkResolver(act, 6, pageUrl);
                            new CookieFetchTask(cookieFetchTask, linkResolver)
                                    .execute(finalUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.R1 + ").*")) {
                            HtmlFetcher fetcher =
                                    new HtmlFetcher(null);
                            fetcher.fetchHtml(finalUrl,
                                    new ServerCallback(act, finalUrl, pageUrl, 12));
                        } else if (finalUrl.matches(
                                ".*(" + act.S1 + ").*")) {
                            SourceFetcher fetcher =
                                    new SourceFetcher(25);
                            fetcher.fetchPageAgent(finalUrl,
                                    new ServerCallback(act, finalUrl, pageUrl, 11));
                        } else if (finalUrl.matches(
                                ".*(" + act.X1 + ").*")) {
                            Server_Activity_RO.a0(act, finalUrl, pageUrl);
                        } else if (finalUrl.matches(
                                ".*(" + act.Y1 + ").*")) {
                            String refUrl = act.o0(finalUrl);
                            SourceFetcher fetcher =
                                    new SourceFetcher(13);
                            fetcher.fetchWithRefererIfPresent(finalUrl,
                                    new ServerCallback(act, refUrl, pageUrl, 8));
                        } else if (finalUrl.matches(
                                ".*(" + act.W1 + ").*")) {
                            Server_Activity_RO.b0(act, finalUrl, pageUrl);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        activity.runOnUiThread(new HideViewRunnable(this, 1));
                    }
                    // This returns whether or not a branch matched. A URL that matches no field
                    // posts nothing to the UI thread.
                    return;
                }
                // Not successful or not completed: nothing to do
                return;
            } catch (Exception e) {
                e.printStackTrace();
                activity.runOnUiThread(new HideViewRunnable(this, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
