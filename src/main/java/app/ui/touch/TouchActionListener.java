package app.ui.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a view's touches into press, release and cancel: a finger that goes down presses, one that
 * lifts inside the view releases, and one that lifts outside it or is taken away cancels.
 */
public abstract class TouchActionListener implements View.OnTouchListener {

    public abstract void onPress(View view, MotionEvent event);

    public abstract void onRelease(View view, MotionEvent event);

    public abstract void onCancel(View view, MotionEvent event);

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onPress(view, event);
                return true;
            case MotionEvent.ACTION_UP:
                if (event.getX() >= 0 && event.getY() >= 0 && event.getX() < view.getWidth() && event.getY() < view.getHeight()) {
                    onRelease(view, event);
                } else {
                    onCancel(view, event);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                onCancel(view, event);
                return true;
            default:
                return true;
        }
    }
}
