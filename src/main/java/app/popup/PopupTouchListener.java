/*
 * Any touch on a shown popup hides it via hidePopup with that show's timestamp and showNext true;
 * the kind-1 PopupCloseListener runs only if a view was removed, and the touch is always consumed.
 */
package app.popup;

import android.view.MotionEvent;
import android.view.View;

public final class PopupTouchListener implements View.OnTouchListener {

    public final PopupController popup;
    public final long timestamp;

    public PopupTouchListener(PopupController popup, long timestamp) {
        this.popup = popup;
        this.timestamp = timestamp;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        final PopupController popup = this.popup;
        long timestamp = this.timestamp;
        final PopupCloseListener listener = new PopupCloseListener(popup, 1);
        popup.hidePopup(true, timestamp, listener);
        return true;
    }
}
