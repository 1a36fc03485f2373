/*
 * Builds a new AccountSecurityDeviceAdapter each time it is invoked, and the companion's instance
 * lets callers share one creator.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

import ui.security.devices.AccountSecurityDeviceAdapter

internal class ViewModelCreator : () -> AccountSecurityDeviceAdapter {
    override fun invoke(): AccountSecurityDeviceAdapter {
        return AccountSecurityDeviceAdapter()
    }
    
    companion object {
        val instance = ViewModelCreator()
    }
}
