package app.coroutines;

public abstract class SharedInstances {

    /**
     * Created once, when the class loads.
     */
    public static final SuspendRunner shared = new SuspendRunner();
}
