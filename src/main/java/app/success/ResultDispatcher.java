package app.success;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import app.callback.MailRuCallback;

/**
 * Receives the Mail.ru video meta JSON (kind 5): the last entry of "videos" (the highest quality
 * listed) gives the stream address, which goes to the listener's onMailRuLink together with the
 * cookies the meta request was made with. A reply without any video goes to onError.
 */
public final class ResultDispatcher implements Response.Listener<JSONObject> {
    public final MailRuCallback listener;
    public final int kind;
    public final String cookies;

    public ResultDispatcher(MailRuCallback listener, int kind, String cookies) {
        this.listener = listener;
        this.kind = kind;
        this.cookies = cookies;
    }

    @Override
    public void onResponse(JSONObject response) {
        JSONArray videos = response.optJSONArray("videos");
        String url = null;
        if (videos != null) {
            for (int i = 0; i < videos.length(); i++) {
                JSONObject video = videos.optJSONObject(i);
                if (video != null && !video.optString("url").isEmpty()) {
                    url = video.optString("url");
                }
            }
        }
        if (url == null) {
            if (listener != null) {
                listener.onError("No video found in Mail.ru meta.");
            }
            return;
        }
        if (url.startsWith("//")) {
            url = "https:" + url;
        }
        if (listener != null) {
            listener.onMailRuLink(url, cookies);
        }
    }
}
