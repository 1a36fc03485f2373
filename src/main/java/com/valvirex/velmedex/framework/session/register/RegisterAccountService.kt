/*
 * Retrofit interface for account creation that POSTs a NewAccountDTO as the JSON request body and
 * expects an AccountRegisteredDTO back.
 */
package com.valvirex.velmedex.framework.session.register

import com.valvirex.velmedex.domain.home.profile.account.model.AccountRegisteredDTO
import com.valvirex.velmedex.domain.home.profile.account.model.NewAccountDTO
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

private const val REGISTER_NEW_ACCOUNT_API = "ux/mobile/v1/user"

interface RegisterAccountService {

    @POST(REGISTER_NEW_ACCOUNT_API)
    fun registerNewAccount(@Body account: NewAccountDTO):
        Call<AccountRegisteredDTO>
}
