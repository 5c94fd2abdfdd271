/*
 * Updates the loading screen's progress text by launching SetProgressTextCoroutine in the
 * implementation's coroutine scope; the call returns without waiting.
 */
package com.ixtenix.felis.loadingscreen

import kotlinx.coroutines.launch
import loading.LoadingScreenImpl
import loading.SetProgressTextCoroutine

fun LoadingScreen.setProgressText(text: String, progressStart: Int = -1, progressEnd: Int = -1) {
    // Any other receiver type throws ClassCastException.
    val impl = this as LoadingScreenImpl
    impl.scope.launch(block = SetProgressTextCoroutine(impl, text, progressStart, progressEnd, null))
}
