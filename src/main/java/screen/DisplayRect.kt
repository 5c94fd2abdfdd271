package screen

/**
 * A rectangle of the display in pixels.
 */
data class DisplayRect(val left: Int, val top: Int, val right: Int, val bottom: Int)
