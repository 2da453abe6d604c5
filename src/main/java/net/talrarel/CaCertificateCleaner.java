/*
 * Finds, for a given certificate, the CA certificate that signed it, from a fixed set supplied at
 * construction. The constructor groups the CA certificates by subject name in insertion order.
 * findIssuer looks up the certificate's issuer name in that map and returns the first candidate
 * whose public key verifies its signature, or null if none does. Equality and hash codes follow
 * the map.
 */
package net.talrarel;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import checks.Preconditions2;

public final class CaCertificateCleaner implements CertificateCleaner {
    public final LinkedHashMap certsByIssuer;

    /**
     * Equal certificates under one subject collapse into one set entry; different certificates
     * that share a subject are all kept and tried in the order given.
     */
    public CaCertificateCleaner(X509Certificate... caCerts) {
        Preconditions2.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int i = 0;
        int length = caCerts.length;
        while (i < length) {
            X509Certificate x509Certificate = caCerts[i];
            i++;
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            Preconditions2.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            Object obj = linkedHashMap.get(subjectX500Principal);
            if (obj == null) {
                obj = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, obj);
            }
            ((Set) obj).add(x509Certificate);
        }
        this.certsByIssuer = linkedHashMap;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate x509Certificate) {
        X500Principal issuerX500Principal = x509Certificate.getIssuerX500Principal();
        Set set = (Set) this.certsByIssuer.get(issuerX500Principal);
        if (set == null) {
            return null;
        }
        // The first candidate whose public key verifies the certificate's signature
        for (Object obj : set) {
            X509Certificate candidate = (X509Certificate) obj;
            boolean verified = false;
            // Any exception from verify, whether a wrong key or an unsupported algorithm, simply
            // moves on to the next candidate.
            try {
                x509Certificate.verify(candidate.getPublicKey());
                verified = true;
            } catch (Exception e) {
            }
            if (verified) {
                return candidate;
            }
        }
        // Null is returned when no candidate with the issuer's name verifies the signature.
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof CaCertificateCleaner) && Preconditions2.areEqual(((CaCertificateCleaner) obj).certsByIssuer, this.certsByIssuer));
    }

    @Override
    public final int hashCode() {
        return this.certsByIssuer.hashCode();
    }
}
