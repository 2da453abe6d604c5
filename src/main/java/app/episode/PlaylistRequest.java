/*
 * Volley request that POSTs a playlist id to the given URL and returns the response body as a
 * string. The headers carry the activity's auth token and the form parameters carry the playlist
 * id. The decoded body is handed to the listener on delivery.
 */
package app.episode;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import com.lanrivex.see.Server_PO.Activity.Episeod_Activity_PO;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public final class PlaylistRequest extends Request<String> {
    /**
     * Monitor that deliverResponse holds while it reads the listener.
     */
    public final Object lock = new Object();
   public final Response.Listener<String> listener;
   public final String playlistId;

    public PlaylistRequest(Episeod_Activity_PO activity, String url, Response.Listener<String> responseHandler, Response.ErrorListener errorHandler, String playlistId) {
        // Method code 1 is Volley's POST, so the map from getParams() becomes the form-encoded
        // request body.
        super(1, url, errorHandler);
        this.activity = activity;
        this.playlistId = playlistId;
        this.listener = responseHandler;
    }


    public final Episeod_Activity_PO activity;

    @Override
    public final void deliverResponse(String object) {
        String string = object;
        Response.Listener<String> callback;
        synchronized (this.lock) {
            callback = this.listener;
        }
        // A null listener turns delivery into a no-op instead of throwing.
        if (callback != null) {
            callback.onResponse(string);
        }
    }

    @Override
    public final Map getHeaders() {
        HashMap hashMap = new HashMap();
        // The token goes out as the Authorization value exactly as stored; no scheme prefix is
        // added here.
        hashMap.put("Authorization", this.activity.authToken);
        return hashMap;
    }

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("playlist_id", this.playlistId);
        return hashMap;
    }

    // Decodes the body with the charset from the headers, falling back to ISO-8859-1.
    @Override
    public final Response<String> parseNetworkResponse(NetworkResponse response) {

        String parsed;
        byte[] arr = response.data;
        try {
            parsed = new String(arr, HttpHeaderParser.parseCharset(response.headers, "ISO-8859-1"));

        } catch (UnsupportedEncodingException e) {

            // Reached only when the charset named in the headers is unsupported. The body is then
            // decoded with the platform default charset.
            parsed = new String(arr);
        }
        // Cache metadata comes from the response headers, so Volley caches the result according to
        // the server's directives.
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
        return Response.success(parsed, cacheEntry);
    }
}
