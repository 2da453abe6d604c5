/*
 * Turns the encrypted server-list reply for the activity into list entries. onResponse decrypts
 * the body with the activity's cryptor and password and parses the result as a JSON array. It then
 * schedules an AddLinkTask for each object's "file" value, or only for the first one when
 * checkTotal contains "check". Read, decrypt and parse failures show the retry panel through
 * HideLoaderTask, but only when the activity has no url2. onData forwards page data to a
 * TaskRunnable on the UI thread.
 */
package app.extractor2;

import android.os.Handler;
import android.os.Looper;

import com.lanrivex.see.Server_SA.Activity.Server_Activity_SA;

import java.io.IOException;
import java.util.Iterator;

import app.core.DataListener;
import app.core.PageData;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import net.client.HttpCall;
import net.jalvovia.HttpCallback;
import net.jalvovia.HttpResponse;

public final class DecryptedResponseHandler implements DataListener, HttpCallback {

    public final Server_Activity_SA activity;

    public DecryptedResponseHandler(Server_Activity_SA activity) {
        this.activity = activity;

    }

    @Override
    public final void onError(String message) {
        // Mode 1 hides the progress animation and then shows the retry layout; the message itself
        // is not used.
        HideLoaderTask task = new HideLoaderTask(this, 1);
        activity.runOnUiThread(task);
    }

    @Override
    public final void onData(PageData data) {

        TaskRunnable r = new TaskRunnable(this, 1, data);
        activity.runOnUiThread(r);

    }

    @Override
    public final void onFailure(IOException e) {

        e.printStackTrace();
        // The embed request (url2) runs beside this one and fills the list and hides the loader
        // itself, so the retry panel, which empties the list, is shown only when it is the only source.
        if (activity.url2 == null || activity.url2.isEmpty()) {
            onError(e.getMessage());
        }

    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse response) {

        final Server_Activity_SA serverActivity = activity;
        try {
            System.out.println("DecodeResponseState : " + response);
            // A reply that is not successful falls through with no further action from this
            // method.
            if (response.successful) {
                String body = response.body.string();
                try {
                    System.out.println("DecodeResponse : " + body);
                    final String decrypt = serverActivity.cryptor.decrypt(body, serverActivity.password);
                    System.out.println("Decrypted: " + decrypt);
                    final JsonArray decodedResult = new Gson().fromJson(decrypt, JsonArray.class);
                    // Example: with checkTotal "check" and an array of three objects, only the
                    // first object's link is added; with any other checkTotal, all three are
                    // scheduled. An empty array adds nothing in either case. An object without
                    // "file" throws, and the catch below handles it.
                    if (serverActivity.checkTotal.contains("check") && decodedResult.size() > 0) {
                        final String str = decodedResult.get(0).getAsJsonObject().get("file").getAsString();
                        final Handler handler = new Handler(Looper.getMainLooper());
                        // The 1.5 second delay runs on the main looper, so the list is changed on
                        // the UI thread.
                        handler.postDelayed(new AddLinkTask(this, str, 0), 1500L);
                    }
                    else {
                        final Iterator<JsonElement> iterator = decodedResult.iterator();
                        while (iterator.hasNext()) {
                            final String str2 = iterator.next().getAsJsonObject().get("file").getAsString();
                            final Handler handler2 = new Handler(Looper.getMainLooper());
                            handler2.postDelayed(new AddLinkTask(this, str2, 1), 1500L);
                        }
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                    if (serverActivity.url2 == null || serverActivity.url2.isEmpty()) {
                        onError(ex.getMessage());
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
