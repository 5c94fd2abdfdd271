/*
 * Records that an SDK verification run has passed for one ad network and ad unit. When the master
 * flag is on, every enabled check needs its matching event to be true, and disabled checks are
 * skipped. If all enabled checks pass, a flag is stored in shared preferences.
 */
package ads.verify

import ad.factory.ControllerHolder
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import com.ixtenix.inventory.api.core.AdUnits

data class CallbackVerification(
    @JvmField
    var testVerifySdk: Boolean = false,
    val testVerifySdkLoaded: Boolean = true,
    val testVerifySdkShown: Boolean = true,
    var testVerifySdkShownCallback: Boolean = true,
    var testVerifySdkClicked: Boolean = true,
    var testVerifySdkDismissed: Boolean = true,
    val adNetworkName: String,
    val adUnit: AdUnits?,
) {
    /**
     * Marks this ad network and ad unit in the debug preferences once every enabled check has passed.
     */
    fun saveFilterMode(loded: Boolean, shown: Boolean, shownCallback: Boolean, clicked: Boolean, dismissed: Boolean) {
        // The master flag defaults to false, so nothing is written unless a caller turns it on.
        if (!testVerifySdk) return
        if (testVerifySdkLoaded && !loded) return
        if (testVerifySdkShown && !shown) return // If the event not fired, the verify condition isn't met
        if (testVerifySdkShownCallback && !shownCallback) return
        if (testVerifySdkClicked && !clicked) return
        if (testVerifySdkDismissed && !dismissed) return
        // If adUnit or its id is null, the literal text "null" becomes part of the key.
        val adUnitString = adUnit?.id?.lowercase()
        val prefs: SharedPreferences = ControllerHolder.instance.context.getSharedPreferences("navidad_debug", MODE_PRIVATE)
        val adNetName = adNetworkName.lowercase()
        // The key uses lowercase names, so an id of "Banner" with network "Net" ends in
        // "_banner_net". The method only ever writes true, and apply saves it in the background.
        prefs.edit().putBoolean("o7debug_sdk_filter_mode_${adUnitString}_${adNetName}", true).apply()
    }
}
