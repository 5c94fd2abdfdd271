package melvitia

/**
 * Defaults: both features on, with no game icons.
 */
data class MelviTiaData(
    // Whether a clicked game that is installed is launched instead of opening its action URL; no
    // file shows it set, so the URL is opened.
    val launchInstalledApps: Boolean = false,
    val isEndlessScrollerEnabled: Boolean = true,
    val isInlineInstallEnabled: Boolean = true,
    val zalvoTor: List<String> = emptyList()
)
