/*
 * Returns a persistent identifier. The first request creates a random UUID and saves it with
 * putString under UNIQUE_ID in the private UNIQUE_ID_PREF preferences, and later calls return that
 * value.
 */
package app.core3

import android.content.Context
import android.content.SharedPreferences
import app.identity2.UniqueIdProvider as UuidProvider
import storage.prefs.StringPrefsProvider
import java.util.UUID

class UniqueIdProvider(applicationContext: Context) : UuidProvider,
    StringPrefsProvider {
    override val preferences: SharedPreferences =
        applicationContext.getSharedPreferences("UNIQUE_ID_PREF", Context.MODE_PRIVATE)

    override fun getUniqueId(): String {
        var uuid = getString("UNIQUE_ID", null)
        // An empty stored string counts as missing and is replaced by a new UUID.
        if (uuid == null || uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            putString("UNIQUE_ID", uuid)
        }
        return uuid
    }
}
