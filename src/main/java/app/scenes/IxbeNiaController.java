package app.scenes;

import android.view.View;

import app.gui.BannerHeightListener;
import app.refresh.Refreshable;

import com.ixtenix.talkingginger.Main;
import com.ixtenix.talkingginger.R;

import scene.BaseScene;

/**
 * The game wall's screen over the game, which the toothbrush timer state also shows: its root
 * view (which holds the timer's done image), its content view, what refreshes the timer, and
 * whether it is shown. Like the other
 * panels over the game it hears the banner height while it is up.
 */
public final class IxbeNiaController extends BaseScene implements BannerHeightListener {
    public final Main main;
    public View rootView;
    public View contentView;
    public Refreshable timerController;

    public IxbeNiaController(Main main) {
        this.main = main;
        this.rootView = main.findViewById(R.id.toothbrushTimerRoot);
        this.contentView = main.findViewById(R.id.toothbrushTimerContent);
        // Refreshing the timer redraws its countdown bar with the times it holds.
        View bar = main.findViewById(R.id.toothbrushTimerProgressBar);
        this.timerController = bar::invalidate;
    }

    /**
     * Makes the scene active under the given name, the changeScene call a scene's show makes.
     */
    public void show(String sceneName) {
        changeScene(sceneName);
    }

    /**
     * Passes the scene name on to onSceneChanged, which marks the scene inactive.
     */
    public void hide(String sceneName) {
        onSceneChanged(sceneName);
        rootView.setVisibility(View.GONE);
        main.bannerAd.listeners.remove(this);
    }

    @Override
    public void onBannerHeightChange(int height) {
        // The timer screen starts below the banner.
        rootView.setPadding(0, height, 0, 0);
    }
}
