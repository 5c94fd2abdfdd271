package talk;

import app.animation.AnimationTask;

/**
 * Base of the game's animated actions (pokes, swipes, the shower and dryer, the toothbrush): an
 * AnimationTask that is also told, once, when it is asked to stop before it runs out of frames.
 */
public abstract class TalkAction extends AnimationTask {

    /**
     * Set by the actions that play once (looping) or may not be cut short (cancelable).
     */
    public boolean looping;
    public boolean cancelable;

    /**
     * The first stop request of this action; later ones are not reported again.
     */
    public void onStop() {
    }

    @Override
    public void requestStop() {
        boolean first = !stopRequested;
        super.requestStop();
        if (first) {
            onStop();
        }
    }
}
