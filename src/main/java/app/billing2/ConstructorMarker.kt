/*
 * Declares an empty class whose constructor takes a nullable DefaultConstructorMarker and does not
 * keep it.
 */
package app.billing2

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarker(marker: DefaultConstructorMarker?)
