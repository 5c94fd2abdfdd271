/*
 * Loads one media item for a fixed id and emits it to the given collector as a single PlayerData.
 * It checks connectivity first, then reads the config, then the media, and builds the player
 * config from both.
 */
package video.gallery

import app.connectivity.ConnectivityObserver
import app.network.awaitResult
import com.ixtenix.felis.videogallery.jw.domain.MediaResponse
import data.MediaRepository
import kotlinx.coroutines.flow.FlowCollector
import player.PlayerData

class GalleryMediaFetcher(
    private val networkMonitor: ConnectivityObserver,
    private val source: MediaRepository,
    private val mediaId: String
) {

    suspend fun fetch(collector: FlowCollector<PlayerData>) {
        // When offline, it fails before any repository call is made.
        if (!networkMonitor.getConnectivityState().isConnected) {
            throw Exception("network not available")
        }

        val config = source.getConfig(null)
        val media = awaitResult(
            source.api.getMedia(mediaId),
            source.jsonParser,
            MediaResponse::class.java
        ) { it } as MediaResponse

        val playerConfig = source.createPlayerConfig(media, config, mediaId)

        val value = PlayerData(config, media, playerConfig)

        // Exactly one value is emitted per fetch call.
        collector.emit(value)
    }
}
