package app.insets

/**
 * Per-edge insets. Equal values are conflated by MutableStateFlow.
 */
data class SafeArea(
    @JvmField
    val top: Int,
    @JvmField
    val bottom: Int,
    @JvmField
    val left: Int,
    @JvmField
    val right: Int
) {
    // Java files read the sides both as fields and through these getters.
    fun getTop() = top
    fun getBottom() = bottom
}
