package app.sharing

import android.app.Activity
import android.media.MediaScannerConnection
import android.net.Uri
import java.io.File

/**
 * Scans the saved video for the share panel so that other apps can open it. The panel sets [file]
 * and connects [connection]; once the scan completes the connection is closed and the file's uri
 * goes into the share intent, as for a video stored elsewhere.
 */
class ShareListener(val panel: VideoSharePanel, activity: Activity) : MediaScannerConnection.MediaScannerConnectionClient {

    @JvmField
    var file: File? = null

    @JvmField
    val connection = MediaScannerConnection(activity, this)

    override fun onMediaScannerConnected() {
        connection.scanFile(file!!.absolutePath, null)
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        connection.disconnect()
        panel.videoUri = uri
        panel.shareIntent.putExtra("android.intent.extra.STREAM", uri)
    }
}
