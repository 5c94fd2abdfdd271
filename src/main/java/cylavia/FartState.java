/*
 * Plays Ginger's fart animation and sound for a given fart type, and plays a separate toilet-paper
 * clip through its own MediaPlayer. The constructor creates the player. onStart queues the frames
 * and posts CylaViaRunnable action 0 to start the player. onStop may post action 1 to restart the
 * clip and always posts action 2, which drives the later navigation.
 */
package cylavia;

import android.media.MediaPlayer;

import app.animation.AnimationThread;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;
import app.ginger.scene.GameScreen;

public final class FartState extends LoopableState {
    public final Main main;
    public final GameScreen.FartType fartType;
    /**
     * Read by CylaViaRunnable action 3; when it is true, the delayed navigation to 200 is skipped.
     */
    public boolean finished;
    public MediaPlayer player;
    /**
     * Frame indexes in play order. The medium list repeats the 4, 5, 6 run once more and the long
     * list four more times, which gives 12, 15 and 24 frames.
     */
    public final int[] shortFartFrames;
    public final int[] mediumFartFrames;
    public final int[] longFartFrames;
    
    public FartState(final GameScreen.FartType fartType, final Main main, final boolean b) {
        super(b);
        this.shortFartFrames = new int[] { 0, 1, 2, 3, 4, 5, 6, 13, 14, 15, 16, 17 };
        this.mediumFartFrames = new int[] { 0, 1, 2, 3, 4, 5, 6, 4, 5, 6, 13, 14, 15, 16, 17 };
        this.longFartFrames = new int[] { 0, 1, 2, 3, 4, 5, 6, 4, 5, 6, 4, 5, 6, 4, 5, 6, 4, 5, 6, 13, 14, 15, 16, 17 };
        this.fartType = fartType;
        this.main = main;
        if (fartType != GameScreen.FartType.NO_FART) {
            this.player = MediaPlayer.create(main, R.raw.toilet_paper_05);
        }
        else {
            this.player = MediaPlayer.create(main, R.raw.toilet_paper_04);
        }
        // The volume is log base 100 of 60, about 0.889, and is applied to both channels.
        // MediaPlayer.create returns null on failure, so the player is checked first.
        final float n = (float)(Math.log(60) / Math.log(100));
        final MediaPlayer player = this.player;
        if (player != null) {
            player.setVolume(n, n);
        }
    }
    
    @Override
    public final void onStart() {
        int[] frames;
        switch (this.fartType) {
            // NO_FART, or any type without a list, ends here and marks the state done without
            // loading an animation or posting the player start.
            default: {
                frames = null;
                break;
            }
            case LONG_FART: {
                frames = this.longFartFrames;
                break;
            }
            case MEDIUM_FART: {
                frames = this.mediumFartFrames;
                break;
            }
            case SHORT_FART: {
                frames = this.shortFartFrames;
                break;
            }
        }
        if (frames == null) {
            super.done = true;
            return;
        }
        super.loadAnimation("gingerCylaViaFart");
        // Each listed index is added on its own, so repeated entries are queued again in list
        // order.
        for (int i = 0, length = frames.length; i < length; ++i) {
            final int n = frames[i];
            super.addFrames(n, n);
        }
        super.phase = 3;
        switch (this.fartType) {
            case SHORT_FART: {
                super.playSound("fart01");
                break;
            }
            case MEDIUM_FART: {
                super.playSound("fart02");
                break;
            }
            case LONG_FART: {
                super.playSound("fart03");
                break;
            }
        }
        this.main.getUiHandler().post(new CylaViaRunnable(this, 0));
    }
    
    @Override
    public final void onStop() {
        super.onStop();
        // The clip is restarted only if it has stopped and the CylaVia state is not enabled.
        if (this.player != null && !this.player.isPlaying() && !this.main.getCylaViaState().enabled) {
            this.main.getUiHandler().post(new CylaViaRunnable(this, 1));
        }
        AnimationThread.postToUi(new CylaViaRunnable(this, 2));
    }
}
