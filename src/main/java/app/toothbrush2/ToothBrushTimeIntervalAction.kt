package app.toothbrush2

/**
 * Action carrying the chosen brushing interval, in stored seconds such as "45"; ToothBrushTimerState
 * saves it and steps back.
 */
class ToothBrushTimeIntervalAction(val interval: String) : ToothBrushOptionBase()
