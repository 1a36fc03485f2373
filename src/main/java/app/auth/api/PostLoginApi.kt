/*
 * Declares a Retrofit POST to user/post-login that sends the request body plus caller-supplied
 * headers and returns an unexecuted Call yielding a PostLoginResponse.
 */
package app.auth.api

import com.valvirex.wallet.authentication.data.signin.postlogin.PostLoginRequestBody
import com.valvirex.wallet.authentication.framework.signin.postlogin.model.PostLoginResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface PostLoginApi {
    @POST("user/post-login")
    fun postLogin(
        @Body requestBody: PostLoginRequestBody,
        @HeaderMap additionalHeaders: Map<String, String?>?
    ): Call<PostLoginResponse>
}
