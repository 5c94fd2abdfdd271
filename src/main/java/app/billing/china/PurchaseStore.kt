package app.billing.china

import android.content.SharedPreferences
import app.json.JsonParser2
import app.json.MoshiJsonConverter
import app.screens.ProviderFactory
import com.ixtenix.felis.billing.china.repository.ChinaPendingPurchase
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

/**
 * The vivo payments that were started but whose result has not been handled yet, kept in the
 * "BillingChinaSP" preferences so that a restore can look for them after a restart.
 */
class PurchaseStore(
    @JvmField val jsonConverter: JsonParser2,
    @JvmField val preferences: dagger.Lazy<SharedPreferences>,
) {
    /** Read from the preferences on first use; save() writes it back. */
    @Suppress("UNCHECKED_CAST")
    val pendingPurchases: MutableList<ChinaPendingPurchase> by lazy {
        ProviderFactory(this, 11).invoke() as MutableList<ChinaPendingPurchase>
    }

    fun load(): MutableList<ChinaPendingPurchase> = pendingPurchases

    fun save() {
        val json = (jsonConverter as MoshiJsonConverter).toJsonType(pendingPurchasesType, pendingPurchases)
        preferences.get().edit().putString(KEY_PENDING_PURCHASES, json).apply()
    }

    companion object {
        private const val KEY_PENDING_PURCHASES = "BillingChinaPreferences.pendingPurchase"

        @JvmField
        val pendingPurchasesType: ParameterizedType =
            Types.newParameterizedType(List::class.java, ChinaPendingPurchase::class.java)
    }
}
