/*
 * Touch listener whose result does not depend on its type: onTouch returns true for 0, 1 and any
 * other value, so the touch never passes on to the view itself.
 */
package app.gameoptions;

import android.view.MotionEvent;
import android.view.View;

public final class ClickTouchListener implements View.OnTouchListener {
    public final int type;

    public ClickTouchListener(int type) {
        this.type = type;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Every variant consumes the touch event
        switch (type) {
            case 0:
                return true;
            case 1:
                break;
            default:
                break;
        }
        return true;
    }
}
