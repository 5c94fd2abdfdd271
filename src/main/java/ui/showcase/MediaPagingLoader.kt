/*
 * Suspend function that connects one playlist's paged media to an adapter. It looks up the paging
 * flow for response.id in the view model's pagingDataCache. On a miss, it builds the flow from a
 * PlaylistPagingSourceFactory, caches it in viewModelScope and stores it, so later invocations
 * reuse the same flow. It then hands each emitted PagingData to PagingDataCollector.
 */
package ui.showcase

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.ixtenix.felis.videogallery.jw.domain.MediaResponse
import com.ixtenix.felis.videogallery.jw.ui.screen.showcase.ShowCaseFragment
import app.extensions.createPagingDataFlow
import app.media.PlaylistPagingSourceFactory
import app.media.ui.MediaPagingAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class MediaPagingLoader(
    val fragment: ShowCaseFragment,
    val response: MediaResponse,
    val pagingAdapter: MediaPagingAdapter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val id = response.id
        val cache = viewModel.pagingDataCache
        var pagingData = cache[id]
        // Create and cache the playlist's paging flow on first use
        if (pagingData == null) {
            val repository = viewModel.repository
            // cachedIn ties the loaded pages to the view model, so collecting again after a new
            // invocation replays them instead of reloading.
            pagingData = createPagingDataFlow(PlaylistPagingSourceFactory(repository, id, null, false))
                .cachedIn(viewModel.viewModelScope)
            cache[id] = pagingData
        }
        // collectLatest cancels an unfinished submission when a newer PagingData arrives.
        pagingData.collectLatest(PagingDataCollector(pagingAdapter))
    }
}
