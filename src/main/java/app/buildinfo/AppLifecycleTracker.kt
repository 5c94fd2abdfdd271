package app.buildinfo

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.coroutines.SynchronizedLazy
import app.prefs.PreferenceStore
import app.state.ApplicationState
import app.uid.UidRetriever
import javax.inject.Provider
import com.ixtenix.felis.core.info.AppBuildType
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * Provides cached build, device and locale information. The resettable values
 * are recomputed when the app resumes after having been paused.
 */
internal class AppLifecycleTracker(
    applicationState: ApplicationState,
    val context: Context,
    @JvmField val uidRetriever: UidRetriever,
    private val advertisingIdInfoManager: AdvertisingIdProvider,
    val prefs: PreferenceStore,
    @JvmField val deviceInfo: WebViewHolder,
    private val storageDispatcher: CoroutineDispatcher
) : AppInfoProvider, app.remoteconfig.AppInfo, DefaultLifecycleObserver {

    // region Lifecycle tracking
    /** Set on pause so that the next resume refreshes the resettable values. */
    private var paused = false

    private var cachedConsent: Boolean? = null

    /** Wall-clock instant captured during initialisation. */
    private val createdAtMillis: Long = System.currentTimeMillis()
    // endregion

    // region Lazily materialised build metadata
    private val platformValue: String by lazy {
        "android:${context.resources.configuration.orientation}:${context.applicationInfo.minSdkVersion}:${Build.VERSION.SDK_INT}"
    }

    /**
     * Captured once on first read and never reset, unlike appLanguage, which is refreshed on
     * resume.
     */
    private val appLanguageTag: String by lazy {
        Locale.getDefault().language
    }

    private val countryCodeValue: String by lazy {
        Locale.getDefault().country
    }

    private val manufacturer: String by lazy {
        Build.MANUFACTURER
    }

    val sessionId: String by lazy { UUID.randomUUID().toString() }

    /**
     * Same value as createdAtMillis, fixed at construction.
     */
    private val startupTimeValue: Long by lazy { createdAtMillis }

    /**
     * Null when the configuration lists no locale.
     */
    private val localeCodeValue: String? by lazy {
        ConfigurationCompat.getLocales(context.resources.configuration)[0]?.toLanguageTag()
    }

    private val buildTypeValue: AppBuildType by lazy {
        // Debuggable builds report DEVELOPMENT and all others PRODUCTION.
        if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) AppBuildType.DEBUG else AppBuildType.RELEASE
    }

    private val deviceModel: String by lazy { Build.MODEL }

    private val packageName: String by lazy { context.packageName }
    // endregion

    // region Values refreshed on resume
    private val appLanguage = SynchronizedLazy { Locale.getDefault().language }

    private val localeCode = SynchronizedLazy { Locale.getDefault().toLanguageTag() }

    private val countryCode = SynchronizedLazy { Locale.getDefault().country }

    private val timeZone = SynchronizedLazy { TimeZone.getDefault().id }
    // endregion

    private val applicationLabel: String by lazy {
        context.applicationInfo.loadLabel(context.packageManager).toString()
    }

    /** Locale of the current configuration, read on each call. */
    val localeProvider: Provider<Locale> = Provider { Locale.getDefault() }

    /** App files directory for stored data, created on first read. */
    @JvmField
    val dataTracking: Lazy<Any?> = lazy(EnvironmentInfoSupplier(this, 9))

    private val versionCodeValue: Long by lazy { EnvironmentInfoSupplier(this, 1)() as Long }

    private val appIdValue: String by lazy { EnvironmentInfoSupplier(this, 11)() as String }

    init {
        advertisingIdInfoManager.restart()
        applicationState.lifecycle.addObserver(this)
    }

    // region Build metadata providers
    /** Returns the cached [AppBuildType] inferred from the debuggable flag of the application. */
    override fun getBuildType(): AppBuildType {
        return buildTypeValue
    }

    /** Language of the default locale. */
    fun getAppLanguage2(): String {
        return appLanguageTag
    }

    /** Wall-clock instant this tracker was created, in epoch millis. */
    fun getStartupTime(): Long {
        return startupTimeValue
    }

    /** Language tag of the first configured locale, if any. */
    fun getLocaleCode2(): String? {
        return localeCodeValue
    }

    /** Country code of the default locale. */
    fun getCountryCode2(): String {
        return countryCodeValue
    }

    /** Platform description string. */
    fun getPlatform2(): String {
        return platformValue
    }

    override fun getDeviceInfo(): WebViewHolder = deviceInfo

    override fun getUidRetriever(): UidRetriever = uidRetriever

    override fun getAdvertisingIdProvider(): AdvertisingIdProvider = advertisingIdInfoManager

    override fun getPlatform(): String = platformValue

    /** Language tag of the default locale, refreshed after a pause. */
    override fun getLocaleCode(): String = localeCode.getValue() as String

    /** Country of the default locale, refreshed after a pause. */
    override fun getCountryCode(): String = countryCode.getValue() as String

    override fun getVersionCode(): Long = versionCodeValue

    override fun getAppId(): String = appIdValue

    /**
     * Returns the user id, suspending until the retriever provides one when it
     * is not known yet.
     */
    suspend fun getUid(): String {
        val uid = uidRetriever.getUidOrNull()
        if (uid != null) {
            return uid
        }
        val deferred: CompletableDeferred<String>
        synchronized(uidRetriever.lock) {
            val current = uidRetriever.getUidOrNull()
            if (current != null) {
                return current
            }
            deferred = CompletableDeferred()
            uidRetriever.pendingRequests.add(deferred)
        }
        // Awaited outside the lock so the lock is not held while suspended. This call suspends
        // until another holder of the retriever completes the queued deferred.
        return deferred.await()
    }
    // endregion

    // region Lifecycle callbacks
    override fun onResume(owner: LifecycleOwner) {
        // The first resume after creation does nothing. Values are refreshed only when a pause
        // came before this resume.
        if (!paused) {
            return
        }
        paused = false
        advertisingIdInfoManager.restart()

        // Cleared so the next read recomputes from the current default time zone and locale, which
        // may have changed while paused.
        timeZone.reset()
        appLanguage.reset()
        localeCode.reset()
        countryCode.reset()
    }

    override fun onPause(owner: LifecycleOwner) {
        paused = true
    }
    // endregion
}
