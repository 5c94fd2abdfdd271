package app.links

import android.net.Uri

/** Builds the Uri that a link from the config opens. */
interface UriBuilderSource {
    suspend fun build(link: String?): Uri
}
