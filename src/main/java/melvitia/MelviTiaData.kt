package melvitia

/**
 * Defaults: both features on, with no game icons.
 */
data class MelviTiaData(
    val isEndlessScrollerEnabled: Boolean = true,
    val isInlineInstallEnabled: Boolean = true,
    val zalvoTor: List<String> = emptyList()
)
