/*
 * Gives an ad a load-then-show contract whose default methods cast the receiver to DreamBubbleImpl
 * and run its loadBlock or showBlock inside that implementation's own coroutine scope, handing the
 * callbacks through.
 */
package com.ixtenix.felis.ads.dreambubble

import android.view.ViewGroup
import dreambubble.DreamBubbleImpl
import kotlinx.coroutines.launch

interface DreamBubble {
    /**
     * The cast means any implementer other than DreamBubbleImpl throws ClassCastException here.
     */
    fun load(
        onLoad: () -> Unit = {},
        onFail: () -> Unit = {}
    ) {
        (this as DreamBubbleImpl).let { adLoader ->
            adLoader.scope.launch {
                // The call runs inside a launched coroutine, so load returns before loadBlock
                // completes.
                adLoader.loadBlock(adLoader, onLoad, onFail)
            }
        }
    }

    fun show(
        container: ViewGroup,
        onShow: () -> Unit = {},
        onShowFail: () -> Unit = {}
    ) {
        (this as DreamBubbleImpl).let { adLoader ->
            adLoader.scope.launch {
                adLoader.showBlock(adLoader, container, onShow, onShowFail)
            }
        }
    }

}
