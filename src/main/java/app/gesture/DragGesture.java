/*
 * Recognises taps (kind 0) or four-way swipes (kind 1) for one GestureView and reacts to them.
 * Kind 0 keeps a per-pointer press time in state, a long[10], and treats a release as a tap only
 * if the pointer stayed inside a 20 dp radius and let go within holdDelay plus 100 ms. A tap
 * navigates to the count of the AdCounter in target, and any other release navigates to its
 * threshold. Kind 1 compares each move with the last origin and, past 20 px, calls recycleDelegate
 * on the AdapterHolder in state for horizontal moves or in target for vertical ones, then cancels
 * the view's gesture chain. Both kinds pass every event on to Gesture, which keeps the move counts
 * and forwards along next.
 */
package app.gesture;

import app.ads.AdapterHolder;
import app.tasks.AdCounter;
import callbacks.GestureRunnable;
import com.ixtenix.talkingginger.TalkingGingerApplication;
import scene.SceneManager;

public final class DragGesture extends Gesture {
    // Squared tap slop for kind 0; last swipe direction (0 to 4) for kind 1.
    public int slopSquared;
    /**
     * Its type depends on kind: a long[10] of press times for kind 0, or an AdapterHolder
     * receiving horizontal swipes for kind 1.
     */
    public Object state;
    /**
     * An AdCounter for kind 0, or an AdapterHolder receiving vertical swipes for kind 1; this
     * class only reads it.
     */
    public Object target;
    public final int kind;

    public DragGesture(GestureView view, int kind) {
        super(view);
        this.kind = kind;
        switch (kind) {
            // Kind 1 leaves state and target null and slopSquared at 0, and every call on a null
            // holder is skipped.
            case 1:
                return;
            default:
                this.state = new long[10];
                // The tap radius is 20 dp. With density 2.0 the slop is 40 px and slopSquared is
                // 1600, so squared distances can be compared without a square root.
                float density = TalkingGingerApplication.activity.getResources().getDisplayMetrics().density;
                int slop = (int) (density * 20.0f);
                this.slopSquared = slop * slop;
                return;
        }
    }

    @Override
    public void onCancel(int pointerId) {
        switch (kind) {
            // Clearing the press time means a later release of this pointer is not a tap until a
            // fresh press records a new time.
            case 0:
                ((long[]) this.state)[pointerId] = 0;
                super.onCancel(pointerId);
                return;
            default:
                super.onCancel(pointerId);
                return;
        }
    }

    @Override
    public final void onUp(int pointerId, int action, int x, int y) {
        switch (kind) {
            case 0:
                // A release delivered as onUp, such as when TouchDispatcher sees the pointer move
                // to another view, is never a tap. It navigates to the threshold code only, then
                // clears the press time.
                AdCounter adCounter = (AdCounter) this.target;
                if (adCounter != null) {
                    int counterId = adCounter.threshold;
                    // -4 means no code is assigned
                    if (counterId != -4) {
                        ((SceneManager) ((com.google.android.material.datepicker.c) adCounter.target).b).navigate(counterId);
                    }
                }
                ((long[]) this.state)[pointerId] = 0;
                super.onUp(pointerId, action, x, y);
                return;
            default:
                super.onUp(pointerId, action, x, y);
                // Ends a swipe. The horizontal holder in state and, when it is a different object,
                // the vertical holder in target get recycleDelegate(0), and the stored direction
                // returns to 0.
                AdapterHolder adapterHolder = (AdapterHolder) this.state;
                if (adapterHolder != null) {
                    adapterHolder.recycleDelegate(0);
                }
                AdapterHolder adapterHolder2 = (AdapterHolder) this.state;
                AdapterHolder adapterHolder3 = (AdapterHolder) this.target;
                if (adapterHolder2 != adapterHolder3 && adapterHolder3 != null) {
                    adapterHolder3.recycleDelegate(0);
                }
                this.slopSquared = 0;
                AdapterHolder adapterHolder4 = (AdapterHolder) this.state;
                if (adapterHolder4 != null) {
                    adapterHolder4.recycleDelegate(0);
                }
                AdapterHolder adapterHolder5 = (AdapterHolder) this.state;
                AdapterHolder adapterHolder6 = (AdapterHolder) this.target;
                if (adapterHolder5 != adapterHolder6 && adapterHolder6 != null) {
                    adapterHolder6.recycleDelegate(0);
                }
                return;
        }
    }

    @Override
    public final void onMove(int pointerId, int action, int x, int y) {
        switch (kind) {
            case 0:
                // moveCount is read before super.onMove increments it, so 0 marks this pointer's
                // first event on this gesture. Only a first event that is a press (action 0)
                // records the press time and origin.
                int moveCount = this.moveCounts[pointerId];
                int[] startY = this.downY;
                int[] startX = this.downX;
                long[] downTimes = (long[]) this.state;
                if (moveCount == 0 && action == 0) {
                    downTimes[pointerId] = System.currentTimeMillis();
                    startX[pointerId] = x;
                    startY[pointerId] = y;
                }
                long nowMillis = System.currentTimeMillis();
                int dx = startX[pointerId] - x;
                int dy = startY[pointerId] - y;
                // Moving beyond the slop or holding too long is no longer a tap.
                if (dy * dy + dx * dx > this.slopSquared) {
                    downTimes[pointerId] = 0;
                }
                // Example with holdDelay 200: a press at 1000 ms and an event at 1350 ms give
                // sinceDown 350, which is more than 300, so the time is cleared. A cleared time of
                // 0 makes sinceDown huge, so it stays cleared.
                long sinceDown = nowMillis - downTimes[pointerId];
                GestureView ownerView = this.view;
                int holdDelay = ownerView.holdDelay;
                if (sinceDown > holdDelay + 100) {
                    downTimes[pointerId] = 0;
                }
                // Action 1 is a release or cancel as normalised by TouchDispatcher.
                if (action == 1) {
                    if (downTimes[pointerId] != 0) {
                        AdCounter adCounter2 = (AdCounter) this.target;
                        if (adCounter2 != null) {
                            ((SceneManager) ((com.google.android.material.datepicker.c) adCounter2.target).b).navigate(adCounter2.count);
                        }
                        // After a tap, the view's head gesture also receives onUp so the chain
                        // finishes the touch.
                        Gesture nestedGesture = ownerView.gesture;
                        if (nestedGesture != null) {
                            nestedGesture.onUp(pointerId, action, x, y);
                        }
                    } else {
                        // For a non-tap release, only the threshold code is navigated, and only if
                        // one is assigned.
                        AdCounter adCounter2 = (AdCounter) this.target;
                        if (adCounter2 != null) {
                            int counterId2 = adCounter2.threshold;
                            if (counterId2 != -4) {
                                ((SceneManager) ((com.google.android.material.datepicker.c) adCounter2.target).b).navigate(counterId2);
                            }
                        }
                    }
                } else if (downTimes[pointerId] != 0) {
                    // Each move that keeps the pointer a tap candidate posts another
                    // GestureRunnable with code 5, to run after holdDelay ms.
                    ownerView.postDelayed(new GestureRunnable(this, pointerId, 5), holdDelay);
                }
                super.onMove(pointerId, action, x, y);
                return;
            default:
                // Kind 1: the first event of a pointer sets the swipe origin.
                if (this.moveCounts[pointerId] == 0) {
                    this.downX[pointerId] = x;
                    this.downY[pointerId] = y;
                }
                if (action != 1) {
                    // The dominant axis decides the direction, and the move must exceed 20 px
                    // along it. Example: with origin (100, 100) and the pointer at (130, 110),
                    // deltaX 30 beats deltaY 10 and exceeds 20, so direction 2 is stored and state
                    // gets recycleDelegate(1). A dominant move of 20 px or less does nothing.
                    int deltaX = x - this.downX[pointerId];
                    int deltaY = y - this.downY[pointerId];
                    int absDx = Math.abs(deltaX);
                    int absDy = Math.abs(deltaY);
                    GestureView swipeView = this.view;
                    if (absDx > absDy) {
                        if (deltaX > 20) {
                            this.slopSquared = 2;
                            System.currentTimeMillis();
                            AdapterHolder adapterHolder7 = (AdapterHolder) this.state;
                            if (adapterHolder7 != null) {
                                adapterHolder7.recycleDelegate(1);
                            }
                            // The view's head gesture is cancelled for this pointer, which resets
                            // move counts along the chain.
                            Gesture nestedGesture2 = swipeView.gesture;
                            if (nestedGesture2 != null) {
                                nestedGesture2.onCancel(pointerId);
                            }
                            // Moving the origin to the current point makes a long drag fire once
                            // per further 20 px instead of only once.
                            this.downX[pointerId] = x;
                            this.downY[pointerId] = y;
                        } else if (deltaX < -20) {
                            this.slopSquared = 1;
                            System.currentTimeMillis();
                            AdapterHolder adapterHolder8 = (AdapterHolder) this.state;
                            if (adapterHolder8 != null) {
                                adapterHolder8.recycleDelegate(-1);
                            }
                            Gesture nestedGesture3 = swipeView.gesture;
                            if (nestedGesture3 != null) {
                                nestedGesture3.onCancel(pointerId);
                            }
                            this.downX[pointerId] = x;
                            this.downY[pointerId] = y;
                        }
                    } else if (deltaY > 20) {
                        this.slopSquared = 3;
                        System.currentTimeMillis();
                        AdapterHolder adapterHolder9 = (AdapterHolder) this.target;
                        if (adapterHolder9 != null) {
                            adapterHolder9.recycleDelegate(1);
                        }
                        Gesture nestedGesture4 = swipeView.gesture;
                        if (nestedGesture4 != null) {
                            nestedGesture4.onCancel(pointerId);
                        }
                        this.downX[pointerId] = x;
                        this.downY[pointerId] = y;
                    } else if (deltaY < -20) {
                        this.slopSquared = 4;
                        System.currentTimeMillis();
                        AdapterHolder adapterHolder10 = (AdapterHolder) this.target;
                        if (adapterHolder10 != null) {
                            adapterHolder10.recycleDelegate(-1);
                        }
                        Gesture nestedGesture5 = swipeView.gesture;
                        if (nestedGesture5 != null) {
                            nestedGesture5.onCancel(pointerId);
                        }
                        this.downX[pointerId] = x;
                        this.downY[pointerId] = y;
                    }
                } else {
                    // On release, both holders are reset to 0 and the direction is cleared, as in
                    // onUp.
                    this.slopSquared = 0;
                    System.currentTimeMillis();
                    AdapterHolder adapterHolder11 = (AdapterHolder) this.state;
                    if (adapterHolder11 != null) {
                        adapterHolder11.recycleDelegate(0);
                    }
                    AdapterHolder adapterHolder12 = (AdapterHolder) this.state;
                    AdapterHolder adapterHolder13 = (AdapterHolder) this.target;
                    if (adapterHolder12 != adapterHolder13 && adapterHolder13 != null) {
                        adapterHolder13.recycleDelegate(0);
                    }
                }
                super.onMove(pointerId, action, x, y);
                return;
        }
    }

    @Override
    public void onPointerLeave(int pointerId) {
        switch (kind) {
            // TouchDispatcher calls this on the gesture of a view the pointer has just entered.
            // Kind 0 drops the press time there, so the pointer cannot tap until its next press.
            case 0:
                ((long[]) this.state)[pointerId] = 0;
                super.onPointerLeave(pointerId);
                return;
            default:
                super.onPointerLeave(pointerId);
                return;
        }
    }
}
