package app.ixbenia.base;

import app.common.Loadable;

/**
 * Marker interface that adds nothing beyond the members of Loadable.
 */
public interface IxbeNiaCallbacks extends Loadable {}
