/*
 * Reports whether screen capture is allowed, read from the default shared preferences.
 * BooleanPrefsProvider receives the private SCREEN_CAPTURE_PREF store instead.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import appprefs.ScreenCapturePreferences
import config.R
import storage.prefs.BooleanPrefsProvider

class ScreenCapturePrefs(private val context: Context) : ScreenCapturePreferences, BooleanPrefsProvider {
    private val defaultPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    override val preferences: SharedPreferences =
        context.getSharedPreferences("SCREEN_CAPTURE_PREF", Context.MODE_PRIVATE)

    override val isScreenCaptureAllowed: Boolean
        get() = defaultPrefs.getBoolean(context.getString(R.string.screen_capture), false)
}
