package mraid

import app.mraid.MraidState
import app.mraid.PlacementSizeCalculator
import app.mraid.PlacementType

/**
 * What SwitchProvider reads of an MRAID ad to list its start scripts: the config's viewable and
 * hidden flags, the placement type, the placement's sizes and the current state.
 */
class MraidController(
    val config: Config,
    val placementType: PlacementType,
    val placement: PlacementSizeCalculator,
    val state: MraidState
) {
    class Config(val isViewable: Boolean, val isHidden: Boolean?)
}
