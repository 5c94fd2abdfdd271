package loading;

/**
 * A plug-in part that is found by the component (ServiceLoader style) and loaded once with its
 * argument, most often the application context, before it is used.
 */
public interface Loadable<T> {
    void load(T arg);
}
