/*
 * A single shared static array of four fixed int values. Code that changes an element changes it
 * for every reader.
 */
package app.resources;

public abstract class ThemeAttrs {

    public static final int[] themeAttributes = {
        2130968641,
        2130968963,
        2130969071,
        2130969788
    };
}
