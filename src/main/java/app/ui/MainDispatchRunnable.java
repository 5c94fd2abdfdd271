/*
 * Runnable that calls one of three static Main dispatch methods on the stored Main: action 0 calls
 * the first, 1 the second, and any other value the default.
 */
package app.ui;

import com.ixtenix.talkingginger.Main;

public final class MainDispatchRunnable implements Runnable {
    public final int action;
    public final Main main;

    public MainDispatchRunnable(Main main, int i) {
        this.action = i;
        this.main = main;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                Main.runFirstDispatch(this.main);
                return;
            case 1:
                Main.runSecondDispatch(this.main);
                return;
            default:
                Main.runDefaultDispatch(this.main);
                return;
        }
    }
}
