package remoteconfig

/**
 * The Retrofit API of the metrics service; the remote config's dependencies are built with it.
 */
interface MetricsApi
