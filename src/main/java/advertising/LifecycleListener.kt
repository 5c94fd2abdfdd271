package advertising

/**
 * An observer that the advertising id manager keeps (the compliance controller adds itself).
 */
interface LifecycleListener
