package app.core

import java.io.File

/**
 * Message indicating that the file to delete was not found.
 */
internal class SharedPrefsMissingFileMessage(private val file: File) : Function0<String> {
    /**
     * Uses absolutePath, so a relative file logs resolved against the working directory.
     */
    override fun invoke() = "Cannot delete SharedPreferences that does not exist. Path: ${file.absolutePath}"
}
