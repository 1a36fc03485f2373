/*
 * Maps a store name to its file; for example, settings becomes settings.preferences_pb.
 */
package app.preferences

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

fun Context.preferencesFile(name: String): File {
    return dataStoreFile("$name.preferences_pb")
}
