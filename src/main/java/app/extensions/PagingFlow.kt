package app.extensions

import androidx.paging.PagingData
import app.media.PlaylistPagingSourceFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * The paging flow of a playlist's media. No file shows the page size or the request a page is
 * loaded with, so it emits nothing, as the player's and showcase's playlist flows do.
 */
fun createPagingDataFlow(factory: PlaylistPagingSourceFactory): Flow<PagingData<Any>> = emptyFlow()
