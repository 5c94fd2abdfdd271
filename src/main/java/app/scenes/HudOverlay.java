package app.scenes;

import android.view.View;

/**
 * The view laid over the HUD while the dryer runs: GingerStateTask shows it when drying starts
 * and hides it when drying stops (showering has no such view).
 */
public final class HudOverlay {
    public View dryerView;
}
