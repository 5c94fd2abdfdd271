/*
 * Coroutine body that records one EventType as a pending refresh reason on the tracker's
 * PendingRefreshStore, without ever suspending. Under the store's lock it reads the current list,
 * appends the type when the rule below allows, and writes the list back.
 */
package app.remoteconfig;

import app.timing.EventType;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Updates the pending refresh reasons.
 */
public final class PendingRefreshUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final EventType eventType;
    public final EventTracker tracker;
    public final boolean prepend;

    public PendingRefreshUpdater(EventTracker tracker, EventType eventType, boolean prepend, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.eventType = eventType;
        this.tracker = tracker;
        this.prepend = prepend;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object o, kotlin.coroutines.Continuation continuation) {
        return new PendingRefreshUpdater(tracker, eventType, prepend, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((PendingRefreshUpdater) create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        D.h.L(o);
        // A null type leaves the store untouched and just returns Unit.
        if (eventType != null) {
            final PendingRefreshStore store = (PendingRefreshStore) this.tracker.pendingRefreshStore;
            boolean prepend2 = prepend;
            final EventType eventType = this.eventType;
            // The lock spans both reads and the save, and the store's own methods lock the same
            // object, so a save on this store cannot slip in between.
            synchronized (store) {
                int index;
                final ArrayList pendingReasons = xd.y_2.j2((Collection) store.getPendingRefreshReasons());
                // Suppose pending is [A, B]. Event A gives 0, so with prepend set it is appended
                // again to give [A, B, A]. Event B gives 1, which leaves the list as is. Event C
                // gives -1 and yields [A, B, C].
                index = ((PendingRefreshStore) tracker.pendingRefreshStore).getPendingRefreshReasons().lastIndexOf(eventType);
                // append unless already pending; an entry only at the head is appended again when prepend is set
                if (index == -1 || (index == 0 && prepend2)) {
                    pendingReasons.add(eventType);
                }
                // The list is written back even when nothing was added.
                store.savePendingRefreshReasons(pendingReasons);
                return unit;
            }
        }
        return unit;
    }
}
