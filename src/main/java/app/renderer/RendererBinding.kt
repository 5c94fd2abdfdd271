package app.renderer

import android.app.Activity
import video.player.RendererView

/**
 * Binds a renderer's video view to the activity it plays in; app.navigation.DispatchTask's kind 9
 * builds it as its whole action and hands it back. No file shows more of it.
 */
class RendererBinding(val playerView: RendererView, val activity: Activity)
