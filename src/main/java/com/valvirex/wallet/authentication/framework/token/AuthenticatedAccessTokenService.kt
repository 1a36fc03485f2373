/*
 * Retrofit interface for the OAuth token endpoint. Both methods POST form fields to the same token
 * path and parse a TokenResponse. They differ only in whether they send an authorization code with
 * state, or a refresh token.
 */
package com.valvirex.wallet.authentication.framework.token

import com.valvirex.wallet.authentication.framework.token.model.TokenResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface AuthenticatedAccessTokenService {
    /**
     * Exchanges an authorization code, together with its PKCE code_verifier and redirect_uri, for
     * tokens.
     */
    @FormUrlEncoded
    @POST(ACCESS_TOKEN_API)
    fun getAccessToken(
        @Field("grant_type") grantType: String,
        @Field("code_verifier") codeVerifier: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("state") state: String,
        @Field("code") code: String,
        @Field("client_id") clientId: String,
        @HeaderMap headers: Map<String, String>
    ): Call<TokenResponse>

    /**
     * Sends refresh_token instead of code and state, while code_verifier and redirect_uri are
     * still included.
     */
    @FormUrlEncoded
    @POST(ACCESS_TOKEN_API)
    fun refreshAccessToken(
        @Field("grant_type") grantType: String,
        @Field("code_verifier") codeVerifier: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @HeaderMap headers: Map<String, String>
    ): Call<TokenResponse>

    companion object {
        const val ACCESS_TOKEN_API = "token"
    }
}
