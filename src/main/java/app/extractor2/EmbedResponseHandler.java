/*
 * Handles two kinds of HTTP replies for the server-list activity, chosen by mode. In mode 1 the
 * reply is a configuration JSON whose "data" objects fill many activity fields: per-host match
 * keys, replacement base links, embed prefixes, the password and checkTotal. It then posts
 * DispatchRunnable mode 15. In any other mode the reply is a JSON array of embed URLs. Each URL is
 * rewritten to the configured base links, matched against the keys in a fixed order and handed to
 * a host-specific static method of the activity. DispatchRunnable mode 16 is posted 10 seconds
 * later. Embed processing reads the fields that mode 1 sets, so those fields must be filled first.
 */
package app.extractor2;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;

import app.callback.DonePairListener;
import app.model.ServerItem;
import app.player.DispatchRunnable;

import java.io.IOException;

import net.client.HttpCall;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EmbedResponseHandler implements DonePairListener, HttpCallback {
    /**
     * 1 selects configuration parsing in onResponse and an unconditional retry panel in onFailure;
     * any other value selects embed-list handling and a conditional retry panel.
     */
    public final int mode;
    /**
     * WebViewLoadTask and ServerRetryTask reach the activity through this field.
     */
    public final Server_Activity_SA activity;

    public EmbedResponseHandler(Server_Activity_SA activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    /**
     * Rewrites and dispatches every embed URL from a successful reply. An unsuccessful reply
     * closes the body and runs DispatchRunnable mode 16 at once instead of after 10 seconds. A
     * parse error, or a null field used in replace or contains, throws inside the inner try. That
     * stops the loop and skips the delayed dispatch, and the exception is only printed.
     */
    private void handleEmbedResponse(HttpResponse response) {
        Server_Activity_SA activity = this.activity;
        try {
            String body;
            if (response.successful) {
                body = response.body.string();
                try {
                    JSONArray jsonArray = new JSONArray(body);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each replace swaps every occurrence of a literal prefix for the
                        // configured base link of its host family, so mirror domains become one
                        // base. For a prefix that begins another, the longer one comes first, such
                        // as the ".top" form before the ".to" form and ".com" before ".co".
                        // Otherwise the shorter prefix would match inside the longer one and leave
                        // stray characters behind. The file-sharing prefixes carry a path and map
                        // to the configured link plus "/video/", so the file id that follows them
                        // is kept.
                        String embeddedHost = jsonArray.getString(i)
                                .replace("https://dooood.com", activity.doodLink)
                                .replace("https://dood.cx", activity.doodLink)
                                .replace("https://dood.wf", activity.doodLink)
                                .replace("https://dood.sh", activity.doodLink)
                                .replace("https://dood.watch", activity.doodLink)
                                .replace("https://dood.pm", activity.doodLink)
                                .replace("https://dood.to", activity.doodLink)
                                .replace("https://dood.so", activity.doodLink)
                                .replace("https://dood.ws", activity.doodLink)
                                .replace("https://dood.yt", activity.doodLink)
                                .replace("https://dood.la", activity.doodLink)
                                .replace("https://doodstream.com", activity.doodLink)
                                .replace("https://dood.re", activity.doodLink)
                                .replace("https://doods.pro", activity.doodLink)
                                .replace("https://ds2play.com", activity.doodLink)
                                .replace("https://www.doods.pro", activity.doodLink)
                                .replace("https://d0o0d.com", activity.doodLink)
                                .replace(activity.doodEmbed, activity.doodLink)
                                .replace("https://www.4shared.com/web/embed/file/", activity.fourSharedLink + "/video/")
                                .replace("https://4shared.com/web/embed/file/", activity.fourSharedLink + "/video/")
                                .replace("https://ok.ru", activity.okRuLink)
                                .replace("https://www.ok.ru", activity.okRuLink)
                                .replace(activity.okRuEmbed, activity.okRuLink)
                                .replace("https://uqload.io", activity.uqloadLink)
                                .replace("https://uqload.com", activity.uqloadLink)
                                .replace("https://uqload.co", activity.uqloadLink)
                                .replace("https://uqload.org", activity.uqloadLink)
                                .replace("https://www.uqload.io", activity.uqloadLink)
                                .replace("https://www.uqload.com", activity.uqloadLink)
                                .replace("https://www.uqload.co", activity.uqloadLink)
                                .replace("https://www.uqload.org", activity.uqloadLink)
                                .replace(activity.uqloadEmbed, activity.uqloadLink)
                                .replace("https://www.mp4upload.com", activity.mp4uploadLink)
                                .replace("https://mp4upload.com", activity.mp4uploadLink)
                                .replace("https://stape.fun", activity.streamtapLink)
                                .replace("https://scloud.online", activity.streamtapLink)
                                .replace("https://streamtape.com", activity.streamtapLink)
                                .replace("https://tapeblocker.com", activity.streamtapLink)
                                .replace("https://streamtape.cc", activity.streamtapLink)
                                .replace("https://streamtape.to", activity.streamtapLink)
                                .replace(activity.streamtapEmbed, activity.streamtapLink)
                                .replace("https://voe.sx", activity.voeLink)
                                .replace("https://valeronevijao.com", activity.voeLink)
                                .replace("https://www.voe.sx", activity.voeLink)
                                .replace("https://wishfast.top", activity.embedwishLink)
                                .replace("https://streamwish.top", activity.embedwishLink)
                                .replace("https://streamwish.to", activity.embedwishLink)
                                .replace("https://embedwish.com", activity.embedwishLink)
                                .replace("https://animetitans.xyz", activity.embedwishLink)
                                .replace("https://streamwish.site", activity.embedwishLink)
                                .replace(activity.streamwishEmbed, activity.embedwishLink)
                                .replace("https://zidlions.online", activity.zidlionsLink)
                                .replace("https://filelions.online", activity.zidlionsLink)
                                .replace("https://filelions.to", activity.zidlionsLink)
                                .replace("https://anime7u.com", activity.zidlionsLink)
                                .replace(activity.filelionsEmbed, activity.zidlionsLink)
                                .replace(activity.vidtubeEmbed, activity.vidtubeLink)
                                .replace(activity.updownEmbed, activity.updownLink);

                        String url = embeddedHost;
                        System.out.println("Embed : " + url);
                        // Keys are put unescaped into a regular expression, so matches succeeds
                        // when the key pattern occurs anywhere in the URL, and characters such as
                        // a dot act as regex syntax. The chain stops at the first match, so a URL
                        // containing two keys goes only to the earlier branch. A URL matching no
                        // key is skipped without any message.
                        if (url.matches(".*(" + activity.vidtubeKey + ").*")) {

                            Server_Activity_SA.handleVidtubeUrl(activity, url);

                        } else if (url.matches(".*(" + activity.embedwishKey + ").*")) {

                            Server_Activity_SA.handleEmbedwishUrl(activity, url);

                        } else if (url.matches(".*(" + activity.filelionsKey + ").*")) {

                            Server_Activity_SA.handleFilelionsUrl(activity, url);

                        } else if (url.matches(".*(" + activity.doodKey + ").*")) {


                            Server_Activity_SA.handleDirectLink(activity, url);

                        } else if (url.matches(".*(" + activity.streamtapKey + ").*")) {

                            Server_Activity_SA.handleStreamtapUrl(activity, url);


                        } else if (url.contains(activity.uqloadKey)) {

                            // From this branch on, keys are compared with contains, a literal
                            // substring test, up to the goodstream branch.
                            Server_Activity_SA.handleUqloadReferer(activity, url);


                        } else if (url.contains(activity.updownKey)) {

                            Handler delayHandler = new Handler(Looper.getMainLooper());
                            // This host is opened one second later on the main looper through
                            // WebViewLoadTask mode 0, which runs a ConstraintEvaluator on the URL.
                            delayHandler.postDelayed(new WebViewLoadTask(this, url, 0), 1000L); // 1 second delay

                        } else if (url.contains(activity.okRuKey)) {

                            Server_Activity_SA.handleOkRuUrl(activity, url);

                        } else if (url.contains(activity.guradKey)) {

                            // The guarded host is opened in a hidden WebView through
                            // WebViewLoadTask mode 1; it goes through runOnUiThread because
                            // Android requires WebViews to be created on the UI thread.
                            activity.runOnUiThread(new WebViewLoadTask(this, url, 1));

                        } else if (url.contains(activity.emturboKey)) {

                            Server_Activity_SA.handleEmturboUrl(activity, url);

                        } else if (url.contains(activity.vudeoKey)) {

                            Server_Activity_SA.handleVudeoUrl(activity, url);

                        } else if (url.contains(activity.vidmolyKey)) {

                            // Ensure url includes the protocol
                            if (!url.contains("https") && !url.contains("http")) {
                                String newUrl = "https:" + url;
                                System.out.println("https: vidmoly: " + newUrl);

                                url = newUrl;
                            } else {
                                System.out.println("Notvidmoly: " + url);
                            }

                            Server_Activity_SA.handleVidmolyUrl(activity, url);

                        } else if (url.contains(activity.bigwarpKey)) {
                            Server_Activity_SA.handleBigwarpUrl(activity, url);


                        } else if (url.contains(activity.sendvidKey)) {


                            String urlWithoutEmbed = url.replace("/embed", "");


                            if (!urlWithoutEmbed.contains("https") && !urlWithoutEmbed.contains("http")) {
                                url = "https:" + urlWithoutEmbed;
                                System.out.println("https: Sendvid: " + url);
                            } else {
                                url = urlWithoutEmbed;
                                System.out.println("NotSendvid: " + urlWithoutEmbed);
                            }

                            Server_Activity_SA.handleSendvidUrl(activity, url);

                        } else if (url.contains(activity.upstreamKey)) {
                            Server_Activity_SA.handleUpstreamUrl(activity, url);


                        } else if (url.contains(activity.vadbamKey)) {

                            Server_Activity_SA.handleVadbamUrl(activity, url);


                        } else if (url.contains(activity.viidsharKey)) {

                            Server_Activity_SA.handleViidsharUrl(activity, url);


                        } else if (url.contains(activity.mp4uploadKey)) {

                            Server_Activity_SA.handleStreamUrl(activity, url);


                        } else if (url.contains(activity.krakenfilesKey)) {

                            Server_Activity_SA.handleFileLink(activity, url);


                        } else if (url.matches(".*(" + activity.goodstreamKey + ").*")) {


                            // Regex matching through matches resumes here for the remaining hosts.
                            Server_Activity_SA.handleEmbedUrl(activity, url);


                        } else if (url.matches(".*(" + activity.qiwiKey + ").*")) {

                            Server_Activity_SA.handleQiwiUrl(activity, url);


                        } else if (url.matches(".*(" + activity.pixeldrainKey + ").*")) {

                            Server_Activity_SA.handlePixeUrl(activity, url);

                        } else if (url.matches(".*(" + activity.filemoonKey + ").*")) {

                            // Insert "/e/" before the last path segment when the link has neither "/e/" nor "/d/"
                            if (!url.contains("/e/") && !url.contains("/d/")) {

                                int lastSlashIndex = url.lastIndexOf("/");
                                if (lastSlashIndex != -1 && lastSlashIndex < url.length() - 1) {

                                    String remainingText = url.substring(lastSlashIndex + 1);
                                    url = url.substring(0, lastSlashIndex) + "/e/" + remainingText;
                                    System.out.println("embedFileMoon : " + url);

                                }

                            }

                            Server_Activity_SA.handleFilemoonUrl(activity, url);

                        } else if (url.matches(".*(" + activity.mixdropKey + ").*")) {

                            Server_Activity_SA.handleMixdropUrl(activity, url);


                        } else if (url.matches(".*(" + activity.luluvdoKey + ").*")) {

                            Server_Activity_SA.handleLuluvdoUrl(activity, url);

                        } else if (url.matches(".*(" + activity.mediafireKey + ").*")) {

                            Server_Activity_SA.handleMediafireUrl(activity, url);

                        } else if (url.matches(".*(" + activity.vinovoKey + ").*")) {

                            Server_Activity_SA.startBackgroundFetch(activity, url);


                        }

                    }

                    // DispatchRunnable mode 16 is posted 10 seconds after the loop ends, whether
                    // or not any URL matched a key.
                    Handler resultHandler = new Handler(Looper.getMainLooper());
                    resultHandler.postDelayed(new DispatchRunnable(this, 16), 10000L); // 10 second delay

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A reply that is not successful releases its body, and the same mode 16 dispatch
                // runs at once on the UI thread.
                response.body.close();
                activity.runOnUiThread(new DispatchRunnable(this, 16));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDone() {

        Log.d("Error", "Failed to fetch video");

    }

    @Override
    public final void onPair(String key, String value) {

        LogRequestDialogUtils.logDebug("Server: سيرفر : VO, Vudeo URL: ", value, "Vudeo Info");

        String de = "سيرفر : VO";
        activity.items.add(new ServerItem(value, de, activity.episodeNumber, activity.title, value));
        activity.runOnMainThread();

    }

    @Override
    public final void onFailure(IOException e) {

        // Mode 1 always shows the retry layout on failure. Other modes show it only when url1 is
        // null or empty, matching the url2 check in DecryptedResponseHandler.
        switch (mode) {
            case 1:
                e.printStackTrace();
                ServerRetryTask r = new ServerRetryTask(this, 2);
                activity.runOnUiThread(r);
                return;
            default:
                e.printStackTrace();
                if (activity.url1 == null || activity.url1.isEmpty()) {
                    activity.runOnUiThread(new ServerRetryTask(this, 2));
                }

        }

    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        switch (mode) {
            case 1:
                Server_Activity_SA activity = this.activity;
                String body;
                try {

                    if (response.successful) {
                        body = response.body.string();
                        JSONObject jsonObject = new JSONObject(body);
                        JSONArray dataArray = jsonObject.getJSONArray("data");

                        // Each object in "data" overwrites the same fields, so the last object
                        // wins, and DispatchRunnable mode 15 is posted once per object. An empty
                        // array sets nothing and posts nothing.
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject dataObject = dataArray.getJSONObject(i);
                            // Retrieve strings for each key and store them in variables
                            activity.okRuKey = dataObject.getString("ok.ru");
                            // getString throws JSONException when a listed key is absent or null.
                            // One missing key therefore ends the loop, keeps the fields read so
                            // far, and shows the retry layout through ServerRetryTask mode 1.
                            activity.doodKey = dataObject.getString("dood");
                            activity.uqloadKey = dataObject.getString("uqload");
                            activity.streamtapKey = dataObject.getString("streamtap");
                            activity.embedwishKey = dataObject.getString("embedwish");
                            activity.filelionsKey = dataObject.getString("filelions");
                            activity.vidtubeKey = dataObject.getString("vidtube");
                            activity.updownKey = dataObject.getString("updown");
                            activity.guradKey = dataObject.getString("gurad");
                            activity.emturboKey = dataObject.getString("emturbovid");
                            activity.vudeoKey = dataObject.getString("vudeo");
                            activity.vidmolyKey = dataObject.getString("vidmoly");
                            activity.bigwarpKey = dataObject.getString("bigwarp");
                            activity.sendvidKey = dataObject.getString("sendvid");
                            activity.upstreamKey = dataObject.getString("upstream");
                            activity.vadbamKey = dataObject.getString("vadbam");
                            activity.viidsharKey = dataObject.getString("viidshar");
                            activity.mp4uploadKey = dataObject.getString("Mp4upload");
                            activity.krakenfilesKey = dataObject.getString("krakenfiles");
                            dataObject.getString("server_slayer");
                            activity.goodstreamKey = dataObject.getString("goodstream");
                            activity.vinovoKey = dataObject.getString("vinovo");
                            activity.qiwiKey = dataObject.getString("qiwi");
                            activity.pixeldrainKey = dataObject.getString("pixeldrain");
                            activity.qiwiMainUrl = dataObject.getString("QiwiMainUrl");
                            activity.qiwiMp4Url = dataObject.getString("QiwiMp4");
                            activity.qiwiFileUrl = dataObject.getString("QiwiFile");
                            activity.pixelUrl = dataObject.getString("PixelU");
                            activity.pixeFileUrl = dataObject.getString("PixeFile");
                            dataObject.getString("PixeDownload");
                            activity.filemoonKey = dataObject.getString("filemoon");
                            activity.mixdropKey = dataObject.getString("mixdrop");
                            activity.luluvdoKey = dataObject.getString("luluvdo");
                            activity.pathlinkSa = dataObject.getString("pathlink_sa");
                            activity.bodyserverNSa = dataObject.getString("bodyserver_n_sa");
                            activity.mediafireKey = dataObject.getString("mediafire");
                            activity.pathserverAnimeslayer = dataObject.getString("pathserver_animeslayer");
                            activity.pathserverDirectf = dataObject.getString("pathserverdirectf");
                            activity.pathserverDirecte = dataObject.getString("pathserverdirecte");
                            activity.password = dataObject.getString("password");
                            activity.aPut = dataObject.getString("a_put");
                            activity.bPut = dataObject.getString("b_put");
                            activity.checkTotal = dataObject.getString("checktotal");
                            activity.cookiesVinovo = dataObject.getString("cookiesvinovo");
                            activity.hostVinvo = dataObject.getString("hostvinvo");
                            activity.okRuLink = dataObject.getString("ok.rulink");
                            activity.doodLink = dataObject.getString("doodlink");
                            activity.uqloadLink = dataObject.getString("uqloadlink");
                            activity.embedwishLink = dataObject.getString("embedwishlink");
                            activity.streamtapLink = dataObject.getString("streamtaplink");
                            activity.zidlionsLink = dataObject.getString("zidlionslink");
                            activity.updownLink = dataObject.getString("updownlink");
                            activity.vidtubeLink = dataObject.getString("vidtubelink");
                            activity.fourSharedLink = dataObject.getString("4sharedlink");
                            activity.mp4uploadLink = dataObject.getString("Mp4uploadlink");
                            activity.voeLink = dataObject.getString("voe.sxlink");
                            activity.streamtapEmbed = dataObject.getString("streamtapembed");
                            activity.uqloadEmbed = dataObject.getString("uqloadembed");
                            activity.okRuEmbed = dataObject.getString("okruembed");
                            activity.doodEmbed = dataObject.getString("doodembed");
                            activity.vidtubeEmbed = dataObject.getString("vidtuveembed");
                            activity.updownEmbed = dataObject.getString("updownembed");
                            activity.filelionsEmbed = dataObject.getString("filelionsembed");
                            activity.streamwishEmbed = dataObject.getString("streamwishembed");
                            activity.removeGurad = dataObject.getString("removeGurad");
                            activity.containsGurad = dataObject.getString("containsgurad");
                            System.out.println("streamwishembed : " + activity.streamwishEmbed);
                            activity.runOnUiThread(new DispatchRunnable(this, 15));
                        }

                    } else {
                        response.body.close();
                        // An unsuccessful configuration reply releases the body and shows the
                        // retry layout through ServerRetryTask mode 0.
                        activity.runOnUiThread(new ServerRetryTask(this, 0));
                    }

                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new ServerRetryTask(this, 1));
                }
                return;

            default:
                // Any mode other than 1 treats the body as the JSON array of embed URLs.
                handleEmbedResponse(response);
        }


    }
}
