package app.ginger.scene;

/**
 * Wraps one GingerState, fixed at construction.
 */
public final class StateHolder {
    public final GingerState firstProgressBar;

    public StateHolder(GingerState pair) {
        this.firstProgressBar = pair;
    }
}
