package com.ixtenix.felis.ads.dreambubble

import android.view.ViewGroup
import dreambubble.DreamBubbleImpl
import kotlinx.coroutines.launch

interface DreamBubble {
    /**
     * Works only when the instance is a DreamBubbleImpl; any other implementer throws
     * ClassCastException.
     */
    fun load(
        onLoad: () -> Unit = {},
        onFail: () -> Unit = {}
    ) {
        (this as DreamBubbleImpl).let { adLoader ->
            adLoader.scope.launch {
                // Launched in the impl's scope, so load returns at once; the callbacks report the
                // outcome.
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

    /**
     * The rewarded host's show (app.task.TaskRunnable kind 11), with no container given. No file
     * shows where the bubble is shown then, so it shows nothing and calls neither callback.
     */
    fun show(onShow: () -> Unit, onShowFail: () -> Unit) {
    }

    /**
     * The rewarded host's show with a rewarded ad's callbacks (app.dispatch.TaskRunnable kind 21):
     * shown, closed with the provider id and whether it was earned, and failed with the provider
     * id. No file shows how the bubble shows such an ad, so nothing is shown and false tells the
     * caller to report the close itself.
     */
    fun show(onShown: (Any?) -> Unit, onClosed: (Any?, Any?) -> Any?, onShowFail: (Any?) -> Any?): Boolean = false
}
