/*
 * Location step of onboarding: it reuses the base timed animation sequence with a
 * location-specific mapper, and also records an analytics event once the title animation has
 * finished.
 */
package com.valvirex.velmedex.presentation.splash.onboarding.viewModels

import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingEventsAnalytics
import com.valvirex.velmedex.presentation.splash.onboarding.mappers.OnBoardingLocationsStepUiMapper
import kotlinx.coroutines.launch

class OnBoardingLocationStepViewModel(
    mapper: OnBoardingLocationsStepUiMapper,
    private val onboardingEventsAnalytics: OnboardingEventsAnalytics,
    private val currentBrand: Brand
) : OnBoardingAnimationsViewModel(mapper) {
    /**
     * super keeps the subtitle and button sequence; the tracking runs in its own coroutine, so it
     * does not wait for those delays.
     */
    override fun onTitleAnimationEnd() {
        super.onTitleAnimationEnd()
        viewModelScope.launch {
            onboardingEventsAnalytics.trackOnboardingLocationServicesScreenDisplayed(currentBrand.brandCode)
        }
    }
}
