package app.player.state;

/**
 * The player state's picture-in-picture flag.
 */
public final class PaidUserStore {
    public boolean pipMode;
}
