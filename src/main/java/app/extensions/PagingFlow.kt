package app.extensions

import androidx.paging.PagingData
import app.media.PlaylistPagingSourceFactory
import kotlinx.coroutines.flow.Flow

/**
 * The paging flow of a playlist's media. No file shows the page size or the request a page is
 * loaded with, so it refuses.
 */
fun createPagingDataFlow(factory: PlaylistPagingSourceFactory): Flow<PagingData<Any>> =
    throw UnsupportedOperationException("No file shows how a playlist is paged")
