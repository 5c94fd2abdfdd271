package lifecycle;

/**
 * Marks a type that takes part in the lifecycle stage callbacks; the callbacks themselves come
 * from the stage interfaces (StartObserver, PauseObserver, ResumeObserver).
 */
public interface LifecycleCallback {
}
