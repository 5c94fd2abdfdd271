package app.insets

/**
 * Per-edge insets. Equal values are conflated by MutableStateFlow.
 */
data class SafeArea(
    val top: Int,
    val bottom: Int,
    val left: Int,
    val right: Int
)
