package app.image

import coil3.ImageLoader
import kotlin.reflect.KMutableProperty0

/**
 * Run when the navigation's screens have all closed: clears the memory cache of the image loader
 * that [loader] holds at that moment, then tells [callback].
 */
class ImageLoadObserver(
    private val loader: KMutableProperty0<ImageLoader?>,
    private val callback: BuyInterface?,
) : () -> Unit {
    override fun invoke() {
        loader.get()?.memoryCache?.clear()
        callback?.onCleared()
    }
}
