/*
 * Declares a Retrofit interface for two form-encoded POSTs to the relative path token: one trades
 * a refresh token, the other trades an authorization code. Each returns a Call that has not run
 * yet. The caller must execute that Call and supply the per-request headers through the header
 * map.
 */
package app.auth.token

import com.valvirex.wallet.authentication.framework.token.model.TokenResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface TokenApi {

    /**
     * Posts a refresh token to the token endpoint to get a new [TokenResponse].
     *
     * @param headers extra headers sent with the request
     */
    @FormUrlEncoded
    @POST("token")
    fun exchangeRefreshToken(
        @Field("grant_type") grantType: String,
        @Field("code_verifier") codeVerifier: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
        @HeaderMap headers: Map<String, String>
    ): Call<TokenResponse>

    /**
     * Uses the same endpoint as the refresh call but sends state and code instead of
     * refresh_token. Every field, an empty one included, is encoded into the form body.
     */
    @FormUrlEncoded
    @POST("token")
    fun exchangeAuthorizationCode(
        @Field("grant_type") grantType: String,
        @Field("code_verifier") codeVerifier: String,
        @Field("redirect_uri") redirectUri: String,
        @Field("state") state: String,
        @Field("code") code: String,
        @Field("client_id") clientId: String,
        @HeaderMap headers: Map<String, String>
    ): Call<TokenResponse>
}
