/*
 * Maps the account table to the domain Account type: reads go through accountDao and
 * AccountDataMapper, either once or as a Flow mapped item by item, and writes convert the domain
 * Account back to an entity.
 */
package com.valvirex.velmedex.framework.home.shared.account

import com.valvirex.velmedex.data.home.profile.account.AccountLocalDataSource
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.framework.room.VelmedexDatabase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AccountLocalDataSourceImpl(
    private val database: VelmedexDatabase,
    private val mapper: AccountDataMapper
) : AccountLocalDataSource {

    override fun getAccountFlow(): Flow<Account?> =
        database.accountDao().getAccountFlow().map {
            mapper.mapAccountEntity(it)
        }

    override suspend fun getAccountInfo(): Account? =
        mapper.mapAccountEntity(database.accountDao().getAccount())

    override suspend fun createAccount(account: Account) {
        // Clearing the stored account first means a new account replaces the old one instead of
        // sitting beside it.
        deleteAccount()
        database.accountDao().createAccount(mapper.mapAccount(account))
    }

    override suspend fun updateAccount(account: Account) {
        database.accountDao().updateAccount(mapper.mapAccount(account))
    }

    private suspend fun deleteAccount() {
        database.accountDao().delete()
    }
}
