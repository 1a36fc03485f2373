/*
 * Notification step of onboarding: it reuses the base animation sequence with a
 * notification-specific mapper, and also logs a screen-displayed analytics event tagged with the
 * current brand code when the title animation ends.
 */
package com.valvirex.velmedex.presentation.splash.onboarding.viewModels

import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingEventsAnalytics
import com.valvirex.velmedex.presentation.splash.onboarding.mappers.OnBoardingNotificationsStepUiMapper
import kotlinx.coroutines.launch

class OnBoardingNotificationStepViewModel(
    notificationStepMapper: OnBoardingNotificationsStepUiMapper,
    private val onboardingEventsAnalytics: OnboardingEventsAnalytics,
    private val currentBrand: Brand,
) : OnBoardingAnimationsViewModel(notificationStepMapper) {
    /**
     * Because the event is sent from this callback, it is recorded again on each call, not only on
     * the first display.
     */
    override fun onTitleAnimationEnd() {
        super.onTitleAnimationEnd()
        viewModelScope.launch {
            onboardingEventsAnalytics.trackOnboardingPushNotificationScreenDisplayed(currentBrand.brandCode)
        }
    }
}
