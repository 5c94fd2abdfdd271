/*
 * Runs one of four deferred steps for a FartState on the UI thread, chosen by the action code
 * given at construction. Actions 0 and 1 both start the state's MediaPlayer if one was created.
 * Action 2 navigates to 205 when the CylaVia state is still current and not pending, then
 * schedules action 3 five seconds later. Action 3 navigates to 200 under the same check unless the
 * FartState is finished.
 */
package cylavia;

import android.media.MediaPlayer;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.TalkingGingerApplication;

public final class CylaViaRunnable implements Runnable {
    public final FartState state;
    public final int action;
    
    public CylaViaRunnable(FartState fartState, int i) {
        this.action = i;
        this.state = fartState;
    }
    
    @Override
    public final void run() {
        switch (this.action) {
            case 2: {
                final Main main = this.state.main;
                // The state is checked again when the post runs, because the scene may have moved
                // on or become pending since the post was made.
                if (main.getStateManager().current == main.getCylaViaState()) {
                    final Main main2 = this.state.main;
                    if (!main2.getCylaViaState().pending) {
                        this.state.main.getStateManager().navigate(205);
                        // The follow-up reuses the same FartState, so action 3 reads its finished
                        // flag as it stands five seconds later.
                        TalkingGingerApplication.activity.getUiHandler().postDelayed(new CylaViaRunnable(this.state, 3), 5000L);
                        return;
                    }
                }
                break;
            }
            case 1: {
                final MediaPlayer player = this.state.player;
                if (player != null) {
                    player.start();
                    return;
                }
                break;
            }
            case 0: {
                final MediaPlayer player2 = this.state.player;
                if (player2 != null) {
                    player2.start();
                    return;
                }
                break;
            }
            default: {
                final Main main3 = this.state.main;
                if (main3.getStateManager().current == main3.getCylaViaState() && !this.state.main.getCylaViaState().pending) {
                    if (!this.state.finished) {
                        this.state.main.getStateManager().navigate(200);
                        return;
                    }
                    break;
                }
                break;
            }
        }
    }
}
