package com.ixtenix.inventory.renderer.common

import app.fullscreen.MessageQueue
import kotlin.time.Duration

/**
 * How a fullscreen ad is shown: the close button's delay, whether it is rewarded (then it closes
 * only once earned), the orientation to request, and the state it was left in. messageQueue
 * receives its results.
 */
class RendererSettings(
    @get:JvmName("getCloseButtonDelay") val closeButtonDelay: Duration? = null,
    @JvmField val showCloseButton: Boolean = false,
    @JvmField val rewarded: Boolean = false,
    @JvmField val closeable: Boolean? = null,
    @JvmField val orientation: Int? = null,
    @JvmField val loaded: Boolean? = null,
    @JvmField val finished: Boolean? = null,
    @JvmField val paused: Boolean? = null,
) {
    @JvmField
    var messageQueue: MessageQueue? = null

    /** Whether an MRAID ad reports the default state before its actual one; nothing sets it yet. */
    @JvmField
    var sendDefaultStateFirst: Boolean? = null

    /** Viewability measurement for MRAID ads; off by default. */
    @JvmField
    var cylaLix: CylaLixSettings = CylaLixSettings()
}
