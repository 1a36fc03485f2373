/*
 * Function object that forwards a click to the view model's skip-notifications handler and holds
 * no state of its own.
 */
package com.valvirex.velmedex.presentation.splash.onboarding

/**
 * Action for skipping notification permission.
 */
internal class SkipNotificationsAction(
    private val viewModel: OnboardingNavigationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onSkipNotificationsClicked()
    }
}
