package com.ixtenix.inventory.renderer.common

import android.view.View

/**
 * What a FullscreenRendererActivity shows, with the settings it is shown with.
 */
sealed class AdTag(@JvmField val settings: RendererSettings) {

    /** An MRAID renderer built beforehand. */
    class Renderer(val renderer: Any, settings: RendererSettings) : AdTag(settings)

    /** MRAID markup, rendered when the activity starts. */
    class Html(val html: String, settings: RendererSettings) : AdTag(settings)

    /** A VAST document. */
    class Vast(val ad: String, settings: RendererSettings) : AdTag(settings)

    /** A view the ad network rendered. */
    class Native(val view: View, settings: RendererSettings) : AdTag(settings)
}
