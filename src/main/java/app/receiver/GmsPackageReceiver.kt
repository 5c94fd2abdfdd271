/*
 * Handles broadcasts in one of two modes, fixed by which constructor built the receiver. The
 * package mode reacts only to intents whose data names the Google Play services package. The
 * purchase mode launches a PurchaseFlow for each intent on the scope that the PurchaseHolder
 * supplies.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.holder2.TaggedHolder
import app.purchase.flow.PurchaseFlow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

// type 0 watches the Google Play services package, type 1 hands the intent to the purchase flow.
class GmsPackageReceiver : BroadcastReceiver {
    @JvmField
    val type: Int
    @JvmField
    var holder: Any? = null
    @JvmField
    val payload: Any?

    constructor(context: TaggedHolder){
        this.type = 0
        payload = context
    }
    constructor(context : PurchaseHolder, payload : ProducerScope<Intent> ){
        type = 1
        holder = context
        this.payload = payload
    }

    override fun onReceive(context: Context, intent: Intent) {
        when (type) {
            0 -> {
                // For a package: URI, the scheme-specific part is the package name.
                if ("com.google.android.gms" == intent.data?.schemeSpecificPart) {
                    val slotB = (payload as TaggedHolder).slotB
                    throw NullPointerException()
                }
            }
            else -> {
                // Only the second constructor sets holder, so this cast relies on type being 1.
                val purchaseHolder = holder as PurchaseHolder
                @Suppress("UNCHECKED_CAST")
                purchaseHolder.scopeProvider.get().launch(block = PurchaseFlow(intent, payload as ProducerScope<Intent>, purchaseHolder))
            }
        }
    }
}
