/*
 * Wraps the fragment's onViewAllTapped as a no-argument callback, calling it once per invocation.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

internal class ViewAllTappedRef(
    private val fragment: MyOrdersHistoryFragment
) : () -> Unit {

    override fun invoke() {
        this.invokeViewAllTapped()
    }

    private fun invokeViewAllTapped() {
        fragment.onViewAllTapped()
    }
}
