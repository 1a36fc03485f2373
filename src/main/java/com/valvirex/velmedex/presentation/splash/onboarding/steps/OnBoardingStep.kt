/*
 * Base class for onboarding steps. It gives each step two animation helpers: a Compose title that
 * fades in and then runs a callback, and a 600 ms fade to full opacity for plain views. Each step
 * must implement showStep, hideStep and onDestroyStep.
 */
package com.valvirex.velmedex.presentation.splash.onboarding.steps

import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.valvirex.velmedex.presentation.splash.onboarding.AnimatedFadeIn
import com.valvirex.velmedex.presentation.splash.onboarding.OnboardingTitle
import com.valvirex.velmedex.presentation.splash.onboarding.TitleOnboarding

abstract class OnBoardingStep {

    protected fun ComposeView.showTitle(
        dataTitle: OnboardingTitle,
        onAnimationEndCallback: () -> Unit
    ) {
        setContent {
            AnimatedFadeIn(onAnimationEnd = { onAnimationEndCallback() }) {
                TitleOnboarding(title = dataTitle.title, description = dataTitle.subtitle)
            }
        }
    }

    protected fun View.startOnBoardingViewAnimation() {
        // Animates from the view's current alpha up to 1, so the view must start out transparent
        // for a fade to be seen.
        animate().alpha(1f).setDuration(600).start()
    }
    abstract fun showStep()
    abstract fun hideStep()
    abstract fun onDestroyStep()
}
