package ui.showcase

import app.featured2.Featured
import com.ixtenix.felis.videogallery.jw.domain.ConfigResponse
import com.ixtenix.felis.videogallery.jw.domain.MediaResponse

/**
 * What the showcase screen shows: its id (under which a play-button selection is tracked), the
 * featured entries, the media rows and the configuration answer the banner and footer read.
 */
data class ShowCaseData(
    val id: String,
    val featuredList: List<Featured>,
    val mediaList: List<MediaResponse>,
    val config: ConfigResponse,
)
