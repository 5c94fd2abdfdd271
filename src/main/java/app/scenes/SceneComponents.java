/*
 * Builds the main activity's scene objects and holds them for later lookup. stateData is created
 * first from the activity's state manager and base view group, because MainHudScene's constructor
 * reads it from this holder and MainScene and ToothbrushPanel receive it directly. The game view's
 * touch listener gets the list in stateData.d, and MainScene's constructor adds its gesture views
 * to that list. The popup and wall controllers come last; MainHudScene.updateRewardedAd reads
 * their active flags to keep the rewarded button hidden while either is open.
 */
package app.scenes;

import android.view.ViewGroup;

import app.gesture.TouchDispatcher;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;

public final class SceneComponents {

    public final Main activity;

    public final MainHudScene hud;
    public final MainScene mainSceneController;

    public final ToothbrushPanel puzzlePanel;
    public final PopupHolder menuController;
    public final IxbeNiaController ixbeNiaController;
    public final HudOverlay hudOverlay = new HudOverlay();
    /**
     * Starts false in the constructor; no method shown here reads or sets it.
     */
    public boolean hudDirty;
    public final com.google.android.material.datepicker.c stateData;

    public SceneComponents(Main mainActivity) {
        this.hudDirty = false;
        this.activity = mainActivity;
        ViewGroup baseViewGroup = (ViewGroup) mainActivity.findViewById(2131428374);
        this.stateData = new com.google.android.material.datepicker.c(mainActivity.getStateManager(), baseViewGroup);
        this.hud = new MainHudScene(mainActivity, this);
        this.hudOverlay.dryerView = mainActivity.findViewById(R.id.dryerView);
        this.mainSceneController = new MainScene(mainActivity, this.stateData);
        this.puzzlePanel = new ToothbrushPanel(mainActivity, this.stateData);
        // The game view takes the touches and hands each pointer to the page's gesture view under it.
        mainActivity.findViewById(R.id.baseGameView).setOnTouchListener(new TouchDispatcher(this.stateData.d));
        this.menuController = new PopupHolder(mainActivity);
        this.ixbeNiaController = new IxbeNiaController(mainActivity);
    }
}
