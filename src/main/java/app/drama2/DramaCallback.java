/*
 * Handles the outcome of one HTTP request for a home screen list, with the list chosen by mode. A
 * failed call is re-enqueued with the same request and this same callback until the counter in
 * retryCounts reaches three, and then a ResponseRunnable with a mode-specific code is posted to
 * the UI thread. A successful response is read as a JSON object, and its "result" string is
 * decrypted by the fragment's cryptor. The decrypted text is parsed as an array of drama records,
 * and each record read becomes an AnimeItem appended to genreItems, newItems or seriesItems before
 * a UI task is posted.
 */
package app.drama2;

import androidx.appcompat.widget.BaseRequest;

import app.callback3.ResponseRunnable;
import app.callback3.UiTaskRunnable;
import app.model4.AnimeItem;

import calls.HttpCall;

import java.io.IOException;

import json.JsonBuilder;
import json.JsonCodec;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpClient;
import net.jalvovia.HttpResponse;
import net.jalvovia.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DramaCallback implements HttpCallback {

    /**
     * Stores the collaborators as given; retries is kept by reference, so its first slot is a
     * counter shared with anyone holding the same array.
     */
    public DramaCallback(HomeFragment homeFragment, int[] retries, HttpClient okHttpClient, BaseRequest request, int mode) {
        this.mode = mode;
        fragment = homeFragment;
        retryCounts = retries;
        client = okHttpClient;
        requestBuilder = request;
    }

    public final HomeFragment fragment;
    // Selects the list that a response fills: 0 genre items, 1 new items, any other value series items.
    public final int mode;
    /**
     * Only slot 0 is read and written; it counts the retries already made for this request.
     */
    public final int[] retryCounts;
    public final HttpClient client;
    public final BaseRequest requestBuilder;

    @Override
    public void onFailure(IOException e) {
        // The three branches retry in the same way and differ only in the code handed to
        // ResponseRunnable once the retries run out.
        switch (mode){
            case 0:
                e.printStackTrace();

                // Starting from 0, failures seen at counts 0, 1 and 2 each re-enqueue the call, so
                // the fourth failure is the one that reaches the UI.
                int currentTry = retryCounts[0];
                if (currentTry < 3) {
                    retryCounts[0] = currentTry + 1;
                    // Passing this keeps the same mode and counter for the retried call.
                    client.newCall(requestBuilder).enqueue(this);
                } else {
                    // getActivity returns null when the fragment is not attached to an activity,
                    // so the UI is only notified while one exists.
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ResponseRunnable(this,e,14));
                    }
                }
                break;
            case 1:
                e.printStackTrace();

                int currentTry1 = retryCounts[0];
                if (currentTry1 < 3) {
                    retryCounts[0] = currentTry1 + 1;
                    client.newCall(requestBuilder).enqueue(this);
                } else {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ResponseRunnable(this,e,16));
                    }
                }
                break;
            default:
                e.printStackTrace();

                int currentTry2 = retryCounts[0];
                if (currentTry2 < 3) {
                    retryCounts[0] = currentTry2 + 1;
                    client.newCall(requestBuilder).enqueue(this);
                } else {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new ResponseRunnable(this,e,20));
                    }
                }
                break;
        }

    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        ResponseBody body = response.body;
        boolean flag = response.successful;
        // Each branch runs the same parse chain and differs only in the target list and in what it
        // posts afterwards.
        switch (mode){
            case 0:
                // In modes 0 and 1 an unsuccessful response posts nothing.
                if (flag) {
                    try {
                        // The body is read once here; the whole text must be a JSON object
                        // carrying the encrypted payload under "result", or getString throws.
                        String rawResponse = body.string();
                        JSONObject responseObject = new JSONObject(rawResponse);
                        String encryptedData = responseObject.getString("result");

                        System.out.println("Result: " + encryptedData);

                        // Every mode passes fragment.pathFeatured as the second argument to
                        // decrypt.
                        String decryptedData = fragment.cryptor.decrypt(encryptedData, fragment.pathFeatured);
                        System.out.println("Decrypted: " + decryptedData);

                        // Parsing leniently into a plain Object and serializing it back yields a
                        // string that org.json's JSONArray then parses; the payload must be an
                        // array at top level or the JSONArray constructor throws.
                        JsonBuilder builder = new JsonBuilder();
                        builder.lenient = true;
                        builder.serializeNulls = false;
                        JsonCodec gson = builder.build();
                        Object jsonObject = gson.fromJson(Object.class, decryptedData);
                        String jsonString = gson.toJson(jsonObject);

                        JSONArray jsonArray = new JSONArray(jsonString);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectResult = jsonArray.getJSONObject(i);
                            String dramaId = jsonObjectResult.getString("drama_id");
                            String dramaName = jsonObjectResult.getString("drama_name");
                            String dramaGenres = jsonObjectResult.getString("drama_genres");
                            String dramaCoverImageUrl = jsonObjectResult.getString("drama_cover_image_url");

                            // The comma-stripped genres are only logged; AnimeItem receives the
                            // cover URL, name and id, in that order.
                            dramaGenres = dramaGenres.replace(",", "");

                            System.out.println("dramaId : " + dramaId);
                            System.out.println("dramaName : " + dramaName);
                            System.out.println("dramaGenres : " + dramaGenres);
                            System.out.println("dramaCoverImageUrl : " + dramaCoverImageUrl);

                            AnimeItem animeItem = new AnimeItem(dramaCoverImageUrl, dramaName, dramaId);
                            // Items are appended on the thread that delivers the callback, and the
                            // list is not cleared first, so repeated responses accumulate.
                            fragment.genreItems.add(animeItem);
                        }
                        if (fragment.getActivity() != null) {
                            // Posted only after the whole array has been appended.
                            fragment.getActivity().runOnUiThread(new UiTaskRunnable(this, 10));
                        }

                    } catch (Exception e) {
                        // Any read, decrypt, parse or missing-key failure lands here; items
                        // already appended stay in the list and no UI task is posted.
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                if (flag) {
                    try {
                        String rawResponse = body.string();
                        JSONObject responseObject = new JSONObject(rawResponse);
                        String encryptedData = responseObject.getString("result");

                        System.out.println("Result: " + encryptedData);

                        String decryptedData = fragment.cryptor.decrypt(encryptedData, fragment.pathFeatured);
                        System.out.println("Decrypted: " + decryptedData);

                        JsonBuilder builder = new JsonBuilder();
                        builder.lenient = true;
                        builder.serializeNulls = false;
                        JsonCodec gson = builder.build();
                        Object jsonObject = gson.fromJson(Object.class, decryptedData);
                        String jsonString = gson.toJson(jsonObject);

                        JSONArray jsonArray = new JSONArray(jsonString);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectResult = jsonArray.getJSONObject(i);
                            String dramaId = jsonObjectResult.getString("drama_id");
                            String dramaName = jsonObjectResult.getString("drama_name");
                            String dramaGenres = jsonObjectResult.getString("drama_genres");
                            String dramaCoverImageUrl = jsonObjectResult.getString("drama_cover_image_url");

                            dramaGenres = dramaGenres.replace(",", "");

                            System.out.println("dramaId : " + dramaId);
                            System.out.println("dramaName : " + dramaName);
                            System.out.println("dramaGenres : " + dramaGenres);
                            System.out.println("dramaCoverImageUrl : " + dramaCoverImageUrl);

                            AnimeItem animeItem = new AnimeItem(dramaCoverImageUrl, dramaName, dramaId);
                            // Same chain as mode 0, filling newItems instead.
                            fragment.newItems.add(animeItem);
                        }
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new UiTaskRunnable(this, 12));
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                // Unlike modes 0 and 1, this mode reports every outcome: ShowContentTask with 0
                // after a successful parse, ShowContentTask with 1 for an unsuccessful response,
                // and ResponseRunnable with 21 for any exception.
                try {
                    if (flag) {
                        String rawResponse = body.string();
                        JSONObject responseObject = new JSONObject(rawResponse);
                        String encryptedData = responseObject.getString("result");

                        System.out.println("Result: " + encryptedData);

                        String decryptedData = fragment.cryptor.decrypt(encryptedData, fragment.pathFeatured);
                        System.out.println("Decrypted: " + decryptedData);

                        JsonBuilder builder = new JsonBuilder();
                        builder.lenient = true;
                        builder.serializeNulls = false;
                        JsonCodec gson = builder.build();
                        Object jsonObject = gson.fromJson(Object.class, decryptedData);
                        String jsonString = gson.toJson(jsonObject);

                        JSONArray jsonArray = new JSONArray(jsonString);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObjectResult = jsonArray.getJSONObject(i);
                            String dramaId = jsonObjectResult.getString("drama_id");
                            String dramaName = jsonObjectResult.getString("drama_name");
                            String dramaGenres = jsonObjectResult.getString("drama_genres");
                            String dramaCoverImageUrl = jsonObjectResult.getString("drama_cover_image_url");

                            dramaGenres = dramaGenres.replace(",", "");

                            System.out.println("dramaId : " + dramaId);
                            System.out.println("dramaName : " + dramaName);
                            System.out.println("dramaGenres : " + dramaGenres);
                            System.out.println("dramaCoverImageUrl : " + dramaCoverImageUrl);

                            AnimeItem animeItem = new AnimeItem(dramaCoverImageUrl, dramaName, dramaId);
                            // As in mode 0, an exception midway leaves the earlier items in
                            // seriesItems.
                            fragment.seriesItems.add(animeItem);
                        }
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new ShowContentTask(this,0));
                        }
                    } else {
                        if (fragment.getActivity() != null) {
                            fragment.getActivity().runOnUiThread(new ShowContentTask(this,1));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (fragment.getActivity() != null) {
                        // Reached for exceptions from reading the body, decrypting or JSON
                        // parsing, and the exception itself is passed on.
                        fragment.getActivity().runOnUiThread(new ResponseRunnable(this,e,21));
                    }
                }
                break;
        }

    }
}
