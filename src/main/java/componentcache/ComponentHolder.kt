package componentcache

/**
 * Keeps a feature's component for one activity in [ComponentCache].
 */
class ComponentHolder(val component: Any)
