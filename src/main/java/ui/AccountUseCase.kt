package ui

import app.domain.account.AccountDataSource
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import session.SessionServiceManager

/**
 * Reads and stores the customer's local account, and answers the ids screens send with their
 * requests.
 */
class AccountUseCase(
    private val accountDataSource: AccountDataSource,
    private val sessionServiceManager: SessionServiceManager
) {

    suspend fun getAccount(): Account? = accountDataSource.getAccount()

    suspend fun execute(): Account? = getAccount()

    suspend fun saveAccount(account: Account) {
        accountDataSource.saveAccount(account)
    }

    suspend fun createAccount(account: Account) {
        accountDataSource.saveAccount(account)
    }

    suspend fun updateAccount(account: Account) {
        accountDataSource.saveAccount(account)
    }

    /**
     * The signed-in customer's id, or empty when no account or id is stored.
     */
    suspend fun getCustomerId(): String = getAccount()?.externalCustomerId.orEmpty()

    suspend fun getAccountId(): String = getCustomerId()

    /**
     * A customer id that came with a deep link wins over the stored one.
     */
    suspend fun fetchCustomerId(customerIdFromDeeplink: String? = null): String =
        customerIdFromDeeplink ?: getCustomerId()

    suspend fun resolveCustomerId(customerIdFromDeeplink: String?): String = fetchCustomerId(customerIdFromDeeplink)

    fun getAccessToken(): String? = sessionServiceManager.getAuthToken()
}
