package systemui;

import android.app.Activity;
import android.os.Build;
import android.widget.FrameLayout;

import app.ui.window.SystemUiVisibilityListener;
import app.ui.window.WindowUtils;

/**
 * Keeps an activity whose content sits in a frame layout fullscreen: the setup is applied when
 * the content is set and, below API 30, again whenever the system bars change.
 */
public final class FullscreenSystemUiController {
    public FrameLayout contentView;
    public final Activity activity;

    public FullscreenSystemUiController(Activity activity) {
        this.activity = activity;
    }

    public final void applyContentView(FrameLayout view) {
        contentView = view;
        WindowUtils.applyToWindow(activity.getWindow(), view);
        if (Build.VERSION.SDK_INT < 30) {
            activity.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this, 1));
        }
    }
}
