package json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A parsed JSON value (the Gson JsonElement role): an object (JsonObjectHolder), an array
 * (DecodedResult) or a plain value. Built from org.json by helpers.ColorStateHelper.parse.
 */
public class JsonElementHolder {
    /** The plain value (String, Number, Boolean) or null for JSON null. */
    public final Object value;

    public JsonElementHolder(Object value) {
        this.value = value;
    }

    public static JsonElementHolder wrap(Object value) {
        if (value instanceof JSONObject) {
            return new JsonObjectHolder((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<JsonElementHolder> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                items.add(wrap(array.opt(i)));
            }
            return new DecodedResult(items);
        }
        return new JsonElementHolder(value == JSONObject.NULL ? null : value);
    }

    /** The elements of an array value; throws IllegalStateException for anything else. */
    public List<JsonElementHolder> getAsArray() {
        throw new IllegalStateException("Not a JSON Array: " + this);
    }

    public List<JsonElementHolder> elements() {
        return getAsArray();
    }

    /** This value as an object; throws IllegalStateException for anything else. */
    public JsonObjectHolder getAsObject() {
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public JsonObjectHolder asObject() {
        return getAsObject();
    }

    public String getAsString() {
        if (value == null) {
            throw new UnsupportedOperationException("JsonNull");
        }
        return String.valueOf(value);
    }

    public String asString() {
        return getAsString();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
