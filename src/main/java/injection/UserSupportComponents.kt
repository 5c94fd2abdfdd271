package injection

import componentcache.ComponentCache

/**
 * The user-support components of the live activities.
 */
object UserSupportComponents {
    @JvmField
    val cache = ComponentCache()
}
