package app.billing2

/**
 * What ConnectionManager's connection provider holds: the store's environment connection, which
 * must be set up before any billing call connects. No file shows what it is or who sets it.
 */
class EnvironmentConnection {
    lateinit var environmentConnection: Any
}
