/*
 * Contract that requests an Account with extra headers and yields a Flow of Result<Account,
 * AuthError>.
 */
package account

import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import kotlinx.coroutines.flow.Flow

interface AccountRepository {
  fun requestAccount(
    account: Account,
    additionalHeaders: Map<String, String>
  ): Flow<Result<Account, AuthError>>
}
