package app.migration;

/**
 * get() looks the dispatcher up again on every call; nothing is cached here.
 */
public final class DispatcherHolder implements sd.c {
    public final ud.a_2 dispatcherProvider;

    public DispatcherHolder(ud.a_2 dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public final Object get() {
        return com.vivo.ad.nativead.i.h((ae.E_2) this.dispatcherProvider.get(), "dispatcher", null, 1, null);
    }
}
