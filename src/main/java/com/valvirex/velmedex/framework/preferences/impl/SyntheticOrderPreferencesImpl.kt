/*
 * Reads the synthetic-order switch from the app's default shared preferences, while separately
 * exposing a private preferences file to meet the BooleanPreferences contract.
 */
package com.valvirex.velmedex.framework.preferences.impl

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.valvirex.velmedex.framework.R
import com.valvirex.velmedex.framework.preferences.SyntheticOrderPreferences
import com.valvirex.common.utils.preferences.BooleanPreferences

private const val PREFERENCE_NAME = "SYNTHETIC_ORDER_PREF"

class SyntheticOrderPreferencesImpl(
    private val applicationContext: Context
) : BooleanPreferences, SyntheticOrderPreferences {

    private val defaultPref =
        PreferenceManager.getDefaultSharedPreferences(applicationContext)
    /**
     * Backs the BooleanPreferences contract; isSyntheticOrderEnabled never reads this file, so
     * values stored here do not change its result.
     */
    override val preferences: SharedPreferences =
        applicationContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * Looks the key up by string resource in the default preferences, returning false when it was
     * never set.
     */
    override fun isSyntheticOrderEnabled(): Boolean = defaultPref.getBoolean(
        applicationContext.getString(R.string.pref_synthetic_order),
        false
    )
}
