package data

import app.network.TaskRunner
import app.network.awaitResult
import app.playback.PlayerConfig
import app.playback.PlayerConfigBuilder
import com.ixtenix.felis.videogallery.jw.api.Outfit7Service
import com.ixtenix.felis.videogallery.jw.domain.ConfigResponse
import com.ixtenix.felis.videogallery.jw.domain.MediaResponse
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The video gallery's media source over the gallery's service (the maker's REST address): each
 * answer is fetched on [ioDispatcher], as the request runner asks, and read by [jsonParser].
 */
class MediaRepositoryImpl(
    override val api: Outfit7Service,
    override val jsonParser: TaskRunner,
    private val ioDispatcher: CoroutineDispatcher,
) : MediaRepository {

    override suspend fun getConfig(playerId: String?): ConfigResponse = withContext(ioDispatcher) {
        awaitResult(api.getConfig(playerId), jsonParser, ConfigResponse::class.java) as ConfigResponse
    }

    override suspend fun getMedia(mediaId: String): MediaResponse = withContext(ioDispatcher) {
        awaitResult(api.getMedia(mediaId), jsonParser, MediaResponse::class.java) as MediaResponse
    }

    /** The player plays the answer's entries, from [mediaId]'s on, and starts by itself. */
    override fun createPlayerConfig(response: MediaResponse, config: ConfigResponse, mediaId: String): PlayerConfig {
        val entries = response.playlist.orEmpty()
        val start = entries.indexOfFirst { it.mediaid == mediaId }.coerceAtLeast(0)
        val builder = PlayerConfigBuilder()
        builder.items = ArrayList(entries.drop(start))
        builder.title = response.title
        builder.autoPlay = true
        return builder.build()
    }
}
