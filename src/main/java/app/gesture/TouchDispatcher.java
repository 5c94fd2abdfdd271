/*
 * Routes raw MotionEvents from one touch listener to the gesture chains of a list of GestureViews.
 * Each pointer is hit-tested against the views from the end of the list backwards, and its last
 * hit view is remembered in pointerTargets. Entering a new view sends onPointerLeave to the new
 * view's gesture and onUp to the old one, and leaving all views sends onUp to the old one. When
 * GestureView.current is set, hit-testing is skipped and every pointer goes to that view.
 * Coordinates are made local by subtracting the view's left and top.
 */
package app.gesture;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedList;

public final class TouchDispatcher implements View.OnTouchListener {
    public final ArrayList gestureViews;
    /**
     * The last view hit by each pointer id; ids 0 to 9 match the arrays in Gesture.
     */
    public final GestureView[] pointerTargets = new GestureView[10];
    public final View[] pointerViews;

    public TouchDispatcher(ArrayList gestureViews) {
        new LinkedList();
        this.pointerViews = new View[10];
        this.gestureViews = gestureViews;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // The low byte is the masked action; for example, 0x0106 (pointer up at index 1) masks to
        // 6. Down 0, up 1 and move 2 keep their values.
        int state = action & 0xff;
        int actionPointerId;
        // Pointer up and cancel are reported as 1, pointer down as 0.
        if (state == 6) {
            actionPointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
            state = 1;
        } else if (state == 5) {
            actionPointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
            state = 0;
        } else {
            if (state == 3) {
                state = 1;
            }
            // A value of -1 processes every pointer in the event, while pointer-down and
            // pointer-up events process only the pointer that changed.
            actionPointerId = -1;
        }
        for (int index = 0; index < motionEvent.getPointerCount(); index++) {
            int pointerId = motionEvent.getPointerId(index);
            if (actionPointerId == -1 || pointerId == actionPointerId) {
                GestureView[] targets = this.pointerTargets;
                // An id beyond 9 abandons the rest of the event and returns false, so later
                // pointers in it are not processed.
                if (pointerId >= targets.length) {
                    return false;
                }
                float x = motionEvent.getX(index);
                float y = motionEvent.getY(index);
                GestureView current = GestureView.current;
                if (current == null) {
                    ArrayList views = this.gestureViews;
                    // Searching from the last element means later list entries take precedence
                    // where views overlap.
                    int viewIndex = views.size() - 1;
                    while (true) {
                        if (viewIndex < 0) {
                            // The pointer is over no view: release the previous target.
                            GestureView previous = targets[pointerId];
                            if (previous != null) {
                                // onUp here and below receives the raw getAction value, including
                                // pointer-index bits, not the normalised state.
                                int localX = ((int) x) - previous.getLeft();
                                int localY = ((int) y) - targets[pointerId].getTop();
                                Gesture gesture = previous.gesture;
                                if (gesture != null) {
                                    gesture.onUp(pointerId, action, localX, localY);
                                }
                            }
                            targets[pointerId] = null;
                            break;
                        }
                        GestureView candidate = (GestureView) views.get(viewIndex);
                        int left = candidate.getLeft();
                        int top = candidate.getTop();
                        int width = candidate.getWidth();
                        int height = candidate.getHeight();
                        // Only visible views are hit, and the right and bottom edges are
                        // exclusive.
                        if (candidate.getVisibility() == View.VISIBLE && x >= left && y >= top && x < left + width && y < top + height) {
                            if (candidate != targets[pointerId]) {
                                Gesture gesture = candidate.gesture;
                                if (gesture != null) {
                                    // The newly entered view's gesture gets onPointerLeave, which
                                    // resets its move counts, so the next onMove there is treated
                                    // as that pointer's first event.
                                    gesture.onPointerLeave(pointerId);
                                }
                                GestureView previous = targets[pointerId];
                                if (previous != null) {
                                    int previousX = ((int) x) - previous.getLeft();
                                    int previousY = ((int) y) - targets[pointerId].getTop();
                                    Gesture previousGesture = previous.gesture;
                                    if (previousGesture != null) {
                                        previousGesture.onUp(pointerId, action, previousX, previousY);
                                    }
                                }
                            }
                            targets[pointerId] = candidate;
                            int localX = ((int) x) - left;
                            int localY = ((int) y) - top;
                            Gesture gesture = candidate.gesture;
                            if (gesture == null) {
                                break;
                            }
                            // Presses, moves and releases are all delivered through onMove with
                            // the normalised state.
                            gesture.onMove(pointerId, state, localX, localY);
                            break;
                        }
                        viewIndex--;
                    }
                } else {
                    // A non-null current takes every pointer regardless of position, and
                    // pointerTargets is not updated in this branch.
                    int left = current.getLeft();
                    int top = GestureView.current.getTop();
                    GestureView currentView = GestureView.current;
                    int localX = ((int) x) - left;
                    int localY = ((int) y) - top;
                    Gesture gesture = currentView.gesture;
                    if (gesture != null) {
                        gesture.onMove(pointerId, state, localX, localY);
                    }
                }
                // A release or cancel forgets the target, so the pointer's next press is
                // hit-tested afresh, with no onUp sent to the old view.
                if (state == 1 && targets[pointerId] != null) {
                    targets[pointerId] = null;
                }
            }
        }
        // Returning true consumes the event.
        return true;
    }
}
