package cylavia;

import talk.TalkAction;

public abstract class LoopableState extends TalkAction {
    public final boolean looping;
    
    public LoopableState(boolean looping) {
        this.looping = looping;
    }
    
    /**
     * Plays a looping state; a non-looping one is asked to stop instead of playing.
     */
    public final void update() {
        if (this.looping) {
            super.play();
            return;
        }
        this.requestStop();
    }
}
