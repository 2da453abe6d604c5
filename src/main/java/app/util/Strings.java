package app.util;

/** String joining for the analytics settings. */
public final class Strings {
    private Strings() {
    }

    public static String concat(String first, String separator, String second) {
        return first + separator + second;
    }
}
