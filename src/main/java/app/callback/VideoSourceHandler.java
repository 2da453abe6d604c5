/*
 * One class serves several unrelated jobs, chosen by the mode integer and the runtime types of
 * target and payload. In mode 7 it serializes an HTML tree, appending each node's start and end
 * output to a StringBuilder. In mode 6 it wraps a request endpoint and describes the request.
 * Modes 0 and others handle string results and errors from an HTTP helper, including extracting a
 * direct video link from an embedded JSON script. Modes 2 and 3, plus a fallback, handle raw HTTP
 * responses for three server activities. They add parsed sources to activity lists and post
 * UI-thread tasks.
 */
package app.callback;

import android.support.v4.media.session.RequestTextViewUtils;
import android.util.Base64;
import android.util.Log;

import com.lanrivex.see.Server_FO.Activity.Server_Activity_FO;
import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;
import com.lanrivex.see.Server_SM.Activity.Episeod_Activity_SM;

import app.callback2.ErrorHandlerTask;
import app.callbacks.DispatchRunnable;
import app.holders.FiveStringHolder;
import app.model3.AnimeDetails;
import app.request.TextResponseListener;
import app.runner.FoTaskV;
import app.runnables.EpisodeHider;
import app.scrape.ResponseHandler;
import app.search2.CallbackAdapter;
import connection.HttpCall;
import html.HtmlElement;
import html.HtmlNode;
import html.HtmlOutputOptions;
import net.jalvovia.Endpoint;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;
import parser.HtmlParser;
import select.HtmlElements;
import select.HtmlNodeVisitor;
import url.TargetUrl;
import util.HttpUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Multi-purpose handler; {@code mode} selects the role each callback plays
 * (HTML output visitor, HTTP response handling for several servers, request description).
 */
public final
class VideoSourceHandler implements
        TextResponseListener,
        HttpCallback,
        HtmlNodeVisitor
{
    /**
     * Object the callbacks act on: a server activity, a LinkResolver, an HTML output options
     * object or a CallbackAdapter, depending on mode. Each handler casts it without checking.
     */
    public final Object target;
    /**
     * Mode-dependent data: the Appendable output, a referer key or label string, an
     * ErrorLinkCallback or a TargetUrl.
     */
    public final
    Object
    payload;
    /**
     * Selects the branch taken in every callback. Values not matched by a case fall through to
     * each method's default path.
     */
    public int mode;

    public VideoSourceHandler(Object target, int mode, Object payload)
    {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Builds the HTML-serializing visitor. prepare() is called on the options here, before any
     * node is visited.
     */
    public VideoSourceHandler(StringBuilder builder, HtmlOutputOptions visitor)
    {
        mode = 7;
        payload = builder;
        target = visitor;
        visitor.prepare();
    }

    /**
     * Mode 6 wrapper around a ResponseHandler. getClass() on the endpoint throws
     * NullPointerException at construction if the owner is null, rather than later.
     */
    public VideoSourceHandler(ResponseHandler handler) {
        mode = 6;
        payload = (TargetUrl) handler.data;
        Endpoint endpoint = (Endpoint) handler.owner;
        endpoint.getClass();
        target = new CallbackAdapter(endpoint, 0);
    }

    /**
     * The int argument is ignored; behaviour matches the one-argument constructor.
     */
    public VideoSourceHandler(ResponseHandler responseHandler, int unused) {
        this(responseHandler);
    }

    /**
     * Writes the node's opening output into the payload Appendable at the given depth. The checked
     * IOException is rethrown as the unchecked SerializationException, so the failure ends the
     * traversal.
     */
    @Override
    public final void visitStart(HtmlNode htmlNode, int depth)
    {
        try {
            htmlNode.appendStart((Appendable) this.payload, depth, (HtmlOutputOptions) this.target);
            return;
        } catch (IOException e) {
            throw new org.jsoup.SerializationException(e);
        }
    }

    /**
     * Text nodes produce no closing output, so only element-like nodes get an end append.
     */
    @Override
    public final void visitEnd(HtmlNode htmlNode, int depth)
    {
        if (!htmlNode.nodeName().equals("#text")) {
            try {
                htmlNode.appendEnd((Appendable) this.payload, depth, (HtmlOutputOptions) this.target);
            }

            catch (IOException e) {
                throw new org.jsoup.SerializationException(e);
            }
        }
    }

    /**
     * Mode 3 only logs. Any mode other than 2 or 3 assumes an Episeod_Activity_SM target, so a
     * different target type fails with ClassCastException here.
     */
    @Override
    public final void onFailure(IOException iOException) {
        int currentMode = this.mode;
        Object obj = this.target;
        switch (currentMode) {
            case 2:
                ((Server_Activity_FO)obj).runOnUiThread(new FoTaskV(this, 0));
                break;
            case 3:
                iOException.printStackTrace();
                break;
            default:
                iOException.printStackTrace();
                ((Episeod_Activity_SM)obj).runOnUiThread(new EpisodeHider(this, 1));
                break;
        }
    }

    /**
     * Mode 0 only logs the error. Every other mode forwards the message to the payload
     * ErrorLinkCallback.
     */
    @Override
    public final void onError(h3.ANError throwable) {
        switch (this.mode) {
            case 0: {
                HttpUtils.logError(throwable, new StringBuilder("Error: "), "VidtubeHelper");
                break;
            }
            default: {
                ErrorLinkCallback errorLinkCallback = (ErrorLinkCallback)this.payload;
                errorLinkCallback.onError3(throwable.getMessage());
            }
        }
    }

    @Override
    public final void onResult(String string) {
        switch (this.mode) {
            // Mode 0 expects a LinkResolver target. The UrlCallback fires only when a source was
            // extracted and the resolver has a callback set. Exceptions are printed and swallowed,
            // so no callback is made on failure.
            case 0: {
                UrlCallback callback;
                LinkResolver resolver = (LinkResolver)this.target;
                try {
                    VideoSource sourcePair = LinkResolver.extractLabeledSource(resolver, string);
                    if (sourcePair != null && (callback = (UrlCallback)resolver.target) != null) {
                        callback.onPair2(sourcePair.url, sourcePair.label);
                    }
                }

                catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                return;
                }
            // Extracts a link from an HTML page. Every failure leaves link null and still reaches
            // the single callback call below, so the payload always gets exactly one of onLink or
            // onError3.
            default: {
                String link = null;
                block19: {
                    try {
                        // Matches the first script tag whose type is application/json, in either
                        // quote style and any letter case. The non-greedy group stops at the first
                        // closing tag.
                        Matcher matcher = Pattern.compile("<script[^>]+type=[\"']application/json[\"'][^>]*>([\\s\\S]*?)</script>", Pattern.CASE_INSENSITIVE).matcher(string);
                        if (!matcher.find()) {
                            Log.e("VoesxHelper", "parseVoesx: no JSON script found!");
                            break block19;
                        }
                        String string2 = matcher.group(1).trim();
                        JSONArray jSONArray = new JSONArray(string2);
                        // The JSON must be a non-empty array whose first element is a string;
                        // otherwise decoding is skipped.
                        if (jSONArray.length() == 0) break block19;
                        if (!(jSONArray.get(0) instanceof String)) break block19;
                        string2 = jSONArray.getString(0);
                        // Decoding steps: ROT13, strip marker pairs, Base64, shift chars by -3, reverse, Base64
                        StringBuilder stringBuilder = new StringBuilder();
                        // Only ASCII letters rotate, and other characters pass through unchanged.
                        // For example 'a' (0) becomes (0+13)%26=13, 'n', and 'z' (25) becomes
                        // 38%26=12, 'm'.
                        for (char c2 : string2.toCharArray()) {
                            if (c2 >= 'a' && c2 <= 'z') {
                                c2 = (char)('a' + (c2 - 97 + 13) % 26);
                            } else if (c2 >= 'A' && c2 <= 'Z') {
                                c2 = (char)('A' + (c2 - 65 + 13) % 26);
                            }
                            stringBuilder.append(c2);
                        }
                        String string3 = stringBuilder.toString();
                        String[] stringArray = new String[]{"@$", "^^", "~@", "%?", "*~", "!!", "#&"};
                        // Each of the seven two-character markers is removed everywhere in the
                        // text, one after another, before Base64 decoding.
                        for (String string4 : stringArray) {
                            string3 = string3.replace(string4, "");
                        }
                        String decoded = new String(Base64.decode(string3, Base64.DEFAULT), StandardCharsets.UTF_8);
                        StringBuilder stringBuilder2 = new StringBuilder();
                        // Every decoded character is shifted down by 3 code units; for example 'd'
                        // (100) becomes 'a' (97).
                        for (char c2 : decoded.toCharArray()) {
                            stringBuilder2.append((char)(c2 - 3));
                        }
                        string3 = stringBuilder2.toString();
                        string3 = new StringBuilder(string3).reverse().toString();
                        string3 = new String(Base64.decode(string3, Base64.DEFAULT), StandardCharsets.UTF_8);
                        JSONObject jsonObject = new JSONObject(string3);
                        // A top-level direct_access_url wins. Otherwise the first entry of the
                        // source array that has one is used, and later entries are ignored.
                        if (jsonObject.has("direct_access_url")) {
                            link = jsonObject.getString("direct_access_url");
                        } else {
                            if (jsonObject.has("source")) {
                                JSONArray sources = jsonObject.getJSONArray("source");
                                int n2 = 0;
                                while (n2 < sources.length()) {
                                    JSONObject source = sources.getJSONObject(n2);
                                    if (source.has("direct_access_url")) {
                                        link = source.getString("direct_access_url");
                                        break;
                                    }
                                    ++n2;
                                }
                            }
                        }
                    }

                    catch (Exception exception) {
                        Log.e("VoesxHelper", "parseVoesx: error", exception);
                    }
                }
                // An empty string is treated like no link and reported as an error.
                ErrorLinkCallback callback = (ErrorLinkCallback)this.payload;
                if (link != null && !link.isEmpty()) {
                    callback.onLink(link);
                    return;
                }
                callback.onError3("parseVoesx returned no link");
            }
        }
    }

    /**
     * Only mode 6 gives the request description with its TargetUrl payload; all other modes use
     * Object's default.
     */
    @Override
    public final String toString() {
        switch (this.mode) {
            case 6: {
                return "Request{url=" + this.payload + "}";
            }
        }
        return super.toString();
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) throws java.io.IOException {
        String referer;
        String label;
        String s;
        ResponseBody body = response.body;
        boolean successful = response.successful;
        int currentMode = this.mode;
        Object targetObject = this.target;
        Object payloadObject = this.payload;
        switch(currentMode) {
            // Mode 2: for each video source element with a non-empty src, one FiveStringHolder is
            // added and one UI task is posted. Three sources mean three posts. A parse failure
            // posts FoTaskV(this, 1) instead, and an unsuccessful response does nothing.
            case 2: {
                if(successful) {
                    try {
                        for(Object object : HtmlParser.parse(body.text()).select("video source")) {
                            s = ((HtmlElement)object).attr("src");
                            // The label uses the size attribute with a fixed prefix when present,
                            // or a fixed server label otherwise.
                            if(((HtmlElement)object).hasAttr("size")) {
                                label = "\u062c\u0648\u062f\u0629 " + ((HtmlElement)object).attr("size");
                            }
                            else {
                                label = "سيرفر :  FO";
                            }

                            if(s.isEmpty()) {
                                continue;
                            }

                            // The referer is looked up from the activity using the payload string
                            // as key.
                            referer = ((Server_Activity_FO)targetObject).getReferer(((String)payloadObject));
                            Log.d("Referer", referer);
                            Log.d("link_video", s);
                            ((Server_Activity_FO)targetObject).items.add(new FiveStringHolder(s, label, ((Server_Activity_FO)targetObject).episodeNumber, ((Server_Activity_FO)targetObject).showTitle, referer));
                            ((Server_Activity_FO)targetObject).runOnUiThread(new DispatchRunnable(this, 13));
                        }
                    }

                    catch(Exception e) {
                        e.printStackTrace();
                        ((Server_Activity_FO)targetObject).runOnUiThread(new FoTaskV(this, 1));
                    }
                }

                return;
            }
            // Mode 3 records the URL carried by the response's request, not anything from the
            // body. It pairs that URL with the payload label and request.data, then refreshes the
            // JO server list. An unsuccessful response does nothing.
            case 3: {
                if(successful) {
                    s = response.request.url().toString();
                    RequestTextViewUtils.printConcat("final link : ", s, System.out);
                    ResponseHandler2 request = (ResponseHandler2)targetObject;
                    Server_Activity_JO activity = (Server_Activity_JO)request.client;
                    activity.items.add(new AnimeDetails(s, ((String)payloadObject), activity.episodeNumber, activity.showTitle, ((String)request.data)));
                    Server_Activity_JO.refreshServers((Server_Activity_JO)request.client);
                }

                return;
            }
        }

        // Fallback for the Episeod_Activity_SM target. Unlike mode 2, an IOException from reading
        // the body is not caught here and propagates to the caller.
        if(successful) {
            HtmlElements buttons = HtmlParser.parse(body.text()).select("div.MoreEpisodes--Button");
            // When a more-episodes button exists, its data-term value is passed to task type 25.
            // Otherwise type 22 is posted with no term.
            if(!buttons.isEmpty()) {
                s = buttons.attr("data-term");
                RequestTextViewUtils.printConcat("data_term : ", s, System.out);
                ((Episeod_Activity_SM)targetObject).runOnUiThread(new ErrorHandlerTask(this, s, 25));
                return;
            }

            ((Episeod_Activity_SM)targetObject).runOnUiThread(new app.player.DispatchRunnable(this, 22));
            return;
        }

        ((Episeod_Activity_SM)targetObject).runOnUiThread(new EpisodeHider(this, 0));
    }
}
