package checks

/**
 * Checks on what a component hands out: a component method must never provide null.
 */
object ComponentChecks {
    @JvmStatic
    fun <T> requireProvided(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
}
