/*
 * Suspends a coroutine until an activity's or a lifecycle's state reaches a target of at least
 * CREATED. Both methods follow the same path. When the caller already runs on the immediate main
 * dispatcher, they return at once if the state is reached, or fail if the lifecycle is destroyed.
 * Otherwise they hand off to the lifecycle library's wait with a block that does nothing, so the
 * call only waits.
 */
package app.coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleDestroyedException;
import androidx.lifecycle.WithLifecycleStateKt;

public abstract class LifecycleWaits {

    public static final Object awaitActivityState(final FragmentActivity fragmentActivity, Lifecycle.State state, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        Lifecycle lifecycle = fragmentActivity.getLifecycle();
        // By enum order, this passes for CREATED, STARTED and RESUMED, while DESTROYED and
        // INITIALIZED reach the exception at the end.
        if (!(state.compareTo(Lifecycle.State.CREATED) < 0)) {
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            CoroutineDispatcher immediate = ((MainCoroutineDispatcher) kotlinx.coroutines.Dispatchers.getMain()).getImmediate();
            // This is false when the caller's context already runs on the main thread, where the
            // lifecycle state can be read directly without dispatching.
            boolean isDispatchNeeded = immediate.isDispatchNeeded(continuation.getContext());
            if (!isDispatchNeeded) {
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    throw new LifecycleDestroyedException();
                }
                // For example, a lifecycle at RESUMED meets a STARTED target, because RESUMED
                // compares above STARTED.
                if (lifecycle.getCurrentState().compareTo(state) >= 0) {
                    return kotlin.Unit.INSTANCE;
                }
            }
            Object suspendWithStateAtLeastUnchecked = WithLifecycleStateKt.suspendWithStateAtLeastUnchecked(lifecycle, state, isDispatchNeeded, immediate, new NoOpUnitBlock(0), continuation);
            // The suspension marker must be passed up unchanged so the caller suspends too, and
            // any other result means the wait has ended.
            if (suspendWithStateAtLeastUnchecked == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return suspendWithStateAtLeastUnchecked;
            }
            return kotlin.Unit.INSTANCE;
        }
        throw new IllegalArgumentException("target state must be CREATED or greater, found " + state);
    }

    /**
     * Same steps as awaitActivityState, but for a lifecycle passed in directly.
     */
    public static final Object awaitLifecycleState(Lifecycle lifecycle, Lifecycle.State state, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        if (!(state.compareTo(Lifecycle.State.CREATED) < 0)) {
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            CoroutineDispatcher immediate = ((MainCoroutineDispatcher) kotlinx.coroutines.Dispatchers.getMain()).getImmediate();
            boolean isDispatchNeeded = immediate.isDispatchNeeded(continuation.getContext());
            if (!isDispatchNeeded) {
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    throw new LifecycleDestroyedException();
                }
                if (lifecycle.getCurrentState().compareTo(state) >= 0) {
                    return kotlin.Unit.INSTANCE;
                }
            }
            Object suspendWithStateAtLeastUnchecked = WithLifecycleStateKt.suspendWithStateAtLeastUnchecked(lifecycle, state, isDispatchNeeded, immediate, new NoOpUnitBlockAlt(0), continuation);
            if (suspendWithStateAtLeastUnchecked == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                return suspendWithStateAtLeastUnchecked;
            }
            return kotlin.Unit.INSTANCE;
        }
        throw new IllegalArgumentException("target state must be CREATED or greater, found " + state);
    }
}
