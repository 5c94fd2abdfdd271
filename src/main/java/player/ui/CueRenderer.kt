package player.ui

/**
 * Draws the cues (captions) it is handed; app.dispatch.TaskRunnable's kind 26 counts each render
 * in [renderCount] before it runs. No file shows what draws them.
 */
abstract class CueRenderer {
    @JvmField
    var renderCount: Int = 0

    abstract fun render(cues: ArrayList<*>)
}
