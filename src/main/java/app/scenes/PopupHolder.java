package app.scenes;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import app.gui.BannerHeightListener;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.toilet.view.ScoreboardTextView;

import rendering.GameView;

import scene.BaseScene;

/**
 * The toilet-roll ("cylaVia") scene: its game view, the score and hint views, the top and bottom
 * bars, the action image and its running animation, and whether it is shown. GameScreen hands it
 * the banner height when the round starts.
 */
public final class PopupHolder extends BaseScene implements BannerHeightListener {
    public final Main main;
    public boolean shown;
    public GameView gameView;
    public View topBar;
    public View bottomBar;
    public View scoreContainer;
    public ScoreboardTextView scoreView;
    public Animation scoreAnimation;
    public View hintView;
    public ImageView actionImage;
    public AnimationDrawable runningAnimation;
    /**
     * The popup open over the scene, or null; Main's back press is deferred while its controller
     * is not closed. No file sets it.
     */
    public SceneDialog activeDialog;

    public PopupHolder(Main main) {
        this.main = main;
    }

    /**
     * Marks the scene shown and active under the given name; GameScreen enters only while it is
     * not shown.
     */
    public void showScene(String sceneName) {
        shown = true;
        changeScene(sceneName);
    }

    /**
     * Marks the scene no longer shown and passes the name on to onSceneChanged; GameScreen exits
     * only while it is shown.
     */
    public void hideScene(String sceneName) {
        shown = false;
        onSceneChanged(sceneName);
    }

    /**
     * Called when a round is reset (GameScreen's reset step), before the running animation stops.
     */
    public void resetViews() {
        // No file shows which views a reset puts back.
    }

    /**
     * Shows the roll's time in seconds and its length while the roll runs; the time is -1 once the
     * roll is at the bottom, and GameScreen passes 0 and -1 when the round ends.
     */
    public void showRollInfo(float seconds, float meters) {
        // No file shows which view shows the roll info, or its format.
    }

    @Override
    public void onBannerHeightChange(int height) {
        // No file shows how the toilet scene follows the banner height.
    }
}
