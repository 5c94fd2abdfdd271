package app.ads.manager

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The block launched when the ads state changes: it hands the new enabled flag to the ad
 * manager's settings update.
 */
internal class SettingsUpdateCoroutine(
    private val adManager: AdManager,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        adManager.updateSettings(enabled)
    }
}
