/*
 * Fades the content container to full opacity over 600 ms, then shows the login step. The fade is
 * only started, so showStep runs while it is still going.
 */
package com.valvirex.velmedex.presentation.splash.onboarding

import androidx.transition.Transition

/**
 * Listener for background image animation completion.
 */
internal class BackgroundImageAnimationListener(
    private val fragment: OnboardingFragment
) : (Transition) -> Unit {
    override fun invoke(transition: Transition) {
        fragment.binding.contentContainer.animate().alpha(1f).setDuration(600L).start()
        fragment.onBoardingLoginStep.showStep()
    }
}
