/*
 * Marker interface that adds no members to Loadable.
 */
package app.ixbenia.base;

import loading.Loadable;

public interface IxbeNiaCallbacks extends Loadable {}
