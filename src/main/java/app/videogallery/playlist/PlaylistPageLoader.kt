package app.videogallery.playlist

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import playlist.PlaylistData

/**
 * The body of the playlist screen's data flow for the playlist id [input]: the playlist's media
 * answer with the default player configuration.
 */
internal class PlaylistPageLoader(
    private val viewModel: PlaylistViewModel,
    private val input: String
) : suspend (FlowCollector<PlaylistData>) -> Unit {

    /** The form PlaylistViewModel builds it in, as the body of a flow. */
    constructor(viewModel: PlaylistViewModel, input: String, completion: Continuation<*>?) : this(viewModel, input)

    override suspend fun invoke(collector: FlowCollector<PlaylistData>) {
        val repository = viewModel.repository
        collector.emit(PlaylistData(repository.getMedia(input), repository.getConfig(null)))
    }
}
