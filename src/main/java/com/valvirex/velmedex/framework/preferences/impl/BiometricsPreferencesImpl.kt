/*
 * Keeps two biometric flags in a private preferences file, using the inherited boolean get and put
 * helpers. One flag says whether to prompt for biometrics after sign-in, and the other says
 * whether biometrics are enabled.
 */
package com.valvirex.velmedex.framework.preferences.impl

import android.content.Context
import com.valvirex.velmedex.data.preferences.BiometricsPreferences
import com.valvirex.common.utils.preferences.BooleanPreferences

internal class BiometricsPreferencesImpl(applicationContext: Context) :
    BiometricsPreferences,
    BooleanPreferences {

    override val preferences = applicationContext.getSharedPreferences(
        BIOMETRICS_PREFERENCES_NAME,
        Context.MODE_PRIVATE,
    )

    /**
     * The default is true, so the prompt is wanted after sign-in until a caller stores false.
     */
    override fun shouldShowBiometricsAfterSignIn(): Boolean = get(BIOMETRICS_FIRST_SIGN_IN_KEY, true)

    override fun setShouldShowBiometricsAfterSignIn(shouldShowBiometricsAfterSignIn: Boolean) {
        put(BIOMETRICS_FIRST_SIGN_IN_KEY, shouldShowBiometricsAfterSignIn)
    }

    /**
     * Reads and writes the same key through the helpers. An unset key reads as false.
     */
    override fun isBiometricsEnabled(): Boolean = get(BIOMETRICS_ENABLED_KEY, false)

    override fun setBiometricsEnabled(isEnabled: Boolean) = put(BIOMETRICS_ENABLED_KEY, isEnabled)
}

private const val BIOMETRICS_PREFERENCES_NAME = "BIOMETRICS_PREFERENCES"
private const val BIOMETRICS_FIRST_SIGN_IN_KEY = "BIOMETRICS_SHOULD_SHOW_AFTER_SIGN_IN"
private const val BIOMETRICS_ENABLED_KEY = "BIOMETRICS_ENABLED"
