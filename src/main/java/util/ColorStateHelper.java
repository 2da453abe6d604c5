package util;

/** okhttp3.Credentials.basic under the name the proxy authenticators call. */
public final class ColorStateHelper {
    private ColorStateHelper() {
    }

    public static String basicCredentials(String username, String password) {
        return okhttp3.Credentials.basic(username, password);
    }
}
