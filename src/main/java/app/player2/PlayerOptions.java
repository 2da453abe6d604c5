package app.player2;

import org.json.JSONObject;

import checks.Preconditions2;

/**
 * خيارات مشغل الفيديو المُخزّنة في كائن JSON.
 */
public final class PlayerOptions {
    /**
     * Held by reference, so later changes to this JSONObject also show up in toString().
     */
    public final JSONObject options;

    /** A static pre-build settings object */
    public static final PlayerOptions DEFAULT;

    static {
        // DEFAULT is built once, at class load, with only the "controls" key set to 1.
        OptionsBuilder builder = new OptionsBuilder();
        builder.put(1, "controls");
        DEFAULT = new PlayerOptions(builder.options);
    }

    /**
     * @param options the options to put into this object
     */
    public PlayerOptions(JSONObject options) {
        this.options = options;
    }

    /**
     * @return the options state as a JSON String.
     */
    @Override
    public String toString() {
        String s = this.options.toString();
        Preconditions2.checkNotNull2(s, "playerOptions.toString()");
        return s;
    }
}
