/*
 * Declares local storage for at most one Account, which can be read once, observed as a flow,
 * created or updated.
 */
package com.valvirex.velmedex.data.home.profile.account

import com.valvirex.velmedex.domain.home.profile.account.model.Account
import kotlinx.coroutines.flow.Flow

interface AccountLocalDataSource {

    suspend fun getAccountInfo(): Account?

    fun getAccountFlow(): Flow<Account?>

    suspend fun createAccount(account: Account)

    suspend fun updateAccount(account: Account)
}
