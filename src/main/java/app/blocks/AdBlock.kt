package app.blocks

import ads.mediation.ProcessorRequestInfo
import kotlin.time.Duration

/**
 * One block of an ad selection: its id and position in the selection, how long its load took,
 * and the request of the provider that ran in it, whose selector the next block goes on with.
 */
class AdBlock {
    @JvmField
    var id: String? = null

    @JvmField
    var position: Int = 0

    var loadDuration: Duration = Duration.ZERO

    @JvmField
    var executor: ProcessorRequestInfo? = null
}
