package k4;

/**
 * Shrinker name for the player page's command target: e carries the named commands (pause,
 * resume, skipped ...) to the page.
 */
public class j {
    /** Sends one named command with its argument. */
    public interface Commands {
        void a(String command, Object argument);
    }

    public final Commands e;

    public j(Commands commands) {
        this.e = commands;
    }
}
