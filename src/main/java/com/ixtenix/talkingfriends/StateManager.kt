package com.ixtenix.talkingfriends

import app.remoteconfig.AdSourceFetcher
import kotlin.coroutines.Continuation

/**
 * Merged config reads, chosen by kind, that the game hands to AdSourceFetcher.query; each read's
 * value goes to the observer the caller attaches to the live data.
 */
class StateManager(
    @JvmField val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (AdSourceFetcher) -> Any? {

    override suspend fun invoke(fetcher: AdSourceFetcher): Any? {
        return when (kind) {
            // Kind 2, PrivacyPolicyObserver's read of the privacy policy (a PrivacyPolicyResult):
            // no file shows where the config holds it.
            else -> null
        }
    }
}
