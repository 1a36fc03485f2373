/*
 * Stores the client session id, client auth token and brand marker in a private SharedPreferences
 * file, writing and reading through the putString and getString helpers that come with
 * SharedPreferencesStore.
 */
package app.barclays2

import android.content.Context
import android.content.SharedPreferences
import app.preferences.SharedPreferencesStore
import app.session.ClientSessionPreferences
import java.lang.ref.WeakReference

/**
 * Implementation for Barclays based sessions
 */
class BarclaysSessionPreferences(context: Context) : ClientSessionPreferences,
    SharedPreferencesStore {
    override var preferences: SharedPreferences?
    private val contextRef = WeakReference(context)

    /**
     * The preferences file is resolved only here, once; if the context has already been collected
     * by this point, preferences stays null for the life of this object.
     */
    init {
        preferences =
            contextRef.get()?.getSharedPreferences(BARCLAYS_CLIENT_SESSION_PREFS_NAME, Context.MODE_PRIVATE)
    }

    override fun saveSessionId(id: String) = putString(SESSION_ID_FOR_BARCLAYS_KEY, id)

    override fun saveClientAuthToken(clientAuthToken: String): Unit =
        putString(CLIENT_AUTH_TOKEN_KEY, clientAuthToken)

    override fun saveBrandMarker(brandMaker: String) = putString(BRAND_MARKER, brandMaker)

    /**
     * With no stored marker this returns an empty string rather than null.
     */
    override fun getBrandMarker() = getString(BRAND_MARKER) ?: ""

    companion object {
        private const val BARCLAYS_CLIENT_SESSION_PREFS_NAME = "BARCLAYS_CLIENT_SESSION_PREFS"

        private const val CLIENT_AUTH_TOKEN_KEY = "CLIENT_AUTH_TOKEN_KEY"

        private const val SESSION_ID_FOR_BARCLAYS_KEY = "SESSION_ID"

        private const val BRAND_MARKER = "BRAND_MARKER"
    }
}
