/*
 * Packs several two-argument operations into one Function2, picked by the kind given at
 * construction; most take an accumulator and a coroutine context element, in the order a fold over
 * a CoroutineContext passes them. Some merge or count elements, others find ThreadContextElements
 * or write their updated thread context into shared slot arrays, and the rest return an argument,
 * build a pair, compare or combine maps.
 */
package ads.verify;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.ThreadContextElement;
import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.Impression;
import fe.N_2;
import java.util.Map;
import kotlin.Pair;

public final class DispatchFunction implements Function2 {
    /**
     * Selects the branch of invoke; any value outside 0 to 9 falls through to the default branch.
     */
    public final int kind;

    public DispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int intValue;
        switch (this.kind) {
            case 0:
                // Ignores the first argument and returns the second unchanged.
                return second;
            case 1:
                Boolean bool = (Boolean) first;
                // Unboxing throws NullPointerException on a null first argument; otherwise the
                // same Boolean is returned and the element is ignored.
                bool.booleanValue();
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                return bool;
            case 2:
                CoroutineContext context = (CoroutineContext) first;
                CoroutineContext.Element it = (CoroutineContext.Element) second;
                return context.plus(it);
            case 3:
                CoroutineContext acc = (CoroutineContext) first;
                CoroutineContext.Element element2 = (CoroutineContext.Element) second;
                return acc.plus(element2);
            case 4:
                return Impression.combineMaps((Map) first, (Map) second);
            case 5:
                Object p1 = first;
                Object p2 = second;
                return new Pair(p1, p2);
            case 6:
                return Intrinsics.areEqual(first, second);
            case 7:
                int count = (Integer) first;
                CoroutineContext.Element entry = (CoroutineContext.Element) second;
                // Counts elements by adding one per call, so a fold starting at 0 over three
                // elements yields 3.
                return Integer.valueOf(count + 1);
            case 8:
                CoroutineContext.Element current = (CoroutineContext.Element) second;
                if (current instanceof ThreadContextElement) {
                    Integer boxed;
                    if (first instanceof Integer) {
                        Object value = first;
                        boxed = (Integer) value;
                    } else {
                        boxed = null;
                    }
                    // A non-Integer accumulator counts as 1; for example 0 returns the element
                    // itself, 3 returns 4, and null returns 2.
                    intValue = boxed != null ? boxed.intValue() : 1;
                    if (intValue == 0) {
                        return current;
                    }

                    return Integer.valueOf(intValue + 1);
                }

                // Elements that are not ThreadContextElements leave the accumulator unchanged.
                return first;

            case 9:
                ThreadContextElement found = (ThreadContextElement) first;
                CoroutineContext.Element candidate = (CoroutineContext.Element) second;
                // Keeps the first ThreadContextElement seen; once found is set, later candidates are ignored.
                if (found == null) {
                    if (candidate instanceof ThreadContextElement) {
                        return (ThreadContextElement) candidate;
                    }
                    return null;
                }
                return found;
            default:
                // Stores the element's previous thread-context value in the next free slot.
                N_2 state = (N_2) first;
                CoroutineContext.Element next = (CoroutineContext.Element) second;
                if (next instanceof ThreadContextElement) {
                    ThreadContextElement core = (ThreadContextElement) next;
                    Object prev = core.updateThreadContext(state.a);
                    // Index d is shared by b and c, so each previous value sits at the same index
                    // as its element; both arrays need room for every ThreadContextElement folded.
                    int index = state.d;
                    state.b[index] = prev;
                    state.d = index + 1;
                    state.c[index] = core;
                }
                return state;
        }
    }
}
