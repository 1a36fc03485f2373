/*
 * Declares a flag for whether the onboarding screen was shown, with a setter but no call to clear
 * it.
 */
package com.valvirex.velmedex.domain.welcome

interface OnboardingStateRepository {
    fun wasOnboardingScreenAlreadyDisplayed(): Boolean

    fun setOnboardingScreenAlreadyDisplayed()
}
