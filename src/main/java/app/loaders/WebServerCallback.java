/*
 * Handles the answer to the SO screen's server-config request on OkHttp's callback thread. It
 * copies each host marker and base address from the JSON into a field of Server_Activity_SO, then
 * runs processSourcesJson on the UI thread, which reads those fields. Network failures resend the
 * same request through the same callback. A bad status or a body that can't be parsed goes
 * straight to the check panel.
 */
package app.loaders;

import androidx.appcompat.widget.RequestWrapper;

import com.lanrivex.see.Server_SO.Activity.Server_Activity_SO;

import java.io.IOException;

import net.jalvovia.HttpClient2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The response of Server_Activity_SO.loadWebServers (kind 27, the only one the app builds):
 * server_web_so.json, {"data":[{"<host>":"<marker>", ...}]}. Each key goes into the SO field
 * that plays the same part as the CM/RO parsers' field of that key (app.extractor.TaskHandler
 * kind 16, app.scrape.ResponseRouter route 14): the "...link"/"...embed" keys into the base-URL
 * rewrite of processSourcesJson, the host keys into its host markers (in the order of RO's
 * dispatch in app.player.LinkResolveCallback). The last element wins. Once read, the screen's
 * sources are dispatched (processSourcesJson). A failed request is sent again up to three times,
 * then, like a response that can't be read, the retry panel is shown.
 */
public final class WebServerCallback implements Callback {
    public final Server_Activity_SO activity;
    /**
     * This array is shared across every resend of this callback object, so the count carries over.
     * Starting from 0, the values 0→1, 1→2 and 2→3 each trigger a resend, and at 3 the panel
     * shows, giving four calls in all.
     */
    public final int[] attempts;
    public final HttpClient2 client;
    /**
     * A new Call is built from this stored request for each resend, because an OkHttp Call can be
     * executed only once.
     */
    public final RequestWrapper request;
    public final int kind;

    public WebServerCallback(Server_Activity_SO activity, int[] attempts, HttpClient2 client, RequestWrapper request, int kind) {
        this.activity = activity;
        this.attempts = attempts;
        this.client = client;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        e.printStackTrace();
        if (attempts[0] < 3) {
            attempts[0]++;
            client.newCall(request).enqueue(this);
        } else {
            // The panel is a view change, and OkHttp callbacks don't run on the main thread, so it
            // is posted to the UI thread.
            activity.runOnUiThread(() -> Server_Activity_SO.showCheckPanel(activity));
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // An error status is not sent again; the response is closed to free its connection before
        // the panel is shown.
        if (!response.isSuccessful()) {
            response.close();
            activity.runOnUiThread(() -> Server_Activity_SO.showCheckPanel(activity));
            return;
        }
        final Server_Activity_SO a = activity;
        try {
            ResponseBody body = response.body();
            // A null body becomes "", which JSONObject rejects with a JSONException, as it does a
            // body without a "data" array, so both cases reach the check panel.
            JSONArray data = new JSONObject(body == null ? "" : body.string()).getJSONArray("data");
            // getString throws on any missing key, so an element without one key stops the read
            // with the earlier fields already written, and processSourcesJson is not run. An empty
            // array changes no field, yet processSourcesJson still runs with the values held
            // before.
            for (int i = 0; i < data.length(); i++) {
                JSONObject o = data.getJSONObject(i);
                // hosts of the "JsonSource" urls, in processSourcesJson's order
                a.doodPattern = o.getString("vidtube");
                a.doodAltPattern = o.getString("filelions");
                a.doodEmbedPattern = o.getString("embedwish");
                a.tapePattern = o.getString("dood");
                a.mp4uploadKeywordContains = o.getString("streamtap");
                a.uqloadKeywordContains = o.getString("uqload");
                a.runnableKeyword = o.getString("updown");
                a.sendvidHostKeyword = o.getString("ok.ru");
                a.vidmolyKeyword = o.getString("gurad");
                // Keys are paired with fields by this code, not by their names: vidtube goes into
                // doodPattern, ok.ru into sendvidHostKeyword. A change must keep each pair as it
                // is, since processSourcesJson reads the fields.
                a.vidmolyPattern = o.getString("emturbovid");
                a.resolverPattern = o.getString("vudeo");
                a.vidmolyContainsKeyword = o.getString("vidmoly");
                a.sendvidPattern = o.getString("bigwarp");
                a.sendvidContainsKeyword = o.getString("sendvid");
                a.youtubeKeyword = o.getString("upstream");
                a.mixdropKeyword = o.getString("vadbam");
                a.youtubePattern = o.getString("viidshar");
                a.mp4uploadKeyword = o.getString("Mp4upload");
                a.sendvidKeyword = o.getString("krakenfiles");
                a.okruKeywordPattern = o.getString("luluvdo");
                a.uqloadKeywordPattern = o.getString("mixdrop");
                a.goedKeyword = o.getString("filemoon");
                a.vidhideKeyword = o.getString("goved");
                a.filemoonPattern = o.getString("vidspeed");
                a.filelionsPattern = o.getString("okprime");
                a.linkPattern = o.getString("aflam");
                a.filedPattern = o.getString("anamov");
                a.streamwishPattern = o.getString("vidroba");
                a.hgPattern = o.getString("film77");
                a.mixdropPattern = o.getString("shofha");
                a.okruPattern = o.getString("hd1");
                a.lastHostKeyword = o.getString("vk");
                a.voePattern = o.getString("fasel");
                a.vidmolyAltPattern = o.getString("bgwp");
                a.vidhidePattern = o.getString("vidker");
                a.linkSitePattern = o.getString("voe.sx");
                a.pendingTitle = o.getString("mediafire");
                a.proxyPattern = o.getString("wecima");
                a.dnsFallbackHost = o.getString("vidsp");
                a.lottieKeywordPattern = o.getString("miravd");
                a.streamtapePattern = o.getString("mwdy");
                // base addresses the mirrors are rewritten to, and the embed prefixes replaced
                a.okruBaseUrl = o.getString("ok.rulink");
                a.doodBaseUrl = o.getString("doodlink");
                a.uqloadBaseUrl = o.getString("uqloadlink");
                a.streamwishBaseUrl = o.getString("embedwishlink");
                a.streamtapeBaseUrl = o.getString("streamtaplink");
                a.filelionsBaseUrl = o.getString("zidlionslink");
                a.filemoonBaseUrl = o.getString("updownlink");
                a.vidguardBaseUrl = o.getString("vidtubelink");
                a.fourSharedBaseUrl = o.getString("4sharedlink");
                a.mp4uploadBaseUrl = o.getString("Mp4uploadlink");
                a.voeBaseUrl = o.getString("voe.sxlink");
                a.dnsHostFallback = o.getString("referer_goved");
                a.streamtapeKeyword = o.getString("streamtapembed");
                a.uqloadKeyword = o.getString("uqloadembed");
                a.okruKeyword = o.getString("okruembed");
                a.doodKeyword = o.getString("doodembed");
                a.vidguardKeyword = o.getString("vidtuveembed");
                a.filemoonKeyword = o.getString("updownembed");
                a.zidlionsKeyword = o.getString("filelionsembed");
                a.hglinkKeyword = o.getString("streamwishembed");
                a.blockedUrlPart = o.getString("removeGurad");
                // SoViewUrlTask reads this marker: a URL containing it is fetched once, with the
                // page's origin as Referer, and an empty value turns that off.
                a.containsGurad = o.getString("containsgurad");
            }
            // This runs only after every element was read without error, so processSourcesJson
            // sees a full set of fields.
            a.runOnUiThread(a::processSourcesJson);
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            a.runOnUiThread(() -> Server_Activity_SO.showCheckPanel(a));
        }
    }
}
