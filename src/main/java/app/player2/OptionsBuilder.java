/*
 * Collects integer options into one JSON object through chained put calls, each returning this
 * builder.
 */
package app.player2;

import org.json.JSONException;
import org.json.JSONObject;

/** Collects the YouTube player's options as JSON. */
public final class OptionsBuilder {
    public final JSONObject options = new JSONObject();

    public OptionsBuilder put(int value, String name) {
        try {
            options.put(name, value);
        } catch (JSONException e) {
            // A JSONException becomes an unchecked error naming the key and value, so chained
            // callers need no try block.
            throw new RuntimeException("Illegal JSON value " + name + ": " + value);
        }
        return this;
    }
}
