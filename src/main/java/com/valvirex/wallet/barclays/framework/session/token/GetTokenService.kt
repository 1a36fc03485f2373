/*
 * Exchanges the OAuth code of the Barclays sign-in web view for the Barclays tokens.
 */
package com.valvirex.wallet.barclays.framework.session.token

import com.valvirex.wallet.barclays.framework.session.model.AuthTokenResponse
import com.valvirex.wallet.barclays.framework.session.token.model.AuthTokenRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface GetTokenService {

    @POST("v1/barclays/token")
    fun getAuthenticationToken(
        @Body
        authTokenRequestBody: AuthTokenRequestBody
    ): Call<AuthTokenResponse>
}
