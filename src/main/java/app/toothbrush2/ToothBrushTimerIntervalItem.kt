package app.toothbrush2

/**
 * One timer choice, pairing its display label with its stored seconds.
 */
data class ToothBrushTimerIntervalItem(
    val value: String,   // Display time, e.g. "0:45"
    val entry: String    // Stored value in seconds, e.g. "45"
)
