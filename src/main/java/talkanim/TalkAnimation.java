package talkanim;

import app.animation.AnimationTask;
import app.audio.PlainSoundClip;

/**
 * Ginger's talk animation once the player stops speaking: TaggedHolder's voice check starts it
 * with the talk state's animation names and the player's speech, which it plays back from its first
 * frame.
 */
public class TalkAnimation extends AnimationTask {
    public final String[] animationNames;
    public final PlainSoundClip speech;

    public TalkAnimation(String[] animationNames) {
        this(animationNames, null);
    }

    public TalkAnimation(String[] animationNames, PlainSoundClip speech) {
        super();
        this.animationNames = animationNames;
        this.speech = speech;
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
        if (speech != null && !frames.isEmpty()) {
            frames.get(0).decoder = speech;
        }
    }
}
