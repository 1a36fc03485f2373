/*
 * Supplies a stable random label for the install. It returns the value stored under UNIQUE_ID in
 * its own preferences file. Only when that value is missing or empty does it create a random UUID,
 * store it and return it.
 */
package app.auth

import android.content.Context
import android.content.SharedPreferences
import app.storage.PreferencesProvider
import auth.domain.LabelProvider
import java.util.UUID

class DeviceIdProvider(applicationContext: Context) : LabelProvider, PreferencesProvider {

    override val prefs: SharedPreferences = applicationContext.getSharedPreferences("UNIQUE_ID_PREF", 0)

    override fun getLabel(): String {
        var uniqueID = getString("UNIQUE_ID", null)

        uniqueID?.let {
            if (it.isNotEmpty()) {
                return it
            }
        }

        val randomUUID = UUID.randomUUID()
        uniqueID = randomUUID.toString()
        putString("UNIQUE_ID", uniqueID)

        return uniqueID
    }
}
