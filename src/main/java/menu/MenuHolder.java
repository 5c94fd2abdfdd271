package menu;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/**
 * The player's interface components by app.player.ui.PlayerComponent, with the handler on which
 * their state changes are posted.
 */
public final class MenuHolder {

    public final Map components;
    public final Handler handler;

    public MenuHolder(Map components) {
        this.components = components;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
