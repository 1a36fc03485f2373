/*
 * Declares suspend operations to update, create and fetch an Account; callers must invoke them
 * from a coroutine.
 */
package com.valvirex.velmedex.domain.home.profile.account

import com.valvirex.velmedex.domain.home.profile.account.model.Account

interface AccountRepository {
    suspend fun updateAccount(account: Account)
    suspend fun createAccount(account: Account)
    suspend fun getAccountInfo(): Account?
}
