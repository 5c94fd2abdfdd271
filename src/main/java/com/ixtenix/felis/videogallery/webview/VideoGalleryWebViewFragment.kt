package com.ixtenix.felis.videogallery.webview

import android.os.Bundle
import android.view.View
import com.ixtenix.felis.ui.webview.WebViewFragment
import orientation.OrientationCallback

/**
 * Video gallery web view fragment that registers its web view with the orientation sensor.
 */
class VideoGalleryWebViewFragment : WebViewFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated so the base fragment's view setup comes first. The
        // callback receives the same webView.
        orientationSensor.register(
            requireActivity(),
            this,
            OrientationCallback(requireActivity(), webView)
        )
    }
}
