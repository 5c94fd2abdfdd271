package app.buildinfo

/**
 * The package filters InstalledAppsCollector starts from, before the caller's own filters are
 * added. A filter matches its package and the packages under it (ContextHolder.contains).
 */
internal object SystemAppFilters {
    /** Without system apps: no filter of its own, only the caller's. */
    val defaultPackages: List<String> = emptyList()

    /** With system apps: the platform's and Google's system packages as well. */
    val extendedPackages: List<String> = listOf("android", "com.android", "com.google.android")
}
