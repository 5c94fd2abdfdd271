package cylavia;

import talk.TalkAction;

public abstract class LoopableState extends TalkAction {
    public final boolean looping;
    /** Set by FartState when its type has no frames to play. */
    public boolean done;
    /** Set to 3 by FartState once its frames are queued. */
    public int phase;
    /** Set to 50 by PointState when input ends. */
    public int countdown;
    /** Set by PointState when it starts. */
    public boolean active;
    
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
