/*
 * Tracks a one-finger slide on pointer 0 and reports it through slideState, a DelayedAction whose
 * actionId selects the handling. The first move of a slide stores its start point in tapCount and
 * retries. Each later move compares the displacement, as a fraction of the view size, with 0.2.
 * For actionId 0 it then calls showAdById or markDismissed on the main scene, and for any other id
 * it navigates for a toothbrush panel. Up and cancel end the slide by clearing swiping and running
 * slideState.
 */
package app.gesture;

import app.scenes.DelayedAction;
import app.scenes.MainScene;
import app.scenes.ToothbrushPanel;
import scene.SceneManager;

public final class SlideGesture extends Gesture {
    public DelayedAction slideState;
    /**
     * True from the first pointer-0 move of a slide until its up or cancel; it guards the
     * start-point capture.
     */
    public boolean swiping;

    public SlideGesture(GestureView gestureView) {
        super(gestureView);
    }

    @Override
    public final void onCancel(int pointerId) {
        // Clearing swiping before running slideState makes the next move start a new slide.
        this.swiping = false;
        DelayedAction delayedAction = this.slideState;
        if (delayedAction != null) {
            delayedAction.run();
        }
        super.onCancel(pointerId);
    }

    @Override
    public final void onMove(int pointerId, int action, int x, int y) {
        // Only pointer 0 drives a slide; other pointers still update move counts through super.
        if (pointerId != 0) {
            super.onMove(pointerId, action, x, y);
            return;
        }
        if (!this.swiping) {
            this.swiping = true;
            DelayedAction delayedAction = this.slideState;
            if (delayedAction != null) {
                switch (delayedAction.actionId) {
                    // actionId 1 also makes the panel's view GestureView.current, so
                    // TouchDispatcher routes every pointer to it. It navigates to 100 when the
                    // toothbrush state is active.
                    case 1:
                        delayedAction.tapCount = x;
                        delayedAction.retries = y;
                        ToothbrushPanel toothbrushPanel = (ToothbrushPanel) delayedAction.target;
                        GestureView.current = toothbrushPanel.gestureView;
                        if (toothbrushPanel.main.getToothbrushState().active) {
                            ((SceneManager) toothbrushPanel.sceneHolder.b).navigate(100);
                        }
                        break;
                    default:
                        delayedAction.tapCount = x;
                        delayedAction.retries = y;
                        break;
                }
            }
        }
        // On release, the view's head gesture receives onUp. When that head is this gesture, onUp
        // runs slideState and clears swiping before super.onMove counts the event.
        if (action == 1) {
            Gesture gesture = this.view.gesture;
            if (gesture != null) {
                gesture.onUp(pointerId, action, x, y);
            }
        } else {
            DelayedAction delayedAction2 = this.slideState;
            if (delayedAction2 != null) {
                switch (delayedAction2.actionId) {
                    case 0:
                        // Nothing happens until the pointer leaves the start point. The start
                        // point stays fixed in this case, so every further move beyond a threshold
                        // repeats the same call.
                        if (x != delayedAction2.tapCount || y != delayedAction2.retries) {
                            MainScene mainScene = (MainScene) delayedAction2.target;
                            int width = mainScene.touchView.getWidth();
                            int height = mainScene.touchView.getHeight();
                            // Movement relative to the view size
                            float deltaX = x - delayedAction2.tapCount;
                            // Displacements are fractions of the touch view's size. With width
                            // 1000 and a start x of 300, a move to x 550 gives relativeX 0.25,
                            // which is above 0.2, and x lies right of the centre at 500, so the
                            // first branch runs.
                            float relativeY = (float) (y - delayedAction2.retries) / height;
                            float relativeX = deltaX / width;
                            // Horizontal branches also require the pointer to be on the side of
                            // the view the slide moves toward. They are tested first, so a
                            // diagonal slide past 0.2 on both axes counts as horizontal.
                            if (relativeX > 0.2d && x > width / 2) {
                                // Horizontal slides call showAdById with 5 or 6 unless the scene
                                // is both dismissed and recent, in which case they call
                                // markDismissed.
                                if (!mainScene.dismissed || !MainScene.isRecent(mainScene)) {
                                    MainScene.showAdById(mainScene, 5);
                                    break;
                                } else {
                                    MainScene.markDismissed(mainScene);
                                    break;
                                }
                            } else if (relativeX < -0.2d && x < width / 2) {
                                if (!mainScene.dismissed || !MainScene.isRecent(mainScene)) {
                                    MainScene.showAdById(mainScene, 6);
                                    break;
                                } else {
                                    MainScene.markDismissed(mainScene);
                                    break;
                                }
                            } else if (relativeY > 0.2d) {
                                // Vertical slides show id 7 only when the scene is not dismissed
                                // and is recent, and otherwise call markDismissed.
                                if (!mainScene.dismissed && MainScene.isRecent(mainScene)) {
                                    MainScene.showAdById(mainScene, 7);
                                    break;
                                } else {
                                    MainScene.markDismissed(mainScene);
                                    break;
                                }
                            } else if (relativeY < -0.2d) {
                                if (!mainScene.dismissed && MainScene.isRecent(mainScene)) {
                                    MainScene.showAdById(mainScene, 7);
                                    break;
                                } else {
                                    MainScene.markDismissed(mainScene);
                                    break;
                                }
                            } else if (mainScene.dismissed && MainScene.isRecent(mainScene)) {
                                MainScene.markDismissed(mainScene);
                                break;
                            } else if (!mainScene.dismissed && MainScene.isRecent(mainScene)) {
                                MainScene.showAdById(mainScene, 7);
                                break;
                            }
                        }
                        break;
                    default:
                        if (x != delayedAction2.tapCount || y != delayedAction2.retries) {
                            ToothbrushPanel toothbrushPanel2 = (ToothbrushPanel) delayedAction2.target;
                            int width2 = toothbrushPanel2.gestureView.getWidth();
                            int height2 = toothbrushPanel2.gestureView.getHeight();
                            float deltaX2 = x - delayedAction2.tapCount;
                            float relativeY2 = (float) (y - delayedAction2.retries) / height2;
                            float relativeX2 = deltaX2 / width2;
                            com.google.android.material.datepicker.c sceneHolder = toothbrushPanel2.sceneHolder;
                            // Toothbrush slides navigate to 105 or 104 for right or left and to
                            // 106 or 107 for up or down, with horizontal checked first. Example:
                            // width 400 and a 100 px move right give 0.25, so 105.
                            if (relativeX2 > 0.2d) {
                                ((SceneManager) sceneHolder.b).navigate(105);
                            } else if (relativeX2 < -0.2d) {
                                ((SceneManager) sceneHolder.b).navigate(104);
                            } else if (relativeY2 < -0.2d) {
                                ((SceneManager) sceneHolder.b).navigate(106);
                            } else if (!(relativeY2 > 0.2d)) {
                                break;
                            } else {
                                ((SceneManager) sceneHolder.b).navigate(107);
                            }
                            // After a navigation the start point moves to the current position, so
                            // a continued stroke fires again after each further fifth of the view.
                            // Small moves break out before this and keep the old origin.
                            delayedAction2.tapCount = x;
                            delayedAction2.retries = y;
                            break;
                        }
                        break;
                }
            }
        }
        super.onMove(pointerId, action, x, y);
    }

    @Override
    public final void onUp(int pointerId, int action, int x, int y) {
        this.swiping = false;
        DelayedAction delayedAction = this.slideState;
        if (delayedAction != null) {
            delayedAction.run();
        }
        super.onUp(pointerId, action, x, y);
    }
}
