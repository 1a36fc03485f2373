/*
 * Opens the private "USER_DEFAULTS_PREFS" SharedPreferences file and exposes it as the backing
 * store for PreferenceStore.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import app.storage.PreferenceStore

/**
 * Provides access to user default preferences.
 */
class UserDefaultsStore(context: Context) : PreferenceStore {

    override val preferences: SharedPreferences =
        context.getSharedPreferences(
            "USER_DEFAULTS_PREFS",
            Context.MODE_PRIVATE
        )
}
