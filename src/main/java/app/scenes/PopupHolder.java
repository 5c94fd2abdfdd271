package app.scenes;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.toilet.view.ScoreboardTextView;

import rendering.GameView;

import scene.BaseScene;

/**
 * The toilet-roll ("cylaVia") scene: its game view, the score and hint views, the top and bottom
 * bars, the action image and its running animation, and whether it is shown.
 */
public final class PopupHolder extends BaseScene {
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
}
