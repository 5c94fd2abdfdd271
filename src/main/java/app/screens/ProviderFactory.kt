/*
 * Builds one of many lazily created values, chosen by kind, from the source object it was given.
 * Each branch casts source to the type that its kind expects, so a wrong pairing fails with a
 * ClassCastException. Callers such as InterstitialScreen pass an instance to lazy, so invoke runs
 * on first access and the Lazy keeps the result. The branches produce dependency components, view
 * state, cache indexes read from disk, preferences, system services and ad-related lists. Any kind
 * without its own branch falls through to loading the persistence controller's storage.
 */
package app.screens

import advertising.AdvertisingIdInfoManager
import app.adid.ClientIdSource
import app.adid.HeaderIdSource
import app.adid.IdSource
import app.ads.AdPayload
import app.core.helpers.MultiRoleHelper
import app.banner.BannerController
import billing.core.BillingListener
import app.billing.china.PurchaseStore
import billing.china.product.ChinaProductRepository
import loading.Loadable
import app.buildinfo.WebViewHolder
import app.inventory.InventoryInfo
import app.inventory.prefs.InventoryPreferences
import app.json.MoshiJsonConverter
import app.lifecycle.ActivityComponentFactory
import app.connectivity.ConnectivityConfig
import app.connectivity.NetworkMonitor
import persistence.PersistenceDataControllerImpl
import app.orientation.ScopedListener
import app.preferences.PreferenceSnapshot
import com.squareup.moshi.Types
import app.rewarded.RewardedAdapter
import app.rewarded.RewardedAdapterImpl
import app.scheduling.TaskScheduler
import logging.category.RequestSigner
import app.sorting.SortKeySelector
import app.storage.CacheFileIndex
import splash.ViewTicker
import app.vast.VastFragment
import app.vast.VastViewModel
import webview.PreloadWebViewHolder
import injection.Bindings
import injection.Module
import com.ixtenix.felis.billing.china.repository.ChinaProductInfo
import com.ixtenix.felis.core.info.CommonDataContentProvider
import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.Impression
import com.ixtenix.inventory.navidad.adapters.rtb.communication.dto.RtbResponseBody
import com.ixtenix.talkingfriends.FriendsBaseActivity
import android.app.ActivityManager
import android.app.AlarmManager
import android.content.Context
import android.content.SharedPreferences
import android.content.UriMatcher
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.provider.Settings
import java.io.BufferedInputStream
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.PriorityQueue
import java.util.ServiceConfigurationError
import java.util.ServiceLoader
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap

/**
 * kind is fixed at construction, so one instance always takes the same branch.
 */
class ProviderFactory(
    @JvmField val source: Any?,
    @JvmField val kind: Int,
) : () -> Any? {
    @Suppress("LongMethod", "DefaultLocale")
    override fun invoke(): Any? {
        when (kind) {
            // Gets or creates the activity-scoped Module through Bindings.logger.getOrCreate,
            // keyed by the activity and given an ActivityComponentFactory of kind 3.
            // requireActivity throws if the fragment is detached.
            0 -> { val adapter = source as InterstitialScreen<*, *>
            val activity = adapter.requireActivity()
            return Bindings.logger.getOrCreate(activity, ActivityComponentFactory(activity, 3)) as Module }
            1 -> {
                val r = source as VastViewModel
                return r.state
            }
            2 -> {
                val target = source as VastFragment
                return target.vastController.playbackState
            }
            3 -> {
                val subscriber = source as ViewTicker
                // The iterator comes from an empty list, so the loop body never runs and this
                // branch returns null.
                val iterator = try {
                    emptyList<ScopedListener>().iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                val list = ArrayList<Loadable<Context>>()
                while (iterator.hasNext()) {
                    val eventEntry = iterator.next() as Loadable<Context>
                    eventEntry.load(subscriber)
                    list.add(eventEntry)
                }
                // At most one implementation may be registered.
                if (list.size > 1) {
                    throw IllegalStateException("Multiple implementations available when expecting only one for: '" + ScopedListener::class.java.name + "'")
                }
                list.firstOrNull() as ScopedListener?
                return null
            }
            4 -> { val adapter = source as RewardedAdapter
            // Also requires the adapter to be a RewardedAdapterImpl; the cast throws otherwise.
            return (adapter as RewardedAdapterImpl).host.data.value as AdPayload }
            5 -> { val provider = source as CommonDataContentProvider
            // Matches content URIs on this package's authority. The path data gives code 1, data/
            // followed by a number gives code 2, and anything else gives NO_MATCH. context!!
            // throws if the provider has no context yet.
            val authority = CommonDataContentProvider.Companion.getAuthority(provider.context!!.packageName)
            return UriMatcher(UriMatcher.NO_MATCH).apply {
                addURI(authority, "data", 1)
                addURI(
                    authority,
                    "data/#",
                    2,
                )
            } }
            6 -> { val target = source as WebViewHolder
            val ams = (target.context.get() as Context).getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            ams.getMemoryInfo(memoryInfo)
            // Total RAM in whole megabytes, rounded down; for example 3221225472 bytes / 1024 /
            // 1024 = 3072.
            val totalMb = memoryInfo.totalMem / 1024L / 1024L
            return totalMb.toInt() }
            7 -> {
                val callable = source as Callable<*>
                // Runs the wrapped Callable on the calling thread, and any exception it throws
                // propagates out of invoke.
                return callable.call()
            }
            8 -> { val container = source as InventoryInfo
            val mContext = container.context
            val resources = mContext.resources
            val identifier = resources.getIdentifier("o7inventory_implementation_version", "string", mContext.packageName)
            // getIdentifier returns 0 when no such string resource exists, so a missing resource
            // yields null rather than an exception.
            return if (identifier != 0) resources.getString(identifier) else null }
            // Collects the names of cache files, skipping the metadata file and any .temp file. As
            // a side effect it adds each kept file's length to store.totalSize, so the total is
            // correct only if this runs once.
            9 -> { val store = source as CacheFileIndex
            // LinkedHashSet keeps the sorted order in which names are added.
            val r = LinkedHashSet<String>()
            val files = (store.directory.get() as File).listFiles()
            // listFiles returns null when the directory is missing or unreadable, which leaves the
            // set empty.
            if (files != null) {
                // Sorting is skipped for zero or one files, since there is nothing to order.
                if (files.size > 1) {
                    files.sortWith(SortKeySelector(2))
                }
                for (file in files) {
                    val name = file.name
                    if ("StorageCacheMetadata" != name && !name.endsWith(".temp")) {
                        store.totalSize += file.length()
                        r.add(name)
                    }
                }
            }
            return r }
            // Reads the metadata file in this layout: one short that is read and ignored, an int
            // count of keys, then for each key a UTF string, an int entry count and that many UTF
            // name and value pairs. If the file is missing, the result is an empty map.
            10 -> { val source2 = source as CacheFileIndex
            val map = ConcurrentHashMap<String, HashMap<String, String>>()
            val source = File(source2.directory.get() as File, "StorageCacheMetadata")
            if (source.exists()) {
                val map2 = HashMap<String, HashMap<String, String>>()
                // Entries go into a plain map while the stream is open and are copied into the
                // concurrent map only after a full parse. A truncated file throws EOFException out
                // of invoke.
                DataInputStream(BufferedInputStream(FileInputStream(File(source2.directory.get() as File, "StorageCacheMetadata")))).use {
                    it.readShort()
                    val filesToConsider = it.readInt()
                    for (i in 0 until filesToConsider) {
                        val cacheKey = it.readUTF()
                        val metadata = HashMap<String, String>()
                        val entryCount = it.readInt()
                        for (j in 0 until entryCount) {
                            val genProfTag = it.readUTF()
                            val genProfValue = it.readUTF()
                            metadata[genProfTag] = genProfValue
                        }
                        map2[cacheKey] = metadata
                    }
                }
                map.putAll(map2)
            }
            return map }
            11 -> { val source2 = source as PurchaseStore
            val string = (source2.preferences.get() as SharedPreferences).getString("BillingChinaPreferences.pendingPurchase", null)
            // A missing stored string and a null parse result both yield an empty mutable list.
            return if (string != null) {
                (source2.jsonConverter as MoshiJsonConverter).fromJsonType(PurchaseStore.pendingPurchasesType, string) as List<*>? ?: ArrayList<Any>()
            } else {
                ArrayList<Any>()
            } }
            12 -> { val source2 = source as ConnectivityConfig
            // The condition must return a Boolean; any other result fails the cast.
            return source2.condition.invoke() as Boolean }
            13 -> { val target = source as NetworkCapabilities?
            return target != null && target.hasTransport(NetworkCapabilities.TRANSPORT_VPN) }
            14 -> { val receiver = source as NetworkMonitor
            return receiver.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
            15 -> { val source2 = source as TaskScheduler
            // Initial capacity 10; the scheduler's comparator decides which element the queue puts
            // at its head.
            return PriorityQueue(10, source2.comparator) }
            16 -> { val source2 = source as ChinaProductRepository
            // Reads the whole asset as text; a missing asset throws from open. JSON that parses to
            // null gives an empty list.
            val text = source2.context.assets.open("iap.cfg").bufferedReader().use { it.readText() }
            val type = Types.newParameterizedType(List::class.java, ChinaProductInfo::class.java)
            return (source2.jsonConverter as MoshiJsonConverter).fromJsonType(type, text) as List<*>? ?: emptyList<Any>() }
            17 -> { val requestSigner = source as RequestSigner
            // An empty resource string becomes null, so callers see only a non-empty value or
            // null.
            return requestSigner.context.getString(2132017575).takeIf { it.isNotEmpty() } }
            18 -> { val source2 = source as dagger.Lazy<*>
            // Compares today's day of the month with the stored value, which defaults to -1 so the
            // first run always resets. On any difference it stores the day and zeroes the wasted
            // amount. For example, stored 14 and today 15 gives a reset, while stored 15 and today
            // 15 leaves both values as they are. apply writes asynchronously, and the in-memory
            // prefs already show the new values.
            val currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            val prefs = source2.get() as SharedPreferences
            if (currentDay != prefs.getInt("PurchaseGuard.currentMonth", -1)) {
                val editPrefs = prefs.edit()
                editPrefs.putInt("PurchaseGuard.currentMonth", currentDay)
                editPrefs.putFloat("PurchaseGuard.wasted", 0.0f)
                editPrefs.apply()
            }
            return prefs }
            19 -> { val controller = source as BannerController
            // Runs the activity's offline banner click handler and returns Unit, since the caller
            // needs only the side effect.
            controller.activity.onOfflineBannerClicked()
            return Unit }
            20 -> { val source2 = source as MultiRoleHelper
            return (source2.host as Context).getSystemService(Context.ALARM_SERVICE) as AlarmManager }
            21 -> { source as PreloadWebViewHolder
            // Reflectively calls the static getProvider on WebViewFactory, passing null as the
            // receiver. runCatching captures any failure, and the Result itself is returned, so
            // callers must unwrap it.
            val result = runCatching {
                val declaredMethod = Class.forName("android.webkit.WebViewFactory").getDeclaredMethod("getProvider")
                declaredMethod.isAccessible = true
                declaredMethod.invoke(null)
            }
            result.exceptionOrNull()
            return result }
            22 -> { val remoteConfigRegistrar = source as PreferenceSnapshot
            // Copies the entries so later preference changes do not alter the returned map.
            return HashMap(remoteConfigRegistrar.preferences.all) }
            23 -> { val source2 = source as WebViewHolder
            val version = android.os.Build.VERSION.SDK_INT
            // BOOT_COUNT exists only from API 24, so older devices get 0. On newer devices, getInt
            // without a default throws SettingNotFoundException if the setting is absent.
            return if (version >= android.os.Build.VERSION_CODES.N) {
                Settings.Global.getInt(source2.context.get().contentResolver, Settings.Global.BOOT_COUNT)
            } else 0 }
            24 -> { val source2 = source as InventoryPreferences
            // MODE_PRIVATE keeps this preferences file readable only by the app.
            return source2.context.getSharedPreferences("com.ixtenix.inventory.navidad", Context.MODE_PRIVATE) }
            25 -> { val manager = source as AdvertisingIdInfoManager
            // Maps the mode's ordinal to the id sources in list order. Ordinal 0 gives none, and
            // ordinal 1 gives ClientIdSource(1), then HeaderIdSource, then ClientIdSource(0).
            // Ordinals 2 to 4 each give a single source, and any higher ordinal throws.
            return when (manager.config.source.settings.mode.ordinal) {
                0 -> emptyList<IdSource>()
                1 -> listOf<IdSource>(
                    ClientIdSource(1),
                    HeaderIdSource(),
                    ClientIdSource(0),
                )
                2 -> listOf(ClientIdSource(0))
                3 -> listOf(HeaderIdSource())
                4 -> listOf(ClientIdSource(1))
                else -> throw NoWhenBranchMatchedException()
            } }
            26 -> { val activity = source as FriendsBaseActivity
            // Finds BillingListener implementations through ServiceLoader and loads each one with
            // the activity. It returns the single implementation, or null when there is none. Only
            // a failure while creating the iterator is rewrapped here; errors raised during
            // iteration propagate as they are.
            val iterator = try {
                ServiceLoader.load(BillingListener::class.java, BillingListener::class.java.classLoader).iterator()
            } catch (e: Throwable) {
                throw ServiceConfigurationError(e.message, e)
            }
            val list = ArrayList<Loadable<Context>>()
            while (iterator.hasNext()) {
                val eventEntry = iterator.next() as Loadable<Context>
                eventEntry.load(activity)
                list.add(eventEntry)
            }
            // At most one implementation may be registered.
            if (list.size > 1) {
                throw IllegalStateException("Multiple implementations available when expecting only one for: '" + BillingListener::class.java.name + "'")
            }
            return list.firstOrNull() as BillingListener? }
            27 -> { val impression = source as Impression
            // Delegates to Impression.clickEvents with this impression.
            return Impression.clickEvents(impression) }
            28 -> { val bid = source as RtbResponseBody.SeatBid.Bid
            // Delegates to Bid.formatNumericParams with this bid.
            return RtbResponseBody.SeatBid.Bid.formatNumericParams(bid) }
            else -> { val controller = source as PersistenceDataControllerImpl
            return controller.storage.load() }
        }
    }
}
