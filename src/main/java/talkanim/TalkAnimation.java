package talkanim;

import app.animation.AnimationTask;

/**
 * Ginger's talk animation once the player stops speaking: TaggedHolder's voice check starts it
 * with the talk state's animation names.
 */
public class TalkAnimation extends AnimationTask {
    public final String[] animationNames;

    public TalkAnimation(String[] animationNames) {
        super();
        this.animationNames = animationNames;
    }

    /**
     * The names are loaded in order, so their frames play one after another.
     */
    @Override
    public void onStart() {
        for (String name : animationNames) {
            loadAnimation(name);
        }
        addAllFrames();
    }
}
