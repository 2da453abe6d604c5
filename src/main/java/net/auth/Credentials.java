/*
 * Builds an HTTP Basic Authorization header value from a username and password by calling OkHttp.
 */
package net.auth;

/** okhttp3.Credentials under this name. */
public final class Credentials {
    private Credentials() {
    }

    public static String basic(String username, String password) {
        return okhttp3.Credentials.basic(username, password);
    }
}
