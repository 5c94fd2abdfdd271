package app.session;

/**
 * Told when the app session ends, so that what lives only for one session can be dropped.
 */
public interface LifecycleListener extends session.LifecycleListener {
    void onCleared();
}
