/*
 * Lets a SplashFragment's onNextAction be passed where a plain (UiState) -> Unit function is
 * expected, keeping a reference to that fragment.
 */
package com.valvirex.velmedex.presentation.welcome

import com.valvirex.velmedex.presentation.splash.SplashFragment
import com.valvirex.velmedex.presentation.splash.SplashViewModel

/**
 * Passes each UiState unchanged to the fragment's onNextAction.
 */
internal class NextActionHandler(private val receiver: SplashFragment) : Function1<SplashViewModel.UiState, Unit> {
	override operator fun invoke(p1: SplashViewModel.UiState) {
		receiver.onNextAction(p1)
	}
}
