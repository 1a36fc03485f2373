/*
 * Turns a failed response into an AuthError. When an error body is present, AuthErrorMapper maps
 * it together with the status code; only when the body is null is AuthError.Unknown built from the
 * status, message and path.
 */
package app.auth.token2

import app.auth.AuthErrorMapper
import app.result.AuthError
import okhttp3.ResponseBody

object ResponseErrorParser : (Int, String, String, ResponseBody?) -> AuthError {
        override fun invoke(code: Int, responseMessage: String, path: String, errorBody: ResponseBody?): AuthError {
            return errorBody
                ?.let {
                    AuthErrorMapper.toAuthException(
                        errorCode = code,
                        errorBody = it
                    )
                } ?: AuthError.Unknown(
                    xTrackingId = responseMessage,
                    errorTime = code.toLong(),
                    codeResponse= code,
                    xtraceId = path
                )
        }
}
