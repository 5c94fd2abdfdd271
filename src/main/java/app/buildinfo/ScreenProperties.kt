/*
 * Immutable value holder for a screen's width, height, size and dpi.
 */
package app.buildinfo

data class ScreenProperties(
	val width: Int,
	val height: Int,
	val size: Int,
	val dpi: Int
)
