package app.auth.token2

import app.result.AuthError
import okhttp3.ResponseBody

/**
 * Creates an unknown [AuthError] from the response status, ignoring the error body.
 */
object ErrorResponseFactory : (Int, String, String, ResponseBody?) -> AuthError {
    override fun invoke(status: Int, responseMessage: String, path: String, errorBody: ResponseBody?): AuthError {
        // errorTime holds the HTTP status as a Long, so 401 becomes 401L rather than a time.
        return AuthError.Unknown(
            xTrackingId = responseMessage,
            errorTime = status.toLong(),
            codeResponse= status,
            xtraceId = path
        )
    }
}
