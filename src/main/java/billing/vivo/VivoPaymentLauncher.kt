/*
 * Starts a vivo in-app payment and suspends until vivo reports the outcome. The notify address
 * comes from remote config, and the order is recorded in the purchase store. A VivoPayInfo is then
 * built and its parameters MD5-signed. VivoUnionSDK.payV2 is called with a VivoPayResultCallback,
 * which resumes the coroutine with the purchase or an exception.
 */
package billing.vivo

import android.app.Activity
import auth.UserSession
import app.billing.china.PurchaseStore
import app.buildinfo.AppInfoProvider
import app.buildinfo.AppLifecycleTracker
import app.json.JsonParser2
import com.ixtenix.felis.billing.core.domain.InAppPurchase
import app.remoteconfig.AdSourceFetcher
import app.util.md5
import billing.china.product.ChinaProductDetails
import com.ixtenix.felis.billing.china.repository.ChinaPendingPurchase
import com.ixtenix.felis.billing.vivo.repository.VivoConfig
import com.vivo.unionsdk.open.VivoPayInfo
import com.vivo.unionsdk.open.VivoUnionSDK
import kotlin.coroutines.suspendCoroutine

internal class VivoPaymentLauncher constructor(private val jsonParser : JsonParser2,
                                               private val appInfoProvider : AppInfoProvider,
                                               private val service: AdSourceFetcher)
{

    suspend fun startPayment(activity: Activity,
                             product: ChinaProductDetails,
                             config : VivoConfig,
                             store : PurchaseStore
                             ): InAppPurchase {
        // The remote config carries the address vivo reports paid orders to.
        val receipt = service.fetch()
        // A null receipt or notify address aborts the call before anything is stored.
        val notifyUrl = receipt?.notifyUrl ?: throw IllegalStateException("receipt notify url is null")
        val orderNo = product.transactionId
        val purchase = ChinaPendingPurchase(product.details.productId, orderNo)
        val store = store as PurchaseStore
        // Five or more entries are dropped first: with five stored, the list restarts at one, and
        // with four it grows to five.
        if (store.pendingPurchases.size > 4) {
            store.pendingPurchases.clear()
        }
        store.pendingPurchases.add(purchase)
        store.save()

        // Requires the provider to be an AppLifecycleTracker; any other implementation fails this
        // cast.
        val appLanguage2 = appInfoProvider as AppLifecycleTracker;
        val extInfo = mapOf("appId" to appLanguage2.getAppLanguage2(), "uid" to appLanguage2.uidRetriever.getUidOrNull())
        val orderInfo = VivoPayInfo.Builder()
            .setAppId(config.appId)
            .setCpOrderNo(orderNo)
            .setProductName(product.currencyCode)
            .setProductDesc(product.currency)
            .setOrderAmount(product.priceInFen.toString())
            .setNotifyUrl(notifyUrl)
            .setRoleId(appLanguage2.getUid())
            .setExtUid(UserSession.getUserId())
            .setExtInfo(jsonParser.toJson(Map::class.java, extInfo))
        val payInfo = orderInfo.build()
        val payParamsToBeSigned = payInfo.toMapParams()
        val signedKeys = arrayOf("appId", "cpOrderNumber", "orderAmount", "productName", "productDesc", "extInfo", "notifyUrl", "expireTime", "balance", "vip", "level", "party", "roleId", "roleName", "serverName")
        // Copies the builder's own amount and description into the map, so the signed text uses
        // the values the order carries.
        payParamsToBeSigned["orderAmount"] = payInfo.orderAmount
        payParamsToBeSigned["productDesc"] = payInfo.productDesc
        return suspendCoroutine {
            // Keeps only the listed keys with non-empty values, sorts them by key and joins them.
            // For example, appId=1 and orderAmount=100 become appId=1&orderAmount=100.
            val originStr = payParamsToBeSigned.filterKeys { it in signedKeys }.filterValues { it != null && it.isNotEmpty() }.toSortedMap().entries.joinToString("&") { (k, v) -> "$k=$v" }
            // The signature is the lowercase MD5 of that text plus an ampersand and the lowercase
            // MD5 of a string resource. It is set on the builder, so the order is rebuilt below to
            // carry it.
            orderInfo.setVivoSignature((originStr + "&"+ activity.getString(2132017580).md5().lowercase()).md5().lowercase())
            VivoUnionSDK.payV2(activity, orderInfo.build(), VivoPayResultCallback(it, product))
        }
    }
}
