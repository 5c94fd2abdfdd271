package app.compliance.webapp

import java.io.File

/**
 * Where the compliance web bundle is unpacked: get() gives the directory that holds its
 * "o7compliance" folder (the app's files directory, as the compliance component gives it).
 */
interface PreferenceStore {
    fun get(): File
}
