package app.logging

/**
 * Writes timestamped log lines.
 */
interface FileLogger {
    fun writeLog(timeStamp: Long, message: String)
}
