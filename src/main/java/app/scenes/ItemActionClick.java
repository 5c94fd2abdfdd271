/*
 * Touch listener whose actionId selects one of two navigation targets: 0 navigates the activity's
 * state manager to 201, and any other id to 200. The base touch handling always runs first.
 * Navigation happens only while the PopupHolder scene is active, so a touch on an inactive popup
 * gets only the base handling.
 */
package app.scenes;

import android.view.MotionEvent;
import android.view.View;

import com.ixtenix.talkingginger.Main;

import scene.SceneManager;

import touch.TouchDelegateBase;

public final class ItemActionClick extends TouchDelegateBase {
    public final int actionId;
    public final PopupHolder scene;
    public final Main main;

    public ItemActionClick(PopupHolder scene, Main main, int actionId) {
        this.actionId = actionId;
        this.scene = scene;
        this.main = main;
    }

    @Override
    public final void handleTouch(View view, MotionEvent motionEvent) {
        switch (actionId) {
            case 0: {
                super.handleTouch(view, motionEvent);
                PopupHolder scene = this.scene;
                // active is read at touch time, so one listener can stay attached while its popup
                // opens and closes.
                if (scene.active) {
                    Main main = this.main;
                    SceneManager manager = main.getStateManager();
                    manager.navigate(201);
                }
                return;
            }
            default: {
                super.handleTouch(view, motionEvent);
                PopupHolder scene = this.scene;
                if (scene.active) {
                    Main main = this.main;
                    SceneManager manager = main.getStateManager();
                    manager.navigate(200);
                }
            }
        }
    }
}
