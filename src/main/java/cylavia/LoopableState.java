package cylavia;

import talk.TalkAction;

public abstract class LoopableState extends TalkAction {
    public final boolean looping;
    
    public LoopableState(boolean looping) {
        this.looping = looping;
    }
    
    /**
     * A non-looping state stops on its first update instead of advancing.
     */
    @Override
    public final void update() {
        if (this.looping) {
            super.update();
            return;
        }
        this.stop();
    }
}
