/*
 * Function object that forwards a click to the view model's accept-location handler and holds no
 * state of its own.
 */
package com.valvirex.velmedex.presentation.splash.onboarding

/**
 * Action for accepting location permission.
 */
internal class AcceptLocationAction(
    private val viewModel: OnboardingNavigationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onAcceptLocationClicked()
    }
}
