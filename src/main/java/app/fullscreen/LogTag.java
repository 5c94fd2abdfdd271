package app.fullscreen;

/**
 * Names the component a fullscreen ad's log lines come from.
 */
public final class LogTag {
    public final String name;

    public LogTag(String name) {
        this.name = name;
    }
}
