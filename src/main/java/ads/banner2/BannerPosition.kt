package ads.banner2

/** Where the banner sits on the screen. */
enum class BannerPosition {
    TOP,
    BOTTOM,
}
