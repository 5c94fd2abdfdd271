package activation;

/**
 * A view told when the screen it belongs to is shown (onActivate) and left (onDeactivate).
 */
public interface ActivationListener {
    void onActivate();

    void onDeactivate();
}
