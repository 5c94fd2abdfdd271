package talkanim;

import app.animation.AnimationTask;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Ginger's listen animation while the player speaks: TaggedHolder's voice check starts it with the
 * listen state's animation names and ends it by setting stopped under lock when speech ends.
 */
public final class ListenAnimation extends AnimationTask {
    public final String[] animationNames;
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Set when the voice session is dropped, before the lock is taken.
     */
    public volatile boolean released;
    public boolean stopped;

    public ListenAnimation(String[] animationNames) {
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

    @Override
    public void onFrame(int frameIndex) {
        super.onFrame(frameIndex);
        lock.lock();
        try {
            if (stopped) {
                requestStop();
            }
        } finally {
            lock.unlock();
        }
    }
}
