/*
 * Log category that carries its own signature magic, which RequestSigner.sign uses in place of a
 * string resource.
 */
package logging.category;

public final class CustomSignature extends LogCategory {
    public final String signatureMagic;

    public CustomSignature(final String signatureMagic) {
        super(-1);
        this.signatureMagic = signatureMagic;
    }
}
