package auth;

/** The Proxy-Authorization value of a proxy user and password: okhttp3.Credentials.basic. */
public final class ProxyCredentials {
    private ProxyCredentials() {
    }

    public static String encode(String user, String password) {
        return okhttp3.Credentials.basic(String.valueOf(user), String.valueOf(password));
    }
}
