package helpers;

import com.google.gson.JsonParser;

import json.JsonElementHolder;

/** JSON text to a value tree, handed on to Gson's JsonParser.parseString. */
public final class ColorStateHelper {
    private ColorStateHelper() {
    }

    public static JsonElementHolder parse(String text) {
        return JsonElementHolder.wrap(JsonParser.parseString(text));
    }
}
