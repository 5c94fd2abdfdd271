/*
 * Serves other apps a read-only cursor of id/value rows through content URIs under the package's
 * o7common authority. The URI matcher is built lazily on first use because it needs the provider's
 * context, which is only set after construction. A query on the data path returns every row, and
 * data/<n> returns only row n. Row 1 holds a fixed string, and row 2 holds a uid fetched by
 * blocking on a suspend call. Insert, delete and update change nothing.
 */
package com.ixtenix.felis.core.info

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import kotlinx.coroutines.runBlocking
import app.buildinfo.AppLifecycleTracker
import felis.di.ServiceLocator

class CommonDataContentProvider : ContentProvider() {

    companion object {
        private const val Id = "id"
        private const val Value = "value"

        private const val MultipleDataId = 1
        private const val SingleDataId = 2

        /**
         * The authority is built from the host package name, so each app that ships this provider
         * gets its own; URIs with any other authority fall to NO_MATCH and are rejected.
         */
        internal fun getAuthority(packageName: String) = "$packageName.o7common.contentprovider"
    }

    private val uriMatcher = lazy {
        UriMatcher(UriMatcher.NO_MATCH).apply {
            val authority = getAuthority(requireNotNull(context).packageName)
            addURI(authority, "data", MultipleDataId)
            addURI(authority, "data/#", SingleDataId)
        }
    }

    override fun onCreate() = true

    /**
     * An unmatched URI throws rather than returning a null type.
     */
    override fun getType(uri: Uri) = when (uriMatcher.value.match(uri)) {
        SingleDataId -> "vnd.android.cursor.item/data"
        MultipleDataId -> "vnd.android.cursor.dir/data"
        else -> throw IllegalArgumentException("Invalid URI: $uri")
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        // -1 requests every data row, otherwise the row id comes from the last path segment
        val id = when (uriMatcher.value.match(uri)) {
            MultipleDataId -> -1
            // The # pattern admits only digits, but a segment too large for Int, such as
            // data/99999999999, fails toInt, and that failure is rethrown as an
            // IllegalArgumentException naming the whole URI.
            SingleDataId -> try {
                uri.lastPathSegment?.toInt() ?: throw IllegalArgumentException("Invalid path segment: $uri")
            } catch (e: Throwable) {
                throw IllegalArgumentException("Invalid URI: $uri", e)
            }
            else -> throw IllegalArgumentException("Invalid URI: $uri")
        }
        val cursor = MatrixCursor(arrayOf(Id, Value))

        uri.toString()
        // An id that passes the matcher but is neither 1 nor 2, such as data/5, yields an empty
        // cursor with just the two columns.
        if (id == -1 || id == 1) {
            ServiceLocator.get()
            cursor.addRow(arrayOf(1, "31.6.6"))
        }

        if (id == -1 || id == 2) {
            // runBlocking holds the calling binder thread until getUid returns, and a result of a
            // type other than AppLifecycleTracker throws on the cast.
            cursor.addRow(arrayOf(2, runBlocking { (ServiceLocator.getComplianceState() as AppLifecycleTracker).getUid() }))
        }

        return cursor
    }

    /**
     * Writes are not supported: insert returns null, and delete and update report zero rows
     * changed.
     */
    override fun insert(uri: Uri, values: ContentValues?) = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ) = 0
}
