/*
 * Turns the press, release and cancel phases reported by TouchDelegateBase into scene navigation.
 * Each handler first lets the base class process the event, then passes its own code to navigate
 * on the scene manager held by sender, skipping the call when the code is -4.
 */
package app.gesture;

import app.popup.ThreadGuard;

import android.view.MotionEvent;
import android.view.View;

import scene.SceneManager;
import touch.TouchDelegateBase;

public final class ButtonGestureListener extends TouchDelegateBase {
    public final int cancelCode;
    public final int pressCode;
    public final int releaseCode;
    public final com.google.android.material.datepicker.c sender;

    /**
     * Arguments come in release, cancel, press order, which is not the order the fields are
     * declared in, so callers must match this signature.
     */
    public ButtonGestureListener(com.google.android.material.datepicker.c sender, int releaseCode, int cancelCode, int pressCode) {
        super(true);
        this.sender = sender;
        this.releaseCode = releaseCode;
        this.cancelCode = cancelCode;
        this.pressCode = pressCode;
    }

    @Override
    public final void onCancel(View view, MotionEvent motionEvent) {
        super.onCancel(view, motionEvent);
        int code = this.cancelCode;
        // -4 means no code is assigned
        if (code != -4) {
            ((SceneManager) this.sender.b).navigate(code);
        }
    }

    @Override
    public final void onPress(View view, MotionEvent motionEvent) {
        super.onPress(view, motionEvent);
        int code = this.pressCode;
        com.google.android.material.datepicker.c holder = this.sender;
        // Without a press code nothing navigates here. If a release code exists, the method only
        // runs ThreadGuard.check and dereferences the scene manager's current scene, which throws
        // if that scene is null, and navigation waits for onRelease.
        if (code == -4) {
            if (this.releaseCode != -4) {
                SceneManager sceneManager = (SceneManager) holder.b;
                sceneManager.getClass();
                ThreadGuard.check();
                sceneManager.current.getClass();
                return;
            }
            return;
        }
        ((SceneManager) holder.b).navigate(code);
    }

    @Override
    public final void onRelease(View view, MotionEvent motionEvent) {
        super.onRelease(view, motionEvent);
        int code = this.releaseCode;
        if (code == -4) {
            return;
        }
        ((SceneManager) this.sender.b).navigate(code);
    }
}
