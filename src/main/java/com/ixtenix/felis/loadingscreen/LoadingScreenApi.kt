package com.ixtenix.felis.loadingscreen

/**
 * The screen shown while the game loads: a picture, a title and a progress bar.
 */
interface LoadingScreen {
    fun show()

    fun hide()
}
