/*
 * Retrofit interface that revokes a single token by POSTing it as the form-encoded "token" field
 * to the token revocation path, with caller-supplied headers.
 */
package com.valvirex.wallet.authentication.framework.signin.logout

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface RevokeTokenService {

    @FormUrlEncoded
    @POST(REVOKE_TOKEN_PATH)
    fun revokeToken(
        @Field("token") token: String,
        @HeaderMap additionalHeaders: Map<String, String>
    ): Call<Unit>

    companion object {
        const val REVOKE_TOKEN_PATH = "revoke_token"
    }
}
