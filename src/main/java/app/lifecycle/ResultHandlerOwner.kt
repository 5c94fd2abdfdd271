package app.lifecycle

/**
 * Owns the result handlers of a screen: a handler registered with it gets the screen's results
 * until it unregisters.
 */
interface ResultHandlerOwner
