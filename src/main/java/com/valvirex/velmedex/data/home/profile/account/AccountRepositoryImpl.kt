/*
 * Implements the domain account repository by passing every read and write straight to local
 * storage, with no caching or remote calls.
 */
package com.valvirex.velmedex.data.home.profile.account

import com.valvirex.velmedex.domain.home.profile.account.AccountRepository
import com.valvirex.velmedex.domain.home.profile.account.model.Account

class AccountRepositoryImpl(
    private val localDataSource: AccountLocalDataSource
) : AccountRepository {

    /**
     * Null from the local source, meaning no stored account, is returned unchanged.
     */
    override suspend fun getAccountInfo(): Account? {
        return localDataSource.getAccountInfo()
    }

    override suspend fun createAccount(account: Account) {
        localDataSource.createAccount(account)
    }

    override suspend fun updateAccount(account: Account) {
        localDataSource.updateAccount(account)
    }
}
