/*
 * Default load casts the receiver to ActivityLoader and forwards both callbacks to its load
 * synchronously, with no coroutine launch.
 */
package com.ixtenix.felis.ads.nat

import app.ads.nativead.ActivityLoader

interface NativeAd {
    fun load(
        onLoad: () -> Unit = {},
        onFail: () -> Unit = {}
    ) {
        (this as ActivityLoader).let { loader ->
            loader.load(onLoad, onFail)
        }
    }
}
