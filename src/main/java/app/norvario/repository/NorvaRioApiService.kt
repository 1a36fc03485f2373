/*
 * Retrofit contract for the token-to-code exchange: one suspending JSON POST that takes the
 * request body and caller-built headers, and returns the raw Response so the caller inspects the
 * status and error body itself.
 */
package app.norvario.repository

import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiRequest
import com.paypal.android.platform.thirdpartytokentocode.data.TokenToCodeApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Api service for the Token To Code
 */
interface NorvaRioApiService {
    @Headers("Accept:application/json", "Content-Type:application/json")
    @POST("/v1/mfsauth/user/token/token_to_code")
    suspend fun exchangeToken(@Body body: TokenToCodeApiRequest, @HeaderMap headers: Map<String, String>): Response<TokenToCodeApiResponse>
}
