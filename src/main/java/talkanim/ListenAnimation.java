package talkanim;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Ginger's listen animation while the player speaks: TaggedHolder's voice check starts it with the
 * listen state's animation names and ends it by setting stopped under lock when speech ends. Its
 * names play as the talk animation's do.
 */
public final class ListenAnimation extends TalkAnimation {
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Set when the voice session is dropped, before the lock is taken.
     */
    public volatile boolean released;
    public boolean stopped;

    public ListenAnimation(String[] animationNames) {
        super(animationNames);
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
