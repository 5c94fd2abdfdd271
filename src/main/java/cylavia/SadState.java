/*
 * Plays the sad animation with its synced sound. When it stops, it posts SadRunnable action 0 at
 * once and action 1 after five seconds.
 */
package cylavia;

import app.animation.AnimationThread;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.TalkingGingerApplication;

public final class SadState extends LoopableState {
    public final Main main;
    public boolean handled;
    
    public SadState(final Main main, final boolean b) {
        super(b);
        this.main = main;
    }
    
    @Override
    public final void onStart() {
        super.loadAnimation("gingerCylaViaSad");
        super.addAllFrames();
        super.playSound("paper_sad_3_sync");
    }
    
    @Override
    public final void onStop() {
        super.onStop();
        // Action 1 navigates only if adShown is set, and action 0 is what sets it.
        AnimationThread.postToUi(new SadRunnable(this, 0));
        TalkingGingerApplication.activity.getUiHandler().postDelayed(new SadRunnable(this, 1), 5000L);
    }
}
