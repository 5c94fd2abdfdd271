package display.state;

/**
 * Holds the shared factory instances for the display state objects.
 */
public abstract class SharedFactories {

    /**
     * Single factory instances reused everywhere; each get() call still builds a new object.
     */
    public static final AtomicFlagFactory atomicFlagFactory = new AtomicFlagFactory();
    public static final DisplayStateHolderFactory stateHolderFactory = new DisplayStateHolderFactory();

}
