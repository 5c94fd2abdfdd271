/*
 * Base of a singly linked chain of gesture handlers attached to a GestureView. Each callback runs
 * ThreadGuard.check, updates per-pointer move counts and passes the event on to next.
 */
package app.gesture;

import app.popup.ThreadGuard;

public abstract class Gesture {
    public Gesture next;
    public final GestureView view;
    /**
     * Indexed by pointer id, so ids must lie in 0 to 9; TouchDispatcher rejects larger ones.
     */
    public final int[] moveCounts = new int[10];
    public final int[] downX = new int[10];
    public final int[] downY = new int[10];

    public Gesture(GestureView gestureView) {
        this.view = gestureView;
    }

    public void onCancel(int pointerId) {
        ThreadGuard.check();
        Gesture gesture = this.next;
        if (gesture != null) {
            gesture.onCancel(pointerId);
        }
        // Counts are reset after forwarding here, whereas onPointerLeave resets them before
        // forwarding.
        this.moveCounts[pointerId] = 0;
    }

    public void onPointerLeave(int pointerId) {
        ThreadGuard.check();
        this.moveCounts[pointerId] = 0;
        Gesture gesture = this.next;
        if (gesture != null) {
            gesture.onPointerLeave(pointerId);
        }
    }

    public void onUp(int pointerId, int action, int x, int y) {
        ThreadGuard.check();
        Gesture gesture = this.next;
        if (gesture != null) {
            gesture.onUp(pointerId, action, x, y);
        }
        this.moveCounts[pointerId] = 0;
    }

    public void onMove(int pointerId, int action, int x, int y) {
        ThreadGuard.check();
        int[] counts = this.moveCounts;
        // The count is incremented before forwarding. Subclasses call super.onMove last, so during
        // their own logic the count still excludes the current event.
        counts[pointerId] = counts[pointerId] + 1;
        Gesture gesture = this.next;
        if (gesture != null) {
            gesture.onMove(pointerId, action, x, y);
        }
    }
}
