package app.scenes;

import android.view.View;

import app.gesture.GestureView;

import com.ixtenix.talkingginger.Main;

import scene.BaseScene;

import scene.SceneManager;

public final class MainScene extends BaseScene {
    public final Main mainActivity;
    public final com.google.android.material.datepicker.c stateData;

    public long lastActionTime;

    public GestureView hudPanel;
    public GestureView menuPanel;
    public GestureView shopPanel;
    /** The view a slide on the main scene is measured against. */
    public View touchView;

    // Dismiss Flag
    public boolean dismissed = false;

    /**
     * CONSTRUCTORS
     *
     */
    public MainScene(Main main, com.google.android.material.datepicker.c stateHolder) {
        this.mainActivity = main;
        this.stateData = stateHolder;
    }

    /**
     * PUBLIC METHODS
     *
     */
    public static void markDismissed(MainScene scene) {
        // dismissed is read by DelayedAction before it navigates. The timestamp below feeds
        // isRecent.
        scene.dismissed = true;
        GestureView.current = null;
        SceneManager manager = (SceneManager) scene.stateData.b;
        manager.navigate(9);
        scene.lastActionTime = System.currentTimeMillis();
    }

    @Override
    public final void onSceneChanged(String stateId) {
        if (!active) return;
        super.onSceneChanged("mainScene");
        this.hudPanel.setVisibility(8);
        this.menuPanel.setVisibility(View.GONE);
        this.shopPanel.setVisibility(View.GONE);
    }

    public static boolean isRecent(MainScene scene) {
        // True within 1000 ms of the last markDismissed or showAdById. A lastActionTime of 0 makes
        // it false.
        return scene.lastActionTime + 1000L > System.currentTimeMillis();
    }

    public static void showAdById(MainScene scene, int adId) {
        scene.dismissed = false;
        // Points the current gesture view at the HUD panel; markDismissed clears it back to null.
        GestureView.current = scene.hudPanel;
        SceneManager manager = (SceneManager) scene.stateData.b;
        manager.navigate(adId);
        scene.lastActionTime = System.currentTimeMillis();
    }

    /**
     * A swipe on the main scene (the gesture holders hand it on). No file shows what it does.
     */
    public static void dispatch(MainScene scene) {
    }
}
