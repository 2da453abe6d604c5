/*
 * Handles the DS screen's encrypted episode-link response and a link-pair result. On a successful
 * response it reads the JSON result field and decrypts it with the screen's cryptor. It parses the
 * result leniently and writes it back as JSON for org.json, then walks every episode_url inside
 * episodes and episode_urls. URLs containing nonceValue become KO entries after a 2000 ms delay on
 * the main looper. For other URLs, the value after ?n= is posted as form data. Parse failures show
 * the retry view, and I/O errors post DispatchRunnable kind 7.
 */
package app.embed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.callback.DonePairListener;
import app.callbacks.DispatchRunnable;
import app.model4.StreamInfo;

import com.google.android.material.datepicker.LogRequestDialogUtils;
import com.lanrivex.see.Server_DS.Activity.Server_Activity_DS;

import java.io.IOException;

import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;

import net.jalvovia.connection.HttpCall;

import json.JsonBuilder;
import json.JsonCodec;

import org.json.JSONArray;
import org.json.JSONObject;

public final class VideoInfoCallback implements DonePairListener, HttpCallback {
    public final Server_Activity_DS activity;

    public VideoInfoCallback(Server_Activity_DS activity) {
        this.activity = activity;
    }

    @Override
    public void onDone() {
        Log.d("Error", "Failed to fetch video");
    }

    @Override
    public void onPair(String link, String fileUrl) {
        LogRequestDialogUtils.logDebug("Server: سيرفر : VO, Vudeo URL: ", fileUrl, "Vudeo Info");
        // Here fileUrl also fills the source argument, where the other callbacks pass the URL they
        // were built with.
        activity.videoItems.add(new StreamInfo(fileUrl, "سيرفر : VO", activity.episodeNumber, activity.title, fileUrl));
        activity.refreshUi();
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        try {
            // An unsuccessful response adds no entries and posts no HideProgressTask.
            if (response.successful) {

                // The body is read once into a string, which the rest of the method parses.
                String responseData = response.body.string();
                JSONObject jsonObject = new JSONObject(responseData);
                String result = jsonObject.getString("result");

                System.out.println("Result: " + result);

                // The result field is decrypted with the activity's password as the second
                // argument.
                String decryptedData = activity.cryptor.decrypt(result, activity.password);
                System.out.println("Decrypted: " + decryptedData);

                JsonBuilder jsonBuilder = new JsonBuilder();
                // Lenient parsing accepts decrypted text that org.json might reject. Writing it
                // back through toJson gives strict JSON for the JSONObject below.
                jsonBuilder.lenient = true;
                jsonBuilder.escapeHtml = false;
                JsonCodec jsonCodec = jsonBuilder.build();
                Object jsonValue = jsonCodec.fromJson(Object.class, decryptedData);
                String cleanedJsonString = jsonCodec.toJson(jsonValue);
                JSONObject mainObject = new JSONObject(cleanedJsonString);
                // A missing episodes array throws here and goes to the catch block.
                JSONArray episodesArray = mainObject.getJSONArray("episodes");

                for (int i = 0; i < episodesArray.length(); i++) {
                    JSONObject episode = episodesArray.getJSONObject(i);
                    // Episodes without episode_urls are skipped, as are entries without an
                    // episode_url.
                    if (episode.has("episode_urls")) {
                        JSONArray episodeUrlsArray = episode.getJSONArray("episode_urls");
                        for (int j = 0; j < episodeUrlsArray.length(); j++) {
                            JSONObject episodeUrlObject = episodeUrlsArray.getJSONObject(j);
                            if (!episodeUrlObject.has("episode_url")) {
                                continue;
                            }
                            String episodeUrl = episodeUrlObject.getString("episode_url");
                            System.out.println("URL: " + episodeUrl);

                            // Each matching URL gets its own Handler and a 2000 ms delay, so
                            // several matches in one response are added at about the same time.
                            if (episodeUrl.contains(activity.nonceValue)) {
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.postDelayed(new DelayedLinkTask(activity, episodeUrl, 1), 2000);
                            } else {
                                // split takes a regex, so the question mark is escaped. For
                                // example, a URL ending in ?n=abc gives abc. A URL without ?n=
                                // gives an empty string, which is still posted.
                                String[] parts = episodeUrl.split("\\?n=");
                                String extractedString = (parts.length > 1) ? parts[1] : "";
                                System.out.println("parts : " + extractedString);
                                Server_Activity_DS.postFormData(activity, extractedString);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any parse or decrypt failure ends processing of the whole response. Entries already
            // posted still run. The spinner hides and the retry panel shows, as for a bad link
            // list in EmbedResponseHandler; reloading here would repeat the same failure.
            e.printStackTrace();
            activity.runOnUiThread(new HideProgressTask(new EmbedResponseHandler(activity), 0));
        }
    }

    @Override
    public void onIOError(IOException e) {
        e.printStackTrace();
        // An I/O failure hands this callback to DispatchRunnable kind 7 on the UI thread, instead
        // of posting HideProgressTask as a parse failure does.
        activity.runOnUiThread(new DispatchRunnable(this, 7));
    }
}
