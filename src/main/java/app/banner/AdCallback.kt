package app.banner

/**
 * The two callbacks the rewarded host hands the dream bubble's show (app.task.TaskRunnable kind
 * 11), told apart by [kind]: 0 is the first, 1 the second.
 */
class AdCallback(val host: RewardedHost, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // No file shows what the first callback does for the host.
            0 -> {}
            // No file shows what the second callback does for the host.
            else -> {}
        }
    }
}
