package app.util

/**
 * Takes a value whose result the caller does not need.
 */
fun consume(@Suppress("UNUSED_PARAMETER") value: Any?) {
}
