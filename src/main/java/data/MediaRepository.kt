package data

import app.network.TaskRunner
import app.playback.PlayerConfig
import com.ixtenix.felis.videogallery.jw.api.Outfit7Service
import com.ixtenix.felis.videogallery.jw.domain.ConfigResponse
import com.ixtenix.felis.videogallery.jw.domain.MediaResponse

/**
 * The video gallery's media source: it fetches the player configuration for a player id, gives the
 * media answer of an id, the media service and the parser its answers are read with, and builds the player configuration from
 * a media answer and a configuration answer.
 */
interface MediaRepository {
    val api: Outfit7Service
    val jsonParser: TaskRunner

    suspend fun getConfig(playerId: String?): ConfigResponse

    /** The media answer of [mediaId]: a playlist and its entries. */
    suspend fun getMedia(mediaId: String): MediaResponse

    fun createPlayerConfig(response: MediaResponse, config: ConfigResponse, mediaId: String): PlayerConfig
}
