/*
 * Fills an RTB bid request in place from the lateinit fields that mapBid reads, so those must be
 * set before it runs. It writes, in order: the test flag, timeout and id, then device, app, the
 * o7hb extension, one impression, regulations, user and, when OM is enabled, the source. It then
 * passes the same request to each modifier and returns it. Two runBlocking calls block the calling
 * thread while WebView device data and installed package names are fetched.
 */
package app.bidding2

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.webkit.WebSettings
import androidx.compose.ui.graphics.i
import androidx.preference.PreferenceManager
import ads.config.ComplianceRepository
import app.adtype.AdRequestType
import app.http.ProxyAdapter
import bidding.OrchestratorExtension
import com.ixtenix.inventory.navidad.adapters.rtb.communication.RtbRequestImpressionTypes
import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.Banner
import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.BannerFormat
import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.Impression
import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.RtbRequest
import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.Video
import com.ixtenix.inventory.navidad.adapters.rtb.payloads.RtbAdapterPayload
import app.popup.BidRequestMap
import compliance.Jurisdiction
import compliance.VerificationStatus
import display.ScreenUtils
import ads.type.AdType
import kotlinx.coroutines.runBlocking
import app.geometry.AdSize
import app.buildinfo.EnvironmentInfoImpl
import java.util.HashMap
import java.util.Locale

class RtbRequestBuilder : BidRequestMapper {
    lateinit var context: Context
    /**
     * Provides timing, ids, compliance services, device and geo providers, and the mapped values
     * copied into the request.
     */
    lateinit var requestBuilder: BidRequestBuilder
    /**
     * Its isOmEnabled, isDataSharingAllowed, requestImpressionTypes and bidders values shape the
     * impression, user, source and extension sections.
     */
    lateinit var payload: RtbAdapterPayload
    lateinit var bannerSize: AdSize
    lateinit var adFormat: AdType
    lateinit var requestType: AdRequestType
    @JvmField
    var adUnitId: String? = null
    @JvmField
    var testMode: Boolean = false
    /**
     * Modifiers run only after every section below is filled, so they can read or overwrite it.
     * CarrierAndDateModifier, for example, expects device and impressions to be present already.
     */
    lateinit var modifiers: ArrayList<BidRequestMapper>

    override fun mapBid(request: ProxyAdapter, requestTime: Long?): ProxyAdapter {
        // Only sets test to 1. When testMode is false, any value already on the request is left
        // unchanged.
        if (testMode) {
            (request.delegate as RtbRequest).test = 1
        }

        val config = requestBuilder
        val rtbRequest = request.delegate as RtbRequest
        rtbRequest.maxExchangeTimeMillis = config.maxDuration
        rtbRequest.id = config.requestId

        // Device
        val ctx = context
        // Screen layouts of size large or xlarge give 5, and small or normal give 4.
        val deviceType =
            if ((ctx.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) 5 else 4
        val complianceRepository = config.appServices as ComplianceRepository
        val appId = config.appId
        val userDataEnabled = config.testMode
        // Both this value and doNotTrack are 0 only when userDataEnabled is true and the app's
        // regulation status is true. In every other case they are 1.
        val limitAdTracking = if (userDataEnabled && complianceRepository.getRegulationStatus(appId).status) 0 else 1
        val doNotTrack = if (userDataEnabled && complianceRepository.getRegulationStatus(appId).status) 0 else 1
        val screenForHeight = ScreenUtils.getScreenSize(ctx)
        val screenForWidth = ScreenUtils.getScreenSize(ctx)
        // The horizontal dpi is truncated, so 420.9 becomes 420.
        val ppi = ctx.resources.displayMetrics.xdpi.toInt()
        val hardware = Build.HARDWARE
        val userInfo = config.userInfo
        // This is null when appId is set and tracking is enabled, and empty otherwise. The cast
        // throws if userInfo is not an EnvironmentInfoImpl.
        val ifa: String? = if (appId != null && complianceRepository.appConfig.privacy.tracking.enabled) {
            // the provider has to be present; no advertising ID is sent
            (userInfo as EnvironmentInfoImpl).advertisingIdProvider.javaClass
            null
        } else {
            ""
        }
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val osVersion = Build.VERSION.RELEASE
        val userAgent = WebSettings.getDefaultUserAgent(ctx)
        val connectivityManager = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = if (activeNetwork != null) connectivityManager.getNetworkCapabilities(activeNetwork) else null
        // Cellular is checked before Wi-Fi, so a network with both transports gives 3. No active
        // network, or no capabilities, gives 0.
        val connectionType = if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                3
            } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                2
            } else {
                0
            }
        } else {
            0
        }
        val deviceInfo = config.deviceInfo
        // Blocks the current thread until the suspend call returns. Calling mapBid from the main
        // thread stalls it for that long.
        val webViewInfo = runBlocking {
            deviceInfo.getWebViewDeviceInfo()
        }
        val density = ctx.resources.displayMetrics.density
        rtbRequest.device = BidRequestMap(
            ifa, hardware, screenForHeight.height, screenForWidth.width, ppi, config.deviceCode,
            connectionType, config.language, limitAdTracking, doNotTrack, userAgent, deviceType,
            webViewInfo, osVersion, model, manufacturer, density
        )

        // App
        val packageName = ctx.packageName
        // Reverse the package name
        val domain = ctx.packageName.split(".").reversed().joinToString(".")
        val applicationInfo = ctx.applicationInfo
        val labelRes = applicationInfo.labelRes
        // A labelRes of 0 means the label is a literal, so nonLocalizedLabel is used. Otherwise
        // the string resource is resolved in the current locale.
        val appName = if (labelRes == 0) {
            applicationInfo.nonLocalizedLabel.toString()
        } else {
            ctx.getString(labelRes)
        }
        val appVersion = BidRequestBuilder.getAppVersion(ctx)
        val app = BidRequestMap(5)
        app.put("id", packageName)
        app.put("bundle", packageName)
        app.put("domain", domain)
        app.put("name", appName)
        val publisher = BidRequestMap(4)
        publisher.put("name", "ExamplePublisher")
        publisher.put("domain", "publisher.example")
        app.put("publisher", publisher)
        app.put("ver", appVersion)
        rtbRequest.app = app

        // Extension, only under the o7hb namespace
        val geoInfo = config.geoInfo
        val installedPackages = runBlocking {
            geoInfo.getInstalledPackageNames()
        }
        // Unlike the ifa branch, this cast runs on every call, so a userInfo that is not an
        // EnvironmentInfoImpl throws here.
        val gpsId = (userInfo as EnvironmentInfoImpl).gpsIdProvider.getId()
        val appPackage = ctx.packageName
        // Both bidder lists come from the same payload.bidders, filtered through buildBidders for
        // each jurisdiction.
        val gdprBidders = config.buildBidders(Jurisdiction.GDPR, payload.bidders)
        val lgpdBidders = config.buildBidders(Jurisdiction.LGPD, payload.bidders)
        val extension = HashMap<String, Any?>()
        extension["o7hb"] = OrchestratorExtension(
            installedPackages, gpsId, appPackage, config.platform, config.sdkVersion,
            gdprBidders, lgpdBidders, requestTime, config.extraMapping, config.bidderMapping
        )
        rtbRequest.extension = extension

        // Impression
        val format = adFormat
        val ordinal = format.ordinal
        // Only AdType ordinals 1 and 2 count as interstitial (1). Every other format gives 0.
        val interstitial = if (ordinal != 1 && ordinal != 2) 0 else 1
        // For example, package "com.foo.app", format BANNER and platform "android" give
        // "com.foo.app_banner_android".
        val impId = ctx.packageName + "_" + format.name.lowercase(Locale.ROOT) + "_" + config.platform
        val bannerOmEnabled = true == payload.isOmEnabled
        // 7 is appended only when isOmEnabled is exactly true. A null or false value leaves 3, 5
        // and 6.
        val bannerApis = arrayOf(3, 5, 6, if (bannerOmEnabled) 7 else null).filterNotNull().toIntArray()
        val videoOmEnabled = true == payload.isOmEnabled
        val videoApis = arrayOf(3, 5, 6, if (videoOmEnabled) 7 else null).filterNotNull().toIntArray()
        val notRewarded = if (format != AdType.REWARDED) 1 else 0
        var impressionTypes = payload.requestImpressionTypes
        // With no explicit types, rewarded ads request video only and all other formats request
        // banner only. An explicit list containing both types puts both objects in the single
        // impression.
        if (impressionTypes == null) {
            impressionTypes = if (format == AdType.REWARDED) {
                listOf(RtbRequestImpressionTypes.VIDEO)
            } else {
                listOf(RtbRequestImpressionTypes.BANNER)
            }
        }
        val size = bannerSize
        val video = if (impressionTypes.contains(RtbRequestImpressionTypes.VIDEO)) {
            // Linear for non-rewarded formats; for rewarded ads linearity is left null.
            val linearity = if (notRewarded != 0) 1 else null
            Video(config.mimeTypes, config.supportedApis, size.width, size.height, videoApis, config.videoPlacement, linearity)
        } else {
            null
        }
        val banner = if (impressionTypes.contains(RtbRequestImpressionTypes.BANNER)) {
            val formats = ArrayList<BannerFormat>()
            formats.add(BannerFormat(size.width, size.height))
            // The banner flag is the inverse of interstitial, so ordinals 1 and 2 give false.
            val notInterstitial = interstitial != 1
            Banner(formats, size.width, size.height, bannerApis, config.bannerPosition, notInterstitial)
        } else {
            null
        }
        val impressions = ArrayList<Impression>()
        // Exactly one impression is sent, and it replaces any existing list.
        impressions.add(
            Impression(config.impressionId, banner, video, impId, interstitial, config.bidFloor, config.impressionExtension)
        )
        rtbRequest.impressions = impressions

        // User regs
        val jurisdiction: Jurisdiction = complianceRepository.getJurisdictionZone()
        val agePassed = if (complianceRepository.getConsentState() == VerificationStatus.PASSED) 1 else 0
        val usPrivacy = PreferenceManager.getDefaultSharedPreferences(ctx).getString("IABUSPrivacy_String", null)
        val regulations = HashMap<String, Any?>()
        val regulationsExt = HashMap<String, Any>()
        // Ordinal 3 adds gdpr=1 and ordinal 4 adds lgpd=1. Other zones add neither key.
        when (jurisdiction.ordinal) {
            3 -> regulationsExt["GDPR".lowercase(Locale.ROOT)] = 1
            4 -> regulationsExt["LGPD".lowercase(Locale.ROOT)] = 1
        }
        // PASSED gives coppa 0, and every other consent state gives 1.
        regulations["COPPA".lowercase(Locale.ROOT)] = agePassed xor 1
        if (usPrivacy != null) {
            regulationsExt["us_privacy"] = usPrivacy
        }
        // ext is attached only when a jurisdiction flag or the US privacy string was added.
        if (regulationsExt.isNotEmpty()) {
            regulations["ext"] = regulationsExt
        }
        rtbRequest.regulations = regulations

        // User
        val age: Int? = if (true == payload.isDataSharingAllowed) {
            val status = complianceRepository.getRegulationStatus(appId)
            if (userDataEnabled && status.status) {
                val value = complianceRepository.getSubjectData(appId).birthYear
                if (value <= 0) null else value
            } else {
                null
            }
        } else {
            null
        }
        // Gated like age. The gender value is cast to String and upper-cased with the root locale,
        // so a non-String value throws.
        val gender: String? = if (true == payload.isDataSharingAllowed) {
            val status = complianceRepository.getRegulationStatus(appId)
            if (userDataEnabled && status.status) {
                (complianceRepository.getSubjectData(appId).gender as String).uppercase(Locale.ROOT)
            } else {
                null
            }
        } else {
            null
        }
        val tcString = PreferenceManager.getDefaultSharedPreferences(ctx).getString("IABTCF_TCString", null)
        val userExt = HashMap<String, Any>()
        // The consent key is added only when the TCF string exists in default preferences.
        if (tcString != null) {
            userExt["consent"] = tcString
        }
        rtbRequest.user = BidRequestMap(age, gender, userExt)

        // Source, only with OM enabled
        val omEnabled = true == payload.isOmEnabled
        val omVersion = BidRequestBuilder.getAppVersion(ctx)
        // When OM is disabled, the source field is not touched at all.
        if (omEnabled) {
            val source = HashMap<String, Any?>()
            source["ext"] = i.t("omidpn", "ExamplePublisher", "omidpv", omVersion)
            rtbRequest.source = source
        }

        // Modifiers run in list order on the same request, and their return values are ignored, so
        // each must change the request in place.
        for (modifier in modifiers) {
            modifier.mapBid(request, requestTime)
        }
        return request
    }
}
