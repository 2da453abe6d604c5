/*
 * Handles the answer to one catalog HTTP request for a SeriesFragment. The mode chosen at
 * construction decides which fragment list is filled and which UI task follows. On failure the
 * same callback sends the same request again until the shared retry counter reaches 3, and then
 * posts an ErrorHandlerTask to the UI thread. On success the body is read as a JSON array, and
 * each object becomes a list item with a cleaned genre line. The follow-up task is posted to the
 * UI thread only while the fragment is still attached to an activity. Mode 0 fills featuredItems,
 * mode 1 fills previewItems, and any other mode fills seriesItems.
 */
package app.callback2;

import androidx.appcompat.widget.BaseRequest;

import app.drama.model.AnimeItem;
import app.drama.model.GenreItemG;
import app.player.DispatchRunnable;

import java.io.IOException;
import java.util.Collections;

import net.connection.HttpCall;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CatalogCallback implements HttpCallback {
    /**
     * Chooses the branch in both callbacks: 0 for featured items, 1 for preview items, any other
     * value for series items.
     */
    public final int mode;
    public final SeriesFragment fragment;
    /**
     * A one-element array, so the attempt count lives outside this object and survives
     * re-enqueueing the same callback; the caller passes it with element 0 set to the starting
     * count.
     */
    public final int[] retries;
    /**
     * Client and request are kept so that a failed call can be issued again unchanged.
     */
    public final HttpClient2 client;
    public final BaseRequest request;

    public CatalogCallback(SeriesFragment fragment, int[] retries, HttpClient2 client, BaseRequest request, int mode){this.mode = mode;
        this.fragment = fragment;
        this.retries = retries;
        this.client = client;
        this.request = request;

    }

    @Override
    public void onFailure(IOException e) {

        // Starting from 0, the counter allows three re-sends (at counts 0, 1 and 2), so the error
        // is reported on the fourth failure; only the code handed to ErrorHandlerTask differs
        // between modes: 1, 4 or 6.
        switch (this.mode) {
            case 0 -> {
                e.printStackTrace();
                if (retries[0] < 3) {
                    retries[0]++;
                    // Re-enqueues this same instance, so the next outcome comes back here with the
                    // incremented counter.
                    client.newCall(request).enqueue(this);
                } else {
                    // getActivity() returns null once the fragment is detached, and the error is
                    // then dropped instead of posted.
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ErrorHandlerTask(this , e, 1));
                    }
                }
            }
            case 1 -> {
                e.printStackTrace();
                if (retries[0] < 3) {
                    retries[0]++;
                    client.newCall(request).enqueue(this);
                } else {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ErrorHandlerTask(this , e, 4));
                    }
                }
            }
            default -> {
                e.printStackTrace();
                if (retries[0] < 3) {
                    retries[0]++;
                    client.newCall(request).enqueue(this);
                } else {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ErrorHandlerTask(this, e, 6));
                    }
                }
            }
        }

    }

    @Override
    public void onResponse(HttpCall call, HttpResponse responseW) {
        ResponseBody okResponseBody = responseW.body;
        boolean isSuccessful = responseW.successful;

        switch (this.mode) {
            case 0 -> {
                // In this mode a response that is not successful ends here silently; only mode 1
                // reacts to it.
                if (isSuccessful) {
                        try {
                        String rb = okResponseBody.string();


                        try {
                            JSONArray jsonArray = new JSONArray(rb);

                            // This branch only appends; it does not clear featuredItems first.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                // optString turns missing keys into empty strings, so a partial
                                // object still yields an item.
                                String id = jsonObject.optString("id", "");
                                String title = jsonObject.optString("title", "");
                                String image = jsonObject.optString("image", "");
                                String type = jsonObject.optString("type", "");
                                String description = jsonObject.optString("description", "");
                                String year = jsonObject.optString("year", "");
                                String duration = jsonObject.optString("duration", "");
                                String classification = jsonObject.optString("classification", "").trim();

                                // A blank classification falls back to a fixed label; otherwise
                                // each comma separator, with any spaces around it, becomes " • ".
                                String formattedGenre = classification.isEmpty() ? "ترفيهي" :
                                        classification.replaceAll("\\s*,\\s*", " • ");

                                // The genre line drops the country name as a whole word and then
                                // repairs the separators left behind. With countryName "Egypt",
                                // "Action,Egypt,Drama" becomes "Action • Egypt • Drama", then
                                // "Action •  • Drama", then "Action • • Drama", and the last
                                // replace merges the doubled bullet into "Action • Drama". A
                                // trailing country, as in "Drama,Egypt", instead loses its final
                                // bullet through the edge-bullet replace.
                                fragment.featuredItems.add(new AnimeItem(image, title, id, formattedGenre.replaceAll("\\b(" + fragment.countryName + ")\\b", "").replaceAll("\\s+•\\s+", " • ").trim().replaceAll("(^•\\s*|\\s*•$)", "").replaceAll("•\\s*•", "•").trim(), year, duration, type, description));
                            }

                            if (fragment.getActivity() != null) {
                                // Posted once, after the whole array is parsed, with code 3 for
                                // DispatchRunnable to act on.
                                fragment.getActivity().runOnUiThread(new DispatchRunnable(this , 3));
                            }

                        } catch (Exception e) {
                            // A malformed array or object stops parsing at that point; items added
                            // before it stay in the list and no UI task is posted.
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
            case 1 -> {
                // Unlike the other modes, this branch reports every outcome to the UI: the next
                // load on success, the retry UI on a response that is not successful, and
                // ShowFailureTask on any exception.
                try {
                    if (isSuccessful) {
                        String rb = okResponseBody.string();


                        try {
                            JSONArray jsonArray = new JSONArray(rb);


                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                String id = jsonObject.optString("id", "");
                                String title = jsonObject.optString("title", "");
                                String image = jsonObject.optString("image", "");
                                String type = jsonObject.optString("type", "");
                                String description = jsonObject.optString("description", "");
                                String year = jsonObject.optString("year", "");
                                String duration = jsonObject.optString("duration", "");
                                String classification = jsonObject.optString("classification", "").trim();

                                String formattedGenre = classification.isEmpty() ? "ترفيهي" :
                                        classification.replaceAll("\\s*,\\s*", " • ");

                                fragment.previewItems.add(new GenreItemG(title, formattedGenre.replaceAll("\\b(" + fragment.countryName + ")\\b", "").replaceAll("\\s+•\\s+", " • ").trim().replaceAll("(^•\\s*|\\s*•$)", "").replaceAll("•\\s*•", "•").trim(), image, id, year, duration, type, description));
                                // The list is reshuffled after each addition, so the preview order
                                // is random rather than the server's order.
                                Collections.shuffle(fragment.previewItems);

                            }

                            if (fragment.getActivity() != null) {
                                // LoadCatalogTask mode 0 shows the previews and then starts the
                                // next request.
                                fragment.getActivity().runOnUiThread(new LoadCatalogTask(this , 0));
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            if (fragment.getActivity() != null) {
                                // Mode 0 of ShowFailureTask marks an error while parsing; the
                                // outer catch below uses mode 1.
                                fragment.getActivity().runOnUiThread(new ShowFailureTask(this , e, 0));
                            }
                        }
                    } else {
                        if (fragment.getActivity() != null) {
                            // A response that is not successful hides the loading animation and
                            // shows the retry button through LoadCatalogTask mode 1.
                            fragment.getActivity().runOnUiThread(new LoadCatalogTask(this , 1));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ShowFailureTask(this , e, 1));
                    }
                }
            }
            // Same parsing as mode 0, but items go to seriesItems and DispatchRunnable receives
            // code 6.
            default -> {
                if (isSuccessful) {
                        try {
                        String rb = okResponseBody.string();


                        try {
                            JSONArray jsonArray = new JSONArray(rb);


                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                String id = jsonObject.optString("id", "");
                                String title = jsonObject.optString("title", "");
                                String image = jsonObject.optString("image", "");
                                String type = jsonObject.optString("type", "");
                                String description = jsonObject.optString("description", "");
                                String year = jsonObject.optString("year", "");
                                String duration = jsonObject.optString("duration", "");
                                String classification = jsonObject.optString("classification", "").trim();

                                String formattedGenre = classification.isEmpty() ? "ترفيهي" :
                                        classification.replaceAll("\\s*,\\s*", " • ");

                                fragment.seriesItems.add(new AnimeItem(image, title, id, formattedGenre.replaceAll("\\b(" + fragment.countryName + ")\\b", "").replaceAll("\\s+•\\s+", " • ").trim().replaceAll("(^•\\s*|\\s*•$)", "").replaceAll("•\\s*•", "•").trim(), year, duration, type, description));
                            }

                            if (fragment.getActivity() != null) {
                                fragment.getActivity().runOnUiThread(new DispatchRunnable(this, 6));
                            }

                        } catch (Exception e) {
                            // As in mode 0, errors here are only printed and the UI is left as it
                            // was.
                            e.printStackTrace();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }

    }
}
