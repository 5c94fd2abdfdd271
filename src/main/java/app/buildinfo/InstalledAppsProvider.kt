package app.buildinfo

import android.content.pm.ApplicationInfo

/**
 * Names of the installed apps that the collector lets through its filters.
 */
class InstalledAppsProvider(private val collect: suspend () -> List<ApplicationInfo>) {

    /** The apps that [collector] finds, each time they are asked for. */
    internal constructor(collector: InstalledAppsCollector) : this({ collector.collect() })

    /** The apps as the collector found them, in its order. */
    suspend fun getInstalledApps(): List<ApplicationInfo> = collect()

    /**
     * Each package once, in the order the collector found them.
     */
    suspend fun getInstalledPackageNames(): List<String> = collect().map { it.packageName }.distinct()
}
