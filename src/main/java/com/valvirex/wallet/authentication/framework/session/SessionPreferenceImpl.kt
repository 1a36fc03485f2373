/*
 * Keeps the session ID and unknown shopper ID as plain strings in a private SharedPreferences
 * file, reading and writing them through the get and put helpers of StringPreferences.
 */
package com.valvirex.wallet.authentication.framework.session

import android.content.Context
import android.content.SharedPreferences
import com.valvirex.wallet.authentication.data.utils.StringPreferences
import com.valvirex.wallet.authentication.domain.session.SessionPreference

private const val PREFERENCE_NAME: String = "SESSION_DEFAULTS_PREFS"
private const val SESSION_ID_KEY = "SESSION_ID"
private const val UNKNOWN_SHOPPER_ID_KEY = "UNKNOWN_SHOPPER_ID"

/**
 * Implements [SessionPreference] that uses
 * Android's [SharedPreferences] to store values for a session.
 */
internal class SessionPreferenceImpl(context: Context) : SessionPreference, StringPreferences {

    /**
     * MODE_PRIVATE limits the file to this app, and every instance that opens this name reads and
     * writes the same stored values.
     */
    override val preferences: SharedPreferences =
        context.getSharedPreferences(
            PREFERENCE_NAME,
            Context.MODE_PRIVATE
        )

    /**
     * Passes null as the fallback, so this is null when no session ID has been saved.
     */
    override var sessionId: String?
        get() {
            val deviceId = get(SESSION_ID_KEY, null)

            return deviceId
        }
        set(id) {
            id?.let { put(SESSION_ID_KEY, it) }
        }

    override var unknownShopperId: String?
        get() {
            val unknownShopperId = get(UNKNOWN_SHOPPER_ID_KEY, null)

            return unknownShopperId
        }
        set(unknownShopperId) {
            unknownShopperId?.let { put(UNKNOWN_SHOPPER_ID_KEY, it) }
        }
}
