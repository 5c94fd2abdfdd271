/*
 * An AnimationThread with empty work; stop posts one to displace the render thread's current task.
 */
package renderer;

import app.animation.AnimationThread;

public final class NoOpTask extends AnimationThread {
    @Override
    public final void doWork() {}
}
