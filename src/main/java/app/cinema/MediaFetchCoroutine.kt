package app.cinema

import app.network.awaitResult
import app.playback.PlayerConfig
import com.ixtenix.felis.videogallery.jw.domain.ConfigResponse
import com.ixtenix.felis.videogallery.jw.domain.MediaResponse
import de.b0_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads the player configuration and the media for [input] and emits the
 * combined result.
 */
internal class MediaFetchCoroutine(
    private val viewModel: CinemaViewModel,
    private val input: MediaInput
) : suspend (FlowCollector<PlayerConfig>) -> Unit {

    /** The form CinemaViewModel builds it in, as the body of a flow. */
    constructor(viewModel: CinemaViewModel, input: MediaInput, completion: Continuation<*>?) : this(viewModel, input)

    override suspend fun invoke(collector: FlowCollector<PlayerConfig>) = emitTo(collector)

    companion object {
        private const val DEFAULT_PLAYER_ID = "Destination.DEFAULT_VALUE"
    }

    suspend fun emitTo(collector: FlowCollector<PlayerConfig>) {
        // Fails before any request is made when no network is available.
        if (!viewModel.networkMonitor.getConnectivityState().isConnected) {
            throw Exception("network not available")
        }
        // The placeholder id is passed as null instead of being sent as a real player id.
        val playerId = if (input.playerId == DEFAULT_PLAYER_ID) null else input.playerId
        val config: ConfigResponse = viewModel.repository.getConfig(playerId = playerId)
        val repository = viewModel.repository
        // The request runner refuses the main thread, so the media is awaited on the IO threads.
        val response: MediaResponse = withContext(Dispatchers.IO) { awaitResult(
            repository.api.getMedia(input.mediaId),
            repository.jsonParser,
            MediaResponse::class.java,
            b0_2(23)
        ) as MediaResponse }
        // Emits exactly once, and only after both the config and the media requests succeed.
        val result = viewModel.repository.createPlayerConfig(response, config, input.mediaId)
        collector.emit(result)
    }
}
