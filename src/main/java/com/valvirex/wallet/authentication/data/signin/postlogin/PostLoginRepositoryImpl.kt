/*
 * Runs the post-login request after sign-in. It sends the user's token and session, plus the brand
 * market and locale fixed when the repository is built, and maps failures to Error.Unknown.
 */
package com.valvirex.wallet.authentication.data.signin.postlogin

import com.valvirex.common.network.library.framework.utils.handleCall
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.wallet.authentication.domain.signin.postlogin.PostLoginRepository
import com.valvirex.wallet.authentication.framework.signin.postlogin.PostLoginService
import com.valvirex.wallet.authentication.framework.signin.postlogin.model.PostLoginResponse

class PostLoginRepositoryImpl(
    private val postLoginService: PostLoginService,
    private val brandMarket: String,
    private val locale: String
) : PostLoginRepository {

    /**
     * The merge flag is nested as PostLoginBagRequestBody inside PostLoginRequestBody. The
     * Authorization header joins tokenType and accessToken with one space, and code and apiCode
     * both hold the failure status.
     */
    override suspend fun postLogin(
        accessToken: String,
        tokenType: String,
        sessionId: String,
        shouldMergeBagOnPostLogin: Boolean
    ): Result<PostLoginResponse, Error> =
        postLoginService.postLogin(
            requestBody = PostLoginRequestBody(PostLoginBagRequestBody(shouldMergeBagOnPostLogin)),
            additionalHeaders = mapOf(
                "X-BrandMarket" to brandMarket,
                "X-Locale" to locale,
                "Authorization" to "$tokenType $accessToken",
                "sessionId" to sessionId
            )
        ).handleCall { code, message, path, _ ->
        Error.Unknown(
            message = message,
            errorCode = code.toInt(),
            responseCode = code.toInt(),
            path = path
        )
    }
}
