/*
 * Rebuilds the cinema screen's navigation arguments from a Bundle. videoId, playerId and
 * orientation are required, and iapString is optional.
 */
package app.cinema

import android.os.Bundle
import androidx.navigation.NavArgs

data class CinemaFragmentArgs(
    val videoId: String,
    val playerId: String,
    val orientation: Int,
    val iapString: String? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CinemaFragmentArgs {
            // The class loader is set before any read so that the bundle's contents unparcel with
            // this class's loader.
            bundle.classLoader = CinemaFragmentArgs::class.java.classLoader
            // A missing key and a key that is present but holds null fail with different
            // IllegalArgumentException messages.
            val videoId = if (bundle.containsKey("videoId")) {
                bundle.getString("videoId")
                    ?: throw IllegalArgumentException("Argument \"videoId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"videoId\" is missing and does not have an android:defaultValue")
            }
            val playerId = if (bundle.containsKey("playerId")) {
                bundle.getString("playerId")
                    ?: throw IllegalArgumentException("Argument \"playerId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"playerId\" is missing and does not have an android:defaultValue")
            }
            // An absent key gives null, and a present key may also hold null.
            val iapString = if (bundle.containsKey("iapString")) {
                bundle.getString("iapString")
            } else {
                null
            }
            // getInt returns 0 for a missing key, so presence is checked first to fail instead of
            // silently defaulting.
            val orientation = if (bundle.containsKey("orientation")) {
                bundle.getInt("orientation")
            } else {
                throw IllegalArgumentException("Required argument \"orientation\" is missing and does not have an android:defaultValue")
            }
            return CinemaFragmentArgs(videoId, playerId, orientation, iapString)
        }
    }
}
