/*
 * Declares a lookup that returns the certificate that signed a given X.509 certificate.
 */
package app.certs;

import java.security.cert.X509Certificate;

public interface IssuerFinder {
    X509Certificate findIssuer(X509Certificate certificate);
}
