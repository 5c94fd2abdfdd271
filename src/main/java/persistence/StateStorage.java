package persistence;

import android.util.Pair;

import frames.FrameListener;

/**
 * The store of the toothpaste state (MultiRoleHelper's storage). load gives back a pair whose
 * first element is the saved state.
 */
public final class StateStorage {

    /**
     * The loader reads the kept state; with none kept, the pair's first element is null and the
     * caller starts from its default state.
     */
    public Object load(FrameListener loader) {
        return new Pair<>(loader.load(), null);
    }
}
