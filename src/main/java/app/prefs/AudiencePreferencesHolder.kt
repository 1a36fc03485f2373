/*
 * Hands the private AMS_AUDIENCE_PREFERENCE store to AmsAudiencePreference and StringPrefsProvider
 * as the preferences they operate on.
 */
package app.prefs

import android.content.Context
import ams.AmsAudiencePreference
import androidx.preference.PreferenceManager
import storage.prefs.StringPrefsProvider

class AudiencePreferencesHolder(context: Context) : AmsAudiencePreference, StringPrefsProvider {

    private val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * MODE_PRIVATE limits the file to this app.
     */
    override val preferences =
        context.getSharedPreferences("AMS_AUDIENCE_PREFERENCE", Context.MODE_PRIVATE)
}
