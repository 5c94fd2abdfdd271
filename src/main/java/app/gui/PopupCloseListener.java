/*
 * Touch handler for the close control of a PopupView, which first runs the base touch handling.
 * With kind 0 it tells the current activity's rewarded ad that the popup closed, then calls the
 * close listener. With any other kind it calls the close listener and then the secondary close
 * listener.
 */
package app.gui;

import android.view.MotionEvent;
import android.view.View;

import com.ixtenix.talkingfriends.gui.PopupView;
import com.ixtenix.talkingginger.TalkingGingerApplication;

import touch.TouchDelegateBase;

public final class PopupCloseListener extends TouchDelegateBase {

   public final int kind;
   public final PopupView popup;

   public PopupCloseListener(PopupView popup, int kind) {
      this.kind = kind;
      this.popup = popup;
   }

   @Override
   public final void handleTouch(View view, MotionEvent event) {
	   switch (kind) {
	   case 0: {
		   super.handleTouch(view, event);

		   PopupView popup = this.popup;
		   TalkingGingerApplication.activity.rewardedAd.onPopupClosed();
		   popup.closeListener.onClose();
		   break;
	   }

	   default: {
		   super.handleTouch(view, event);

		   PopupView popup = this.popup;
		   popup.closeListener.onClose();
		   popup.secondaryCloseListener.onClose();
		   break;
	   }
	   }
   }
}
