/*
 * Turns the HTTP answers of several list, search, detail and server screens into screen data;
 * kind, fixed at construction, picks both the parser in onResponse and the failure runnable in
 * onFailure. A failed call first goes through retry, which enqueues this same handler again with
 * the stored client and request while the shared counter allows it. Only after that is a failure
 * runnable chosen. Each parser casts owner to the screen class its kind expects, writes fields or
 * lists on it, and ends by posting a runnable through post, which runs it on the owner's UI
 * thread.
 */
package app.media.sources;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.BaseRequest;
import androidx.fragment.app.Fragment;

import com.lanrivex.see.Server_CM.Activity.List_Activity_CM;
import com.lanrivex.see.Server_DS.Activity.SearchActivity_DS;

import java.io.IOException;
import java.util.ArrayList;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callback3.ResponseRunnable;
import app.callbacks.ResultDispatcher;
import data.records.MediaRef;
import html.HtmlElement;
import html.HtmlElements;
import html.HtmlParser;

/**
 * Retrying HTTP callback of several list/search screens; kind selects the screen, the parser and
 * the runnable posted with the result. A failed call is sent again, with the same client and
 * request, while the one-element counter is under three; then the screen's failure runnable runs.
 * owner is the screen or sheet (fourth is the same object, under the name the runnables read).
 * Kinds parsed here: 10 moviewitcher seasons, 23 aflaam detail page, 27 animhq detail page, 28 animhq search page, 25 fasel detail page, 30 arabictoons search, 11 aflaam search page, 13 moviewitcher (Algolia) search, 14 moviewitcher episode servers, 17 coolcima list page, 26 fasel search page, 18 dramaslayer search screen, 19 dramaslayer search
 * sheet, 16 coolcima watch page (host links to Server_Activity_CM's loaders). The other kinds started (22, 23, 25, 27) deliver no parse here yet; 22, 23 and 25 report
 * their failures.
 */
public final class ServerTaskHandler implements HttpCallback {
    /**
     * Chooses the branch in both onFailure and onResponse; it never changes, so a retried call is
     * parsed the same way.
     */
    public final int kind;
    /**
     * The screen or sheet that every parser casts to its own class; an owner of another class for
     * the kind makes that cast throw.
     */
    public final Object owner;
    /**
     * Always the same reference as owner, set in the constructor.
     */
    public final Object fourth;
    /** The owner under the name SpinnerSetupTask reads. */
    public final Object activity;
    /**
     * One-element counter kept in an array so the caller and this handler share the count across
     * retries; null turns retrying off.
     */
    public final int[] attempts;
    /**
     * Typed as Object, so retry checks its class before use; a null or other object means no
     * retry.
     */
    public final Object client;
    public final Object request;

    /**
     * The kind argument comes last; owner is stored three times, under owner, fourth and activity.
     */
    public ServerTaskHandler(Object owner, int[] attempts, Object client, Object request, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.fourth = owner;
        this.activity = owner;
        this.attempts = attempts;
        this.client = client;
        this.request = request;
    }

    /**
     * Retries only while the counter is under three. A counter that starts at 0 allows three extra
     * sends (0 to 1, 1 to 2, 2 to 3), so the fourth failure reaches the kind's failure runnable.
     */
    private boolean retry() {
        if (attempts != null && attempts[0] < 3 && client instanceof net.jalvovia.HttpClient && request instanceof BaseRequest) {
            // The counter goes up before the new call is enqueued, so a failure of that call
            // already sees the new count.
            attempts[0]++;
            ((net.jalvovia.HttpClient) client).newCall((BaseRequest) request).enqueue(this);
            // true tells onFailure that the call is in flight again and no failure should be shown
            // yet.
            return true;
        }
        return false;
    }

    /**
     * Runs r on the UI thread of the owner, because the HTTP callbacks arrive off the main thread.
     */
    private void post(Runnable r) {
        if (owner instanceof Activity) {
            ((Activity) owner).runOnUiThread(r);
        } else if (owner instanceof Fragment) {
            // A Fragment that is no longer attached returns null here, and the runnable is dropped
            // without running. An owner that is neither an Activity nor a Fragment also drops it.
            Activity activity = ((Fragment) owner).getActivity();
            if (activity != null) {
                activity.runOnUiThread(r);
            }
        }
    }

    /**
     * Every listed kind posts exactly one failure runnable once retry declines. The default case
     * only prints the stack trace, so the screen is not told.
     */
    @Override
    public void onFailure(IOException e) {
        if (retry()) {
            return;
        }
        switch (kind) {
            case 10:
                post(new app.analytics.TaskRunnable2(this, 21, e));
                return;
            case 13:
                post(new app.analytics.TaskRunnable2(this, 29, e));
                return;
            case 14:
                post(new app.callbacks.ServerErrorTask(this, 3));
                return;
            // Braces give the local cm its own scope inside the switch.
            case 16: {
                // The cast happens here, off the UI thread, so a wrong owner type throws before
                // anything is posted.
                com.lanrivex.see.Server_CM.Activity.Server_Activity_CM cm = (com.lanrivex.see.Server_CM.Activity.Server_Activity_CM) owner;
                post(() -> com.lanrivex.see.Server_CM.Activity.Server_Activity_CM.showRetryState(cm));
                return;
            }
            case 17:
                post(new ResultDispatcher(this, e, 18));
                return;
            case 30:
                post(new app.analytics.TaskRunnable2(this, 12, e));
                return;
            case 27: {
                com.lanrivex.see.Server_HB.Activity.Info_Activity_HB hb = (com.lanrivex.see.Server_HB.Activity.Info_Activity_HB) owner;
                post(() -> com.lanrivex.see.Server_HB.Activity.Info_Activity_HB.showErrorState(hb));
                return;
            }
            case 18:
                post(new ResponseRunnable(this, e, 11));
                return;
            case 19:
                post(new ResponseRunnable(this, e, 23));
                return;
            case 11:
                post(new app.scrape3.ResultRunnable(this, e, 27));
                return;
            case 22:
                post(new app.scrape3.ResultRunnable(this, e, 22));
                return;
            case 23:
                post(new app.scrape3.ResultRunnable(this, e, 24));
                return;
            case 25:
                post(new app.click.ViewUpdateTask(this, e, 7));
                return;
            case 26:
                post(new app.click.ViewUpdateTask(this, e, 8));
                return;
            // This kind passes no exception; SearchResultRunnable gets only the handler and its
            // own code 1.
            case 28:
                post(new app.scraper2.SearchResultRunnable(this, 1));
                return;
            default:
                e.printStackTrace();
        }
    }

    /**
     * The kinds handled here each read the response body once in their parser. A kind without a
     * case here, such as 22, leaves the response untouched.
     */
    @Override
    public void onResponse(net.jalvovia.call.HttpCall call, HttpResponse response) throws IOException {
        switch (kind) {
            case 10:
                parseBoSeasons(response);
                return;
            case 13:
                parseBoSearch(response);
                return;
            case 14:
                parseBoServers(response);
                return;
            case 16:
                parseCmWatch(response);
                return;
            case 30:
                parseBnSearch(response);
                return;
            case 25:
                parseFsInfo(response);
                return;
            case 23:
                parseFoInfo(response);
                return;
            case 27:
                parseHbInfo(response);
                return;
            case 28:
                parseHbSearch(response);
                return;
            case 17:
                parseCmList(response);
                return;
            case 18: {
                SearchActivity_DS activity = (SearchActivity_DS) owner;
                // decryptDs returns null for a non-success status, a body without "result", or a
                // failed decryption, and each of these gives the same failure runnable.
                String json = decryptDs(response, activity.cryptor, activity.password);
                if (json == null) {
                    post(new ResponseRunnable(this, new IOException("Unreadable search answer"), 11));
                    return;
                }
                // On start page 1 the dramas go into results; on a later page they go into items.
                ArrayList target = activity.startPage == 1 ? activity.results : activity.items;
                // The items list is emptied first, so after a later page it holds only that page's
                // dramas, while results is never cleared here and keeps growing.
                if (target != activity.results) {
                    target.clear();
                }
                addDramas(json, target);
                // The decrypted JSON text itself, not the list, is handed to the runnable.
                post(new ResponseRunnable(this, json, 12));
                return;
            }
            case 19: {
                app.drama2.SearchDialogFragment sheet = (app.drama2.SearchDialogFragment) owner;
                String json = decryptDs(response, sheet.cryptor, sheet.pathSection);
                if (json == null) {
                    post(new ResponseRunnable(this, new IOException("Unreadable search answer"), 23));
                    return;
                }
                // The same choice as kind 18, keyed on the sheet's retryCount: value 1 appends to
                // pageItems, any other value refills items.
                ArrayList target = sheet.retryCount == 1 ? sheet.pageItems : sheet.items;
                if (target != sheet.pageItems) {
                    target.clear();
                }
                addDramas(json, target);
                post(new ResponseRunnable(this, json, 24));
                return;
            }
            case 11:
                parseFoSearch(response);
                return;
            case 26:
                parseFsSearch(response);
                return;
            default:
        }
    }

    /** Firestore season documents into the season spinner (SpinnerSetupTask 0), the saved one selected. */
    private void parseBoSeasons(HttpResponse response) {
        // The cast sits outside the try, so a wrong owner type is not turned into the
        // TaskRunnable2 22 failure.
        com.lanrivex.see.Server_BO.Activity.Episeod_Activity_BO activity = (com.lanrivex.see.Server_BO.Activity.Episeod_Activity_BO) owner;
        try {
            JSONArray documents = new JSONObject(response.body().string()).optJSONArray("documents");
            ArrayList names = new ArrayList();
            ArrayList paths = new ArrayList();
            // A missing "documents" array gives zero iterations, not an exception, and leads to
            // the empty case below.
            for (int i = 0; documents != null && i < documents.length(); i++) {
                JSONObject document = documents.getJSONObject(i);
                JSONObject fields = document.optJSONObject("fields");
                JSONObject name = fields != null ? fields.optJSONObject("name") : null;
                // A document without fields, a name field or a stringValue gets a numbered
                // fallback label built from i + 1, so the third document falls back to a label
                // ending in 3. names and paths stay the same length and in step.
                names.add(name != null ? name.optString("stringValue", "الموسم " + (i + 1)) : "الموسم " + (i + 1));
                // The document path is what is matched against the saved selection and passed on
                // with the names.
                paths.add(document.optString("name", ""));
            }
            // With no documents the view-visibility runnable runs instead of the spinner setup.
            if (paths.isEmpty()) {
                post(new app.callbacks.ViewVisibilityRunnable(this, 1));
                return;
            }
            android.content.SharedPreferences prefs = activity.getSharedPreferences("season_bo", Context.MODE_PRIVATE);
            // indexOf gives -1 when the saved path, stored under the key activity.dnsLayout, is
            // absent or not in this list, and Math.max turns that into 0, the first season.
            int selection = Math.max(0, paths.indexOf(prefs.getString(activity.dnsLayout, "")));
            post(new app.callbacks.SpinnerSetupTask(this, names, selection, paths, prefs, 0));
        } catch (Exception e) {
            // Any parse or JSON error, including getJSONObject on a non-object element, ends in
            // the TaskRunnable2 22 failure.
            post(new app.analytics.TaskRunnable2(this, 22, e));
        }
    }

    /**
     * The episode's servers/ documents: every http(s) string field is a host page, loaded through
     * WebLoadTask 0 (the kind-28 page fetch whose VideoSourceHandler adds the rows); ServerErrorTask
     * 1 ends the loading when there is none, 3 reports an unreadable answer.
     */
    private void parseBoServers(HttpResponse response) {
        try {
            JSONArray documents = new JSONObject(response.body().string()).optJSONArray("documents");
            int links = 0;
            // Fields of every document are scanned, not just the first.
            for (int i = 0; documents != null && i < documents.length(); i++) {
                JSONObject fields = documents.getJSONObject(i).optJSONObject("fields");
                if (fields == null) {
                    continue;
                }
                for (java.util.Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                    // Fields whose value is not a JSON object, or has no stringValue, give an
                    // empty link and are skipped.
                    JSONObject value = fields.optJSONObject(keys.next());
                    String link = value != null ? value.optString("stringValue", "") : "";
                    // The "http" prefix covers both http and https links.
                    if (link.startsWith("http")) {
                        // Each link is posted as soon as it is found, so rows can start loading
                        // while the scan goes on; links only counts them.
                        post(new app.callbacks.WebLoadTask(this, link, 0));
                        links++;
                    }
                }
            }
            if (links == 0) {
                // Posted only when the whole scan found no link. An exception mid-scan goes to the
                // catch, even if some links were already posted.
                post(new app.callbacks.ServerErrorTask(this, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            post(new app.callbacks.ServerErrorTask(this, 3));
        }
    }

    /** Algolia hits (objectID, name, poster.medium) into results; ShowFavoritesTask 0 shows them. */
    private void parseBoSearch(HttpResponse response) {
        com.lanrivex.see.Server_BO.Activity.SearchActivity_BO activity = (com.lanrivex.see.Server_BO.Activity.SearchActivity_BO) owner;
        try {
            JSONArray hits = new JSONObject(response.body().string()).optJSONArray("hits");
            for (int i = 0; hits != null && i < hits.length(); i++) {
                JSONObject hit = hits.getJSONObject(i);
                JSONObject poster = hit.optJSONObject("poster");
                // A missing poster or medium size falls back to the text default_url; name and
                // objectID fall back to Untitled and Unknown.
                String image = poster != null ? poster.optString("medium", "default_url") : "default_url";
                activity.results.add(new app.bosearch.BoSearchItem(image, hit.optString("name", "Untitled"), hit.optString("objectID", "Unknown")));
            }
        } catch (Exception e) {
            // An error mid-array keeps the hits added before it.
            e.printStackTrace();
        }
        // Posted after success or failure alike, so the screen always refreshes with whatever
        // results now holds.
        post(new app.callbacks.ShowFavoritesTask(this, 0));
    }

    /** li.box__xs__2 cards into newItems (and items on the first page); ResultDispatcher 19/20. */
    private void parseCmList(HttpResponse response) {
        List_Activity_CM activity = (List_Activity_CM) owner;
        try {
            HtmlElements cards = HtmlParser.parse(response.body().string()).select("li.box__xs__2");
            // newItems is replaced by a fresh list on every answer, so it holds only this page's
            // cards.
            activity.newItems = new ArrayList();
            for (HtmlElement card : cards) {
                HtmlElement link = card.selectFirst("a.movie__block");
                HtmlElement img = card.selectFirst("div.post__image img");
                HtmlElement title = card.selectFirst("div.post__info h3");
                // A card missing its link, image or title is skipped, so newItems can be shorter
                // than the selection.
                if (link == null || img == null || title == null) {
                    continue;
                }
                MediaRef item = new MediaRef(img.attr("data-src"), title.text(), link.attr("href"));
                activity.newItems.add(item);
                // Cards are also added to items only while retryImage is 1.
                if (activity.retryImage == 1) {
                    activity.items.add(item);
                }
            }
            // The runnable receives the full card selection, skipped cards included.
            post(new ResultDispatcher(this, cards, 19));
        } catch (Exception e) {
            post(new ResultDispatcher(this, e, 20));
        }
    }

    /**
     * The coolcima watch page (detailUrl + "/watch/"): every iframe src and every server button's
     * data-watch link is handed to the host loader of Server_Activity_CM whose server_web_cm.json
     * marker it contains (first match wins); a failed page shows the retry panel.
     */
    private void parseCmWatch(HttpResponse response) {
        com.lanrivex.see.Server_CM.Activity.Server_Activity_CM cm = (com.lanrivex.see.Server_CM.Activity.Server_Activity_CM) owner;
        try {
            // A non-success status shows the retry panel without reading the body.
            if (!response.isSuccessful()) {
                post(() -> com.lanrivex.see.Server_CM.Activity.Server_Activity_CM.showRetryState(cm));
                return;
            }
            HtmlElement doc = HtmlParser.parse(response.body().string());
            ArrayList<String> links = new ArrayList<>();
            // Iframe sources come first, then data-watch values, and every link is dispatched in
            // that order.
            for (HtmlElement frame : doc.select("iframe[src]")) {
                links.add(frame.attr("src"));
            }
            for (HtmlElement button : doc.select("[data-watch]")) {
                links.add(button.attr("data-watch"));
            }
            for (String link : links) {
                // Protocol-relative links such as //host/path get the https: scheme, so host
                // matching and loading see a full address.
                if (link.startsWith("//")) {
                    link = "https:" + link;
                }
                dispatchCmHost(cm, link);
            }
        } catch (Exception e) {
            e.printStackTrace();
            post(() -> com.lanrivex.see.Server_CM.Activity.Server_Activity_CM.showRetryState(cm));
        }
    }

    /**
     * A null or empty marker never matches. This matters because contains("") is true, so an unset
     * marker would otherwise claim every link.
     */
    private static boolean has(String link, String marker) {
        return marker != null && !marker.isEmpty() && link.contains(marker);
    }

    /** One watch-page link to the CM host loader of its host. */
    private static void dispatchCmHost(com.lanrivex.see.Server_CM.Activity.Server_Activity_CM cm, String link) {
        // The markers are tried in this fixed order and the first that the link contains decides
        // the loader; a link containing none of them is dropped.
        if (has(link, cm.okRu)) {
            com.lanrivex.see.Server_CM.Activity.Server_Activity_CM.loadSeasonLinks(cm, link);
        } else if (has(link, cm.uqload)) {
            com.lanrivex.see.Server_CM.Activity.Server_Activity_CM.resolveEpisodeUrl(cm, link);
        } else if (has(link, cm.dood)) {
            com.lanrivex.see.Server_CM.Activity.Server_Activity_CM.checkServer(cm, link);
        } else if (has(link, cm.streamtap)) {
            com.lanrivex.see.Server_CM.Activity.Server_Activity_CM.loadAdConfig(cm, link);
        } else if (has(link, cm.vidtube)) {
            com.lanrivex.see.Server_CM.Activity.Server_Activity_CM.fetchFallback(cm, link);
        } else if (has(link, cm.filemoon)) {
            com.lanrivex.see.Server_CM.Activity.Server_Activity_CM.fetchSourceList(cm, link);
        } else if (has(link, cm.okprime)) {
            com.lanrivex.see.Server_CM.Activity.Server_Activity_CM.fetchDirectLinks(cm, link);
        } else if (has(link, cm.film77)) {
            com.lanrivex.see.Server_CM.Activity.Server_Activity_CM.loadPlaylist(cm, link);
        } else if (has(link, cm.hd1)) {
            com.lanrivex.see.Server_CM.Activity.Server_Activity_CM.loadEmbedPage(cm, link);
        } else if (has(link, cm.vudeo)) {
            com.lanrivex.see.Server_CM.Activity.Server_Activity_CM.openExternalLink(cm, link);
        } else if (has(link, cm.mediafire)) {
            com.lanrivex.see.Server_CM.Activity.Server_Activity_CM.resolveReferer(cm, link);
        } else if (has(link, cm.mailru)) {
            com.lanrivex.see.Server_CM.Activity.Server_Activity_CM.executeTask(cm, link);
        } else if (has(link, cm.kpsbots)) {
            com.lanrivex.see.Server_CM.Activity.Server_Activity_CM.scheduleRetry(cm, link);
        }
    }

    /**
     * The fasel detail page (Info_Activity_FS): story (div.singleDesc p) into networkLabel; in
     * div#singleList div.col-xl-6 the box naming "تصنيف" gives the genres (its links, joined by
     * " • ") and the box naming "سنة" the year (coverUrl); the season boxes (div.seasonDiv) and
     * episode links (div.epAll a, also totalEpisodes) are counted, and DetailViewUpdater shows them
     * and keeps the page for the episodes screen. A failed status shows the error panel.
     */
    private void parseFsInfo(HttpResponse response) {
        com.lanrivex.see.Server_FS.Activity.Info_Activity_FS activity = (com.lanrivex.see.Server_FS.Activity.Info_Activity_FS) owner;
        try {
            // A non-success status goes to onLoadFinished without parsing.
            if (!response.isSuccessful()) {
                post(() -> com.lanrivex.see.Server_FS.Activity.Info_Activity_FS.onLoadFinished(activity));
                return;
            }
            String page = response.body().string();
            HtmlElement doc = HtmlParser.parse(page);
            // text() on the selection joins the text of all matched paragraphs.
            activity.networkLabel = doc.select("div.singleDesc p").text();
            StringBuilder genres = new StringBuilder();
            for (HtmlElement box : doc.select("div#singleList div.col-xl-6")) {
                String text = box.text();
                // A box can feed the genres or the year, not both; the genre test is checked
                // first.
                if (text.contains("\u062a\u0635\u0646\u064a\u0641")) {
                    for (HtmlElement tag : box.select("a")) {
                        // The separator goes before every genre except the first, so tags A and B
                        // give "A • B".
                        if (genres.length() > 0) {
                            genres.append(" \u2022 ");
                        }
                        genres.append(tag.text().trim());
                    }
                } else if (text.contains("\u0633\u0646\u0629")) {
                    // Without a link in the year box, the year is the digits of the box text; a
                    // box reading some label followed by ": 2021" gives "2021".
                    String year = box.select("a").text().trim();
                    activity.coverUrl = year.isEmpty() ? text.replaceAll("[^0-9]", "") : year;
                }
            }
            // The same episode count goes into totalEpisodes as text and into the updater as a
            // number.
            int episodes = doc.select("div.epAll a").size();
            activity.totalEpisodes = String.valueOf(episodes);
            app.scraper.DetailViewUpdater updater = new app.scraper.DetailViewUpdater(this, doc.select("div.h1.title").text(),
                    genres.toString(), doc.select("div.seasonDiv").size(), episodes);
            // The whole raw page is kept on the updater, not a URL.
            updater.detailUrl = page;
            post(updater);
        } catch (IOException e) {
            // I/O errors and runtime parse errors both reach ViewUpdateTask 7; runtime ones are
            // wrapped in an IOException with their message.
            post(new app.click.ViewUpdateTask(this, e, 7));
        } catch (RuntimeException e) {
            post(new app.click.ViewUpdateTask(this, new IOException(e.getMessage()), 7));
        }
    }

    /**
     * The aflaam detail page (Info_Activity_FO): story (div.story p), genres (ul.genres a, joined
     * by " • "), year (span.year), the page kind from the title's link (type) and the episode
     * links (div[class=col-lg-10 mx-auto] div[class=entry-box-3 mb-4] a, "عدد الحلقات : N");
     * ResponseRunnable 9 shows them with the episode count.
     */
    private void parseFoInfo(HttpResponse response) {
        com.lanrivex.see.Server_FO.Activity.Info_Activity_FO activity = (com.lanrivex.see.Server_FO.Activity.Info_Activity_FO) owner;
        int episodes = 0;
        // type is set from the intent's detailUrl before parsing, and to an empty string when that
        // extra is absent.
        String link = activity.getIntent().getStringExtra("detailUrl");
        activity.type = link == null ? "" : link;
        try {
            // A non-success status skips parsing but still reaches the runnable below, with the
            // count at 0.
            if (response.isSuccessful()) {
                HtmlElement doc = HtmlParser.parse(response.body().string());
                activity.storyText = doc.select("div.story p").text();
                StringBuilder genres = new StringBuilder();
                for (HtmlElement tag : doc.select("ul.genres a")) {
                    if (genres.length() > 0) {
                        genres.append(" \u2022 ");
                    }
                    genres.append(tag.text().trim());
                }
                activity.genres = genres.toString();
                activity.year = doc.select("span.year").text();
                // The attribute selectors match the class attribute exactly, so an element with
                // extra or reordered classes is not counted.
                episodes = doc.select("div[class=col-lg-10 mx-auto] div[class=entry-box-3 mb-4] a").size();
                activity.episodesText = "\u0639\u062f\u062f \u0627\u0644\u062d\u0644\u0642\u0627\u062a : " + episodes;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always posted, after success, failure or exception; episodes is 0 unless parsing got
        // this far.
        post(new app.ui.updater.ResponseRunnable(episodes, 9, this));
    }

    /**
     * The animhq detail page (Info_Activity_HB): story (div.story p) into networkLabel, year
     * (div.anime-info span.year) into pageUrl, the genres (div.anime-info div.genres a, joined by
     * " • "), the watch link (a.watch-btn) into watchUrl, the poster (div.poster img) and the
     * season count (div.seasons a) go to TaskRunnable 1; a failed page shows the error panel.
     */
    private void parseHbInfo(HttpResponse response) {
        com.lanrivex.see.Server_HB.Activity.Info_Activity_HB activity = (com.lanrivex.see.Server_HB.Activity.Info_Activity_HB) owner;
        try {
            if (!response.isSuccessful()) {
                // Unlike the aflaam page, a failed status or exception here shows the error panel
                // instead of the detail runnable.
                post(() -> com.lanrivex.see.Server_HB.Activity.Info_Activity_HB.showErrorState(activity));
                return;
            }
            HtmlElement doc = HtmlParser.parse(response.body().string());
            activity.networkLabel = doc.select("div.story p").text();
            activity.pageUrl = doc.select("div.anime-info span.year").text();
            StringBuilder genres = new StringBuilder();
            for (HtmlElement tag : doc.select("div.anime-info div.genres a")) {
                if (genres.length() > 0) {
                    genres.append(" \u2022 ");
                }
                genres.append(tag.text().trim());
            }
            // loaderUrl comes from the intent, not from the page.
            activity.loaderUrl = activity.getIntent().getStringExtra("detailUrl");
            HtmlElement watch = doc.selectFirst("a.watch-btn");
            // No watch button leaves watchUrl null, and no poster image sends a null first image.
            activity.watchUrl = watch == null ? null : watch.attr("href");
            HtmlElement poster = doc.selectFirst("div.poster img");
            String firstImage = poster == null ? null : poster.attr("src");
            post(new app.analytics.TaskRunnable(this, firstImage, null, genres.toString(), doc.select("div.seasons a").size(), 1));
        } catch (Exception e) {
            e.printStackTrace();
            post(() -> com.lanrivex.see.Server_HB.Activity.Info_Activity_HB.showErrorState(activity));
        }
    }

    /**
     * The animhq search page: the posters of the flex_item blocks, as the HB lists read them
     * (titles with "4K" skipped), into results; SearchResultRunnable 0 shows them.
     */
    private void parseHbSearch(HttpResponse response) {
        com.lanrivex.see.Server_HB.Activity.SearchActivity_HB activity = (com.lanrivex.see.Server_HB.Activity.SearchActivity_HB) owner;
        try {
            HtmlElement doc = HtmlParser.parse(response.body().string());
            // The block prefix uses the screen's flexItem value as an exact class attribute, and
            // ends with a space so the parts below select descendants.
            String block = "div[class=content-animehq flex-row] div[class=" + activity.flexItem + "] ";
            HtmlElements links = doc.select(block + "div.poster-wrapper div[class=poster-play-button showOnmobile] a");
            HtmlElements images = doc.select(block + "div.poster-img");
            HtmlElements titles = doc.select(block + "div.poster-wrapper div.poster-title h3");
            // The three selections are paired by index and the loop stops at the shortest; 10
            // links, 9 images and 10 titles give 9 pairs.
            for (int i = 0; i < links.size() && i < images.size() && i < titles.size(); i++) {
                // Titles containing "4K" are left out, so results can grow by fewer than the pairs
                // read.
                if (!titles.get(i).text().contains("4K")) {
                    activity.results.add(new app.model2.ServerEntry(images.get(i).attr("data-src"), titles.get(i).text(), links.get(i).attr("href")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posted even when parsing failed, with whatever was added before the error.
        post(new app.scraper2.SearchResultRunnable(this, 0));
    }

    /** The arabictoons search answer, a JSON array [{url, name, img, type}], into results; UiTaskRunnable 0 shows it. */
    private void parseBnSearch(HttpResponse response) {
        com.lanrivex.see.Server_BN.Activity.SearchActivity_BN activity = (com.lanrivex.see.Server_BN.Activity.SearchActivity_BN) owner;
        try {
            // The body must be a top-level array; an object body throws and adds nothing.
            JSONArray items = new JSONArray(response.body().string());
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                // optString gives an empty string for any missing key, so an incomplete item is
                // still added.
                activity.results.add(new model.BnSearchItem(item.optString("img"), item.optString("name"), item.optString("url"), item.optString("type")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always posted, with or without parse errors.
        post(new app.actions.UiTaskRunnable(this, 0));
    }

    /** The aflaam result cards by the screen's selectors into items; ResponseRunnable 11 with the count. */
    private void parseFoSearch(HttpResponse response) {
        com.lanrivex.see.Server_FO.Activity.SearchActivity_FO activity = (com.lanrivex.see.Server_FO.Activity.SearchActivity_FO) owner;
        int size = 0;
        try {
            if (response.isSuccessful()) {
                HtmlElement doc = HtmlParser.parse(response.body().string());
                // The selectors come from the screen, so their results must line up index by
                // index.
                HtmlElements links = doc.select(activity.linkSelector);
                HtmlElements images = doc.select(activity.imageSelector);
                HtmlElements titles = doc.select(activity.titleSelector);
                // size is the shortest of the three lists and is also the count passed on; 12
                // links, 12 images and 11 titles give 11.
                size = Math.min(links.size(), Math.min(images.size(), titles.size()));
                for (int i = 0; i < size; i++) {
                    // Every size segment such as /300x450/ in the image path is replaced by the
                    // screen's imageSize text.
                    String image = images.get(i).attr("data-src").replaceAll("/\\d+x\\d+/", activity.imageSize);
                    activity.items.add(new app.holders.ThreeStringHolder(image, titles.get(i).text().trim(), links.get(i).attr("href")));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A non-success status or exception still posts, with size 0.
        post(new app.ui.updater.ResponseRunnable(size, 11, this));
    }

    /** div.postDiv cards (as TaskHandler's fasel list) into newItems, and items on page 1; ResponseRunnable 13. */
    private void parseFsSearch(HttpResponse response) {
        com.lanrivex.see.Server_FS.Activity.SearchActivity_FS activity = (com.lanrivex.see.Server_FS.Activity.SearchActivity_FS) owner;
        try {
            if (!response.isSuccessful()) {
                post(new app.click.ViewUpdateTask(this, new IOException("Unsuccessful search answer"), 9));
                return;
            }
            HtmlElement doc = HtmlParser.parse(response.body().string());
            HtmlElements links = doc.select("div.postDiv a");
            HtmlElements images = doc.select("div.postDiv img");
            HtmlElements titles = doc.select("div.postDiv div.postInner div.h1");
            int size = Math.min(links.size(), Math.min(images.size(), titles.size()));
            for (int i = 0; i < size; i++) {
                String image = images.get(i).attr("data-src");
                if (image != null && (activity.imageMode == null || !activity.imageMode.contains("checkimage"))) {
                    image = "https://www." + image.replace("https://", "");
                }
                app.data.EpisodeEntry entry = new app.data.EpisodeEntry(image, titles.get(i).text(), links.get(i).attr("href"));
                activity.newItems.add(entry);
                // Every card goes into newItems; items also gets it only when currentPage is 1.
                if (activity.currentPage == 1) {
                    activity.items.add(entry);
                }
            }
            // Success posts ResponseRunnable 13, while a bad status or exception posts
            // ViewUpdateTask 9 instead.
            post(new app.ui.updater.ResponseRunnable(size, 13, this));
        } catch (Exception e) {
            post(new app.click.ViewUpdateTask(this, e, 9));
        }
    }

    /** The dramaslayer answer is {"result": encrypted JSON}; gives the decrypted text, or null. */
    private static String decryptDs(HttpResponse response, tgio.rncryptor.RNCryptorNative cryptor, String password) {
        try {
            if (!response.isSuccessful()) {
                return null;
            }
            // getString throws when "result" is missing, and that lands in the catch as null.
            String encrypted = new JSONObject(response.body().string()).getString("result");
            return cryptor.decrypt(encrypted, password);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Each drama of the array (drama_id, drama_name, drama_cover_image_url) as a card. */
    private static void addDramas(String json, ArrayList target) {
        try {
            // Every key is read with getString, so one drama missing a key stops the loop; the
            // dramas added before it stay in target.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject drama = array.getJSONObject(i);
                target.add(new app.model4.AnimeItem(drama.getString("drama_cover_image_url"), drama.getString("drama_name"), drama.getString("drama_id")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
