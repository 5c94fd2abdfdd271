package castsession

import androidx.lifecycle.LiveData
import cast.CastController

/**
 * A cast session the player screen can pause: [isPlaying] holds whether the cast media plays, and
 * a null value counts as not playing.
 */
interface CastSessionController : CastController {
    val isPlaying: LiveData<Boolean>

    fun pause()
}
