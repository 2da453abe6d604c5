/*
 * HTTP callback shared by five owner types, where kind picks the owner's type and how each
 * response is handled. Kinds 0 to 2 parse JSON: a series' details, the items of one titled
 * playlist and a search result array. Kind 3 and every other value scrape HTML link boxes into
 * ServerBrief lists. Results are written onto the owner's fields or lists inside the callback,
 * then a runnable is posted with runOnUiThread to render them. A failed call re-enqueues the same
 * request through the stored client until the shared int[] counter reaches 3, then posts a failure
 * runnable.
 */
package app.ui.handlers;

import androidx.appcompat.widget.BaseRequest;

import app.model4.AnimeItem;
import app.browse2.ActionRunnable;
import app.content.DispatchTask;
import app.content.SearchDialogFragment;
import app.dom.HtmlElement;
import app.extractor3.CallbackRunnable;
import app.model.ServerBrief;
import app.select.HtmlElements;
import app.ui.task.UiDispatchTask;
import app.ui.updater.ResponseRunnable;
import app.util.HtmlParser;

import com.lanrivex.see.Server_YO.Activity.Info_Activity_YO;
import com.lanrivex.see.Server_YO.Activity.List_Activity_YO;
import com.lanrivex.see.Server_ZO.Activity.List_Activity_ZO;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;

import net.calls.HttpCall;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkResponseCallback implements HttpCallback {

    /**
     * Branch selector read by both onFailure and onResponse. Kind 0 expects an Info_Activity_YO
     * owner, 1 a List_Activity_YO, 2 an app.content SearchDialogFragment, 3 a List_Activity_ZO,
     * and any other value an app.home SearchDialogFragment. A mismatched owner throws
     * ClassCastException at the first cast. The field is not final, so changing it redirects later
     * callbacks.
     */
    public int kind;

    // Owner of the request (Activity, Fragment or balancer factory)
    public final Object owner;
    // Retry counter of the network request
    public final Object retryCounter;

    // Network request details
    public Object call;

    /**
     * For network kinds this holds the BaseRequest re-sent on retry; for kind 5 it holds the
     * policy provider.
     */
    public Object request;

    /**
     * The counter array is stored as the same reference, so increments made in onFailure are seen
     * by its creator and carry over to every re-enqueued attempt; it needs at least one element.
     * call and request are reused unchanged on each retry.
     */
    public NetworkResponseCallback(
            Object owner,
            int [] retryCounter ,
            net.jalvovia.HttpClient call,
            BaseRequest request,
            int kind

    ) {
        this.kind = kind;
        this.owner = owner;
        this.retryCounter = retryCounter;
        this.call = call;
        this.request = request;
    }
    @Override
    public final void onFailure(IOException e) {
        e.printStackTrace();
        // The limit counts from whatever value the caller put in time[0]. Starting at 0, the first
        // three failures raise it to 1, 2 and 3 with a retry each. The fourth failure sees 3 and
        // posts the failure runnable, so at most four attempts are made.
        int [] time = (int[]) this.retryCounter;

        // Every branch applies the same retry rule. They differ only in the owner cast and the
        // failure runnable posted: ActionRunnable 23 or 26, or DispatchTask 4, 8 or 21.
        switch (this.kind){
            case(0):
                // Retry logic
                if (time[0] < 3) {
                    time[0]++;
                    ((net.jalvovia.HttpClient) this.call).newCall((BaseRequest) this.request).enqueue(this); // Retry network request
                } else {
                    // Handle max retries reached
                    ((Info_Activity_YO) owner).runOnUiThread(new ActionRunnable(this, e, 23));
                }
                break;

            case(1):
                // Retry logic
                if (time[0] < 3) {
                    time[0]++;
                    ((net.jalvovia.HttpClient) this.call).newCall((BaseRequest) this.request).enqueue(this); // Retry network request
                } else {
                    // Handle max retries reached
                    ((List_Activity_YO) owner).runOnUiThread(new ActionRunnable(this, e, 26));
                }
                break;

            case(2):
                // Retry logic
                if (time[0] < 3) {
                    time[0]++;
                    ((net.jalvovia.HttpClient) this.call).newCall((BaseRequest) this.request).enqueue(this); // Retry network request
                } else {
                    // Handle max retries reached
                    SearchDialogFragment searchRef = (SearchDialogFragment) owner;
                    // A detached fragment returns null from getActivity, so after the last retry
                    // the failure is dropped rather than posted.
                    if (searchRef.getActivity() != null) {
                        searchRef.getActivity().runOnUiThread(new DispatchTask(this,4,e));
                    }
                }
                break;

            case(3):
                // Retry logic
                if (time[0] < 3) {
                    time[0]++;
                    ((net.jalvovia.HttpClient) this.call).newCall((BaseRequest) this.request).enqueue(this); // Retry network request
                } else {
                    // Handle max retries reached
                    ((List_Activity_ZO) owner).runOnUiThread(new DispatchTask(this,8,e));
                }
                break;

            default:
                // Retry logic
                if (time[0] < 3) {
                    time[0]++;
                    ((net.jalvovia.HttpClient) this.call).newCall((BaseRequest) this.request).enqueue(this); // Retry network request
                } else {
                    // Handle max retries reached
                    app.home.SearchDialogFragment posterRef = (app.home.SearchDialogFragment) owner;
                    if (posterRef.getActivity() != null) {
                        posterRef.getActivity().runOnUiThread(new DispatchTask(this,21,e));
                    }
                }
                break;
        }


    }

    @Override
    public final void onResponse(HttpCall call1, HttpResponse response) {

        // The body is read only inside the success branches. On an unsuccessful response, kinds 0,
        // 1, 2 and the default post nothing to the UI, while kind 3 posts CallbackRunnable code
        // 23.
        ResponseBody body = response.body;
        boolean isSuccess = response.successful;

        switch (this.kind){
            case(0):
                if (isSuccess) {
                    try {
                        String jsonString = body.string();
                        JSONObject root = new JSONObject(jsonString);
                        // getJSONObject throws if "data" is missing. The catch below reports it
                        // to the owner on the UI thread.
                        JSONObject data = root.getJSONObject("data");

                        // Get episodes from the first season
                        int totalEpisodes = 0;
                        // Only the first season is counted, and a missing seasons or episodes
                        // array leaves the count at 0. Example: two seasons with 3 and 5 episodes
                        // give totalEpisodes 3.
                        JSONArray seasonsArray = data.optJSONArray("seasons");
                        if (seasonsArray != null && seasonsArray.length() > 0) {
                            JSONObject firstSeason = seasonsArray.getJSONObject(0);
                            JSONArray episodesArray  = firstSeason.optJSONArray("episodes");
                            totalEpisodes = episodesArray != null ? episodesArray.length() : 0;
                        }

                        System.out.println("عدد الحلقات: " + totalEpisodes);

                        // Fetch additional data
                        String idSeries = data.optString("video_id", "");
                        ((Info_Activity_YO) owner).networkLabel = data.optString("synopsis", "غير متوفر");

                        ((Info_Activity_YO) owner).pageLabel = data.optString("content_type", "N/A");
                        // Get genres
                        JSONArray genresArray = data.optJSONArray("genres");
                        ((Info_Activity_YO) owner).pageUrl = (genresArray != null) ? genresArray.join(" • ").replace("\"", "") : "عائلي";

                        // Debug logging
                        System.out.println("Description: " + ((Info_Activity_YO) owner).networkLabel);
                        // pageUrl above comes from join, which writes each genre in JSON form, so
                        // string names arrive quoted; replace strips the quotes, turning
                        // ["Drama","Kids"] into Drama • Kids. With no genres array, a fixed
                        // fallback string is used.
                        System.out.println("Genres: " + ((Info_Activity_YO) owner).pageUrl);
                        System.out.println("Content Type: " + ((Info_Activity_YO) owner).pageLabel);

                        // The owner's text fields are set before this task is posted, so the UI
                        // task sees them together with the video id and the first-season count.
                        // idSeries is empty when video_id is missing.
                        UiDispatchTask uiTask = new UiDispatchTask(this, idSeries, totalEpisodes,12);

                        ((Info_Activity_YO) owner).runOnUiThread(uiTask);


                    } catch (Exception e) {
                        // Errors are wrapped as an IOException and posted as ActionRunnable code
                        // 23, the same runnable used when retries run out.
                        e.printStackTrace();
                        ((Info_Activity_YO) owner).runOnUiThread(new ActionRunnable(this, new IOException(e), 23));
                    }
                }
                break;

            case(1):
                // The cast runs before the success check, so a wrong owner type throws even for an
                // error response.
                List_Activity_YO listRefY = (List_Activity_YO) owner;
                if (isSuccess) {
                    try {
                        String jsonString = body.string();
                        try {
                            // Parse the root object
                            JSONObject root = new JSONObject(jsonString);

                            // Process the playlists in the data object
                            JSONObject data = root.optJSONObject("data");
                            // data is read with optJSONObject here, so a missing or non-object
                            // data field is not an error: nothing is added and the refresh is
                            // still posted.
                            if (data != null) {
                                JSONArray playlists = data.optJSONArray("playlists");
                                if (playlists != null) {
                                    for (int i = 0; i < playlists.length(); i++) {
                                        JSONObject playlist = playlists.getJSONObject(i);

                                            // Only playlists whose title equals the activity's
                                            // playlistTitle are read; if several match, the items
                                            // of all of them are appended.
                                            if (listRefY.playlistTitle.equals(playlist.optString("title", ""))) {
                                                JSONArray content = playlist.optJSONArray("content");
                                                if (content != null) {
                                                    for (int j = 0; j < content.length(); j++) {
                                                        JSONObject item = content.getJSONObject(j);

                                                        // A missing id becomes the string "-1" through
                                                        // optInt's default.
                                                        String idCartoon = String.valueOf(item.optInt("id", -1));
                                                        String titleCartoon = item.optString("title", "عنوان غير معروف");
                                                        String contentType = item.optString("content_type", "");
                                                        JSONObject imagery = item.optJSONObject("imagery");

                                                        String thumbnailCartoon = (imagery != null) ?
                                                                imagery.optString("thumbnail", "لا يوجد صورة") :
                                                                "لا يوجد صورة";

                                                        System.out.println("IDCartoon: " + idCartoon);
                                                        System.out.println("TitleCartoon: " + titleCartoon);
                                                        System.out.println("ThumbnailCartoon: " + thumbnailCartoon);
                                                        System.out.println("----------------------");

                                                        // Entries whose content_type contains livetv are not
                                                        // added, although they are still logged above.
                                                        if (!contentType.contains("livetv")) {
                                                            AnimeItem animeItem = new AnimeItem(
                                                            thumbnailCartoon, titleCartoon, idCartoon);
                                                            listRefY.items.add(animeItem);
                                                        }
                                                        // After each content entry the whole items list is
                                                        // rescanned, and any item whose title contains a
                                                        // fixed word is removed, including items already in
                                                        // the list before this response.
                                                        Iterator<AnimeItem> iterator = listRefY.items.iterator();
                                                        while (iterator.hasNext()) {
                                                            AnimeItem record = iterator.next();
                                                            if (record.title.contains("إحتيال")) {
                                                                iterator.remove();
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                    }
                                }
                            }

                            // Posted whether or not a playlist matched, so the UI refresh (code
                            // 10) runs after every parse that did not throw.
                            listRefY.runOnUiThread(new CallbackRunnable(this, 10));

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // JSON errors use ActionRunnable code 26, the same runnable posted
                            // when retries run out.
                            listRefY.runOnUiThread(new ActionRunnable(this, new IOException(e), 26));
                        }
                    } catch (Exception e) {
                        // Other exceptions, such as a failed body read, are only printed, and the
                        // UI gets no update.
                        e.printStackTrace();
                    }
                }
                break;

            case(2):
                if (isSuccess) {
                    try {
                        String jsonString = body.string();
                        JSONObject root = new JSONObject(jsonString);
                        // Here "data" must be an array, unlike kinds 0 and 1 where it is an
                        // object. Anything else throws and the failure is posted.
                        JSONArray data = root.getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject item = data.getJSONObject(i);

                            // Missing ids become "-1", and missing titles or thumbnails fall back
                            // to fixed strings, as in kind 1.
                            String id = String.valueOf(item.optInt("id", -1));
                            String type = item.optString("content_type", "");
                            String title = item.optString("title", "عنوان غير معروف");
                            JSONObject imagery = item.optJSONObject("imagery");
                            String thumbnailCartoon = (imagery != null) ?
                                    imagery.optString("thumbnail", "لا يوجد صورة") :
                                    "لا يوجد صورة";
                            System.out.println("ID: " + id);
                            System.out.println("Title: " + title);
                            System.out.println("Thumbnail: " + thumbnailCartoon);
                            System.out.println("----------------------");

                            // livetv entries are skipped here too, but unlike kind 1 no title
                            // filter is applied.
                            if (!type.contains("livetv")) {
                            ((SearchDialogFragment) owner).resultItems.add(new AnimeItem(thumbnailCartoon,title,id));

                            }
                        }

                        // Results accumulate in resultItems. A detached fragment gets no
                        // CallbackRunnable 19, though the items stay added.
                        if (((SearchDialogFragment) owner).getActivity() != null) {
                            ((SearchDialogFragment) owner).getActivity().runOnUiThread(new CallbackRunnable(this, 19));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Parse failures post DispatchTask 4, the same as exhausted retries, and
                        // again only while the fragment is attached.
                        if (((SearchDialogFragment) owner).getActivity() != null) {
                            ((SearchDialogFragment) owner).getActivity().runOnUiThread(new DispatchTask(this,4,new IOException(e)));
                        }
                    }
                }
                break;

            case(3):
                // This try also covers the success check, so any exception from reading the body,
                // parsing or adding items is posted as DispatchTask 9.
                try {
                if (isSuccess) {
                    String html =body.string();
                    HtmlElement doc = HtmlParser.parse(html);
                    // Each box is read on its own: the poster and title are taken from inside the
                    // i-th link. A link without a title is skipped; a box without a poster keeps
                    // an empty image.
                    HtmlElements divs = doc.select("div.BlocksHolder div.Small--Box a");

                    // s, the link count (skipped links included), is handed to the UI task.
                    int s = divs.size();
                    for (int i = 0; i < s; i++) {

                        if (divs.get(i).select("h3.title").isEmpty()) {
                            continue;
                        }
                        String thumb = divs.get(i).select("div.Poster img").attr("data-src");
                        String link = divs.get(i).attr("href");
                        String titl = divs.get(i).select("h3.title").get(0).text();
                        // Each listed word, matched case-insensitively with \b on both sides, is
                        // replaced by a space. Runs of whitespace then collapse to one, and trim
                        // removes the ends. Example: 'Name <listed word> Two' becomes 'Name Two'.
                        String kw = "(?i)(\\b)(الكرتون|عربي|مسلسلات|كرتون|كامل|مشاهدة|مسلسل|انمي|فيلم|سلسلة|افلام|اون لاين|مترجم)(\\b)";
                        String titlenew = titl.replaceAll( kw, " ")
                                .replaceAll("\\s+", " ")
                                .trim();

                        ((List_Activity_ZO) owner).items.add(new ServerBrief(thumb, titlenew, link));

                    }
                    ((List_Activity_ZO) owner).runOnUiThread(new ResponseRunnable(s,22,this));
                } else {
                    ((List_Activity_ZO) owner).runOnUiThread(new CallbackRunnable(this,23));
                }
                }catch (Exception e) {
                    e.printStackTrace();
                    ((List_Activity_ZO) owner).runOnUiThread(new DispatchTask(this,9,e));
                }
                break;

            default:
                if (isSuccess) {
                    try {
                        String html = body.string();
                        HtmlElement doc = HtmlParser.parse(html);
                        // Same per-box scrape as kind 3; any exception here is printed and
                        // posted to an attached fragment.
                        HtmlElements divs = doc.select("div.BlocksHolder div.Small--Box a");

                        int s = divs.size();
                        for (int i = 0; i < s; i++) {

                            if (divs.get(i).select("h3.title").isEmpty()) {
                                continue;
                            }
                            String thumb = divs.get(i).select("div.Poster img").attr("data-src");
                            String link = divs.get(i).attr("href");
                            String titl = divs.get(i).select("h3.title").get(0).text();
                            // Same keyword pattern as kind 3, so titles in both lists are cleaned
                            // the same way only while the two copies match.
                            String kw = "(?i)(\\b)(الكرتون|عربي|مسلسلات|كرتون|كامل|مشاهدة|مسلسل|انمي|فيلم|سلسلة|افلام|اون لاين|مترجم)(\\b)";
                            String titlenew = titl.replaceAll( kw, " ")
                                    .replaceAll("\\s+", " ")
                                    .trim();

                            ((app.home.SearchDialogFragment) owner).loadedItems.add(new ServerBrief(thumb, titlenew, link));

                        }
                        // Items go to loadedItems. ResponseRunnable 24, carrying the raw link
                        // count, is posted only while the fragment is attached; otherwise the
                        // items stay in the list unrendered.
                        if (((app.home.SearchDialogFragment) owner).getActivity() != null) {
                            ((app.home.SearchDialogFragment) owner).getActivity().runOnUiThread(new ResponseRunnable(s,24,this));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (((app.home.SearchDialogFragment) owner).getActivity() != null) {
                            ((app.home.SearchDialogFragment) owner).getActivity().runOnUiThread(new DispatchTask(this,21,new IOException(e)));
                        }
                    }
                }
                break;
        }
    }

    // Kinds 5 and 6 (balancer and channel-state constructors) were gRPC internal code R8 had merged here.
}
