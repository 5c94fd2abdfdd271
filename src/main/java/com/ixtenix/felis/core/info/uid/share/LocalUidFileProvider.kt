/*
 * FileProvider subclass that fixes the uid file's name and builds its per-package authority
 * string.
 */
package com.ixtenix.felis.core.info.uid.share

import androidx.core.content.FileProvider

class LocalUidFileProvider : FileProvider() {

    companion object {

        const val UID_FILE_NAME = ".uid"

        fun getAuthority(packageName: String) = "$packageName.o7uid.fileprovider"
    }

}
