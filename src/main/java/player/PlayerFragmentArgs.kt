package player

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The player screen's argument: the media to play. The actions that open the player (from the
 * playlist and the showcase) put it under the key "id".
 */
data class PlayerFragmentArgs(val mediaId: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayerFragmentArgs {
            bundle.classLoader = PlayerFragmentArgs::class.java.classLoader
            val mediaId = if (bundle.containsKey("id")) {
                bundle.getString("id")
                    ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            }
            return PlayerFragmentArgs(mediaId)
        }
    }
}
