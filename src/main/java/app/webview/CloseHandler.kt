package app.webview

/**
 * Closes the web view that holds it as its tag.
 */
fun interface CloseHandler {
    fun close()
}
