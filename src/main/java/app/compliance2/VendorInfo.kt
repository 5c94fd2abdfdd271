/*
 * Vendor data held as an untyped map, empty by default.
 */
package app.compliance2

public data class VendorInfo(
    @JvmField val infoMap: Map<*, *> = emptyMap<Any, Any>()
)
