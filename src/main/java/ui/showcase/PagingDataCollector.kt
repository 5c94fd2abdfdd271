package ui.showcase

import androidx.paging.PagingData
import app.media.ui.MediaPagingAdapter

/**
 * Submits each collected page of data to the adapter.
 */
class PagingDataCollector(
    val pagingAdapter: MediaPagingAdapter
) : suspend (PagingData<Any>) -> Unit {

    override suspend fun invoke(value: PagingData<Any>) {
        // This suspends while the data is shown. Under collectLatest a newer emission cancels it.
        pagingAdapter.submitData(value)
    }
}
