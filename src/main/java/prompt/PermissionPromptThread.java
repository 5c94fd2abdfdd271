package prompt;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.audio.AudioInputQueue;

/**
 * Started with the microphone dialog: waits until the dialog's button signals the condition, then
 * tries to start recording again (which shows the dialog once more if the microphone is still
 * busy).
 */
public final class PermissionPromptThread extends Thread {
    public final ReentrantLock lock;
    public final Condition condition;

    public PermissionPromptThread(ReentrantLock lock, Condition condition) {
        super(PermissionPromptThread.class.getSimpleName());
        this.lock = lock;
        this.condition = condition;
    }

    @Override
    public void run() {
        lock.lock();
        try {
            condition.await();
        } catch (InterruptedException e) {
            return;
        } finally {
            lock.unlock();
        }
        AudioInputQueue.startRecording();
    }
}
