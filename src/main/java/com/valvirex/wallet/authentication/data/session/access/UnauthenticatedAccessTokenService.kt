/*
 * Token endpoint for the unauthenticated (anonymous) token: exchanges the authorization code and
 * its PKCE code_verifier for tokens, and renews them with the refresh token.
 */
package com.valvirex.wallet.authentication.data.session.access

import com.valvirex.wallet.authentication.framework.token.UnauthenticatedTokenResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Retrofit interface. Each method returns a Call that does nothing until the caller runs execute
 * or enqueue on it.
 */
interface UnauthenticatedAccessTokenService {
    /**
     * The request is posted as a form-encoded body to the relative path ACCESS_TOKEN_API. The code
     * field carries the authorization code, and code_verifier must be the verifier that matches
     * that code.
     */
    @FormUrlEncoded
    @POST(ACCESS_TOKEN_API)
    fun getAccessToken(
        @HeaderMap headersMap: Map<String, String?>,
        @Field("redirect_uri") redirectUri: String,
        @Field("code_verifier") codeVerifierKey: String,
        @Field("client_id") clientIdKey: String,
        @Field("code") codeKey: String,
        @Field("grant_type") grantTypeKey: String
    ): Call<UnauthenticatedTokenResponse>

    /**
     * The refresh request goes to the same path and still sends redirect_uri and code_verifier. It
     * sends refresh_token in place of code.
     */
    @FormUrlEncoded
    @POST(ACCESS_TOKEN_API)
    fun refreshAccessToken(
        @HeaderMap headersMap: Map<String, String?>,
        @Field("redirect_uri") redirectUri: String,
        @Field("code_verifier") codeVerifierKey: String,
        @Field("client_id") clientIdKey: String,
        @Field("grant_type") grantTypeKey: String,
        @Field("refresh_token") refreshTokenKey: String
    ): Call<UnauthenticatedTokenResponse>

    companion object {
        // This is a relative path with no leading slash, so Retrofit appends it to the base URL's
        // path.
        const val ACCESS_TOKEN_API = "token"
    }
}
