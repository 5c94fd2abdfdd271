/*
 * Holds an optional disableAdaptiveBanners flag that defaults to false.
 */
package com.ixtenix.inventory.navidad.adapters.vivo

import androidx.annotation.Keep

@Keep
class VivoPayloadData(
    val disableAdaptiveBanners: Boolean? = false
) {
    companion object
}
