package ui.showcase

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import app.connectivity.ConnectivityObserver
import app.obstructions.DataViewModel
import data.MediaRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The showcase screen's model: its data, the loading flag of the media rows, and one paging flow
 * per playlist id, which [MediaPagingLoader] builds from [repository] on first use.
 */
class ShowCaseViewModel(
    @JvmField val repository: MediaRepository,
    connectivityObserver: ConnectivityObserver,
) : DataViewModel<Unit, ShowCaseData>(connectivityObserver) {

    /** The media rows' paging flows by playlist id, kept while the model lives. */
    val pagingDataCache = HashMap<String, Flow<PagingData<Any>>>()

    /** Whether more media rows are loading; the screen's loading footer shows it. */
    val liveData: LiveData<Boolean> = MutableLiveData()

    /**
     * The default player configuration names the playlist the showcase lists; the showcase shows
     * that playlist's media answer as its row.
     */
    override fun getDataSource(input: Unit): Flow<ShowCaseData> = flow {
        val config = repository.getConfig(null)
        val playlistId = config.playlistId ?: throw IllegalStateException("The gallery's configuration names no playlist")
        emit(ShowCaseData(playlistId, emptyList(), listOf(repository.getMedia(playlistId)), config))
    }
}
