package app.coroutines;

public abstract class SharedInstances {

    /**
     * Created once, when the class loads, with a null argument.
     */
    public static final LoadAdWorker shared = new LoadAdWorker(null);
}
