package app.banner

import app.insets.SafeArea
import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies each safe area the activity's insets publish as the banner's margins.
 */
class BannerMarginsCollector(private val controller: BannerController) : FlowCollector<SafeArea> {
    override suspend fun emit(value: SafeArea) {
        controller.applyMargins(value)
    }
}
