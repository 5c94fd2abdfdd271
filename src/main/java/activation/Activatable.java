package activation;

/**
 * A panel part that its screen switches on when it is shown and off when it is left.
 */
public interface Activatable {
    void activate();

    void onDeactivate();
}
