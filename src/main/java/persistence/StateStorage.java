package persistence;

import frames.FrameListener;

/**
 * The store of the toothpaste state (MultiRoleHelper's storage). load gives back a pair whose
 * first element is the saved state.
 */
public final class StateStorage {

    /**
     * No file shows where the state is kept or how the loader reads it, so nothing is found and
     * the caller starts from its default state.
     */
    public Object load(FrameListener loader) {
        return null;
    }
}
