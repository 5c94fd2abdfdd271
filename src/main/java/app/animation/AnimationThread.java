/*
 * Base thread for animation tasks. run calls the subclass's doWork; then, however doWork ends, it
 * cancels the task in the render handler and finishes its pending clip. It also wakes threads
 * waiting on this object's monitor and releases the notifier once. The stop flag, pending clip and
 * priority declared here are shared with the render side.
 */
package app.animation;

import app.audio.AudioProcessThread;
import app.audio.SoundClip;

import com.ixtenix.talkingfriends.activity.AnimationPlayer;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

import renderer.AnimationRenderer;
import renderer.TaskHandler;

public abstract class AnimationThread extends Thread {
    public boolean ready = true;

    public AudioProcessThread notifier;
    public AnimationPlayer player;
    public TaskHandler tasksHandler;
    public int nestCount;

    /**
     * Clip the task currently owns. It is finished and cleared by releaseRequest or a reset jump,
     * or finished when another clip replaces it.
     */
    public SoundClip pendingRequest;

    public boolean flag = true;

    public int soundFrameIndex;

    public boolean stopRequested;


    public int priority = 50;

    public void onPrepare() {

    }

    public static void postToUi(Runnable r) {
        TalkingGingerApplication.activity.getUiHandler().post(r);
    }

    public AnimationThread() {
        ReentrantLock shared = new ReentrantLock();
        shared.newCondition();
        shared.newCondition();
        // This name is what AnimationTask.play writes to the debug log.
        setName(getClass().getSimpleName());
    }

    public final void releaseRequest() {
        synchronized (this) {
            if (pendingRequest != null) {
                pendingRequest.onPlayFinished();
                pendingRequest = null;
            }
        }
    }

    /**
     * Only sets the flag; the play loop notices it at its next check.
     */
    public void requestStop(){
        stopRequested = true;
    }

    /**
     * Acts only on the first call, because nestCount is incremented every time. That call releases
     * the notifier when one is set and ready is false. Both onFrame and run's cleanup call this,
     * so the later call does nothing.
     */
    public final void notifyIfIdle() {
        if (nestCount++ > 0) return;
        if(notifier == null) return;
        if (!ready) {
            this.notifier.release();
        }

    }

    public void onActivate(){

    }

    /**
     * Stops every subtask of the given task. AnimationTask's override adopts the unfinished ones
     * instead.
     */
    public void linkWaiters(AnimationThread anim){
        if(!(anim instanceof AnimationTask)){
            return;
        }

        AnimationTask cast = (AnimationTask) anim;

        final ArrayList<AnimationTask> animationThreads = cast.subtasks;
        if(animationThreads == null) return;
        synchronized (animationThreads) {
            for (AnimationThread animationThread : cast.subtasks) {
            animationThread.requestStop();
            }
        }
    }

    public abstract void doWork();

    @Override
    public final void run() {
        try {
            doWork();
        } finally {
            AnimationRenderer instance = AnimationRenderer.getInstance();
        	TaskHandler tasksHandler2 = (TaskHandler) instance.renderThread.target;
			tasksHandler2.cancelTask(this);
            releaseRequest();
            synchronized (this) {
                notify();
            }
            notifyIfIdle();
        }
    }



}
