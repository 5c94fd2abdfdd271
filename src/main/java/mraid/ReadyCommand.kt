package mraid

import app.mraid.MraidScript

/**
 * Tells the ad's MRAID script that the container is ready, after its state, placement and sizes
 * have been set.
 */
object ReadyCommand : MraidScript(null) {
    override fun toScript(): String = "mraid.fireReadyEvent();"
}
