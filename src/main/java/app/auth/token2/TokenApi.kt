/*
 * Declares the two form-encoded POSTs to the token endpoint, whose implementation Retrofit
 * generates. Both send caller-supplied headers plus redirect URI, code verifier and client id.
 * requestToken adds the authorization code and refreshAccessToken adds the refresh token, while
 * the grant_type field tells the server which exchange to perform.
 */
package app.auth.token2

import com.valvirex.wallet.authentication.framework.token.UnauthenticatedTokenResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface TokenApi {
    @FormUrlEncoded
    @POST("token")
    fun requestToken(
        @HeaderMap headers: Map<String, String>,
        @Field("redirect_uri") redirectUri: String,
        @Field("code_verifier") codeVerifier: String,
        @Field("client_id") clientId: String,
        @Field("code") code: String,
        @Field("grant_type") grantType: String
    ): Call<UnauthenticatedTokenResponse>

    @FormUrlEncoded
    @POST("token")
    fun refreshAccessToken(
        @HeaderMap headers: Map<String, String>,
        @Field("redirect_uri") redirectUri: String,
        @Field("code_verifier") codeVerifier: String,
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String
    ): Call<UnauthenticatedTokenResponse>
}
