/*
 * Runs on a looper thread and decides which AnimationThread is current there. handleMessage
 * receives each task posted to it. A new task replaces the current one unless the current has a
 * higher priority, in which case the new one is only prepared and woken. A task that takes over is
 * given any pending frames and the listener thread, activated, and started as its own thread
 * unless it is a NoOpTask or already alive. Every method is synchronized, so isCurrent, which
 * drawFrames uses to reject stale tasks, sees a consistent currentTask.
 */
package renderer;

import android.os.Handler;
import android.os.Message;

import com.ixtenix.felis.errorreporting.FelisErrorReporting;
import com.ixtenix.talkingfriends.FriendsBaseActivity;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import app.animation.AnimationTask;
import app.animation.AnimationThread;
import app.audio.AudioProcessThread;
import app.news.TaskRunnable;
import registry.KeyedInstance;
import registry.Logger2;
import registry.StringKeyRegistry;

import java.util.ArrayList;

public final class TaskHandler extends Handler {
    /**
     * The task allowed to draw; set only by handleMessage and cleared by cancelTask.
     */
    public AnimationThread currentTask;
    public final Logger2 logger;
    /**
     * Tasks queued for the next AnimationTask made current; handleMessage moves them into it as
     * children, and cancelling a plain task drops them.
     */
    public final ArrayList pendingFrames;


    public TaskHandler() {
        super();

        this.logger = StringKeyRegistry.getOrCreate("MessageHandler");
        this.pendingFrames = new ArrayList();
    }

    public final synchronized boolean isCurrent(AnimationThread task) {
        return task == currentTask;
    }

    /**
     * Acts only on the current task. A plain task is dropped at once together with pendingFrames.
     * An AnimationTask gets priority MIN_VALUE, so any new task outranks it.
     */
    public final synchronized void cancelTask(AnimationThread task) {
        AnimationThread current = currentTask;
        if (current != task) {return;}

        if (!(task instanceof AnimationTask)) {
            currentTask = null;
            pendingFrames.clear();
            return;
        }

        current.priority = Integer.MIN_VALUE;
        FriendsBaseActivity app = TalkingGingerApplication.activity;
        Handler uiHandler = app.getUiHandler();

        uiHandler.post(new TaskRunnable(26, this, current));
    }

    @Override
    public final synchronized void handleMessage(Message message) {
        AnimationThread task = (AnimationThread) message.obj;

        if (task == null) {
            return;
        }

        AnimationThread current = this.currentTask;
        // Posting the current task again changes nothing.
        if (current == task) {
            return;
        }

        task.tasksHandler = this;

        if (current != null) {
            // A running task with higher priority keeps running
            if (current.priority > task.priority) {
                // The refused task is only prepared and woken through its monitor; it never
                // becomes current or starts. Equal priorities do not count as higher, so the newer
                // task wins a tie.
                task.onPrepare();

                synchronized (task) {
                    task.notify();
                    return;
                }
            }

            // The old task is asked to stop, and the new one is linked to it through linkWaiters
            // before taking over.
            current.requestStop();

            task.linkWaiters(this.currentTask);
        }

        currentTask = task;
        if (task instanceof AnimationTask && !pendingFrames.isEmpty()) {
            for (AnimationTask pending : (ArrayList<AnimationTask>) pendingFrames) {
                ((AnimationTask) currentTask).addChild(pending);
            }

            pendingFrames.clear();
        }

        AudioProcessThread listenerThread = AnimationRenderer.getInstance().listenerThread;

        task.notifier = listenerThread;

        // The listener is paused when the new task is not yet ready.
        if (listenerThread != null && !task.ready) {
            listenerThread.pauseWork();
        }

        task.onActivate();

        if (TalkingGingerApplication.debugMode) {
            task.setName(task.getClass().getSimpleName());
        }

        // NoOpTask and threads already started are never started here. cancelTask acts on them only
        // while they are still current.
        if (!(task instanceof NoOpTask) && !task.isAlive()) {
            try {
                task.start();
            } catch (IllegalThreadStateException e) {
                FelisErrorReporting.reportBreadcrumb(
                    ((KeyedInstance) this.logger).key,
                    "Could not start a new task, IllegalThreadStateException. Task state: " + task.getState()
                );
            }
        } else {
            cancelTask(task);
        }
    }
}
