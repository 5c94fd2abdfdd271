package touch;

import android.view.MotionEvent;
import android.view.View;

import app.ui.touch.TouchActionListener;

/**
 * Base of the game's button touch listeners. A release inside the view is a tap and reaches
 * handleTouch after onRelease; a release outside or a taken-away touch reaches onCancel. With
 * feedback on, a view shows its pressed state while the finger is down: the view given to the
 * constructor, or the touched view when none (null) is given.
 */
public abstract class TouchDelegateBase extends TouchActionListener {
    public final boolean showPressed;
    public final View pressedView;

    public TouchDelegateBase() {
        this.showPressed = false;
        this.pressedView = null;
    }

    public TouchDelegateBase(boolean showPressed) {
        this.showPressed = showPressed;
        this.pressedView = null;
    }

    public TouchDelegateBase(View pressedView) {
        this.showPressed = true;
        this.pressedView = pressedView;
    }

    private void setPressed(View view, boolean pressed) {
        if (showPressed) {
            (pressedView != null ? pressedView : view).setPressed(pressed);
        }
    }

    @Override
    public void onPress(View view, MotionEvent event) {
        setPressed(view, true);
    }

    @Override
    public void onRelease(View view, MotionEvent event) {
        setPressed(view, false);
        handleTouch(view, event);
    }

    @Override
    public void onCancel(View view, MotionEvent event) {
        setPressed(view, false);
    }

    /**
     * A tap: the finger went down and lifted inside the view.
     */
    public void handleTouch(View view, MotionEvent event) {
    }
}
