/*
 * Defines a contract for showing a banner in a ViewGroup that reports size changes and actions.
 */
package com.ixtenix.felis.ads.banner

import android.view.ViewGroup
import common.BannerSize

interface Banner {
    fun show(
        container: ViewGroup,
        onSizeUpdate: (BannerSize) -> Unit = {},
        onAction: () -> Unit = {}
    )
}
