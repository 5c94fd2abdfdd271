/*
 * Rebuilds the playlist screen's navigation argument from a fragment's argument bundle.
 */
package app.videogallery.playlist

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The playlist screen's argument: the id of the playlist to show, under the key "input".
 */
data class PlaylistFragmentArgs(val input: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlaylistFragmentArgs {
            // Set before any read so that the bundle unparcels its values with this class's
            // loader.
            bundle.classLoader = PlaylistFragmentArgs::class.java.classLoader
            // A missing key and a key holding null both throw, each with its own message, so the
            // argument's playlist id is never null.
            val input = if (bundle.containsKey("input")) {
                bundle.getString("input")
                    ?: throw IllegalArgumentException("Argument \"input\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"input\" is missing and does not have an android:defaultValue")
            }
            return PlaylistFragmentArgs(input)
        }
    }
}
