package com.valvirex.velmedex.presentation.home.buy.checkout.neworder

/**
 * Provides one shared no-argument callback that does nothing, for slots that need a callback.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
