/*
 * Swipe animation that jumps back to frame 2 from frame 28 onward while tm is within 1500 ms of
 * now, so refreshing tm keeps it looping.
 */
package ginger.scene;

import talk.TalkAction;

public final class GingerSwipeAction extends TalkAction {
    public long tm;

    @Override
    public final void onFrame(int i) {
        super.onFrame(i);
        if (i >= 28 && System.currentTimeMillis() - tm <= 1500) {
            jumpToFrame(2, true);
        }
    }

    @Override
    public final void onStart() {
        loadAnimation("gingerSwipeD");
        addAllFrames();
        frameAt(2).sound = "swipe_loop";
    }
}
