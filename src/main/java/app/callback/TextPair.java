/*
 * Immutable holder for two strings, set once in the constructor.
 */
package app.callback;

/**
 * Holds two related strings.
 */
public final class TextPair {
    public final String first, second;
    public TextPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
