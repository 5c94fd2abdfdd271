package app.banner

/**
 * The two one-argument callbacks InterstitialHelper hands the interstitial's show, told apart by
 * [kind]: 0 is the first (its sizeUpdate), 1 the last (its onHidden).
 */
internal class InterstitialListener(val helper: InterstitialHelper, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // No file shows what the first callback does for the helper.
            0 -> {}
            // No file shows what the last callback does for the helper.
            else -> {}
        }
    }
}
