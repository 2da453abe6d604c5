/*
 * Serves several callback roles in one class; the constructor used and the method called decide
 * which role applies. The roles are: an HTTP callback that turns a JSON list of documents into
 * episodes for an Episeod_Activity_JO, listeners that add a video entry to a Server_Activity_RO or
 * Server_Activity_PO, a jsoup NodeVisitor that collects text into a StringBuilder, a header
 * builder over a HeaderList, and a plain string holder. owner and data are untyped, and each
 * method casts them to the type it expects. A handler must therefore only be used through methods
 * that match the objects it was built with. UI changes coming from network callbacks are posted
 * with runOnUiThread.
 */
package app.scrape;

import android.util.Log;

import com.lanrivex.see.Server_JO.Activity.Episeod_Activity_JO;
import com.lanrivex.see.Server_PO.Activity.Server_Activity_PO;
import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;

import app.callback.DonePairListener;
import app.callback.ErrorItemsListener;
import app.callbacks.DispatchRunnable;
import app.callbacks2.UiTask;
import app.drama.model.VideoLink;
import ge.ServerEntryGe;
import app.model3.Episode;
import app.scraper2.TaskRunner;
import app.scraper2.ViewUpdateTask;

import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import org.jsoup.parser.Tag;

import org.jsoup.select.NodeVisitor;

import app.http.HttpResponse;
import net.jalvovia.HttpCallback;
import net.jalvovia.HeaderList;

import net.jalvovia.call.HttpCall;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseHandler implements HttpCallback, ErrorItemsListener, DonePairListener, NodeVisitor {
    public final int kind;
    /**
     * owner is cast per method: Episeod_Activity_JO in onResponse and onFailure,
     * Server_Activity_RO in onPair, Server_Activity_PO in onItems2, and HeaderList in addHeader.
     */
    public final Object owner;
    /**
     * data is the URL prefix String in onResponse, the String passed into ServerEntryGe in
     * onItems2, the StringBuilder text buffer in head and tail, and the returned String for kind
     * 3.
     */
    public Object data;

    public ResponseHandler(Object owner, int kind, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    /**
     * Kind 3 only holds a string, which toString returns; owner is null, so this form serves
     * toString alone.
     */
    public ResponseHandler(String data) {
        this.kind = 3;
        this.data = data;
        this.owner = null;
    }

    /**
     * Kind 4 owns a fresh HeaderList and is the only form addHeader can cast. data stays null.
     */
    public ResponseHandler() {
        this.kind = 4;
        this.owner = new HeaderList();
    }


    @Override
    public final String toString() {
        switch (this.kind) {
            case 3:

                return (String)data;
            default:
                return super.toString();
        }



    }
    @Override
    public final void onDone() {
        Log.d("Error", "Failed to fetch video");
    }
    
    
    /**
     * Replaces every existing header whose name matches ignoring case, then appends the new pair,
     * trimming the value only after it is validated. Name and value both reject any char up to
     * U+001F or from U+007F up, which covers control characters, tab and all non-ASCII text; an
     * empty name or a null value is also rejected. Example: with [Accept, a, accept, b],
     * addHeader("ACCEPT", " c ") removes both pairs and leaves [ACCEPT, c].
     */
    public final void addHeader(String name, String value) {
        HeaderList headers = (HeaderList) owner;
        if (name.isEmpty()) throw new IllegalArgumentException("name is empty");
        for (int i = 0, length = name.length(); i < length; i++) {
            char c = name.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", (int) c, i, name));
            }
        }
        if (value == null) throw new IllegalArgumentException("value == null");
        for (int i = 0, length = value.length(); i < length; i++) {
            char c = value.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", (int) c, i, value));
            }
        }
        ArrayList<String> inputNamesAndValues = headers.namesAndValues;
        for (int i = 0; i < inputNamesAndValues.size(); i += 2) {
            if (name.equalsIgnoreCase(inputNamesAndValues.get(i))) {
                inputNamesAndValues.remove(i); // name
                inputNamesAndValues.remove(i); // value
                // The two removals shift the next pair into index i. Stepping back 2 before the
                // loop's += 2 re-checks that index, so adjacent duplicates are not skipped.
                i -= 2;
            }
        }
        inputNamesAndValues.add(name);
        inputNamesAndValues.add(value.trim());
    }

    
    
    
    
    /**
     * Collects plain text into the StringBuilder in data as the traversal enters nodes. Text nodes
     * go through html.HtmlElement.appendNormalisedText. Entering a block element or br adds one
     * space, but only when text has already been collected and the buffer does not end in
     * whitespace, so the output never starts with a space.
     */
    @Override
    public final void head(Node node, int depth) {
        if (node instanceof TextNode) {
            TextNode textNode = (TextNode) node;
            html.HtmlElement.appendNormalisedText((StringBuilder) data, textNode);
        } else if (node instanceof Element) {
            Element element = (Element) node;
            if (((StringBuilder) data).length() > 0) {
                Tag tag = element.tag();
                if ((tag.isBlock() || tag.getName().equals("br")) && !html.HtmlElement.lastCharIsWhitespace((StringBuilder) data))
                    ((StringBuilder) data).append(' ');
            }
        }
    }

    
    @Override
    public final void onError3(String error) {
        Log.e("DailyMotion Error", error);
    }

   
    /**
     * Example: for <p>a</p><p>b</p>, leaving the first p adds nothing because its next sibling is
     * an element. Entering the second p adds the space, giving "a b".
     */
    @Override
    public final void tail(Node node, int depth) {
        if (node instanceof Element) {
            Element el = (Element) node;
            if (el.tag().isBlock()) {
                // On leaving a block element, a space is added only when the next sibling is a
                // text node and the buffer does not already end in a space.
                if (node.nextSibling() instanceof TextNode && !html.HtmlElement.lastCharIsWhitespace((StringBuilder) data)) {
                    ((StringBuilder) data).append(' ');
                }
            }
        }
    }


    /**
     * Builds a VideoLink labelled "سيرفر : VO", using source for both link fields plus the
     * activity's episodeNumber and showTitle. It then refreshes the server list so the new entry
     * appears.
     */
    @Override
    public final void onPair(String url, String source) {
        com.google.android.material.datepicker.LogRequestDialogUtils.logDebug("Server: سيرفر : VO, Vudeo URL: ", source, "Vudeo Info");
        Server_Activity_RO SA = (Server_Activity_RO) owner;
        SA.items.add(new VideoLink(source, "سيرفر : VO", SA.episodeNumber, SA.showTitle, source));
        Server_Activity_RO.refreshServerList(SA);
    }


    
    /**
     * Every URL is logged, but just the first becomes a ServerEntryGe labelled "سيرفر : DA", with
     * data as its extra String. An empty list adds nothing and skips the refresh. Elements are
     * cast to String while iterating, so a non-String element throws ClassCastException.
     */
    @Override
   
    public final void onItems2(ArrayList urls) {
        for (String url : (ArrayList<String>) urls) {
            Log.d("DailyMotion URL", url);
        }
        if (!urls.isEmpty()) {
            String videoUrl = (String) urls.get(0);
            Log.d("processDailymotion", videoUrl);
            Server_Activity_PO po = (Server_Activity_PO) owner;
            po.items.add(new ServerEntryGe(videoUrl, "سيرفر : DA", po.episodeNumber, po.showTitle, po.detailUrl, (String) this.data, "", "", ""));
            Server_Activity_PO.refreshServerList(po);
        }
    }

  
    
    /**
     * After printing the error, it posts DispatchRunnable kind 19 to the UI thread of the
     * Episeod_Activity_JO owner.
     */
    @Override
    public final void onFailure(IOException e) {
        e.printStackTrace();
        ((Episeod_Activity_JO) owner).runOnUiThread(new DispatchRunnable(this, 19));



    }
/**
 * There are three outcomes, and each is posted to the UI thread. A parsed body posts TaskRunner
 * kind 8 with the collected episodes. A JSONException posts UiTask kind 6 with the exception. A
 * false response.P posts ViewUpdateTask kind 7 without reading the body.
 */
@Override
public final void onResponse(HttpCall call, HttpResponse response) throws IOException {
    if (response.P) {
        String responseBody = response.G.l();  
        try {
            JSONObject jsonResponse = new JSONObject(responseBody);
            // A missing or null documents key leaves documentsArray null. An empty list is still
            // handed to TaskRunner.
            JSONArray documentsArray = jsonResponse.has("documents") && !jsonResponse.isNull("documents") ? jsonResponse.getJSONArray("documents") : null;
            ArrayList<Episode> collectedData = new ArrayList<>();
            
            if (documentsArray != null) {
                for (int i = 0; i < documentsArray.length(); i++) {
                    JSONObject document = documentsArray.getJSONObject(i);
                    JSONObject fields = document.optJSONObject("fields");
                    // Documents without a fields object are skipped rather than added as
                    // placeholders.
                    if (fields != null) {
                        // Each field is an object holding stringValue. A missing field gives "غير
                        // متوفر" for name and "" for docId. A field that is present but not an
                        // object throws JSONException, which discards the whole list.
                        String name = fields.has("name") && !fields.isNull("name") ? fields.getJSONObject("name").optString("stringValue", "غير متوفر") : "غير متوفر";
                        String docId = fields.has("doc_id") && !fields.isNull("doc_id") ? fields.getJSONObject("doc_id").optString("stringValue", "") : "";

                        System.out.println("name2 : " + name);
                        System.out.println("docId2 : " + docId);
                        System.out.println("---------------------");
                        
                        // The episode URL is the data prefix followed by docId, so an empty docId
                        // yields the prefix alone.
                        String url = (String) this.data + docId;

						Episeod_Activity_JO EA = (Episeod_Activity_JO) owner;
                       Episode server = new Episode(
                            name,
                            url,
                            EA.episodeNumber,
                            EA.retryButton,
							EA.dnsLayout,
							EA.retryButton
                            
                        );

                        collectedData.add(server);
                    }
                }
            }

            Episeod_Activity_JO EA = (Episeod_Activity_JO) owner;

            // All episodes are handed over in a single list once the loop finishes.
            EA.runOnUiThread(new TaskRunner(this, 8, collectedData));

        } catch (JSONException e) {
            e.printStackTrace();
            ((Episeod_Activity_JO) owner).runOnUiThread(new UiTask(this, e, 6));
        }
    } else {
        

        ((Episeod_Activity_JO) owner).runOnUiThread(new ViewUpdateTask(this, 7));
    }
}



}
