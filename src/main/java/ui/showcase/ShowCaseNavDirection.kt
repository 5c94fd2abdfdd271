package ui.showcase

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixtenix.felis.videogallery.jw.R

/**
 * Navigation from the showcase to the player, carrying the media id under the key "id", where
 * PlayerFragmentArgs reads it.
 */
data class ShowCaseNavDirection(val id: String) : NavDirections {
    override val actionId: Int
        get() = R.id.actionNavShowCaseToPlayer

    override val arguments: Bundle
        get() = Bundle().apply { putString("id", id) }
}
