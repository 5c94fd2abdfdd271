package com.ixtenix.inventory.navidad.o7.config

import androidx.annotation.Keep

/**
 * The kind of adapter an ad network's factory builds; systemName is the name that factory
 * registers under.
 */
@Keep
enum class AdAdapterType(val systemName: String) {
    DEFAULT("DEFAULT"),
    VIDEO("VIDEO"),
    REWARDED_INTERSTITIAL("REWARDED_INTERSTITIAL");
}
