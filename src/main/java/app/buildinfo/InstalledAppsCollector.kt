/*
 * Lists the applications behind the activities that match the coordinator's intent filter. It
 * keeps only packages that are in the filter set, or, on a tencent store build, those the
 * coordinator marks as tencent applications. When compliance is required, collection first
 * suspends until the coordinator's waitForCompliance returns.
 */
package app.buildinfo

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import app.coroutines.SharedInstances
import app.coroutines.queryIntentActivitiesCompat
import com.ixtenix.talkingginger.R
import registry.StringKeyRegistry

internal class InstalledAppsCollector(
    private val requiresCompliance: Boolean,
    private val coordinator: ContextHolder,
    private val includeSystemApps: Boolean,
) {

    @SuppressLint("QueryPermissionsNeeded")
    suspend fun collect(): List<ApplicationInfo> {
        // No package query runs until compliance is awaited.
        if (requiresCompliance) {
            val logger = StringKeyRegistry.getOrCreate("InstalledApps")
            SharedInstances.shared.runSuspending(logger, "compliance") {
                coordinator.waitForCompliance()
            }
        }
        val context = coordinator.context
        val packageManager = context.packageManager
        val apps: List<ResolveInfo> = packageManager.queryIntentActivitiesCompat(
            coordinator.createIntentFilter()
        )
        val systemApps = if (includeSystemApps) {
            SystemAppFilters.extendedPackages
        } else {
            SystemAppFilters.defaultPackages
        }
        // Custom filters extend whichever system set was chosen, so a package that matches either
        // set is kept.
        val filters = systemApps + coordinator.getCustomFilters()
        // This test is enabled only when the resource holds exactly tencent.
        val tencentFiltered = context.getString(R.string.felis_store_build) == "tencent"
        val result = ArrayList<ApplicationInfo>()
        for (info in apps) {
            val appInfo: ActivityInfo = info.activityInfo
            val packageName = appInfo.packageName
            // Nothing is de-duplicated, so a package with several matching activities is added
            // once for each of them.
            val app: ApplicationInfo? = if (coordinator.contains(
                    packageName,
                    filters
                ) || (tencentFiltered && coordinator.isTencentApplication(appInfo))
            ) {
                appInfo.applicationInfo
            } else {
                null
            }
            if (app != null) {
                result.add(app)
            }
        }
        return result
    }
}
