package playlist

import com.ixtenix.felis.videogallery.jw.domain.ConfigResponse
import com.ixtenix.felis.videogallery.jw.domain.MediaResponse

/**
 * What the playlist screen shows: the playlist's media answer (its title heads the screen) and
 * the configuration answer the banner, the MREC and the header read.
 */
data class PlaylistData(
    val data: MediaResponse,
    val config: ConfigResponse,
)
