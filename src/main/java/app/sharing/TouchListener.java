package app.sharing;

import android.view.MotionEvent;
import android.view.View;

import touch.TouchDelegateBase;

/**
 * The share panel's own buttons, by kind: 0 the close button, 1 the title, 2 the gallery button.
 */
public final class TouchListener extends TouchDelegateBase {

    public final VideoSharePanel panel;
    public final int kind;

    public TouchListener(VideoSharePanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public final void handleTouch(View view, MotionEvent event) {
        super.handleTouch(view, event);
        switch (kind) {
            case 0:
                panel.deactivate();
                return;
            case 2:
                panel.saveToGallery();
                return;
            default:
                // The title (kind 1): no file shows what a tap on it does.
                return;
        }
    }
}
