/*
 * Adapts the fragment's onSignIn to a no-argument function for callback parameters.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

internal class SignInHandler(
    private val receiver: MelteNexFragment,
) : Function0<Unit> {
    override fun invoke() {
        receiver.onSignIn()
    }
}
