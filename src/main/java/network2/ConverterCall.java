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
        okhttp3.internal.tls.CertificateChainCleaner cleaner = this.owner.b;
        // owner.b is checked before use, so it must be set before invoke() runs.
        Nd.s.c(cleaner);
        List list = this.arguments.a();
        return cleaner.a(this.request.h.d, list);
    }
}
