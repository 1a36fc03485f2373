/*
 * Persists whether the nav bar coach mark has been shown, as a boolean in a private shared
 * preferences file that is opened lazily on first access. Reads return false until the setter has
 * stored a value.
 */
package com.valvirex.velmedex.framework.coachmark

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.valvirex.velmedex.data.coachmark.CoachMarkStateDataSource
import com.valvirex.common.utils.preferences.BooleanPreferences

class CoachMarkPreference(private val applicationContext: Context) :
    CoachMarkStateDataSource,
    BooleanPreferences {

    override val preferences: SharedPreferences by lazy {
        applicationContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    private val defaultPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)

    override fun getNavBarCoachMarkShownState(): Boolean = getCoachMarkShownState(NAV_BAR_COACH_MARK_PREF)

    override fun setNavBarCoachMarkShownState(isCoachMarkShown: Boolean) = put(NAV_BAR_COACH_MARK_PREF, isCoachMarkShown)

    /**
     * Returns Flag for coach mark to be shown only once
     */
    private fun getCoachMarkShownState(pref: String): Boolean {
        val shown = get(pref, false)
        // Any key other than the nav bar one is marked true right after being read, so its first
        // read returns false and every later read returns true.
        if (pref != NAV_BAR_COACH_MARK_PREF) {
            //For coach mark show only once
            put(pref, true)
        }
        return shown
    }
}
