/*
 * Makes the post-login call. It builds a body carrying the bag-merge flag, adds brand,
 * authorization and session headers, and hands the API response to toResult along with a mapper
 * that turns error responses into AuthError.
 */
package auth.postlogin

import app.auth.api.PostLoginApi
import app.network.toResult
import app.result.AuthError
import app.result.Result2
import com.valvirex.wallet.authentication.data.signin.postlogin.PostLoginBagRequestBody
import com.valvirex.wallet.authentication.data.signin.postlogin.PostLoginRequestBody
import com.valvirex.wallet.authentication.framework.signin.postlogin.model.PostLoginResponse
import okhttp3.ResponseBody
import signin.postlogin.PostLoginRepository

/**
 * @property postLoginService API interface for post-login requests.
 * @property brandMarket The brand market identifier.
 */
internal class PostLoginDataSourceImpl(
    private val postLoginService: PostLoginApi,
    private val brandMarket: String
) : PostLoginRepository {

    override suspend fun postLogin(
        accessToken: String,
        tokenType: String,
        sessionId: String,
        shouldMergeBagOnPostLogin: Boolean
    ): Result2<PostLoginResponse, AuthError> {
        val requestBody = PostLoginRequestBody(
            PostLoginBagRequestBody(shouldMergeBagOnPostLogin)
        )
        // The Authorization value joins token type and token with one space; "Bearer" and "abc"
        // give "Bearer abc".
        val headers: Map<String, String> = mapOf(
            "X-BrandMarket" to brandMarket,
            "Authorization" to "$tokenType $accessToken",
            "sessionId" to sessionId,
        )
        // toResult receives PostLoginErrorMapper.instance as its mapError function for error
        // responses.
        return postLoginService
            .postLogin(
                requestBody = requestBody,
                headers = headers
            )
            .toResult(
                mapError = PostLoginErrorMapper.instance
            )
    }

    /**
     * Maps error responses to AuthError.
     */
    private class PostLoginErrorMapper private constructor() :
        (
            code: Int,
            responseMessage: String,
            path: String,
            errorBody: ResponseBody?,
        ) -> AuthError {

        /**
         * Every error becomes AuthError.Unknown. The status code fills both errorCode and
         * httpStatusCode, and errorBody is not read.
         */
        private fun toErrorResponse(
            code: Int,
            responseMessage: String,
            path: String,
            errorBody: ResponseBody?,
        ): AuthError = AuthError.Unknown(
            errorMessage = responseMessage,
            errorCode = code,
            httpStatusCode = code,
            path = path
        )

        override fun invoke(
            code: Int,
            responseMessage: String,
            path: String,
            errorBody: ResponseBody?,
        ): AuthError = toErrorResponse(code, responseMessage, path, errorBody)

        companion object {
            // The constructor is private and the mapper holds no state, so this one shared
            // instance serves every call.
            val instance = PostLoginErrorMapper()
        }
    }
}
