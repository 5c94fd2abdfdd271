package app.videogallery.playlist

import app.network.awaitResult
import com.ixtenix.felis.videogallery.jw.domain.ConfigResponse
import com.ixtenix.felis.videogallery.jw.domain.MediaResponse
import de.b0_2
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import playlist.PlaylistData

/**
 * Loads the configuration and the playlist's media answer for the playlist id [input] and emits
 * them together, as the cinema's MediaFetchCoroutine does for one media.
 */
internal class PlaylistPageLoader(
    private val viewModel: PlaylistViewModel,
    private val input: String
) : suspend (FlowCollector<PlaylistData>) -> Unit {

    /** The form PlaylistViewModel builds it in, as the body of a flow. */
    constructor(viewModel: PlaylistViewModel, input: String, completion: Continuation<*>?) : this(viewModel, input)

    override suspend fun invoke(collector: FlowCollector<PlaylistData>) {
        // Fails before any request is made when no network is available.
        if (!viewModel.networkMonitor.getConnectivityState().isConnected) {
            throw Exception("network not available")
        }
        // The playlist names no player, so the default player's configuration is asked for.
        val config: ConfigResponse = viewModel.repository.getConfig(playerId = null)
        val repository = viewModel.repository
        val response: MediaResponse = awaitResult(
            repository.api.getMedia(input),
            repository.jsonParser,
            MediaResponse::class.java,
            b0_2(23)
        ) as MediaResponse
        collector.emit(PlaylistData(response, config))
    }
}
