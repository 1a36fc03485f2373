/*
 * Passes onboarding flag checks and updates straight through to the injected repository.
 */
package com.valvirex.velmedex.domain.welcome

class OnboardingStateUseCase(private val onboardingStateRepository: OnboardingStateRepository) {

    fun wasOnboardingScreenAlreadyDisplayed(): Boolean {
        return onboardingStateRepository.wasOnboardingScreenAlreadyDisplayed()
    }

    fun setOnboardingScreenAlreadyDisplayed() {
        // Returning the repository's Unit result is the same as simply calling it.
        return onboardingStateRepository.setOnboardingScreenAlreadyDisplayed()
    }

}
