package app.ui2;

import app.animation.AnimationTask;
import app.ginger.scene.StateHolder;

import ginger.scene.GingerAnimationPair;

/**
 * Base of the game's states. The scene manager hands each action to the current state, which
 * answers the state to go to (itself to stay), and calls onExit on the old state and onEnter on
 * the new one when they differ. active is true between onEnter and onExit.
 */
public abstract class ActionHandler {
    public final int type;
    public boolean active;

    public ActionHandler(int type) {
        this.type = type;
    }

    /**
     * The animation the renderer plays next while this state is current, or null for none.
     */
    public abstract AnimationTask getDefaultAction();

    public abstract GingerAnimationPair getHud();

    public abstract StateHolder getSubState();

    public abstract StateHolder getDefaultState();

    /**
     * Told when the player's speech ends, before the talk animation starts. No file shows what a
     * state does here.
     */
    public void stopListening() {
    }

    /**
     * Whether the state below stays visible while this one is current.
     */
    public abstract boolean isTransparent();

    /**
     * Whether the microphone is heard while this state is current; the audio thread blocks while
     * it is not. No file shows which states listen (only GingerState has a listening sub-state, and
     * no state's stopListening has a body), so every state answers that it listens.
     */
    public boolean isListening() {
        return true;
    }

    /**
     * Answers the state to go to for the action; this to stay.
     */
    public abstract ActionHandler handleMessage(int action);

    public abstract void onEnter(Integer action, ActionHandler previous);

    public abstract void onExit(Integer action, ActionHandler next);
}
