/*
 * Receives results from HTTP calls, a MailRu link extractor and a page-data source on behalf of
 * Server_Activity_FH. Kind chooses how failures and responses are handled. The failure and
 * HTML-body paths post their view work through runOnUiThread, while onMailRuLink updates the link
 * list directly. Kind 0 scrapes a menu page for absolute links and starts one follow-up request
 * per link, each answered by a ServerCallback of kind 1. Other kinds hand the response body over
 * as HTML for the activity's WebView.
 */
package app.scrape3;

import android.util.Log;

import com.lanrivex.see.Server_FH.Activity.Server_Activity_FH;

import app.callback.MailRuCallback;
import app.core.DataListener;
import app.core.PageData;
import app.callback3.UiTaskRunnable;
import app.embed.DispatchTask;
import app.source.LinkInfo;
import dom.HtmlElement;
import html.HtmlParser;
import net.call.HttpCall;
import net.jalvovia.HttpBody;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpRequest;
import net.jalvovia.HttpResponse;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;

public final class ServerCallback2 implements HttpCallback, MailRuCallback, DataListener {

    public final int kind;
    public final Server_Activity_FH activity;

    public ServerCallback2(Server_Activity_FH m, int i) {
        this.kind = i;
        this.activity = m;
    }

    @Override
    public final void onData(PageData pageData) {
        activity.runOnUiThread(new DispatchTask(this, 8, pageData));
    }

    @Override
    public final void onError(String str) {
        // Kind 1 only logs the error with a fixed prefix. Every other kind posts
        // HideProgressRunnable kind 1 to the UI thread.
        switch (kind) {
            case 1:
                com.google.android.material.datepicker.LogRequestDialogUtils.logError("فشل في جلب الفيديو: ", str, "ErrorMailRu");
                break;
            default:
                HideProgressRunnable hideProgressRunnable = new HideProgressRunnable(this, 1);
                this.activity.runOnUiThread(hideProgressRunnable);
                break;
        }
    }

    @Override
    public final void onFailure(IOException iOException) {
        // Kind 0 only prints the stack trace. Other kinds post UiTaskRunnable kind 27 to the UI
        // thread.
        switch (kind) {
            case 0:
                iOException.printStackTrace();
                break;
            default:
                this.activity.runOnUiThread(new UiTaskRunnable(this, 27));
                break;
        }
    }

    @Override
    public final void onMailRuLink(String str, String str2) {
        Log.d("Video URL MailRu", str);
        android.support.v4.media.session.RequestTextViewUtils.printConcat("cookies : ", str2, System.out);
        Server_Activity_FH m = this.activity;
        m.links.add(new LinkInfo(str, "سيرفر :  MU", m.episodeNumber, m.showTitle, str2.replace("]", "").replace("[", "")));
        Server_Activity_FH.showLinks(m);
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse httpResponse) {
        HttpBody body = httpResponse.body;
        boolean isSuccessful = httpResponse.successful;
        switch (kind) {
            case 0:
                // An unsuccessful response is ignored without any output in both branches.
                if (isSuccessful) {
                    try {
                        // Only anchors with class aplr-link inside li items of ul.aplr-menu are
                        // selected.
                        AbstractCollection links = HtmlParser.parse(body.text()).select("ul.aplr-menu li a.aplr-link");
                        if (links.isEmpty()) {
                            System.out.println("No Aflamy links found");
                            break;
                        } else {
                            ArrayList arrayList = new ArrayList();
                            Iterator it = links.iterator();
                            while (it.hasNext()) {
                                String trim = ((HtmlElement) it.next()).attr("href").trim();
                                // Relative or non-HTTP hrefs, such as /watch or javascript:, are
                                // skipped. Each absolute one gets its own asynchronous request.
                                if (trim.startsWith("http://") || trim.startsWith("https://")) {
                                    arrayList.add(trim);
                                    System.out.println("Aflamy link: " + trim);
                                    HttpClient2 client = new HttpClient2();
                                    HttpRequest request = new HttpRequest();
                                    request.setUrl(trim);
                                    // Each follow-up response is handled by ServerCallback kind 1
                                    // on the same activity.
                                    client.newCall(new androidx.appcompat.widget.BaseRequest(request)).enqueue(new ServerCallback(this.activity, 1));
                                }
                            }
                            break;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }
                }
                break;
            default:
                if (isSuccessful) {
                    try {
                        // The body is read inside the callback, and only the WebView load is
                        // posted, through ResultRunnable kind 7.
                        String l = body.text();
                        this.activity.runOnUiThread(new ResultRunnable(this, l, 7));
                        break;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        break;
                    }
                }
                break;
        }
    }
}
