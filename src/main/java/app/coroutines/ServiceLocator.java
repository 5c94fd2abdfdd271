package app.coroutines;

public abstract class ServiceLocator {

    /**
     * Created once, when the class loads, with a null argument.
     */
    public static final AdParamsFactory shared = new AdParamsFactory(null);
}
