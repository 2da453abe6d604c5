package w9;

/** okhttp3.Credentials under its R8 name (bridge): b(user, password) is basic(user, password). */
public final class b_2 {
    private b_2() {
    }

    public static String b(String username, String password) {
        return okhttp3.Credentials.basic(username, password);
    }
}
