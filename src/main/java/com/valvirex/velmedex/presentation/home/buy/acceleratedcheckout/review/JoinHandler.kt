/*
 * Adapts the fragment's onJoin to a no-argument function for callback parameters.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

internal class JoinHandler(
    private val receiver: MelteNexFragment,
) : Function0<Unit> {
    override fun invoke() {
        receiver.onJoin()
    }
}
