/*
 * A deferred step that a gesture runs later, with actionId choosing the branch. For 0, target must
 * be a MainScene: it navigates to 8 unless the scene is dismissed, then clears the current gesture
 * view. Any other id requires a ToothbrushPanel and navigates its manager to 101.
 */
package app.scenes;

import app.gesture.GestureView;

import scene.BaseScene;

import scene.SceneManager;

public final class DelayedAction {
    public final BaseScene target;
    public final int actionId;
    public int retries;
    public int tapCount;

    public DelayedAction(BaseScene scene, int actionId) {
        this.actionId = actionId;
        this.target = scene;
    }

    public final void run() {
        switch (actionId) {
            case 0:
                MainScene scene = (MainScene) target;
                if (!scene.dismissed) {
                    ((SceneManager) scene.stateData.b).navigate(8);
                }

                GestureView.current = null;
                // Zeroing lastActionTime makes MainScene.isRecent false, because 0 + 1000 is
                // always less than the current time.
                scene.lastActionTime = 0L;
                return;
            default:
                GestureView.current = null;
                ((SceneManager) ((ToothbrushPanel) target).sceneHolder.b).navigate(101);
                return;
        }
    }
}
