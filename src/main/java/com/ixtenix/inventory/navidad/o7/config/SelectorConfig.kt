package com.ixtenix.inventory.navidad.o7.config

import androidx.annotation.Keep

/**
 * One ad selector of an ad unit in the ads config: the adapters listed on it, or the block of
 * items whose adapters it selects from.
 */
@Keep
class SelectorConfig(
    private val adapters: List<AdAdapterConfig>? = null,
    val blockConfiguration: BlockConfiguration? = null,
) {
    /** The adapters listed on the selector; empty when it lists none. */
    fun adapters(): List<AdAdapterConfig> = adapters.orEmpty()
}
