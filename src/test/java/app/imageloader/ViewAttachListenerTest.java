/*
 * Wires a ViewAttachListener to a RequestJob holding a fresh Job, a lifecycle and one observer. It
 * then detaches, attaches and disposes the listener, checking the job and the lifecycle's observer
 * count after each step.
 */
package app.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An image request follows its view: detaching cancels it, attaching observes again, disposal clears it. */
@RunWith(RobolectricTestRunner.class)
public class ViewAttachListenerTest {

    @Test
    public void detachCancelsTheRequestAndAttachObservesAgainUntilDisposed() {
        LifecycleOwner owner = () -> null;
        // createUnsafe skips the main-thread check, and the owner lambda returns null and is only
        // passed to the registry.
        LifecycleRegistry lifecycle = LifecycleRegistry.createUnsafe(owner);
        DefaultLifecycleObserver observer = new DefaultLifecycleObserver() { };
        Job job = JobKt.Job(null);
        View view = new View(RuntimeEnvironment.getApplication());
        ViewAttachListener listener = new ViewAttachListener(view);
        listener.disposable = new RequestJob(job, lifecycle, observer);
        // The observer is added first, so detaching has one to remove.
        lifecycle.addObserver(observer);

        listener.onViewDetachedFromWindow(view);
        assertTrue(job.isCancelled());
        // Detaching cancels the job and removes the observer.
        assertEquals(0, lifecycle.getObserverCount());

        listener.onViewAttachedToWindow(view);
        assertTrue(listener.attached);
        assertEquals(1, lifecycle.getObserverCount());

        // Both arguments are null; invoking clears disposable and removes the observer that
        // attaching added.
        new DisposeContinuation(listener, null).invoke(null, null);
        assertNull(listener.disposable);
        assertEquals(0, lifecycle.getObserverCount());
    }
}
