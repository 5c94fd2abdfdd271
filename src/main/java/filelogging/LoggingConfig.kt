package filelogging

/**
 * The debug file log. Off until [enabled] is set; [fileLogger] must be set before it is.
 */
object LoggingConfig {
    @JvmField
    @Volatile
    var enabled: Boolean = false

    lateinit var fileLogger: FileLogger

    /** The same as [enabled]. */
    val isEnabled: Boolean
        get() = enabled
}
