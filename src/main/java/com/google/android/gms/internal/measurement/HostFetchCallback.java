package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import app.extractor.MultiHostScraper;

/**
 * An app class that R8 merged into one class in a Play-services package (it is not measurement
 * code). It has three roles, told apart by the constructor:
 * <ul>
 * <li>(screen, kind, callback): a host helper of a Servers screen; {@link #fetchWithReferer}
 * fetches a page with a Referer and hands it to the host extractor of that kind, as the same
 * helper does under the name MultiHostScraper (page, request and frame fetches). The descriptive
 * names MultiLoader, SourceTask and MeasurementRequest extend it.</li>
 * <li>(owner, referer, kind): the response handler of one request (kind 29: a season of the FS
 * episodes screen, the owner; the page's "div.epAll a" links become the episode list).</li>
 * <li>any instance: the event interceptor the analytics registry may hold.</li>
 * </ul>
 */
public class HostFetchCallback implements i3.StringRequestListener, net.jalvovia.HttpCallback {
    /** The screen (or helper) this object works for. */
    public final Object owner;
    /** The host callback (helper role) or the Referer / label (response role, which reads it nowhere). */
    public final Object callbackOrReferer;
    public final int kind;

    public HostFetchCallback(Object screen, int kind, Object callback) {
        this.owner = screen;
        this.kind = kind;
        this.callbackOrReferer = callback;
    }

    public HostFetchCallback(Object owner, String referer, int kind) {
        this.owner = owner;
        this.callbackOrReferer = referer;
        this.kind = kind;
    }

    /**
     * Fetches url with the Referer and hands the answer to the host extractor of this helper's
     * kind: 25 a page fetch, 26 a plain request, any other kind an embedded-frame fetch.
     */
    public final void fetchWithReferer(String url, String referer) {
        MultiHostScraper helper = new MultiHostScraper(owner, kind, callbackOrReferer);
        switch (kind) {
            case 25:
                helper.fetchPageWithReferer(url, referer);
                return;
            case 26:
                helper.requestWithReferer(url, referer);
                return;
            default:
                helper.fetchFrameWithReferer(url, referer);
        }
    }

    // ---- response role ----

    @Override
    public void onResponse(String body) {
        if (kind == 29) {
            showSeason(body);
            return;
        }
        Log.d("n3_2", "no handler for response kind " + kind);
    }

    @Override
    public void onError(h3.ANError error) {
        fail(error);
    }

    @Override
    public void onResponse(net.jalvovia.call.HttpCall call, net.jalvovia.HttpResponse response) throws IOException {
        if (!response.successful) {
            fail(null);
            return;
        }
        onResponse(response.body.string());
    }

    @Override
    public void onFailure(IOException e) {
        fail(e);
    }

    private void fail(Exception e) {
        if (e != null) {
            e.printStackTrace();
        }
        if (kind == 29) {
            ((Activity) owner).runOnUiThread(new app.callbacks.DispatchRunnable(this, 15));
        }
    }

    /** FS: the season page's episode links become the screen's list (DispatchTask 22 shows them). */
    private void showSeason(String html) {
        com.lanrivex.see.Server_FS.Activity.Episeod_Activity_FS activity = (com.lanrivex.see.Server_FS.Activity.Episeod_Activity_FS) owner;
        Document doc = Jsoup.parse(html);
        ArrayList list = new ArrayList();
        for (Element link : doc.select("div.epAll a")) {
            String href = link.attr("href");
            list.add(new app.data.EpisodeInfo(link.text(), href, activity.image, activity.title, href, activity.prefKey, activity.title));
        }
        activity.runOnUiThread(new app.embed.DispatchTask(this, 22, list));
    }
}
