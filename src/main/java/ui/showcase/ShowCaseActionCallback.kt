/*
 * Callback for the showcase screen whose type picks the action. Type 0 treats the argument as a
 * playlist id, tells the interstitial about the move from showcase to playlist placement, then
 * navigates. Any other type treats the argument as a loading flag for the load state adapter.
 */
package ui.showcase

import androidx.paging.LoadState
import com.ixtenix.felis.videogallery.jw.ui.screen.showcase.ShowCaseFragment
import app.extensions.findNavController
import app.interstitial.AdPlacement

internal class ShowCaseActionCallback(
    val fragment: ShowCaseFragment,
    val type: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val playlistId = p1 as String

                fragment.interstitial.onNavigate(AdPlacement.ShowCase, AdPlacement.Playlist)
                fragment.findNavController().navigate(PlaylistScreen(playlistId))
            }
            else -> {
                val isLoading = p1 as Boolean

                // NotLoading(true) marks the end of pagination as reached. When loadStateAdapter
                // is null, nothing happens.
                fragment.loadStateAdapter?.loadState =
                    if (isLoading) LoadState.Loading else LoadState.NotLoading(true)
            }
        }
        return Unit
    }
}
