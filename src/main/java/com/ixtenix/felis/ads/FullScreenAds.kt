/*
 * Defines a contract for a full-screen ad that is loaded with success or failure callbacks and
 * then shown.
 */
package com.ixtenix.felis.ads

interface FullScreenAds {
    fun load(onLoad: () -> Unit = {}, onFail: () -> Unit = {})
    /**
     * Returns a Boolean, and each of the three callbacks does nothing unless supplied.
     */
    fun show(
        sizeUpdate: (Any?) -> Unit = {},
        onEvent: (Any?, Any?) -> Any? = { _, _ -> },
        onHidden: (Any?) -> Any? = {}
    ): Boolean
}
