/*
 * Wraps AccountRepository.requestAccount: a Boolean flag becomes a header map, and the repository
 * flow then passes through map() and runs upstream on the injected dispatcher before being
 * conflated. No mutable state is held, and each call builds its own headers.
 */
package account

import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import java.util.HashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import mapper.map

class AccountUseCase constructor(
  private val repository: AccountRepository,
  private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

  private fun buildHeaders(
    isAuthServiceEnabled: Boolean
  ): HashMap<String, String> {
    val headers = HashMap<String, String>()

    // true yields {"x-api-mode": "microservice"}, while false yields an empty map, never null.
    if (isAuthServiceEnabled) {
      headers["x-api-mode"] = "microservice"
    }

    return headers
  }

  fun getAccount(
    account: Account,
    isAuthServiceEnabled: Boolean,
  ): Flow<Result<Account, AuthError>> {
    return repository.requestAccount(
      account,
      buildHeaders(isAuthServiceEnabled)
    ).map().flowOn(dispatcher).conflate()
  }
}
