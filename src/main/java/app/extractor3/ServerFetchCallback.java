/*
 * Handles the result of one HTTP request for the server screen, in one of two modes. In mode 0 it
 * reads an HTML page, finds each player-server list item and passes that item's data-nume and
 * data-post attributes to Server_Activity_SV.loadEmbedPage. In any nonzero mode it reads a JSON
 * object, copies the string fields of its "data" entries onto the activity, and then posts
 * ServerLoadTask to the UI thread. On failure it enqueues the same request again through the same
 * client and callback, counting attempts in the shared retries array. Once the limit is reached it
 * posts a UI task chosen by mode.
 */
package app.extractor3;

import androidx.appcompat.widget.BaseRequest;

import com.lanrivex.see.Server_SV.Activity.Server_Activity_SV;

import connection.HttpCall;

import html.HtmlElement;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import http.HttpResponse;
import http.ResponseBody;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import parser.HtmlParser;

import selection.HtmlElements;

public final class ServerFetchCallback implements HttpCallback {
    /**
     * Selects how the response is handled: 0 for the HTML player list, any other value for the
     * JSON field table. The same value also picks which task onFailure posts once retries run out.
     */
    public final int mode;
    /**
     * A one-element array used as a mutable counter. Because it is an array, the count is shared
     * with whoever created this callback, and it keeps growing across every re-enqueue of this
     * same instance.
     */
    public final int[] retries;
    /**
     * Kept together with request so that onFailure can issue a new call for the identical request.
     */
    public final HttpClient2 client;
    public final BaseRequest request;
    /**
     * Receives all results: fields are written on it from the network callback, and UI work goes
     * through its runOnUiThread.
     */
    public final Server_Activity_SV activity;

    public ServerFetchCallback(Server_Activity_SV activity, int[] retries, HttpClient2 client, BaseRequest request, int mode) {
        this.activity = activity;
        this.retries = retries;
        this.client = client;
        this.request = request;
        this.mode = mode;
    }

    @Override
    public void onFailure(IOException e) {
        // The same request is retried up to three times before the failure is shown.
        if (mode != 0) {
            e.printStackTrace();
            // The counter is checked before it is incremented. If retries[0] starts at 0, the
            // values 0, 1 and 2 each trigger a new attempt, and the fourth failure sees 3 and
            // stops. A starting value of 3 or more stops at once.
            if (retries[0] < 3) {
                retries[0] = retries[0] + 1;
                // Passes this same callback, so the retried call comes back here with the same
                // mode and counter.
                client.newCall(request).enqueue(this);
            } else {
                activity.runOnUiThread(new ServerLoadTask(this, 0));
            }
        } else {
            e.printStackTrace();
            if (retries[0] < 3) {
                retries[0] = retries[0] + 1;
                client.newCall(request).enqueue(this);
            } else {
                // Mode 0 ends in ServerRefreshTask2, which shows the link panel; the nonzero
                // branch above posts ServerLoadTask with argument 0 instead.
                activity.runOnUiThread(new ServerRefreshTask2(this, 0));
            }
        }
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        ResponseBody responseBody = response.body;
        boolean success = response.successful;
        // The body of an unsuccessful response is read and discarded here, and a read error is
        // only printed. This read happens only when success is false, so the success branches
        // below can still read the body once.
        if (!success) {
            try {
                responseBody.string();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // An unsuccessful response is not retried: mode 1 shows the link panel, mode 0 does
        // nothing.
        if (mode != 0) {
            if (success) {
                try {
                    String extractDataString = responseBody.string();
                    // A missing or non-array "data" key throws JSONException. That lands in the
                    // catch below and posts ServerLoadTask with 2, the same as an unsuccessful
                    // response.
                    JSONArray dataArray = new JSONObject(extractDataString).getJSONArray("data");
                    // Each entry overwrites the same activity fields, so with several entries the
                    // last one wins. An empty array leaves every field unchanged but still reaches
                    // the success task.
                    for (int i = 0; i < dataArray.length(); i = i + 1) {
                        JSONObject dataObject = dataArray.getJSONObject(i);
                        // getString throws on any absent key. An entry missing even one of these
                        // names stops the loop part-way: fields written before it keep their new
                        // values and the rest keep their previous ones.
                        activity.extraL = dataObject.getString("ok.ru");
                        activity.extraE = dataObject.getString("dood");
                        activity.extraC = dataObject.getString("embedwish");
                        activity.extraK = dataObject.getString("uqload");
                        activity.extraI = dataObject.getString("streamtap");
                        activity.extraG = dataObject.getString("filelions");
                        activity.pageOne = dataObject.getString("vidtube");
                        activity.extraA = dataObject.getString("updown");
                        activity.extraM = dataObject.getString("gurad");
                        activity.extraN = dataObject.getString("emturbovid");
                        activity.extraO = dataObject.getString("vudeo");
                        activity.extraP = dataObject.getString("vidmoly");
                        activity.extraQ = dataObject.getString("bigwarp");
                        activity.extraS = dataObject.getString("sendvid");
                        activity.extraU = dataObject.getString("upstream");
                        activity.extraW = dataObject.getString("vadbam");
                        activity.extraY = dataObject.getString("viidshar");
                        activity.primaryUrl = dataObject.getString("Mp4upload");
                        activity.mirrorUrl = dataObject.getString("krakenfiles");
                        activity.playerUrl = dataObject.getString("mixdrop");
                        activity.embedUrlPrefix = dataObject.getString("filemoon");
                        activity.sourceUrl = dataObject.getString("luluvdo");
                        activity.dnsLabel = dataObject.getString("goved");
                        activity.dnsNote = dataObject.getString("vidspeed");
                        activity.retryLabel = dataObject.getString("okprime");
                        activity.retryNote = dataObject.getString("aflam");
                        activity.checkNote = dataObject.getString("anamov");
                        activity.retryImageNote = dataObject.getString("vidroba");
                        activity.pageTwo = dataObject.getString("film77");
                        activity.extraB = dataObject.getString("shofha");
                        activity.extraD = dataObject.getString("hd1");
                        activity.extraF = dataObject.getString("vk");
                        activity.extraH = dataObject.getString("fasel");
                        activity.extraJ = dataObject.getString("bgwp");
                        activity.extraV = dataObject.getString("vidker");
                        activity.extraX = dataObject.getString("voe.sx");
                        activity.extraZ = dataObject.getString("mediafire");
                        activity.primaryName = dataObject.getString("megamax");
                        activity.headerName = dataObject.getString("Inertia");
                        activity.refererUrl = dataObject.getString("mirror");
                        activity.playerName = dataObject.getString("wecima");
                        activity.streamName = dataObject.getString("vidsp");
                        activity.hostName = dataObject.getString("check_wecima");
                        activity.hostLabel = dataObject.getString("miravd");
                        activity.captchaLabel = dataObject.getString("mwdy");
                        activity.embedSuffix = dataObject.getString("num2");
                        activity.mediaTitle = dataObject.getString("ok.rulink");
                        activity.qualityLabel = dataObject.getString("doodlink");
                        activity.qualityUrl = dataObject.getString("uqloadlink");
                        activity.trailerTitle = dataObject.getString("embedwishlink");
                        activity.trailerUrl = dataObject.getString("streamtaplink");
                        activity.subtitleUrl = dataObject.getString("zidlionslink");
                        activity.thumbnailUrl = dataObject.getString("updownlink");
                        activity.subtitleLabel = dataObject.getString("vidtubelink");
                        activity.thumbnailLabel = dataObject.getString("4sharedlink");
                        activity.posterUrl = dataObject.getString("Mp4uploadlink");
                        activity.posterLabel = dataObject.getString("voe.sxlink");
                        activity.refererBase = dataObject.getString("referer_goved");
                        activity.streamUrl = dataObject.getString("streamtapembed");
                        activity.hostPath = dataObject.getString("uqloadembed");
                        activity.hostUrl = dataObject.getString("okruembed");
                        activity.captchaUrl = dataObject.getString("doodembed");
                        activity.pageTokenA = dataObject.getString("vidtuveembed");
                        activity.pageTokenB = dataObject.getString("updownembed");
                        activity.fileUrl = dataObject.getString("filelionsembed");
                        activity.mediaUrl = dataObject.getString("streamwishembed");
                        activity.extraR = dataObject.getString("vadbamembed");
                        activity.extraT = dataObject.getString("vadbamlink");
                        activity.removeGuradValue = dataObject.getString("removeGurad");
                        activity.episodeLabel = dataObject.getString("containsgurad");
                        System.out.println("name_streamwish : " + activity.extraC);
                    }
                    // Posted only after the loop finishes, so when the UI task runs every field
                    // above already holds the parsed values.
                    activity.runOnUiThread(new ServerLoadTask(this, 1));
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new ServerLoadTask(this, 2));
                }
            } else {
                activity.runOnUiThread(new ServerLoadTask(this, 2));
            }
        } else if (success) {
            try {
                String bodyString = responseBody.string();
                HtmlElement doc = HtmlParser.parse(bodyString);
                // Matches only li.server_nth items nested under the player container and its
                // server list. If nothing matches, the loop does not run and no UI task is posted.
                HtmlElements playerLinks = doc.select("div.player-container div.player-servers-container ul.player-servers li.server_nth");
                for (int i = 0; i < playerLinks.size(); i = i + 1) {
                    String linkElementText = playerLinks.elementAt(i).attr("data-post");
                    String dataNumber = playerLinks.elementAt(i).attr("data-nume");
                    System.out.println("data-post : " + linkElementText);
                    System.out.println("data-nume : " + dataNumber);
                    // Called from the network callback once per item, in page order, so a single
                    // page can start several embed loads.
                    Server_Activity_SV.loadEmbedPage(activity, dataNumber, linkElementText);
                }
            } catch (IOException e) {
                e.printStackTrace();
                activity.runOnUiThread(new ServerRefreshTask2(this, 1));
            }
        }
    }
}
