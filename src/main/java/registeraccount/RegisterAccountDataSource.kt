/*
 * Declares a synchronous call that registers an account with extra microservice headers and
 * returns either the registered DTO or an AuthError.
 */
package registeraccount

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.profile.account.model.AccountRegisteredDTO

interface RegisterAccountDataSource {
    fun registerAccount(
        account: Account,
        microservicesHeader: Map<String, String>
    ): Result2<AccountRegisteredDTO, AuthError>
}
