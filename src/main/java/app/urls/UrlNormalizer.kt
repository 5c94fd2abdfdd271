package app.urls

/**
 * Trims the link and gives a link without a scheme "https://", so that a browser can open it.
 */
fun String.normalizeUrl(): String {
    val url = trim()
    return if (url.contains(Regex("^[A-Za-z][A-Za-z0-9+.-]*://")) || url.startsWith("mailto:") || url.startsWith("tel:")) url else "https://$url"
}
