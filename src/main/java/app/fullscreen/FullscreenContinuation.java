/*
 * Resume state for a suspending GlErrorChecker.waitForResult call, holding its timeout, action and
 * state. On resume it stores the result, sets the top bit of state and calls waitForResult again
 * with itself.
 */
package app.fullscreen;

import app.reflect.GlErrorChecker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function0;

public final class FullscreenContinuation extends ContinuationImpl {
	public long timeout;
	public Object result;
	public int state;
	public Function0 action;

	public FullscreenContinuation(Continuation continuation) {
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.state |= Integer.MIN_VALUE;
		return GlErrorChecker.waitForResult(null, 0L, this);
	}
}
