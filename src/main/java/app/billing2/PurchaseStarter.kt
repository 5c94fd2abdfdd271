/*
 * Begins a purchase by saving the product id and payload to preferences, then launching it inside
 * the service connection; any thrown error becomes a failed purchase.
 */
package app.billing2

import android.app.Activity
import android.content.SharedPreferences
import billing.BillingFlow
import billing.Product

internal class PurchaseStarter(
    private val controller: BillingCore,
    private val product: Product,
    private val payload: String?,
    private val activity: Activity,
) {

    suspend fun run() {
        val preferences = controller.stateStore as BillingPreferences
        val productId = product.id
        synchronized(preferences) {
            val sharedPreferences = preferences.prefs.get() as SharedPreferences
            // One editor applies both keys together; apply updates memory at once and writes to
            // disk in the background.
            val editor = sharedPreferences.edit()
            editor.putString("BillingPreferences.productId", productId)
            editor.putString("BillingPreferences.payload", payload)
            editor.apply()
        }
        try {
            val serviceConnection = controller.serviceConnection

            serviceConnection.withConnection { BillingLauncher(product, controller, activity).run() }
        } catch (e: Throwable) {
            // Cleared so the next sync pass stops treating the purchase as waiting on an activity
            // result.
            controller.awaitingIntentResult = false
            controller.finishPurchase(BillingFlow.Failure(e))
        }
    }
}
