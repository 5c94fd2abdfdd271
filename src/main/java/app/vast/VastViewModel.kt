package app.vast

import androidx.lifecycle.ViewModel

/**
 * The VAST screen's model; ProviderFactory kind 1 reads its [state]. No file shows what the state
 * holds or where it comes from, so it stays null.
 */
class VastViewModel : ViewModel() {
    val state: Any? = null
}
