/*
 * Function object that forwards a click to the view model's accept-notifications handler and holds
 * no state of its own.
 */
package com.valvirex.velmedex.presentation.splash.onboarding

/**
 * Action for accepting notification permission.
 */
internal class AcceptNotificationsAction(
    private val viewModel: OnboardingNavigationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onAcceptNotificationsClicked()
    }
}
