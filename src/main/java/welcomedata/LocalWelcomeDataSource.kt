/*
 * Tracks whether the welcome screen has been shown, under the onboarding state's flag in the same
 * private WELCOME_PREF file: a finished onboarding counts as the welcome seen, so the splash goes
 * on to home. As there, a debug-only developer setting in the default preferences can force the
 * welcome screen to show again; markWelcomeShown only ever writes true.
 */
package welcomedata

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.launchstatus.WelcomeStateDataSource
import com.valvirex.common.utils.preferences.BooleanPreferences
import com.valvirex.velmedex.framework.R
import com.valvirex.velmedex.framework.welcome.ONBOARDING_STATE
import com.valvirex.velmedex.framework.welcome.PREFERENCE_NAME

private const val WELCOME_SHOWN = ONBOARDING_STATE

class LocalWelcomeDataSource(
    private val applicationContext: Context,
    private val isDebug: Boolean
) : WelcomeStateDataSource, BooleanPreferences {

    private val defaultPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)

    override val preferences: SharedPreferences = applicationContext.getSharedPreferences(
        PREFERENCE_NAME,
        Context.MODE_PRIVATE
    )

    override fun isWelcomeShown(): Boolean {
        val devShortcutValue = isDebug && defaultPref.getBoolean(
            applicationContext.getString(R.string.pref_welcome_screen), false
        )
        return !devShortcutValue && get(key = WELCOME_SHOWN, defaultValue = false)
    }

    override fun markWelcomeShown() {
        put(key = WELCOME_SHOWN, value = true)
    }
}
