/*
 * Keeps dismissed notifications as a single string under NOTIFICATIONS_DISMISSED in the private
 * NOTIFICATIONS store, using the getString and putString helpers.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import storage.prefs.StringPrefsProvider

class NotificationsPrefs(applicationContext: Context) : StringPrefsProvider {
    override val preferences: SharedPreferences =
        applicationContext.getSharedPreferences("NOTIFICATIONS", Context.MODE_PRIVATE)

    fun getDismissedNotifications(): String? {
        // Returns an empty string when nothing was stored yet.
        return getString("NOTIFICATIONS_DISMISSED", "")
    }

    fun setDismissedNotifications(dismissNotifications: String) {
        // Overwrites the whole stored string; nothing is appended.
        putString("NOTIFICATIONS_DISMISSED", dismissNotifications)
    }
}
