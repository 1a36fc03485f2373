/*
 * Keeps the unknown shopper id and the session id in one private SharedPreferences file. The class
 * serves as SessionStorage and also as the PreferencesProvider that hands out that same file.
 */
package session.storage

import android.content.Context
import android.content.SharedPreferences
import app.analytics.session.SessionStorage
import app.storage.PreferencesProvider

class SessionDefaultsPreferences(context: Context) : SessionStorage, PreferencesProvider {

    /**
     * MODE_PRIVATE limits the file to this app, and every getter and setter below uses this one
     * instance.
     */
    private val preferences: SharedPreferences = context.getSharedPreferences(
        PREFS_NAME,
        Context.MODE_PRIVATE
    )

    override fun getPreferences(): SharedPreferences = preferences

    /**
     * Returns null until setUnknownShopperId has stored a value, because null is the default
     * passed.
     */
    override fun getUnknownShopperId(): String? = getString(
        UNKNOWN_SHOPPER_ID,
        null
    )

    override fun setUnknownShopperId(unknownShopperId: String) {
        putString(UNKNOWN_SHOPPER_ID, unknownShopperId)
    }

    /**
     * Likewise null until setSessionId has run.
     */
    override fun getSessionId(): String? = getString(
        SESSION_ID,
        null
    )

    override fun setSessionId(id: String) {
        putString(SESSION_ID, id)
    }

    companion object {
        private const val PREFS_NAME = "SESSION_DEFAULTS_PREFS"
        private const val UNKNOWN_SHOPPER_ID = "UNKNOWN_SHOPPER_ID"
        private const val SESSION_ID = "SESSION_ID"
    }
}
