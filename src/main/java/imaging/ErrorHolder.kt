package imaging

import android.content.Context
import coil3.ImageLoader

/**
 * Makes the app's shared image loader, which callers keep in NavigationImageLoader.imageLoader.
 */
object ErrorHolder {

    /** A new loader with coil's defaults, built from the context given (callers pass the application's). */
    @JvmStatic
    fun create(context: Context): ImageLoader = ImageLoader.Builder(context).build()
}
