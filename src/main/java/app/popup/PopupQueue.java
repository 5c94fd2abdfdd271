/*
 * FIFO of PopupControllers whose head is the popup on screen or waiting to show; active says
 * whether an activity can show popups, and resume and pause switch it, scheduling or hiding the
 * head.
 */
package app.popup;

import android.app.Activity;

import java.util.LinkedList;

public final class PopupQueue {

    public LinkedList queue = new LinkedList();
    public Activity activity;
    public boolean active;

    public synchronized void enqueue(PopupController popup) {
        // An inactive queue turns away any popup whose dismissed flag is false.
        if (!this.active && !popup.dismissed) {
            return;
        }
        this.queue.offer(popup);
        popup.queue = this;
        // Only a popup that becomes the sole entry is scheduled at once; later ones wait for
        // showNext.
        if (this.queue.size() == 1) {
            if (this.active) {
                popup.scheduleShow();
            }
        }
    }

    public synchronized void removeHead() {
        this.queue.poll();
    }

    public synchronized void showNext() {
        // Drops the finished head first; the new head gets the current activity before it is
        // scheduled.
        this.queue.poll();
        if (this.queue.isEmpty()) {
            return;
        }
        if (!this.active) {
            return;
        }
        PopupController popup = (PopupController) this.queue.peek();
        popup.activity = this.activity;
        popup.scheduleShow();
    }

    public synchronized void resume(Activity activity) {
        if (this.active) {
            return;
        }
        this.activity = activity;
        this.active = true;

        PopupController popup = (PopupController) this.queue.peek();
        if (popup == null) {
            return;
        }
        popup.activity = activity;
        popup.scheduleShow();
    }

    public synchronized void pause() {
        this.active = false;

        PopupController popup = (PopupController) this.queue.peek();
        if (popup == null) {
            return;
        }

        // Time 0 passes hidePopup's timestamp check, and false makes it drop the head rather than
        // show the next.
        popup.dismissAt(0L, false);
    }

    /**
     * A soft view (the puzzle screen) has opened over the game: the popups may show on it, as on
     * the main scene.
     */
    public synchronized void onSoftViewShown(Activity activity) {
        resume(activity);
    }

    /**
     * The soft view has closed: the popups wait until the main scene shows again.
     */
    public synchronized void onSoftViewHidden() {
        pause();
    }
}
