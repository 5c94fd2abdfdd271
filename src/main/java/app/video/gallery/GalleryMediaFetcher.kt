package video.gallery

import app.network.awaitResult
import com.ixtenix.felis.videogallery.jw.domain.MediaResponse
import kotlinx.coroutines.flow.FlowCollector
import player.PlayerData

class GalleryMediaFetcher(
    private val source: GalleryRepository,
    private val mediaId: String
) {

    suspend fun fetch(collector: FlowCollector<PlayerData>) {
        // Fails before any request when offline, so nothing is emitted and the caller sees an
        // exception instead.
        if (!source.networkMonitor.getConnectivityState().isConnected) {
            throw Exception("network not available")
        }

        val config = source.configApi.getConfig()
        val media = awaitResult(
            source.configApi.api.getMedia(mediaId),
            source.configApi.jsonParser,
            MediaResponse::class.java
        ) { it }

        val playerConfig = source.configApi.createPlayerConfig(media, config, mediaId)

        val value = PlayerData(config, media, playerConfig)

        // Emits exactly one value, and only after config, media and player config have all
        // succeeded.
        collector.emit(value)
    }
}
