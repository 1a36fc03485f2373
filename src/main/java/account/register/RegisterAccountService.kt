/*
 * Retrofit definition of the registration endpoint: postNewAccount sends the NewAccountDTO as the
 * request body plus the given headers, and returns a Call that has not yet run.
 */
package account.register

import com.valvirex.velmedex.domain.home.profile.account.model.AccountRegisteredDTO
import com.valvirex.velmedex.domain.home.profile.account.model.NewAccountDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface RegisterAccountService {
    @POST("ux/mobile/v1/user")
    fun postNewAccount(@Body account: NewAccountDTO,
                       @HeaderMap microservicesHeader: Map<String, String>): Call<AccountRegisteredDTO>
}
