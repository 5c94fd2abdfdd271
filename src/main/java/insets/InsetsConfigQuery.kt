package insets

import app.remoteconfig.AdSourceFetcher
import kotlin.coroutines.Continuation

/**
 * A value read from the remote config for the insets code, chosen by [kind]; the continuation
 * argument is unused. Kind 2 is the display layout (a screen.DisplayInfo) that AnimationPlayer's
 * InsetsController observes. No file shows where the config keeps it, so it gives null, which
 * the controller takes as no layout.
 */
class InsetsConfigQuery(
    private val kind: Int,
    completion: Continuation<*>?,
) : suspend (AdSourceFetcher) -> Any? {
    override suspend fun invoke(fetcher: AdSourceFetcher): Any? {
        return when (kind) {
            // No file shows which part of the config holds the display layout.
            2 -> null
            else -> null
        }
    }
}
