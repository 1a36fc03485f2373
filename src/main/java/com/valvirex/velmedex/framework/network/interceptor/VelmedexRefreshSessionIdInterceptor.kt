/*
 * Inspects each response for an expired-session error and, when it finds one, passes the case to
 * the inherited interceptWithRefresh flow along with ProcessErrors that describe the failure.
 * Successful responses go back untouched, and other failures go to buildErrorResponse. The
 * refresher's callbacks are registered in init, and the suspend refreshSession override
 * supplies the refresh step itself by calling refreshSessionId.
 */
package com.valvirex.velmedex.framework.network.interceptor

import com.valvirex.velmedex.framework.network.interceptor.session.VelmedexSessionIdRefresher
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor that handles refreshing the session ID in the Velmedex session.
 * This class extends `VelmedexUserSessionInterceptor` and uses `VelmedexSessionIdRefresher`
 * to perform session ID refresh operations.
 *
 * @param velmedexSessionIdRefresher The refresher used to refresh the session ID.
 * @param dispatcher The coroutine dispatcher used for executing coroutines.
 */
class VelmedexRefreshSessionIdInterceptor(
    private val velmedexSessionIdRefresher: VelmedexSessionIdRefresher,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : VelmedexUserSessionInterceptor(dispatcher) {

    /**
     * Registers bound references to successCallback and errorCallback at construction, so the
     * refresher has them before any request can start a refresh.
     */
    init {
        // Setting callbacks for successful refresh and error during refresh.
        velmedexSessionIdRefresher.setCallbacks(
            ::successCallback,
            ::errorCallback
        )
    }

    /**
     * Evaluates the request and proceeds with it. If the response indicates a failure,
     * attempts to refresh the session ID if needed.
     *
     * @param chain The chain of interceptors.
     * @param request The request to be evaluated.
     * @return The response from the server.
     */
    override fun Interceptor.Chain.handleRequest(request: Request): Response =
        evaluateRequest(this, request)

    private fun evaluateRequest(chain: Interceptor.Chain, request: Request): Response =
        with(chain.proceed(request)) {
            // The double negation reduces to isSuccessful, so 2xx responses return here unchanged
            // and only failures go on to body inspection.
            if (!isSuccessful.not()) {
                return this
            }

            // Additional validation to check if the error is related to session ID expiry.
            validateErrorResponseRefreshSessionIdIfNeeded(
                chain = chain,
                request = request,
                response = this
            )
        }

    /**
     * Validates the error response and refreshes the session ID if the error is due to an expired session.
     *
     * @param chain The chain of interceptors.
     * @param request The request to be evaluated.
     * @param response The response from the server.
     * @return The response from the server.
     */
    private fun validateErrorResponseRefreshSessionIdIfNeeded(
        chain: Interceptor.Chain,
        request: Request,
        response: Response,
    ): Response {
        // An OkHttp response body can be read only once, so it is read into a string, parsed and
        // closed here; later steps receive the parsed JSON and the content type instead of the
        // consumed body.
        val responseBody = response.body
        val responseBodyString = responseBody?.string()
        val jsonResponseBody = parseErrorJson(responseBodyString)
        val contentType = responseBody?.contentType()
        responseBody?.close()

        // Only HTTP 401 is examined for an inactive session; any other failing code, such as 500,
        // goes straight to buildErrorResponse.
        return when (response.code) {
            401 -> handleInactiveSessionResponse(
                chain,
                request,
                response,
                contentType,
                jsonResponseBody
            )

            else -> buildErrorResponse(
                response,
                jsonResponseBody,
                contentType
            )
        }
    }

    /**
     * Handles inactive session responses by verifying the error and refreshing the session if needed.
     *
     * @param chain The chain of interceptors.
     * @param request The request to be evaluated.
     * @param response The response from the server.
     * @param contentType The content type of the response.
     * @param errorJson The JSON object containing the error message.
     * @return The response from the server.
     */
    private fun handleInactiveSessionResponse(
        chain: Interceptor.Chain,
        request: Request,
        response: Response,
        contentType: MediaType?,
        errorJson: JsonObject
    ): Response {
        // A 401 starts the refresh flow only when the body also marks the session as inactive; a
        // plain 401 is returned as the original error.
        return if (isErrorResponseInactiveSession(errorJson)) {
            // Delegates to the inherited overload with ProcessErrors that carry code 1002, the
            // refresh failure message and the cancellation reason.
            interceptWithRefresh(
                chain = chain,
                request = request,
                originalResponse = response,
                responseMediaType = contentType,
                errorJson = errorJson,
                processError = VelmedexUserSessionInterceptor.ProcessErrors(
                    errorCode = INACTIVE_SESSION_ERROR_CODE,
                    errorMessage = REFRESH_SESSION_ID_FAILED_ERROR_MESSAGE,
                    logTag = REFRESH_SESSION_ID_CANCELLATION_REASON
                )
            )
        } else {
            buildErrorResponse(
                response,
                errorJson,
                contentType
            )
        }
    }

    /**
     * Verifies if the error response indicates that the session is no longer active.
     *
     * @param errorJson The JSON object containing the error message.
     * @return `true` if the session is no longer active, `false` otherwise.
     */
    private fun isErrorResponseInactiveSession(errorJson: JsonObject?): Boolean =
        errorJson?.let {
            // True only when code is 1002 and message contains the expired-session text, ignoring
            // case. For example, code 1002 with message "an active session is required for this
            // endpoint." gives true, while code 1002 with no message, or code 1001, gives false.
            if (errorJson.has("code")) {
                val errorNumber = errorJson.get("code").asInt
                if (errorNumber == INACTIVE_SESSION_ERROR_CODE) {
                    if (errorJson.has("message")) {
                        errorJson.get("message").asString.contains(
                            other = SESSION_EXPIRED_ERROR_MESSAGE,
                            ignoreCase = true
                        )
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                false
            }
        } ?: false

    /**
     * Refreshes the session ID using the `VelmedexSessionIdRefresher`.
     *
     * @param request The request to be used for refreshing the session information.
     */
    override suspend fun refreshSession(request: Request) {
        // The request is not used; the refresh depends only on the refresher.
        velmedexSessionIdRefresher.refreshSessionId()
    }

    companion object {
        /**
         * Used here as the ProcessErrors message; it is public, unlike the internal constants it
         * is paired with.
         */
        const val REFRESH_SESSION_ID_FAILED_ERROR_MESSAGE =
            "Failed to refresh the session id"
    }
}
