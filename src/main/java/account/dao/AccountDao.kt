/*
 * Declares suspend and Flow operations to insert, update, delete and read the stored account
 * entity.
 */
package account.dao

import com.valvirex.velmedex.framework.home.shared.account.model.AccountEntity
import kotlinx.coroutines.flow.Flow

interface AccountDao {

    suspend fun insert2(account: AccountEntity)

    suspend fun update(account: AccountEntity)

    suspend fun deleteAll()

    fun getAccountFlow(): Flow<AccountEntity>

    suspend fun getAccount(): AccountEntity?
}
