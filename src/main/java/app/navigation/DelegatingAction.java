/*
 * Wraps another Function0 and returns whatever it returns.
 */
package app.navigation;

import kotlin.jvm.internal.Lambda;

public final class DelegatingAction extends Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 $delegate;

    public DelegatingAction(kotlin.jvm.functions.Function0 delegate) {
        // Arity 0 matches Function0, and the delegate is called on every invoke with no caching.
        super(0);
        this.$delegate = delegate;
    }

    @Override
    public final Object invoke() {
        return this.$delegate.invoke();
    }
}
