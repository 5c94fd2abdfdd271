/*
 * Holds a package name and a version string as an immutable value pair.
 */
package app.buildinfo

data class WebViewInfo(val packageName: String, val version: String)
