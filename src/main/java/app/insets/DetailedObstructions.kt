/*
 * Pairs a computed safe area with the obstruction areas it came from.
 */
package app.insets

import obstruction.ObstructionArea

data class DetailedObstructions(
    val safeArea: SafeArea,
    val obstructionAreas: List<ObstructionArea>
)
