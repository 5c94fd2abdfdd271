package app.render

/**
 * Draws a frame when asked to; app.task.TaskRunnable's kind 8 runs [drawFrame] on the thread it is
 * posted to.
 */
interface FrameRenderer {
    fun drawFrame()
}
