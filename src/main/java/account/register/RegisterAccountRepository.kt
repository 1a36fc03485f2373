/*
 * Registers a new account by converting the domain Account into a NewAccountDTO and posting it
 * through RegisterAccountService with the caller's headers. The resulting Call goes to makeCall,
 * inherited from BaseApiService, which produces a Result2 holding either the registered account or
 * an AuthError.
 */
package account.register

import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.profile.account.model.AccountRegisteredDTO
import com.valvirex.velmedex.domain.home.profile.account.model.NewAccountDTO
import com.valvirex.velmedex.framework.shared.BaseApiService
import app.result.AuthError
import app.result.Result2
import registeraccount.RegisterAccountDataSource
import retrofit2.Call

/**
 * RegisterAccountRepository
 *
 * Registration API integration
 */
class RegisterAccountRepository(
    private val registerAccountService: RegisterAccountService
) : BaseApiService(), RegisterAccountDataSource {

    override fun registerAccount(account: Account, microservicesHeader: Map<String, String>): Result2<AccountRegisteredDTO, AuthError> {
        val accountDTO = NewAccountDTO.domainToNewAccountDTO(account)
        // The header map goes straight to Retrofit, and each entry becomes a request header.
        val call: Call<AccountRegisteredDTO> = registerAccountService.postNewAccount(accountDTO, microservicesHeader)
        return makeCall(call)
    }
}
