/*
 * Tracks whether onboarding has been completed, keeping the flag in a private WELCOME_PREF file.
 * The default preferences hold a debug-only override. putOnboardingScreenState only ever writes
 * true, so nothing in this class clears the flag.
 */
package com.valvirex.velmedex.framework.welcome

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.valvirex.velmedex.data.welcome.OnboardingStateDataSource
import com.valvirex.velmedex.framework.R
import com.valvirex.common.utils.preferences.BooleanPreferences

const val PREFERENCE_NAME = "WELCOME_PREF"
const val ONBOARDING_STATE = "WELCOME_STATE"

class OnboardingStatePreference(
    private val applicationContext: Context,
    private val isDebug: Boolean
) : OnboardingStateDataSource, BooleanPreferences {

    /**
     * Read only when isDebug is true, since the && in getOnboardingScreenState stops before
     * reaching it otherwise.
     */
    private val defaultPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)

    override val preferences: SharedPreferences = applicationContext.getSharedPreferences(
        PREFERENCE_NAME,
        Context.MODE_PRIVATE
    )

    override fun getOnboardingScreenState(): Boolean {
        // In debug builds a developer setting can force the onboarding screen to show again
        val devShortcutValue = isDebug && defaultPref.getBoolean(
            applicationContext.getString(R.string.pref_welcome_screen), false
        )

        // With the stored flag true and no override the result is true; with isDebug true and the
        // setting on, it is false even after onboarding was stored.
        return !devShortcutValue && get(key = ONBOARDING_STATE, defaultValue = false)
    }

    override fun putOnboardingScreenState() {
        put(key = ONBOARDING_STATE, value = true)
    }
}
