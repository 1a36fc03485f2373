/*
 * Retrofit interface for a form-encoded POST to the OAuth2 token endpoint. Each tokenRequest entry
 * becomes a form field and each headers entry a header. The raw Response is returned, so callers
 * can inspect the status and error body.
 */
package jallelor.token

import com.paypal.platform.authsdk.partnerauth.lls.domain.TokenResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.Response

interface TokenService {
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/v1/oauth2/token")
    suspend fun requestToken(
        @FieldMap tokenRequest: HashMap<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Response<TokenResponse>
}
