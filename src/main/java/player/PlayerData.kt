package player

import app.playback.PlayerConfig
import com.ixtenix.felis.videogallery.jw.domain.ConfigResponse
import com.ixtenix.felis.videogallery.jw.domain.MediaResponse

/**
 * What the player screen shows for one media id, as GalleryMediaFetcher emits it: the
 * configuration answer (playlist id, footer, ad config), the media answer (title, description)
 * and the player configuration built from the two.
 */
data class PlayerData(
    val config: ConfigResponse,
    val media: MediaResponse,
    val playerConfig: PlayerConfig,
)
