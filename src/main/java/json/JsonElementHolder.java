package json;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;

/**
 * A parsed JSON value handed on to Gson's JsonElement: an object (JsonObjectHolder), an array
 * (DecodedResult) or a plain value. Built by helpers.ColorStateHelper.parse (Gson's JsonParser).
 */
public class JsonElementHolder {
    public final JsonElement element;

    public JsonElementHolder(JsonElement element) {
        this.element = element;
    }

    public static JsonElementHolder wrap(JsonElement element) {
        if (element.isJsonObject()) {
            return new JsonObjectHolder(element.getAsJsonObject());
        }
        return element.isJsonArray() ? new DecodedResult(element.getAsJsonArray()) : new JsonElementHolder(element);
    }

    /** The elements of an array value; Gson throws IllegalStateException for anything else. */
    public List<JsonElementHolder> getAsArray() {
        List<JsonElementHolder> items = new ArrayList<>();
        for (JsonElement item : element.getAsJsonArray()) {
            items.add(wrap(item));
        }
        return items;
    }

    public List<JsonElementHolder> elements() {
        return getAsArray();
    }

    /** This value as an object; Gson throws IllegalStateException for anything else. */
    public JsonObjectHolder getAsObject() {
        return new JsonObjectHolder(element.getAsJsonObject());
    }

    public JsonObjectHolder asObject() {
        return getAsObject();
    }

    public String getAsString() {
        return element.getAsString();
    }

    public String asString() {
        return getAsString();
    }

    @Override
    public String toString() {
        return element.toString();
    }
}
