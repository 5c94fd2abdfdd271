package app.media

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ixtenix.felis.videogallery.jw.domain.PlaylistData

/**
 * A playlist's media in one page: the repository's media answer for the playlist id, each entry a
 * row of its media id with its title and picture as content.
 */
class PlaylistPagingSource(private val factory: PlaylistPagingSourceFactory) : PagingSource<Int, Any>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> = try {
        val media = factory.repository.getMedia(factory.playlistId)
        LoadResult.Page(media.playlist.orEmpty().map { PlaylistData(it.mediaid, listOf(it.title, it.image)) }, null, null)
    } catch (e: Exception) {
        LoadResult.Error(e)
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null
}
