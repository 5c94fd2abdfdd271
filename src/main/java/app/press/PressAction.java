package app.press;

import android.view.View;

import app.news.TaskRunnable;

/**
 * Posted to the pressed view by a hold timer (a TaskRunnable whose payload is the view). Kind 0:
 * the hold was cut short, and the view leaves its pressed state. Kind 1: the view was held for the
 * whole delay, and its long click runs.
 */
public final class PressAction implements Runnable {
    public final TaskRunnable timer;
    public final int kind;

    public PressAction(TaskRunnable timer, int kind) {
        this.timer = timer;
        this.kind = kind;
    }

    @Override
    public void run() {
        View view = (View) timer.payload;
        if (kind == 0) {
            view.setPressed(false);
        } else {
            view.performLongClick();
        }
    }
}
