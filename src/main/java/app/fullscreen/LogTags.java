package app.fullscreen;

/**
 * The log tag of the fullscreen renderers.
 */
public final class LogTags {
    public static final LogTag Companion = new LogTag("Fullscreen");

    private LogTags() {
    }
}
