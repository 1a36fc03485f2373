/*
 * Each run fetches the fragment's view model through viewModelOf and calls refresh on it.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

internal class ViewModelActionRunner(private val fragment: AccountSecurityFragment) : () -> Unit {
    override fun invoke() {
        AccountSecurityFragment.viewModelOf(fragment).refresh()
    }
}
