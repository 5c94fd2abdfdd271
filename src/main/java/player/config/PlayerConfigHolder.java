package player.config;

/**
 * Holds a player's settings; app.dispatch.TaskRunnable's kind 6 sets their label. No file builds
 * one or shows more of the settings.
 */
public final class PlayerConfigHolder {
    public final Settings settings = new Settings();

    public static final class Settings {
        public String label;
    }
}
