package ui.showcase

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Empty class whose only constructor takes a [DefaultConstructorMarker].
 */
class ConstructorMarkerHolder(marker: DefaultConstructorMarker?)
