package com.bumptech.glide;

/**
 * Shrinker name for Glide's RequestManager as the project's copied code reaches it: e is the
 * lifecycle the manager adds itself to (f) once it is on the main thread.
 */
public class h {
    /** The lifecycle a request manager listens to. */
    public interface Lifecycle {
        void f(h manager);
    }

    public final Lifecycle e;

    public h(Lifecycle lifecycle) {
        this.e = lifecycle;
    }
}
