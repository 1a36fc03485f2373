/*
 * Exposes forcedDate, read from the default shared preferences under ForcedDatePref.
 * StringPrefsProvider is given the private AMS_DATE_PREFERENCE store instead.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import ams.DateStringPreference
import androidx.preference.PreferenceManager
import storage.prefs.StringPrefsProvider

/**
 * Preference class for reading a forced date.
 */
class DatePrefs(context: Context) : DateStringPreference, StringPrefsProvider {
    private val defaultPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    override val preferences: SharedPreferences =
        context.getSharedPreferences("AMS_DATE_PREFERENCE", Context.MODE_PRIVATE)

    /**
     * The value is read on every access, so a later write is seen without a new instance. It is
     * null when nothing is stored.
     */
    override val forcedDate: String?
        get() = defaultPrefs.getString("ForcedDatePref", null)
}
