/*
 * Stores one string of dismissed notifications in a private "NOTIFICATIONS" preferences file,
 * using the inherited string get and put helpers.
 */
package com.valvirex.velmedex.framework.preferences.impl

import android.content.Context
import android.content.SharedPreferences
import com.valvirex.velmedex.data.preferences.DismissNotificationPreferences
import com.valvirex.common.utils.preferences.StringPreferences

internal class DismissNotificationPreferenceImpl(applicationContext: Context) :
    DismissNotificationPreferences,
    StringPreferences {
    override val preferences: SharedPreferences = applicationContext.getSharedPreferences(
        PREFERENCE_NAME,
        Context.MODE_PRIVATE,
    )

    /**
     * Reads as an empty string when nothing has been stored, so callers never receive null.
     */
    override fun getDismissNotifications(): String =
        get(
            DISMISS_NOTIFICATIONS_PREF_KEY,
            EMPTY_STRING,
        )

    /**
     * Replaces the whole stored string. Nothing is appended or merged here, so callers must pass
     * the full value.
     */
    override fun updateDismissNotifications(dismissNotifications: String) {
        put(DISMISS_NOTIFICATIONS_PREF_KEY, dismissNotifications)
    }
}

private const val PREFERENCE_NAME = "NOTIFICATIONS"
private const val DISMISS_NOTIFICATIONS_PREF_KEY = "NOTIFICATIONS_DISMISSED"
private const val EMPTY_STRING = ""
