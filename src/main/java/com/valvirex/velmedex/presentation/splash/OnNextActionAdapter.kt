package com.valvirex.velmedex.presentation.splash

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to SplashFragment.onNextAction.
private class OnNextActionAdapter(receiver: Any?) : FunctionReferenceImpl(1, receiver, SplashFragment::class.java, "onNextAction", "onNextAction(Lcom/valvirex/velmedex/presentation/splash/SplashViewModel\$UiModel;)V", 0), Function1<SplashViewModel.UiModel, Unit> {
    /**
     * The bound receiver must be a SplashFragment, or the cast throws ClassCastException before i1
     * runs.
     */
    override fun invoke(p1: SplashViewModel.UiModel) {
        SplashFragment.i1(this.receiver as SplashFragment, p1)
    }
}
