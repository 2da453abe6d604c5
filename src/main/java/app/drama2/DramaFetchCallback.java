/*
 * Handles the asynchronous replies for three home-page feeds, chosen by kind, and fills one of the
 * fragment's lists from each. A reply body is a JSON object whose result string is decrypted by
 * the fragment's cryptor with pathFeatured, passed back through JsonCodec, and read as a JSONArray
 * of drama records. Kind 0 fills topRatedItems, kind 1 fills and shuffles previewItems, and any
 * other kind fills featuredItems; each then posts a UI-thread task, and kind 1 continues the chain
 * through LoadDramaTask. Failed connections are retried on the same request with a shared counter
 * before an error task is posted.
 */
package app.drama2;

import androidx.appcompat.widget.HttpRequest;

import app.callback3.ResponseRunnable;
import app.callback3.UiTaskRunnable;
import app.model4.AnimeItem;
import app.model4.ItemInfo;

import java.io.IOException;
import java.util.Collections;

import json.JsonBuilder;
import json.JsonCodec;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient2;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import calls.HttpCall;

public final class DramaFetchCallback implements HttpCallback {

    /**
     * 0 selects the top-rated list, 1 the preview list, and any other value the featured list,
     * going by the list each branch fills.
     */
    public final int kind;
    public final HomeFragment fragment;

    /**
     * One-element array so that each re-enqueued call, which reuses this same callback, sees and
     * raises the same count; the creator starts it at 0.
     */
    public final int[] retryCount;
    public final HttpClient2 client;
    /**
     * Kept so a retry can issue a fresh call for the identical request.
     */
    public final androidx.appcompat.widget.BaseRequest request;
    public DramaFetchCallback(HomeFragment fragment, int[] retryCount, HttpClient2 client, androidx.appcompat.widget.BaseRequest request, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.retryCount = retryCount;
        this.client = client;
        this.request = request;
    }
    @Override
    public void onFailure(IOException e) {
        switch (kind) {
            case 0:
                e.printStackTrace();
                // With the count starting at 0, failures one to three each retry, so up to four
                // attempts are made; on the fourth failure the count is 3 and the error is posted
                // instead.
                if (retryCount[0] < 3) {
                    retryCount[0]++;
                    client.newCall(request).enqueue(this);
                } else {
                    if (fragment.getActivity() != null) {
                        // The error goes to the UI thread with a code that differs per kind (15
                        // here, 18 and 22 below); if the fragment has no activity, the error is
                        // dropped.
                        fragment.getActivity().runOnUiThread(new ResponseRunnable(this, e, 15));
                    }
                }
                return;
            case 1:
                e.printStackTrace();
                if (retryCount[0] < 3) {
                    retryCount[0]++;
                    client.newCall(request).enqueue(this);
                } else {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ResponseRunnable(this, e, 18));
                    }
                }
                return;
            default:
                e.printStackTrace();
                if (retryCount[0] < 3) {
                    retryCount[0]++;
                    client.newCall(request).enqueue(this);
                } else {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ResponseRunnable(this, e, 22));
                    }
                }
                return;
        }
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        // Retries happen only in onFailure; a reply that arrives but is not successful is never
        // retried here.
        ResponseBody responseBody = response.body;
        boolean success = response.successful;
        switch (kind) {
            case 0:
                // For kind 0 an unsuccessful reply is ignored: no list changes and no UI task is
                // posted.
                if (success) {
                    try {
                        // The body is read once into a String; a missing result key or a non-JSON
                        // body throws and is only logged by the catch below.
                        String jsonResponse = responseBody.string();
                        JSONObject jsonObject = new JSONObject(jsonResponse);
                        String encryptedResult = jsonObject.getString("result");
                        System.out.println("Result: " + encryptedResult);

                        // pathFeatured is the key argument for decryption in all three kinds.
                        String decryptedResult = fragment.cryptor.decrypt(encryptedResult, fragment.pathFeatured);
                        System.out.println("Decrypted: " + decryptedResult);

                        // Normalize the decrypted JSON by reading and writing it again
                        JsonBuilder builder = new JsonBuilder();
                        // The lenient and escapeHtml settings are set before build(), so the codec
                        // that reads and rewrites the decrypted text uses them.
                        builder.lenient = true;
                        builder.escapeHtml = false;
                        JsonCodec codec = builder.build();
                        String cleanedResult = codec.toJson(codec.fromJson(Object.class, decryptedResult));
                        // The decrypted top level must be an array; an object here throws
                        // JSONException and nothing is added.
                        JSONArray topRatedShowsArray = new JSONArray(cleanedResult);

                        // Records are added one at a time, so a bad record midway leaves the
                        // earlier ones in the list but skips the UI update.
                        for (int i = 0; i < topRatedShowsArray.length(); i++) {
                            JSONObject seriesObject = topRatedShowsArray.getJSONObject(i);

                            String dramaId = seriesObject.getString("drama_id");
                            String dramaName = seriesObject.getString("drama_name");
                            // Commas become bullets, so "Action,Drama" becomes "Action • Drama";
                            // all four fields are required, and getString throws if one is absent.
                            String dramaGenres = seriesObject.getString("drama_genres").replace(",", " • ");
                            String dramaCoverImageUrl = seriesObject.getString("drama_cover_image_url");

                            System.out.println("dramaId : " + dramaId);
                            System.out.println("dramaName : " + dramaName);
                            System.out.println("dramaGenres : " + dramaGenres);
                            System.out.println("dramaCoverImageUrl : " + dramaCoverImageUrl);

                            // AnimeItem takes the cover, name and id, in that order.
                            AnimeItem series = new AnimeItem(dramaCoverImageUrl, dramaName, dramaId);
                            // Items are appended; topRatedItems is not cleared here, so a repeat
                            // fetch adds to the earlier entries.
                            fragment.topRatedItems.add(series);
                        }

                        if (fragment.getActivity() != null) {
                            // Code 11 is posted only after the whole array is in the list, so the
                            // UI task sees the complete batch.
                            fragment.getActivity().runOnUiThread(new UiTaskRunnable(this, 11));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 1:
                // Unlike kind 0 and the default branch, the success check sits inside the try, so
                // any exception here, including a decrypt or parse error, posts error code 19 to
                // the UI thread.
                try {
                    if (success) {
                        // Parse the JSON response
                        String jsonResponse = responseBody.string();
                        JSONObject jsonObject = new JSONObject(jsonResponse);
                        String encryptedResult = jsonObject.getString("result");
                        System.out.println("Result: " + encryptedResult);

                        String decryptedResult = fragment.cryptor.decrypt(encryptedResult, fragment.pathFeatured);
                        System.out.println("Decrypted: " + decryptedResult);

                        // Normalize the decrypted JSON by reading and writing it again
                        JsonBuilder builder = new JsonBuilder();
                        builder.lenient = true;
                        builder.escapeHtml = false;
                        JsonCodec codec = builder.build();
                        String cleanedResult = codec.toJson(codec.fromJson(Object.class, decryptedResult));
                        JSONArray movies = new JSONArray(cleanedResult);

                        // Add movies to the list
                        for (int i = 0; i < movies.length(); i++) {
                            JSONObject movieObject = movies.getJSONObject(i);
                            String dramaId = movieObject.getString("drama_id");
                            String dramaName = movieObject.getString("drama_name");
                            String dramaGenres = movieObject.getString("drama_genres").replace(",", " • ");
                            String dramaCoverImageUrl = movieObject.getString("drama_cover_image_url");
                            System.out.println("dramaId : " + dramaId);
                            System.out.println("dramaName : " + dramaName);
                            System.out.println("dramaGenres : " + dramaGenres);
                            System.out.println("dramaCoverImageUrl : " + dramaCoverImageUrl);

                            // ItemInfo also keeps the formatted genres, in the order name, genres,
                            // cover, id.
                            ItemInfo movie = new ItemInfo(dramaName, dramaGenres, dramaCoverImageUrl, dramaId);
                            fragment.previewItems.add(movie);
                            // The shuffle runs after every add, so for n records the whole list,
                            // including any earlier entries, is reshuffled n times and ends in one
                            // random order.
                            Collections.shuffle(fragment.previewItems);
                        }
                        // Update the preview pager on the main thread
                        if (fragment.getActivity() == null) {
                            return;
                        }
                        // LoadDramaTask kind 0 binds the preview pager and then starts the next
                        // request in the chain.
                        fragment.getActivity().runOnUiThread(new LoadDramaTask(this, 0));
                    } else {
                        if (fragment.getActivity() == null) {
                            return;
                        }
                        // An unsuccessful reply posts LoadDramaTask kind 1, which hides the
                        // loading animation and shows the retry button.
                        fragment.getActivity().runOnUiThread(new LoadDramaTask(this, 1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ResponseRunnable(this, e, 19));
                    }
                }
                return;
            default:
                // As in kind 0, an unsuccessful reply is ignored and exceptions are only logged.
                if (success) {
                    try {
                        String jsonResponse = responseBody.string();
                        JSONObject jsonObject = new JSONObject(jsonResponse);
                        String encryptedResult = jsonObject.getString("result");
                        System.out.println("Result: " + encryptedResult);

                        String decryptedResult = fragment.cryptor.decrypt(encryptedResult, fragment.pathFeatured);
                        System.out.println("Decrypted: " + decryptedResult);

                        // Normalize the decrypted JSON by reading and writing it again
                        JsonBuilder builder = new JsonBuilder();
                        builder.lenient = true;
                        builder.escapeHtml = false;
                        JsonCodec codec = builder.build();
                        String cleanedResult = codec.toJson(codec.fromJson(Object.class, decryptedResult));
                        JSONArray latestSeriesArray = new JSONArray(cleanedResult);

                        for (int i = 0; i < latestSeriesArray.length(); i++) {
                            JSONObject seriesObject = latestSeriesArray.getJSONObject(i);

                            String dramaId = seriesObject.getString("drama_id");
                            String dramaName = seriesObject.getString("drama_name");
                            String dramaGenres = seriesObject.getString("drama_genres").replace(",", " • ");
                            String dramaCoverImageUrl = seriesObject.getString("drama_cover_image_url");

                            System.out.println("dramaId : " + dramaId);
                            System.out.println("dramaName : " + dramaName);
                            System.out.println("dramaGenres : " + dramaGenres);
                            System.out.println("dramaCoverImageUrl : " + dramaCoverImageUrl);

                            AnimeItem series = new AnimeItem(dramaCoverImageUrl, dramaName, dramaId);
                            // Featured records go into featuredItems as AnimeItem objects, built
                            // the same way as in kind 0.
                            fragment.featuredItems.add(series);
                        }

                        if (fragment.getActivity() != null) {
                            // Code 14 is this branch's UI task, posted only while the activity
                            // still exists.
                            fragment.getActivity().runOnUiThread(new UiTaskRunnable(this, 14));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
        }
    }

}
