/*
 * Adapts the synchronous data source to the Flow-based AccountRepository. Each collection makes
 * one registration call and emits exactly one result. On success the registered DTO is converted
 * into a domain Account, and on failure the error is passed through.
 */
package registeraccount

import account.AccountRepository
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RegisterAccountRepositoryImpl(
    private val dataSource: RegisterAccountDataSource
) :
    AccountRepository {
    override fun requestAccount(
        account: Account,
        additionalHeaders: Map<String, String>
    ): Flow<Result2<Account, AuthError>> {
        // The flow is cold, so nothing is sent until it is collected, and collecting it twice
        // registers twice.
        return flow {
            val requestedAccount = dataSource.registerAccount(
                account = account,
                microservicesHeader = additionalHeaders
            )
            when (requestedAccount) {
                is Success -> {
                    emit(
                        Success(
                            value = requestedAccount.value.accountRegisteredToDomain()
                        )
                    )
                }

                is Failure -> {
                    // The Failure is emitted as it is, keeping its AuthError.
                    emit(requestedAccount)
                }
            }
        }
    }
}
