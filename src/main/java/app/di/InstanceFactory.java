/*
 * Provider that returns one fixed instance on every get() and can also be used as Lazy.
 */
package app.di;

import dagger.Lazy;

public final class InstanceFactory implements ScopedProvider, Lazy {
    /**
     * Built with the constructor directly because ofInstance rejects null; its get() returns null.
     */
    public static final InstanceFactory NULL_PROVIDER = new InstanceFactory(null);
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    public static InstanceFactory ofInstance(Object instance) {
        if (instance != null) {
            return new InstanceFactory(instance);
        }
        throw new NullPointerException("instance cannot be null");
    }

    @Override
    public final Object get() {
        return this.instance;
    }
}
