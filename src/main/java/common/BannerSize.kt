package common

/**
 * Size in dp of the banner currently shown, reported to the host so it can make room for it.
 */
data class BannerSize(val width: Int, val height: Int)
