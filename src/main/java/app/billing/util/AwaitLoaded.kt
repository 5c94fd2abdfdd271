package app.billing.util

import app.remoteconfig.AppConfig

/**
 * Returns once the remote config has finished its first load; the config's suspending reads wait
 * for that load.
 */
suspend fun AppConfig.awaitLoaded() {
    fetch()
}
