package sizing

import coil3.decode.DecodeUtils
import coil3.size.Scale
import coil3.size.Size

/**
 * Coil's destination size of a decode, packed into one Long: width in the high and height in the
 * low 32 bits.
 */
object SizeMath {
    @JvmStatic
    fun computeDstSize(srcWidth: Int, srcHeight: Int, targetSize: Size, scale: Scale, maxSize: Size): Long {
        val size = DecodeUtils.computeDstSize(srcWidth, srcHeight, targetSize, scale, maxSize)
        return (size.first.toLong() shl 32) or (size.second.toLong() and 0xffffffffL)
    }
}
