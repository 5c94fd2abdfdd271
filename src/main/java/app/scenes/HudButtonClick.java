/*
 * Touch listener for the HUD buttons. Each instance is bound to one index at construction. Index 1
 * opens the video gallery through the owner's activity; every other index navigates the activity's
 * state manager to one fixed id.
 */
package app.scenes;

import android.view.MotionEvent;
import android.view.View;

import scene.SceneManager;

import touch.TouchDelegateBase;

/**
 * Touch handler whose index picks one fixed navigation target. Every case runs the base handleTouch
 * first.
 */
public final class HudButtonClick extends TouchDelegateBase {
    /**
     * Gives access to the activity whose state manager or gallery each case uses.
     */
    public final MainHudScene owner;
    public final int index;

    /**
     * Keeps the base class's default constructor setup.
     */
    public HudButtonClick(MainHudScene owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    /**
     * Calls the base constructor with true; MainHudScene builds all its HudButtonClick buttons
     * with this form.
     */
    public HudButtonClick(MainHudScene owner, int index, boolean flag) {
        super(true);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void handleTouch(View view, MotionEvent motionEvent) {
        MainHudScene owner;
        SceneManager stateManager;
        // Index to action: 0 goes to -16, 1 opens the video gallery, 2 to -10, 3 to -11, 4 to 16,
        // 5 to 10, 6 to 11, 7 to 17, and anything else to -6. MainHudScene wires 0 (toilet), 1
        // (gallery), 4 (toothbrush) and 7 (brushing timer). The base handling runs before the
        // action in every case, so a change to it affects every button.
        switch (index) {
            case 0:
                super.handleTouch(view, motionEvent);
                owner = this.owner;
                stateManager = owner.mainActivity.getStateManager();
                stateManager.navigate(-16);
                return;
            case 1:
                super.handleTouch(view, motionEvent);
                owner = this.owner;
                // The only case that does not navigate the state manager.
                owner.mainActivity.openVideoGallery();
                return;
            case 2:
                super.handleTouch(view, motionEvent);
                owner = this.owner;
                stateManager = owner.mainActivity.getStateManager();
                stateManager.navigate(-10);
                return;
            case 3:
                super.handleTouch(view, motionEvent);
                owner = this.owner;
                stateManager = owner.mainActivity.getStateManager();
                stateManager.navigate(-11);
                return;
            case 4:
                super.handleTouch(view, motionEvent);
                owner = this.owner;
                stateManager = owner.mainActivity.getStateManager();
                stateManager.navigate(16);
                return;
            case 5:
                super.handleTouch(view, motionEvent);
                owner = this.owner;
                stateManager = owner.mainActivity.getStateManager();
                stateManager.navigate(10);
                return;
            case 6:
                super.handleTouch(view, motionEvent);
                owner = this.owner;
                stateManager = owner.mainActivity.getStateManager();
                stateManager.navigate(11);
                return;
            case 7:
                super.handleTouch(view, motionEvent);
                owner = this.owner;
                stateManager = owner.mainActivity.getStateManager();
                stateManager.navigate(17);
                return;
            // Also reached by any index outside 0 to 7, a negative one included.
            default:
                super.handleTouch(view, motionEvent);
                owner = this.owner;
                stateManager = owner.mainActivity.getStateManager();
                stateManager.navigate(-6);
                return;
        }
    }
}
