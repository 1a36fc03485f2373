/*
 * A no-argument function that builds a new AccountViewModelProvider on each call, with instance as
 * one shared creator.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

import account2.AccountViewModelProvider

internal class ServiceCreator : () -> AccountViewModelProvider {
    override fun invoke(): AccountViewModelProvider {
        return AccountViewModelProvider()
    }
    
    companion object {
        val instance = ServiceCreator()
    }
}
