package display

/**
 * The size of a banner ad in dp; callers may adjust it.
 */
enum class BuyInterface(var width: Int, var height: Int) {
    NORMAL(320, 50)
}
