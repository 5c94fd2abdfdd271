package app.webstate

/**
 * The state of a web view that shows nothing; [url] is the page it last had, if any.
 */
data class EmptyWebViewState(val url: String?)
