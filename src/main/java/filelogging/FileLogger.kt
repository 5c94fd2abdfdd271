package filelogging

import java.io.File

/**
 * Appends lines to [file], each as "time message". Safe to use from any thread.
 */
class FileLogger(private val file: File) {
    fun log(message: String) {
        writeLog(System.currentTimeMillis(), message)
    }

    @Synchronized
    fun writeLog(timeStamp: Long, message: String) {
        file.parentFile?.mkdirs()
        file.appendText("$timeStamp $message\n")
    }
}
