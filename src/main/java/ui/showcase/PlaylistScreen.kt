package ui.showcase

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixtenix.felis.videogallery.jw.R

/**
 * Navigation from the showcase to a playlist, carrying the playlist id under the key "input",
 * where PlaylistFragmentArgs reads it.
 */
data class PlaylistScreen(val input: String) : NavDirections {
    override val actionId: Int
        get() = R.id.actionNavShowCaseToPlaylist

    override val arguments: Bundle
        get() = Bundle().apply { putString("input", input) }
}
