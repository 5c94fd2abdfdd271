package app.compliance2

public data class VendorInfo(
    val infoMap: Map<*, *> = emptyMap<Any, Any>()
)
