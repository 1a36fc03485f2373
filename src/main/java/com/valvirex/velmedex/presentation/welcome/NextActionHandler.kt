package com.valvirex.velmedex.presentation.welcome

import com.valvirex.velmedex.presentation.splash.SplashViewModel

/**
 * Passes each UiModel unchanged to the fragment's onNextAction.
 */
internal class NextActionHandler(private val receiver: WelcomeFragment) : Function1<SplashViewModel.UiModel, Unit> {
	override operator fun invoke(p1: SplashViewModel.UiModel) {
		receiver.onNextAction(p1)
	}
}
