/*
 * Fetches the installed apps from the provider and returns their package names in the same order.
 */
package ads.verify

import app.buildinfo.InstalledAppsProvider

class InstalledPackageNames(
    private val provider: InstalledAppsProvider,
) {
    suspend operator fun invoke(): List<String> = provider.getInstalledApps().map { app ->
        app.packageName
    }
}
