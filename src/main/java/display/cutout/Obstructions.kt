package display.cutout

import android.app.Activity
import app.insets.ObstructionsSource
import app.orientation2.Orientation2
import obstruction.ObstructionArea

/**
 * The obstructions the source reports for the activity in this orientation, or null.
 */
@Suppress("UNCHECKED_CAST")
suspend fun ObstructionsSource.getObstructions(activity: Activity, orientation: Orientation2): List<ObstructionArea>? =
    resolveSafeArea(activity, orientation) as List<ObstructionArea>?
