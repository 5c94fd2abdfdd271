package webview

/**
 * The module instance that the component is built with; it also stands for the web-view preload
 * task at startup. The kind tells the roles apart and does not change.
 */
class PreloadWebViewHolder(@JvmField val kind: Int)
