/*
 * Forwards an enabled flag to the fragment's setCancellationPendingDropdown, exposing that call as
 * a Boolean-taking function.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.details

internal class CancellationPendingFunction(
    private val receiver: MyOrderDetailsFragment
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        receiver.setCancellationPendingDropdown(enabled)
    }
}
