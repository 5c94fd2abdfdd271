package app.network;

import android.content.Context;

/**
 * Holds the context through which network availability is looked up. One shared instance lives in
 * ManagerHolder; the roulette's task builds its own and sets the context.
 */
public final class NetworkCheck {
    public Context context;

    /** The last answer of a lookup: true when an active network was available. */
    public boolean available;

    public NetworkCheck() {
    }

    public NetworkCheck(Context context) {
        this.context = context;
    }

    public void onResult(boolean available) {
        this.available = available;
    }
}
