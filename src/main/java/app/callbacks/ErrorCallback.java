/*
 * The host-name verifier is read once, when the class loads, so later changes to the default are
 * not seen. The constructor's kind argument is ignored.
 */
package app.callbacks;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

// Checks host names with the platform's default verifier.
public final class ErrorCallback implements HostnameVerifier {
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    public ErrorCallback(int kind) {}

    @Override
    public final boolean verify(String hostname, SSLSession sslSession) {
        return PLATFORM_VERIFIER.verify(hostname, sslSession);
    }
}
