/*
 * Holds no state; its constructor ignores a nullable DefaultConstructorMarker.
 */
package app.featured

import kotlin.jvm.internal.DefaultConstructorMarker

class ConfigMarker(@Suppress("UNUSED_PARAMETER") marker: DefaultConstructorMarker?)
