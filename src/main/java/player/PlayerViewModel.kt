package player

import android.content.res.Configuration
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import app.obstructions.DataViewModel
import app.orientation2.Orientation2
import com.ixtenix.felis.videogallery.jw.domain.PlaylistData
import di.AppConfigHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The player screen's view model: the player data of a media id, the player's state (fullscreen,
 * orientation) that the screen keeps here, and the playlist under the player. The screen gets it
 * from the default factory, so it reads the connectivity observer from the SDK's component.
 */
class PlayerViewModel : DataViewModel<String, PlayerData>(AppConfigHolder.component.connectivityObserver) {

    /** The player's state as the screen reports it. */
    class PlayerState {
        val fullscreen = MutableLiveData<Boolean>()
        val orientation = MutableLiveData<Orientation2>()
    }

    val playerState = PlayerState()

    /** Player data not yet shown; the screen clears it when it shows data or plays another item. */
    var pendingData: PlayerData? = null

    // The gallery's media source (video.gallery.GalleryMediaFetcher's repository) is described by
    // no file, so nothing is fetched yet.
    override fun getDataSource(input: String): Flow<PlayerData> = emptyFlow()

    /** A device with a large or extra-large screen. */
    fun isTablet(): Boolean =
        (Resources.getSystem().configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    /** Loads the media's player configuration into the player (its duration is not known here). */
    suspend fun setupPlayer(player: u4.b_2, data: PlayerData) {
        player.setup(data.playerConfig, 0L)
    }

    /** The pages of the playlist; no file shows where they come from. */
    fun playlist(id: String): Flow<PagingData<PlaylistData>> = emptyFlow()
}
