package app.compliance4

/**
 * A listener of the IAB data visibility updates; the compliance controller is one.
 */
interface IabDataVisibilityListener
