package helpers;

import org.json.JSONException;
import org.json.JSONTokener;

import json.JsonElementHolder;

/** JSON text to a value tree (the Gson JsonParser.parseString role). */
public final class ColorStateHelper {
    private ColorStateHelper() {
    }

    public static JsonElementHolder parse(String text) {
        try {
            return JsonElementHolder.wrap(new JSONTokener(text).nextValue());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
