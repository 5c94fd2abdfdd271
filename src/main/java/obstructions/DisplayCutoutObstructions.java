package obstructions;

import android.app.Activity;

import app.insets.ObstructionsSource;
import app.orientation2.Orientation2;
import app.remoteconfig.AppConfig;

/**
 * One of the obstruction sources that SwitchProvider's kind 1 lists for the insets controller,
 * made from the app config, once with the flag set and once without. A source that knows of no
 * obstructions answers null, so the list goes on to the next one.
 */
public final class DisplayCutoutObstructions implements ObstructionsSource {
    public final AppConfig config;
    public final boolean flag;

    public DisplayCutoutObstructions(AppConfig config, boolean flag) {
        this.config = config;
        this.flag = flag;
    }

    @Override
    public final Object resolveSafeArea(Activity activity, Orientation2 orientation, kotlin.coroutines.Continuation continuation) {
        // No file shows which obstructions the config gives, or what the flag changes.
        return null;
    }
}
