package json;

import com.google.gson.Gson;

/**
 * Bridge to a Gson instance under the short name the callers use; note the (type, text) order of
 * fromJson.
 */
public final class JsonCodec {
    public final Gson gson;

    public JsonCodec(Gson gson) {
        this.gson = gson;
    }

    public <T> T fromJson(Class<T> type, String text) {
        return gson.fromJson(text, type);
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }
}
