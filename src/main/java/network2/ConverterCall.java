package network2;

import kotlin.jvm.internal.Lambda;

import java.util.List;

import me.D_2;

public final class ConverterCall extends Lambda implements kotlin.jvm.functions.Function0 {
    public final me.n owner;
    public final D_2 arguments;
    public final me.a_2 request;

    public ConverterCall(me.n owner, D_2 arguments, me.a_2 request) {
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
        ze.e_2 cleaner = this.owner.b;
        // owner.b is checked before use, so it must be set before invoke() runs.
        Nd.s.c(cleaner);
        List list = this.arguments.a();
        return cleaner.a(this.request.h.d, list);
    }
}
