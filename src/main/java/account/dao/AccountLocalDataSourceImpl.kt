/*
 * Adapts the database's first DAO into the domain account source. Each call fetches that DAO from
 * the database and converts between entities and domain accounts through the mapper. Reads come
 * back either as a Flow or as a one-shot nullable Account. Writes either update in place or clear
 * and then insert.
 */
package account.dao

import app.account.LocalAccountDataSource
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AccountLocalDataSourceImpl(
    private val database: VelmedexDatabase,
    private val mapper: AccountMapper
) : LocalAccountDataSource {
    override fun getAccountFlow(): Flow<Account?> =
        database.getFirstDao().getAccountFlow()
            .map { mapper.toAccount(it) }

    /**
     * A null entity from the DAO stays null, because toAccount returns null for a null input.
     */
    override suspend fun getAccountInfo(): Account? =
        mapper.toAccount(database.getFirstDao().getAccount())

    override suspend fun saveAccount(account: Account) {
        database.getFirstDao().update(mapper.toEntity(account))
    }

    // Removes any stored account before inserting the new one.
    override suspend fun createAccount(account: Account) {
        clearAccount()
        database.getFirstDao().insert2(mapper.toEntity(account))
    }

    /**
     * Not an interface override, so only callers holding this class can clear the account
     * directly.
     */
    suspend fun clearAccount() {
        database.getFirstDao().deleteAll()
    }
}
