package links

import app.urls.normalizeUrl

/**
 * Makes a link from the remote config fit to open: an empty link stays empty, any other gets a
 * scheme when it has none.
 */
object LinkFormatter {
    @JvmStatic
    fun format(url: String): String = if (url.isBlank()) "" else url.normalizeUrl()
}
