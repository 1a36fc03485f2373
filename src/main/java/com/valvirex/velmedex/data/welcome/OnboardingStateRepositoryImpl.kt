/*
 * Exposes the onboarding-shown flag by delegating directly to the data source; nothing here offers
 * a way to clear the flag once it is set.
 */
package com.valvirex.velmedex.data.welcome

import com.valvirex.velmedex.domain.welcome.OnboardingStateRepository

class OnboardingStateRepositoryImpl(private val onboardingStateDataSource: OnboardingStateDataSource) :
    OnboardingStateRepository {
    override fun wasOnboardingScreenAlreadyDisplayed(): Boolean  =
        onboardingStateDataSource.getOnboardingScreenState()

    override fun setOnboardingScreenAlreadyDisplayed() =
        onboardingStateDataSource.putOnboardingScreenState()
}
