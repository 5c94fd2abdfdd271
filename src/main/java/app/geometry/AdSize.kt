package app.geometry

/**
 * Width and height, in pixels, of the ad an RTB bid request asks for (a fixed banner size or the
 * screen's), or of the adaptive size a display mode carries.
 */
data class AdSize(val width: Int, val height: Int)
