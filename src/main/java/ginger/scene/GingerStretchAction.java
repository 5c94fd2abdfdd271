/*
 * Face-stretch animation whose per-frame behavior depends on a state value that markBusy and
 * markIdle switch from outside. The methods are synchronized, so a state change cannot interleave
 * with frame handling. Errors.ordinal maps state to one of three branches. One plays the stretch
 * sound and holds at frame 2, one steps back toward frame 0, and one requests a stop at frame 0.
 */
package ginger.scene;

import talk.TalkAction;

import common.Errors;

public final class GingerStretchAction extends TalkAction {
    public final boolean leftSide;
    /**
     * Starts at 1, and only markIdle (1) and markBusy (2) change it.
     */
    public int state = 1;

    public GingerStretchAction(boolean leftSide) {
        this.leftSide = leftSide;
    }

    public final synchronized void markBusy() {
        state = 2;
    }

    public final synchronized void markIdle() {
        state = 1;
    }

    @Override
    public final synchronized void onFrame(int i) {
        super.onFrame(i);

        switch (Errors.ordinal(state)) {
            case 0:
                if (i == 0) {
                    playSound("stretch_2");
                } else if (i == 2) {
                    jumpToFrame(2, true);
                }
                break;
            case 1:
                if (i == 0) {
                    // Steps back one frame per callback, so frame 2 jumps to 1, then 1 jumps to 0,
                    // rewinding the stretch.
                    jumpToFrame(0, true);
                } else if (i < 3) {
                    jumpToFrame(i - 1, true);
                }
                break;
            case 2:
                if (i == 0) {
                    requestStop();
                }
                break;
        }
    }

    @Override
    public final void onStart() {
        String stretchSound = leftSide ? "gingerFaceStretchLeftD" : "gingerFaceStretchRightD";
        loadAnimation(stretchSound);

        addAllFrames();
        // Frame 3 carries the slap sound for both sides.
        frameAt(3).sound = "slap2";
    }
}
