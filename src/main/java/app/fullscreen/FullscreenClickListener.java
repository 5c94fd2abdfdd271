/*
 * Dialog button listener whose mode picks among three targets, casting target to the type that
 * mode needs, so a target of the wrong type throws ClassCastException. Mode 0 resumes the
 * fullscreen activity; mode 1 winds down the video share panel's transition states, shows its
 * content and dismisses the dialog; any other mode clears the wardrobe buttons line's dialog and
 * posts event -7 with the line on its event bus.
 */
package app.fullscreen;

import android.content.DialogInterface;

import app.http.ProxyAdapter;
import app.sharing.VideoSharePanel;

import com.ixtenix.inventory.renderer.common.FullscreenRendererActivity;
import com.ixtenix.talkingfriends.gui.view.wardrobe.view.WardrobeItemButtonsLineView;

import seltero.BuyButtonLongPressListener;

import dialog.TransitionState;

public final class FullscreenClickListener implements DialogInterface.OnClickListener {
	public final int mode;
	public final Object target;

	public FullscreenClickListener(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		switch (mode) {
			case 0:
				FullscreenRendererActivity.Companion.getClass();
				((FullscreenRendererActivity) target).onResume();
				return;
			case 1:
				VideoSharePanel videoSharePanel = (VideoSharePanel) ((ProxyAdapter) target).delegate;
				TransitionState transitionState = videoSharePanel.thumbnailHolder;
				// thumbnailHolder is deactivated whenever present, while activePanel is only
				// deactivated when its active flag is set.
				if (transitionState != null) {
					transitionState.deactivate();
				}
				TransitionState fallbackState = videoSharePanel.activePanel;
				if (fallbackState != null && fallbackState.active) {
					fallbackState.deactivate();
				}
				videoSharePanel.showContent();
				dialogInterface.dismiss();
				return;
			default:
				WardrobeItemButtonsLineView wardrobeItemButtonsLineView = ((BuyButtonLongPressListener) target).buttonsLine;
				wardrobeItemButtonsLineView.dialog = null;
				wardrobeItemButtonsLineView.eventBus.post(-7, wardrobeItemButtonsLineView);
				return;
		}
	}
}
