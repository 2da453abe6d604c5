/*
 * Runnable that delivers one HTTP outcome from a ResponseRouter to the BaseActivity wrapped in the
 * router's ClientHolder. A mode of 0 treats the payload as an IOException and has the activity
 * call loadData again. Any other mode treats it as the response text, parses it as a JSONArray and
 * reads each element as an object.
 */
package app.core;

import java.io.IOException;
import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;

import app.scrape.ResponseRouter;

public final class ResultTask implements Runnable {
    public final int mode;
    public final ResponseRouter owner;
    public final Serializable payload;

    public ResultTask(ResponseRouter owner, Serializable payload, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
    }

    @Override public final void run() {
        BaseActivity activity;
        String request;
        String json;
        ClientHolder clientHolder = null;
        switch (this.mode) {
            case 0:
                // Failure: the activity loads its data again.
                clientHolder = (ClientHolder) this.owner.client;
                ((IOException) this.payload).getMessage();
                // owner.client must be a ClientHolder that wraps a BaseActivity, or these casts
                // throw ClassCastException.
                activity = (BaseActivity) clientHolder.getWrapped();
                activity.loadData();
                break;
            default:
                clientHolder = (ClientHolder) this.owner.client;
                request = (String) this.owner.request;
                json = (String) this.payload;
                activity = (BaseActivity) clientHolder.getWrapped();
                JSONArray json2 = null;
                try {
                    json2 = new JSONArray(json);
                } catch (JSONException e) {
                    // A body that is not a JSON array skips the element loop, but the activity is
                    // still called below.
                    json2 = null;
                }
                if (json2 != null) {
                    for (int i = 0; i < json2.length(); i++) {
                        try {
                            json2.getJSONObject(i);
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                // The activity gets the raw text, not the parsed array, together with the request
                // it answers.
                activity.onJsonParsed(json, request);
                break;
        }
    }
}
