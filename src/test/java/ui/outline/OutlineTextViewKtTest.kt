package ui.outline

import android.graphics.Color
import androidx.fragment.app.FragmentActivity
import loading.LoadingScreenImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The loading screen's outlined title: written line breaks become lines, the line count limits
 * the view, and the fill is the given colour made opaque, or the default white fill for -1.
 */
@RunWith(RobolectricTestRunner::class)
class OutlineTextViewKtTest {
    @Test
    fun writtenLineBreaksSplitTheTitleAndColoursAreMadeOpaque() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val title = LoadingScreenImpl(activity).binding.titleText

        title.setTextAndColors("Loading\\nplease wait", 0x00123456)
        assertEquals("Loading\nplease wait", title.text.toString())
        assertEquals(2, title.maxLines)
        assertEquals(0xFF123456.toInt(), title.currentTextColor)

        title.setTextAndColors("Ready")
        assertEquals(1, title.maxLines)
        assertEquals(Color.WHITE, title.currentTextColor)
    }
}
