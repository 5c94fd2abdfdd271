package ads.mrec;

import app.di.ScopedProvider;

/**
 * Holds the shared provider of the MREC choreographer; each get() makes a new one.
 */
public abstract class MrecProviders {
    public static final ScopedProvider choreographerProvider = new ScopedProvider() {
        @Override
        public Object get() {
            return new MrecAdContainerChoreographer();
        }
    };
}
