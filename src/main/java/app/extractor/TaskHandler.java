/*
 * Handles HTTP results for many content screens through one class. Each instance carries an
 * integer kind and four untyped slots, and onResponse switches on kind. It parses JSON (some of it
 * decrypted first) or scraped HTML into fields and lists of the owning activity or fragment. It
 * then posts a runnable to that screen's UI thread to show the data or an error. onFailure uses
 * the same kind to resend the stored request on the stored client while a shared int[] counter
 * stays below three, and otherwise reports the error. The slots mean different things per kind, so
 * each cast must match what the constructor was given.
 */
package app.extractor;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.BaseRequest;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.f1_2;
import com.google.android.gms.internal.measurement.f9_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.lanrivex.see.Server_BO.Activity.List_Activity_BO;
import com.lanrivex.see.Server_BO.Activity.Server_Activity_BO;
import com.lanrivex.see.Server_CM.Activity.Info_Activity_CM;
import com.lanrivex.see.Server_CM.Activity.Server_Activity_CM;
import com.lanrivex.see.Server_DS.Activity.Info_Activity_DS;
import com.lanrivex.see.Server_DS.Activity.List_Activity_DS;
import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;
import com.lanrivex.see.Server_FH.Activity.Info_Activity_FH;
import com.lanrivex.see.Server_FH.Activity.List_Activity_FH;
import com.lanrivex.see.Server_FH.Activity.SearchActivity_FH;
import com.lanrivex.see.Server_FO.Activity.Episeod_Activity_FO;
import com.lanrivex.see.Server_FO.Activity.List_Activity_FO;
import com.lanrivex.see.Server_FO.Activity.Server_Activity_FO;
import com.lanrivex.see.Server_FS.Activity.List_Activity_FS;

import app.callback.VideoSourceHandler;

import app.analytics.TaskRunnable2;

import app.callbacks.ResultDispatcher;
import app.callbacks.ServerLoadRunnable;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import html.HtmlParser;

import json.JsonObjectHolder;

import net.jalvovia.HttpClient2;
import http.HttpRequest;
import http.HttpResponse;
import http.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * Passing this instance to a call's enqueue routes the outcome to onResponse or onFailure. The
 * parsers below write only plain fields and lists directly and hand every screen update to
 * runOnUiThread, so they do not depend on which thread delivers the callback.
 */
public final class TaskHandler implements net.jalvovia.HttpCallback {
    /**
     * Chooses the branch in both onResponse and onFailure. Kinds 12 to 28 have their own cases,
     * and any other value falls to the default branch, which treats the response as an FS search
     * page. Retries enqueue this same instance, so the kind stays fixed across every attempt of
     * one request.
     */
    public final int kind;
    /**
     * For the HTTP kinds this must be an int[] whose first slot counts the retries already made;
     * onFailure reads and increments it. In onCancel the same slot holds the View whose animation
     * is cleared and whose transition is ended.
     */
    public Object holder;
    /**
     * For the HTTP kinds this must be the HttpClient2 that creates each retry call. In onCancel it
     * is the ViewGroup parent passed to endViewTransition, so there it must be the container that
     * started the transition for the held view.
     */
    public Object context;
    /**
     * For the HTTP kinds this must be the BaseRequest that onFailure passes to newCall on every
     * retry, so each attempt uses the same request object. In onCancel it is the callback told
     * that the animation has ended, which is notified last.
     */
    public Object store;

    /**
     * The screen that owns the result: an activity or fragment whose fields and lists the parsers
     * fill and whose thread receives the posted runnables. Its runtime class must match the cast
     * used for this kind. Otherwise the cast throws ClassCastException, and in branches that catch
     * Exception the error handler's own cast throws again.
     */
    public Object owner;

    // (Context, ActionMode.Callback) constructor (AppCompat's ActionMode CallbackWrapper) and (BaseDatabase) constructor (a Room-generated DAO; Room is not on the class path): library code R8 merged here; no call of the app selects them.

    public TaskHandler(Object obj, Object obj2, Object obj3, Object obj4, int i10) {
        // This overload takes the owner first, followed by holder, context and store, then the
        // kind.
        this.kind = i10;
        this.owner = obj;
        this.holder = obj2;
        this.context = obj3;
        this.store = obj4;
    }

    /**
     * This overload takes holder, context and store first and the owner fourth. The trailing int
     * is not stored; it only selects this argument order. Calling the wrong overload silently
     * moves the screen into a retry slot, and the first cast in onResponse or onFailure then
     * fails.
     */
    public TaskHandler(Object obj, Object obj2, Object obj3, Object obj4, int i10, int i11) {
        this.kind = i10;
        this.holder = obj;
        this.context = obj2;
        this.store = obj3;
        this.owner = obj4;
    }

    // (CompositeSource, Integer) constructor (ExoPlayer's CompositeMediaSource.ForwardingEventListener), (int) constructor (CoordinatorLayout's DirectedAcyclicGraph, Firebase measurement's interpreter) and the (PreferenceStore) constructor with loadBundle/evaluate/saveBundle (Firebase Analytics' default event parameters): library internals R8 merged here; no call of the app selects them.

    // onActionItemClicked: AppCompat's ActionMode CallbackWrapper, merged here by R8; no call of the app selects it.

    public final void onCancel() {
        ((View) this.holder).clearAnimation();
        ((ViewGroup) this.context).endViewTransition((View) this.holder);
        ((androidx.fragment.app.AnimationEndCallback) this.store).onAnimationEnd();
    }

    // onDestroyActionMode/onPrepareActionMode/onCreateActionMode (AppCompat's ActionMode CallbackWrapper), deleteAll/deleteByKey/insertItem (a Room-generated DAO) and the media/DRM event callbacks with updateState (ExoPlayer's CompositeMediaSource.ForwardingEventListener): library code R8 merged here; no call of the app selects them.

    @Override
    public final void onResponse(calls.HttpCall call, HttpResponse response) {
        // Body and success flag are read once and shared by the inline cases 12, 13, 15, 17 and
        // 18. The delegated parsers read the response again themselves, and parseBoServers,
        // parseCmServers and parseDsServers use the isSuccessful and getBody accessors instead of
        // these fields.
        ResponseBody body = response.body;
        boolean ok = response.successful;
        // Each case casts owner to the one screen class that issued the request with this kind.
        // The kind number and the owner type must therefore always be paired when the handler is
        // built; nothing here checks the pairing before casting.
        switch (this.kind) {
            // Kind 12 handles search results from a JSON array for
            // app.fragments2.SearchDialogFragment and appends them to its resultItems list.
            case 12:
                // A response whose successful flag is false ends the case here. No error runnable
                // is posted and no retry is made, because only onFailure retries.
                if (ok) {
                    try {
                        String responseData = body.string();
                        // Expects an array of objects, each with "url", "name", "img" and "type".
                        // A missing key throws and reports an error instead of the UI refresh, but
                        // the items already added stay.
                        JSONArray jSONArray = new JSONArray(responseData);
                        // The constructor receives img, name, url and type in that order, which
                        // differs from the order the keys are read above. Swapping arguments here
                        // would show a link as an image or the reverse.
                        for (int i = 0; i < jSONArray.length(); i++) {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            String string = jSONObject.getString("url");
                            String string2 = jSONObject.getString("name");
                            String string3 = jSONObject.getString("img");
                            String string4 = jSONObject.getString("type");
                            ((app.fragments2.SearchDialogFragment) this.owner).resultItems.add(new model.BnSearchItem(string3, string2, string, string4));
                        }
                        // getActivity returns null once the fragment is detached. The parsed
                        // results are still added to resultItems, but UiTaskRunnable mode 5, the
                        // refresh, is not posted.
                        if (((app.fragments2.SearchDialogFragment) this.owner).getActivity() != null) {
                            ((app.fragments2.SearchDialogFragment) this.owner).getActivity().runOnUiThread(new app.actions.UiTaskRunnable(this, 5));
                        }
                    } catch (Exception e) {
                        // The parse error is wrapped in an IOException so the UI receives the same
                        // exception type as a transport failure. TaskRunnable2 mode 20 is also the
                        // mode onFailure posts after its retries run out, so the screen cannot
                        // tell the two causes apart.
                        e.printStackTrace();
                        if (((app.fragments2.SearchDialogFragment) this.owner).getActivity() != null) {
                            ((app.fragments2.SearchDialogFragment) this.owner).getActivity().runOnUiThread(new TaskRunnable2(this, 20, new IOException(e)));
                        }
                    }
                }
                return;
            // Kind 13 handles a list page for List_Activity_BO. It is parsed with
            // helpers.ColorStateHelper.parse into a JsonElementHolder tree rather than with
            // org.json, and the result is collected in a fresh local list that is handed to the
            // activity through TaskRunnable2 mode 28.
            case 13:
                if (ok) {
                    try {
                        // Elements without a "document" object are skipped. name comes from
                        // fields.name.stringValue and poster from
                        // fields.poster.mapValue.fields.medium.stringValue. Missing parts fall
                        // back to "Unknown" and "default_url".
                        json.JsonElementHolder root = helpers.ColorStateHelper.parse(body.string());
                        ArrayList list = new ArrayList();
                        // Only a root of type json.DecodedResult is walked. Any other root
                        // produces an empty list, which is still posted to the activity below, so
                        // the screen gets an empty page rather than an error.
                        if (root instanceof json.DecodedResult) {
                            for (json.JsonElementHolder node : (Iterable<json.JsonElementHolder>) root.elements()) {
                                // Null elements, non-object elements and documents without fields
                                // are skipped without adding an entry. The resulting list can
                                // therefore be shorter than the array, for example 10 elements
                                // with 2 lacking fields give 8 items.
                                if (node != null && node instanceof JsonObjectHolder) {
                                    JsonObjectHolder document = node.asObject().getObject("document");
                                    if (document != null && document.has("fields")) {
                                        JsonObjectHolder fields = document.getObject("fields");
                                        boolean hasName = fields.has("name");
                                        // path starts with the same placeholder as name and is
                                        // overwritten only when the document has its own top-level
                                        // name key. That key is separate from the fields.name
                                        // value used for the title.
                                        String path = "Unknown";
                                        String name = hasName && fields.getObject("name").has("stringValue")
                                                ? fields.getObject("name").get("stringValue").asString() : "Unknown";
                                        String poster = "default_url";
                                        if (fields.has("poster") && fields.getObject("poster").has("mapValue")
                                                && fields.getObject("poster").getObject("mapValue").has("fields")
                                                && fields.getObject("poster").getObject("mapValue").getObject("fields").has("medium")
                                                && fields.getObject("poster").getObject("mapValue").getObject("fields").getObject("medium")
                                                .has("stringValue")) {
                                            poster = fields.getObject("poster").getObject("mapValue").getObject("fields").getObject("medium").get("stringValue")
                                                    .asString();
                                        }
                                        if (document.has("name")) {
                                            path = document.get("name").asString();
                                        }
                                        list.add(new app.bosearch.BoSearchItem(poster, name, path));
                                    }
                                }
                            }
                        }
                        // The last parsed item's path and title are copied onto the activity, so a
                        // page of 20 items leaves item 19's values. An empty page keeps whatever
                        // values were stored before. This happens before the UI post, so the
                        // posted task can already read them.
                        if (!list.isEmpty()) {
                            app.bosearch.BoSearchItem last = (app.bosearch.BoSearchItem) list.get(list.size() - 1);
                            ((List_Activity_BO) this.owner).lastPath = last.path;
                            ((List_Activity_BO) this.owner).lastTitle = last.title;
                        }
                        ((List_Activity_BO) this.owner).runOnUiThread(new TaskRunnable2(this, 28, list));
                    } catch (Exception e) {
                        // Parse errors are only printed. No error runnable is posted, so the
                        // screen gets neither data nor an error report for this page, and lastPath
                        // and lastTitle keep their previous values.
                        e.printStackTrace();
                    }
                }
                return;
            // Kinds 14, 16 and 19 to 28 delegate to the private parsers below. Each parser does
            // its own success check and its own error reporting, and each picks the runnable it
            // posts.
            case 14:
                parseBoServers(response);
                return;
            // Kind 15 handles an HTML detail page for Info_Activity_CM. It counts episodes, reads
            // the story text, genre and year into the activity's fields, and then hands the raw
            // page text on to ResultDispatcher.
            case 15:
                try {
                    // A non-successful response skips all parsing and posts UiTaskRunnable mode
                    // 21. Any exception in the parsing below goes to the catch and posts
                    // ResultDispatcher mode 16 instead.
                    if (ok) {
                        String page = body.string();
                        dom.HtmlElement doc = HtmlParser.parse(page);
                        // episodeCount is stored as text, so 12 matching list items give the
                        // string 12. A page with none gives 0 rather than leaving an older value
                        // in place.
                        AbstractCollection episodes = doc.select("ul.episodes__list li.box__xs__2");
                        ((Info_Activity_CM) this.owner).episodeCount = String.valueOf(episodes.size());
                        System.out.println("count_eps : " + ((Info_Activity_CM) this.owner).episodeCount);
                        selection.HtmlElements story = doc.select("div.info__side div.post__story p");
                        ((Info_Activity_CM) this.owner).description = story.text();
                        System.out.println("description : " + ((Info_Activity_CM) this.owner).description);
                        // Each info row is classified by the text of its label span. Rows without
                        // a label, or whose label contains neither fixed phrase, are ignored.
                        // genre and year therefore keep their previous values when the page lacks
                        // the matching row.
                        for (dom.HtmlElement row : (Iterable<dom.HtmlElement>) (Iterable) doc.select("div.info__area ul.info__area__ul > li")) {
                            dom.HtmlElement label = row.selectFirst("div.title__kit span");
                            if (label != null) {
                                String trim = label.getText().trim();
                                // The first fixed phrase marks the genre row. Its tag links are
                                // trimmed and joined with a fixed separator, so tags A, B and C
                                // become A, separator, B, separator, C. The joined text then
                                // passes through Info_Activity_CM.formatGenre before it is stored.
                                if (trim.contains("\u0646\u0648\u0639 \u0627\u0644\u0639\u0631\u0636")) {
                                    AbstractCollection tagLinks = row.select("ul.tags__list a");
                                    StringBuilder sb2 = new StringBuilder();
                                    for (dom.HtmlElement tag : (AbstractCollection<dom.HtmlElement>) tagLinks) {
                                        // The separator is written only before the second and
                                        // later tags. A single tag therefore produces no
                                        // separator, and a row with no tag links stores an empty
                                        // string before formatting.
                                        if (sb2.length() > 0) {
                                            sb2.append(" \u2022 ");
                                        }
                                        sb2.append(tag.getText().trim());
                                    }
                                    ((Info_Activity_CM) this.owner).genre = sb2.toString();
                                    ((Info_Activity_CM) this.owner).genre = Info_Activity_CM.formatGenre(((Info_Activity_CM) this.owner).genre);
                                } else if (trim.contains("\u0633\u0646\u0629 \u0627\u0644\u0639\u0631\u0636")) {
                                    // For the second fixed phrase only the first link in the row
                                    // is used as the year. A row without a link leaves year
                                    // unchanged.
                                    dom.HtmlElement yearLink = row.selectFirst("ul.tags__list a");
                                    if (yearLink != null) {
                                        ((Info_Activity_CM) this.owner).year = yearLink.getText().trim();
                                    }
                                }
                            }
                        }
                        // After these log lines, publishDetails runs on this same callback thread
                        // before ResultDispatcher mode 15 is posted with the full page text. The
                        // posted dispatcher therefore sees the fields already filled in.
                        System.out.println("genre : " + ((Info_Activity_CM) this.owner).genre);
                        System.out.println("year : " + ((Info_Activity_CM) this.owner).year);
                        System.out.println("getstate : " + null);
                        ((Info_Activity_CM) this.owner).publishDetails();
                        ((Info_Activity_CM) this.owner).runOnUiThread(new ResultDispatcher(this, page, 15));
                        return;
                    }
                    ((Info_Activity_CM) this.owner).runOnUiThread(new app.actions.UiTaskRunnable(this, 21));
                    return;
                } catch (Exception e) {
                    // Any parse or read error is reported through ResultDispatcher mode 16. This
                    // is a different mode from the one onFailure posts after exhausted retries,
                    // which is 14.
                    e.printStackTrace();
                    ((Info_Activity_CM) this.owner).runOnUiThread(new ResultDispatcher(this, e, 16));
                    return;
                }
            case 16:
                parseCmServers(response);
                return;
            // Kind 17 handles detail data for Info_Activity_DS, delivered as an encrypted string
            // under the result key of a JSON object.
            case 17:
                if (ok) {
                    try {
                        String page = body.string();
                        // getString throws if the result key is missing. That lands in the catch
                        // and reports mode 8 instead of filling any field.
                        String result = new JSONObject(page).getString("result");
                        System.out.println("Result: " + result);
                        // The activity's own decryptor and decryptKey are used, so both must be
                        // set on the activity before the request is sent. A decryption failure
                        // that throws is reported like any other parse error.
                        String decrypted = ((Info_Activity_DS) this.owner).decryptor.decrypt(result, ((Info_Activity_DS) this.owner).decryptKey);
                        System.out.println("Decrypted: " + decrypted);
                        // The decrypted text goes through a codec built with lenient on and
                        // escapeHtml off. It is parsed to a plain object and written back out, and
                        // org.json then parses that rewritten text instead of the raw decrypted
                        // string.
                        json.JsonBuilder builder = new json.JsonBuilder();
                        builder.lenient = true;
                        builder.escapeHtml = false;
                        json.JsonCodec parser = builder.build();
                        String normalized = parser.toJson(parser.fromJson(Object.class, decrypted));
                        // optString supplies N/A for any missing key, so unlike the list case a
                        // partial object still fills every field. In the genres value each comma
                        // becomes a fixed separator, for example a,b becomes a, separator, b. An
                        // absent genres key simply stays N/A.
                        JSONObject jSONObject3 = new JSONObject(normalized);
                        ((Info_Activity_DS) this.owner).dramaType = jSONObject3.optString("drama_type", "N/A");
                        ((Info_Activity_DS) this.owner).dramaGenres = jSONObject3.optString("drama_genres", "N/A").replace(",", " \u2022 ");
                        ((Info_Activity_DS) this.owner).description = jSONObject3.optString("drama_description", "N/A");
                        ((Info_Activity_DS) this.owner).releaseDate = jSONObject3.optString("drama_release_date", "N/A");
                        System.out.println("dramaType : " + ((Info_Activity_DS) this.owner).dramaType);
                        System.out.println("dramaGenres : " + ((Info_Activity_DS) this.owner).dramaGenres);
                        System.out.println("dramaDescription : " + ((Info_Activity_DS) this.owner).description);
                        System.out.println("dramaReleaseDate : " + ((Info_Activity_DS) this.owner).releaseDate);
                        ((Info_Activity_DS) this.owner).runOnUiThread(new app.callback3.UiTaskRunnable(this, 5));
                    } catch (Exception e) {
                        // Errors are wrapped in IOException and posted as ResponseRunnable mode 8.
                        // onFailure uses the same mode after its retries, so parse and network
                        // failures look alike to the screen.
                        e.printStackTrace();
                        ((Info_Activity_DS) this.owner).runOnUiThread(new app.callback3.ResponseRunnable(this, new IOException(e), 8));
                    }
                }
                return;
            // Kind 18 handles a list page for List_Activity_DS. It is decrypted and normalised the
            // same way as kind 17, but the rewritten text must be a JSON array of items.
            case 18:
                // The response is logged before the success check, so failed statuses are printed
                // too. A non-successful response then ends the case with no UI post.
                System.out.println("response: " + response);
                if (ok) {
                    try {
                        String page = body.string();
                        String result = new JSONObject(page).getString("result");
                        System.out.println("Result: " + result);
                        String decrypted = ((List_Activity_DS) this.owner).decryptor.decrypt(result, ((List_Activity_DS) this.owner).decryptKey);
                        System.out.println("Decrypted: " + decrypted);
                        json.JsonBuilder builder = new json.JsonBuilder();
                        builder.lenient = true;
                        builder.escapeHtml = false;
                        json.JsonCodec parser = builder.build();
                        String normalized = parser.toJson(parser.fromJson(Object.class, decrypted));
                        JSONArray jSONArray3 = new JSONArray(normalized);
                        // Every item needs all four keys. A missing one aborts the rest of the
                        // list and reports an error instead of the UI refresh.
                        for (int i = 0; i < jSONArray3.length(); i++) {
                            // AnimeItem receives cover URL, name and id in that order. Items are
                            // appended straight to the activity's items list, so entries parsed
                            // before a failing one remain there even though the error runnable is
                            // posted.
                            JSONObject jSONObject4 = jSONArray3.getJSONObject(i);
                            String dramaId = jSONObject4.getString("drama_id");
                            String dramaName = jSONObject4.getString("drama_name");
                            // Commas in the genre list become a fixed separator, so a,b,c gives
                            // three parts joined by it. The value is only logged here and is not
                            // passed to AnimeItem.
                            String dramaGenres = jSONObject4.getString("drama_genres").replace(",", " \u2022 ");
                            String dramaCoverImageUrl = jSONObject4.getString("drama_cover_image_url");
                            System.out.println("dramaId : " + dramaId);
                            System.out.println("dramaName : " + dramaName);
                            System.out.println("dramaGenres : " + dramaGenres);
                            System.out.println("dramaCoverImageUrl : " + dramaCoverImageUrl);
                            ((List_Activity_DS) this.owner).items.add(new app.model4.AnimeItem(dramaCoverImageUrl, dramaName, dramaId));
                        }
                        ((List_Activity_DS) this.owner).runOnUiThread(new app.callback3.UiTaskRunnable(this, 6));
                    } catch (Exception e) {
                        // Reports ResponseRunnable mode 10, the same mode onFailure posts for this
                        // kind after exhausted retries.
                        e.printStackTrace();
                        ((List_Activity_DS) this.owner).runOnUiThread(new app.callback3.ResponseRunnable(this, new IOException(e), 10));
                    }
                }
                return;
            case 19:
                parseDsServers(response);
                return;
            case 20:
                parseFhInfo(response);
                return;
            case 21:
                parseFhList(response);
                return;
            case 22:
                parseFhSearch(response);
                return;
            case 23:
                parseFoEpisodes(response);
                return;
            case 24:
                parseFoList(response);
                return;
            case 25:
                parseFoServers(response);
                return;
            case 26:
                parseHomeSection(response);
                return;
            case 27:
                parseSectionList(response);
                return;
            case 28:
                parseFsList(response);
                return;
            // Every kind not listed above, including out-of-range values, is parsed as an FS
            // search page with owner cast to app.fragments.SearchDialogFragment.
            default:
                parseFsSearch(response);
                return;
        }
    }

    // onLoadCanceled: ExoPlayer's CompositeMediaSource.ForwardingEventListener, merged here by R8; no call of the app selects it.

    // Retries the request up to three times before reporting the failure to the screen.
    @Override
    public final void onFailure(IOException e) {
        // Every case follows the same steps with its own failure target. It prints the exception
        // and reads attempts[0]. It then either stores the incremented count and enqueues a new
        // call for the same request with this handler, or reports once the count has reached
        // three. Starting from 0, failures one to three each retry and the fourth is reported,
        // giving four attempts in total.
        switch (this.kind) {
            // Kind 12 reports TaskRunnable2 mode 20 to the fragment's activity, but only while the
            // fragment is still attached; a detached fragment gets no report.
            case 12: {
                e.printStackTrace();
                // The counter lives in the caller's int[] rather than in this object, so whoever
                // built the handler decides the starting count. An array already holding 3 reports
                // on the first failure without retrying.
                int[] attempts = (int[]) this.holder;
                int count = attempts[0];
                if (count < 3) {
                    count++;
                    // The new count is written back before the call is enqueued. A failure of that
                    // retry therefore sees the updated value and cannot retry forever.
                    attempts[0] = count;
                    ((HttpClient2) this.context).newCall((BaseRequest) this.store).enqueue(this);
                } else if (((app.fragments2.SearchDialogFragment) this.owner).getActivity() != null) {
                    ((app.fragments2.SearchDialogFragment) this.owner).getActivity().runOnUiThread(new TaskRunnable2(this, 20, e));
                }
                return;
            }
            // Kind 13 reports TaskRunnable2 mode 27 on List_Activity_BO, a different mode from the
            // list result mode 28 posted on success.
            case 13: {
                e.printStackTrace();
                int[] attempts = (int[]) this.holder;
                int count = attempts[0];
                if (count < 3) {
                    count++;
                    attempts[0] = count;
                    ((HttpClient2) this.context).newCall((BaseRequest) this.store).enqueue(this);
                } else {
                    ((List_Activity_BO) this.owner).runOnUiThread(new TaskRunnable2(this, 27, e));
                }
                return;
            }
            // Kind 14 reports ServerLoadRunnable mode 0, distinct from modes 1 and 2 that
            // parseBoServers posts for success and failure.
            case 14: {
                e.printStackTrace();
                int[] attempts = (int[]) this.holder;
                int count = attempts[0];
                if (count < 3) {
                    count++;
                    attempts[0] = count;
                    ((HttpClient2) this.context).newCall((BaseRequest) this.store).enqueue(this);
                } else {
                    ((Server_Activity_BO) this.owner).runOnUiThread(new ServerLoadRunnable(this, 0));
                }
                return;
            }
            // Kind 15 reports ResultDispatcher mode 14 on Info_Activity_CM after the retries are
            // used up.
            case 15: {
                e.printStackTrace();
                int[] attempts = (int[]) this.holder;
                int count = attempts[0];
                if (count < 3) {
                    count++;
                    attempts[0] = count;
                    ((HttpClient2) this.context).newCall((BaseRequest) this.store).enqueue(this);
                } else {
                    ((Info_Activity_CM) this.owner).runOnUiThread(new ResultDispatcher(this, e, 14));
                }
                return;
            }
            // Kind 16 reports ads.WatchPageTask mode 0, distinct from modes 1 and 2 used by
            // parseCmServers.
            case 16: {
                e.printStackTrace();
                int[] attempts = (int[]) this.holder;
                int count = attempts[0];
                if (count < 3) {
                    count++;
                    attempts[0] = count;
                    ((HttpClient2) this.context).newCall((BaseRequest) this.store).enqueue(this);
                } else {
                    ((Server_Activity_CM) this.owner).runOnUiThread(new ads.WatchPageTask(this, 0));
                }
                return;
            }
            // Kind 17 reports ResponseRunnable mode 8 on Info_Activity_DS, matching its
            // parse-error report.
            case 17: {
                e.printStackTrace();
                int[] attempts = (int[]) this.holder;
                int count = attempts[0];
                if (count < 3) {
                    count++;
                    attempts[0] = count;
                    ((HttpClient2) this.context).newCall((BaseRequest) this.store).enqueue(this);
                } else {
                    ((Info_Activity_DS) this.owner).runOnUiThread(new app.callback3.ResponseRunnable(this, e, 8));
                }
                return;
            }
            // Kind 18 reports ResponseRunnable mode 10 on List_Activity_DS, matching its
            // parse-error report.
            case 18: {
                e.printStackTrace();
                int[] attempts = (int[]) this.holder;
                int count = attempts[0];
                if (count < 3) {
                    count++;
                    attempts[0] = count;
                    ((HttpClient2) this.context).newCall((BaseRequest) this.store).enqueue(this);
                } else {
                    ((List_Activity_DS) this.owner).runOnUiThread(new app.callback3.ResponseRunnable(this, e, 10));
                }
                return;
            }
            case 19: {
                e.printStackTrace();
                int[] attempts = (int[]) this.holder;
                int count = attempts[0];
                if (count < 3) {
                    count++;
                    attempts[0] = count;
                    ((HttpClient2) this.context).newCall((BaseRequest) this.store).enqueue(this);
                }
                return;
            }
            // Kind 20 reports ResponseRunnable mode 25 on Info_Activity_FH, while parse errors in
            // parseFhInfo use mode 26.
            case 20: {
                e.printStackTrace();
                int[] attempts = (int[]) this.holder;
                int count = attempts[0];
                if (count < 3) {
                    count++;
                    attempts[0] = count;
                    ((HttpClient2) this.context).newCall((BaseRequest) this.store).enqueue(this);
                } else {
                    ((Info_Activity_FH) this.owner).runOnUiThread(new app.callback3.ResponseRunnable(this, e, 25));
                }
                return;
            }
            // Kind 21 reports app.scrape3.ResultRunnable mode 0 on List_Activity_FH; parse errors
            // in parseFhList use mode 1.
            case 21: {
                e.printStackTrace();
                int[] attempts = (int[]) this.holder;
                int count = attempts[0];
                if (count < 3) {
                    count++;
                    attempts[0] = count;
                    ((HttpClient2) this.context).newCall((BaseRequest) this.store).enqueue(this);
                } else {
                    ((List_Activity_FH) this.owner).runOnUiThread(new app.scrape3.ResultRunnable(this, e, 0));
                }
                return;
            }
            // Kind 22 reports ResultRunnable mode 3 on SearchActivity_FH.
            case 22: {
                e.printStackTrace();
                int[] attempts = (int[]) this.holder;
                int count = attempts[0];
                if (count < 3) {
                    count++;
                    attempts[0] = count;
                    ((HttpClient2) this.context).newCall((BaseRequest) this.store).enqueue(this);
                } else {
                    ((SearchActivity_FH) this.owner).runOnUiThread(new app.scrape3.ResultRunnable(this, e, 3));
                }
                return;
            }
            // Kind 23 reports ResultRunnable mode 23 on Episeod_Activity_FO.
            case 23: {
                e.printStackTrace();
                int[] attempts = (int[]) this.holder;
                int count = attempts[0];
                if (count < 3) {
                    count++;
                    attempts[0] = count;
                    ((HttpClient2) this.context).newCall((BaseRequest) this.store).enqueue(this);
                } else {
                    ((Episeod_Activity_FO) this.owner).runOnUiThread(new app.scrape3.ResultRunnable(this, e, 23));
                }
                return;
            }
            // Kind 24 reports ResultRunnable mode 26 on List_Activity_FO.
            case 24: {
                e.printStackTrace();
                int[] attempts = (int[]) this.holder;
                int count = attempts[0];
                if (count < 3) {
                    count++;
                    attempts[0] = count;
                    ((HttpClient2) this.context).newCall((BaseRequest) this.store).enqueue(this);
                } else {
                    ((List_Activity_FO) this.owner).runOnUiThread(new app.scrape3.ResultRunnable(this, e, 26));
                }
                return;
            }
            // Kind 25 reports app.runner.FoTask mode 0; parseFoServers uses mode 1 for read
            // errors.
            case 25: {
                e.printStackTrace();
                int[] attempts = (int[]) this.holder;
                int count = attempts[0];
                if (count < 3) {
                    count++;
                    attempts[0] = count;
                    ((HttpClient2) this.context).newCall((BaseRequest) this.store).enqueue(this);
                } else {
                    ((Server_Activity_FO) this.owner).runOnUiThread(new app.runner.FoTask(this, 0));
                }
                return;
            }
            // Kind 26 reports ViewUpdateTask mode 2, and only while HomeFragment is attached to an
            // activity. Parse errors in parseHomeSection use mode 3.
            case 26: {
                e.printStackTrace();
                int[] attempts = (int[]) this.holder;
                int count = attempts[0];
                if (count < 3) {
                    count++;
                    attempts[0] = count;
                    ((HttpClient2) this.context).newCall((BaseRequest) this.store).enqueue(this);
                } else if (((app.click.HomeFragment) this.owner).getActivity() != null) {
                    ((app.click.HomeFragment) this.owner).getActivity().runOnUiThread(new app.click.ViewUpdateTask(this, e, 2));
                }
                return;
            }
            // Kind 27 reports ViewUpdateTask mode 5 through the activity of
            // app.click.SearchDialogFragment, and only when it is attached.
            case 27: {
                e.printStackTrace();
                int[] attempts = (int[]) this.holder;
                int count = attempts[0];
                if (count < 3) {
                    count++;
                    attempts[0] = count;
                    ((HttpClient2) this.context).newCall((BaseRequest) this.store).enqueue(this);
                } else if (((app.click.SearchDialogFragment) this.owner).getActivity() != null) {
                    ((app.click.SearchDialogFragment) this.owner).getActivity().runOnUiThread(new app.click.ViewUpdateTask(this, e, 5));
                }
                return;
            }
            // Kind 28 reports ViewUpdateTask mode 8 on List_Activity_FS.
            case 28: {
                e.printStackTrace();
                int[] attempts = (int[]) this.holder;
                int count = attempts[0];
                if (count < 3) {
                    count++;
                    attempts[0] = count;
                    ((HttpClient2) this.context).newCall((BaseRequest) this.store).enqueue(this);
                } else {
                    ((List_Activity_FS) this.owner).runOnUiThread(new app.click.ViewUpdateTask(this, e, 8));
                }
                return;
            }
            // Any other kind reports ViewUpdateTask mode 22 through the activity of
            // app.fragments.SearchDialogFragment when attached. This matches the default branch of
            // onResponse.
            default: {
                e.printStackTrace();
                int[] attempts = (int[]) this.holder;
                int count = attempts[0];
                if (count < 3) {
                    count++;
                    attempts[0] = count;
                    ((HttpClient2) this.context).newCall((BaseRequest) this.store).enqueue(this);
                } else if (((app.fragments.SearchDialogFragment) this.owner).getActivity() != null) {
                    ((app.fragments.SearchDialogFragment) this.owner).getActivity().runOnUiThread(new app.click.ViewUpdateTask(this, e, 22));
                }
                return;
            }
        }
    }

    // addInTopologicalOrder (CoordinatorLayout's DirectedAcyclicGraph), getMenuWrapper/getMenu (AppCompat's ActionMode CallbackWrapper), rebaseTimes and the DRM session callbacks (ExoPlayer's CompositeMediaSource.ForwardingEventListener): library internals R8 merged here; no call of the app selects them.

    private void parseFhSearch(HttpResponse response) {
        // Scrapes an FH search page into SearchActivity_FH.results from three selections of the
        // same grid items: thumbnail images, their links and their title spans. Index i in each
        // selection is taken to describe the same item, so the three selections must line up one
        // to one.
        try {
            Activity activity;
            Runnable runnable;
            if (response.successful) {
                dom.HtmlElement doc = HtmlParser.parse(response.body.string());
                selection.HtmlElements images = doc.select("ul.latest-data li.video-grid div.thumb a img");
                selection.HtmlElements links = doc.select("ul.latest-data li.video-grid div.thumb a");
                selection.HtmlElements titles = doc.select("ul.latest-data li.video-grid div.data div.col-2 h2.title a span.limiter");
                // The loop length comes from the image count, so the link and title selections are
                // expected to have at least as many entries. Any exception inside the loop reaches
                // the outer catch, which only prints, keeps the items already added and posts
                // nothing.
                int size = images.size();
                System.out.println("size : " + size);
                for (int i = 0; i < size; i++) {
                    String s = images.at(i).attr("data-src");
                    int page = SearchActivity_FH.currentPage;
                    String s1 = null;
                    try {
                        // The size suffix before the extension is cut out, so cover-300x450.jpg
                        // and cover-300x450-2.jpg both become cover.jpg. A null attribute makes
                        // replaceAll throw, which is swallowed here and leaves s1 null.
                        s1 = s.replaceAll("-(\\d+)x(\\d+)(?:-\\d+)?\\.", ".");
                    } catch (Exception e) {
                    }
                    String s2 = links.at(i).attr("href");
                    // The listed words are replaced by a space only where they stand between word
                    // boundaries, ignoring case. Runs of whitespace then collapse to one space and
                    // the ends are trimmed, so removing a word from the middle does not leave a
                    // double space.
                    String s3 = titles.at(i).text()
                            .replaceAll("(?i)(\\b)(\u0627\u0644\u0643\u0631\u062a\u0648\u0646|\u0639\u0631\u0628\u064a|\u0645\u0633\u0644\u0633\u0644\u0627\u062a|\u0643\u0631\u062a\u0648\u0646|\u0643\u0627\u0645\u0644|\u0645\u0634\u0627\u0647\u062f\u0629|\u0627\u0646\u0645\u064a|\u0641\u064a\u0644\u0645|\u0633\u0644\u0633\u0644\u0629|\u0627\u0641\u0644\u0627\u0645|\u0627\u0648\u0646 \u0644\u0627\u064a\u0646|\u0645\u062a\u0631\u062c\u0645)(\\b)",
                            " ").replaceAll("\\s+", " ").trim();
                    ((SearchActivity_FH) this.owner).results.add(new app.source.FhImageEntry(s1, s3, s2));
                    // After every add, the whole results list is rescanned and any entry whose
                    // title contains a fixed word is removed. Because the scan covers the whole
                    // list, it also drops matching entries that were added earlier.
                    Iterator iterator = ((SearchActivity_FH) this.owner).results.iterator();
                    while (iterator.hasNext()) {
                        if (((app.source.FhImageEntry) iterator.next()).title.contains("\u0645\u0633\u0644\u0633\u0644")) {
                            iterator.remove();
                        }
                    }
                }
                // size is the raw number of scraped thumbnails, not the number left after
                // filtering. For example, 20 thumbnails with 3 removed still pass 20 to
                // ResponseRunnable mode 7.
                activity = (SearchActivity_FH) this.owner;
                runnable = new app.ui.updater.ResponseRunnable(size, 7, this);
            } else {
                // A non-successful response posts UiTaskRunnable mode 23 instead of the result
                // runnable.
                activity = (SearchActivity_FH) this.owner;
                runnable = new app.callback3.UiTaskRunnable(this, 23);
            }
            activity.runOnUiThread(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseFoEpisodes(HttpResponse response) {
        // Scrapes the episode grid of an FO series page into Episeod_Activity_FO.episodes. It
        // reads link, number span and image from three selections indexed together and bounded by
        // the link count.
        try {
            // Only the success path does anything. A non-successful response or a parse error
            // posts no runnable, so the screen receives no error report from this parser;
            // DispatchRunnable mode 12 follows a full loop.
            if (response.successful) {
                dom.HtmlElement doc = HtmlParser.parse(response.body.string());
                selection.HtmlElements links = doc.select("div[class=col-lg-10 mx-auto] div.row div[class=col-lg-3 col-md-4 col-6] div[class=entry-box-3 mb-4] a");
                selection.HtmlElements numbers = doc.select("div[class=col-lg-10 mx-auto] div.row div[class=col-lg-3 col-md-4 col-6] div[class=entry-box-3 mb-4] a h3.entry-title span");
                selection.HtmlElements images = doc.select("div[class=col-lg-10 mx-auto] div.row div[class=col-lg-3 col-md-4 col-6] div[class=entry-box-3 mb-4] a div.entry-image img");
                int size = links.size();
                for (int i = 0; i < size; i++) {
                    // A path segment of the form /WIDTHxHEIGHT/ is replaced with the activity's
                    // imageSize text. The matched text includes both slashes, so imageSize must
                    // supply its own slashes for the path to stay joined, for example /300x450/ to
                    // /600x900/.
                    String s = images.at(i).attr("src").replaceAll("/\\d+x\\d+/", ((Episeod_Activity_FO) this.owner).imageSize);
                    String s1 = links.at(i).attr("href");
                    // The episode label is a fixed prefix followed by the number span's text.
                    String s2 = "\u0627\u0644\u062d\u0644\u0642\u0629 " + numbers.at(i).text();
                    Episeod_Activity_FO episodeActivity = (Episeod_Activity_FO) this.owner;
                    String image;
                    // The episode's own thumbnail is used only when it is non-empty and imageMode
                    // contains cover. Otherwise the series posterUrl stands in, and posterUrl is
                    // also passed separately to every EpisodeHolder.
                    if (s != null && !s.isEmpty()) {
                        if (episodeActivity.imageMode.contains("cover")) {
                            image = s;
                        } else {
                            image = episodeActivity.posterUrl;
                        }
                    } else {
                        image = episodeActivity.posterUrl;
                    }
                    episodeActivity.episodes.add(new app.holders.EpisodeHolder(s2, s1, episodeActivity.seriesTitle, episodeActivity.posterUrl, episodeActivity.seriesType, image));
                }
                ((Episeod_Activity_FO) this.owner).runOnUiThread(new app.callbacks.DispatchRunnable(this, 12));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseFoList(HttpResponse response) {
        // Scrapes an FO list page into List_Activity_FO.items using the link, image and title
        // selectors stored on the activity. The same parser therefore serves any page layout those
        // selectors describe, and a wrong selector simply yields no items.
        try {
            Activity activity;
            Runnable runnable;
            if (response.successful) {
                dom.HtmlElement doc = HtmlParser.parse(response.body.string());
                selection.HtmlElements links = doc.select(((List_Activity_FO) this.owner).linkSelector);
                selection.HtmlElements images = doc.select(((List_Activity_FO) this.owner).imageSelector);
                selection.HtmlElements titles = doc.select(((List_Activity_FO) this.owner).titleSelector);
                int size = links.size();
                for (int i = 0; i < size; i++) {
                    String s;
                    List_Activity_FO fo;
                    // Items in the category matching a fixed phrase read the image from src; all
                    // others read data-src.
                    if (((List_Activity_FO) this.owner).category.contains("\u0627\u0644\u0623\u0646\u064a\u0645\u064a\u0634\u0646")) {
                        s = images.at(i).attr("src");
                        fo = (List_Activity_FO) this.owner;
                    } else {
                        s = images.at(i).attr("data-src");
                        fo = (List_Activity_FO) this.owner;
                    }
                    // The /WIDTHxHEIGHT/ segment is swapped for imageSize, as in the episode
                    // parser.
                    String s1 = s.replaceAll("/\\d+x\\d+/", fo.imageSize);
                    String s2 = links.at(i).attr("href");
                    // Each replaceFirst removes only the first occurrence of its word, and the
                    // order matters. Longer words come before words that are their prefixes or
                    // suffixes, so the whole longer word is removed rather than leaving stray
                    // letters. One step rewrites a word to a variant instead of deleting it, and
                    // the final replace removes every occurrence of a phrase containing a plus
                    // sign. replaceFirst takes a regex, so a new entry with special characters
                    // would need quoting.
                    String s3 = titles.at(i).text().replaceFirst("\u0627\u0644\u0643\u0631\u062a\u0648\u0646", "")
                            .replaceFirst("\u0639\u0631\u0628\u064a", "")
                            .replaceFirst("\u0645\u0633\u0644\u0633\u0644\u0627\u062a", "")
                            .replaceFirst("\u0643\u0631\u062a\u0648\u0646", "")
                            .replaceFirst("\u0627\u0644\u0643\u0631\u062a\u0648\u0646", "")
                            .replaceFirst("\u0643\u0627\u0645\u0644\u0629", "")
                            .replaceFirst("\u0627\u0648\u0641\u0627", "").replaceFirst("\u0623\u0648\u0641\u0627", "")
                            .replaceFirst("\u062c\u0645\u064a\u0639", "")
                            .replaceFirst("\u062d\u0644\u0642\u0627\u062a", "")
                            .replaceFirst("\u0627\u0631\u0643", "\u0622\u0631\u0643")
                            .replaceFirst("\u0643\u0627\u0645\u0644", "")
                            .replaceFirst("\u0645\u0634\u0627\u0647\u062f\u0629", "")
                            .replaceFirst("\u0645\u0633\u0644\u0633\u0644", "")
                            .replaceFirst("\u0627\u0646\u0645\u064a", "").replaceFirst("\u0641\u064a\u0644\u0645", "")
                            .replaceFirst("\u0633\u0644\u0633\u0644\u0629", "")
                            .replaceFirst("\u0627\u0641\u0644\u0627\u0645", "")
                            .replaceFirst("\u0627\u0648\u0646 \u0644\u0627\u064a\u0646", "")
                            .replaceFirst("\u0627\u0644\u062d\u0644\u0642\u0629", "")
                            .replace("\u0645\u062a\u0631\u062c\u0645 + \u0645\u062f\u0628\u0644\u062c", "").trim();
                    ((List_Activity_FO) this.owner).items.add(new app.holders.ThreeStringHolder(s1, s3, s2));
                }
                // Success posts ResponseRunnable mode 10 with the scraped count. A non-successful
                // response posts ScreenLoadTask mode 7, and a parse error is only printed.
                activity = (List_Activity_FO) this.owner;
                runnable = new app.ui.updater.ResponseRunnable(size, 10, this);
            } else {
                activity = (List_Activity_FO) this.owner;
                runnable = new app.home4.ScreenLoadTask(this, 7);
            }
            activity.runOnUiThread(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseFoServers(HttpResponse response) {
        // Collects server links from an FO episode page with the activity's serverKey selector. It
        // starts one request per link, each with a fresh HttpClient2 and a VideoSourceHandler of
        // kind 2 that holds the link.
        try {
            if (response.successful) {
                selection.HtmlElements servers = HtmlParser.parse(response.body.string()).select(((Server_Activity_FO) this.owner).serverKey);
                int size = servers.size();
                for (int i = 0; i < size; i++) {
                    String s = servers.at(i).attr("href");
                    System.out.println("href : " + s);
                    Server_Activity_FO fo = (Server_Activity_FO) this.owner;
                    // The requests are enqueued one after another and run independently, so their
                    // handlers can complete in any order. This method posts nothing itself on
                    // success and leaves further handling to those handlers.
                    HttpClient2 httpClientObj = new HttpClient2();
                    HttpRequest httpRequestObj = new HttpRequest();
                    httpRequestObj.url(s);
                    httpClientObj.newCall(new BaseRequest(httpRequestObj)).enqueue(new VideoSourceHandler(fo, 2, s));
                }
            }
        } catch (IOException e) {
            // Only IOException, for example from reading the body, is caught and reported as
            // FoTask mode 1. A non-successful response posts nothing.
            e.printStackTrace();
            ((Server_Activity_FO) this.owner).runOnUiThread(new app.runner.FoTask(this, 1));
        }
    }

    private void parseHomeSection(HttpResponse response) {
        // Scrapes a home section page into HomeFragment.contentItems. The selectors come from the
        // fragment's ratingText, durationText and languageText fields, used as link, image and
        // title selectors, and yearText replaces the /WIDTHxHEIGHT/ image segment.
        try {
            Activity activity;
            app.click.ShowContentTask task;
            if (response.successful) {
                dom.HtmlElement doc = HtmlParser.parse(response.body.string());
                selection.HtmlElements links = doc.select(((app.click.HomeFragment) this.owner).ratingText);
                selection.HtmlElements images = doc.select(((app.click.HomeFragment) this.owner).durationText);
                selection.HtmlElements titles = doc.select(((app.click.HomeFragment) this.owner).languageText);
                int size = links.size();
                for (int i = 0; i < size; i++) {
                    String s = images.at(i).attr("data-src").replaceAll("/\\d+x\\d+/", ((app.click.HomeFragment) this.owner).yearText);
                    String s1 = links.at(i).attr("href");
                    // Titles get the same ordered word removal as parseFoList and
                    // parseSectionList. Each copy is separate, so a change to one list does not
                    // reach the others.
                    String s2 = titles.at(i).text().replaceFirst("\u0627\u0644\u0643\u0631\u062a\u0648\u0646", "")
                            .replaceFirst("\u0639\u0631\u0628\u064a", "")
                            .replaceFirst("\u0645\u0633\u0644\u0633\u0644\u0627\u062a", "")
                            .replaceFirst("\u0643\u0631\u062a\u0648\u0646", "")
                            .replaceFirst("\u0627\u0644\u0643\u0631\u062a\u0648\u0646", "")
                            .replaceFirst("\u0643\u0627\u0645\u0644\u0629", "")
                            .replaceFirst("\u0627\u0648\u0641\u0627", "").replaceFirst("\u0623\u0648\u0641\u0627", "")
                            .replaceFirst("\u062c\u0645\u064a\u0639", "")
                            .replaceFirst("\u062d\u0644\u0642\u0627\u062a", "")
                            .replaceFirst("\u0627\u0631\u0643", "\u0622\u0631\u0643")
                            .replaceFirst("\u0643\u0627\u0645\u0644", "")
                            .replaceFirst("\u0645\u0634\u0627\u0647\u062f\u0629", "")
                            .replaceFirst("\u0645\u0633\u0644\u0633\u0644", "")
                            .replaceFirst("\u0627\u0646\u0645\u064a", "").replaceFirst("\u0641\u064a\u0644\u0645", "")
                            .replaceFirst("\u0633\u0644\u0633\u0644\u0629", "")
                            .replaceFirst("\u0627\u0641\u0644\u0627\u0645", "")
                            .replaceFirst("\u0627\u0648\u0646 \u0644\u0627\u064a\u0646", "")
                            .replaceFirst("\u0627\u0644\u062d\u0644\u0642\u0629", "")
                            .replace("\u0645\u062a\u0631\u062c\u0645 + \u0645\u062f\u0628\u0644\u062c", "").trim();
                    ((app.click.HomeFragment) this.owner).contentItems.add(new app.holders.ThreeStringHolder(s, s2, s1));
                }
                // A detached fragment has no activity, so the method returns without posting. The
                // scraped items stay in contentItems for a later refresh to use.
                if (((app.click.HomeFragment) this.owner).getActivity() == null) {
                    return;
                }
                activity = ((app.click.HomeFragment) this.owner).getActivity();
                // ShowContentTask mode 0 reports success and mode 1 a non-successful response.
                // Parse errors go to ViewUpdateTask mode 3 below, again only when the fragment is
                // attached.
                task = new app.click.ShowContentTask(this, 0);
            } else {
                if (((app.click.HomeFragment) this.owner).getActivity() == null) {
                    return;
                }
                activity = ((app.click.HomeFragment) this.owner).getActivity();
                task = new app.click.ShowContentTask(this, 1);
            }
            activity.runOnUiThread(task);
        } catch (Exception e) {
            e.printStackTrace();
            if (((app.click.HomeFragment) this.owner).getActivity() != null) {
                ((app.click.HomeFragment) this.owner).getActivity().runOnUiThread(new app.click.ViewUpdateTask(this, e, 3));
            }
        }
    }

    private void parseSectionList(HttpResponse response) {
        // Scrapes a page into app.click.SearchDialogFragment.searchItems. The selectors come from
        // its detailSuffix, toSearchQuery and extraPath fields, and searchPath replaces the
        // /WIDTHxHEIGHT/ image segment.
        try {
            Activity activity;
            Runnable runnable;
            if (response.successful) {
                dom.HtmlElement doc = HtmlParser.parse(response.body.string());
                selection.HtmlElements links = doc.select(((app.click.SearchDialogFragment) this.owner).detailSuffix);
                selection.HtmlElements images = doc.select(((app.click.SearchDialogFragment) this.owner).toSearchQuery);
                selection.HtmlElements titles = doc.select(((app.click.SearchDialogFragment) this.owner).extraPath);
                int size = links.size();
                for (int i = 0; i < size; i++) {
                    // Images here come from src rather than data-src, unlike parseHomeSection.
                    String s = images.at(i).attr("src").replaceAll("/\\d+x\\d+/", ((app.click.SearchDialogFragment) this.owner).searchPath);
                    String s1 = links.at(i).attr("href");
                    String s2 = titles.at(i).text().replaceFirst("\u0627\u0644\u0643\u0631\u062a\u0648\u0646", "")
                            .replaceFirst("\u0639\u0631\u0628\u064a", "")
                            .replaceFirst("\u0645\u0633\u0644\u0633\u0644\u0627\u062a", "")
                            .replaceFirst("\u0643\u0631\u062a\u0648\u0646", "")
                            .replaceFirst("\u0627\u0644\u0643\u0631\u062a\u0648\u0646", "")
                            .replaceFirst("\u0643\u0627\u0645\u0644\u0629", "")
                            .replaceFirst("\u0627\u0648\u0641\u0627", "").replaceFirst("\u0623\u0648\u0641\u0627", "")
                            .replaceFirst("\u062c\u0645\u064a\u0639", "")
                            .replaceFirst("\u062d\u0644\u0642\u0627\u062a", "")
                            .replaceFirst("\u0627\u0631\u0643", "\u0622\u0631\u0643")
                            .replaceFirst("\u0643\u0627\u0645\u0644", "")
                            .replaceFirst("\u0645\u0634\u0627\u0647\u062f\u0629", "")
                            .replaceFirst("\u0645\u0633\u0644\u0633\u0644", "")
                            .replaceFirst("\u0627\u0646\u0645\u064a", "").replaceFirst("\u0641\u064a\u0644\u0645", "")
                            .replaceFirst("\u0633\u0644\u0633\u0644\u0629", "")
                            .replaceFirst("\u0627\u0641\u0644\u0627\u0645", "")
                            .replaceFirst("\u0627\u0648\u0646 \u0644\u0627\u064a\u0646", "")
                            .replaceFirst("\u0627\u0644\u062d\u0644\u0642\u0629", "")
                            .replace("\u0645\u062a\u0631\u062c\u0645 + \u0645\u062f\u0628\u0644\u062c", "").trim();
                    ((app.click.SearchDialogFragment) this.owner).searchItems.add(new app.holders.ThreeStringHolder(s, s2, s1));
                }
                // When the fragment is detached, nothing is posted for success or failure.
                // Otherwise success posts ResponseRunnable mode 12 with the raw count and failure
                // posts ScreenLoadTask mode 13; a parse error is only printed.
                if (((app.click.SearchDialogFragment) this.owner).getActivity() == null) {
                    return;
                }
                activity = ((app.click.SearchDialogFragment) this.owner).getActivity();
                runnable = new app.ui.updater.ResponseRunnable(size, 12, this);
            } else {
                if (((app.click.SearchDialogFragment) this.owner).getActivity() == null) {
                    return;
                }
                activity = ((app.click.SearchDialogFragment) this.owner).getActivity();
                runnable = new app.home4.ScreenLoadTask(this, 13);
            }
            activity.runOnUiThread(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseFsList(HttpResponse response) {
        // Scrapes an FS list page into List_Activity_FS.items. A non-successful response returns
        // at once with no UI post, so the screen gets no failure report for it.
        try {
            if (!response.successful) {
                return;
            }
            dom.HtmlElement doc = HtmlParser.parse(response.body.string());
            selection.HtmlElements links = doc.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv a");
            selection.HtmlElements images = doc.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv img");
            selection.HtmlElements titles = doc.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv div.postInner div.h1");
            // The link, image and title selections share the same fixed container selector and are
            // indexed together, bounded by the link count.
            int size = links.size();
            for (int i = 0; i < size; i++) {
                html.HtmlElement image;
                String attribute;
                // The src attribute is used for the category matching a fixed phrase, and data-src
                // for the rest.
                if (((List_Activity_FS) this.owner).category.contains("\u0627\u0644\u0623\u0646\u064a\u0645\u064a\u0634\u0646")) {
                    image = images.at(i);
                    attribute = "src";
                } else {
                    image = images.at(i);
                    attribute = "data-src";
                }
                String s = image.attr(attribute);
                if (s != null && !((List_Activity_FS) this.owner).imageMode.contains("checkimage")) {
                    s = "https://www." + s.replace("https://", "");
                }
                String s1 = null;
                try {
                    // This is the same size-suffix removal as the FH parsers, so a-640x360.jpg
                    // becomes a.jpg.
                    s1 = s.replaceAll("-(\\d+)x(\\d+)(?:-\\d+)?\\.", ".");
                } catch (Exception e) {
                }
                // The alternation removes only the first match of any listed word, so a title
                // containing two of them keeps the second.
                String s2 = titles.at(i).text()
                        .replaceFirst("\u0627\u0648\u0641\u0627|\u0627\u0648\u0646\u0627|\u0628\u0631\u0646\u0627\u0645\u062c|\u0641\u064a\u0644\u0645|\u0645\u062a\u0631\u062c\u0645|\u0627\u0648\u0646 \u0644\u0627\u064a\u0646|\u0645\u0633\u0644\u0633\u0644|\u0645\u0634\u0627\u0647\u062f\u0629|\u0627\u0646\u0645\u064a|\u0623\u0646\u0645\u064a",
                        "");
                String s3 = links.at(i).attr("href");
                ((List_Activity_FS) this.owner).items.add(new app.data.EpisodeEntry(s1, s2, s3));
                // After each add, the list is rescanned and entries whose image is one of the two
                // placeholder forms tested here are dropped. An attribute holding only the resize
                // query ends up in the second form after the rewrite above. ScreenLoadTask mode 18
                // is posted after the loop whether or not any items were kept.
                Iterator iterator = ((List_Activity_FS) this.owner).items.iterator();
                while (iterator.hasNext()) {
                    app.data.EpisodeEntry entry = (app.data.EpisodeEntry) iterator.next();
                    if (entry.image.contains("https://?resize=400%2C600") || entry.image.contains("https://www.?resize=400%2C600")) {
                        iterator.remove();
                    }
                }
            }
            ((List_Activity_FS) this.owner).runOnUiThread(new app.home4.ScreenLoadTask(this, 18));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseFsSearch(HttpResponse response) {
        // Scrapes an FS search page into app.fragments.SearchDialogFragment.pageItems with the
        // same selectors as parseFsList. It always reads data-src and leaves size-suffix removal
        // to removeResolutionSuffix.
        try {
            Activity activity;
            Runnable runnable;
            if (response.successful) {
                dom.HtmlElement doc = HtmlParser.parse(response.body.string());
                selection.HtmlElements links = doc.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv a");
                selection.HtmlElements images = doc.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv img");
                selection.HtmlElements titles = doc.select("div[class=col-xl-2 col-lg-2 col-md-3 col-sm-3] div.postDiv div.postInner div.h1");
                int size = links.size();
                for (int i = 0; i < size; i++) {
                    String s = images.at(i).attr("data-src");
                    // This is the same rewrite to the https scheme with a www label as in
                    // parseFsList, but gated by the fragment's own imageMode.
                    if (s != null && !((app.fragments.SearchDialogFragment) this.owner).imageMode.contains("checkimage")) {
                        s = "https://www." + s.replace("https://", "");
                    }
                    String s1 = app.fragments.SearchDialogFragment.removeResolutionSuffix(s);
                    String s2 = titles.at(i).text()
                            .replaceFirst("\u0627\u0648\u0641\u0627|\u0627\u0648\u0646\u0627|\u0628\u0631\u0646\u0627\u0645\u062c|\u0641\u064a\u0644\u0645|\u0645\u062a\u0631\u062c\u0645|\u0627\u0648\u0646 \u0644\u0627\u064a\u0646|\u0645\u0633\u0644\u0633\u0644|\u0645\u0634\u0627\u0647\u062f\u0629|\u0627\u0646\u0645\u064a|\u0623\u0646\u0645\u064a",
                            "");
                    String s3 = links.at(i).attr("href");
                    System.out.println("title : " + s2);
                    System.out.println("detailUrl : " + s3);
                    System.out.println("----------------------------");
                    ((app.fragments.SearchDialogFragment) this.owner).pageItems.add(new app.data.EpisodeEntry(s1, s2, s3));
                    // After each add, every entry in pageItems is checked again and removed in any
                    // of four cases. Its image is one of the two placeholder forms, or its link
                    // contains a fixed encoded path, or its title contains any block-list entry,
                    // or its title contains both Arc and a fixed series name.
                    Iterator iterator = ((app.fragments.SearchDialogFragment) this.owner).pageItems.iterator();
                    while (iterator.hasNext()) {
                        app.data.EpisodeEntry entry = (app.data.EpisodeEntry) iterator.next();
                        String str = entry.image;
                        String str2 = entry.title;
                        String str3 = entry.url;
                        // The block list is rebuilt for every entry on every pass. Each element is
                        // a substring test, so a short entry matches any title that contains it.
                        String[] strArr = {
                                "\u0643\u0631\u062a\u0648\u0646",
                                "One Piece \u0623\u0646\u0645\u064a",
                                "Naruto Shippuden",
                                "Naruto: Shippuuden \u0627\u0644\u0645\u0648\u0633\u0645 \u0627\u0644\u062b\u0627\u0644\u062b",
                                "Naruto: Shippuuden \u0627\u0644\u0645\u0648\u0633\u0645 \u0627\u0644\u0631\u0627\u0628\u0639",
                                "Naruto: Shippuuden \u0627\u0644\u0645\u0648\u0633\u0645 \u0627\u0644\u062e\u0627\u0645\u0633",
                                "Naruto: Shippuuden \u0627\u0644\u0645\u0648\u0633\u0645 \u0627\u0644\u0633\u0627\u062f\u0633",
                                "Naruto: Shippuuden \u0627\u0644\u0645\u0648\u0633\u0645 \u0627\u0644\u0633\u0627\u0628\u0639",
                                "Naruto: Shippuuden \u0627\u0644\u0645\u0648\u0633\u0645 \u0627\u0644\u062b\u0627\u0645\u0646",
                                "Naruto: Shippuuden \u0627\u0644\u0645\u0648\u0633\u0645 \u0627\u0644\u062a\u0627\u0633\u0639",
                                "Naruto: Shippuuden \u0627\u0644\u0645\u0648\u0633\u0645 \u0627\u0644\u0639\u0627\u0634\u0631",
                                "Naruto: Shippuuden \u0627\u0644\u0645\u0648\u0633\u0645 \u0627\u0644\u062d\u0627\u062f\u064a \u0639\u0634\u0631",
                                "Naruto: Shippuuden \u0627\u0644\u0645\u0648\u0633\u0645 \u0627\u0644\u062b\u0627\u0646\u064a \u0639\u0634\u0631",
                                "Naruto: Shippuuden \u0627\u0644\u0645\u0648\u0633\u0645 \u0627\u0644\u062b\u0627\u0644\u062b \u0639\u0634\u0631",
                                "Naruto: Shippuuden \u0627\u0644\u0645\u0648\u0633\u0645 \u0627\u0644\u0631\u0627\u0628\u0639 \u0639\u0634\u0631",
                                "Naruto: Shippuuden \u0627\u0644\u0645\u0648\u0633\u0645 \u0627\u0644\u062e\u0627\u0645\u0633 \u0639\u0634\u0631",
                                "Naruto: Shippuuden \u0627\u0644\u0645\u0648\u0633\u0645 \u0627\u0644\u0633\u0627\u062f\u0633 \u0639\u0634\u0631",
                                "Naruto: Shippuuden \u0627\u0644\u0645\u0648\u0633\u0645 \u0627\u0644\u0633\u0627\u0628\u0639 \u0639\u0634\u0631",
                                "Naruto: Shippuuden \u0627\u0644\u0645\u0648\u0633\u0645 \u0627\u0644\u062b\u0627\u0645\u0646 \u0639\u0634\u0631",
                                "Naruto: Shippuuden \u0627\u0644\u0645\u0648\u0633\u0645 \u0627\u0644\u062a\u0627\u0633\u0639 \u0639\u0634\u0631",
                                "Naruto: Shippuuden \u0627\u0644\u0645\u0648\u0633\u0645 \u0627\u0644\u0639\u0634\u0631\u0648\u0646",
                                "Naruto: Shippuuden \u0627\u0644\u0645\u0648\u0633\u0645 \u0627\u0644\u062d\u0627\u062f\u064a \u0648\u0627\u0644\u0639\u0634\u0631\u0648\u0646",
                                "Naruto: Shippuuden \u0627\u0644\u0645\u0648\u0633\u0645 \u0627\u0644\u062b\u0627\u0646\u064a \u0648\u0627\u0644\u0639\u0634\u0631\u0648\u0646"};
                        boolean blocked;
                        // The bound 23 is the length of strArr written out. Adding or removing an
                        // entry requires changing it, or the loop either never tests the new
                        // entries or indexes past the end.
                        int j = 0;
                        while (true) {
                            if (j >= 23) {
                                blocked = false;
                                break;
                            }
                            if (str2.contains(strArr[j])) {
                                blocked = true;
                                break;
                            }
                            j++;
                        }
                        // Any one condition is enough to drop the entry. The Arc test needs both
                        // substrings, so a title with only one of them stays.
                        if (str.contains("https://?resize=400%2C600") || str.contains("https://www.?resize=400%2C600")
                                || str3.contains("/anime/one-piece-%d8%a3%d9%86%d9%85%d9%8a") || blocked
                                || (str2.contains("Arc") && str2.contains("One Piece"))) {
                            iterator.remove();
                        }
                    }
                }
                // A detached fragment gets no post. Otherwise success posts ResponseRunnable mode
                // 14 with the raw scraped count, before filtering, and failure posts
                // ScreenLoadTask mode 26.
                if (((app.fragments.SearchDialogFragment) this.owner).getActivity() == null) {
                    return;
                }
                activity = ((app.fragments.SearchDialogFragment) this.owner).getActivity();
                runnable = new app.ui.updater.ResponseRunnable(size, 14, this);
            } else {
                if (((app.fragments.SearchDialogFragment) this.owner).getActivity() == null) {
                    return;
                }
                activity = ((app.fragments.SearchDialogFragment) this.owner).getActivity();
                runnable = new app.home4.ScreenLoadTask(this, 26);
            }
            activity.runOnUiThread(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseBoServers(HttpResponse response) {
        // Copies server configuration from a JSON response into Server_Activity_BO's string
        // fields, one field per key. The activity reads these fields after ServerLoadRunnable
        // runs.
        try {
            if (response.isSuccessful()) {
                String page = response.getBody().string();
                // The body must be an object with a "data" array. The success task is posted once
                // after the loop, or the failure task for an empty array.
                JSONArray jSONArray = new JSONObject(page).getJSONArray("data");
                // Every element writes all fields, so with several elements the last one wins. Two
                // elements, for example, leave the second's values in place.
                for (int i = 0; i < jSONArray.length(); i++) {
                    // getString throws JSONException for any missing key, which is reported as
                    // mode 2, but fields assigned earlier in the same element keep their new
                    // values. Keys are matched exactly, including mixed-case and dotted keys, so
                    // the server's spelling must match these literals.
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    ((Server_Activity_BO) this.owner).okRu = jSONObject.getString("ok.ru");
                    ((Server_Activity_BO) this.owner).dood = jSONObject.getString("dood");
                    ((Server_Activity_BO) this.owner).embedwish = jSONObject.getString("embedwish");
                    ((Server_Activity_BO) this.owner).uqload = jSONObject.getString("uqload");
                    ((Server_Activity_BO) this.owner).streamtap = jSONObject.getString("streamtap");
                    ((Server_Activity_BO) this.owner).filelions = jSONObject.getString("filelions");
                    ((Server_Activity_BO) this.owner).vidtube = jSONObject.getString("vidtube");
                    ((Server_Activity_BO) this.owner).updown = jSONObject.getString("updown");
                    ((Server_Activity_BO) this.owner).gurad = jSONObject.getString("gurad");
                    ((Server_Activity_BO) this.owner).emturbovid = jSONObject.getString("emturbovid");
                    ((Server_Activity_BO) this.owner).vudeo = jSONObject.getString("vudeo");
                    ((Server_Activity_BO) this.owner).vidmoly = jSONObject.getString("vidmoly");
                    ((Server_Activity_BO) this.owner).bigwarp = jSONObject.getString("bigwarp");
                    ((Server_Activity_BO) this.owner).sendvid = jSONObject.getString("sendvid");
                    ((Server_Activity_BO) this.owner).upstream = jSONObject.getString("upstream");
                    ((Server_Activity_BO) this.owner).vadbam = jSONObject.getString("vadbam");
                    ((Server_Activity_BO) this.owner).viidshar = jSONObject.getString("viidshar");
                    ((Server_Activity_BO) this.owner).mp4upload = jSONObject.getString("Mp4upload");
                    ((Server_Activity_BO) this.owner).krakenfiles = jSONObject.getString("krakenfiles");
                    ((Server_Activity_BO) this.owner).mixdrop = jSONObject.getString("mixdrop");
                    ((Server_Activity_BO) this.owner).filemoon = jSONObject.getString("filemoon");
                    ((Server_Activity_BO) this.owner).luluvdo = jSONObject.getString("luluvdo");
                    ((Server_Activity_BO) this.owner).goved = jSONObject.getString("goved");
                    ((Server_Activity_BO) this.owner).vidspeed = jSONObject.getString("vidspeed");
                    ((Server_Activity_BO) this.owner).okprime = jSONObject.getString("okprime");
                    ((Server_Activity_BO) this.owner).aflam = jSONObject.getString("aflam");
                    ((Server_Activity_BO) this.owner).anamov = jSONObject.getString("anamov");
                    ((Server_Activity_BO) this.owner).vidroba = jSONObject.getString("vidroba");
                    ((Server_Activity_BO) this.owner).film77 = jSONObject.getString("film77");
                    ((Server_Activity_BO) this.owner).shofha = jSONObject.getString("shofha");
                    ((Server_Activity_BO) this.owner).hd1 = jSONObject.getString("hd1");
                    ((Server_Activity_BO) this.owner).vk = jSONObject.getString("vk");
                    ((Server_Activity_BO) this.owner).fasel = jSONObject.getString("fasel");
                    ((Server_Activity_BO) this.owner).bgwp = jSONObject.getString("bgwp");
                    ((Server_Activity_BO) this.owner).wecima = jSONObject.getString("wecima");
                    ((Server_Activity_BO) this.owner).checkWecima = jSONObject.getString("check_wecima");
                    ((Server_Activity_BO) this.owner).qiwiMainUrl = jSONObject.getString("QiwiMainUrl");
                    ((Server_Activity_BO) this.owner).qiwiMp4 = jSONObject.getString("QiwiMp4");
                    ((Server_Activity_BO) this.owner).qiwiFile = jSONObject.getString("QiwiFile");
                    ((Server_Activity_BO) this.owner).pixelU = jSONObject.getString("PixelU");
                    ((Server_Activity_BO) this.owner).pixeFile = jSONObject.getString("PixeFile");
                    jSONObject.getString("PixeDownload");
                    ((Server_Activity_BO) this.owner).goodstream = jSONObject.getString("goodstream");
                    ((Server_Activity_BO) this.owner).qiwi = jSONObject.getString("qiwi");
                    ((Server_Activity_BO) this.owner).pixeldrain = jSONObject.getString("pixeldrain");
                    ((Server_Activity_BO) this.owner).mediafire = jSONObject.getString("mediafire");
                    ((Server_Activity_BO) this.owner).mp4 = jSONObject.getString("mp4");
                    ((Server_Activity_BO) this.owner).okRuLink = jSONObject.getString("ok.rulink");
                    ((Server_Activity_BO) this.owner).doodLink = jSONObject.getString("doodlink");
                    ((Server_Activity_BO) this.owner).uqloadLink = jSONObject.getString("uqloadlink");
                    ((Server_Activity_BO) this.owner).embedwishLink = jSONObject.getString("embedwishlink");
                    ((Server_Activity_BO) this.owner).streamtapLink = jSONObject.getString("streamtaplink");
                    ((Server_Activity_BO) this.owner).zidlionsLink = jSONObject.getString("zidlionslink");
                    ((Server_Activity_BO) this.owner).updownLink = jSONObject.getString("updownlink");
                    ((Server_Activity_BO) this.owner).vidtubeLink = jSONObject.getString("vidtubelink");
                    ((Server_Activity_BO) this.owner).fourSharedLink = jSONObject.getString("4sharedlink");
                    ((Server_Activity_BO) this.owner).mp4uploadLink = jSONObject.getString("Mp4uploadlink");
                    ((Server_Activity_BO) this.owner).voeSxLink = jSONObject.getString("voe.sxlink");
                    ((Server_Activity_BO) this.owner).refererGoved = jSONObject.getString("referer_goved");
                    ((Server_Activity_BO) this.owner).streamtapEmbed = jSONObject.getString("streamtapembed");
                    ((Server_Activity_BO) this.owner).uqloadEmbed = jSONObject.getString("uqloadembed");
                    ((Server_Activity_BO) this.owner).okruEmbed = jSONObject.getString("okruembed");
                    ((Server_Activity_BO) this.owner).doodEmbed = jSONObject.getString("doodembed");
                    ((Server_Activity_BO) this.owner).vidtuveEmbed = jSONObject.getString("vidtuveembed");
                    ((Server_Activity_BO) this.owner).updownEmbed = jSONObject.getString("updownembed");
                    ((Server_Activity_BO) this.owner).filelionsEmbed = jSONObject.getString("filelionsembed");
                    ((Server_Activity_BO) this.owner).streamwishEmbed = jSONObject.getString("streamwishembed");
                    ((Server_Activity_BO) this.owner).removeGurad = jSONObject.getString("removeGurad");
                    ((Server_Activity_BO) this.owner).containsGurad = jSONObject.getString("containsgurad");
                    System.out.println("name_streamwish : " + ((Server_Activity_BO) this.owner).embedwish);
                }
                ((Server_Activity_BO) this.owner).runOnUiThread(new ServerLoadRunnable(this, jSONArray.length() > 0 ? 1 : 2));
            } else {
                // A non-successful response is closed here before mode 2 is posted.
                response.close();
                ((Server_Activity_BO) this.owner).runOnUiThread(new ServerLoadRunnable(this, 2));
            }
        } catch (IOException e) {
            // Read errors and JSON errors both end in mode 2, the same failure mode as a
            // non-successful status.
            e.printStackTrace();
            ((Server_Activity_BO) this.owner).runOnUiThread(new ServerLoadRunnable(this, 2));
        } catch (JSONException e) {
            e.printStackTrace();
            ((Server_Activity_BO) this.owner).runOnUiThread(new ServerLoadRunnable(this, 2));
        }
    }

    private void parseCmServers(HttpResponse response) {
        // Follows the same shape as parseBoServers for Server_Activity_CM, with a longer and
        // partly different key set. The last element again overwrites earlier ones.
        try {
            if (response.isSuccessful()) {
                String page = response.getBody().string();
                // Unlike the BO version, WatchPageTask mode 1 is posted after the loop even when
                // data is an empty array, so the screen treats an empty list as success.
                JSONArray jSONArray = new JSONObject(page).getJSONArray("data");
                for (int i = 0; i < jSONArray.length(); i++) {
                    // Every key read here must be present. A single missing key throws
                    // JSONException, and the screen gets mode 2 with whatever fields were already
                    // assigned.
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    ((Server_Activity_CM) this.owner).okRu = jSONObject.getString("ok.ru");
                    ((Server_Activity_CM) this.owner).dood = jSONObject.getString("dood");
                    ((Server_Activity_CM) this.owner).embedwish = jSONObject.getString("embedwish");
                    ((Server_Activity_CM) this.owner).uqload = jSONObject.getString("uqload");
                    ((Server_Activity_CM) this.owner).streamtap = jSONObject.getString("streamtap");
                    ((Server_Activity_CM) this.owner).filelions = jSONObject.getString("filelions");
                    ((Server_Activity_CM) this.owner).vidtube = jSONObject.getString("vidtube");
                    ((Server_Activity_CM) this.owner).updown = jSONObject.getString("updown");
                    ((Server_Activity_CM) this.owner).getClass();
                    jSONObject.getString("gurad");
                    ((Server_Activity_CM) this.owner).emturbovid = jSONObject.getString("emturbovid");
                    ((Server_Activity_CM) this.owner).vudeo = jSONObject.getString("vudeo");
                    ((Server_Activity_CM) this.owner).vidmoly = jSONObject.getString("vidmoly");
                    ((Server_Activity_CM) this.owner).bigwarp = jSONObject.getString("bigwarp");
                    ((Server_Activity_CM) this.owner).sendvid = jSONObject.getString("sendvid");
                    ((Server_Activity_CM) this.owner).upstream = jSONObject.getString("upstream");
                    ((Server_Activity_CM) this.owner).vadbam = jSONObject.getString("vadbam");
                    ((Server_Activity_CM) this.owner).viidshar = jSONObject.getString("viidshar");
                    ((Server_Activity_CM) this.owner).mp4upload = jSONObject.getString("Mp4upload");
                    ((Server_Activity_CM) this.owner).krakenfiles = jSONObject.getString("krakenfiles");
                    ((Server_Activity_CM) this.owner).mixdrop = jSONObject.getString("mixdrop");
                    ((Server_Activity_CM) this.owner).filemoon = jSONObject.getString("filemoon");
                    ((Server_Activity_CM) this.owner).luluvdo = jSONObject.getString("luluvdo");
                    ((Server_Activity_CM) this.owner).goved = jSONObject.getString("goved");
                    ((Server_Activity_CM) this.owner).vidspeed = jSONObject.getString("vidspeed");
                    ((Server_Activity_CM) this.owner).okprime = jSONObject.getString("okprime");
                    ((Server_Activity_CM) this.owner).aflam = jSONObject.getString("aflam");
                    ((Server_Activity_CM) this.owner).anamov = jSONObject.getString("anamov");
                    ((Server_Activity_CM) this.owner).vidroba = jSONObject.getString("vidroba");
                    ((Server_Activity_CM) this.owner).film77 = jSONObject.getString("film77");
                    ((Server_Activity_CM) this.owner).shofha = jSONObject.getString("shofha");
                    ((Server_Activity_CM) this.owner).hd1 = jSONObject.getString("hd1");
                    ((Server_Activity_CM) this.owner).vk = jSONObject.getString("vk");
                    ((Server_Activity_CM) this.owner).getClass();
                    jSONObject.getString("fasel");
                    ((Server_Activity_CM) this.owner).bgwp = jSONObject.getString("bgwp");
                    ((Server_Activity_CM) this.owner).vidker = jSONObject.getString("vidker");
                    ((Server_Activity_CM) this.owner).voeSx = jSONObject.getString("voe.sx");
                    ((Server_Activity_CM) this.owner).mediafire = jSONObject.getString("mediafire");
                    ((Server_Activity_CM) this.owner).getClass();
                    jSONObject.getString("megamax");
                    ((Server_Activity_CM) this.owner).getClass();
                    jSONObject.getString("Inertia");
                    ((Server_Activity_CM) this.owner).getClass();
                    jSONObject.getString("mirror");
                    ((Server_Activity_CM) this.owner).getClass();
                    jSONObject.getString("wecima");
                    ((Server_Activity_CM) this.owner).vidsp = jSONObject.getString("vidsp");
                    ((Server_Activity_CM) this.owner).getClass();
                    jSONObject.getString("check_wecima");
                    ((Server_Activity_CM) this.owner).miravd = jSONObject.getString("miravd");
                    ((Server_Activity_CM) this.owner).mwdy = jSONObject.getString("mwdy");
                    ((Server_Activity_CM) this.owner).mailru = jSONObject.getString("mailru");
                    ((Server_Activity_CM) this.owner).kpsbots = jSONObject.getString("kpsbots");
                    ((Server_Activity_CM) this.owner).send = jSONObject.getString("send");
                    ((Server_Activity_CM) this.owner).dailymotion = jSONObject.getString("dailymotion");
                    ((Server_Activity_CM) this.owner).bitchute = jSONObject.getString("bitchute");
                    ((Server_Activity_CM) this.owner).yourupload = jSONObject.getString("yourupload");
                    ((Server_Activity_CM) this.owner).darkibox = jSONObject.getString("darkibox");
                    ((Server_Activity_CM) this.owner).egybestvid = jSONObject.getString("egybestvid");
                    ((Server_Activity_CM) this.owner).goodstream = jSONObject.getString("goodstream");
                    ((Server_Activity_CM) this.owner).getClass();
                    jSONObject.getString("hyperwatching");
                    ((Server_Activity_CM) this.owner).arabveturk = jSONObject.getString("arabveturk");
                    ((Server_Activity_CM) this.owner).albrq = jSONObject.getString("albrq");
                    ((Server_Activity_CM) this.owner).ups2up = jSONObject.getString("ups2up");
                    ((Server_Activity_CM) this.owner).stardima = jSONObject.getString("stardima");
                    ((Server_Activity_CM) this.owner).forafile = jSONObject.getString("forafile");
                    ((Server_Activity_CM) this.owner).gamehub = jSONObject.getString("gamehub");
                    ((Server_Activity_CM) this.owner).getClass();
                    jSONObject.getString("path_hyperwatchinge");
                    ((Server_Activity_CM) this.owner).getClass();
                    jSONObject.getString("path_hyperwatchinge_2");
                    ((Server_Activity_CM) this.owner).getClass();
                    jSONObject.getString("hyperwatchinge_iframe");
                    ((Server_Activity_CM) this.owner).getClass();
                    jSONObject.getString("videoserver_replace");
                    ((Server_Activity_CM) this.owner).okRuLink = jSONObject.getString("ok.rulink");
                    ((Server_Activity_CM) this.owner).doodLink = jSONObject.getString("doodlink");
                    ((Server_Activity_CM) this.owner).uqloadLink = jSONObject.getString("uqloadlink");
                    ((Server_Activity_CM) this.owner).embedwishLink = jSONObject.getString("embedwishlink");
                    ((Server_Activity_CM) this.owner).streamtapLink = jSONObject.getString("streamtaplink");
                    ((Server_Activity_CM) this.owner).zidlionsLink = jSONObject.getString("zidlionslink");
                    ((Server_Activity_CM) this.owner).updownLink = jSONObject.getString("updownlink");
                    ((Server_Activity_CM) this.owner).vidtubeLink = jSONObject.getString("vidtubelink");
                    ((Server_Activity_CM) this.owner).fourSharedLink = jSONObject.getString("4sharedlink");
                    ((Server_Activity_CM) this.owner).mp4uploadLink = jSONObject.getString("Mp4uploadlink");
                    ((Server_Activity_CM) this.owner).voeSxLink = jSONObject.getString("voe.sxlink");
                    ((Server_Activity_CM) this.owner).refererGoved = jSONObject.getString("referer_goved");
                    ((Server_Activity_CM) this.owner).streamtapEmbed = jSONObject.getString("streamtapembed");
                    ((Server_Activity_CM) this.owner).uqloadEmbed = jSONObject.getString("uqloadembed");
                    ((Server_Activity_CM) this.owner).okruEmbed = jSONObject.getString("okruembed");
                    ((Server_Activity_CM) this.owner).doodEmbed = jSONObject.getString("doodembed");
                    ((Server_Activity_CM) this.owner).vidtuveEmbed = jSONObject.getString("vidtuveembed");
                    ((Server_Activity_CM) this.owner).updownEmbed = jSONObject.getString("updownembed");
                    ((Server_Activity_CM) this.owner).filelionsEmbed = jSONObject.getString("filelionsembed");
                    ((Server_Activity_CM) this.owner).streamwishEmbed = jSONObject.getString("streamwishembed");
                    ((Server_Activity_CM) this.owner).vadbamEmbed = jSONObject.getString("vadbamembed");
                    ((Server_Activity_CM) this.owner).vadbamLink = jSONObject.getString("vadbamlink");
                    ((Server_Activity_CM) this.owner).asdphpReplace = jSONObject.getString("asdphp_replace");
                    System.out.println("name_streamwish : " + ((Server_Activity_CM) this.owner).embedwish);
                }
                ((Server_Activity_CM) this.owner).runOnUiThread(new ads.WatchPageTask(this, 1));
            } else {
                // A non-successful response is closed and reported as WatchPageTask mode 2, like
                // read and JSON errors.
                response.close();
                ((Server_Activity_CM) this.owner).runOnUiThread(new ads.WatchPageTask(this, 2));
            }
        } catch (IOException e) {
            e.printStackTrace();
            ((Server_Activity_CM) this.owner).runOnUiThread(new ads.WatchPageTask(this, 2));
        } catch (JSONException e) {
            e.printStackTrace();
            ((Server_Activity_CM) this.owner).runOnUiThread(new ads.WatchPageTask(this, 2));
        }
    }

    private void parseDsServers(HttpResponse response) {
        // A non-successful response, a read error and a JSON error all post nothing here, so the
        // screen receives no failure report from this parser.
        try {
            if (response.isSuccessful()) {
                String page = response.getBody().string();
                JSONArray jSONArray = new JSONObject(page).getJSONArray("data");
                for (int i = 0; i < jSONArray.length(); i++) {
                    // For Server_Activity_DS most keys go into fields whose names differ from the
                    // keys; for example, the first key read goes to prevUrl and the second to
                    // queryParam. These lines are the only record of which key feeds which field,
                    // so reordering them changes what the activity uses.
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    ((Server_Activity_DS) this.owner).prevUrl = jSONObject.getString("ok.ru");
                    ((Server_Activity_DS) this.owner).queryParam = jSONObject.getString("dood");
                    ((Server_Activity_DS) this.owner).nextUrl = jSONObject.getString("uqload");
                    ((Server_Activity_DS) this.owner).decryptedUrl = jSONObject.getString("streamtap");
                    ((Server_Activity_DS) this.owner).serverName = jSONObject.getString("embedwish");
                    ((Server_Activity_DS) this.owner).sizeLabel = jSONObject.getString("filelions");
                    ((Server_Activity_DS) this.owner).tokenPrefix = jSONObject.getString("vidtube");
                    ((Server_Activity_DS) this.owner).videoPath = jSONObject.getString("updown");
                    ((Server_Activity_DS) this.owner).cookieValue = jSONObject.getString("gurad");
                    ((Server_Activity_DS) this.owner).qualityCode = jSONObject.getString("emturbovid");
                    ((Server_Activity_DS) this.owner).formAction = jSONObject.getString("vudeo");
                    ((Server_Activity_DS) this.owner).contentType = jSONObject.getString("vidmoly");
                    ((Server_Activity_DS) this.owner).encodedPayload = jSONObject.getString("bigwarp");
                    ((Server_Activity_DS) this.owner).segmentPath = jSONObject.getString("sendvid");
                    ((Server_Activity_DS) this.owner).embedId = jSONObject.getString("upstream");
                    ((Server_Activity_DS) this.owner).redirectUrl = jSONObject.getString("vadbam");
                    ((Server_Activity_DS) this.owner).sourceUrl = jSONObject.getString("viidshar");
                    ((Server_Activity_DS) this.owner).serverHost = jSONObject.getString("Mp4upload");
                    ((Server_Activity_DS) this.owner).streamPath = jSONObject.getString("krakenfiles");
                    ((Server_Activity_DS) this.owner).nonceValue = jSONObject.getString("server_slayer");
                    ((Server_Activity_DS) this.owner).retryUrl = jSONObject.getString("goodstream");
                    ((Server_Activity_DS) this.owner).hostPrefix = jSONObject.getString("vinovo");
                    ((Server_Activity_DS) this.owner).tagValue = jSONObject.getString("qiwi");
                    ((Server_Activity_DS) this.owner).authToken = jSONObject.getString("pixeldrain");
                    ((Server_Activity_DS) this.owner).qiwiPrefix = jSONObject.getString("QiwiMainUrl");
                    ((Server_Activity_DS) this.owner).qiwiSuffix = jSONObject.getString("QiwiMp4");
                    ((Server_Activity_DS) this.owner).splitQiwi = jSONObject.getString("QiwiFile");
                    ((Server_Activity_DS) this.owner).pixelPrefix = jSONObject.getString("PixelU");
                    ((Server_Activity_DS) this.owner).splitPixel = jSONObject.getString("PixeFile");
                    ((Server_Activity_DS) this.owner).getClass();
                    jSONObject.getString("PixeDownload");
                    ((Server_Activity_DS) this.owner).fileExtension = jSONObject.getString("filemoon");
                    ((Server_Activity_DS) this.owner).lastUrl = jSONObject.getString("mixdrop");
                    ((Server_Activity_DS) this.owner).sourceName = jSONObject.getString("luluvdo");
                    ((Server_Activity_DS) this.owner).vidoza = jSONObject.getString("vidoza");
                    ((Server_Activity_DS) this.owner).okRuLink = jSONObject.getString("ok.rulink");
                    ((Server_Activity_DS) this.owner).doodLink = jSONObject.getString("doodlink");
                    ((Server_Activity_DS) this.owner).uqloadLink = jSONObject.getString("uqloadlink");
                    ((Server_Activity_DS) this.owner).embedwishLink = jSONObject.getString("embedwishlink");
                    ((Server_Activity_DS) this.owner).streamtapLink = jSONObject.getString("streamtaplink");
                    ((Server_Activity_DS) this.owner).zidlionsLink = jSONObject.getString("zidlionslink");
                    ((Server_Activity_DS) this.owner).updownLink = jSONObject.getString("updownlink");
                    ((Server_Activity_DS) this.owner).vidtubeLink = jSONObject.getString("vidtubelink");
                    ((Server_Activity_DS) this.owner).fourSharedLink = jSONObject.getString("4sharedlink");
                    ((Server_Activity_DS) this.owner).mp4uploadLink = jSONObject.getString("Mp4uploadlink");
                    ((Server_Activity_DS) this.owner).voeSxLink = jSONObject.getString("voe.sxlink");
                    ((Server_Activity_DS) this.owner).hostVinovo = jSONObject.getString("hostvinvo");
                    ((Server_Activity_DS) this.owner).cookiesVinovo = jSONObject.getString("cookiesvinovo");
                    ((Server_Activity_DS) this.owner).streamtapEmbed = jSONObject.getString("streamtapembed");
                    ((Server_Activity_DS) this.owner).uqloadEmbed = jSONObject.getString("uqloadembed");
                    ((Server_Activity_DS) this.owner).okruEmbed = jSONObject.getString("okruembed");
                    ((Server_Activity_DS) this.owner).doodEmbed = jSONObject.getString("doodembed");
                    ((Server_Activity_DS) this.owner).vidtuveEmbed = jSONObject.getString("vidtuveembed");
                    ((Server_Activity_DS) this.owner).updownEmbed = jSONObject.getString("updownembed");
                    ((Server_Activity_DS) this.owner).filelionsEmbed = jSONObject.getString("filelionsembed");
                    ((Server_Activity_DS) this.owner).streamwishEmbed = jSONObject.getString("streamwishembed");
                    ((Server_Activity_DS) this.owner).removeGurad = jSONObject.getString("removeGurad");
                    ((Server_Activity_DS) this.owner).containsGurad = jSONObject.getString("containsgurad");
                    // UiTaskRunnable mode 9 is posted inside the loop, once per element, so a
                    // two-element array posts it twice and an empty array posts nothing.
                    System.out.println("streamwishembed : " + ((Server_Activity_DS) this.owner).streamwishEmbed);
                    ((Server_Activity_DS) this.owner).runOnUiThread(new app.callback3.UiTaskRunnable(this, 9));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void parseFhInfo(HttpResponse response) {
        // Scrapes an FH detail page for the watch link from the activity's watchSelector, the
        // description, and genres filtered against a fixed list. It then posts PageLoadAction with
        // the link and the genre list.
        try {
            Activity activity;
            Runnable runnable;
            if (response.successful) {
                dom.HtmlElement doc = HtmlParser.parse(response.body.string());
                String s = doc.select(((Info_Activity_FH) this.owner).watchSelector).attr("href");
                System.out.println("watch_link : " + s);
                if (s == null || !s.contains("http")) {
                    s = "https:" + s;
                }
                selection.HtmlElements details = doc.select("div.entry div.details p");
                ((Info_Activity_FH) this.owner).description = details.text();
                System.out.println("description : " + ((Info_Activity_FH) this.owner).description);
                // Only tags whose trimmed text exactly equals one of these 16 phrases are kept.
                // Any other tag on the page is ignored.
                List list = Arrays.asList(new String[]{"\u0627\u0641\u0644\u0627\u0645 \u0627\u0643\u0634\u0646",
                        "\u0627\u0641\u0644\u0627\u0645 \u0627\u062b\u0627\u0631\u0629",
                        "\u0627\u0641\u0644\u0627\u0645 \u0645\u063a\u0627\u0645\u0631\u0627\u062a",
                        "\u0627\u0641\u0644\u0627\u0645 \u0643\u0648\u0645\u064a\u062f\u064a\u0627",
                        "\u0627\u0641\u0644\u0627\u0645 \u062c\u0631\u064a\u0645\u0629",
                        "\u0627\u0641\u0644\u0627\u0645 \u0648\u062b\u0627\u0626\u0642\u064a\u0629",
                        "\u0627\u0641\u0644\u0627\u0645 \u062f\u0631\u0627\u0645\u0627",
                        "\u0627\u0641\u0644\u0627\u0645 \u0639\u0627\u0626\u0644\u064a\u0629",
                        "\u0627\u0641\u0644\u0627\u0645 \u0631\u0639\u0628",
                        "\u0627\u0641\u0644\u0627\u0645 \u0631\u0648\u0645\u0627\u0646\u0633\u064a\u0629",
                        "\u0627\u0641\u0644\u0627\u0645 \u062e\u064a\u0627\u0644 \u0639\u0644\u0645\u064a",
                        "\u0627\u0641\u0644\u0627\u0645 \u063a\u0645\u0648\u0636",
                        "\u0627\u0641\u0644\u0627\u0645 \u0645\u0648\u0633\u064a\u0642\u064a\u0629",
                        "\u0627\u0641\u0644\u0627\u0645 \u062d\u0631\u0628\u064a\u0629",
                        "\u0627\u0641\u0644\u0627\u0645 \u0633\u064a\u0631\u0629 \u0630\u0627\u062a\u064a\u0629",
                        "\u0627\u0641\u0644\u0627\u0645 \u063a\u0631\u0628\u064a\u0629"});
                AbstractCollection tags = doc.select("div.entry div.details div.tags a");
                ArrayList genres = new ArrayList<>();
                for (dom.HtmlElement tag : (AbstractCollection<dom.HtmlElement>) tags) {
                    String s1 = tag.getText().trim();
                    if (list.contains(s1)) {
                        // Kept tags lose a fixed shared word, and two word endings are adjusted.
                        // genres holds them in page order, with duplicates kept.
                        genres.add(s1.replace("\u0627\u0641\u0644\u0627\u0645", "")
                                .replaceAll("\u0645\u0648\u0633\u064a\u0642\u064a\u0629",
                                "\u0645\u0648\u0633\u064a\u0642\u0649")
                                .replaceAll("\u0639\u0627\u0626\u0644\u064a\u0629", "\u0639\u0627\u0626\u0644\u064a"));
                    }
                }
                activity = (Info_Activity_FH) this.owner;
                runnable = new actions.PageLoadAction(26, this, s, genres);
            } else {
                // A non-successful response posts UiTaskRunnable mode 18, and exceptions post
                // ResponseRunnable mode 26.
                activity = (Info_Activity_FH) this.owner;
                runnable = new app.callback3.UiTaskRunnable(this, 18);
            }
            activity.runOnUiThread(runnable);
        } catch (Exception e) {
            e.printStackTrace();
            ((Info_Activity_FH) this.owner).runOnUiThread(new app.callback3.ResponseRunnable(this, e, 26));
        }
    }

    private void parseFhList(HttpResponse response) {
        // Does the same scraping as parseFhSearch for List_Activity_FH.items, but without the
        // filter after each add. Its title pattern has one more alternative: the word the search
        // parser instead uses to drop whole entries. Here that word is cut from the title.
        try {
            Activity activity;
            Runnable runnable;
            if (response.successful) {
                dom.HtmlElement doc = HtmlParser.parse(response.body.string());
                selection.HtmlElements images = doc.select("ul.latest-data li.video-grid div.thumb a img");
                selection.HtmlElements links = doc.select("ul.latest-data li.video-grid div.thumb a");
                selection.HtmlElements titles = doc.select("ul.latest-data li.video-grid div.data div.col-2 h2.title a span.limiter");
                // size counts images and is passed unfiltered to ResponseRunnable mode 5.
                int size = images.size();
                System.out.println("size : " + size);
                for (int i = 0; i < size; i++) {
                    String s = images.at(i).attr("data-src");
                    int page = List_Activity_FH.currentPage;
                    String s1 = null;
                    try {
                        // Size-suffix removal matches the search parser, and a null data-src
                        // leaves s1 null.
                        s1 = s.replaceAll("-(\\d+)x(\\d+)(?:-\\d+)?\\.", ".");
                    } catch (Exception e) {
                    }
                    String s2 = links.at(i).attr("href");
                    String s3 = titles.at(i).text()
                            .replaceAll("(?i)(\\b)(\u0627\u0644\u0643\u0631\u062a\u0648\u0646|\u0639\u0631\u0628\u064a|\u0645\u0633\u0644\u0633\u0644\u0627\u062a|\u0643\u0631\u062a\u0648\u0646|\u0643\u0627\u0645\u0644|\u0645\u0634\u0627\u0647\u062f\u0629|\u0645\u0633\u0644\u0633\u0644|\u0627\u0646\u0645\u064a|\u0641\u064a\u0644\u0645|\u0633\u0644\u0633\u0644\u0629|\u0627\u0641\u0644\u0627\u0645|\u0627\u0648\u0646 \u0644\u0627\u064a\u0646|\u0645\u062a\u0631\u062c\u0645)(\\b)",
                            " ").replaceAll("\\s+", " ").trim();
                    ((List_Activity_FH) this.owner).items.add(new app.source.FhImageEntry(s1, s3, s2));
                }
                activity = (List_Activity_FH) this.owner;
                runnable = new app.ui.updater.ResponseRunnable(size, 5, this);
            } else {
                activity = (List_Activity_FH) this.owner;
                // A non-successful response posts UiTaskRunnable mode 21. Parse errors post
                // ResultRunnable mode 1, and exhausted retries use mode 0.
                runnable = new app.callback3.UiTaskRunnable(this, 21);
            }
            activity.runOnUiThread(runnable);
        } catch (Exception e) {
            e.printStackTrace();
            ((List_Activity_FH) this.owner).runOnUiThread(new app.scrape3.ResultRunnable(this, e, 1));
        }
    }
}
