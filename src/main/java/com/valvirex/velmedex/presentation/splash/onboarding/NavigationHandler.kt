/*
 * Forwards each navigation event to the fragment's handleOnBoardingNavigation, so the fragment can
 * be passed wherever a (OnboardingNavigation) -> Unit callback is expected.
 */
package com.valvirex.velmedex.presentation.splash.onboarding

/**
 * Navigation handler for onboarding navigation events.
 */
internal class NavigationHandler(
    private val fragment: OnboardingFragment
) : (OnboardingNavigationViewModel.OnboardingNavigation) -> Unit {
    override fun invoke(navigation: OnboardingNavigationViewModel.OnboardingNavigation) {
        fragment.handleOnBoardingNavigation(navigation)
    }
}
