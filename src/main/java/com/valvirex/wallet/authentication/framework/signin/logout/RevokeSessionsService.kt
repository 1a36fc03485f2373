/*
 * Retrofit interface that POSTs a RevokeSessionsRequest as the body, plus caller-supplied headers,
 * to the session revocation path and parses the reply into a RevokeSessionResponse.
 */
package com.valvirex.wallet.authentication.framework.signin.logout

import com.valvirex.wallet.authentication.data.signin.logout.RevokeSessionsRequest
import com.valvirex.wallet.authentication.framework.signin.logout.model.RevokeSessionResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface RevokeSessionsService {

    @POST(REVOKE_SESSION_PATH)
    fun revokeSessions(
        @Body body: RevokeSessionsRequest,
        @HeaderMap additionalHeaders: Map<String, String>
    ): Call<RevokeSessionResponse>
}
