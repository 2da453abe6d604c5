/*
 * Volley request that fetches a URL and parses the body as a JSON object. It sends no extra
 * headers and reports decoding or JSON failures as a ParseError to the error dispatcher.
 */
package app.callback;

import app.failure.ErrorDispatcher;
import app.success.ResultDispatcher;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;

public final class CookieRequest extends JsonObjectRequest {
    public CookieRequest(String url, ResultDispatcher listener, ErrorDispatcher errorListener) {
        // A null JSON body makes JsonObjectRequest send a GET.
        super(url, null, listener, errorListener);
    }

    @Override
    public final Map<String, String> getHeaders() {
        // A fresh empty map, so the request carries no custom headers.
        return new HashMap();
    }

    @Override
    public final Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response Content-Type header, falling back to utf-8 when
            // none is given.
            String s = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            JSONObject jsonObject = new JSONObject(s);
            // Cache metadata is derived from the response headers so Volley can store the result.
            return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
        }
        catch(UnsupportedEncodingException encodingException) {
            // Both failure kinds are wrapped as ParseError and reach the error dispatcher instead
            // of the success listener.
            return Response.error(new ParseError(encodingException));
        }
        catch(JSONException jsonException) {
            return Response.error(new ParseError(jsonException));
        }
    }
}
