/*
 * Runs SadState's follow-ups on the UI thread. Action 0 marks the CylaVia state's ad as shown. Any
 * other action navigates to 200, but only if the CylaVia state is current, its ad is marked shown
 * and the SadState is not handled.
 */
package cylavia;

import com.ixtenix.talkingginger.Main;

public final class SadRunnable implements Runnable {
    public final int action;
    public final SadState state;
    
    public SadRunnable(final SadState state, final int i) {
        this.action = i;
        this.state = state;
    }
    
    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                this.state.main.getCylaViaState().adShown = true;
                return;
            }
            default: {
                final Main main = this.state.main;
                if (main.getStateManager().current == main.getCylaViaState() && main.getCylaViaState().adShown && !this.state.handled) {
                    main.getStateManager().navigate(200);
                }
            }
        }
    }
}
