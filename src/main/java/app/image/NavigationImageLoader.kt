/*
 * Keeps one shared Coil image loader and registers a lifecycle observer on the navigation that
 * works with it.
 */
package app.image

import androidx.lifecycle.LifecycleOwner
import app.lifecycle.NavigationLifecycle
import app.navigation.NavigationImpl
import coil3.ImageLoader

object NavigationImageLoader {

    var imageLoader: ImageLoader? = null

    fun clearMemoryOnNavigationClosed(
        lifecycleOwner: LifecycleOwner,
        navigation: NavigationLifecycle,
        buyInterface: BuyInterface? = null
    ) {
        // The property reference lets the observer read whichever loader is set when it runs.
        val observer = ImageLoadObserver(::imageLoader, buyInterface)
        (navigation as NavigationImpl).addObserver(lifecycleOwner, observer)
    }
}
