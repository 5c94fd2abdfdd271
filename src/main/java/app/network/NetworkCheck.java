package app.network;

import android.content.Context;

/**
 * Holds the context through which network availability is looked up. One shared instance lives in
 * ManagerHolder; the roulette's task builds its own and sets the context.
 */
public final class NetworkCheck {
    public Context context;

    public NetworkCheck() {
    }

    public NetworkCheck(Context context) {
        this.context = context;
    }
}
