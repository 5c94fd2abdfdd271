/*
 * Declares an empty singleton object in app.notify with no members.
 */
package app.notify

object UrlDefaults
