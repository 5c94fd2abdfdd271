/*
 * Indexes CA certificates by subject name and finds which one issued a given certificate. The
 * constructor groups the certificates into insertion-ordered sets keyed by subject principal.
 * findIssuer first narrows to the set whose subject equals the certificate's issuer name. It then
 * returns the first candidate whose public key verifies the certificate's signature, or null.
 * Equality and hash code depend only on that map.
 */
package app.certs;

import Nd.s;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class TrustedIssuerIndex implements IssuerFinder {

    /*
        Map of javax.security.auth.x500.X500Principal subjects to sets of java.security.cert.X509Certificate objects.
    */
    public final LinkedHashMap certsBySubject;

    public TrustedIssuerIndex(X509Certificate... caCerts) {
        s.f(caCerts, "caCerts");
        LinkedHashMap map = new LinkedHashMap<>();
        for (X509Certificate certificate : caCerts) {
            X500Principal subjectX500Principal = certificate.getSubjectX500Principal();
            s.e(subjectX500Principal, "caCert.subjectX500Principal");
            // Certificates sharing a subject end up in one set, and an identical certificate
            // passed twice is stored once.
            Object certs = map.get(subjectX500Principal);
            if (certs == null) {
                certs = new LinkedHashSet<>();
                map.put(subjectX500Principal, certs);
            }
            ((Set) certs).add(certificate);
        }
        certsBySubject = map;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate certificate) {
        X500Principal issuerX500Principal = certificate.getIssuerX500Principal();
        Set set = (Set) certsBySubject.get(issuerX500Principal);
        // No indexed CA carries the issuer's name.
        if (set == null) {
            return null;
        }
        // A name match alone is not proof, because different keys can share a subject, so
        // candidates are tried in constructor order until one signature verifies.
        for (Object candidate : set) {
            Certificate issuer = (X509Certificate) candidate;
            try {
                certificate.verify(issuer.getPublicKey());
                return (X509Certificate) candidate;
            } catch (Exception e) {
                // Not signed by this candidate; try the next one.
            }
        }
        // Null when a subject matched but no candidate key verified the signature.
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        return o == this || o instanceof TrustedIssuerIndex && s.a(((TrustedIssuerIndex) o).certsBySubject, certsBySubject);
    }

    @Override
    public final int hashCode() {
        return certsBySubject.hashCode();
    }
}
