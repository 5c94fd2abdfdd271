package app.compliance.webapp

import java.io.File

/**
 * Where the compliance web bundle is unpacked: get() gives the directory that holds its
 * "o7compliance" folder. No file shows which directory that is, so nothing implements it yet.
 */
interface PreferenceStore {
    fun get(): File
}
