package app.extensions

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.media.PlaylistPagingSource
import app.media.PlaylistPagingSourceFactory
import kotlinx.coroutines.flow.Flow

/**
 * The paging flow of a playlist's media: the playlist's entries, as its media answer lists them.
 */
fun createPagingDataFlow(factory: PlaylistPagingSourceFactory): Flow<PagingData<Any>> =
    Pager(PagingConfig(pageSize = 20)) { PlaylistPagingSource(factory) }.flow
