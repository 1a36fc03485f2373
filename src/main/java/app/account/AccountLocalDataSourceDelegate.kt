/*
 * Implements the domain account data source by forwarding each get, save and clear call unchanged
 * to the local account data source, so all account reads and writes go to that one local store.
 */
package app.account

import app.domain.account.AccountDataSource

class AccountLocalDataSourceDelegate(
    private val localDataSource: LocalAccountDataSource
) : AccountDataSource {

    override suspend fun getAccount(): com.valvirex.velmedex.domain.home.profile.account.model.Account? {
        return localDataSource.getAccount()
    }

    override suspend fun saveAccount(account: com.valvirex.velmedex.domain.home.profile.account.model.Account) {
        localDataSource.saveAccount(account)
    }

    override suspend fun clearAccount(account: com.valvirex.velmedex.domain.home.profile.account.model.Account) {
        localDataSource.clearAccount(account)
    }
}
