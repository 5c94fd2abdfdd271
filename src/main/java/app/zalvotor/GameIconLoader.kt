package app.zalvotor

import android.content.Context
import androidx.lifecycle.Observer
import app.coroutines.addSynchronized
import app.image.ImageResultCallback
import app.image.NavigationImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import app.remoteconfig.AppConfig
import app.lifecycle.ApplicationState
import app.games.GameItem
import gamedata.GameListResponse
import imaging.ErrorHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Observes the game list, loads each game's icon and keeps the games whose icon loaded in
 * downloadedZalvoTor.
 */
class GameIconLoader(
    val context: Context,
    val config: AppConfig,
    val applicationState: ApplicationState,
    val storageScope: CoroutineScope,
    val mainDispatcher: CoroutineDispatcher,

    ) : Observer<Any?> {

    /**
     * Written from several storageScope coroutines at once, so every access locks on the list
     * itself.
     */
    private val downloadedZalvoTor = ArrayList<GameItem>()

    /** Counts the lists received; guarded by the lock on downloadedZalvoTor. */
    private var listGeneration = 0

    /** The games whose icon loaded so far, in load order; the welcome screen shows these. */
    fun downloadedGames(): List<GameItem> = synchronized(downloadedZalvoTor) { ArrayList(downloadedZalvoTor) }

    override fun onChanged(value: Any?) {
        // A null value clears the list and starts no loads. A non-null value of another type
        // throws ClassCastException.
        val response = value as GameListResponse?
        val generation = synchronized(downloadedZalvoTor) {
            // Each new list resets the set; coroutines still running for an earlier list see a
            // newer generation and add nothing.
            downloadedZalvoTor.clear()
            ++listGeneration
        }

        // One coroutine per game, so icons load in parallel and are added in completion order.
        response?.games?.forEach { game ->
            storageScope.launch {

                val iconUrl = game.iconUrl
                val success = suspendCancellableCoroutine<Boolean> {
                    val builder = ImageRequest.Builder(context)
                    builder.data(iconUrl)
                    // Only memory caching is turned off; disk and network keep the builder's
                    // defaults.
                    builder.memoryCachePolicy(CachePolicy.DISABLED)
                    builder.target(ImageResultCallback(it, it))
                    val request = builder.build()
                    var imageLoader = NavigationImageLoader.imageLoader
                    if (imageLoader == null) {
                        imageLoader = ErrorHolder.create(context)
                        NavigationImageLoader.imageLoader = imageLoader
                    }
                    imageLoader.enqueue(request)
                }
                // Only games whose icon loaded are kept; failures are dropped.
                if (success) {
                    val logger = InterstitialAdapter.logger
                    val iconUrl = game.iconUrl
                    synchronized(downloadedZalvoTor) {
                        if (listGeneration == generation) downloadedZalvoTor.addSynchronized(game)
                    }
                } else {
                    val logger = InterstitialAdapter.logger
                    val iconUrl = game.iconUrl
                }
            }
        }

    }

}
