/*
 * Holds the state of an ObstructionsSource's resolveSafeArea while it is suspended, keeping the
 * activity, orientation and resolver between resumptions.
 */
package display.cutout;

import android.app.Activity;

import app.insets.ObstructionsSource;
import app.orientation2.Orientation2;

public final class ResolveSafeAreaLambdaContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final ObstructionsSource owner;
    public Object result;
    public int labelIndex;
    public Activity activity;
    public Orientation2 orientation;
    public ObstructionsSource resolver;

    public ResolveSafeAreaLambdaContinuation(ObstructionsSource obstructionResolver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = obstructionResolver;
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
