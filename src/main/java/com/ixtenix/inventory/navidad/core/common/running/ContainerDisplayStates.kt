package com.ixtenix.inventory.navidad.core.common.running

import androidx.annotation.Keep

/**
 * The requests an ad container gets (SHOW, PAUSE, RESUME, HIDE) and the states they lead to
 * (DISPLAYING, PAUSE, HIDE). A container starts hidden; a request its state has no step for
 * leaves the state as it is.
 */
@Keep
enum class ContainerDisplayStates {
    SHOW,
    DISPLAYING,
    PAUSE,
    RESUME,
    HIDE;

    fun next(request: ContainerDisplayStates): ContainerDisplayStates =
        when (this) {
            HIDE -> when (request) {
                SHOW -> DISPLAYING
                else -> HIDE
            }
            PAUSE -> when (request) {
                RESUME -> DISPLAYING
                HIDE -> HIDE
                else -> PAUSE
            }
            // SHOW and RESUME are requests; as a state they mean the ads are on screen.
            SHOW, RESUME, DISPLAYING -> when (request) {
                PAUSE -> PAUSE
                HIDE -> HIDE
                else -> DISPLAYING
            }
        }
}
