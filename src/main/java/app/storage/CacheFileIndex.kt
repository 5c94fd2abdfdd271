package app.storage

import dagger.Lazy
import java.io.File

/**
 * The storage cache directory. Its file names and the metadata kept in its "StorageCacheMetadata"
 * file are read on first use; totalSize adds up the bytes of the files listed.
 */
class CacheFileIndex(@JvmField val directory: Lazy<File>) {
    @JvmField
    var totalSize: Long = 0L
}
