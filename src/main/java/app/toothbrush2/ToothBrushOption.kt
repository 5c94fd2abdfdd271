/*
 * Marker action that ToothBrushTimerState answers by listing timer intervals.
 */
package app.toothbrush2

class ToothBrushOption : ToothBrushOptionBase()
