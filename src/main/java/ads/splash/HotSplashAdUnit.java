package ads.splash;

import adcore.FrameRenderer;
import ads.mediation.AdDisplayer;

import android.app.Activity;

import callbacks.AdCallback;

/**
 * The hot splash unit as the ad graph builds it: the unit's controller paired with its splash
 * display controller. The two selector providers build it with flag 0 and 1; no file reads the
 * flag.
 */
public final class HotSplashAdUnit {
    public final AdDisplayer displayer;
    public final FrameRenderer displayController;
    public final int flag;

    public HotSplashAdUnit(AdDisplayer displayer, FrameRenderer displayController, int flag) {
        this.displayer = displayer;
        this.displayController = displayController;
        this.flag = flag;
    }

    /**
     * Shows the hot splash through the unit's displayer, as the other showers show theirs.
     */
    public void show(Activity activity, AdCallback callback) {
        displayer.display(activity, callback);
    }

    /**
     * Loads the splash through the unit's displayer, as the banner loaders load theirs.
     */
    public void load(Activity activity, AdCallback callback) {
        displayer.load(activity, callback);
    }
}
