/*
 * Retrofit interface that POSTs a PostLoginRequestBody with caller-supplied headers to the
 * post-login user path and parses the reply as a PostLoginResponse. The returned Call sends
 * nothing until it is executed or enqueued.
 */
package com.valvirex.wallet.authentication.framework.signin.postlogin

import com.valvirex.wallet.authentication.data.signin.postlogin.PostLoginRequestBody
import com.valvirex.wallet.authentication.framework.signin.postlogin.model.PostLoginResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface PostLoginService {

    @POST(POST_LOGIN_PATH)
    fun postLogin(
        @Body requestBody: PostLoginRequestBody,
        @HeaderMap additionalHeaders: Map<String, String>
    ): Call<PostLoginResponse>

    companion object {
        const val POST_LOGIN_PATH = "user/post-login"
    }
}
