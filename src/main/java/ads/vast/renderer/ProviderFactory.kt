/*
 * Builds a value chosen by an integer kind, so one class can serve as many no-argument factories.
 * Branches return the shared ScopeProvider scope, a fresh object, a Unit placeholder or a value
 * built from ServiceLocator, and some only reference an object so it gets initialized. The larger
 * branches find one LoaderService through ServiceLoader, collect Coil fetcher factories from the
 * service-loader registry, or build a disk cache sized from the storage volume.
 */
@file:OptIn(coil3.annotation.InternalCoilApi::class)

package ads.vast.renderer

import player.AdEvent
import android.content.res.Resources
import android.os.StatFs
import app.consent.delegate.LoaderService
import app.core.helpers.ProgressCounter
import app.fullscreen.ConfigLoader
import app.fullscreen.ConfigResult
import loading.Loadable
import app.ixbenia.view.IxbeNiaViewHolder
import app.holder.ScopeProvider
import coil3.util.FetcherServiceLoaderTarget
import coil3.util.ServiceLoaderComponentRegistry
import diagnostics.ComponentInstance
import diagnostics.ConfigFetcher
import displayconfig.DisplayConfig
import displayconfig.DisplayDefaults
import displayconfig.LocalDisplayConfig
import coil3.disk.DiskCache
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.ServiceConfigurationError
import java.util.ServiceLoader
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import di.AppConfigHolder
import network.FetchRepository
import felis.di.ServiceLocator
import okio.FileSystem
import app.sorting.SortKeySelector

/**
 * The kind is fixed at construction, so every invoke call runs the same branch; kind 14 and any
 * unlisted value fall to the final Unit branch.
 */
class ProviderFactory(
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> ScopeProvider.instance.scope
        // No replay and ten extra buffer slots: late subscribers see no earlier events, and emit
        // suspends once ten values are waiting on a slow subscriber.
        1 -> MutableSharedFlow<AdEvent>(0, 10, BufferOverflow.SUSPEND)
        2 -> {
            val iterator = try {
                // Any failure while creating the loader is rethrown as ServiceConfigurationError
                // with the original as its cause.
                ServiceLoader.load(LoaderService::class.java, LoaderService::class.java.classLoader).iterator()
            } catch (error: Throwable) {
                throw ServiceConfigurationError(error.message, error)
            }
            val loadedServices = ArrayList<Loadable<Unit>>()

            while (iterator.hasNext()) {
                val service = iterator.next() as Loadable<Unit>
                // Each service is loaded as it is found, so with two implementations both run load
                // before the count check throws.
                service.load(Unit)
                loadedServices.add(service)
            }

            if (loadedServices.size > 1) {
                throw IllegalStateException("Multiple implementations available when expecting only one for: '${LoaderService::class.java.name}'")
            }

            // Zero implementations yield null instead of an error.
            loadedServices.firstOrNull() as LoaderService?
        }
        3 -> Unit // FullScreenAds.load's default onLoad
        4 -> Unit // FullScreenAds.load's default onFail
        5 -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
        // Any exception from ServiceLocator.get or the constructor becomes null; branch 12 does
        // the same, while branch 8 lets it propagate.
        6 -> runCatching<ConfigResult> { ConfigLoader(ServiceLocator.get()) }.getOrNull()
        7 -> {
            // Referencing the object only forces its initialization; the branch yields Unit.
            ProgressCounter
            Unit
        }
        8 -> FetchRepository(ServiceLocator.get())
        9 -> Unit // AdjustableBanner.load's default onLoad
        10 -> Unit // AdjustableBanner.load's default onFail
        11 -> Unit // Banner.show's default onAction
        12 -> runCatching<ComponentInstance> { ConfigFetcher(ServiceLocator.get()) }.getOrNull()
        13 -> ScopeProvider.instance.scope
        15 -> {
            // Fetchers keep the comparator's order; a target whose factory or type is null is
            // dropped without notice.
            val targets = ServiceLoaderComponentRegistry.fetchers.sortedWith(SortKeySelector(14))
            val factories = ArrayList<Pair<Any, KClass<Any>>>()
            for (index in 0 until targets.size) {
                val target = targets[index] as FetcherServiceLoaderTarget<Any>
                val factory = target.factory()
                val type = target.type()
                val entry = if (factory == null || type == null) null else factory to type
                if (entry != null) {
                    factories.add(entry)
                }
            }
            factories
        }
        16 -> {
            val targets = ServiceLoaderComponentRegistry.decoders.sortedWith(SortKeySelector(15))
            val factories = ArrayList<Any>()
            if (targets.size > 0) {
                // No registered entry can be used as a decoder target.
                throw ClassCastException()
            }
            factories
        }
        17 -> {
            // Both objects get initialized, and DisplayDefaults, as the last expression, is the
            // result.
            LocalDisplayConfig
            DisplayDefaults
        }
        18 -> DisplayConfig
        19 -> {
            // Reading the flag initializes IxbeNiaViewHolder; the branch itself yields null.
            IxbeNiaViewHolder.DEFAULT_FLAG
            null
        }
        20 -> ScopeProvider.instance.scope
        21 -> {
            val fileSystem = FileSystem.SYSTEM
            val cleanupDispatcher = Dispatchers.IO
            val diskCacheDirectory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache")

            // 2% of the storage, kept between 10 MiB and 250 MiB; the minimum is used if the storage can't be queried.
            var diskCacheMaxSize = 10485760L
            try {
                val diskCacheDir = diskCacheDirectory.toFile()
                // StatFs needs an existing path, so the directory is created first; mkdir just
                // returns false when it already exists.
                diskCacheDir.mkdir()
                val statFs = StatFs(diskCacheDir.absolutePath)
                val blockCount = statFs.blockCountLong
                // The size uses total blocks, not free ones. For example, a 32 GiB volume gives
                // 0.02 × 34359738368 ≈ 687194767 bytes, capped to 262144000, while a 1 GiB volume
                // gives 21474836 bytes, kept as is.
                diskCacheMaxSize = (0.02 * (statFs.blockSizeLong * blockCount)).toLong().coerceIn(10485760L, 262144000L)
            } catch (e: Exception) {
            }

            DiskCache.Builder().directory(diskCacheDirectory).fileSystem(fileSystem).cleanupDispatcher(cleanupDispatcher).maxSizeBytes(diskCacheMaxSize).build()
        }
        22 -> ScopeProvider.instance.scope
        // Converts 35 dp to pixels by truncation: at density 2.75 this is 96.25, so 96; branch 24
        // gives 27 for 10 dp at that density.
        23 -> (35 * Resources.getSystem().displayMetrics.density).toInt()
        24 -> (10 * Resources.getSystem().displayMetrics.density).toInt()
        25 -> Unit // MediumRectangle.show's default onClick
        26 -> Unit // MediumRectangle.load's default onLoad
        27 -> Unit // MediumRectangle.load's default onFail
        28 -> Unit // NativeAd.load's default onLoad
        else -> Unit // NativeAd.load's default onFail
    }

    constructor(config: AppConfigHolder, kind: Int) : this(kind)
}
