/*
 * Persists the session ID as a single string in a private SharedPreferences file, returning
 * EMPTY_SESSION when nothing is stored.
 */
package com.valvirex.velmedex.support.signifyd.preferences.impl

import android.content.Context
import android.content.SharedPreferences

import com.valvirex.velmedex.support.signifyd.preferences.SignifydPreference

internal class SignifydPreferenceImpl(context: Context): SignifydPreference {

    private val preferences: SharedPreferences

    init {
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    override fun saveSessionId(sessionId: String) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        preferences.edit().putString(SIGNIFYD_SESSION_ID_KEY, sessionId).apply()
    }

    /**
     * orEmpty turns a null from getString into an empty string.
     */
    override fun getSessionId(): String = preferences.getString(SIGNIFYD_SESSION_ID_KEY, EMPTY_SESSION).orEmpty()
}
