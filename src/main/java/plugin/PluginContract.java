/*
 * Adds nothing beyond Loadable, so load is the only call the providers make on it.
 */
package plugin;

import loading.Loadable;

public interface PluginContract extends Loadable {
}
