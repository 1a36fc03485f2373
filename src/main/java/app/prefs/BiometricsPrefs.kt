/*
 * Persists two biometric flags in the private BIOMETRICS_PREFERENCES store. The class defines no
 * storage code of its own and relies on inherited putBoolean and getBoolean applied to
 * preferences.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.valvirex.velmedex.data.preferences.BiometricsPreferences
import storage.prefs.BooleanPrefsProvider

/**
 * Preference class that houses user preferences related to setting biometrics.
 */
class BiometricsPrefs(applicationContext: Context) :
    BiometricsPreferences, BooleanPrefsProvider {
    /**
     * Every getter and setter below reads or writes this one store, sharing the same two keys.
     */
    override val preferences: SharedPreferences =
        applicationContext.getSharedPreferences("BIOMETRICS_PREFERENCES", Context.MODE_PRIVATE)

    override fun setBiometricsEnabled(isEnabled: Boolean) {
        putBoolean("BIOMETRICS_ENABLED", isEnabled)
    }

    override fun setShouldShowBiometricsAfterSignIn(shouldShowBiometricsAfterSignIn: Boolean) {
        putBoolean("BIOMETRICS_SHOULD_SHOW_AFTER_SIGN_IN", shouldShowBiometricsAfterSignIn)
    }

    override fun isBiometricsEnabled(): Boolean {
        // Reports false until setBiometricsEnabled has stored a value.
        return getBoolean("BIOMETRICS_ENABLED", false)
    }

    override fun shouldShowBiometricsAfterSignIn(): Boolean {
        // Defaults to true, so this reports true until it is explicitly set to false.
        return getBoolean("BIOMETRICS_SHOULD_SHOW_AFTER_SIGN_IN", true)
    }
}
