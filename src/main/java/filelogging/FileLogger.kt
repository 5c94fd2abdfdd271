package filelogging

import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Appends lines to [file], each as "time message". Safe to use from any thread. With a
 * [dispatcher], each line is written on it, off the caller's thread.
 */
class FileLogger(private val file: File, private val dispatcher: CoroutineDispatcher? = null) {
    fun log(message: String) {
        val timeStamp = System.currentTimeMillis()
        val dispatcher = dispatcher
        if (dispatcher == null) {
            writeLog(timeStamp, message)
        } else {
            CoroutineScope(dispatcher).launch { writeLog(timeStamp, message) }
        }
    }

    @Synchronized
    fun writeLog(timeStamp: Long, message: String) {
        file.parentFile?.mkdirs()
        file.appendText("$timeStamp $message\n")
    }
}
