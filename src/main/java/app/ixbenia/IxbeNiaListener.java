/*
 * Marker interface that adds no members to Loadable.
 */
package app.ixbenia;

import loading.Loadable;

public interface IxbeNiaListener extends Loadable {}
