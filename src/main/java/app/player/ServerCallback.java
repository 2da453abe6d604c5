/*
 * Collects stream URLs from many per-host link extractors, wraps each in a VideoLink and appends
 * it to the activity's shared videoLinks list, then asks Server_Activity_RO to refresh its server
 * list. One instance implements many callback interfaces, and the integer type fixed at
 * construction picks which branch each callback method runs, so the type must match the extractor
 * that will call back. parseServerIds scrapes numeric server IDs from HTML and sends one JSON POST
 * per ID, and a LinkResolveCallback handles each reply. scrapeWecimaLinks reads download anchors
 * from a fetched page and can HEAD-probe each link before adding it.
 */
package app.player;

import android.support.v4.media.session.RequestTextViewUtils;
import android.util.Log;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

import app.browse.ActionRunner;
import app.callback.CodeCallback;
import app.callback.CodeListener;
import app.callback.ErrorItemsCallback;
import app.callback.ErrorItemsListener;
import app.callback.ErrorLinkCallback;
import app.callback.ErrorPairCallback;
import app.callback.FinishListener;
import app.callback.ItemListener;
import app.callback.ItemsCallback;
import app.callback.ItemsCallback0;
import app.callback.ItemsFetchListener;
import app.callback.ItemsHandler;
import app.callback.ItemsNotifier;
import app.callback.ItemsPublisher;
import app.callback.ItemsReceiver;
import app.callback.ItemsSender;
import app.callback.ItemsSink;
import app.callback.ItemsSink2;
import app.callback.LinkEntry;
import app.callback.LinkListener;
import app.callback.ListLoadListener;
import app.callback.PairLoadCallback;
import app.callback.PairLoadListener;
import app.callback.StringCallback;
import app.callback.TextListener;
import app.callback.TextOnlyCallback;
import app.callback.ValueCallback2;
import app.callback.ValueListener;
import app.drama.model.VideoLink;
import app.listener.ActionRunnable;
import app.loader.SuccessCallback;
import app.result.RequestResult;
import app.text.TextBuilders;
import util.HttpUtils;

import html.node.HtmlElement;
import html.parse.HtmlParser;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.body.HttpBody;
import net.call.HttpCall;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;
import net.jalvovia.HttpResponse;
import net.util.MediaTypes;
import app.rpc.internal.RequestBodies;

/**
 * The many interfaces let the same object be handed to whichever extractor a host uses; the
 * per-method switch on type then decides the label and log tag.
 */
public final class ServerCallback implements CodeListener,StringCallback, PairLoadCallback,LinkListener,
        ItemsCallback, ItemsSink, ValueCallback2, SuccessCallback, PairLoadListener, TextListener,
        ItemsPublisher,ListLoadListener, ItemsReceiver, ErrorPairCallback,ErrorItemsListener,
        ItemsCallback0,ItemsHandler, CodeCallback, ItemListener, HttpCallback, FinishListener,
        ErrorLinkCallback, ItemsNotifier, ItemsFetchListener ,ErrorItemsCallback , ValueListener,
        ItemsSink2, TextOnlyCallback, ItemsSender
{

    /**
     * Selects the branch in every switch below; an unlisted value is not rejected but falls to
     * that method's default branch, which is tied to one specific host label.
     */
    public final int type;
    /**
     * Shared sink: links are appended to its videoLinks list, and its mediaTitle and mediaImage
     * are copied into each VideoLink built here.
     */
    public final Server_Activity_RO activity;
    /**
     * Stored in each VideoLink as the source page; in parseServerIds it is also parsed to build
     * the API URL.
     */
    public final String pageUrl;

    /**
     * Used only in parseServerIds, where it is passed on to each LinkResolveCallback.
     */
    public final String title;

    /**
     * All four values are final, so one instance serves one host type and one page for its whole
     * life.
     */
    public ServerCallback(Server_Activity_RO activity, String pageUrl, String title, int type)
    {
        this.type = type;
        this.activity = activity;
        this.pageUrl = pageUrl;
        this.title = title;
    }
    @Override
    public void onStart() {
        // For most types this only writes a fetch-failure message to the log under a per-host tag;
        // types 15 and 17 share one tag.
        switch (type)
        {
            case 2:
                Log.d("ErrorAlbrq","Failed to fetch video data");
                break;
            case 4:
                Log.d("ErrorArabVerukHelper","فشل في جلب البيانات");
                break;
            case 5:
                Log.d("ErrorDarkibox","Failed to fetch video data");
                break;
            case 8:
                Log.d("ErrorGoodStream","Failed to fetch video data");
                break;
            case 10:
                Log.d("Error EgyBest","Failed to fetch video data");
                break;
            case 11:
                Log.d("ErrorYourUpload","Failed to fetch video data");
                break;
            case 12:
                Log.d("ErrorBitchute","Failed to fetch video data");
                break;
            case 15:
                Log.d("ErrorMirvad","Failed to fetch video data");
                break;
            case 17:
                Log.d("ErrorMirvad","Failed to fetch video data");
                break;
            case 19:
                Log.d("ErrorVidsp2","Failed to fetch video data");
                break;
            case 23:
                // Type 23 is the only branch here that acts on the UI; it goes through
                // runOnUiThread because the callback may arrive off the main thread.
                activity.runOnUiThread(new ActionRunnable(this, 26));
                break;

            case 24:

                Log.d("ErrorBgwpHelper","Failed to fetch video data");
                break;
            case 27:
                Log.d("ErrorShofhaHelper","Failed to fetch video data");
                break;
            default:
                // Any type without its own case, including ones used only by other callbacks, logs
                // under this default tag.
                Log.d("ErrorVidRoba","Failed to fetch video data");
                break;
        }
    }

    @Override
    public void onItems3(ArrayList results) {

        // The element type of results depends on type: LinkEntry objects for type 4 and URL
        // strings for every other branch. The casts are unchecked, so a mismatch throws
        // ClassCastException on the first element read.
        switch (type)
        {

            case 4:
                for (LinkEntry entry : (ArrayList<LinkEntry>) results) {
                    // استخراج الرابط والجودة بشكل صريح
                    String url = entry.url;
                    String label = entry.label ;

                    Log.d("processArabVertuk", "URL: " + url + " | Label: " + label);

                    // A null or empty label falls back to the fixed BV server label; otherwise the
                    // Arabic word for quality is appended, so label 720p becomes "720p" plus that
                    // word.
                    String qualityText = (label != null && !label.isEmpty()) ? (label + " جودة") : "سيرفر : BV";
                    activity.videoLinks.add(new VideoLink(entry.url, qualityText, activity.mediaTitle, activity.mediaImage, pageUrl));
                    // The refresh runs after every single link, so a batch of N URLs redraws the
                    // list N times.
                    Server_Activity_RO.refreshServers(activity);
                }
                break;
            case 5:
                for (String url : (ArrayList<String>) results) {
                    Log.d("processDarkibox",url);
                    activity.videoLinks.add(new VideoLink(url, "سيرفر : DK", activity.mediaTitle, activity.mediaImage, pageUrl));
                    Server_Activity_RO.refreshServers(activity);
                }
                break;
            case 10:
                for (String url : (ArrayList<String>) results) {
                    Log.d("processEgyBestVid",url);
                    activity.videoLinks.add(new VideoLink(url, "سيرفر : EG", activity.mediaTitle, activity.mediaImage, pageUrl));
                    Server_Activity_RO.refreshServers(activity);
                }
                break;
            case 11:
                for (String url : (ArrayList<String>) results)
                {
                    Log.d("processYourUpload : ",url);
                    // URLs containing "novideo" are skipped, but the refresh still runs for them,
                    // so a batch made only of such URLs refreshes without adding anything.
                    if (!url.contains("novideo"))
                    {
                        activity.videoLinks.add(new VideoLink(url, "سيرفر : YP", activity.mediaTitle, activity.mediaImage, pageUrl));
                    }
                    Server_Activity_RO.refreshServers(activity);



                }
                break;
            case 12:
                for (String url : (ArrayList<String>) results)
                {
                    Log.d("processBitchute",url);
                    activity.videoLinks.add(new VideoLink(url,"سيرفر : BH", activity.mediaTitle, activity.mediaImage, pageUrl));
                    Server_Activity_RO.refreshServers(activity);
                }
                break;

            case 15:
                for (String url : (ArrayList<String>) results)
                {
                    Log.d("processMwdy",url);
                    activity.videoLinks.add(new VideoLink(url,"سيرفر : DM", activity.mediaTitle, activity.mediaImage, pageUrl));
                    Server_Activity_RO.refreshServers(activity);

                }
                break;
            case 17:
                for (String url : (ArrayList<String>) results)
                {
                    Log.d("processMirvad",url);
                    activity.videoLinks.add(new VideoLink(url,"سيرفر : RM", activity.mediaTitle, activity.mediaImage, pageUrl));
                    Server_Activity_RO.refreshServers(activity);

                }
                break;
            case 19:
                for (String url : (ArrayList<String>) results)
                {
                    Log.d("processVidsp2",url);
                    activity.videoLinks.add(new VideoLink(url,"سيرفر : SD", activity.mediaTitle, activity.mediaImage, pageUrl));
                    Server_Activity_RO.refreshServers(activity);

                }
                break;

            case 23:
                for (String url : (ArrayList<String>) results)
                {
                    Log.d("processVidker",url);
                    activity.videoLinks.add(new VideoLink(url,"سيرفر : KV", activity.mediaTitle, activity.mediaImage, pageUrl));
                    Server_Activity_RO.refreshServers(activity);

                }
                break;

            case 24:

                for (String url : (ArrayList<String>) results)
                {
                    Log.d("processBgwp",url);
                    activity.videoLinks.add(new VideoLink(url, "سيرفر : BW", activity.mediaTitle, activity.mediaImage, pageUrl));
                    Server_Activity_RO.refreshServers(activity);
                }
                break;

            case 27:
                for (String url : (ArrayList<String>) results)
                {
                    Log.d("processShofha",url);
                    activity.videoLinks.add(new VideoLink(url, "سيرفر : SH", activity.mediaTitle, activity.mediaImage, pageUrl));
                    Server_Activity_RO.refreshServers(activity);
                }
                break;
            default:
                // Default covers every type without its own case here and tags each URL with the
                // VD server label.
                for (String url : (ArrayList<String>) results)
                {
                    Log.d("processVidroba",url);
                    activity.videoLinks.add(new VideoLink(url, "سيرفر : VD", activity.mediaTitle, activity.mediaImage, pageUrl));
                    Server_Activity_RO.refreshServers(activity);
                }
                break;
        }
    }

    @Override
    public void onString(String decodedLink) {
        // Each branch receives one decoded URL and differs only in the debug tag and the server
        // label; types 6 and 16 add identical DM entries, and type 18 uses the RM label that
        // onItems3 uses for type 17.
        switch (type)
        {
            case 0:
                LogRequestDialogUtils.logDebug("Extracted File URL Ups2up: ", decodedLink, "Ups2up Eval");
                activity.videoLinks.add(new VideoLink(decodedLink, "سيرفر : US", activity.mediaTitle, activity.mediaImage, pageUrl));
                Server_Activity_RO.refreshServers(activity);
                break;
            case 1:
                LogRequestDialogUtils.logDebug("Extracted File URL Albrq: ", decodedLink, "Albrq Eval");
                activity.videoLinks.add(new VideoLink(decodedLink, "سيرفر : BR", activity.mediaTitle, activity.mediaImage, pageUrl));
                Server_Activity_RO.refreshServers(activity);
                break;
            case 3:
                LogRequestDialogUtils.logDebug("Extracted File URL ArabVeturk: ", decodedLink, "ArabVeturk Eval");
                activity.videoLinks.add(new VideoLink(decodedLink, "سيرفر : BV", activity.mediaTitle, activity.mediaImage, pageUrl));
                Server_Activity_RO.refreshServers(activity);
                break;
            case 6:
                LogRequestDialogUtils.logDebug("Extracted File URL MWDY: ", decodedLink, "processMwdy");
                activity.videoLinks.add(new VideoLink(decodedLink, "سيرفر : DM", activity.mediaTitle, activity.mediaImage, pageUrl));
                Server_Activity_RO.refreshServers(activity);
                break;
            case 9:
                LogRequestDialogUtils.logDebug("Extracted File URL EgyBestVid: ", decodedLink, "EgyBestVid Eval");
                activity.videoLinks.add(new VideoLink(decodedLink, "سيرفر : EG", activity.mediaTitle, activity.mediaImage, pageUrl));
                Server_Activity_RO.refreshServers(activity);
                break;

            case 16:
                LogRequestDialogUtils.logDebug("Extracted File URL MWDY: ", decodedLink, "processMwdy");
                activity.videoLinks.add(new VideoLink(decodedLink, "سيرفر : DM", activity.mediaTitle, activity.mediaImage, pageUrl));
                Server_Activity_RO.refreshServers(activity);
                break;
            case 18:
                LogRequestDialogUtils.logDebug("Extracted File URL MIRVADEVAL: ", decodedLink, "processMirvad");
                activity.videoLinks.add(new VideoLink(decodedLink,"سيرفر : RM", activity.mediaTitle, activity.mediaImage, pageUrl));
                Server_Activity_RO.refreshServers(activity);
                break;
            case 26:
                LogRequestDialogUtils.logDebug("Extracted File URL HD1EVal: ", decodedLink, "processHd1");
                activity.videoLinks.add(new VideoLink(decodedLink,"سيرفر : CN", activity.mediaTitle, activity.mediaImage, pageUrl));
                Server_Activity_RO.refreshServers(activity);
                break;
            default:
                LogRequestDialogUtils.logDebug("Extracted File URL Film77: ", decodedLink, "processFilm77");
                activity.videoLinks.add(new VideoLink(decodedLink,"سيرفر : MF", activity.mediaTitle, activity.mediaImage, pageUrl));
                Server_Activity_RO.refreshServers(activity);
                break;


        }
    }

    @Override
    public void onError3(String errorMessage) {

        // Types 13, 14 and 21 only log the message; type 22 hands it to an ActionRunner with mode
        // 24 on the UI thread; every other type logs it and posts ServerErrorRunnable mode 1.
        switch (type)
        {
            case 13:
                LogRequestDialogUtils.logDebug("Error: ", errorMessage, "SendNow");
                break;
            case 14:
                Log.e("DailyMotion Error", errorMessage);
                break;
            case 21:
                Log.e("MediafireError",errorMessage );
                break;
            case 22:
                activity.runOnUiThread(new ActionRunner(this, errorMessage, 24));
                break;
            default:
                Log.e("VK", errorMessage);
                activity.runOnUiThread(new ServerErrorRunnable(this, 1));

        }
    }

    @Override
    public void onPairs(ArrayList links, ArrayList labels) {
        // links and labels are parallel string lists matched by index, and the loop length comes
        // from links alone.
        switch (type)
        {
            case 2:
                for (int i = 0; i < links.size(); i++) {
                    String link = (String) links.get(i);
                    // Type 2 reads labels.get(i) directly, so labels must be at least as long as
                    // links or an IndexOutOfBoundsException ends the loop partway.
                    String label = (String) labels.get(i);
                    Log.d("processAlbrq",link);
                    activity.videoLinks.add(new VideoLink(link, label, activity.mediaTitle, activity.mediaImage, pageUrl));
                    Server_Activity_RO.refreshServers(activity);

                }
                break;
            default:
                for (int i = 0; i < links.size(); i++) {
                    String link = (String) links.get(i);
                    // Here a shorter labels list is tolerated: with 3 links and 2 labels, the
                    // third link gets the fixed GS label.
                    String labelgood = i < labels.size() ? (String) labels.get(i) : "سيرفر : GS";
                    Log.d("processGoodStream",link);
                    activity.videoLinks.add(new VideoLink(link, labelgood, activity.mediaTitle, activity.mediaImage, pageUrl));
                    Server_Activity_RO.refreshServers(activity);
                }
                break;

        }
    }

    @Override
    public void onPair(String link, String label) {
        // The label argument is ignored, and each pair gets the fixed SE server label.
        Log.d("processSend",link);
        activity.videoLinks.add(new VideoLink(link,"سيرفر :  SE", activity.mediaTitle, activity.mediaImage, pageUrl));
        Server_Activity_RO.refreshServers(activity);
    }

    @Override
    public void onItems2(ArrayList result) {

        // Type 14 expects strings and adds only the first one, although it logs all of them; an
        // empty list adds nothing and skips the refresh.
        switch (type)
        {

            case 14:

                for (String url : (ArrayList<String>) result)
                {
                    Log.d("DailyMotion URL",url);
                }
                if (!result.isEmpty())
                {

                        String firstLink = (String) result.get(0);
                        Log.d("processDailymotion", firstLink);
                        activity.videoLinks.add(new VideoLink(firstLink, "سيرفر : DA", activity.mediaTitle, activity.mediaImage, pageUrl));
                        Server_Activity_RO.refreshServers(activity);



                }
                break;
            default:

                // Other types expect Map.Entry pairs of quality key to URL; all entries are added
                // first and the list is refreshed once, unlike the per-item refresh elsewhere.
                for (Map.Entry<String, String> entry : (ArrayList<Map.Entry<String, String>>) result) {
                    // The key is reduced to its digits before being joined with the quality word
                    // and a trailing p, so "hd1080" gives 1080p, while a key with no digits leaves
                    // only the p.
                    String qualityText = HttpUtils.concat("جودة ", entry.getKey().replaceAll("\\D+", ""), "p");
                    activity.videoLinks.add(new VideoLink(entry.getValue(), qualityText, activity.mediaTitle, activity.mediaImage, pageUrl));
                }
                Server_Activity_RO.refreshServers(activity);
                break;


        }

    }

    @Override
    public void onFailure(IOException e) {
        // Failure handling is left entirely to ActionRunnable mode 25 on the UI thread; the
        // exception is neither logged nor passed on.
        activity.runOnUiThread(new ActionRunnable(this, 25));

    }

    @Override
    public void onLink(String downloadLink) {
        // Each download link gets the fixed SV server label, whatever the type.
        Log.d("processVoesx",downloadLink);
        activity.videoLinks.add(new VideoLink(downloadLink,"سيرفر : SV", activity.mediaTitle, activity.mediaImage, pageUrl));
        Server_Activity_RO.refreshServers(activity);
    }

    @Override
    public void onResult(RequestResult result) {

    }

    @Override
    public void onSuccess(String decodeUrl) {
        // Each decoded URL gets the fixed MR server label, whatever the type.
        Log.d("DecodedURLMediaFire",decodeUrl);
        activity.videoLinks.add(new VideoLink(decodeUrl,"سيرفر : MR", activity.mediaTitle, activity.mediaImage, pageUrl));
        Server_Activity_RO.refreshServers(activity);
    }

    /**
     * يستخرج معرفات السيرفرات من الصفحة ويرسل طلب POST لجلب رابط كل سيرفر
     */
    @Override
    public void parseServerIds(final String htmlContent) {
        // البحث عن بنية id: "12345"
        Pattern pattern = Pattern.compile("id:\\s*\"(\\d+)\"");
        // The group captures only the digits, so the text id: "4821" yields 4821; each match
        // starts its own request, so N IDs mean N POSTs.
        Matcher matcher = pattern.matcher(htmlContent);
        while (matcher.find()) {
            final String scrapedId = matcher.group(1);

            // pageUrl does not change between iterations, so the API URL built below is the same
            // for every ID, and only the POST body differs.
            final String modeValue = pageUrl;
            int targetMode = Server_Activity_RO.MODE_NONE;

            // =======================================================
            // ⚙️ استخراج مسار العرض (Client Path) لتشكيل رابط الـ API
            // =======================================================
            String serverPathStr = modeValue;
            try {
                URL url = new URL(modeValue);
                url.getHost();
                String path = url.getPath();
                String query = url.getQuery();
                serverPathStr = (path != null ? path : "") + (query != null ? "?" + query : "");
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            // String.replace removes every occurrence of activity.pathPrefix, not just a leading
            // one, and the remainder is what goes into the API URL.
            String currentBasePath = serverPathStr.replace(activity.pathPrefix, "");

            // The result is the activity's base URL for the page, then apiPath, the stripped path
            // and apiSuffix, in that order.
            String fullApiUrl = TextBuilders.of(activity.getBaseUrl(modeValue)).append(activity.apiPath)
                    .append(currentBasePath).append(activity.apiSuffix).toString();

            // The ID holds only digits because of the regex, so it goes into the JSON text without
            // escaping, as in { "server_link_id": "4821" }.
            final String postData = HttpUtils.concat("{ \"server_link_id\": \"", scrapedId, "\" }");

            // A fresh client and body are built on each pass of the loop.
            HttpClient2 client = new HttpClient2();

            HttpBody body = RequestBodies.create(
                    postData,
                    MediaTypes.parse("application/json; charset=utf-8")
            );

            HttpRequest request = new HttpRequest();
            request.url(net.jalvovia.ServerSetting.url(fullApiUrl));
            request.method("POST", body);

            // Each reply goes to a new LinkResolveCallback built from activity and title; this
            // method never adds to videoLinks itself.
            RequestTextViewUtils.newCall(request, client).enqueue(new LinkResolveCallback(activity,title));


            Log.d("ServerItem", "ID: " + scrapedId);
        }
    }
    @Override
    public void scrapeWecimaLinks(HttpCall call, HttpResponse responseBody) {
        try {
            // On an unsuccessful response the body is still read and then dropped, and nothing is
            // added.
            if (!responseBody.successful) {
                responseBody.body.string();
                return;
            }

            String htmlData = responseBody.body.string();

            // Matches only anchors whose class attribute is exactly that value inside the download
            // list; each gives the link in href and the quality in a nested resolution element.
            Iterator links = HtmlParser.parse(htmlData)
                    .select("div.Download--Wecima--Single ul.List--Download--Wecima--Single li a[class=hoverable activable]")
                    .iterator();

            while (links.hasNext()) {
                HtmlElement link = (HtmlElement) links.next();
                String uri_we = link.attr("href");
                // Every character except digits and p is removed, so " 1080p HD " becomes 1080p,
                // but "up to 480p" becomes p480p.
                String resolution = link.select("resolution").text().replaceAll("[^0-9p]", "");

                System.out.println("uri_we : " + uri_we);
                System.out.println("resolution : " + resolution);
                // A clientMode containing "check" turns on a HEAD probe before each add; otherwise
                // links are added unprobed. A null clientMode throws here and the outer catch ends
                // the loop.
                boolean checkserv   = activity.clientMode.contains("check");
                boolean isSafe = false;
                if (checkserv){
                    // الفحص (Check Logic) باستخدام HttpURLConnection
                    try {
                        // A malformed href throws MalformedURLException, a subclass of
                        // IOException, so the inner catch skips that link only.
                        URL url = new URL(uri_we);
                        // The probe blocks the calling thread for up to 5 s to connect and 5 s to
                        // read per link, so 10 links can take up to 100 seconds.
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        connection.setRequestMethod("HEAD");
                        connection.setConnectTimeout(5000);
                        connection.setReadTimeout(5000);
                        connection.setInstanceFollowRedirects(true);
                        int responseCode = connection.getResponseCode();

                        // عادةً الأكواد 200-399 تعني أن الرابط يعمل
                        if (responseCode >= 200 && responseCode < 400) {
                            isSafe = true;
                        }
                    } catch (IOException e) {
                        // إذا فشل الاتصال أو الرابط غير صالح، نعتبره غير آمن ولا نضيفه
                        isSafe = false;
                    }
                    if (isSafe) {
                        activity.videoLinks.add(new VideoLink(uri_we, "جودة " + resolution, activity.mediaTitle, activity.mediaImage, pageUrl));
                    }
                }
                else {
                    activity.videoLinks.add(new VideoLink(uri_we, "جودة " + resolution, activity.mediaTitle, activity.mediaImage, pageUrl));
                }
                // The refresh runs once per anchor, whether or not the link was added.
                Server_Activity_RO.refreshServers(activity);

            }
        } catch (Exception e) {
            // Any other exception, such as a parse failure, stops the loop; links added before it
            // stay in videoLinks.
            e.printStackTrace();
        }
    }

}
