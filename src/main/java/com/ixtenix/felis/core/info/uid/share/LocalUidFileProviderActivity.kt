/*
 * Answers a start-for-result request with the app's uid file. If filesDir holds the file, the
 * result intent carries a content URI from LocalUidFileProvider and grants read permission on it;
 * otherwise the result is cancelled. The activity finishes right away in onCreate, without showing
 * any UI.
 */
package com.ixtenix.felis.core.info.uid.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.FileProvider
import java.io.File

class LocalUidFileProviderActivity : Activity() {

    companion object {
        private const val ACTION_RETURN_FILE = ".ACTION_RETURN_FILE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The result action is the package name plus the suffix, so a package x.y gives
        // x.y.ACTION_RETURN_FILE.
        Intent(packageName + ACTION_RETURN_FILE).apply {
            val file = File(filesDir, LocalUidFileProvider.UID_FILE_NAME)

            if (file.exists()) {
                val uri = FileProvider.getUriForFile(
                    this@LocalUidFileProviderActivity,
                    LocalUidFileProvider.getAuthority(packageName),
                    file,
                )

                if (uri != null) {
                    uri.path

                    setDataAndType(uri, contentResolver.getType(uri))
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    setResult(RESULT_OK, this)
                } else {
                    setDataAndType(null, "")
                    setResult(RESULT_CANCELED, this)
                }
            } else {
                setDataAndType(null, "")
                setResult(RESULT_CANCELED, this)
            }
        }

        finish()
    }

}
