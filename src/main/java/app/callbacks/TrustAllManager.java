/*
 * Each certificate check builds a fresh TrustManagerFactory on the default algorithm and hands the
 * chain to its first X509TrustManager. Checked security exceptions are rethrown without being
 * wrapped. getAcceptedIssuers depends on kind: null for 2 and 3, and an empty array for every
 * other value.
 */
package app.callbacks;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// Checks certificate chains against the platform's default trust store.
public final class TrustAllManager implements X509TrustManager {
    public final int kind;

    public TrustAllManager(int kind) {
        this.kind = kind;
    }

    /**
     * Passing a null KeyStore to init makes the factory use the platform's default trust store.
     * Nothing is cached, so every check pays for a new factory, and KeyStoreException is thrown
     * when no X509TrustManager is offered.
     */
    private static X509TrustManager platformTrustManager() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new KeyStoreException("No X509TrustManager available");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] x509CertificateArr, String authType) {
        try {
            platformTrustManager().checkClientTrusted(x509CertificateArr, authType);
        } catch (GeneralSecurityException e) {
            TrustAllManager.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] x509CertificateArr, String authType) {
        try {
            platformTrustManager().checkServerTrusted(x509CertificateArr, authType);
        } catch (GeneralSecurityException e) {
            TrustAllManager.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        switch (kind) {
            case 0:
                return new X509Certificate[0];
            case 1:
                return new X509Certificate[0];
            case 2:
                return null;
            case 3:
                return null;
            case 4:
                return new X509Certificate[0];
            default: {
                return new X509Certificate[0];
            }
        }
    }
}
