package app.billing2

import android.content.SharedPreferences

/**
 * Opens the billing's preference files by name; PurchaseGuard keeps its running total in one.
 */
interface PreferenceStore {
    fun getSharedPreferences(name: String): SharedPreferences
}
