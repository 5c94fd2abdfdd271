package app.promo.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * The promo UI's view model, which the news loaders tell when their promo is ready and which
 * placements it has (PromoCreativeLoader.updateStatus).
 */
class PromoViewModel : ViewModel() {
    val scope: CoroutineScope
        get() = viewModelScope

    fun onReady(ready: Boolean) {
        // No file shows what the UI does when the promo becomes ready or not.
    }

    fun onPlacementData(placementData: String) {
        // No file shows what the UI does with the placements JSON.
    }
}
