package app.domain.account

import com.valvirex.velmedex.domain.home.profile.account.model.Account

/**
 * Where the signed-in customer's account is kept.
 */
interface AccountDataSource {

    suspend fun getAccount(): Account?

    suspend fun saveAccount(account: Account)

    suspend fun clearAccount(account: Account)
}
