/*
 * Supplies a stable identifier: reads a string from a private preferences file and, if none is
 * stored, creates a random UUID, saves it and returns it, so later calls get the same value.
 */
package app.identity2

import android.content.Context
import android.content.SharedPreferences
import storage.prefs.StringPrefsProvider
import java.util.UUID

class SharedPrefsUniqueId(
    applicationContext: Context
) : UniqueIdProvider,
    StringPrefsProvider {
    companion object {
        private const val PREF_FILE = "UNIQUE_ID_PREF"
        private const val UNIQUE_ID_KEY = "UNIQUE_ID"
    }

    override val preferences: SharedPreferences =
        applicationContext.getSharedPreferences(
            PREF_FILE, Context.MODE_PRIVATE
        )

    override fun getUniqueId(): String {
        val key = UNIQUE_ID_KEY
        var id = getString(key, null)
        // A stored empty string counts as missing and is replaced, as null is.
        if (id.isNullOrEmpty()) {
            id = UUID.randomUUID().toString().also {
                putString(key, it)
            }
        }
        return id
    }
}
