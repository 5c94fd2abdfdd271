package com.ixtenix.inventory.navidad.o7.config

import androidx.annotation.Keep

/** One item of a selector's block in the ads config, with the adapters it holds. */
@Keep
class BlockItem(
    private val adapters: List<AdAdapterConfig>? = null,
) {
    /** The item's adapters; empty when it holds none. */
    fun adapters(): List<AdAdapterConfig> = adapters.orEmpty()
}
