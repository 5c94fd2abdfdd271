/*
 * Handles taps on the fullscreen close button. With an action to run and an ad that asks before
 * closing, the tap opens the activity's exit dialog with that action; otherwise it shows the ad if
 * ready and closes it if not, the same choice FullscreenViewModel.toggleAd makes.
 */
package app.fullscreen;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixtenix.inventory.renderer.common.FullscreenRendererActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CloseButtonClickListener implements View.OnClickListener {
	public final Function0 onClickAction;
	public final FullscreenRendererActivity activity;
	public final AppCompatImageView closeButton;

	public CloseButtonClickListener(Function0 action, FullscreenRendererActivity activity, AppCompatImageView closeButton) {
		this.onClickAction = action;
		this.activity = activity;
		this.closeButton = closeButton;
	}

	@Override
	public final void onClick(View view) {
		Function0 action = onClickAction;
		FullscreenRendererActivity activity = this.activity;
		// Without an action, or when the ad does not ask before closing, the click does
		// show-or-close directly.
		if (action == null || !activity.getViewModel().getAd().asksBeforeClosing()) {
			if (activity.getViewModel().getAd().isReady()) {
				activity.getViewModel().getAd().show();
				return;
			} else {
				activity.getViewModel().getAd().close();
				return;
			}
		}
		// The exit dialog is built with the context of the button's root view.
		Context context = closeButton.getRootView().getContext();
		Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
		activity.showExitDialog(context, action);
	}
}
