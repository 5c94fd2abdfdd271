package app.scenes;

import android.view.View;

import app.gesture.GestureView;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;

import scene.BaseScene;

/**
 * The toothbrush scene's panel: its activity and scene holder (whose b is the SceneManager it
 * navigates with), its top and bottom views, the gesture view the slide gesture measures, and
 * whether it is shown. DelayedAction holds it as a BaseScene target.
 */
public final class ToothbrushPanel extends BaseScene {
    public final Main main;
    public final com.google.android.material.datepicker.c sceneHolder;
    public boolean visible;
    public View topView;
    public View bottomView;
    public GestureView gestureView;

    public ToothbrushPanel(Main main, com.google.android.material.datepicker.c sceneHolder) {
        this.main = main;
        this.sceneHolder = sceneHolder;
        this.topView = main.findViewById(R.id.toothbrushTopPanel);
        this.bottomView = main.findViewById(R.id.toothbrushBottomPanel);
    }

    /**
     * Makes the scene active under the given name, the changeScene call a scene's show makes.
     */
    public void show(String sceneName) {
        changeScene(sceneName);
    }

    /**
     * Passes the scene name on to onSceneChanged, which marks the scene inactive, and takes the
     * panels down, so the scene can be entered again.
     */
    public void hide(String sceneName) {
        onSceneChanged(sceneName);
        visible = false;
        topView.setVisibility(View.GONE);
        bottomView.setVisibility(View.GONE);
    }
}
