package app.scenes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ads.AdapterHolder;
import app.gesture.DragGesture;
import app.gesture.GestureView;
import app.gesture.SlideGesture;
import app.tasks.AdCounter;
import app.ui.LayoutRects;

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
        // Ginger's touch areas, laid over the game view on the page's base view group: his face
        // takes slides (a stretch sideways, a swipe up or down, a tap pokes: 5 to 9 through the
        // slide's DelayedAction), his belly strokes (a swipe, through dispatch) and his head taps
        // (a poke, 8). The HUD shows them with the page; the game view's TouchDispatcher hit-tests
        // them.
        this.hudPanel = addGestureView(main, stateHolder);
        SlideGesture slide = new SlideGesture(this.hudPanel);
        slide.slideState = new DelayedAction(this, 0);
        this.hudPanel.setGesture(slide);
        this.touchView = this.hudPanel;
        this.menuPanel = addGestureView(main, stateHolder);
        DragGesture stroke = new DragGesture(this.menuPanel, 1);
        stroke.state = new AdapterHolder(this, 0);
        stroke.target = stroke.state;
        this.menuPanel.setGesture(stroke);
        this.shopPanel = addGestureView(main, stateHolder);
        DragGesture tap = new DragGesture(this.shopPanel, 0);
        tap.target = new AdCounter(stateHolder, 8, -4);
        this.shopPanel.setGesture(tap);
        placeGestureViews();
    }

    private static GestureView addGestureView(Main main, com.google.android.material.datepicker.c page) {
        GestureView view = new GestureView(main);
        ((ViewGroup) page.c_3).addView(view, new RelativeLayout.LayoutParams(0, 0));
        page.d.add(view);
        return view;
    }

    /**
     * Sizes the touch areas to the base image's face, belly and head rectangles at the activity's
     * current ratio (again once the first layout has fitted the image to the screen).
     */
    public void placeGestureViews() {
        this.hudPanel.setGeom(LayoutRects.rectMedium);
        this.menuPanel.setGeom(LayoutRects.rectLarge);
        this.shopPanel.setGeom(LayoutRects.rectSmall);
        this.hudPanel.requestLayout();
    }

    /**
     * Shows the touch areas while Ginger's main state is on; onSceneChanged takes them down.
     */
    public void show() {
        changeScene("mainScene");
        this.hudPanel.setVisibility(View.VISIBLE);
        this.menuPanel.setVisibility(View.VISIBLE);
        this.shopPanel.setVisibility(View.VISIBLE);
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
        this.hudPanel.setVisibility(View.GONE);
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
     * A stroke on Ginger's belly (the belly gesture's holders hand each 20 px step on): Ginger is
     * swiped, as by an upright slide on his face.
     */
    public static void dispatch(MainScene scene) {
        markDismissed(scene);
    }
}
