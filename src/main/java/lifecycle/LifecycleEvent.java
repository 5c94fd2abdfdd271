/*
 * Lists six lifecycle stages, declared in order from create to destroy.
 */
package lifecycle;

public enum LifecycleEvent {
    ON_CREATE,
    ON_START,
    ON_RESUME,
    ON_PAUSE,
    ON_STOP,
    ON_DESTROY;
    
    LifecycleEvent() {
    }
}
