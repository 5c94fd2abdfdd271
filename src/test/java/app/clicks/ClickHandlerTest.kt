/*
 * Two click paths are exercised through real views. The first is a showcase row built by its own
 * view factory and bound, whose first child is tapped. The second is a roulette lose popup tapped
 * three times as its state machine and close action are set one after the other.
 */
package app.clicks

import android.widget.FrameLayout
import android.widget.LinearLayout
import app.featured.ShowCaseMediaItem
import app.media.ui.MediaPagingAdapter
import app.statemachine.StateAction
import app.statemachine.StateMachine
import com.ixtenix.talkingfriends.view.roulette.RouletteAction
import com.ixtenix.talkingfriends.view.roulette.popup.PopupLoseView
import dialog.TransitionState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClickHandlerTest {
    private val context = RuntimeEnvironment.getApplication()

    /** A tap on a showcase row's thumbnail hands the row's playlist id to its listener (kind 3). */
    @Test
    fun aShowcaseRowTapHandsItsPlaylistIdToTheListener() {
        val opened = ArrayList<Any?>()
        // The listener records whatever the row passes it; the adapter lambda returns null, and
        // the image file need not exist.
        val item = ShowCaseMediaItem("playlist-7", "file:///android_asset/none.png", MediaPagingAdapter { null }) { opened.add(it) }
        val holder = item.viewFactory().create(FrameLayout(context))
        item.onBind(holder)

        (holder.itemView as LinearLayout).getChildAt(0).performClick()

        assertEquals(listOf("playlist-7"), opened)
    }

    /** A tap on the roulette's result popup fires its close action into the roulette's state machine (kind 4), once both are set. */
    @Test
    fun aTapOnTheRoulettePopupFiresItsCloseActionWhenItHasOne() {
        val popup = PopupLoseView(context, null)
        // Called by hand because the view is built in code rather than inflated, and the framework
        // calls it only after inflation.
        popup.onFinishInflate()
        val actions = ArrayList<StateAction?>()
        val machine = StateMachine()
        machine.state = object : TransitionState(0) {
            override fun onAction(data: Any?, parentState: TransitionState?, action: StateAction?) {
                actions.add(action)
            }
        }

        // Only the third tap, once both stateManager and uiActionClose are set, reaches onAction,
        // so a single CLOSE is recorded.
        popup.performClick()
        popup.stateManager = machine
        popup.performClick()
        popup.uiActionClose = RouletteAction.CLOSE
        popup.performClick()

        assertEquals(listOf<StateAction>(RouletteAction.CLOSE), actions)
    }
}
