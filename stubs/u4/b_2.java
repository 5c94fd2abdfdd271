package u4;

/**
 * Stand-in for JW Player's JWPlayer (shrinker name b_2), with what the player screen reaches:
 * g_3 holds the fullscreen handler (d), f the player state (g_3 is fullscreen), e(fullscreen)
 * switches fullscreen.
 */
public class b_2 {
    /** Holds the handler the player hands its fullscreen changes to. */
    public static final class FullscreenHolder {
        public Object d;
    }

    /** The player's state. */
    public static final class State {
        public boolean g_3;
    }

    public final FullscreenHolder g_3 = new FullscreenHolder();
    public final State f = new State();

    public void e(boolean fullscreen) {
        f.g_3 = fullscreen;
    }
}
