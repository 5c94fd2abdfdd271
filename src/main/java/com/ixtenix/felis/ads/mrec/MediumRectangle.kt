/*
 * Load and show contract whose default methods cast the receiver to MediumRectangleImpl and launch
 * its loadBlock or showBlock in its scope on its own dispatcher.
 */
package com.ixtenix.felis.ads.mrec

import android.view.ViewGroup
import kotlinx.coroutines.launch
import mrec.MediumRectangleImpl

interface MediumRectangle {
    fun load(
        onLoad: () -> Unit = {},
        onFail: () -> Unit = {}
    ) {
        (this as MediumRectangleImpl).let { adLoader ->
            adLoader.scope.launch(adLoader.dispatcher) {
                adLoader.loadBlock(adLoader, onLoad, onFail)
            }
        }
    }

    /**
     * Unlike load, show takes only a click callback and has no failure callback.
     */
    fun show(
        container: ViewGroup,
        onClick: () -> Unit = {}
    ) {
        (this as MediumRectangleImpl).let { adLoader ->
            adLoader.scope.launch(adLoader.dispatcher) {
                adLoader.showBlock(adLoader, container, onClick)
            }
        }
    }
}
