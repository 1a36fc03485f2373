/*
 * Reports synthetic-order mode from the default shared preferences. BooleanPrefsProvider receives
 * the private SYNTHETIC_ORDER_PREF store instead.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import config.R
import com.valvirex.velmedex.framework.preferences.SyntheticOrderPreferences
import storage.prefs.BooleanPrefsProvider

/**
 * This shared preference will store whether if app is on SyntheticOrdermode or not.
 **/
class SyntheticOrderPrefs(private val context: Context) : SyntheticOrderPreferences, BooleanPrefsProvider {

    private val defaultPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    override val preferences: SharedPreferences = context.getSharedPreferences(
        "SYNTHETIC_ORDER_PREF",
        Context.MODE_PRIVATE
    )

    /**
     * Looks up the key from the synthetic_order string resource on each call. It returns false
     * when that key has never been stored.
     */
    override fun isSyntheticOrderEnabled(): Boolean
        {
            val key = context.getString(R.string.synthetic_order)
            return defaultPrefs.getBoolean(key, false)
        }
}
