/*
 * Hostname check that passes each call straight to HttpsURLConnection's default verifier and
 * returns its answer; the constructor's int argument is ignored.
 */
package app.runnables;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class TrustAllHostnameVerifier implements HostnameVerifier {
    public TrustAllHostnameVerifier(int i) {
    }

    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(str, sSLSession);
    }
}
