package dreambubble;

import app.di.ScopedProvider;

/**
 * Holds the shared provider of the dream bubble's choreographer; each get() makes a new one.
 */
public final class AdContainerChoreographerHolder implements ScopedProvider {
    public static final AdContainerChoreographerHolder instance = new AdContainerChoreographerHolder();

    @Override
    public Object get() {
        return new AdContainerChoreographer();
    }
}
