package com.valvirex.velmedex.data.preferences

/**
 * Interface for managing biometrics-related preferences and settings.
 * This interface provides methods to control and query biometrics authentication state.
 */
interface BiometricsPreferences {
    /**
     * Checks if biometrics authentication is enabled.
     *
     * @return `true` if biometrics is enabled for authentication,
     *         `false` otherwise.
     */
    fun isBiometricsEnabled(): Boolean

    /**
     * Checks if the first sign-in flow is enabled.
     *
     * @return `true` if the app is using first sign-in flow,
     *         `false` otherwise
     */
    fun shouldShowBiometricsAfterSignIn(): Boolean

    /**
     * Sets the biometrics authentication state.
     *
     * @param isEnabled `true` to enable biometrics authentication,
     *                  `false` to disable it.
     */
    fun setBiometricsEnabled(isEnabled: Boolean)

    /**
     * Sets the first sign-in flow enabled state.
     *
     * @param shouldShowBiometricsAfterSignIn `true` to enable first sign-in flow,
     *                                        `false` to disable it.
     */
    fun setShouldShowBiometricsAfterSignIn(shouldShowBiometricsAfterSignIn: Boolean)
}
