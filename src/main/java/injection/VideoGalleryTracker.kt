package injection

import app.screens.InterstitialScreen
import app.tracker.VideoSelectionSource
import com.ixtenix.felis.videogallery.core.tracker.VideoGalleryTracker

/**
 * The video gallery's tracker as the gallery screens reach it through their component. No file
 * shows what it reports or where to, so its reports go nowhere yet.
 */
private object GalleryTracker : VideoGalleryTracker {
    override fun onScreenOpen(screen: VideoGalleryTracker.Screen, id: String?) {
        // No file shows what a screen opening reports.
    }

    override fun onVideoSelected(id: String, source: VideoSelectionSource) {
        // No file shows what a video selection reports.
    }
}

fun Module.videoGalleryTracker(): VideoGalleryTracker = GalleryTracker

/** The tracker of the screen's component. */
fun InterstitialScreen<*, *>.videoGalleryTracker(): VideoGalleryTracker = component.videoGalleryTracker()
