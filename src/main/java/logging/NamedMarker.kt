package logging

/** A named tag from registry.StringKeyRegistry, under the name some callers use for it. */
typealias NamedMarker = registry.KeyedInstance
