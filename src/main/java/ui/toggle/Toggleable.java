/*
 * Loadable type that also reports through isEnabled whether it is on.
 */
package ui.toggle;

public interface Toggleable extends loading.Loadable {

    boolean isEnabled();
}
