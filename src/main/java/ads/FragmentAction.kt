package ads

import app.extensions.findNavController
import app.interstitial.AdPlacement
import app.videogallery.playlist.PlaylistNavigationActions
import com.ixtenix.felis.videogallery.jw.ui.screen.playlist.PlaylistFragment
import androidx.fragment.app.Fragment

/**
 * A callback the playlist screen hands to its paging adapter: [kind] selects the action on
 * [fragment]. Only kind 1 is used.
 */
class FragmentAction(
    val fragment: Fragment,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kind 1: a playlist cell's media id opens the player, after the interstitial is told.
            1 -> {
                val playlist = fragment as PlaylistFragment
                playlist.interstitial.onNavigate(AdPlacement.Playlist, AdPlacement.Player)
                playlist.findNavController().navigate(PlaylistNavigationActions(null).actionNavPlaylistToPlayer(p1 as String))
            }
        }
        return Unit
    }
}
