package app.links

import android.net.Uri
import links.LinkFormatter

/**
 * The app's [UriBuilderSource]: a link is made fit to open as [LinkFormatter] does (no link gives
 * an empty Uri).
 */
class UriFactory : UriBuilderSource {
    override suspend fun build(link: String?): Uri =
        Uri.parse(LinkFormatter.format(link.orEmpty())).buildUpon().build()
}
