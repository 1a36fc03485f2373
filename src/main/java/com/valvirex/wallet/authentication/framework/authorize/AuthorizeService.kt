/*
 * Retrofit interface for a GET to the authorize endpoint that sends the PKCE authorization
 * parameters as query values and returns a call yielding PingResultInfo. The etbar query defaults
 * to null, which Retrofit leaves out of the URL, so it is sent only when a caller passes a value.
 */
package com.valvirex.wallet.authentication.framework.authorize

import com.valvirex.wallet.authentication.domain.model.PingResultInfo
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

internal interface AuthorizeService {
    @GET(AuthorizeService.PATH)
    fun getAuthorize(
        @Query("client_id") clientId: String,
        @Query("scope") scope: String,
        @Query("state") state: String,
        @Query("response_type") responseType: String,
        @Query("response_mode") responseMode: String,
        @Query("code_challenge") codeChallenge: String,
        @Query("code_challenge_method") codeChallengeMethod: String,
        @Query("redirect_uri") redirectUri: String,
        @Query("etbar") etbar: Boolean? = null
    ): Call<PingResultInfo>

    companion object {
        const val PATH: String = "authorize"
    }
}
