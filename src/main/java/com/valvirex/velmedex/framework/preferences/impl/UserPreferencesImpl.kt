/*
 * Exposes a private, app-local SharedPreferences file to callers of UserPreferences, opened once
 * when the object is built from the given context.
 */
package com.valvirex.velmedex.framework.preferences.impl

import android.content.Context
import android.content.SharedPreferences
import com.valvirex.velmedex.framework.preferences.UserPreferences

private const val PREFERENCE_NAME = "USER_DEFAULTS_PREFS"

class UserPreferencesImpl(context: Context) : UserPreferences {
    override val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
}
