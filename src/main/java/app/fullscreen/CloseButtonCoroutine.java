/*
 * Coroutine body that reveals the close button of a FullscreenRendererActivity: it sets the view
 * model's isCloseVisible flag, brings the button to the front, makes it visible and gives it a
 * CloseButtonClickListener carrying the given action. It finishes in one pass without suspending
 * and always returns Unit. create copies the activity and action into a new instance for each
 * start, and invoke builds that instance and runs it at once.
 */
package app.fullscreen;

import android.view.View;
import D.h;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixtenix.inventory.renderer.common.FullscreenRendererActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CloseButtonCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
	public final FullscreenRendererActivity activity;
	public final Function0 onClickAction;

	public CloseButtonCoroutine(FullscreenRendererActivity activity, Function0 action, Continuation continuation) {
		super(2, continuation);
		this.activity = activity;
		this.onClickAction = action;
	}

	@Override
	public final Continuation create(Object obj, Continuation continuation) {
		return new CloseButtonCoroutine(activity, onClickAction, continuation);
	}

	@Override
	public final Object invoke(Object obj, Object continuation) {
		return ((CloseButtonCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		h.L(obj);
		FullscreenRendererActivity activity = this.activity;
		// The flag is set even when the activity has no close button to show.
		activity.getViewModel().isCloseVisible = true;
		AppCompatImageView closeButton = activity.getCloseButton();
		if (closeButton != null) {
			closeButton.bringToFront();
			closeButton.setVisibility(View.VISIBLE);
			closeButton.setOnClickListener(new CloseButtonClickListener(onClickAction, activity, closeButton));
		}
		return Unit.INSTANCE;
	}
}
