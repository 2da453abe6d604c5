package net.talrarel;

import java.security.cert.X509Certificate;

/** Finds, among trusted CA certificates, the one that issued (and signed) a certificate. */
public interface CertificateCleaner {
    X509Certificate findIssuer(X509Certificate certificate);
}
