package cache.disk

import android.os.StatFs
import java.io.Closeable
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toOkioPath

internal interface DiskCache {

    /**
     * Get the file system that holds the cache entries.
     */
    fun getFileSystem(): FileSystem

    /**
     * Get the snapshot of an entry.
     *
     * @param key The key
     * @return The snapshot of the entry, or null
     */
    @Throws(IOException::class)
    operator fun get(key: String): Snapshot?

    /**
     * Open an editor to write the entry's metadata and data.
     *
     * @param key The key
     * @return The editor of the entry, or null
     */
    @Throws(IOException::class)
    fun edit(key: String): Editor?

    interface Snapshot : Closeable {
        val metadata: Path

        val data: Path

        @Throws(IOException::class)
        fun edit(): Editor?
    }

    interface Editor {
        @get:Throws(IOException::class)
        val metadata: Path

        @get:Throws(IOException::class)
        val data: Path

        @Throws(IOException::class)
        fun commit(): Snapshot?

        @Throws(IOException::class)
        fun abort()
    }

    class Builder {
        private var directory: Path? = null
        private var fileSystem: FileSystem = FileSystem.SYSTEM

        // Percent of files storage for disk cache
        private var maxSizePercentage = 0.02 // 2%

        /**
         * Bounds for the percentage-based size. The result is clamped into this range.
         */
        private var minSize = 10L * 1024 * 1024 // 10MB
        private var maxSizeLimit = 250L * 1024 * 1024 // 250MB
        private var maxSize = 0L
        private var dispatcher: CoroutineDispatcher = Dispatchers.IO

        /**
         * Sets the directory to use for storing cache content. This parameter is required.
         */
        fun setDirectory(directory: File): Builder {
            return setDirectory(directory.toOkioPath())
        }

        fun setDirectory(directory: Path): Builder {
            this.directory = directory
            return this
        }

        fun build(): DiskCache {
            val directory = checkNotNull(directory) { "directory == null" }
            val actualMaxSize: Long
            // The size is 2% of the volume, clamped to 10MB–250MB. A 64GB volume gives about
            // 1.37GB, clamped to 250MB. A 200MB volume gives 4MB, raised to 10MB.
            if (maxSizePercentage > 0) {
                actualMaxSize =
                    try {
                        val stats = StatFs(directory.toFile().absolutePath)
                        val size = maxSizePercentage * stats.blockCountLong * stats.blockSizeLong
                        size.toLong().coerceIn(minSize, maxSizeLimit)
                    } catch (_: Exception) {
                        // If the volume cannot be queried, the cache falls back to the 10MB
                        // minimum.
                        minSize
                    }
            } else {
                // The fixed maxSize applies only when the percentage is zero or negative. Its
                // default is 0.
                actualMaxSize = maxSize
            }
            return RealDiskCache(actualMaxSize, directory, fileSystem, dispatcher)
        }
    }
}
