package app.web

import android.content.Context
import androidx.core.net.toUri
import app.dispatch3.UrlOpener
import app.urls.normalizeUrl

/**
 * Opens this link outside the app, in the browser.
 */
fun String.openExternalWebView(context: Context): Boolean =
    UrlOpener.openUrlInBrowser(context, normalizeUrl().toUri())
