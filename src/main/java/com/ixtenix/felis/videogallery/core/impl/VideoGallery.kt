/*
 * Declares a video-gallery contract with an open call and a default check that turns a Destination
 * into a deep-link URI and asks the activity's navigation graph whether any deep link matches it.
 */
package com.ixtenix.felis.videogallery.core.impl

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDeepLinkRequest
import app.lifecycle.Destination
import app.navigation.DestinationResolver
import app.navigation.findNavigation

interface VideoGallery {

    /**
     * Both tag and callback are optional; the default callback does nothing.
     */
    fun open(id: String, tag: String? = null, callback: (String) -> Unit = {})

    fun isDestinationReachable(destination: Destination, activity: FragmentActivity): Boolean =
        findNavigation(activity).run {
            DestinationResolver(activity).resolveDestination(destination).let { destinationLink ->
                val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse(destinationLink)).build()
                // Gives false when no destination in the graph declares a matching deep link.
                navController.graph.hasDeepLink(request)
            }
        }
}
