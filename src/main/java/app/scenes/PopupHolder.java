package app.scenes;

import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import app.gui.BannerHeightListener;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;
import com.ixtenix.talkingginger.toilet.view.ScoreboardTextView;

import java.util.Locale;

import rendering.GameView;

import scene.BaseScene;
import scene.render.ToiletRenderer;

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

    /** The scene's own view, which holds the game view while it is shown. */
    private final ViewGroup sceneView;

    public PopupHolder(Main main) {
        this.main = main;
        this.sceneView = main.findViewById(R.id.cylaViaScene);
        this.topBar = main.findViewById(R.id.cylaViaTopBar);
        this.bottomBar = main.findViewById(R.id.cylaViaBottomBar);
        this.scoreContainer = main.findViewById(R.id.cylaViaScoreContainer);
        this.scoreView = main.findViewById(R.id.cylaViaScore);
        this.scoreAnimation = AnimationUtils.loadAnimation(main, R.anim.toilet_score);
        this.hintView = main.findViewById(R.id.cylaViaHint);
        this.actionImage = main.findViewById(R.id.cylaViaActionImage);
        // Again starts a new round (201), close goes back to Ginger (200).
        main.findViewById(R.id.cylaViaAgainButton).setOnTouchListener(new ItemActionClick(this, main, 0));
        main.findViewById(R.id.cylaViaCloseButton).setOnTouchListener(new ItemActionClick(this, main, 1));
    }

    /**
     * Marks the scene shown and active under the given name and shows it with a new game view;
     * GameScreen enters only while it is not shown.
     */
    public void showScene(String sceneName) {
        shown = true;
        changeScene(sceneName);
        // Each game has its own game view and renderer, which start from a full roll; the renderer
        // takes the game's state, which Main creates after the scenes. The roll's zoom follows the
        // screen's diagonal in inches.
        DisplayMetrics metrics = main.getResources().getDisplayMetrics();
        float screenSize = (float) Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
        gameView = new GameView(main);
        gameView.gameState = new ToiletRenderer(main, screenSize);
        gameView.stateManager = main.getStateManager();
        gameView.timeUnit = main.getString(R.string.toilet_time_label);
        gameView.distanceUnit = main.getString(R.string.toilet_distance_unit);
        gameView.setRenderer(gameView.gameState);
        sceneView.addView(gameView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        sceneView.setVisibility(View.VISIBLE);
    }

    /**
     * Marks the scene no longer shown and passes the name on to onSceneChanged; GameScreen exits
     * only while it is shown.
     */
    public void hideScene(String sceneName) {
        shown = false;
        onSceneChanged(sceneName);
        sceneView.setVisibility(View.GONE);
        sceneView.removeView(gameView);
        gameView = null;
        // The bars show again from the next game's second frame.
        topBar.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        resetViews();
    }

    /**
     * Called when a round is reset (GameScreen's reset step), before the running animation stops.
     */
    public void resetViews() {
        actionImage.setImageDrawable(null);
        ((TextView) topBar).setText("");
        ((TextView) bottomBar).setText("");
    }

    /**
     * Shows the roll's time in seconds and its length while the roll runs; the time is -1 once the
     * roll is at the bottom, and GameScreen passes 0 and -1 when the round ends.
     */
    public void showRollInfo(float seconds, float meters) {
        // The top bar shows the time, the bottom bar the length, to a tenth; a negative value
        // clears its bar.
        ((TextView) topBar).setText(seconds < 0.0f ? "" : String.format(Locale.US, "%.1f %s", seconds, gameView.getTimeUnit()));
        ((TextView) bottomBar).setText(meters < 0.0f ? "" : String.format(Locale.US, "%.1f %s", meters, gameView.getDistanceUnit()));
    }

    @Override
    public void onBannerHeightChange(int height) {
        // The scene starts below the banner.
        sceneView.setPadding(0, height, 0, 0);
    }
}
