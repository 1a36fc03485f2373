package com.valvirex.velmedex.presentation.splash

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to SplashFragment.onNextAction.
private class OnNextActionAdapter(receiver: Any?) : FunctionReferenceImpl(1, receiver, SplashFragment::class.java, "onNextAction", "onNextAction(Lcom/valvirex/velmedex/presentation/splash/SplashViewModel\$UiState;)V", 0), Function1<SplashViewModel.UiState, Any?> {
    /**
     * The bound receiver must be a SplashFragment, or the cast throws ClassCastException before
     * onNextAction runs.
     */
    override fun invoke(p1: SplashViewModel.UiState) {
        (this.receiver as SplashFragment).onNextAction(p1)
    }
}
