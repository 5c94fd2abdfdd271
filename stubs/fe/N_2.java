package fe;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/**
 * Shrinker name for kotlinx.coroutines.internal.ThreadState, which the library keeps private: the
 * state that the project's copy of the thread-context fold fills in. For each thread-context
 * element of context it keeps the element (c) and the thread's previous value (b), at the next
 * free slot (d).
 */
public final class N_2 {
    public final CoroutineContext a;
    public final Object[] b;
    public final ThreadContextElement[] c;
    public int d;

    public N_2(CoroutineContext context, int size) {
        this.a = context;
        this.b = new Object[size];
        this.c = new ThreadContextElement[size];
    }
}
