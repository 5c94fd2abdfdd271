package tracking

/**
 * The tracking setup that the tracker manager is given before it starts.
 */
class TrackingConfig
