package player

import android.content.res.Configuration
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import app.extensions.createPagingDataFlow
import app.media.PlaylistPagingSourceFactory
import app.obstructions.DataViewModel
import data.MediaRepository
import video.gallery.GalleryMediaFetcher
import app.orientation2.Orientation2
import com.ixtenix.felis.videogallery.jw.domain.PlaylistData
import di.AppConfigHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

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

    /** The gallery's media source; the screen sets it from its component as it is created. */
    lateinit var repository: MediaRepository

    /** The media's player data, as GalleryMediaFetcher loads it, on the IO threads. */
    override fun getDataSource(input: String): Flow<PlayerData> =
        flow { GalleryMediaFetcher(networkMonitor, repository, input).fetch(this) }.flowOn(Dispatchers.IO)

    /** A device with a large or extra-large screen. */
    fun isTablet(): Boolean =
        (Resources.getSystem().configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    /** Loads the media's player configuration into the player (its duration is not known here). */
    suspend fun setupPlayer(player: u4.b_2, data: PlayerData) {
        player.setup(data.playerConfig, 0L)
        if (data.playerConfig.autoPlay == true) {
            player.play()
        }
    }

    /** The pages of the playlist, each entry a media id with its title and picture. */
    @Suppress("UNCHECKED_CAST")
    fun playlist(id: String): Flow<PagingData<PlaylistData>> =
        createPagingDataFlow(PlaylistPagingSourceFactory(repository, id, null, false)) as Flow<PagingData<PlaylistData>>
}
