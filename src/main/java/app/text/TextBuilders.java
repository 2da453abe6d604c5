package app.text;

/** A StringBuilder started with the given text (app.player.ServerCallback builds the server API address with it). */
public final class TextBuilders {

    public static StringBuilder of(String text) {
        return new StringBuilder(text);
    }
}
