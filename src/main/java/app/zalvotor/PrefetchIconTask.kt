/*
 * Suspends until one game's icon has been run through the shared image loader, reading it only
 * from the disk cache and writing the decoded image into the memory cache, so a later display can
 * find it there.
 */
package app.zalvotor

import app.image.ImageCompletionCallback
import app.image.NavigationImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import app.games.GameItem
import imaging.ErrorHolder
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PrefetchIconTask(
    private val game: GameItem,
    private val loader: GameIconLoader
) {
    suspend fun run() {

        val context = loader.context
        val iconUrl = game.iconUrl
        // The continuation is handed to ImageCompletionCallback, so run() stays suspended until
        // that target resumes it.
        suspendCancellableCoroutine<Any?> {
            val builder = ImageRequest.Builder(context)
            builder.data(iconUrl)
            builder.memoryCachePolicy(CachePolicy.WRITE_ONLY)
            builder.diskCachePolicy(CachePolicy.READ_ONLY)
            // Because network access is disabled and the disk cache is read-only, the request
            // never downloads; an icon missing from the disk cache ends as an error result.
            builder.networkCachePolicy(CachePolicy.DISABLED)
            builder.target(ImageCompletionCallback(it, it))
            val request = builder.build()
            var imageLoader = NavigationImageLoader.imageLoader
            if (imageLoader == null) {
                imageLoader = ErrorHolder.create(context)
                NavigationImageLoader.imageLoader = imageLoader
            }
            imageLoader.enqueue(request)
        }
    }
}
