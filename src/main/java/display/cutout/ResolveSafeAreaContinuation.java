/*
 * Holds the state of WindowManagerObstructions.resolveSafeArea while it is suspended, keeping the
 * activity, orientation and rect iterator between resumptions.
 */
package display.cutout;

import android.app.Activity;

import java.util.Iterator;

import app.orientation2.Orientation2;

public final class ResolveSafeAreaContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final WindowManagerObstructions owner;
    public Object result;
    public int labelIndex;
    public Activity activity;
    public Orientation2 orientation;
    public Iterator rectIterator;

    public ResolveSafeAreaContinuation(WindowManagerObstructions windowManagerObstructions, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = windowManagerObstructions;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed; the null arguments work because
        // resolveSafeArea reads its saved state back from this object.
        this.labelIndex |= Integer.MIN_VALUE;
        return this.owner.resolveSafeArea(null, null, this);
    }
}
