/*
 * Retrofit endpoint that POSTs the serialized RevokeTokenRequestBody. Callers get an unstarted
 * Call and choose how to run it.
 */
package signout.revoke

import com.valvirex.wallet.barclays.framework.session.signout.model.RevokeTokenRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface RevokeTokenService {

    @POST("v1/barclays/revoke-token")
    fun revokeToken(
        @Body
        revokeTokenRequestBody: RevokeTokenRequestBody
    ): Call<Unit>
}
