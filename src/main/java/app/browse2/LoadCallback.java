/*
 * Turns the result of one list request into MovieEntry objects, with mode choosing the target:
 * mode 0 fills the fragment's featuredItems, mode 1 its popularItems, and any other value its
 * movieItems. A transport failure sends the same request again on the same client with this
 * callback, counting tries in a shared counter, until it stops and posts an error runnable. A
 * successful body is read as a JSON array, and each object becomes an entry with a filtered,
 * shortened genre line. A refresh runnable is then posted to the activity's UI thread. Only the
 * default mode also reports bad statuses, parse errors and read errors to the UI.
 */
package app.browse2;

import androidx.appcompat.widget.BaseRequest;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import net.call.HttpCall;

import app.model.MovieEntry;

import app.runnables.DispatchRunnable;
import app.runnables.DispatchTask;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LoadCallback implements HttpCallback {
    /**
     * Gets the parsed entries and supplies the genre whitelist and the title filter; its activity,
     * when attached, runs every UI update.
     */
    public final HomeFragment fragment;
    /**
     * One-element array, so the count survives across the retried calls, which all reuse this
     * callback; nothing here resets it.
     */
    public final int[] retries;
    public final HttpClient2 client;
    /**
     * Kept so that each retry can build a new call from it with client.newCall.
     */
    public final BaseRequest call;
    /**
     * Selects the target list and the runnables posted: 0, 1, or any other value.
     */
    public final int mode;

    public LoadCallback(HomeFragment fragment, int[] retryCounter, HttpClient2 client, BaseRequest call, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.retries = retryCounter;
        this.client = client;
        this.call = call;
    }

    @Override
    public final void onFailure(IOException error) {
        // The three branches differ only in the runnable posted once the retries are used up.
        switch (this.mode) {
            case 0: {
                error.printStackTrace();
                // Retry up to three times before reporting the failure
                int[] arrInt = this.retries;
                // If the caller starts the counter at 0, failures one to three each raise it and
                // re-enqueue; the fourth failure sees 3 and goes to the report branch.
                if (arrInt[0] < 3) {
                    arrInt[0] = arrInt[0] + 1;
                    this.client.newCall(this.call).enqueue(this);
                } else if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new DispatchTask(this, error, 27));
                }
                break;
            }
            case 1: {
                error.printStackTrace();
                int[] arrInt = this.retries;
                if (arrInt[0] < 3) {
                    arrInt[0] = arrInt[0] + 1;
                    this.client.newCall(this.call).enqueue(this);
                } else if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new DispatchTask(this, error, 29));
                }
                break;
            }
            default: {
                error.printStackTrace();
                int[] arrInt = this.retries;
                if (arrInt[0] < 3) {
                    arrInt[0] = arrInt[0] + 1;
                    this.client.newCall(this.call).enqueue(this);
                } else if (this.fragment.getActivity() != null) {
                    // The default mode reports through a different runnable type than modes 0 and
                    // 1.
                    this.fragment.getActivity().runOnUiThread(new ActionRunnable(this, error, 2));
                }
                break;
            }
        }
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {
        ResponseBody body = response.body;
        boolean ok = response.successful;
        switch (this.mode) {
            case 0:
                // In modes 0 and 1 an unsuccessful status is dropped with no UI update, and the
                // body is closed unread.
                if (!ok) {
                    body.close();
                    break;
                }
                try {
                    // If reading the body throws, the outer catch only logs it, and the UI hears
                    // nothing in this mode.
                    String result = body.string();
                    try {
                        // The body must be a top-level JSON array; anything else throws into the
                        // inner catch, which only logs.
                        JSONArray array = new JSONArray(result);
                        for (int i = 0; i < array.length(); ++i) {
                            // getJSONObject throws on an element that is not an object, which
                            // abandons the rest of the array; entries added before it stay in the
                            // list, and no refresh is posted.
                            JSONObject obj = array.getJSONObject(i);
                            // Missing fields become empty strings.
                            String id = obj.optString("id", "");
                            String title = obj.optString("title", "");
                            String poster = obj.optString("image", "");
                            String type = obj.optString("type", "");
                            String desc = obj.optString("description", "");
                            String year = obj.optString("year", "");
                            String duration = obj.optString("duration", "");
                            // The whitelist is rebuilt from fragment.genre for every object by
                            // splitting on an escaped pipe, so "A|B" gives [A, B]; titles must
                            // match an entry exactly.
                            List allowed = Arrays.asList(this.fragment.genre.split("\\|"));
                            JSONArray genres = obj.optJSONArray("genres");
                            // Keep only allowed genres, shortened for display
                            StringBuilder finalGenre = new StringBuilder();
                            if (genres != null) {
                                for (int j = 0; j < genres.length(); ++j) {
                                    JSONObject g = genres.optJSONObject(j);
                                    if (g == null) continue;
                                    // A genre object with no title takes a fixed default title,
                                    // which must still pass the whitelist.
                                    String gTitle = g.optString("title", "\u062f\u0631\u0627\u0645\u0627");
                                    // The check runs before shortening, so the whitelist must hold
                                    // the full names as the server sends them.
                                    if (!allowed.contains(gTitle)) continue;
                                    gTitle = gTitle.replace("\u0623\u0641\u0644\u0627\u0645 \u0648\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0632\u0645\u0627\u0646", "\u0632\u0645\u0627\u0646")
                                            .replace("BluRay \u2623\u2728", "\u0628\u0644\u0648\u0631\u0627\u064a")
                                            .replace("\u0623\u0641\u0644\u0627\u0645 \u0639\u0631\u0628\u064a\u0629", "\u0639\u0631\u0628\u064a")
                                            .replace("\u0623\u0641\u0644\u0627\u0645 \u0623\u0646\u0645\u064a", "\u0627\u0646\u0645\u064a")
                                            .replace("\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0639\u0631\u0628\u064a\u0629", "\u0639\u0631\u0628\u064a")
                                            .replace("\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0623\u0646\u0645\u064a", "\u0627\u0646\u0645\u064a");
                                    // For example, with whitelist [A, B] and genres A, C, B, C is
                                    // skipped and the line becomes "A • B", after any shortening.
                                    if (finalGenre.length() > 0) finalGenre.append(" \u2022 ");
                                    finalGenre.append(gTitle);
                                }
                            }
                            JSONArray sourcesArr = obj.optJSONArray("sources");
                            // Sources are kept as raw JSON array text, or "[]" when the key is
                            // absent or not an array.
                            String sources = sourcesArr != null ? sourcesArr.toString() : "[]";
                            // Entries whose title contains the fragment's trailer string are left
                            // out.
                            if (!title.contains(this.fragment.trailer)) {
                                this.fragment.featuredItems.add(new MovieEntry(poster, title, id, finalGenre.toString(), year, duration, type, desc, sources));
                            }
                        }
                        // This break leaves the switch: the entries are already in the list, but
                        // with no activity no refresh is posted.
                        if (this.fragment.getActivity() == null) break;
                        // The list is filled on the thread that delivers the callback; only the
                        // refresh runs on the UI thread.
                        this.fragment.getActivity().runOnUiThread(new DispatchRunnable(this, 16));
                    } catch (Exception parseErr) {
                        parseErr.printStackTrace();
                    }
                } catch (Exception readErr) {
                    readErr.printStackTrace();
                }
                break;
            // Same parsing and error handling as mode 0, but it adds to popularItems and posts a
            // different refresh argument.
            case 1:
                if (!ok) {
                    body.close();
                    break;
                }
                try {
                    String result = body.string();
                    try {
                        JSONArray array = new JSONArray(result);
                        for (int i = 0; i < array.length(); ++i) {
                            JSONObject obj = array.getJSONObject(i);
                            String id = obj.optString("id", "");
                            String title = obj.optString("title", "");
                            String poster = obj.optString("image", "");
                            String type = obj.optString("type", "");
                            String desc = obj.optString("description", "");
                            String year = obj.optString("year", "");
                            String duration = obj.optString("duration", "");
                            List allowed = Arrays.asList(this.fragment.genre.split("\\|"));
                            JSONArray genres = obj.optJSONArray("genres");
                            StringBuilder finalGenre = new StringBuilder();
                            if (genres != null) {
                                for (int j = 0; j < genres.length(); ++j) {
                                    JSONObject g = genres.optJSONObject(j);
                                    if (g == null) continue;
                                    String gTitle = g.optString("title", "\u062f\u0631\u0627\u0645\u0627");
                                    if (!allowed.contains(gTitle)) continue;
                                    gTitle = gTitle.replace("\u0623\u0641\u0644\u0627\u0645 \u0648\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0632\u0645\u0627\u0646", "\u0632\u0645\u0627\u0646")
                                            .replace("BluRay \u2623\u2728", "\u0628\u0644\u0648\u0631\u0627\u064a")
                                            .replace("\u0623\u0641\u0644\u0627\u0645 \u0639\u0631\u0628\u064a\u0629", "\u0639\u0631\u0628\u064a")
                                            .replace("\u0623\u0641\u0644\u0627\u0645 \u0623\u0646\u0645\u064a", "\u0627\u0646\u0645\u064a")
                                            .replace("\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0639\u0631\u0628\u064a\u0629", "\u0639\u0631\u0628\u064a")
                                            .replace("\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0623\u0646\u0645\u064a", "\u0627\u0646\u0645\u064a");
                                    if (finalGenre.length() > 0) finalGenre.append(" \u2022 ");
                                    finalGenre.append(gTitle);
                                }
                            }
                            JSONArray sourcesArr = obj.optJSONArray("sources");
                            String sources = sourcesArr != null ? sourcesArr.toString() : "[]";
                            if (!title.contains(this.fragment.trailer)) {
                                this.fragment.popularItems.add(new MovieEntry(poster, title, id, finalGenre.toString(), year, duration, type, desc, sources));
                            }
                        }
                        if (this.fragment.getActivity() == null) break;
                        this.fragment.getActivity().runOnUiThread(new DispatchRunnable(this, 18));
                    } catch (Exception parseErr) {
                        parseErr.printStackTrace();
                    }
                } catch (Exception readErr) {
                    readErr.printStackTrace();
                }
                break;
            // Unlike modes 0 and 1, this mode tells the UI about a bad status, a parse error and a
            // read error, each through its own runnable call.
            default:
                try {
                    if (!ok) {
                        body.close();
                        if (this.fragment.getActivity() != null) {
                            // Bad status: the body is closed unread and the updater gets argument
                            // 1 instead of the success argument 0.
                            this.fragment.getActivity().runOnUiThread(new HomeViewUpdater(this, 1));
                        }
                    } else {
                        String result = body.string();
                        try {
                            JSONArray array = new JSONArray(result);
                            for (int i = 0; i < array.length(); ++i) {
                                JSONObject obj = array.getJSONObject(i);
                                String id = obj.optString("id", "");
                                String title = obj.optString("title", "");
                                String poster = obj.optString("image", "");
                                String type = obj.optString("type", "");
                                String desc = obj.optString("description", "");
                                String year = obj.optString("year", "");
                                String duration = obj.optString("duration", "");
                                List allowed = Arrays.asList(this.fragment.genre.split("\\|"));
                                JSONArray genres = obj.optJSONArray("genres");
                                StringBuilder finalGenre = new StringBuilder();
                                if (genres != null) {
                                    for (int j = 0; j < genres.length(); ++j) {
                                        JSONObject g = genres.optJSONObject(j);
                                        if (g == null) continue;
                                        String gTitle = g.optString("title", "\u062f\u0631\u0627\u0645\u0627");
                                        if (!allowed.contains(gTitle)) continue;
                                        gTitle = gTitle.replace("\u0623\u0641\u0644\u0627\u0645 \u0648\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0632\u0645\u0627\u0646", "\u0632\u0645\u0627\u0646")
                                                .replace("BluRay \u2623\u2728", "\u0628\u0644\u0648\u0631\u0627\u064a")
                                                .replace("\u0623\u0641\u0644\u0627\u0645 \u0639\u0631\u0628\u064a\u0629", "\u0639\u0631\u0628\u064a")
                                                .replace("\u0623\u0641\u0644\u0627\u0645 \u0623\u0646\u0645\u064a", "\u0627\u0646\u0645\u064a")
                                                .replace("\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0639\u0631\u0628\u064a\u0629", "\u0639\u0631\u0628\u064a")
                                                .replace("\u0645\u0633\u0644\u0633\u0644\u0627\u062a \u0623\u0646\u0645\u064a", "\u0627\u0646\u0645\u064a");
                                        if (finalGenre.length() > 0) finalGenre.append(" \u2022 ");
                                        finalGenre.append(gTitle);
                                    }
                                }
                                JSONArray sourcesArr = obj.optJSONArray("sources");
                                String sources = sourcesArr != null ? sourcesArr.toString() : "[]";
                                if (!title.contains(this.fragment.trailer)) {
                                    this.fragment.movieItems.add(new MovieEntry(poster, title, id, finalGenre.toString(), year, duration, type, desc, sources));
                                }
                            }
                            if (this.fragment.getActivity() != null) {
                                this.fragment.getActivity().runOnUiThread(new HomeViewUpdater(this, 0));
                            }
                        } catch (Exception parseErr) {
                            parseErr.printStackTrace();
                            if (this.fragment.getActivity() != null) {
                                // Parse errors pass argument 0; read errors in the outer catch
                                // pass argument 1, so the runnable can tell them apart.
                                this.fragment.getActivity().runOnUiThread(new LoadFailureRunnable(this, parseErr, 0));
                            }
                        }
                    }
                } catch (Exception outer) {
                    outer.printStackTrace();
                    if (this.fragment.getActivity() != null) {
                        this.fragment.getActivity().runOnUiThread(new LoadFailureRunnable(this, outer, 1));
                    }
                }
                break;
        }
    }
}
