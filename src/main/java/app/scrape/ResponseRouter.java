/*
 * Turns HTTP replies for many screens into screen data and passes each result to the UI thread by
 * posting a runnable. The int kind, fixed at construction, picks one branch in onResponse and the
 * matching branch in onFailure. Each branch casts owner to a single screen type, so kind and owner
 * must be chosen together. Parsers write owner's lists and fields inside the callback, and view
 * updates are left to runnables posted with runOnUiThread, each of which is given this router. For
 * every kind except 5, state is an int array that counts retries, and client and request let
 * onFailure enqueue the same request again with this router as its callback.
 */
package app.scrape;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.widget.EpisodesButtonTask;
import androidx.appcompat.widget.BaseRequest;
import androidx.lifecycle.RoSearchPageTask;

import com.lanrivex.see.Server_JO.Activity.Server_Activity_JO;
import com.lanrivex.see.Server_MO.Activity.Info_Activity_MO;
import com.lanrivex.see.Server_MO.Activity.List_Activity_MO;
import com.lanrivex.see.Server_MP.Activity.List_Activity_MP;
import com.lanrivex.see.Server_PM.Activity.List_Activity_PM;
import com.lanrivex.see.Server_PO.Activity.Info_Activity_PO;
import com.lanrivex.see.Server_PO.Activity.SearchActivity_PO;
import com.lanrivex.see.Server_RO.Activity.Episeod_Activity_RO;
import com.lanrivex.see.Server_RO.Activity.List_Activity_RO;
import com.lanrivex.see.Server_RO.Activity.Server_Activity_RO;
import com.lanrivex.see.Server_SA.Activity.List_Activity_SA;
import com.lanrivex.see.Server_SM.Activity.Info_Activity_SM;
import com.lanrivex.see.Server_SM.Activity.Server_Activity_SM;
import com.lanrivex.see.Server_SO.Activity.Episeod_Activity_SO;
import com.lanrivex.see.Server_SO.Activity.SearchActivity_SO;
import com.lanrivex.see.Server_SV.Activity.List_Activity_SV;
import com.lanrivex.see.Server_YO.Activity.List_Activity_YO;
import com.lanrivex.see.Server_YO.Activity.SearchActivity_YO;
import com.lanrivex.see.Server_ZO.Activity.Info_Activity_ZO;
import com.lanrivex.see.Server_ZO.Activity.SearchActivity_ZO;

import app.listing.AnimeItem;
import app.browse.ActionRunner;
import app.browse.ProgressHolder;
import app.callback2.ErrorHandlerTask;
import app.callbacks2.UiTask;
import calls.HttpCall;
import app.core.ResultTask;
import app.detail.ServerSearchDialog;
import app.genre.GenreEntry;
import app.episode.SearchEmptyStateTask;
import app.extractor3.CallbackRunnable;
import app.extractor3.ListLoadTask;
import html.HtmlElement;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import http.HttpResponse;
import http.ResponseBody;
import app.model.DefaultEntry;
import app.listener.ActionRunnable;
import app.listeners.DataLoaderTask;
import app.model.ServerBrief;
import model.CastEntry;
import model.SeasonItem;
import app.model.MovieEntry;
import app.network2.ApiRequest;
import parser.HtmlParser;
import app.player.NetworkLoadTask;
import app.records.ThreeStringRecord;
import app.runnables.DispatchRunnable;
import app.runnables.ServerNetworkTask;
import app.scrape2.HomeFragment;
import app.scrape2.RequestResultRunnable;
import app.search2.SearchDialog;
import selection.HtmlElements;
import app.server.InfoBindRunnable;
import app.analytics.TaskRunnable;
import app.scraper2.ViewUpdateTask;
import app.ui.updater.ResponseRunnable;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Handles the HTTP callbacks of all screens; kind selects the screen and the parser.
public final class ResponseRouter implements HttpCallback {
    /**
     * Selects the branch in both callbacks. Values 0 to 26 each have their own branch; any other
     * value reaches parseSearchZo in onResponse and the final retry block in onFailure, and both
     * of those cast owner to SearchActivity_ZO. Kind 5 is the only kind whose failure path skips
     * the retry counter.
     */
    public int kind;
    /**
     * Screen that receives the results. For some kinds it is an activity; for others it is a
     * fragment or dialog, whose getActivity() supplies the UI thread and whose null activity drops
     * the update. Each branch casts it, so a wrong type throws ClassCastException at the first
     * cast.
     */
    public Object owner;
    /** owner under the name the result runnables (app.browse.ActionRunner) read. */
    public Object target;
    /**
     * For every kind but 5 this must be an int array whose element 0 counts retries. onFailure
     * increments it in place, so the count carries over into the re-enqueued calls that reuse this
     * router. Kind 5 instead needs an ApiRequest whose lock is the Activity that receives the
     * result.
     */
    public Object state;
    /**
     * HttpClient2 that onFailure uses to create each retry call; no other path reads it.
     */
    public Object client;
    /**
     * BaseRequest passed unchanged to every retry, so a retried call repeats exactly the request
     * that failed.
     */
    public Object request;

    /**
     * Sets only kind; all other fields stay null. Every branch of both callbacks reads owner or
     * state, so the public fields must be assigned before the router is handed to a call.
     */
    public ResponseRouter(int kind) {
        this.kind = kind;
    }

    /**
     * Delegates to the kind-only constructor with kind 29, which no numbered branch tests; owner
     * and the other fields are left null.
     */
    public ResponseRouter(Object owner) {
        this(29);
    }

    /**
     * Stores all five references as given and points target at the same object as owner. For a
     * retrying kind, state must hold an int array whose element 0 is below 3 for any retry to
     * happen; starting it at 0 allows three retries.
     */
    public ResponseRouter(Object owner, Object state, Object client, Object request, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = owner;
        this.state = state;
        this.client = client;
        this.request = request;
    }

    /**
     * Captures the success flag, the body and kind, then runs exactly one branch and returns.
     * Kinds 1 to 6 and 10 handle the reply inline, with kind 3 passing the raw text on unparsed.
     * Kinds 0, 7 to 9 and 11 to 26 each delegate to a private parser, and any other kind falls
     * through to parseSearchZo. IOException is declared because kind 5 reads the body outside any
     * try block.
     */
    @Override
    public final void onResponse(HttpCall call, HttpResponse response) throws java.io.IOException {
        String responseData;
        // Most branches read the public successful and body fields. parseJoServers, parseServerRo
        // and parseServerSm use isSuccessful() and body() instead, and kind 1 also reads code for
        // its error message.
        boolean isSuccessful = response.successful;
        ResponseBody body = response.body;
        int route = kind;

            // Kind 0 fills the server-setting fields of Server_Activity_JO from a JSON data array.
            if (route == 0) {
            parseJoServers(response);
            return;
        }if (route == 1) {
            // Kind 1 treats an unsuccessful status as a network failure. It closes the response
            // and passes onFailure an IOException that names the status code, so a reply with
            // status 500 is retried like a dropped connection: retryCount goes from 0 to 1 and the
            // same request is enqueued again.
            if (!isSuccessful) {
                response.close();
                onFailure(new IOException("HTTP " + response.code));
                return;
            }
            if (isSuccessful) {
                try {
                    // The outer catch takes every failure other than a JSON one, such as an
                    // IOException from the read or a ClassCastException on owner, and only logs
                    // it, so the screen gets no update.
                    responseData = body.string();

                    try {
                        // The reply must be an object whose result object holds release_year,
                        // overview_ar, season_count and is_movie, plus a genres_ar array.
                        // getString converts numbers to text, so a numeric season_count is still
                        // accepted.
                        JSONObject jsonObject = new JSONObject(responseData);
                        // getString throws when a key is missing or null; the catch shows the
                        // screen's error view.
                        JSONObject dataObject = jsonObject.getJSONObject("result");
                        ((Info_Activity_MO) owner).releaseYear = dataObject.getString("release_year");
                        ((Info_Activity_MO) owner).description = dataObject.getString("overview_ar");
                        ((Info_Activity_MO) owner).seasonCount = dataObject.getString("season_count");
                        ((Info_Activity_MO) owner).isMovie = dataObject.getString("is_movie");
                        JSONArray genresArray = dataObject.getJSONArray("genres_ar");
                        StringBuilder genresStr = new StringBuilder();
                        // Separators go only between entries: the array ["A", "B", "C"] gives "A •
                        // B • C", a single entry gives just that entry, and an empty array leaves
                        // genres as "".
                        for (int i = 0; i < genresArray.length(); i++) {
                            genresStr.append(genresArray.getString(i));
                            if (i < genresArray.length() - 1) {
                                genresStr.append(" • ");
                            }
                        }
                        ((Info_Activity_MO) owner).genres = genresStr.toString();

                        System.out.println("is_movie : " + ((Info_Activity_MO) owner).isMovie);

                        System.out.println("release_year : " + ((Info_Activity_MO) owner).releaseYear);
                        System.out.println("overview_ar : " + ((Info_Activity_MO) owner).description);
                        System.out.println("genres_ar : " + genresStr.toString());

                        ((Info_Activity_MO) owner).syncAliases();
                        ((Info_Activity_MO) owner).runOnUiThread(new ViewUpdateTask(this, 19));
                    } catch (JSONException e) {
                        // Malformed JSON leads to UiTask 29 with the JSONException wrapped as an
                        // IOException. onFailure posts the same runnable once retries run out, so
                        // a bad body and an exhausted network retry reach the screen in one form.
                        e.printStackTrace();
                        ((Info_Activity_MO) owner).runOnUiThread(new UiTask(this, new IOException(e), 29));
                    }
                } catch (Exception e) {
                    // Failures other than JSON ones, such as a failed body read, are only logged
                    // and the screen is not told.
                    e.printStackTrace();
                }
            }
            return;
        }if (route == 2) {
            // Kind 2 ignores an unsuccessful reply entirely: no runnable is posted and no retry is
            // made, so the list keeps what it had.
            if (isSuccessful) {
                try {
                    responseData = body.string();

                    try {
                        JSONObject jsonObject = new JSONObject(responseData);
                        JSONObject result = jsonObject.getJSONObject("result");
                        JSONArray works = result.getJSONArray("works");
                        // Page 1 fills items, which the adapter is built on; a later page fills
                        // newItems, which ViewUpdateTask 22 appends to the adapter.
                        List_Activity_MO list = (List_Activity_MO) owner;
                        java.util.ArrayList rows = list.page == 1 ? list.items : list.newItems;
                        // newItems is cleared after rows has been chosen. On page 1 this only
                        // empties the spare list, because rows points at items. On a later page
                        // rows is newItems itself, so the previous batch is dropped before the new
                        // one is added; page 3 with 20 works leaves newItems at exactly 20
                        // entries.
                        list.newItems.clear();
                        // Each work needs _id, title and poster. One missing key throws
                        // JSONException, which ends the loop with the earlier rows already added
                        // and posts no ViewUpdateTask.
                        for (int i = 0; i < works.length(); i++) {
                            JSONObject workObject = works.getJSONObject(i);
                            String id = workObject.getString("_id");
                            String title_ar = workObject.getString("title");
                            String poster = workObject.getString("poster");
                            System.out.println("id : " + id);

                            System.out.println("title : " + title_ar);
                            System.out.println("poster : " + poster);
                            // CastEntry takes poster, title and id in that order, the same order
                            // kind 4 uses.
                            rows.add(new CastEntry(poster, title_ar, id));
                        }
                        ((List_Activity_MO) owner).runOnUiThread(new ViewUpdateTask(this, 22));
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }if (route == 3) {
            if (isSuccessful) {
                try {
                    responseData = body.string();

                    // Kind 3 passes the raw body, unparsed, to DataLoaderTask 8. When the fragment
                    // has no activity the post is skipped and the text is dropped.
                    if (((HomeFragment) owner).getActivity() != null) {
                        ((HomeFragment) owner).getActivity().runOnUiThread(new DataLoaderTask(this, responseData, 8));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }if (route == 4) {
            if (isSuccessful) {
                try {
                    responseData = body.string();

                    try {
                        JSONObject jsonObject = new JSONObject(responseData);
                        JSONObject result = jsonObject.getJSONObject("result");
                        JSONArray works = result.getJSONArray("works");
                        // The first page fills resultItems, which the adapter is built on; a
                        // later page fills pendingItems, which TaskRunnable 4 appends.
                        app.scrape2.SearchDialogFragment sheet = (app.scrape2.SearchDialogFragment) owner;
                        java.util.ArrayList rows = sheet.loadCount == 0 ? sheet.resultItems : sheet.pendingItems;
                        // The same choice as kind 2, keyed on loadCount instead of page. The first
                        // load (loadCount 0) writes into resultItems; every later load empties
                        // pendingItems and refills it with just this reply's works.
                        sheet.pendingItems.clear();
                        for (int i = 0; i < works.length(); i++) {
                            JSONObject workObject = works.getJSONObject(i);
                            String id = workObject.getString("_id");
                            String title_ar = workObject.getString("title");
                            String poster = workObject.getString("poster");
                            System.out.println("id : " + id);

                            System.out.println("title : " + title_ar);
                            System.out.println("poster : " + poster);
                            rows.add(new CastEntry(poster, title_ar, id));
                        }
                        // TaskRunnable 4 also receives the works array and the raw text. If the
                        // fragment is detached, rows already added stay in the lists but nothing
                        // is posted to show them.
                        if (((app.scrape2.SearchDialogFragment) owner).getActivity() != null) {
                            ((app.scrape2.SearchDialogFragment) owner).getActivity().runOnUiThread(
                                    new app.scrape.TaskRunnable(this, works, responseData, 4));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }if (route == 5) {
            // Kind 5 skips the status check. The trimmed body of any reply, including an error
            // page, goes to ResultTask 1 on the Activity held as state's lock. An IOException from
            // the read leaves onResponse directly.
            String data = body.string().trim();
            ((Activity) ((ApiRequest) state).lock).runOnUiThread(new ResultTask(this, data, 1));
            return;
        }if (route == 6) {
            if (isSuccessful) {
                try {
                    String html = body.string();
                    // The ld+json script elements are selected, turned back into markup with
                    // toString, and the regex recovers each script's inner text. DOTALL lets a
                    // match span lines. The pattern needs the exact form <script
                    // type="application/ld+json">: only whitespace may sit between script and
                    // type, and any extra attribute prevents a match.
                    HtmlElement doc = HtmlParser.parse(html);
                    HtmlElements data0 = doc.select("script[type=application/ld+json]");
                    Pattern pattern = Pattern.compile("<script\\s+type=\"application/ld\\+json\">(.*?)</script>", Pattern.DOTALL);
                    Matcher matcher = pattern.matcher(data0.toString());

                    // Ends as the itemListElement array of the last block that had one. It stays
                    // null when no block matched the regex or none parsed that far.
                    JSONArray jsonArray = null;
                    while (matcher.find()) {
                        String jsonString = matcher.group(1);
                        try {
                            // A block that is not an object with itemListElement, or an entry
                            // missing item, name, url or image, throws; the catch ends only that
                            // block, and entries already added from it stay in the list.
                            JSONObject jsonObject = new JSONObject(jsonString);
                            jsonArray = jsonObject.getJSONArray("itemListElement");
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject itemObject = jsonArray.getJSONObject(j).getJSONObject("item");

                                String features = itemObject.getString("name");
                                // replaceAll reads its first argument as a regex. The fixed site
                                // suffix has no special characters, so it is removed as plain
                                // text, and trim then drops the leftover edge spaces.
                                String newFeatures = features.replaceAll("- Anime3rb أنمي عرب", "").trim();
                                String url = itemObject.getString("url");
                                String imge = itemObject.getString("image");
                                ((List_Activity_MP) owner).items.add(new AnimeItem(imge, newFeatures, url));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }


                    // The copy is needed because jsonArray is reassigned in the loop and cannot be
                    // captured. It may be null, so RequestResultRunnable 5 receives null when no
                    // script block yielded an array.
                    JSONArray finalJsonArray = jsonArray;
                    ((List_Activity_MP) owner).runOnUiThread(new RequestResultRunnable(this, 5, finalJsonArray));


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return;
        }if (route == 7) {
            parseAnime3rbList(response);
            return;
        }if (route == 8) {
            parsePmHomeItems(response);
            return;
        }if (route == 9) {
            parseMHomeItems(response);
            return;
        }if (route == 10) {
            // Kind 10 expects a JSON array of playlists. playlist_id ends as the last element's
            // id, "" when that element lacks one, and null when the array is empty. seasonCount is
            // the array length: three playlists give 3 and the third one's id. An unsuccessful
            // reply posts ActionRunnable 10 and is not retried.
            try {
                if (isSuccessful) {
                    responseData = body.string();
                    // A body that is not a JSON array throws here; the catch logs it and nothing
                    // is posted.
                    JSONArray playlistArray = new JSONArray(responseData);
                    String playlist_id = null;
                    for (int i = 0; i < playlistArray.length(); i++) {
                        JSONObject playlistObject = playlistArray.getJSONObject(i);
                        playlist_id = playlistObject.optString("id", "");
                        System.out.println("playlist_id : " + playlist_id);
                    }
                    int seasonCount = playlistArray.length();
                    System.out.println("seasonCount : " + seasonCount);
                    ((Info_Activity_PO) owner).runOnUiThread(new EpisodesButtonTask(this, responseData, playlist_id, seasonCount, 2));

                } else {
                    ((Info_Activity_PO) owner).runOnUiThread(new ActionRunnable(this, 10));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }if (route == 11) {

            parseSearchPoResults(response);
            return;
        }if (route == 12) {

            parseEpisodesRo(response);
            return;
        }if (route == 13) {


            parseListRo(response);
            return;

        }if (route == 14) {
            parseServerRo(response);
            return;
        }if (route == 15) {

            parseSearchPosters(response);
            return;
        }if (route == 16) {


            parseSaList(response);
            return;
        }if (route == 17) {


            parseSeasonInfoSm(response);
            return;
        }if (route == 18) {
            parseServerSm(response);
            return;
        }if (route == 19) {


            parseEpisodesSo(response);
            return;
        }if (route == 20) {

            parsePostersSo(response);
            return;
        }if (route == 21) {

            parsePostersVe(response);
            return;
        }if (route == 22) {


            parseHomeItemsSv(response);
            return;
        }if (route == 23) {


            parseHomeItemsZe(response);
            return;
        }if (route == 24) {
            parseListYo(response);
            return;
        }if (route == 25) {


            parseSearchYo(response);
            return;
        }if (route == 26) {
            parseInfoZo(response);
            return;
        }

        // Reached by kind 27 and above, by negative kinds, and by kind 29 from the one-argument
        // constructor.
        parseSearchZo(response);
    }

    /**
     * Each retrying branch follows the same rule and differs only in its owner type and error
     * runnable. Kind 1 also comes here from onResponse for non-success statuses, with the same
     * counter. The counter lives in state rather than in the call, so it limits the whole chain of
     * attempts started by one request.
     */
    @Override
    public final void onFailure(IOException e) {
        // every kind except 5 retries the request up to three times before reporting the failure
        int route = kind;
        // After retries run out, kind 0 posts PageFetchRunnable 0, which differs from the code 2
        // that parseJoServers posts for a bad or unparsable reply.
        if (route == 0) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            // With retryCount at 0, the first failure makes it 1 and re-enqueues. Failures at 1
            // and 2 do the same, and the failure seen at 3 posts the error instead, so one request
            // makes at most four attempts. Every retrying branch below repeats this test.
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                ((Server_Activity_JO) owner).runOnUiThread(new PageFetchRunnable(this, 0));
            }
            return;
        }if (route == 1) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                ((Info_Activity_MO) owner).runOnUiThread(new UiTask(this, e, 29));
            }
            return;
        }if (route == 2) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                ((List_Activity_MO) owner).runOnUiThread(new DataLoaderTask(this, e, 2));
            }
            return;
        }if (route == 3) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                // For fragment-owned kinds the final error is posted only while getActivity() is
                // non-null; a detached screen gets nothing, and the counter stays at 3.
                if (((HomeFragment) owner).getActivity() != null) {
                    ((HomeFragment) owner).getActivity().runOnUiThread(new DataLoaderTask(this, e, 7));
                }
            }
            return;
        }if (route == 4) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                if (((app.scrape2.SearchDialogFragment) owner).getActivity() != null) {
                    ((app.scrape2.SearchDialogFragment) owner).getActivity().runOnUiThread(new DataLoaderTask(this, e, 11));
                }
            }
            return;
        }if (route == 5) {

            ((Activity) ((ApiRequest) state).lock).runOnUiThread(new ResultTask(this, e, 0));
            // Kind 5 has no retry: the failure has already gone to ResultTask 0, the error
            // counterpart of the ResultTask 1 posted on success. Here state is an ApiRequest, not
            // an int array.
            return;
        }if (route == 6) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                ((List_Activity_MP) owner).runOnUiThread(new RequestResultRunnable(this, 4, e));
            }
            return;
        }if (route == 7) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                if (((ServerSearchDialog) owner).getActivity() != null) {
                    ((ServerSearchDialog) owner).getActivity().runOnUiThread(new RequestResultRunnable(this, 16, e));
                }
            }
            return;
        }if (route == 8) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                ((List_Activity_PM) owner).runOnUiThread(new RequestResultRunnable(this, 20, e));
            }
            return;
        }if (route == 9) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                // ProgressHolder is reached through getActivity(), the same way as the dialog
                // kinds.
                if (((ProgressHolder) owner).getActivity() != null) {
                    ((ProgressHolder) owner).getActivity().runOnUiThread(new ActionRunner(this, e, 2));
                }
            }
            return;
        }if (route == 10) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                ((Info_Activity_PO) owner).runOnUiThread(new ActionRunner(this, e, 5));
            }
            return;
        }if (route == 11) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                ((SearchActivity_PO) owner).runOnUiThread(new ActionRunner(this, e, 8));
            }
            return;
        }if (route == 12) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                ((Episeod_Activity_RO) owner).runOnUiThread(new ActionRunner(this, e, 17));
            }
            return;
        }if (route == 13) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                ((List_Activity_RO) owner).runOnUiThread(new ActionRunner(this, e, 21));
            }
            return;
        }if (route == 14) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                ((Server_Activity_RO) owner).runOnUiThread(new NetworkLoadTask(this, 0));
            }
            return;
        }if (route == 15) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                // Kinds 4, 15 and 21 each cast to a SearchDialogFragment from a different package,
                // written fully qualified, so the three casts are to distinct types.
                if (((app.callback2.SearchDialogFragment) owner).getActivity() != null) {
                    ((app.callback2.SearchDialogFragment) owner).getActivity().runOnUiThread(new ErrorHandlerTask(this, e, 7));
                }
            }
            return;
        }if (route == 16) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                ((List_Activity_SA) owner).runOnUiThread(new ErrorHandlerTask(this, e, 11));
            }
            return;
        }if (route == 17) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                ((Info_Activity_SM) owner).runOnUiThread(new ErrorHandlerTask(this, e, 28));
            }
            return;
        }if (route == 18) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                ((Server_Activity_SM) owner).runOnUiThread(new ServerNetworkTask(this, 0));
            }
            return;
        }if (route == 19) {

            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                ((Episeod_Activity_SO) owner).runOnUiThread(new app.runnables.DispatchTask(this, e, 17));
            }
            return;
        }if (route == 20) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                ((SearchActivity_SO) owner).runOnUiThread(new app.runnables.DispatchTask(this, e, 21));
            }
            return;
        }if (route == 21) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                if (((app.browse2.SearchDialogFragment) owner).getActivity() != null) {
                    ((app.browse2.SearchDialogFragment) owner).getActivity().runOnUiThread(new app.browse2.ActionRunnable(this, e, 4));
                }
            }
            return;
        }if (route == 22) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                ((List_Activity_SV) owner).runOnUiThread(new app.browse2.ActionRunnable(this, e, 7));
            }
            return;
        }if (route == 23) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                if (((SearchDialog) owner).getActivity() != null) {
                    ((SearchDialog) owner).getActivity().runOnUiThread(new app.browse2.ActionRunnable(this, e, 22));
                }
            }
            return;
        }if (route == 24) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                ((List_Activity_YO) owner).runOnUiThread(new app.browse2.ActionRunnable(this, e, 25));
            }
            return;
        }if (route == 25) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                ((SearchActivity_YO) owner).runOnUiThread(new app.browse2.ActionRunnable(this, e, 27));
            }
            return;
        }if (route == 26) {
            e.printStackTrace();
            int[] retryCount = (int[]) state;
            if (retryCount[0] < 3) {
                retryCount[0]++;
                ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
            } else {
                ((Info_Activity_ZO) owner).runOnUiThread(new app.content.DispatchTask(this, 5, e));
            }
            return;
        }
        // Fallback for every kind outside 0 to 26. It uses the same retry rule and ends with
        // app.content.DispatchTask 10, the class kind 26 uses with code 5.
        e.printStackTrace();

        int[] retryCount = (int[]) state;

        if (retryCount[0] < 3) {
            retryCount[0]++;
            ((HttpClient2) client).newCall((BaseRequest) request).enqueue(this);
        } else {
            ((SearchActivity_ZO) owner).runOnUiThread(new app.content.DispatchTask(this, 10, e));
        }
    }

    /**
     * Copies the server-setting strings of a JSON reply into fields of Server_Activity_JO, then
     * copies some of them again under the screen's second set of names. The catch covers only
     * IOException and JSONException, so other runtime errors, such as a failed cast of owner,
     * leave onResponse uncaught.
     */
    private void parseJoServers(HttpResponse response) {
        try {
            if (response.isSuccessful()) {
                String responseData = response.body().string();

                JSONObject jsonObject = new JSONObject(responseData);
                JSONArray dataArray = jsonObject.getJSONArray("data");
                // Fields are overwritten per element, so the last element wins, and
                // PageFetchRunnable(1) is posted once after the loop, or PageFetchRunnable(2) for an
                // empty data array. An unsuccessful response also posts PageFetchRunnable(2). A
                // missing key throws, leaves earlier fields set, and posts PageFetchRunnable(2). Key
                // strings must be kept byte for byte.
                for (int i = 0; i < dataArray.length(); i++) {
                    // getJSONObject throws when an element of data is not an object, which ends
                    // the loop in the same way as a missing key.
                    JSONObject dataObject = dataArray.getJSONObject(i);
                    ((Server_Activity_JO) owner).okru = dataObject.getString("ok.ru");
                    ((Server_Activity_JO) owner).dood = dataObject.getString("dood");
                    ((Server_Activity_JO) owner).embedwish = dataObject.getString("embedwish");
                    ((Server_Activity_JO) owner).uqload = dataObject.getString("uqload");
                    ((Server_Activity_JO) owner).streamtap = dataObject.getString("streamtap");
                    ((Server_Activity_JO) owner).filelions = dataObject.getString("filelions");
                    ((Server_Activity_JO) owner).vidtube = dataObject.getString("vidtube");
                    ((Server_Activity_JO) owner).updown = dataObject.getString("updown");
                    ((Server_Activity_JO) owner).gurad = dataObject.getString("gurad");
                    ((Server_Activity_JO) owner).emturbovid = dataObject.getString("emturbovid");
                    ((Server_Activity_JO) owner).vudeo = dataObject.getString("vudeo");
                    ((Server_Activity_JO) owner).vidmoly = dataObject.getString("vidmoly");
                    ((Server_Activity_JO) owner).bigwarp = dataObject.getString("bigwarp");
                    ((Server_Activity_JO) owner).sendvid = dataObject.getString("sendvid");
                    ((Server_Activity_JO) owner).upstream = dataObject.getString("upstream");
                    ((Server_Activity_JO) owner).vadbam = dataObject.getString("vadbam");
                    ((Server_Activity_JO) owner).viidshar = dataObject.getString("viidshar");
                    ((Server_Activity_JO) owner).mp4upload = dataObject.getString("Mp4upload");
                    ((Server_Activity_JO) owner).krakenfiles = dataObject.getString("krakenfiles");
                    ((Server_Activity_JO) owner).mixdrop = dataObject.getString("mixdrop");
                    ((Server_Activity_JO) owner).filemoon = dataObject.getString("filemoon");
                    ((Server_Activity_JO) owner).luluvdo = dataObject.getString("luluvdo");
                    ((Server_Activity_JO) owner).goved = dataObject.getString("goved");
                    ((Server_Activity_JO) owner).vidspeed = dataObject.getString("vidspeed");
                    ((Server_Activity_JO) owner).okprime = dataObject.getString("okprime");
                    ((Server_Activity_JO) owner).aflam = dataObject.getString("aflam");
                    ((Server_Activity_JO) owner).anamov = dataObject.getString("anamov");
                    ((Server_Activity_JO) owner).vidroba = dataObject.getString("vidroba");
                    ((Server_Activity_JO) owner).film77 = dataObject.getString("film77");
                    ((Server_Activity_JO) owner).shofha = dataObject.getString("shofha");
                    ((Server_Activity_JO) owner).hd1 = dataObject.getString("hd1");
                    ((Server_Activity_JO) owner).vk = dataObject.getString("vk");
                    // these keys are required, but their values are not kept
                    dataObject.getString("fasel");
                    ((Server_Activity_JO) owner).bgwp = dataObject.getString("bgwp");
                    dataObject.getString("wecima");
                    dataObject.getString("check_wecima");
                    ((Server_Activity_JO) owner).qiwiMainUrl = dataObject.getString("QiwiMainUrl");
                    ((Server_Activity_JO) owner).qiwiMp4 = dataObject.getString("QiwiMp4");
                    ((Server_Activity_JO) owner).qiwiFile = dataObject.getString("QiwiFile");
                    ((Server_Activity_JO) owner).pixelUrl = dataObject.getString("PixelU");
                    ((Server_Activity_JO) owner).pixelFile = dataObject.getString("PixeFile");
                    dataObject.getString("PixeDownload");
                    ((Server_Activity_JO) owner).goodstream = dataObject.getString("goodstream");
                    ((Server_Activity_JO) owner).qiwi = dataObject.getString("qiwi");
                    ((Server_Activity_JO) owner).pixeldrain = dataObject.getString("pixeldrain");
                    ((Server_Activity_JO) owner).mediafire = dataObject.getString("mediafire");
                    ((Server_Activity_JO) owner).mp4 = dataObject.getString("mp4");
                    ((Server_Activity_JO) owner).anime3rb = dataObject.getString("anime3rb");

                    ((Server_Activity_JO) owner).okruLink = dataObject.getString("ok.rulink");
                    ((Server_Activity_JO) owner).doodLink = dataObject.getString("doodlink");
                    ((Server_Activity_JO) owner).uqloadLink = dataObject.getString("uqloadlink");
                    ((Server_Activity_JO) owner).embedwishLink = dataObject.getString("embedwishlink");
                    ((Server_Activity_JO) owner).streamtapLink = dataObject.getString("streamtaplink");
                    ((Server_Activity_JO) owner).zidlionsLink = dataObject.getString("zidlionslink");
                    ((Server_Activity_JO) owner).updownLink = dataObject.getString("updownlink");
                    ((Server_Activity_JO) owner).vidtubeLink = dataObject.getString("vidtubelink");
                    ((Server_Activity_JO) owner).fourSharedLink = dataObject.getString("4sharedlink");
                    ((Server_Activity_JO) owner).mp4uploadLink = dataObject.getString("Mp4uploadlink");
                    ((Server_Activity_JO) owner).voeLink = dataObject.getString("voe.sxlink");
                    ((Server_Activity_JO) owner).govedReferer = dataObject.getString("referer_goved");

                    ((Server_Activity_JO) owner).streamtapEmbed = dataObject.getString("streamtapembed");
                    ((Server_Activity_JO) owner).uqloadEmbed = dataObject.getString("uqloadembed");
                    ((Server_Activity_JO) owner).okruEmbed = dataObject.getString("okruembed");
                    ((Server_Activity_JO) owner).doodEmbed = dataObject.getString("doodembed");
                    ((Server_Activity_JO) owner).vidtubeEmbed = dataObject.getString("vidtuveembed");
                    ((Server_Activity_JO) owner).updownEmbed = dataObject.getString("updownembed");
                    ((Server_Activity_JO) owner).filelionsEmbed = dataObject.getString("filelionsembed");
                    ((Server_Activity_JO) owner).streamwishEmbed = dataObject.getString("streamwishembed");

                    ((Server_Activity_JO) owner).removeGurad = dataObject.getString("removeGurad");
                    ((Server_Activity_JO) owner).containsGurad = dataObject.getString("containsgurad");
                    ((Server_Activity_JO) owner).replaceMediafire = dataObject.getString("replace_mediafire");

                    System.out.println("name_streamwish : " + ((Server_Activity_JO) owner).embedwish);

                    // VideoPageCallback reads the same settings under the screen's other names:
                    // the replacement bases and mirrors in the order of its replace chain, and the
                    // first host markers of its dispatch chain.
                    Server_Activity_JO jo = (Server_Activity_JO) owner;
                    // Aliases are assigned only after every read for this element has succeeded.
                    // If an element throws partway, the primary fields already hold some of its
                    // values, while the aliases still hold the previous element's values, or none
                    // at all if it was the first.
                    jo.doodHost = jo.doodLink;
                    jo.doodMirror = jo.doodEmbed;
                    jo.fourSharedHost = jo.fourSharedLink;
                    jo.okHost = jo.okruLink;
                    jo.okMirror = jo.okruEmbed;
                    jo.uqloadHost = jo.uqloadLink;
                    jo.uqloadMirror = jo.uqloadEmbed;
                    jo.mp4uploadHost = jo.mp4uploadLink;
                    jo.streamtapeHost = jo.streamtapLink;
                    jo.streamtapeMirror = jo.streamtapEmbed;
                    jo.voeHost = jo.voeLink;
                    jo.streamwishHost = jo.embedwishLink;
                    jo.streamwishMirror = jo.streamwishEmbed;
                    jo.filelionsHost = jo.zidlionsLink;
                    jo.filelionsMirror = jo.filelionsEmbed;
                    jo.extraHost = jo.vidtubeLink;
                    jo.extraMirror = jo.vidtubeEmbed;
                    jo.otherHost = jo.updownLink;
                    jo.otherMirror = jo.updownEmbed;
                    jo.stripText = jo.removeGurad;
                    jo.mailRuPattern = jo.vidtube;
                    jo.refererPattern = jo.embedwish;
                    jo.pagePattern = jo.filelions;
                    jo.embedPattern = jo.dood;
                    jo.delayedTaskHost = jo.streamtap;
                    jo.scriptHost = jo.uqload;
                    jo.delayedCallHost = jo.updown;
                    jo.downloadHost = jo.okru;
                }
                ((Server_Activity_JO) owner).runOnUiThread(new PageFetchRunnable(this, dataArray.length() > 0 ? 1 : 2));
            } else {
                // The unsuccessful body is closed without being read before the failure code is
                // posted.
                response.close();
                ((Server_Activity_JO) owner).runOnUiThread(new PageFetchRunnable(this, 2));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            ((Server_Activity_JO) owner).runOnUiThread(new PageFetchRunnable(this, 2));
        }
    }

    /**
     * Builds home-screen items from HTML with three parallel selections over the same item
     * anchors: the anchor itself, its image and its title block. Index i pairs the i-th entry of
     * each, so the three selections must list the items in the same order. The loop count comes
     * from the anchor selection alone.
     */
    private void parseHomeItemsSv(HttpResponse response) {
        try {
            Runnable r;
            if (response.successful) {
                String html = response.body.string();
                HtmlElement doc = HtmlParser.parse(html);

                HtmlElements titles = doc.select("div.home-items-sec ul.home-items-container li.type_item_box a.type_item");
                HtmlElements imgElements = doc.select("div.home-items-sec ul.home-items-container li.type_item_box a.type_item div.item_wrapper img");
                HtmlElements urlElements = doc.select("div.home-items-sec ul.home-items-container li.type_item_box a.type_item div.item_wrapper div.item_title");

                int size = titles.size();
                for (int i = 0; i < size; i++) {
                    // The poster address comes from the data-image attribute, not from src.
                    String img = imgElements.eq(i).attr("data-image");

                    String url = "";
                    try {
                        // The item link is stored Base64-encoded in the anchor's data-clse
                        // attribute and decoded as UTF-8. A malformed value throws
                        // IllegalArgumentException; it is logged, url stays "", and the item is
                        // still added with an empty link.
                        String base64Url = titles.eq(i).attr("data-clse");
                        byte[] decodedBytes = Base64.decode(base64Url, Base64.DEFAULT);
                        url = new String(decodedBytes, StandardCharsets.UTF_8);
                        Log.d("DecodedURL", "الرابط: " + url);
                    } catch (IllegalArgumentException e) {
                        Log.e("DecodeError", "خطأ في فك Base64: " + e.getMessage());
                    } catch (Exception e) {
                        Log.e("DecodeError", "حدث خطأ غير متوقع: " + e.getMessage());
                    }

                    // The title text comes from the third selection, the item_title block.
                    String title = urlElements.eq(i).text();

                    // Each replaceFirst removes only the first occurrence of a literal word; none
                    // of them contains regex metacharacters. Removal also cuts the word out of
                    // longer words. Order matters where one word contains another: the longer
                    // forms, such as the one removed here, come before the shorter word they
                    // contain (the fourth call below), so the shorter removal does not leave a
                    // stray prefix. One word is listed twice, so up to two of its occurrences go.
                    title = title.replaceFirst("الكرتون", "");

                    title = title.replaceFirst("عربي", "");
                    title = title.replaceFirst("مسلسلات", "");
                    title = title.replaceFirst("كرتون", "");
                    title = title.replaceFirst("الكرتون", "");
                    title = title.replaceFirst("كاملة", "");
                    title = title.replaceFirst("اوفا", "");
                    title = title.replaceFirst("أوفا", "");
                    title = title.replaceFirst("جميع", "");
                    title = title.replaceFirst("حلقات", "");
                    // This call swaps one three-letter sequence for another instead of deleting
                    // it. Like the calls around it, it changes only the first match, including a
                    // match inside a longer word.
                    title = title.replaceFirst("\u0627\u0631\u0643", "\u0622\u0631\u0643");

                    title = title.replaceFirst("كامل", "");
                    title = title.replaceFirst("مشاهدة", "");
                    title = title.replaceFirst("مسلسل", "");
                    title = title.replaceFirst("انمي", "");
                    title = title.replaceFirst("فيلم", "");
                    title = title.replaceFirst("سلسلة", "");
                    title = title.replaceFirst("افلام", "");
                    title = title.replaceFirst("اون لاين", "");
                    title = title.replaceFirst("الحلقة", "");


                    // replace, unlike the replaceFirst calls, removes every occurrence of the
                    // escaped phrase and treats its '+' literally. trim clears only the ends: a
                    // removed middle word turns "A X B" into "A  B", with two spaces.
                    title = title.replace("\u0645\u062a\u0631\u062c\u0645 + \u0645\u062f\u0628\u0644\u062c", "").trim();

                    ((List_Activity_SV) owner).items.add(new app.model4.AnimeItem(img, title, url));

                }

                // ListLoadTask 0 is posted once after all items are added, and 1 for an
                // unsuccessful reply. An exception while parsing is only logged, so neither task
                // is posted.
                r = new ListLoadTask(this, 0);
            } else {
                r = new ListLoadTask(this, 1);
            }
            ((List_Activity_SV) owner).runOnUiThread(r);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Applies the same extraction and title clean-up as parseHomeItemsSv, but appends to the
     * SearchDialog's cache and reports through the dialog's activity. Nothing is posted while the
     * dialog is detached.
     */
    private void parseHomeItemsZe(HttpResponse response) {
        try {
            if (response.successful) {
                String html = response.body.string();
                HtmlElement doc = HtmlParser.parse(html);

                HtmlElements titles = doc.select("div.home-items-sec ul.home-items-container li.type_item_box a.type_item");
                HtmlElements imgElements = doc.select("div.home-items-sec ul.home-items-container li.type_item_box a.type_item div.item_wrapper img");
                HtmlElements urlElements = doc.select("div.home-items-sec ul.home-items-container li.type_item_box a.type_item div.item_wrapper div.item_title");

                int size = titles.size();
                for (int i = 0; i < size; i++) {
                    String img = imgElements.eq(i).attr("data-image");

                    String url = "";
                    try {
                        // Same decode rule as the previous parser: a bad encoding leaves url empty
                        // and the item is still added.
                        String base64Url = titles.eq(i).attr("data-clse");
                        byte[] decodedBytes = Base64.decode(base64Url, Base64.DEFAULT);
                        url = new String(decodedBytes, StandardCharsets.UTF_8);
                        Log.d("DecodedURL", "الرابط: " + url);
                    } catch (IllegalArgumentException e) {
                        Log.e("DecodeError", "خطأ في فك Base64: " + e.getMessage());
                    } catch (Exception e) {
                        Log.e("DecodeError", "حدث خطأ غير متوقع: " + e.getMessage());
                    }

                    String title = urlElements.eq(i).text();

                    title = title.replaceFirst("الكرتون", "");

                    title = title.replaceFirst("عربي", "");
                    title = title.replaceFirst("مسلسلات", "");
                    title = title.replaceFirst("كرتون", "");
                    title = title.replaceFirst("الكرتون", "");
                    title = title.replaceFirst("كاملة", "");
                    title = title.replaceFirst("اوفا", "");
                    title = title.replaceFirst("أوفا", "");
                    title = title.replaceFirst("جميع", "");
                    title = title.replaceFirst("حلقات", "");
                    title = title.replaceFirst("\u0627\u0631\u0643", "\u0622\u0631\u0643");

                    title = title.replaceFirst("كامل", "");
                    title = title.replaceFirst("مشاهدة", "");
                    title = title.replaceFirst("مسلسل", "");
                    title = title.replaceFirst("انمي", "");
                    title = title.replaceFirst("فيلم", "");
                    title = title.replaceFirst("سلسلة", "");
                    title = title.replaceFirst("افلام", "");
                    title = title.replaceFirst("اون لاين", "");
                    title = title.replaceFirst("الحلقة", "");


                    title = title.replace("\u0645\u062a\u0631\u062c\u0645 + \u0645\u062f\u0628\u0644\u062c", "").trim();

                    ((SearchDialog) owner).cache.add(new app.model4.AnimeItem(img, title, url));

                }
                // ResponseRunnable receives size, the anchor count. It equals the number of items
                // just cached, because every anchor adds one unless an exception ends the loop,
                // and in that case nothing is posted.
                if (((SearchDialog) owner).getActivity() != null) {
                    ((SearchDialog) owner).getActivity().runOnUiThread(new ResponseRunnable(size, 21, this));
                }
            } else {
                // An unsuccessful reply posts CallbackRunnable 6 and adds nothing.
                if (((SearchDialog) owner).getActivity() != null) {
                    ((SearchDialog) owner).getActivity().runOnUiThread(new CallbackRunnable(this, 6));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a posters array into MovieEntry items for SearchActivity_SO. Genre titles are filtered
     * against a pipe-separated allow list taken from owner and shortened to display labels, and
     * posters whose title contains owner's trailer text are dropped. On success, DispatchRunnable
     * 11 is posted once; an unsuccessful reply or a parse error posts nothing.
     */
    private void parsePostersSo(HttpResponse response) {
        try {
            if (response.successful) {
                String responseBody = response.body.string();

                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    JSONArray postersArray = jsonObject.getJSONArray("posters");

                    for (int i = 0; i < postersArray.length(); i++) {
                        JSONObject posterObject = postersArray.getJSONObject(i);

                        String id = posterObject.optString("id", "");
                        String title = posterObject.optString("title", "");
                        String image = posterObject.optString("image", "");
                        String type = posterObject.optString("type", "");
                        String description = posterObject.optString("description", "");
                        String year = posterObject.optString("year", "");
                        String duration = posterObject.optString("duration", "");

                        // The allow list is rebuilt for every poster by splitting owner.genre on
                        // '|', escaped because split takes a regex. Matching is exact: "A|B"
                        // admits the titles "A" and "B" only.
                        List<String> allowedGenres = Arrays.asList(((SearchActivity_SO) owner).genre.split("\\|"));

                        JSONArray genresArray = posterObject.optJSONArray("genres");
                        StringBuilder filteredGenresBuilder = new StringBuilder();
                        if (genresArray != null) {
                            for (int j = 0; j < genresArray.length(); j++) {
                                JSONObject genreObject = genresArray.optJSONObject(j);
                                if (genreObject != null) {
                                    // A genre object without a title gets a fixed default word,
                                    // which passes only when the allow list contains that word.
                                    String genreTitle = genreObject.optString("title", "دراما");

                                    if (allowedGenres.contains(genreTitle)) {
                                        // The replace calls rewrite each listed long label into a
                                        // short one, one label per call. Two source labels map to
                                        // the same short word, so a poster with both shows that
                                        // word twice, as in "X • X".
                                        String newGenreTitle = genreTitle
                                                .replace("أفلام ومسلسلات زمان", "زمان")
                                                .replace("BluRay ☣✨", "بلوراي")
                                                .replace("أفلام عربية", "عربي")
                                                .replace("أفلام أنمي", "انمي")
                                                .replace("مسلسلات عربية", "عربي")
                                                .replace("مسلسلات أنمي", "انمي");

                                        // The separator goes only before the second and later
                                        // labels, so allowed titles "p" and "q" give "p • q", and
                                        // no allowed title gives "".
                                        if (filteredGenresBuilder.length() > 0) {
                                            filteredGenresBuilder.append(" • ");
                                        }
                                        filteredGenresBuilder.append(newGenreTitle);
                                    }
                                }
                            }
                        }
                        String filteredGenres = filteredGenresBuilder.toString();

                        JSONArray sourcesArray = posterObject.optJSONArray("sources");
                        // When sources is missing or not an array, the text "[]" is stored, so
                        // MovieEntry always receives a JSON array string.
                        String sources = sourcesArray != null ? sourcesArray.toString() : "[]";
                        System.out.println("Sources JSON: " + sources);

                        // The trailer check is a case-sensitive substring test on the raw title; a
                        // matching poster is skipped after its genres have been computed.
                        if (!title.contains(((SearchActivity_SO) owner).trailer)) {
                            ((SearchActivity_SO) owner).items.add(new MovieEntry(
                                    image, title, id, filteredGenres, year, duration, type, description, sources));
                        }
                    }
                    ((SearchActivity_SO) owner).runOnUiThread(new DispatchRunnable(this, 11));
                } catch (Exception e) {
                    // A parse error here is logged and DispatchRunnable 11 is not posted, so items
                    // keeps the posters added before the error.
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same poster parsing, genre filter and trailer filter as parseSearchPostersSo, but reading
     * genre and trailer from the browse2 SearchDialogFragment and adding to its items.
     * DispatchRunnable 22 is posted only while the dialog has an activity.
     */
    private void parsePostersVe(HttpResponse response) {
        try {
            if (response.successful) {
                String responseBody = response.body.string();
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    JSONArray postersArray = jsonObject.getJSONArray("posters");
                    for (int i = 0; i < postersArray.length(); i++) {
                        JSONObject posterObject = postersArray.getJSONObject(i);
                        String id = posterObject.optString("id", "");
                        String title = posterObject.optString("title", "");
                        String image = posterObject.optString("image", "");
                        String type = posterObject.optString("type", "");
                        String description = posterObject.optString("description", "");
                        String year = posterObject.optString("year", "");
                        String duration = posterObject.optString("duration", "");

                        // The allow list comes from the dialog's genre field and is split again
                        // for every poster, just as in the activity parser.
                        List<String> allowedGenres = Arrays.asList(((app.browse2.SearchDialogFragment) owner).genre.split("\\|"));

                        JSONArray genresArray = posterObject.optJSONArray("genres");
                        StringBuilder filteredGenresBuilder = new StringBuilder();
                        if (genresArray != null) {
                            for (int j = 0; j < genresArray.length(); j++) {
                                JSONObject genreObject = genresArray.optJSONObject(j);
                                if (genreObject != null) {
                                    String genreTitle = genreObject.optString("title", "دراما");
                                    if (allowedGenres.contains(genreTitle)) {
                                        String newGenreTitle = genreTitle
                                                .replace("أفلام ومسلسلات زمان", "زمان")
                                                .replace("BluRay ☣✨", "بلوراي")
                                                .replace("أفلام عربية", "عربي")
                                                .replace("أفلام أنمي", "انمي")
                                                .replace("مسلسلات عربية", "عربي")
                                                .replace("مسلسلات أنمي", "انمي");

                                        if (filteredGenresBuilder.length() > 0) {
                                            filteredGenresBuilder.append(" • ");
                                        }
                                        filteredGenresBuilder.append(newGenreTitle);
                                    }
                                }
                            }
                        }
                        String filteredGenres = filteredGenresBuilder.toString();
                        JSONArray sourcesArray = posterObject.optJSONArray("sources");
                        String sources = sourcesArray != null ? sourcesArray.toString() : "[]";
                        System.out.println("Sources JSON: " + sources);

                        if (!title.contains(((app.browse2.SearchDialogFragment) owner).trailer)) {
                            ((app.browse2.SearchDialogFragment) owner).items.add(new MovieEntry(
                                    image, title, id, filteredGenres, year, duration, type, description, sources));
                        }
                    }
                    if (((app.browse2.SearchDialogFragment) owner).getActivity() != null) {
                        ((app.browse2.SearchDialogFragment) owner).getActivity().runOnUiThread(new DispatchRunnable(this, 22));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a posters array into drama AnimeItem entries on the callback2 dialog's pendingItems.
     * The comma-separated classification text is turned into a bullet-separated genre line with
     * the owner's country name removed. Then it decides whether the reply counts as empty and
     * posts RoSearchPageTask 3 with that flag and the raw text.
     */
    private void parseSearchPosters(HttpResponse response) {
        try {
            if (response.successful) {
                String responseBody = response.body.string();

                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    JSONArray postersArray = jsonObject.getJSONArray("posters");

                    for (int i = 0; i < postersArray.length(); i++) {
                        JSONObject posterObject = postersArray.getJSONObject(i);

                        String id = posterObject.optString("id", "");
                        String title = posterObject.optString("title", "");
                        String image = posterObject.optString("image", "");
                        String type = posterObject.optString("type", "");
                        String description = posterObject.optString("description", "");
                        String year = posterObject.optString("year", "");
                        String duration = posterObject.optString("duration", "");

                        // Worked example with countryName "X": "Drama , Action, X" becomes "Drama
                        // • Action • X", then "Drama • Action • " once X is removed, then "Drama •
                        // Action •" after the collapse and trim, and "Drama • Action" once the
                        // trailing bullet is stripped. An empty classification becomes a fixed
                        // default word.
                        String rawGenres = posterObject.optString("classification", "").trim();
                        String genres = rawGenres.isEmpty()
                                ? "ترفيهي"
                                : rawGenres.replaceAll("\\s*,\\s*", " • ");
                        // countryName is placed into the pattern as regex text, between word
                        // boundaries. Any regex characters it contains, such as '.', '(' or '|',
                        // act as pattern syntax rather than as plain text.
                        genres = genres.replaceAll("\\b(" + ((app.callback2.SearchDialogFragment) owner).countryName + ")\\b", "");
                        genres = genres.replaceAll("\\s+•\\s+", " • ");
                        genres = genres.trim();
                        genres = genres.replaceAll("(^•\\s*|\\s*•$)", "");
                        // Joins a bullet pair left where a removed name sat between two
                        // separators, so "A • • B" becomes "A • B".
                        genres = genres.replaceAll("•\\s*•", "•");
                        genres = genres.trim();

                        ((app.callback2.SearchDialogFragment) owner).pendingItems.add(new app.drama.model.AnimeItem(
                                image, title, id, genres, year, duration, type, description));
                    }

                    // The flag is true only when channels exists and is empty and posters is also
                    // empty. {"posters":[]} alone gives false, while {"posters":[],"channels":[]}
                    // gives true.
                    boolean isEmpty = false;
                    if (jsonObject.has("channels")) {
                        JSONArray channelsArray = jsonObject.getJSONArray("channels");
                        isEmpty = channelsArray.length() == 0 &&
                                jsonObject.has("posters") && jsonObject.getJSONArray("posters").length() == 0;
                    }

                    // The raw reply text goes to RoSearchPageTask as well, so that task can read
                    // fields this parser skips.
                    String rawJson = responseBody;
                    boolean finalIsEmpty = isEmpty;
                    if (((app.callback2.SearchDialogFragment) owner).getActivity() != null) {
                        ((app.callback2.SearchDialogFragment) owner).getActivity().runOnUiThread(new RoSearchPageTask(this, finalIsEmpty, rawJson, 3));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads an HTML detail page into Info_Activity_ZO. The description comes from the story
     * paragraphs; genre and year come from taxonomy list items, identified by the text of each
     * item's span. InfoBindRunnable 0 reports success and 1 an unsuccessful reply. Exceptions go
     * to app.content.DispatchTask 6, while onFailure uses code 5 for exhausted retries.
     */
    private void parseInfoZo(HttpResponse response) {
        try {
            Runnable r;
            if (response.successful) {
                String html = response.body.string();
                HtmlElement doc = HtmlParser.parse(html);

                HtmlElements data = doc.select("div.infoAndWatch div.infoB div.StoryArea p");
                ((Info_Activity_ZO) owner).description = data.text();
                System.out.println("description : " + ((Info_Activity_ZO) owner).description);
                HtmlElements listItems = doc.select("div.TaxContent ul.RightTaxContent li");
                for (HtmlElement li : listItems) {
                    HtmlElement span = li.selectFirst("span");
                    // A list item without a span has no label and is skipped.
                    if (span == null) continue;

                    String label = span.text().trim();
                    // Labels are tested with contains, and the first matching test wins for each
                    // item. A later item with the same label overwrites genre or year. When no
                    // item matches, both keep whatever owner held before.
                    if (label.contains("نوع")) {
                        HtmlElements tagLinks = li.select("a");
                        StringBuilder sb = new StringBuilder();
                        for (HtmlElement a : tagLinks) {
                            if (sb.length() > 0) sb.append(" • ");
                            sb.append(a.text().trim());
                        }
                        ((Info_Activity_ZO) owner).genre = sb.toString();
                    } else if (label.contains("تاريخ اصدار") || label.contains("تاريخ الإصدار")) {
                        // Year is the text of the item's first link; an item without a link leaves
                        // year unchanged.
                        HtmlElement a = li.selectFirst("a");
                        if (a != null) {
                            ((Info_Activity_ZO) owner).year = a.text().trim();
                        }
                    }
                }

                System.out.println("genre : " + ((Info_Activity_ZO) owner).genre);
                System.out.println("year : " + ((Info_Activity_ZO) owner).year);
                r = new InfoBindRunnable(this, 0);

            } else {
                r = new InfoBindRunnable(this, 1);
            }
            ((Info_Activity_ZO) owner).runOnUiThread(r);
        } catch (Exception e) {
            e.printStackTrace();
            ((Info_Activity_ZO) owner).runOnUiThread(new app.content.DispatchTask(this, 6, e));
        }
    }

    /**
     * Reads search result boxes from HTML into ServerBrief items on SearchActivity_ZO. Each title
     * has listed words cut out as whole words, ignoring case. ResponseRunnable 23 is posted on
     * success and CallbackRunnable 24 on an unsuccessful reply; exceptions are only logged.
     */
    private void parseSearchZo(HttpResponse response) {
        try {
            if (response.successful) {
                String html = response.body.string();
                HtmlElement doc = HtmlParser.parse(html);

                HtmlElements titles = doc.select("div.BlocksHolder div.Small--Box a");

                // size counts every box link, including those skipped below for having no title,
                // so ResponseRunnable 23 can receive more than the number of items added.
                int size = titles.size();

                String[] wordsToRemove = {
                        "الكرتون", "عربي", "مسلسلات", "كرتون", "كامل",
                        "مشاهدة", "مسلسل", "انمي", "فيلم", "سلسلة", "افلام", "اون لاين", "\u0645\u062a\u0631\u062c\u0645"
                };

                // Each box is read on its own: a link without a title is skipped, and a box
                // without a poster keeps an empty image.
                for (int i = 0; i < size; i++) {
                    if (titles.get(i).select("h3.title").isEmpty()) {
                        continue;
                    }
                    // A box without a poster image gives an empty image string; the rest of the
                    // box is still read.
                    String img = titles.get(i).select("div.Poster img").attr("data-src");
                    String url = titles.get(i).attr("href");
                    String title = titles.get(i).select("h3.title").get(0).text();


                    // The words are joined with '|' into one alternation, bounded by \b on both
                    // sides and made case-insensitive with (?i). Each match becomes a space rather
                    // than nothing, so the words beside it do not merge, and the next line
                    // collapses the runs: "A W B", where W is listed, becomes "A   B" and then "A
                    // B".
                    title = title.replaceAll("(?i)(\\b)(" + String.join("|", wordsToRemove) + ")(\\b)", " ");

                    title = title.replaceAll("\\s+", " ").trim();

                    ((SearchActivity_ZO) owner).items.add(new ServerBrief(img, title, url));
                }
                Runnable r = new ResponseRunnable(size, 23, this);
                ((SearchActivity_ZO) owner).runOnUiThread(r);

            } else {
                ((SearchActivity_ZO) owner).runOnUiThread(new CallbackRunnable(this, 24));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Extracts ld+json list blocks from an HTML page, as kind 6 does inline, and appends every
     * entry to ServerSearchDialog's results. An unsuccessful reply posts nothing, and so does a
     * detached dialog.
     */
    private void parseAnime3rbList(HttpResponse response) {
        try {
            if (response.successful) {
                String html2 = response.body.string();
                HtmlElement doc2 = HtmlParser.parse(html2);
                HtmlElements data2 = doc2.select("script[type=application/ld+json]");
                JSONArray jsonArray = null;
                Pattern pattern2 = Pattern.compile(
                        "<script\\s+type=\"application/ld\\+json\">(.*?)</script>",
                        Pattern.DOTALL
                );
                Matcher matcher2 = pattern2.matcher(data2.toString());

                while (matcher2.find()) {
                    String jsonString2 = matcher2.group(1);
                    try {
                        // Each block's itemListElement replaces jsonArray, so
                        // RequestResultRunnable 17 sees only the last such array, while results
                        // holds entries from every block that parsed.
                        jsonArray = new JSONObject(jsonString2).getJSONArray("itemListElement");
                        for (int j2 = 0; j2 < jsonArray.length(); j2++) {
                            JSONObject item2 = jsonArray.getJSONObject(j2).getJSONObject("item");
                            String title2 = item2.getString("name")
                                    .replaceAll("- Anime3rb أنمي عرب", "")
                                    .trim();
                            String url2 = item2.getString("url");
                            String img2 = item2.getString("image");
                            ((ServerSearchDialog) owner).results.add(
                                    new AnimeItem(img2, title2, url2)
                            );
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                if (((ServerSearchDialog) owner).getActivity() != null) {
                    ((ServerSearchDialog) owner).getActivity().runOnUiThread(
                            new RequestResultRunnable(
                                    this, 17, jsonArray
                            )
                    );
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Reads a top-level JSON array into items for List_Activity_YO, skipping live-TV entries, and
     * posts CallbackRunnable 9. An unsuccessful reply or a parse error posts nothing.
     */
    private void parseListYo(HttpResponse response) {
        try {
            if (response.successful) {
                String responseBody = response.body.string();
                try {
                    JSONArray postersArray = new JSONArray(responseBody);
                    for (int i = 0; i < postersArray.length(); i++) {
                        JSONObject posterObject = postersArray.getJSONObject(i);
                        // A missing id becomes "-1" through optInt's default, and the text is
                        // stored in place of a real id.
                        String id = String.valueOf(posterObject.optInt("id", -1));
                        String content_type = posterObject.optString("content_type", "");
                        String title = posterObject.optString("title", "عنوان غير معروف");
                        JSONObject imageryObject = posterObject.optJSONObject("imagery");
                        // A missing imagery object gives an empty thumbnail, unlike the search
                        // parser, which uses a fixed placeholder text.
                        String thumbnail = (imageryObject != null) ? imageryObject.optString("thumbnail", "") : "";

                        System.out.println("IDSeries: " + id);
                        System.out.println("TitleSeries: " + title);
                        System.out.println("ThumbnailSeries: " + thumbnail);
                        System.out.println("content_type : " + content_type);
                        System.out.println("----------------------");
                        // content_type is tested by substring, so any type containing "livetv" is
                        // skipped.
                        if (!content_type.contains("livetv")) {
                            ((List_Activity_YO) owner).items.add(new app.model4.AnimeItem(thumbnail, title, id));
                        }
                    }
                    ((List_Activity_YO) owner).runOnUiThread(new CallbackRunnable(this, 9));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the data array of a JSON object into items for SearchActivity_YO with the same id and
     * live-TV rules as parseListYo. A missing data key throws; the outer catch logs it and posts
     * nothing.
     */
    private void parseSearchYo(HttpResponse response) {
        try {
            if (response.successful) {
                String responseBody = response.body.string();
                JSONObject jsonObject = new JSONObject(responseBody);
                JSONArray postersArray = jsonObject.getJSONArray("data");

                for (int i = 0; i < postersArray.length(); i++) {
                    JSONObject posterObject = postersArray.getJSONObject(i);
                    String id = String.valueOf(posterObject.optInt("id", -1));
                    String contentType = posterObject.optString("content_type", "");
                    String title = posterObject.optString("title", "عنوان غير معروف");
                    JSONObject imageryObject = posterObject.optJSONObject("imagery");


                    // When imagery or its thumbnail is missing, a fixed placeholder text stands in
                    // for the image address.
                    String thumbnail = (imageryObject != null) ? imageryObject.optString("thumbnail", "لا يوجد صورة") : "لا يوجد صورة";
                    System.out.println("ID: " + id);
                    System.out.println("Title: " + title);
                    System.out.println("Thumbnail: " + thumbnail);
                    System.out.println("----------------------");

                    if (!contentType.contains("livetv")) {
                        ((SearchActivity_YO) owner).items.add(new app.model4.AnimeItem(thumbnail, title, id));
                    }
                }

                ((SearchActivity_YO) owner).runOnUiThread(new CallbackRunnable(this, 11));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads poster boxes from an HTML list into ThreeStringRecord entries for List_Activity_PM,
     * using three parallel selections read by index. Each poster address goes through
     * List_Activity_PM.normalizePoster. app.scrape2.UiTask 26 is posted once after the loop; an
     * unsuccessful reply posts nothing.
     */
    private void parsePmHomeItems(HttpResponse response) {
        try {
            if (response.successful) {
                String html = response.body.string();
                HtmlElement doc = HtmlParser.parse(html);

                HtmlElements DetailUrls = doc.select("ul[class=Posts--List SixInRow] div.Small--Box a");
                HtmlElements Posters = doc.select("ul[class=Posts--List SixInRow] div.Small--Box a div.Poster img");
                HtmlElements titles = doc.select("ul[class=Posts--List SixInRow] div.Small--Box a h3.title");
                // The loop count comes from the link selection; the poster and title at the same
                // index are assumed to belong to the same box.
                int size = DetailUrls.size();
                Log.d("doc_pm_home", " " + doc);
                Log.d("data_pm_home", " " + DetailUrls);
                Log.d("size_pm_home", " " + size);
                for (int i = 0; i < size; i++) {
                    String poster = Posters.eq(i).attr("data-src");
                    Log.d("poster", poster);
                    poster = List_Activity_PM.normalizePoster(poster);

                    String DetailUrl = DetailUrls.eq(i).attr("href");
                    Log.d("DetailUrl", DetailUrl);
                    String title = titles.eq(i).text();
                    // Same ordered first-match removals as the home-item parsers, with a shorter
                    // word list and no trim, so spaces left by removed words stay in the title.
                    title = title.replaceFirst("الكرتون", "");

                    title = title.replaceFirst("عربي", "");
                    title = title.replaceFirst("مسلسلات", "");
                    title = title.replaceFirst("كرتون", "");
                    title = title.replaceFirst("الكرتون", "");
                    title = title.replaceFirst("كامل", "");
                    title = title.replaceFirst("مشاهدة", "");
                    title = title.replaceFirst("مسلسل", "");
                    title = title.replaceFirst("انمي", "");
                    title = title.replaceFirst("فيلم", "");
                    title = title.replaceFirst("سلسلة", "");
                    title = title.replaceFirst("افلام", "");
                    title = title.replaceFirst("اون لاين", "");
                    title = title.replaceFirst("\u0645\u062a\u0631\u062c\u0645", "");
                    Log.d("title", title);

                    ((List_Activity_PM) owner).items.add(new ThreeStringRecord(poster, title, DetailUrl));
                }
                ((List_Activity_PM) owner).runOnUiThread(new app.scrape2.UiTask(this, 26));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same HTML extraction and title clean-up as parsePmHomeItems, except that posters go through
     * ProgressHolder.normalizePoster and the records go to ProgressHolder's items. ActionRunnable
     * 7 is posted only while the holder has an activity.
     */
    private void parseMHomeItems(HttpResponse response) {
        try {
            if (response.successful) {
                String html = response.body.string();
                HtmlElement doc = HtmlParser.parse(html);

                HtmlElements DetailUrls = doc.select("ul[class=Posts--List SixInRow] div.Small--Box a");
                HtmlElements Posters = doc.select("ul[class=Posts--List SixInRow] div.Small--Box a div.Poster img");
                HtmlElements titles = doc.select("ul[class=Posts--List SixInRow] div.Small--Box a h3.title");
                int size = DetailUrls.size();
                Log.d("doc_pm", " " + doc);
                Log.d("data_pm", " " + DetailUrls);
                Log.d("size_pm", " " + size);
                for (int i = 0; i < size; i++) {
                    String poster = Posters.eq(i).attr("data-src");
                    Log.d("poster", poster);
                    poster = ProgressHolder.normalizePoster(poster);

                    String DetailUrl = DetailUrls.eq(i).attr("href");
                    Log.d("DetailUrl", DetailUrl);
                    String title = titles.eq(i).text();
                    title = title.replaceFirst("الكرتون", "");

                    title = title.replaceFirst("عربي", "");
                    title = title.replaceFirst("مسلسلات", "");
                    title = title.replaceFirst("كرتون", "");
                    title = title.replaceFirst("الكرتون", "");
                    title = title.replaceFirst("كامل", "");
                    title = title.replaceFirst("مشاهدة", "");
                    title = title.replaceFirst("مسلسل", "");
                    title = title.replaceFirst("انمي", "");
                    title = title.replaceFirst("فيلم", "");
                    title = title.replaceFirst("سلسلة", "");
                    title = title.replaceFirst("افلام", "");
                    title = title.replaceFirst("اون لاين", "");
                    title = title.replaceFirst("\u0645\u062a\u0631\u062c\u0645", "");
                    Log.d("title", title);

                    ((ProgressHolder) owner).items.add(new ThreeStringRecord(poster, title, DetailUrl));
                }
                if (((ProgressHolder) owner).getActivity() != null) {
                    ((ProgressHolder) owner).getActivity().runOnUiThread(new ActionRunnable(this, 7));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads anime entries for List_Activity_SA. The list may sit directly under response or inside
     * response.data; any other shape yields an empty list. ResponseRunnable 17 is posted on
     * success, app.player.DispatchRunnable 11 for an unsuccessful reply, and ErrorHandlerTask 12
     * for an exception, while onFailure uses code 11 of ErrorHandlerTask.
     */
    private void parseSaList(HttpResponse response) {
        try {
            if (response.successful) {
                String responseBody = response.body.string();
                JSONObject jsonResponse = new JSONObject(responseBody);
                JSONArray dataArray;
                // A missing response key, or one holding neither an array nor an object, is
                // treated as an empty list, so success is still posted with a count of 0.
                if (jsonResponse.has("response")) {
                    Object responseObj = jsonResponse.get("response");
                    if (responseObj instanceof JSONArray) {
                        dataArray = (JSONArray) responseObj;
                    } else if (responseObj instanceof JSONObject) {
                        dataArray = ((JSONObject) responseObj).getJSONArray("data");
                    } else {
                        dataArray = new JSONArray();
                    }
                } else {
                    dataArray = new JSONArray();
                }

                int count = dataArray.length();
                for (int i = 0; i < count; i++) {
                    JSONObject obj = dataArray.getJSONObject(i);
                    String id = obj.optString("anime_id", "");
                    String title = obj.optString("anime_name", "");
                    String poster = obj.optString("anime_cover_image_url", "");

                    // Entries whose anime_status contains "Not Yet Aired" are skipped, but count
                    // still includes them: 10 entries with 2 unaired add 8 items and pass 10.
                    if (!obj.optString("anime_status", "").contains("Not Yet Aired")) {
                        ((List_Activity_SA) owner).items.add(new DefaultEntry(poster, title, id));
                    }
                }

                ((List_Activity_SA) owner).runOnUiThread(new ResponseRunnable(count, 17, this));

            } else {
                ((List_Activity_SA) owner).runOnUiThread(new app.player.DispatchRunnable(this, 11));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ((List_Activity_SA) owner).runOnUiThread(new ErrorHandlerTask(this, e, 12));
        }
    }

    /**
     * Reads an HTML season page into Info_Activity_SM and posts TaskRunnable 4 with the page, the
     * season count and the genre line. app.player.DispatchRunnable 25 reports an unsuccessful
     * reply, and app.runnables.DispatchTask 0 reports an exception.
     */
    private void parseSeasonInfoSm(HttpResponse response) {
        try {
            Runnable r;
            if (response.successful) {
                String html = response.body.string();
                HtmlElement doc = HtmlParser.parse(html);
                HtmlElements data = doc.select("div.Seasons--Episodes div.List--Seasons--Episodes a");
                // The season count is the number of season links; a page without the season list
                // gives 0.
                int season_count = data.size();
                System.out.println("season_count : " + season_count);
                HtmlElements releaseElement = doc.select("div.StoryMovieContent");
                ((Info_Activity_SM) owner).networkLabel = releaseElement.text();
                // When the story block yields empty text, the post-content block is used instead,
                // and it may also be empty.
                if (((Info_Activity_SM) owner).networkLabel.isEmpty()) {
                    HtmlElements delement = doc.select("div.PostItemContent");
                    ((Info_Activity_SM) owner).networkLabel = delement.text();
                }
                // pageUrl receives the heading link's text, not its href, and is null when no such
                // link exists.
                HtmlElement link = doc.selectFirst("div.Title--Content--Single-begin h1 a.unline");
                ((Info_Activity_SM) owner).pageUrl = (link != null) ? link.text().trim() : null;
                System.out.println("releaseDate : " + ((Info_Activity_SM) owner).pageUrl);

                String genres = "";
                for (HtmlElement li : doc.select("ul.Terms--Content--Single-begin li")) {
                    HtmlElement span = li.selectFirst("span");
                    // Only an item whose span text equals the label exactly is used, and the loop
                    // stops at the first one, so later items with the same label are ignored.
                    if (span != null && span.text().equals("النوع")) {
                        ArrayList<String> list = new ArrayList<>();
                        for (HtmlElement a : li.select("p a")) list.add(a.text().trim());
                        StringBuilder sb = new StringBuilder();
                        for (Iterator<String> it = list.iterator(); it.hasNext(); ) {
                            sb.append(it.next());
                            if (it.hasNext()) sb.append(" • ");
                        }
                        // replace removes the literal "n/A" anywhere in the joined line but keeps
                        // its separator: "n/A • X" becomes " • X".
                        genres = sb.toString().replace("n/A", "");
                        break;
                    }
                }
                System.out.println("Genres: " + genres);
                String sc = String.valueOf(season_count);
                r = new TaskRunnable(this, html, sc, genres, season_count, 4);

            } else {
                r = new app.player.DispatchRunnable(this, 25);
            }
            ((Info_Activity_SM) owner).runOnUiThread(r);
        } catch (Exception e) {
            e.printStackTrace();
            ((Info_Activity_SM) owner).runOnUiThread(new app.runnables.DispatchTask(this, e, 0));
        }
    }

    /**
     * Copies server-setting strings from a JSON data array into Server_Activity_SM, with the last
     * element winning for every field. Outcomes are reported as ServerNetworkTask codes: 1 after
     * the loop, even for an empty array, 2 for an unsuccessful reply, 3 for a read or JSON error,
     * and 0 from onFailure after retries. A missing key throws partway, so fields read earlier in
     * that element are already changed.
     */
    private void parseServerSm(HttpResponse response) {
        try {
            Runnable r;
            if (response.isSuccessful()) {
                String responseData = response.body().string();
                JSONObject jsonObject = new JSONObject(responseData);
                JSONArray dataArray = jsonObject.getJSONArray("data");
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataObject = dataArray.getJSONObject(i);
                    ((Server_Activity_SM) owner).okru = dataObject.getString("ok.ru");
                    ((Server_Activity_SM) owner).dood = dataObject.getString("dood");
                    ((Server_Activity_SM) owner).embedwish = dataObject.getString("embedwish");
                    ((Server_Activity_SM) owner).uqload = dataObject.getString("uqload");
                    ((Server_Activity_SM) owner).streamtap = dataObject.getString("streamtap");
                    ((Server_Activity_SM) owner).filelions = dataObject.getString("filelions");
                    ((Server_Activity_SM) owner).vidtube = dataObject.getString("vidtube");
                    ((Server_Activity_SM) owner).updown = dataObject.getString("updown");
                    ((Server_Activity_SM) owner).gurad = dataObject.getString("gurad");
                    ((Server_Activity_SM) owner).emturbovid = dataObject.getString("emturbovid");
                    ((Server_Activity_SM) owner).vudeo = dataObject.getString("vudeo");
                    ((Server_Activity_SM) owner).vidmoly = dataObject.getString("vidmoly");
                    ((Server_Activity_SM) owner).bigwarp = dataObject.getString("bigwarp");
                    ((Server_Activity_SM) owner).sendvid = dataObject.getString("sendvid");
                    ((Server_Activity_SM) owner).upstream = dataObject.getString("upstream");
                    ((Server_Activity_SM) owner).vadbam = dataObject.getString("vadbam");
                    ((Server_Activity_SM) owner).viidshar = dataObject.getString("viidshar");
                    ((Server_Activity_SM) owner).mp4upload = dataObject.getString("Mp4upload");
                    ((Server_Activity_SM) owner).krakenfiles = dataObject.getString("krakenfiles");
                    ((Server_Activity_SM) owner).mixdrop = dataObject.getString("mixdrop");
                    ((Server_Activity_SM) owner).filemoon = dataObject.getString("filemoon");
                    ((Server_Activity_SM) owner).luluvdo = dataObject.getString("luluvdo");
                    ((Server_Activity_SM) owner).goved = dataObject.getString("goved");
                    ((Server_Activity_SM) owner).vidspeed = dataObject.getString("vidspeed");
                    ((Server_Activity_SM) owner).okprime = dataObject.getString("okprime");
                    ((Server_Activity_SM) owner).aflam = dataObject.getString("aflam");
                    ((Server_Activity_SM) owner).anamov = dataObject.getString("anamov");
                    ((Server_Activity_SM) owner).vidroba = dataObject.getString("vidroba");
                    ((Server_Activity_SM) owner).film77 = dataObject.getString("film77");
                    ((Server_Activity_SM) owner).shofha = dataObject.getString("shofha");
                    ((Server_Activity_SM) owner).hd1 = dataObject.getString("hd1");
                    ((Server_Activity_SM) owner).vk = dataObject.getString("vk");
                    ((Server_Activity_SM) owner).fasel = dataObject.getString("fasel");
                    ((Server_Activity_SM) owner).bgwp = dataObject.getString("bgwp");

                    ((Server_Activity_SM) owner).wecima = dataObject.getString("wecima");
                    ((Server_Activity_SM) owner).checkWecima = dataObject.getString("check_wecima");
                    ((Server_Activity_SM) owner).mwdy = dataObject.getString("mwdy");
                    ((Server_Activity_SM) owner).vid1 = dataObject.getString("vid1");
                    ((Server_Activity_SM) owner).forafile = dataObject.getString("forafile");
                    ((Server_Activity_SM) owner).mediafire = dataObject.getString("mediafire");
                    ((Server_Activity_SM) owner).okruLink = dataObject.getString("ok.rulink");
                    ((Server_Activity_SM) owner).doodLink = dataObject.getString("doodlink");
                    ((Server_Activity_SM) owner).uqloadLink = dataObject.getString("uqloadlink");
                    ((Server_Activity_SM) owner).embedwishLink = dataObject.getString("embedwishlink");
                    ((Server_Activity_SM) owner).streamtapLink = dataObject.getString("streamtaplink");
                    ((Server_Activity_SM) owner).zidlionsLink = dataObject.getString("zidlionslink");
                    ((Server_Activity_SM) owner).updownLink = dataObject.getString("updownlink");
                    ((Server_Activity_SM) owner).vidtubeLink = dataObject.getString("vidtubelink");
                    ((Server_Activity_SM) owner).fourSharedLink = dataObject.getString("4sharedlink");
                    ((Server_Activity_SM) owner).mp4uploadLink = dataObject.getString("Mp4uploadlink");
                    ((Server_Activity_SM) owner).voeLink = dataObject.getString("voe.sxlink");
                    // this key is required, but its value is not kept
                    dataObject.getString("referer_goved");

                    ((Server_Activity_SM) owner).streamtapEmbed = dataObject.getString("streamtapembed");
                    ((Server_Activity_SM) owner).uqloadEmbed = dataObject.getString("uqloadembed");
                    ((Server_Activity_SM) owner).okruEmbed = dataObject.getString("okruembed");
                    ((Server_Activity_SM) owner).doodEmbed = dataObject.getString("doodembed");
                    ((Server_Activity_SM) owner).vidtubeEmbed = dataObject.getString("vidtuveembed");
                    ((Server_Activity_SM) owner).updownEmbed = dataObject.getString("updownembed");
                    ((Server_Activity_SM) owner).filelionsEmbed = dataObject.getString("filelionsembed");
                    ((Server_Activity_SM) owner).streamwishEmbed = dataObject.getString("streamwishembed");

                    ((Server_Activity_SM) owner).removeGurad = dataObject.getString("removeGurad");
                    ((Server_Activity_SM) owner).containsGurad = dataObject.getString("containsgurad");
                    ((Server_Activity_SM) owner).checkEmbed = dataObject.getString("cehck_embed");
                    ((Server_Activity_SM) owner).checkMp4 = dataObject.getString("check_mp4");


                    System.out.println("name_streamwish : " + ((Server_Activity_SM) owner).embedwish);
                    System.out.println("name_vadbam : " + ((Server_Activity_SM) owner).vadbam);
                    System.out.println("name_goved : " + ((Server_Activity_SM) owner).goved);
                    System.out.println("name_viidshar : " + ((Server_Activity_SM) owner).viidshar);

                }
                // Posted even when data is empty, unlike the JO parser, which reports an empty
                // array as a failure.
                r = new ServerNetworkTask(this, 1);
            } else {
                r = new ServerNetworkTask(this, 2);
            }
            ((Server_Activity_SM) owner).runOnUiThread(r);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            ((Server_Activity_SM) owner).runOnUiThread(new ServerNetworkTask(this, 3));
        }
    }

    /**
     * Reads a JSON array of seasons for Episeod_Activity_SO. It collects season names and entries
     * and picks the default season from the id saved in SpinnerPrefs under owner.prefKey.
     * TaskRunnable 5 gets the lists, the index and the preferences; an empty array posts
     * DispatchRunnable 8.
     */
    private void parseEpisodesSo(HttpResponse response) {
        try {
            if (response.successful) {
                String responseBody = response.body.string();
                System.out.println("htmlEps : " + responseBody);
                try {
                    JSONArray jsonArray = new JSONArray(responseBody);
                    Runnable r;
                    if (jsonArray.length() > 0) {
                        ArrayList<SeasonItem> seasonNames = new ArrayList<>();
                        ArrayList<JSONObject> episodesList = new ArrayList<>();
                        // The preferences are read on the callback thread and passed to
                        // TaskRunnable, so the same SharedPreferences object can be used later to
                        // save a new choice.
                        SharedPreferences prefs = ((Episeod_Activity_SO) owner).getSharedPreferences("SpinnerPrefs", Context.MODE_PRIVATE);
                        String savedId = prefs.getString(((Episeod_Activity_SO) owner).prefKey, null);
                        int defaultIndex = 0;

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject entry = jsonArray.getJSONObject(i);
                            String name = entry.optString("title", "موسم غير معروف")
                                    .replace("✨", "");
                            String id = entry.optString("id", "");
                            seasonNames.add(new SeasonItem(name));
                            episodesList.add(entry);
                            // The default index is the last season whose id equals the saved one,
                            // 0 when none matches or nothing is saved. With saved "7" and ids
                            // ["3", "7", "9"] the index is 1.
                            if (savedId != null && savedId.equals(id)) {
                                defaultIndex = i;
                            }
                        }

                        r = new TaskRunnable(this, seasonNames, defaultIndex, episodesList, prefs, 5);
                    } else {
                        r = new DispatchRunnable(this, 8);
                    }
                    ((Episeod_Activity_SO) owner).runOnUiThread(r);
                } catch (JSONException e) {
                    // Malformed JSON is only logged; the outer catch, which posts DispatchTask 18,
                    // handles only failures outside this block, such as the body read.
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ((Episeod_Activity_SO) owner).runOnUiThread(new app.runnables.DispatchTask(this, e, 18));
        }
    }

    /**
     * Same season parsing and saved-index rule as parseEpisodesSo, for Episeod_Activity_RO. It
     * differs in the name clean-up, in posting TaskRunnable 3, and in reporting an empty array
     * with ActionRunnable 22 and exceptions with ActionRunner 18.
     */
    private void parseEpisodesRo(HttpResponse response) {
        try {
            if (response.successful) {
                String responseBody = response.body.string();
                System.out.println("htmlEps : " + responseBody);
                try {
                    JSONArray jsonArray = new JSONArray(responseBody);
                    Runnable r;
                    if (jsonArray.length() > 0) {
                        ArrayList<SeasonItem> seasonNames = new ArrayList<>();
                        ArrayList<JSONObject> episodesList = new ArrayList<>();
                        SharedPreferences prefs = ((Episeod_Activity_RO) owner).getSharedPreferences("SpinnerPrefs", Context.MODE_PRIVATE);
                        String savedId = prefs.getString(((Episeod_Activity_RO) owner).prefKey, null);
                        int defaultIndex = 0;

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject entry = jsonArray.getJSONObject(i);
                            // Besides the sparkle character, whole-word occurrences of one word
                            // are replaced by the same word with a prefix, so a title that already
                            // carries the prefix is left as it is.
                            String name = entry.optString("title", "موسم غير معروف")
                                    .replace("✨", "")
                                    .replaceAll("\\bموسم\\b", "الموسم");
                            String id = entry.optString("id", "");
                            seasonNames.add(new SeasonItem(name));
                            episodesList.add(entry);
                            if (savedId != null && savedId.equals(id)) {
                                defaultIndex = i;
                            }
                        }

                        r = new TaskRunnable(this, seasonNames, defaultIndex, episodesList, prefs, 3);
                    } else {
                        r = new ActionRunnable(this, 22);
                    }
                    ((Episeod_Activity_RO) owner).runOnUiThread(r);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ((Episeod_Activity_RO) owner).runOnUiThread(new ActionRunner(this, e, 18));
        }
    }

    /**
     * Reads a search reply for SearchActivity_PO. It first classifies the trimmed text: text that
     * is not JSON goes to app.detail.DispatchTask 13, the exact text "[]" to SearchEmptyStateTask
     * 0, and anything else is parsed as an array of GenreEntry items. An unsuccessful reply posts
     * SearchEmptyStateTask 1.
     */
    private void parseSearchPoResults(HttpResponse response) {
        try {
            Runnable r;
            if (response.successful) {
                String rawResponse = response.body.string();
                String cleanResponse = rawResponse == null ? "" : rawResponse.trim();
                // Only the first character is checked, so an HTML error page takes the text path,
                // while "[ ]" with a space is not equal to "[]" and reaches the parser, which adds
                // no items and posts ActionRunnable 13.
                if (!cleanResponse.startsWith("[") && !cleanResponse.startsWith("{")) {
                    r = new app.detail.DispatchTask(this, 13, cleanResponse);
                    ((SearchActivity_PO) owner).runOnUiThread(r);
                } else if (cleanResponse.equals("[]")) {
                    r = new SearchEmptyStateTask(this, 0);
                    ((SearchActivity_PO) owner).runOnUiThread(r);
                } else {
                    try {
                        // A reply that starts with '{' passes the check but is not an array, so it
                        // fails here.
                        JSONArray posters = new JSONArray(cleanResponse);
                        for (int i = 0; i < posters.length(); i++) {
                            JSONObject poster = posters.getJSONObject(i);
                            String id = poster.optString("id", "");
                            String title = poster.optString("title", "");
                            String image = poster.optString("thumb", "");
                            String type = poster.optString("type", "");
                            ((SearchActivity_PO) owner).items.add(new GenreEntry(image, title, id, type));
                        }
                    } catch (JSONException e) {
                        // After a parse error, DispatchTask 14 is posted and then ActionRunnable
                        // 13 as well, so the screen receives both, with any items added before the
                        // error.
                        e.printStackTrace();
                        ((SearchActivity_PO) owner).runOnUiThread(new app.detail.DispatchTask(this, 14, e));
                    }
                    r = new ActionRunnable(this, 13);
                    ((SearchActivity_PO) owner).runOnUiThread(r);
                }
            } else {
                r = new SearchEmptyStateTask(this, 1);
                ((SearchActivity_PO) owner).runOnUiThread(r);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Reads a JSON array of works into drama AnimeItem entries for List_Activity_RO. It uses the
     * same classification-to-genre clean-up as parseSearchPosters, with owner.genreSo as the word
     * to remove, and posts ActionRunnable 24. An unsuccessful reply or a parse error posts
     * nothing.
     */
    private void parseListRo(HttpResponse response) {
        try {
            if (response.successful) {
                String responseBody = response.body.string();
                try {
                    JSONArray episodesList = new JSONArray(responseBody);
                    for (int i = 0; i < episodesList.length(); i++) {
                        JSONObject episode = episodesList.getJSONObject(i);
                        String id = episode.optString("id", "");
                        String title = episode.optString("title", "");
                        String image = episode.optString("image", "");
                        String type = episode.optString("type", "");
                        String description = episode.optString("description", "");
                        String year = episode.optString("year", "");
                        String duration = episode.optString("duration", "");

                        String rawGenres = episode.optString("classification", "").trim();
                        String genres = rawGenres.isEmpty()
                                ? "ترفيهي"
                                : rawGenres.replaceAll("\\s*,\\s*", " • ");
                        // genreSo is placed into the pattern as regex text, so regex characters in
                        // it act as pattern syntax.
                        genres = genres.replaceAll("\\b(" + ((List_Activity_RO) owner).genreSo + ")\\b", "");
                        genres = genres.replaceAll("\\s+•\\s+", " • ");
                        genres = genres.trim();
                        genres = genres.replaceAll("(^•\\s*|\\s*•$)", "");
                        genres = genres.replaceAll("•\\s*•", "•");
                        genres = genres.trim();
                        ((List_Activity_RO) owner).items.add(new app.drama.model.AnimeItem(image, title, id, genres, year, duration, type, description));
                    }
                    ((List_Activity_RO) owner).runOnUiThread(new ActionRunnable(this, 24));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Copies a longer set of server-setting strings than the JO and SM parsers into
     * Server_Activity_RO. On success, NetworkLoadTask 1 is posted even when data is empty.
     * onFailure posts NetworkLoadTask 0 after retries, so 0, 1 and 2 tell exhausted retries,
     * success and a bad reply apart.
     */
    private void parseServerRo(HttpResponse response) {
        try {
            if (response.isSuccessful()) {
                String responseData = response.body().string();
                JSONObject jsonObject = new JSONObject(responseData);
                JSONArray dataArray = jsonObject.getJSONArray("data");
                // Last element wins for every field. Success is posted once after the loop. An
                // unsuccessful response also posts NetworkLoadTask(2), and a missing key posts
                // NetworkLoadTask(2) with earlier fields already changed.
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject dataObject = dataArray.getJSONObject(i);
                    ((Server_Activity_RO) owner).okru = dataObject.getString("ok.ru");
                    ((Server_Activity_RO) owner).dood = dataObject.getString("dood");
                    ((Server_Activity_RO) owner).embedwish = dataObject.getString("embedwish");
                    ((Server_Activity_RO) owner).uqload = dataObject.getString("uqload");
                    ((Server_Activity_RO) owner).streamtap = dataObject.getString("streamtap");
                    ((Server_Activity_RO) owner).filelions = dataObject.getString("filelions");
                    ((Server_Activity_RO) owner).vidtube = dataObject.getString("vidtube");
                    ((Server_Activity_RO) owner).updown = dataObject.getString("updown");
                    ((Server_Activity_RO) owner).gurad = dataObject.getString("gurad");
                    ((Server_Activity_RO) owner).emturbovid = dataObject.getString("emturbovid");
                    ((Server_Activity_RO) owner).vudeo = dataObject.getString("vudeo");
                    ((Server_Activity_RO) owner).vidmoly = dataObject.getString("vidmoly");
                    ((Server_Activity_RO) owner).bigwarp = dataObject.getString("bigwarp");
                    ((Server_Activity_RO) owner).sendvid = dataObject.getString("sendvid");
                    ((Server_Activity_RO) owner).upstream = dataObject.getString("upstream");
                    ((Server_Activity_RO) owner).vadbam = dataObject.getString("vadbam");
                    ((Server_Activity_RO) owner).viidshar = dataObject.getString("viidshar");
                    ((Server_Activity_RO) owner).mp4upload = dataObject.getString("Mp4upload");
                    ((Server_Activity_RO) owner).krakenfiles = dataObject.getString("krakenfiles");
                    ((Server_Activity_RO) owner).mixdrop = dataObject.getString("mixdrop");
                    ((Server_Activity_RO) owner).filemoon = dataObject.getString("filemoon");
                    ((Server_Activity_RO) owner).luluvdo = dataObject.getString("luluvdo");
                    ((Server_Activity_RO) owner).goved = dataObject.getString("goved");
                    ((Server_Activity_RO) owner).vidspeed = dataObject.getString("vidspeed");
                    ((Server_Activity_RO) owner).okprime = dataObject.getString("okprime");
                    ((Server_Activity_RO) owner).aflam = dataObject.getString("aflam");
                    ((Server_Activity_RO) owner).anamov = dataObject.getString("anamov");
                    ((Server_Activity_RO) owner).vidroba = dataObject.getString("vidroba");
                    ((Server_Activity_RO) owner).film77 = dataObject.getString("film77");
                    ((Server_Activity_RO) owner).shofha = dataObject.getString("shofha");
                    ((Server_Activity_RO) owner).hd1 = dataObject.getString("hd1");
                    ((Server_Activity_RO) owner).vk = dataObject.getString("vk");
                    ((Server_Activity_RO) owner).fasel = dataObject.getString("fasel");
                    ((Server_Activity_RO) owner).bgwp = dataObject.getString("bgwp");
                    ((Server_Activity_RO) owner).vidker = dataObject.getString("vidker");
                    ((Server_Activity_RO) owner).voe = dataObject.getString("voe.sx");
                    ((Server_Activity_RO) owner).mediafire = dataObject.getString("mediafire");
                    ((Server_Activity_RO) owner).megamax = dataObject.getString("megamax");
                    ((Server_Activity_RO) owner).inertia = dataObject.getString("Inertia");
                    ((Server_Activity_RO) owner).mirror = dataObject.getString("mirror");
                    ((Server_Activity_RO) owner).wecima = dataObject.getString("wecima");
                    ((Server_Activity_RO) owner).vidsp = dataObject.getString("vidsp");
                    ((Server_Activity_RO) owner).checkWecima = dataObject.getString("check_wecima");
                    ((Server_Activity_RO) owner).miravd = dataObject.getString("miravd");
                    ((Server_Activity_RO) owner).mwdy = dataObject.getString("mwdy");
                    ((Server_Activity_RO) owner).mailru = dataObject.getString("mailru");
                    ((Server_Activity_RO) owner).kpsbots = dataObject.getString("kpsbots");
                    ((Server_Activity_RO) owner).send = dataObject.getString("send");
                    ((Server_Activity_RO) owner).dailymotion = dataObject.getString("dailymotion");
                    ((Server_Activity_RO) owner).bitchute = dataObject.getString("bitchute");
                    ((Server_Activity_RO) owner).yourupload = dataObject.getString("yourupload");
                    ((Server_Activity_RO) owner).darkibox = dataObject.getString("darkibox");
                    ((Server_Activity_RO) owner).egybestvid = dataObject.getString("egybestvid");
                    ((Server_Activity_RO) owner).goodstream = dataObject.getString("goodstream");
                    ((Server_Activity_RO) owner).hyperwatching = dataObject.getString("hyperwatching");
                    ((Server_Activity_RO) owner).arabveturk = dataObject.getString("arabveturk");
                    ((Server_Activity_RO) owner).albrq = dataObject.getString("albrq");
                    ((Server_Activity_RO) owner).ups2up = dataObject.getString("ups2up");
                    ((Server_Activity_RO) owner).stardima = dataObject.getString("stardima");
                    ((Server_Activity_RO) owner).forafile = dataObject.getString("forafile");

                    ((Server_Activity_RO) owner).hyperwatchingPath = dataObject.getString("path_hyperwatchinge");
                    ((Server_Activity_RO) owner).hyperwatchingPath2 = dataObject.getString("path_hyperwatchinge_2");
                    ((Server_Activity_RO) owner).hyperwatchingIframe = dataObject.getString("hyperwatchinge_iframe");
                    ((Server_Activity_RO) owner).videoserverReplace = dataObject.getString("videoserver_replace");

                    ((Server_Activity_RO) owner).okruLink = dataObject.getString("ok.rulink");
                    ((Server_Activity_RO) owner).doodLink = dataObject.getString("doodlink");
                    ((Server_Activity_RO) owner).uqloadLink = dataObject.getString("uqloadlink");
                    ((Server_Activity_RO) owner).embedwishLink = dataObject.getString("embedwishlink");
                    ((Server_Activity_RO) owner).streamtapLink = dataObject.getString("streamtaplink");
                    ((Server_Activity_RO) owner).zidlionsLink = dataObject.getString("zidlionslink");
                    ((Server_Activity_RO) owner).updownLink = dataObject.getString("updownlink");
                    ((Server_Activity_RO) owner).vidtubeLink = dataObject.getString("vidtubelink");
                    ((Server_Activity_RO) owner).fourSharedLink = dataObject.getString("4sharedlink");
                    ((Server_Activity_RO) owner).mp4uploadLink = dataObject.getString("Mp4uploadlink");
                    ((Server_Activity_RO) owner).voeLink = dataObject.getString("voe.sxlink");
                    ((Server_Activity_RO) owner).govedReferer = dataObject.getString("referer_goved");

                    ((Server_Activity_RO) owner).streamtapEmbed = dataObject.getString("streamtapembed");
                    ((Server_Activity_RO) owner).uqloadEmbed = dataObject.getString("uqloadembed");
                    ((Server_Activity_RO) owner).okruEmbed = dataObject.getString("okruembed");
                    ((Server_Activity_RO) owner).doodEmbed = dataObject.getString("doodembed");
                    ((Server_Activity_RO) owner).vidtubeEmbed = dataObject.getString("vidtuveembed");
                    ((Server_Activity_RO) owner).updownEmbed = dataObject.getString("updownembed");
                    ((Server_Activity_RO) owner).filelionsEmbed = dataObject.getString("filelionsembed");
                    ((Server_Activity_RO) owner).streamwishEmbed = dataObject.getString("streamwishembed");

                    ((Server_Activity_RO) owner).vadbamEmbed = dataObject.getString("vadbamembed");
                    ((Server_Activity_RO) owner).vadbamLink = dataObject.getString("vadbamlink");

                    ((Server_Activity_RO) owner).removeGurad = dataObject.getString("removeGurad");
                    ((Server_Activity_RO) owner).containsGurad = dataObject.getString("containsgurad");

                    System.out.println("name_streamwish : " + ((Server_Activity_RO) owner).embedwish);
                }
                ((Server_Activity_RO) owner).runOnUiThread(new NetworkLoadTask(this, 1));
            } else {
                // The unsuccessful body is closed without being read, as the JO parser does.
                response.close();
                ((Server_Activity_RO) owner).runOnUiThread(new NetworkLoadTask(this, 2));
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            ((Server_Activity_RO) owner).runOnUiThread(new NetworkLoadTask(this, 2));
        }
    }
}
