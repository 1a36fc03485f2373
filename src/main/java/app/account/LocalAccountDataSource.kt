/*
 * Declares the local account store: suspending get, save and clear calls on a possibly null
 * account, plus a flow that emits the stored account over time.
 */
package app.account

import com.valvirex.velmedex.domain.home.profile.account.model.Account
import kotlinx.coroutines.flow.Flow

interface LocalAccountDataSource {

    suspend fun getAccount(): com.valvirex.velmedex.domain.home.profile.account.model.Account?

    suspend fun saveAccount(account: Account)

    suspend fun clearAccount(account: Account)

    fun getAccountFlow(): Flow<com.valvirex.velmedex.domain.home.profile.account.model.Account?>
}
