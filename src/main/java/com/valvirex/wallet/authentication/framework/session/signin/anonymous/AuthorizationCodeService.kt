/*
 * Declares the Retrofit call to the relative authorize path, sending the PKCE parameters as query
 * strings along with headers supplied by the caller.
 */
package com.valvirex.wallet.authentication.framework.session.signin.anonymous

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Query

interface AuthorizationCodeService {

    companion object {
        const val PATH = "authorize"
    }

    /**
     * Response<Unit> discards the body but keeps the headers, which the caller reads to get the
     * code.
     */
    @GET(PATH)
    suspend fun getAuthorizationCode(
        @Query("state") state: String,
        @Query("scope") scope: String,
        @Query("code_challenge") codeChallenge: String,
        @Query("code_challenge_method") codeChallengeMethod: String,
        @Query("client_id") clientId: String,
        @Query("response_type") responseType: String,
        @Query("redirect_uri") redirectUri: String,
        @HeaderMap headers: Map<String, String>
    ): Response<Unit>
}
