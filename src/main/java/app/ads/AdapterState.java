package app.ads;

import android.content.Context;

/**
 * What the shared AdapterHolder of kind 0 holds, built from a context. started is set once a
 * ToggleHolder has been made for it, so a second one is not.
 */
public final class AdapterState {
    public boolean started;

    public AdapterState(Context context) {
    }
}
