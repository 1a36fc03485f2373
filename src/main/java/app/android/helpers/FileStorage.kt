/*
 * Reads, writes, checks and deletes files by name in the app's private directory, each name going
 * through getPrivateFile, and opens raw resources.
 */
package app.android.helpers

import android.content.Context
import java.io.FileOutputStream
import java.io.InputStream

class FileStorage(
    private val context: Context
) {
    fun fileExists(name: String) = context.getPrivateFile(name).exists()

    fun deleteFile(name: String) {
        context.getPrivateFile(name).delete()
    }

    fun writeFile(name: String, input: InputStream): Boolean {
        return try {
            // Both streams are closed by use, even on failure, and any exception becomes a false
            // result rather than a throw.
            input.use { source ->
                val outputStream: FileOutputStream = FileOutputStream(context.getPrivateFile(name))
                outputStream.use { output -> source.copyTo(output, 1024) }
            }
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The caller owns the returned stream and must close it, or pass it to writeFile, which closes
     * it.
     */
    fun openRawResource(resourceId: Int): InputStream {
        return context.resources.openRawResource(resourceId)
    }
}
