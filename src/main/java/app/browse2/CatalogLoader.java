/*
 * Loads one catalog list over HTTP and fills a list on HomeFragment: kind 0 fills entries, kind 1
 * fills featuredEntries, and any other value fills moreEntries. The same instance is given to
 * enqueue, so onFailure can send its stored request again with itself as the callback, counting
 * attempts in the shared retries[0]. onResponse parses a JSON array of items and keeps only each
 * item's genres that appear in fragment.genre. It drops items whose title contains
 * fragment.trailer, then posts a runnable for its kind to the UI thread. Every hand-off to the UI
 * goes through runOnUiThread after checking that the fragment still has an activity.
 */
package app.browse2;

import androidx.appcompat.widget.BaseRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.connection.HttpCall;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.FeaturedEntry;
import app.model.MovieEntry;
import app.runnables.DispatchRunnable;
import app.runnables.DispatchTask;

public final class CatalogLoader implements HttpCallback {
    public final int kind;
    /**
     * Receives all results; its genre, trailer and list fields are read and written on the thread
     * that runs these callbacks, not on the UI thread.
     */
    public final HomeFragment fragment;
    /**
     * One-element counter box: retries[0] is read and incremented on each failure, so the array
     * needs at least one slot, and its count carries across every call sent again by this loader.
     */
    public final int[] retries;
    /**
     * client and request are kept so that each retry can build a new call with
     * client.newCall(request).
     */
    public final HttpClient client;
    public final BaseRequest request;

    /**
     * attemptsBox is stored as-is, so increments made here are visible to whoever passed it in.
     */
    public CatalogLoader(HomeFragment homeFragment, int[] attemptsBox, HttpClient httpClient, BaseRequest httpRequest, int kind) {
        this.kind = kind;
        this.fragment = homeFragment;
        this.retries = attemptsBox;
        this.client = httpClient;
        this.request = httpRequest;
    }

    // Retries up to three times before reporting the failure on the UI thread.
    @Override
    public final void onFailure(IOException error) {
        // All three kinds share the same retry logic and differ only in what they post once
        // retries run out: DispatchTask with code 28 for kind 0, ActionRunnable with code 1 for
        // kind 1, and ActionRunnable with code 3 otherwise.
        switch (this.kind) {
            case 0:
                error.printStackTrace();
                int i = this.retries[0];
                HomeFragment fragment = this.fragment;
                // Worked example: if retries[0] is 2 here, it becomes 3 and the request is sent
                // again; if that call also fails, 3 < 3 is false and the error is reported
                // instead. Starting from 0, the first failure leads to three more sends.
                if (i < 3) {
                    this.retries[0] = i + 1;
                    // Enqueues with this same loader, so the next failure or response returns here
                    // with the same kind and counter.
                    this.client.newCall(this.request).enqueue(this);
                    return;
                } else if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new DispatchTask(this, error, 28));
                    return;
                } else {
                    return;
                }
            case 1:
                error.printStackTrace();
                int i2 = this.retries[0];
                HomeFragment fragment2 = this.fragment;
                if (i2 < 3) {
                    this.retries[0] = i2 + 1;
                    this.client.newCall(this.request).enqueue(this);
                    return;
                } else if (fragment2.getActivity() != null) {
                    fragment2.getActivity().runOnUiThread(new ActionRunnable(this, error, 1));
                    return;
                } else {
                    return;
                }
            default:
                error.printStackTrace();
                int i3 = this.retries[0];
                HomeFragment fragment3 = this.fragment;
                if (i3 < 3) {
                    this.retries[0] = i3 + 1;
                    this.client.newCall(this.request).enqueue(this);
                    return;
                } else if (fragment3.getActivity() != null) {
                    fragment3.getActivity().runOnUiThread(new ActionRunnable(this, error, 3));
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Runs on the HTTP client's callback thread; response.successful decides between parsing the
     * body and just closing it.
     */
    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        ResponseBody body = response.body;
        boolean successful = response.successful;
        int i = this.kind;
        HomeFragment fragment = this.fragment;
        switch (i) {
            case 0:
                if (successful) {
                    try {
                        // The body must be a JSON array of objects. Any parse error, such as a
                        // non-array body or a non-object element at getJSONObject, goes to the
                        // catch below, which only prints it. Items added before the error stay in
                        // entries, and no UI runnable is posted.
                        JSONArray array = new JSONArray(body.string());
                        for (int i2 = 0; i2 < array.length(); i2++) {
                            JSONObject item = array.getJSONObject(i2);
                            // optString with an empty default turns missing fields into empty
                            // strings instead of exceptions.
                            String id = item.optString("id", "");
                            String title = item.optString("title", "");
                            String image = item.optString("image", "");
                            String type = item.optString("type", "");
                            String description = item.optString("description", "");
                            String year = item.optString("year", "");
                            String duration = item.optString("duration", "");
                            // fragment.genre is a '|'-separated list of allowed genre titles;
                            // split takes a regex, hence the escaped bar. For example, "A|B" gives
                            // [A, B].
                            List<String> genreFilter = Arrays.asList(fragment.genre.split("\\|"));
                            // genres is optional; when it is absent, the joined genre label stays
                            // empty.
                            JSONArray genres = item.optJSONArray("genres");
                            StringBuilder builder = new StringBuilder();
                            if (genres != null) {
                                for (int j = 0; j < genres.length(); j++) {
                                    JSONObject genre = genres.optJSONObject(j);
                                    if (genre != null) {
                                        // A genre object without a title falls back to a fixed
                                        // default label, which must also be in the filter list to
                                        // be shown.
                                        String genreTitle = genre.optString("title", "\u062f\u0631\u0627\u0645\u0627");
                                        // The filter check uses the full label, and only labels
                                        // that pass are shortened, so the filter list must hold
                                        // the long forms.
                                        if (genreFilter.contains(genreTitle)) {
                                            // Shorten the known long genre labels
                                            String shortTitle = genreTitle.replace("\u0623\u0641\u0644\u0627\u0645 \u0648\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0632\u0645\u0627\u0646",
                                                    "\u0632\u0645\u0627\u0646")
                                                    .replace("BluRay \u2623\u2728",
                                                    "\u0628\u0644\u0648\u0631\u0627\u064a")
                                                    .replace("\u0623\u0641\u0644\u0627\u0645 \u0639\u0631\u0628\u064a\u0629",
                                                    "\u0639\u0631\u0628\u064a")
                                                    .replace("\u0623\u0641\u0644\u0627\u0645 \u0623\u0646\u0645\u064a",
                                                    "\u0627\u0646\u0645\u064a")
                                                    .replace("\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0639\u0631\u0628\u064a\u0629",
                                                    "\u0639\u0631\u0628\u064a")
                                                    .replace("\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0623\u0646\u0645\u064a",
                                                    "\u0627\u0646\u0645\u064a");
                                            // Labels are joined with a bullet separator and none
                                            // is placed before the first: matching labels A then B
                                            // give "A • B".
                                            if (builder.length() > 0) {
                                                builder.append(" \u2022 ");
                                            }
                                            builder.append(shortTitle);
                                        }
                                    }
                                }
                            }
                            JSONArray sources = item.optJSONArray("sources");
                            // The item's sources array is kept as JSON text for the entry; an item
                            // without sources gets the literal empty array "[]".
                            String sourcesJson = sources != null ? sources.toString() : "[]";
                            // Items whose title contains fragment.trailer are skipped; all others
                            // are appended in the order they came in the response.
                            if (!title.contains(fragment.trailer)) {
                                fragment.entries.add(new MovieEntry(image, title, id, builder.toString(), year, duration, type, description, sourcesJson));
                            }
                        }
                        // Posted once, after the whole array has been processed, not once per
                        // item.
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new DispatchRunnable(this, 17));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-successful response is only closed; for kind 0 nothing is posted to
                    // the UI in this case.
                    body.close();
                }
                return;
            // Unlike the other kinds, kind 1 reports every outcome to the UI: LoadServersRunnable
            // 0 after parsing, LoadServersRunnable 1 for a non-successful response,
            // ErrorLogRunnable 0 for a JSON error and ErrorLogRunnable 1 for a failure reading the
            // body.
            case 1:
                try {
                    if (successful) {
                        // Reading the body sits only in the outer try, so an I/O failure here
                        // reaches the outer catch and ErrorLogRunnable 1, while JSON errors stay
                        // in the inner catch.
                        String json = body.string();
                        try {
                            JSONArray array = new JSONArray(json);
                            for (int i3 = 0; i3 < array.length(); i3++) {
                                JSONObject item = array.getJSONObject(i3);
                                String id = item.optString("id", "");
                                String title = item.optString("title", "");
                                String image = item.optString("image", "");
                                String type = item.optString("type", "");
                                String description = item.optString("description", "");
                                String year = item.optString("year", "");
                                String duration = item.optString("duration", "");
                                // Genre filtering, shortening and joining work the same way as in
                                // kind 0.
                                List<String> genreFilter = Arrays.asList(fragment.genre.split("\\|"));
                                JSONArray genres = item.optJSONArray("genres");
                                StringBuilder builder = new StringBuilder();
                                if (genres != null) {
                                    for (int j = 0; j < genres.length(); j++) {
                                        JSONObject genre = genres.optJSONObject(j);
                                        if (genre != null) {
                                            String genreTitle = genre.optString("title",
                                                    "\u062f\u0631\u0627\u0645\u0627");
                                            if (genreFilter.contains(genreTitle)) {
                                                // Shorten the known long genre labels
                                                String shortTitle = genreTitle.replace("\u0623\u0641\u0644\u0627\u0645 \u0648\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0632\u0645\u0627\u0646",
                                                        "\u0632\u0645\u0627\u0646")
                                                        .replace("BluRay \u2623\u2728",
                                                        "\u0628\u0644\u0648\u0631\u0627\u064a")
                                                        .replace("\u0623\u0641\u0644\u0627\u0645 \u0639\u0631\u0628\u064a\u0629",
                                                        "\u0639\u0631\u0628\u064a")
                                                        .replace("\u0623\u0641\u0644\u0627\u0645 \u0623\u0646\u0645\u064a",
                                                        "\u0627\u0646\u0645\u064a")
                                                        .replace("\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0639\u0631\u0628\u064a\u0629",
                                                        "\u0639\u0631\u0628\u064a")
                                                        .replace("\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0623\u0646\u0645\u064a",
                                                        "\u0627\u0646\u0645\u064a");
                                                if (builder.length() > 0) {
                                                    builder.append(" \u2022 ");
                                                }
                                                builder.append(shortTitle);
                                            }
                                        }
                                    }
                                }
                                JSONArray sources = item.optJSONArray("sources");
                                String sourcesJson = sources != null ? sources.toString() : "[]";
                                // The trailer rule is the same as in kind 0, but the entry goes
                                // into featuredEntries as a FeaturedEntry, whose constructor takes
                                // title first instead of image.
                                boolean contains = title.contains(fragment.trailer);
                                ArrayList list = fragment.featuredEntries;
                                if (!contains) {
                                    list.add(new FeaturedEntry(title, builder.toString(), image, id, year, duration, type, description, sourcesJson));
                                }
                                // The whole list is shuffled after every item, including items
                                // skipped by the trailer rule, so the final featured order is
                                // random and not response order; entries already in the list are
                                // mixed in too.
                                Collections.shuffle(list);
                            }
                            if (fragment.getActivity() != null) {
                                // Posted only after the loop finishes without an exception.
                                fragment.getActivity().runOnUiThread(new LoadServersRunnable(this, 0));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (fragment.getActivity() != null) {
                                // Items parsed before the failing one stay in featuredEntries.
                                fragment.getActivity().runOnUiThread(new ErrorLogRunnable(this, e, 0));
                            }
                        }
                    } else {
                        // The body is closed before the UI is told, using code 1 to mark the
                        // non-successful response.
                        body.close();
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new LoadServersRunnable(this, 1));
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ErrorLogRunnable(this, e2, 1));
                    }
                }
                return;
            // Any kind other than 0 or 1 takes kind 0's path but fills moreEntries and posts
            // DispatchRunnable 20.
            default:
                if (successful) {
                    try {
                        JSONArray array = new JSONArray(body.string());
                        for (int i4 = 0; i4 < array.length(); i4++) {
                            JSONObject item = array.getJSONObject(i4);
                            String id = item.optString("id", "");
                            String title = item.optString("title", "");
                            String image = item.optString("image", "");
                            String type = item.optString("type", "");
                            String description = item.optString("description", "");
                            String year = item.optString("year", "");
                            String duration = item.optString("duration", "");
                            List<String> genreFilter = Arrays.asList(fragment.genre.split("\\|"));
                            JSONArray genres = item.optJSONArray("genres");
                            StringBuilder builder = new StringBuilder();
                            if (genres != null) {
                                for (int j = 0; j < genres.length(); j++) {
                                    JSONObject genre = genres.optJSONObject(j);
                                    if (genre != null) {
                                        String genreTitle = genre.optString("title", "\u062f\u0631\u0627\u0645\u0627");
                                        if (genreFilter.contains(genreTitle)) {
                                            // Shorten the known long genre labels
                                            String shortTitle = genreTitle.replace("\u0623\u0641\u0644\u0627\u0645 \u0648\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0632\u0645\u0627\u0646",
                                                    "\u0632\u0645\u0627\u0646")
                                                    .replace("BluRay \u2623\u2728",
                                                    "\u0628\u0644\u0648\u0631\u0627\u064a")
                                                    .replace("\u0623\u0641\u0644\u0627\u0645 \u0639\u0631\u0628\u064a\u0629",
                                                    "\u0639\u0631\u0628\u064a")
                                                    .replace("\u0623\u0641\u0644\u0627\u0645 \u0623\u0646\u0645\u064a",
                                                    "\u0627\u0646\u0645\u064a")
                                                    .replace("\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0639\u0631\u0628\u064a\u0629",
                                                    "\u0639\u0631\u0628\u064a")
                                                    .replace("\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0623\u0646\u0645\u064a",
                                                    "\u0627\u0646\u0645\u064a");
                                            if (builder.length() > 0) {
                                                builder.append(" \u2022 ");
                                            }
                                            builder.append(shortTitle);
                                        }
                                    }
                                }
                            }
                            JSONArray sources = item.optJSONArray("sources");
                            String sourcesJson = sources != null ? sources.toString() : "[]";
                            if (!title.contains(fragment.trailer)) {
                                fragment.moreEntries.add(new MovieEntry(image, title, id, builder.toString(), year, duration, type, description, sourcesJson));
                            }
                        }
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new DispatchRunnable(this, 20));
                        }
                        return;
                    } catch (Exception e3) {
                        // As in kind 0, a parse error is only printed; entries added before it
                        // stay in moreEntries and nothing is posted.
                        e3.printStackTrace();
                    }
                } else {
                    body.close();
                }
                return;
        }
    }
}
