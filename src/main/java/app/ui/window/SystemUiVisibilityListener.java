/*
 * Reapplies WindowUtils' system-bar setup whenever system UI visibility changes, for one of two
 * owners chosen by mode. Mode 0 treats the owner as a SystemUiController and reapplies to its
 * activity with its stored view; any other mode treats it as a FullscreenSystemUiController and
 * reapplies to its activity's window with its FrameLayout. In both, an unset content view throws
 * an uninitialized-property exception, and the visibility value is not read.
 */
package app.ui.window;

import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import systemui.FullscreenSystemUiController;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
	
	public final int mode;
	public final Object owner;

	public SystemUiVisibilityListener(Object owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override // android.view.View.OnSystemUiVisibilityChangeListener
	public final void onSystemUiVisibilityChange(int visibility) {
		switch (mode) {
			case 0:
				SystemUiController systemUiController = (SystemUiController) owner;
				Intrinsics.checkNotNullParameter(systemUiController, "this$0");
				View view = systemUiController.contentView;
				if (view != null) {
					WindowUtils.applyToActivity(systemUiController.activity, view);
					return;
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("contentView");
					throw null;
				}
			default:
				FullscreenSystemUiController controller = (FullscreenSystemUiController) owner;
				Intrinsics.checkNotNullParameter(controller, "this$0");
				FrameLayout contentView = controller.contentView;
				if (contentView != null) {
					Window window = controller.activity.getWindow();
					Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
					WindowUtils.applyToWindow(window, contentView);
					return;
				} else {
					Intrinsics.throwUninitializedPropertyAccessException("contentView");
					throw null;
				}
		}
	}
}
