/*
 * Defines a contract for a banner that loads, with callbacks that do nothing by default.
 */
package com.ixtenix.felis.ads.banner

interface AdjustableBanner {
    fun load(onLoad: () -> Unit = {}, onFail: () -> Unit = {})
}
