/*
 * Marker interface that gives each implementer, such as AppComponent, the shared Bindings instance
 * as defaults.
 */
package injection;

public interface Module {
    public static final Bindings defaults = Bindings.instance;
}
