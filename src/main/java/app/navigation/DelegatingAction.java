package app.navigation;

import Nd.t_2;

public final class DelegatingAction extends t_2 implements Md.a_2 {
    public final Md.a_2 $delegate;

    public DelegatingAction(Md.a_2 delegate) {
        super(0);
        this.$delegate = delegate;
    }

    /**
     * Returns the delegate's result unchanged.
     */
    @Override
    public final Object invoke() {
        return this.$delegate.invoke();
    }
}
