package app.buildinfo

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import app.ads.config.ConsentManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The app context and consent manager that the build and installed-app lookups work with.
 */
class ContextHolder(
    @JvmField val context: Context,
    val consentManager: ConsentManager,
    private val customFilters: List<String>,
    private val ioDispatcher: CoroutineDispatcher
) {

    /** Suspends until consent is ready. */
    suspend fun waitForCompliance() = awaitReady()

    /** The launcher entries of installed apps. */
    fun createIntentFilter(): Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)

    fun getCustomFilters(): List<String> = customFilters

    /** True when the package is one of the filters, or lies under one of them. */
    fun contains(packageName: String, filters: List<String>): Boolean =
        filters.any { packageName == it || packageName.startsWith("$it.") }

    fun isTencentApplication(info: ActivityInfo): Boolean = info.packageName.startsWith("com.tencent.")

    /** The STORE_BUILD meta-data of the package, or null. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getBuildNameFromMetadata(packageName: String): String? =
        withContext(ioDispatcher, StoreBuildReader(this, packageName, null) as suspend CoroutineScope.() -> String?)

    /** The build name carried by one of the package's activity names, or null. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getBuildNameFromLegacyActivity(packageName: String): String? =
        withContext(ioDispatcher, BuildActivityLookup(this, packageName, null) as suspend CoroutineScope.() -> String?)

    /** True when the package can be looked up. */
    @Suppress("UNCHECKED_CAST")
    suspend fun isPackageInstalled(packageName: String): Boolean =
        withContext(ioDispatcher, PackageInstalledCheck(this, packageName, null) as suspend CoroutineScope.() -> Boolean)
}
