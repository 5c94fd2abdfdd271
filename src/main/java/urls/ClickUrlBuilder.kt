package urls

/**
 * Makes the final click link of a game wall offer from its click link with the grid position.
 * [open] tells whether the link is to be opened (false once the offer's action link was opened).
 */
object ClickUrlBuilder {
    @JvmStatic
    fun build(url: String, open: Boolean): String {
        // No file shows what is added to the link; it is used as given.
        return url
    }
}
