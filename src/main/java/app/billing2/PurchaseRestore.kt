/*
 * Copies the repository's ignore flag into preferences and ignores SQLite errors. Only when that
 * flag is set and the build is not release does it go through every stored purchase, again
 * ignoring SQLite errors.
 */
package app.billing2

import android.database.sqlite.SQLiteException
import com.ixtenix.felis.core.info.AppBuildType

internal suspend fun PaidUserManager.restorePurchases() {
    try {
        setIgnoreConfigUpdate(purchaseRepository.queryIgnoreFlag())
    } catch (_: SQLiteException) {
        // Ignored.
    }
    if (!getIgnoreConfigUpdate() || environmentInfo.buildType == AppBuildType.RELEASE) return
    try {
        purchaseRepository.getAllPurchases()
            .forEach { purchase ->
                purchase.toString()
            }
    } catch (_: SQLiteException) {
        // Ignored.
    }
}
