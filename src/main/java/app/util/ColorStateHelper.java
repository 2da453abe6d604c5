package app.util;

/**
 * The proxy-credential helper under the name the player and extractor callbacks import: both
 * members give the HTTP Basic header value for a user and password (util.ColorStateHelper).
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
}
