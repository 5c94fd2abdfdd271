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

    /** Writes [message] to the file log when it is on. */
    fun log(message: String) {
        if (enabled) fileLogger.log(message)
    }
}
