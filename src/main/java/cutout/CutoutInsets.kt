package cutout

/**
 * One inset per edge; no range is enforced on the values.
 */
data class CutoutInsets(
    val left: Int,
    val top: Int,
    val right: Int,
    val bottom: Int
)
