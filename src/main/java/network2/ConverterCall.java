package network2;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import okhttp3.Handshake;

public final class ConverterCall extends Lambda implements kotlin.jvm.functions.Function0 {
    public final okhttp3.CertificatePinner owner;
    public final Handshake arguments;
    public final okhttp3.Address request;

    public ConverterCall(okhttp3.CertificatePinner owner, Handshake arguments, okhttp3.Address request) {
        super(0);
        this.owner = owner;
        this.arguments = arguments;
        this.request = request;
    }

    /**
     * Arguments are read on each invoke, not at construction.
     */
    @Override
    public final Object invoke() {
        okhttp3.internal.tls.CertificateChainCleaner cleaner = this.owner.getCertificateChainCleaner$okhttp();
        // The pinner's chain cleaner is checked before use, so it must be set before invoke()
        // runs.
        Nd.s.c(cleaner);
        List list = this.arguments.peerCertificates();
        // A chain the cleaner cannot verify fails the call, as in the Kotlin it copies.
        try {
            return cleaner.clean(list, this.request.url().host());
        } catch (javax.net.ssl.SSLPeerUnverifiedException e) {
            throw ConverterCall.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
