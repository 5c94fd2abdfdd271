package app.coroutines;

import ae.E_2;
import ae.N0_2;
import ae.a0_2;
import app.network.VivoVideoLoadContinuation;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleDestroyedException;
import androidx.lifecycle.WithLifecycleStateKt;

public abstract class LifecycleWaits {

    /**
     * Returns at once when the lifecycle already reached 'state' and no dispatch is needed;
     * otherwise it suspends until that state.
     */
    public static final Object awaitActivityState(final FragmentActivity fragmentActivity, Lifecycle.State state, Dd.c continuation) {
        Lifecycle lifecycle = fragmentActivity.getLifecycle();
        // States below CREATED are rejected with IllegalArgumentException at the end.
        if (!(state.compareTo(Lifecycle.State.CREATED) < 0)) {
            he.e_2 defaultDispatcher = a0_2.a;
            E_2 immediate = ((N0_2) fe.x_2.a).getImmediate();
            boolean isDispatchNeeded = immediate.isDispatchNeeded(continuation.getContext());
            // Lifecycle state is read here only when the caller can already run on the immediate
            // dispatcher without a dispatch.
            if (!isDispatchNeeded) {
                // DESTROYED is the lowest state, so waiting from it could never finish; it fails
                // fast instead.
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    throw new LifecycleDestroyedException();
                }
                if (lifecycle.getCurrentState().compareTo(state) >= 0) {
                    return vd.q_2.a;
                }
            }
            Object suspendWithStateAtLeastUnchecked = WithLifecycleStateKt.suspendWithStateAtLeastUnchecked(lifecycle, state, isDispatchNeeded, immediate, new NoOpUnitBlock(0), continuation);
            // The suspension marker is passed up so the caller suspends; any other result means
            // the wait already completed.
            if (suspendWithStateAtLeastUnchecked == Cd.a_2.COROUTINE_SUSPENDED) {
                return suspendWithStateAtLeastUnchecked;
            }
            return vd.q_2.a;
        }
        throw new IllegalArgumentException("target state must be CREATED or greater, found " + state);
    }

    /**
     * Same rules as awaitActivityState, but it takes the Lifecycle directly.
     */
    public static final Object awaitLifecycleState(Lifecycle lifecycle, Lifecycle.State state, VivoVideoLoadContinuation continuation) {
        if (!(state.compareTo(Lifecycle.State.CREATED) < 0)) {
            he.e_2 defaultDispatcher = a0_2.a;
            E_2 immediate = ((N0_2) fe.x_2.a).getImmediate();
            boolean isDispatchNeeded = immediate.isDispatchNeeded(continuation.getContext());
            if (!isDispatchNeeded) {
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    throw new LifecycleDestroyedException();
                }
                if (lifecycle.getCurrentState().compareTo(state) >= 0) {
                    return vd.q_2.a;
                }
            }
            Object suspendWithStateAtLeastUnchecked = WithLifecycleStateKt.suspendWithStateAtLeastUnchecked(lifecycle, state, isDispatchNeeded, immediate, new NoOpUnitBlockAlt(0), continuation);
            if (suspendWithStateAtLeastUnchecked == Cd.a_2.COROUTINE_SUSPENDED) {
                return suspendWithStateAtLeastUnchecked;
            }
            return vd.q_2.a;
        }
        throw new IllegalArgumentException("target state must be CREATED or greater, found " + state);
    }
}
