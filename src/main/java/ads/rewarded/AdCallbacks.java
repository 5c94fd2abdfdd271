package ads.rewarded;

/**
 * Receives the fullscreen ad events of the game's ad requests.
 */
public interface AdCallbacks {
    void onEvent(AdEvent event);
}
