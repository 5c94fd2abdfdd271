/*
 * Holds four integer inset values, one per screen edge, as plain fields.
 */
package cutout

data class CutoutInsets(
    @JvmField val left: Int,
    @JvmField val top: Int,
    @JvmField val right: Int,
    @JvmField val bottom: Int
)
