package video.gallery

import app.connectivity.ConnectivityObserver
import data.MediaRepository

/**
 * What GalleryMediaFetcher reads its media from: the connectivity observer it checks before any
 * request, and the media source that gives the configuration, the media and the player
 * configuration.
 */
interface GalleryRepository {
    val networkMonitor: ConnectivityObserver
    val configApi: MediaRepository
}
