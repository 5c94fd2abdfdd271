package playerapi;

/**
 * A player as its timers hold it; PlayerControl is the one they read.
 */
public interface PlayerHandle {
}
