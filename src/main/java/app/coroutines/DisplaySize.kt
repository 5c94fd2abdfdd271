/*
 * Immutable pair of an integer width and height, compared by value.
 */
package app.coroutines

internal data class DisplaySize(
    val width: Int,
    val height: Int
)
