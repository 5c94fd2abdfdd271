package app.vast

import androidx.fragment.app.Fragment

/**
 * The VAST screen; ProviderFactory kind 2 reads its controller's playback state. No file shows
 * how the screen is built or shown.
 */
class VastFragment : Fragment() {
    val vastController = VastController()
}
