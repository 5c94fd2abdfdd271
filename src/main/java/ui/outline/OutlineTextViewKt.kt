package ui.outline

import androidx.core.content.ContextCompat
import com.ixtenix.felis.loadingscreen.R
import com.ixtenix.felis.loadingscreen.core.ui.OutlineTextView

/**
 * Sets the outlined text and its colors.
 *
 * Literal "\n" sequences in [text] become line breaks, and the number of lines
 * becomes the view's maximum line count. A color of -1 uses the default color resource.
 *
 * @param text the text
 * @param fillColor the fill color, or -1 for the default
 * @param outlineColor the outline color, or -1 for the default
 */
fun OutlineTextView.setTextAndColors(text: String, fillColor: Int = -1, outlineColor: Int = -1) {
    // A literal backslash followed by "n" becomes a real line break, so "A\\nB" shows as two
    // lines.
    val textSplit = text.replace("\\n", "\n")
    // Recalculate line count
    maxLines = textSplit.lineSequence().toList().size
    // maxLines is set before the text, so it already matches the new line count, e.g. 2 for
    // "A\\nB".
    setText(textSplit)

    // -1 is also opaque white (0xFFFFFFFF), so passing white explicitly gives the default color
    // instead.
    val fillColor = if (fillColor == -1) ContextCompat.getColor(context, R.color.common_fill) else fillColor

    val outlineColor = if (outlineColor == -1) {
        ContextCompat.getColor(context, R.color.common_outline)
    } else {
        outlineColor
    }

    val outlineWidth = resources.getDimensionPixelSize(R.dimen.common_outline_width).toFloat()

    // Set the alpha bits so the colors are fully opaque
    this.setTextColor(fillColor or 0xFF000000.toInt())
    // Set text stroke color and stroke width for outlined text
    this.setOutlineColor(outlineColor or 0xFF000000.toInt())
    this.setOutlineWidth(outlineWidth)
}
