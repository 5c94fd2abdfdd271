/*
 * Adds no members to Loadable and only gives implementers this extra type.
 */
package app.orientation;

import loading.Loadable;

public interface ScopedListener extends Loadable {
}
