package app.util;

/**
 * The proxy-credential helper under the name the player and extractor callbacks import: both
 * members give the HTTP Basic header value for a user and password (util.ColorStateHelper).
 * checkNotNull is the null check of the in-app messaging display providers (app.di), as
 * b8.CheckHelper.checkNotNull.
 */
public final class ColorStateHelper {
    private ColorStateHelper() {
    }

    public static String basicCredentials(String username, String password) {
        return util.ColorStateHelper.basicCredentials(username, password);
    }

    public static String basicAuth(String username, String password) {
        return util.ColorStateHelper.basicCredentials(username, password);
    }

    public static void checkNotNull(Object value, String message) {
        b8.CheckHelper.checkNotNull(value, message);
    }
}
