/*
 * Parses JSON arrays of catalog entries from HTTP responses into one of a SeriesFragment's three
 * lists and posts UI work back through the fragment's activity. The client and request given to
 * the constructor are reused for every retry, and the shared int[] counter limits the attempts.
 * Once the limit is reached, onFailure hands an ErrorHandlerTask to runOnUiThread. onResponse
 * builds an AnimeItem from each array element, cleaning its classification text on the way. It
 * then posts DispatchRunnable or ShowResultsTask for the list it filled.
 */
package app.callback2;

import androidx.appcompat.widget.BaseRequest;
import androidx.fragment.app.Fragment;

import app.player.DispatchRunnable;

import app.drama.model.AnimeItem;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import net.connection.HttpCall;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * HTTP callback for one SeriesFragment list request; kind selects the target list and the UI tasks
 * that follow. The same instance is re-enqueued on failure, so kind, request and counter stay
 * fixed across attempts.
 */
public final class ResponseCallback implements HttpCallback {
    /**
     * 0 fills allItems, 1 fills recentItems and any other value fills movieItems. The kind also
     * picks the ErrorHandlerTask kind (0, 2 or 5) posted after the retries.
     */
    public final int kind;
    public final SeriesFragment fragment;
    /**
     * A single-element array, so the count survives re-enqueues and stays visible to whoever
     * created the array; only index 0 is used. onResponse leaves it unchanged, so a later failure
     * of the same instance resumes from the count already reached.
     */
    public final int[] retryCount;
    public final HttpClient2 client;
    public final BaseRequest request;

    /**
     * References are stored as passed and the array is not copied, so increments made here show up
     * in the caller's array.
     */
    public ResponseCallback(SeriesFragment homeFragment, int[] iArr, HttpClient2 httpClient2, BaseRequest httpRequest, int i) {
        this.kind = i;
        this.fragment = homeFragment;
        this.retryCount = iArr;
        this.client = httpClient2;
        this.request = httpRequest;
    }

    // Retries the request up to three times before reporting the failure on the UI thread.
    @Override
    public final void onFailure(IOException iOException) {
        int kind = this.kind;
        BaseRequest request = this.request;
        HttpClient2 client = this.client;
        Fragment fragment = this.fragment;
        int[] iArr = this.retryCount;
        switch (kind) {
            case 0:
                iOException.printStackTrace();
                // Worked example with the counter starting at 0: failures one to three see 0, 1
                // and 2, raise it to 3 and re-enqueue the same request. The fourth failure sees 3
                // and reports, so there are four attempts in all.
                if (iArr[0] < 3) {
                    iArr[0] = iArr[0] + 1;
                    client.newCall(request).enqueue(this);
                    return;
                } else if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new ErrorHandlerTask(this, iOException, 0));
                    return;
                } else {
                    return;
                }
            case 1:
                iOException.printStackTrace();
                if (iArr[0] < 3) {
                    iArr[0] = iArr[0] + 1;
                    client.newCall(request).enqueue(this);
                    return;
                } else if (fragment.getActivity() != null) {
                    // Kind 1 maps to ErrorHandlerTask kind 2, which only hides the loading
                    // animation, the same reaction as kind 0.
                    fragment.getActivity().runOnUiThread(new ErrorHandlerTask(this, iOException, 2));
                    return;
                } else {
                    return;
                }
            default:
                iOException.printStackTrace();
                if (iArr[0] < 3) {
                    iArr[0] = iArr[0] + 1;
                    client.newCall(request).enqueue(this);
                    return;
                } else if (fragment.getActivity() != null) {
                    // Only this path leads to a retry button, through the showRetryButton call in
                    // ErrorHandlerTask kind 5.
                    fragment.getActivity().runOnUiThread(new ErrorHandlerTask(this, iOException, 5));
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final void onResponse(HttpCall httpCall, HttpResponse httpResponse) {
        ResponseBody body = httpResponse.body;
        boolean isSuccess = httpResponse.successful;
        int kind = this.kind;
        SeriesFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // For kinds 0 and 1 an unsuccessful status is ignored: the list is not changed and
                // no UI task is posted.
                if (isSuccess) {
                    try {
                        String str = body.string();
                        try {
                            // Missing keys become empty strings through optString. An element that
                            // is not an object makes getJSONObject throw, which ends the loop with
                            // the earlier items already added and no UI task posted.
                            JSONArray jSONArray = new JSONArray(str);
                            for (int i = 0; i < jSONArray.length(); i++) {
                                JSONObject jSONObject = jSONArray.getJSONObject(i);
                                String id = jSONObject.optString("id", "");
                                String title = jSONObject.optString("title", "");
                                String image = jSONObject.optString("image", "");
                                String type = jSONObject.optString("type", "");
                                String description = jSONObject.optString("description", "");
                                String year = jSONObject.optString("year", "");
                                String duration = jSONObject.optString("duration", "");
                                String classification = jSONObject.optString("classification", "").trim();
                                // Worked example with countryName "X" and raw "Drama, Comedy, X":
                                // commas become bullets, giving "Drama • Comedy • X". Removing the
                                // whole word X leaves "Drama • Comedy • ". Trimming and stripping
                                // the edge bullet give "Drama • Comedy". An empty raw value starts
                                // from the fixed default label instead.
                                String cleanClassification = (classification.isEmpty() ? "ترفيهي" : classification.replaceAll("\\s*,\\s*", " \u2022 ")).replaceAll("\\b(" + fragment.countryName + ")\\b", "").replaceAll("\\s+\u2022\\s+", " \u2022 ").trim().replaceAll("(^\u2022\\s*|\\s*\u2022$)", "").replaceAll("\u2022\\s*\u2022", "\u2022").trim();
                                fragment.allItems.add(new AnimeItem(image, title, id, cleanClassification, year, duration, type, description));
                            }
                            // The UI task is posted only after the whole array is added, so it
                            // sees the complete batch. A detached fragment skips the post but
                            // keeps the items.
                            if (fragment.getActivity() != null) {
                                fragment.getActivity().runOnUiThread(new DispatchRunnable(this, 2));
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 1:
                if (isSuccess) {
                    try {
                        String string = body.string();
                        try {
                            JSONArray array = new JSONArray(string);
                            for (int index = 0; index < array.length(); index++) {
                                JSONObject obj = array.getJSONObject(index);
                                String idv = obj.optString("id", "");
                                String titlev = obj.optString("title", "");
                                String imagev = obj.optString("image", "");
                                String typev = obj.optString("type", "");
                                String descv = obj.optString("description", "");
                                String yearv = obj.optString("year", "");
                                String durv = obj.optString("duration", "");
                                String classifs0 = obj.optString("classification", "").trim();
                                String classif = (classifs0.isEmpty() ? "ترفيهي" : classifs0.replaceAll("\\s*,\\s*", " \u2022 "));
                                // Same cleanup as kind 0, split into steps. countryName is spliced
                                // into the pattern unescaped, so any regex syntax in it is
                                // interpreted as regex.
                                classif = classif.replaceAll("\\b(" + fragment.countryName + ")\\b", "");
                                classif = classif.replaceAll("\\s+\u2022\\s+", " \u2022 ");
                                classif = classif.trim().replaceAll("(^\u2022\\s*|\\s*\u2022$)", "");
                                classif = classif.replaceAll("\u2022\\s*\u2022", "\u2022").trim();
                                fragment.recentItems.add(new AnimeItem(imagev, titlev, idv, classif, yearv, durv, typev, descv));
                            }
                            if (fragment.getActivity() != null) {
                                // DispatchRunnable kind 4 follows the recentItems fill, just as
                                // kind 2 follows the allItems fill.
                                fragment.getActivity().runOnUiThread(new DispatchRunnable(this, 4));
                            }
                        } catch (Exception exe) {
                            exe.printStackTrace();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                return;
            default:
                // Unlike kinds 0 and 1, this branch reports every outcome: ShowResultsTask 0 on
                // success and ShowResultsTask 1 on a failed status. A parse failure posts
                // ShowErrorTask 0, and a failure reading the body posts ShowErrorTask 1.
                try {
                    if (isSuccess) {
                        String rawJson = body.string();
                        try {
                            JSONArray jsonArray = new JSONArray(rawJson);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject o = jsonArray.getJSONObject(i);
                                String id2       = o.optString("id",            "");
                                String title2    = o.optString("title",         "");
                                String image2    = o.optString("image",         "");
                                String type2     = o.optString("type",          "");
                                String desc2     = o.optString("description",   "");
                                String year2     = o.optString("year",          "");
                                String dur2      = o.optString("duration",      "");
                                String rawClass2 = o.optString("classification", "").trim();
                                String cleanClass2;
                                // The default label for an empty value still passes through the
                                // country removal and bullet cleanup below.
                                if (rawClass2.isEmpty()) {
                                    cleanClass2 = "ترفيهي";
                                } else {
                                    cleanClass2 = rawClass2.replaceAll("\\s*,\\s*", " \u2022 ");
                                }
                                cleanClass2 = cleanClass2.replaceAll("\\b(" + fragment.countryName + ")\\b", "");
                                cleanClass2 = cleanClass2.replaceAll("\\s+\u2022\\s+", " \u2022 ");
                                cleanClass2 = cleanClass2.trim().replaceAll("(^\u2022\\s*|\\s*\u2022$)", "");
                                cleanClass2 = cleanClass2.replaceAll("\u2022\\s*\u2022", "\u2022").trim();
                                fragment.movieItems.add(new AnimeItem(image2, title2, id2, cleanClass2, year2, dur2, type2, desc2));
                            }
                            if (fragment.getActivity() != null) {
                                fragment.getActivity().runOnUiThread(new ShowResultsTask(this, 0));
                            }
                        } catch (Exception parseErr) {
                            parseErr.printStackTrace();
                            if (fragment.getActivity() != null) {
                                // Items parsed before the failure remain in movieItems even though
                                // the error task is shown.
                                fragment.getActivity().runOnUiThread(new ShowErrorTask(this, parseErr, 0));
                                return;
                            }
                            return;
                        }
                    } else {
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new ShowResultsTask(this, 1));
                        }
                        return;
                    }
                } catch (Exception outerErr) {
                    // Catches failures outside the parse try, such as body.string() throwing or a
                    // null body.
                    outerErr.printStackTrace();
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ShowErrorTask(this, outerErr, 1));
                    }
                    return;
                }
        }
    }
}
