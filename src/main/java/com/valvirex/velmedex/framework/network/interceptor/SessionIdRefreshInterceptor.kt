/*
 * Passes successful responses through untouched; for a failed one, it reads the error body as JSON
 * and picks a path. A 401 whose JSON has code 1002 and the active-session message goes to the
 * inherited interceptWithRefresh. Every other failure goes to buildErrorResponse. The refresher is
 * wired to the base class's success and error callbacks at construction, and refreshSession is the
 * suspend hook that asks it for a new session id.
 */
package com.valvirex.velmedex.framework.network.interceptor

import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import com.valvirex.velmedex.framework.network.interceptor.session.VelmedexSessionIdRefresher

/**
 * An interceptor that handles refreshing the user session using a session id refresher.
 * It checks the response code and error code of failed requests and refreshes the session
 * if necessary.
 *
 * @property velmedexSessionIdRefresher The session refresher used to refresh the user session.
 * @param dispatcher The coroutine dispatcher to use for executing suspending requests.
 */
class SessionIdRefreshInterceptor(
    private val velmedexSessionIdRefresher: VelmedexSessionIdRefresher,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : VelmedexUserSessionInterceptor(dispatcher) {
    /**
     * Registers the inherited callbacks while the object is built, so the refresher can report its
     * outcome to the base class before any request passes through.
     */
    init {
        velmedexSessionIdRefresher.setCallbacks(::successCallback, ::errorCallback)
    }

    /**
     * Override of the base class's refresh hook; it delegates to the refresher and does not use
     * the request.
     */
    override suspend fun refreshSession(request: Request) {
        velmedexSessionIdRefresher.refreshSessionId()
    }

    override fun Interceptor.Chain.handleRequest(request: Request): Response {
        val originalResponse = proceed(request)
        // isSuccessful covers status codes 200 to 299, so any other code takes the error path.
        return if (!originalResponse.isSuccessful) {
            handleUnauthorizedResponse(this, request, originalResponse)
        } else {
            originalResponse
        }
    }

    private fun handleUnauthorizedResponse(
        chain: Interceptor.Chain,
        request: Request,
        originalResponse: Response,
    ): Response {
        // A response body can be read only once, so it is read into a string here and the parsed
        // JSON is passed on in place of the body.
        val errorResponseBody = originalResponse.body?.string()
        val errorJson = parseErrorJson(errorResponseBody)
        val responseMediaType = originalResponse.body?.contentType()

        // Close the original response body to prevent leaks
        originalResponse.body?.close()

        // Only a 401 can lead to a session refresh; for example, a 403 with the same JSON still
        // goes straight to buildErrorResponse.
        return if (originalResponse.code == 401) {
            handleSessionError(chain, request, originalResponse, responseMediaType, errorJson)
        } else {
            buildErrorResponse(originalResponse, errorJson, responseMediaType)
        }
    }

    private fun handleSessionError(
        chain: Interceptor.Chain,
        request: Request,
        originalResponse: Response,
        responseMediaType: MediaType?,
        errorJson: JsonObject,
    ): Response =
        if (isSessionRequiredError(errorJson)) {
            // ProcessErrors carries 1002, the same code isSessionRequiredError matched, together
            // with a failure message, into interceptWithRefresh.
            interceptWithRefresh(
                chain = chain,
                request = request,
                originalResponse = originalResponse,
                responseMediaType = responseMediaType,
                errorJson = errorJson,
                processError =
                    ProcessErrors(
                        errorCode = 1002,
                        errorMessage = "Failed to refresh the session id",
                        logTag = COROUTINE_SCOPE_NO_LONGER_NEEDED,
                    ),
            )
        } else {
            buildErrorResponse(originalResponse, errorJson, responseMediaType)
        }

    /**
     * All three conditions must hold: code equal to 1002, a message field present, and that
     * message containing the phrase regardless of case. A code that is not a number makes asInt
     * throw instead of returning false.
     */
    private fun isSessionRequiredError(errorJson: JsonObject): Boolean =
        errorJson.run {
            has("code") && get("code").asInt == 1002 &&
                has("message") &&
                get("message").asString.contains("An active session is required for this endpoint", ignoreCase = true)
        }

    companion object {
        private const val COROUTINE_SCOPE_NO_LONGER_NEEDED = "Coroutine scope no longer needed"
    }
}
