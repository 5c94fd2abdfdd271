/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, with the type field choosing
 * which concrete callback class the stored function is cast to. onChanged forwards each value to
 * the callback. getFunctionDelegate, equals and hashCode all defer to that same callback, so two
 * wrappers around one function compare equal and hash alike. Type and callback class must agree; a
 * mismatch throws ClassCastException the first time any of these methods runs.
 */
package app.cinema;

import kotlin.jvm.internal.FunctionAdapter;

import androidx.lifecycle.Observer;

import app.interstitial.DispatchLambda;
import app.remoteconfig.RefreshObserver;
import com.ixtenix.talkingfriends.GameEventCallback;
import de.b0_2;
import model.ConfigState;
import ui.showcase.ShowCaseActionCallback;
import ui.showcase.ShowCaseCallback;

public final class DelegatingObserver implements Observer, FunctionAdapter {
    /**
     * Every switch uses the same mapping: 0 CinemaEventHandler, 1 ShowCaseActionCallback, 3
     * ShowCaseCallback, 4 GameEventCallback, 9 b0_2, 2, 5, 6, 7, 8 and 10 DispatchLambda, and any
     * other value RefreshObserver.
     */
    public final int type;
    /**
     * The wrapped function; it serves as the delegate, the equality key and the hash source.
     */
    public final kotlin.jvm.functions.Function1 callback;

    /**
     * The callback is stored without checking that it matches type, so a wrong pairing only shows
     * up when a method switches on it.
     */
    public DelegatingObserver(int i, kotlin.jvm.functions.Function1 callback) {
        this.type = i;
        this.callback = callback;
    }

    /**
     * Equal only to an object that is both an Observer and a FunctionAdapter and whose delegate
     * equals this callback. The type itself is never compared, so a type 2 wrapper and a type 5
     * wrapper holding the same DispatchLambda compare equal.
     */
    public final boolean equals(Object obj) {
        switch (this.type) {
            case 0:
                // The comparison runs in the callback's own equals, so that class's notion of
                // equality decides the result.
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((CinemaEventHandler) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 1:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((ShowCaseActionCallback) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 2:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((DispatchLambda) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 3:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((ShowCaseCallback) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 4:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((GameEventCallback) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 5:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((DispatchLambda) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 6:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((DispatchLambda) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 7:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((DispatchLambda) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 8:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((DispatchLambda) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 9:
                // b0_2 is used only for type 9.
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((b0_2) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
            case 10:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((DispatchLambda) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
            // Covers every type outside 0 through 10.
            default:
                return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && ((RefreshObserver) this.callback).equals(((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    /**
     * Returns the callback itself under the type's cast; this is the value that equals in another
     * wrapper compares against.
     */
    @Override // kotlin.jvm.internal.FunctionAdapter
    public final kotlin.Function getFunctionDelegate() {
        switch (this.type) {
            case 0:
                return (CinemaEventHandler) this.callback;
            case 1:
                return (ShowCaseActionCallback) this.callback;
            case 2:
                return (DispatchLambda) this.callback;
            case 3:
                return (ShowCaseCallback) this.callback;
            case 4:
                return (GameEventCallback) this.callback;
            case 5:
                return (DispatchLambda) this.callback;
            case 6:
                return (DispatchLambda) this.callback;
            case 7:
                return (DispatchLambda) this.callback;
            case 8:
                return (DispatchLambda) this.callback;
            case 9:
                return (b0_2) this.callback;
            case 10:
                return (DispatchLambda) this.callback;
            default:
                return (RefreshObserver) this.callback;
        }
    }

    /**
     * Uses the callback's hash, so wrappers that equals treats as the same also hash the same.
     */
    public final int hashCode() {
        switch (this.type) {
            case 0:
                return ((CinemaEventHandler) this.callback).hashCode();
            case 1:
                return ((ShowCaseActionCallback) this.callback).hashCode();
            case 2:
                return ((DispatchLambda) this.callback).hashCode();
            case 3:
                return ((ShowCaseCallback) this.callback).hashCode();
            case 4:
                return ((GameEventCallback) this.callback).hashCode();
            case 5:
                return ((DispatchLambda) this.callback).hashCode();
            case 6:
                return ((DispatchLambda) this.callback).hashCode();
            case 7:
                return ((DispatchLambda) this.callback).hashCode();
            case 8:
                return ((DispatchLambda) this.callback).hashCode();
            case 9:
                return ((b0_2) this.callback).hashCode();
            case 10:
                return ((DispatchLambda) this.callback).hashCode();
            default:
                return ((RefreshObserver) this.callback).hashCode();
        }
    }

    /**
     * Passes the changed value straight to the callback; only the default branch narrows it first.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            // Type 0 feeds a CinemaEventHandler, whose own type then decides between toggling the
            // loading view and sending a message.
            case 0:
                ((CinemaEventHandler) this.callback).invoke(obj);
                return;
            case 1:
                ((ShowCaseActionCallback) this.callback).invoke(obj);
                return;
            case 2:
                ((DispatchLambda) this.callback).invoke(obj);
                return;
            case 3:
                ((ShowCaseCallback) this.callback).invoke(obj);
                return;
            case 4:
                ((GameEventCallback) this.callback).invoke(obj);
                return;
            case 5:
                ((DispatchLambda) this.callback).invoke(obj);
                return;
            case 6:
                ((DispatchLambda) this.callback).invoke(obj);
                return;
            case 7:
                ((DispatchLambda) this.callback).invoke(obj);
                return;
            case 8:
                ((DispatchLambda) this.callback).invoke(obj);
                return;
            case 9:
                ((b0_2) this.callback).invoke(obj);
                return;
            case 10:
                ((DispatchLambda) this.callback).invoke(obj);
                return;
            // Values reaching a RefreshObserver wrapper must be ConfigState, or the cast throws
            // ClassCastException.
            default:
                ((RefreshObserver) this.callback).invoke((ConfigState) obj);
                return;
        }
    }
}
