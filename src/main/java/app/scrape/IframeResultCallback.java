/*
 * Reads the HTML string a WebView hands back to a SourceWebViewClient and plays every video
 * address found in it. onReceiveValue passes the value to handleResult, which picks the host type
 * by mode: 0 casts the client's host to Server_Activity_JO and tests cookieName, any other mode
 * casts it to Server_Activity_MP and tests pageUrl. In both, a value containing "1" selects
 * elements by iframeSelector, one containing "2" selects by videoSelector, and each non-empty
 * srcAttribute value goes to the host's playUrl.
 */
package app.scrape;

import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;

import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;
import com.lanrivex.see.Server_MP.Activity.Server_Activity_MP;

import java.util.Iterator;

import app.actions.SourceWebViewClient;
import app.parser.HtmlParser;

public final class IframeResultCallback implements ValueCallback {
    public final int mode;
    public final WebViewClient client;

    public IframeResultCallback(WebViewClient webViewClient, int i) {
        this.mode = i;
        this.client = webViewClient;
    }

    /**
     * A null value does nothing. The cast of client to SourceWebViewClient, and of its host to the
     * activity type for this mode, throws ClassCastException if the callback was built with a
     * different client or host.
     */
    public final void handleResult(String str) {
        int mode = this.mode;
        WebViewClient webViewClient = this.client;
        switch (mode) {
            case 0:
                if (str != null) {
                    Log.d("html_iframe", str);
                    SourceWebViewClient sourceWebViewClient = (SourceWebViewClient) webViewClient;
                    // Branch "1" is tested first, so a cookieName such as "12" takes it; a value
                    // with neither digit skips all parsing and nothing is played.
                    if (((Server_Activity_JO) sourceWebViewClient.host).cookieName.contains("1")) {
                        Server_Activity_JO server_Activity_JO = (Server_Activity_JO) sourceWebViewClient.host;
                        // The getClass() result is thrown away; the call only makes a null host
                        // fail here with NullPointerException.
                        server_Activity_JO.getClass();
                        // Undo the JSON string escaping of the returned HTML
                        String replace = str.replace("\\u003C", "<").replace("\\n", "").replace("\\\"", "\"").replace("\\/", "/").replace("\\\\", "\\");
                        // A result that arrives as a quoted string, for example "<iframe src=...>"
                        // with its outer quotes still present after unescaping, loses its first
                        // and last characters so the parser sees bare markup.
                        if (replace.startsWith("\"") && replace.endsWith("\"")) {
                            replace = replace.substring(1, replace.length() - 1);
                        }
                        html.HtmlElements iframes = HtmlParser.parse(replace.replaceAll("allowfullscreen=\"src=([^\"]+)\"", "allowfullscreen src=\"$1\"")).select(server_Activity_JO.iframeSelector);
                        System.out.println("iframes : " + iframes);
                        Iterator it = iframes.iterator();
                        while (it.hasNext()) {
                            String c = ((html.HtmlElement) it.next()).attr(server_Activity_JO.srcAttribute);
                            // Empty attribute values are skipped; every other match calls playUrl,
                            // so a page with three matching elements gives three playUrl calls.
                            if (!c.isEmpty()) {
                                System.out.println("Video URL: " + c);
                                server_Activity_JO.playUrl(c);
                            }
                        }
                    } else if (((Server_Activity_JO) sourceWebViewClient.host).cookieName.contains("2")) {
                        Server_Activity_JO server_Activity_JO2 = (Server_Activity_JO) sourceWebViewClient.host;
                        server_Activity_JO2.getClass();
                        String replace2 = str.replace("\\u003C", "<").replace("\\n", "").replace("\\\"", "\"").replace("\\/", "/").replace("\\\\", "\\");
                        if (replace2.startsWith("\"") && replace2.endsWith("\"")) {
                            replace2 = replace2.substring(1, replace2.length() - 1);
                        }
                        // Branch "2" parses the unescaped HTML as it is and looks for elements by
                        // videoSelector instead of iframeSelector.
                        html.HtmlElements iframes2 = HtmlParser.parse(replace2).select(server_Activity_JO2.videoSelector);
                        System.out.println("iframes : " + iframes2);
                        Iterator it2 = iframes2.iterator();
                        while (it2.hasNext()) {
                            String c2 = ((html.HtmlElement) it2.next()).attr(server_Activity_JO2.srcAttribute);
                            if (!c2.isEmpty()) {
                                System.out.println("Video Src: " + c2);
                                server_Activity_JO2.playUrl(c2);
                            }
                        }
                    }
                    return;
                }
                return;
            default:
                if (str != null) {
                    Log.d("html_iframe", str);
                    SourceWebViewClient sourceWebViewClient2 = (SourceWebViewClient) webViewClient;
                    // Same flow as mode 0 but for Server_Activity_MP, whose pageUrl, not
                    // cookieName, decides the branch; "1" again wins over "2", and a value with
                    // neither does nothing.
                    if (((Server_Activity_MP) sourceWebViewClient2.host).pageUrl.contains("1")) {
                        Server_Activity_MP server_Activity_MP = (Server_Activity_MP) sourceWebViewClient2.host;
                        server_Activity_MP.getClass();
                        String replace3 = str.replace("\\u003C", "<").replace("\\n", "").replace("\\\"", "\"").replace("\\/", "/").replace("\\\\", "\\");
                        if (replace3.startsWith("\"") && replace3.endsWith("\"")) {
                            replace3 = replace3.substring(1, replace3.length() - 1);
                        }
                        html.HtmlElements iframes3 = HtmlParser.parse(replace3.replaceAll("allowfullscreen=\"src=([^\"]+)\"", "allowfullscreen src=\"$1\"")).select(server_Activity_MP.iframeSelector);
                        System.out.println("iframes : " + iframes3);
                        Iterator it3 = iframes3.iterator();
                        while (it3.hasNext()) {
                            String c3 = ((html.HtmlElement) it3.next()).attr(server_Activity_MP.srcAttribute);
                            if (!c3.isEmpty()) {
                                System.out.println("Video URL: " + c3);
                                server_Activity_MP.playUrl(c3);
                            }
                        }
                    } else if (((Server_Activity_MP) sourceWebViewClient2.host).pageUrl.contains("2")) {
                        Server_Activity_MP server_Activity_MP2 = (Server_Activity_MP) sourceWebViewClient2.host;
                        server_Activity_MP2.getClass();
                        String replace4 = str.replace("\\u003C", "<").replace("\\n", "").replace("\\\"", "\"").replace("\\/", "/").replace("\\\\", "\\");
                        if (replace4.startsWith("\"") && replace4.endsWith("\"")) {
                            replace4 = replace4.substring(1, replace4.length() - 1);
                        }
                        html.HtmlElements iframes4 = HtmlParser.parse(replace4).select(server_Activity_MP2.videoSelector);
                        System.out.println("iframes : " + iframes4);
                        Iterator it4 = iframes4.iterator();
                        while (it4.hasNext()) {
                            String c4 = ((html.HtmlElement) it4.next()).attr(server_Activity_MP2.srcAttribute);
                            if (!c4.isEmpty()) {
                                System.out.println("Video Src: " + c4);
                                server_Activity_MP2.playUrl(c4);
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // Both cases do the same. The value is cast to String, so any other type throws
        // ClassCastException, while null passes the cast and is ignored by handleResult.
        switch (this.mode) {
            case 0:
                handleResult((String) obj);
                return;
            default:
                handleResult((String) obj);
                return;
        }
    }
}
