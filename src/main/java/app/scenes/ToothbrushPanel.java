package app.scenes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.gesture.GestureView;
import app.gesture.SlideGesture;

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
        // The brushing scene's touch area, the whole picture, shown with the panels: its slides
        // move the toothbrush (104 to 107) and pause it when the finger lifts (101). First in the
        // page's list, so Ginger's own touch areas win over it.
        this.gestureView = new GestureView(main);
        ((ViewGroup) sceneHolder.c_3).addView(this.gestureView, new RelativeLayout.LayoutParams(-1, -1));
        SlideGesture slide = new SlideGesture(this.gestureView);
        slide.slideState = new DelayedAction(this, 1);
        this.gestureView.setGesture(slide);
        this.gestureView.setVisibility(View.GONE);
        sceneHolder.d.add(0, this.gestureView);
    }

    /**
     * Makes the scene active under the given name, the changeScene call a scene's show makes.
     */
    public void show(String sceneName) {
        changeScene(sceneName);
        gestureView.setVisibility(View.VISIBLE);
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
        gestureView.setVisibility(View.GONE);
    }
}
