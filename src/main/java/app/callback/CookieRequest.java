package app.callback;

import app.failure.ErrorDispatcher;
import app.success.ResultDispatcher;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class CookieRequest extends d3.i_2 {
    public CookieRequest(String url, ResultDispatcher listener, ErrorDispatcher errorListener) {
        super(url, null, listener, errorListener);
    }

    @Override
    public final Map h() {
        // A new empty map is returned on every call.
        return new HashMap();
    }

    @Override
    public final c3.p_2 p(c3.j_2 response) {
        // A body that cannot be decoded, or is not a JSON object, becomes an error result instead
        // of an exception.
        try {
            String s = new String(response.a, k2.f_2.t("utf-8", response.b));
            JSONObject jsonObject = new JSONObject(s);
            c3.b_2 cacheEntry = k2.f_2.s(response);
            return new c3.p_2(jsonObject, cacheEntry);
        }
        catch(UnsupportedEncodingException encodingException) {
            return new c3.p_2(new c3.i_2(encodingException));
        }
        catch(JSONException jsonException) {
            return new c3.p_2(new c3.i_2(jsonException));
        }
    }
}
