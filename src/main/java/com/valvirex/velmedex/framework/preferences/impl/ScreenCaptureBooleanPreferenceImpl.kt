/*
 * Reports whether screen capture is allowed. It reads a boolean from the app's default shared
 * preferences, under a key taken from a string resource.
 */
package com.valvirex.velmedex.framework.preferences.impl

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.valvirex.velmedex.data.preferences.ScreenCaptureBooleanPreferences
import com.valvirex.velmedex.framework.R
import com.valvirex.common.utils.preferences.BooleanPreferences

internal class ScreenCaptureBooleanPreferenceImpl(private val context: Context) :
    ScreenCaptureBooleanPreferences,
    BooleanPreferences {

    override val preferences: SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    private val defaultPref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * Returns false when the key is absent, so capture stays disabled unless it is set to true.
     * The named `preferences` file is not read.
     */
    override fun isScreenCaptureEnabled(): Boolean {
        return defaultPref.getBoolean(context.getString(R.string.pref_screen_capture), false)
    }
}

private const val PREFERENCE_NAME = "SCREEN_CAPTURE_PREF"
