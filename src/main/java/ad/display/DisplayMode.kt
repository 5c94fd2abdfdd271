package ad.display

import app.geometry.AdSize

/**
 * How an ad unit lays out its ad in the slot: at its own size, filling the parent, or at the
 * largest adaptive size ([adSize], set by the unit that picks this mode).
 */
enum class DisplayMode {
    NORMAL,
    FIT_PARENT,
    MAX_ADAPTIVE;

    var adSize: AdSize? = null
}
