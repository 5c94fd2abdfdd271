package app.callbacks;

/**
 * Receives the mediation's ad events.
 */
public interface AdCallbacks {
    void dispatch(AdCallbackEvent event);
}
