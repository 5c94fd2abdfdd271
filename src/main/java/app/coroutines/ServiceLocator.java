package app.coroutines;

public abstract class ServiceLocator {

    /**
     * Created once, when the class loads, holding null.
     */
    public static final ValueHolder shared = new ValueHolder(null);
}
