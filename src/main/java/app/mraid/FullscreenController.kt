package app.mraid

import android.app.Activity

/** Something that shows a fullscreen ad over an activity; ActivityShowAction calls it in a coroutine. */
interface FullscreenController {
    fun show(activity: Activity)
}
