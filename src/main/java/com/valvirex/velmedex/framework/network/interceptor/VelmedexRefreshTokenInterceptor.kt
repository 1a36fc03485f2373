/*
 * Puts an OAuth access-token refresh around each call: if the stored access token has expired, a
 * refresh coroutine is launched, or the active one reused, before the request proceeds. A failed
 * response has its body parsed as JSON and is routed by status: 400s map refresh-token errors to
 * 1007 or rewrite a meta message, and 401s with a known unauthorized marker are recorded as a
 * NewRelic breadcrumb and sent to interceptWithRefresh. Other codes are sorted by JSON shape.
 * tokenRefresher reports back through the base class callbacks set at construction, and each
 * refresh is told whether the Retrofit method carries @Refresh.
 */
package com.valvirex.velmedex.framework.network.interceptor

import annotations.Refresh
import com.google.gson.JsonObject
import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl.TokenRefreshUnauthorizedBreadcrumb
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import com.valvirex.velmedex.framework.network.interceptor.session.VelmedexTokenRefresher
import retrofit2.Invocation
import com.valvirex.wallet.authentication.app.config.gateway.services.RefreshTokenServiceManager

/**
 * An interceptor that handles refreshing the authentication token using a token refresher.
 * It checks the response code and error code of failed requests and refreshes the token
 * if necessary.
 *
 * @property refreshTokenServiceManager The service manager used to check if the user is authenticated.
 * @property tokenRefresher The token refresher used to refresh the authentication token.
 * @property newRelicClient The client used for tracking events and errors.
 * @property dispatcher The coroutine dispatcher to use for executing suspending requests.
 */
class VelmedexRefreshTokenInterceptor(
    private val refreshTokenServiceManager: RefreshTokenServiceManager,
    private val tokenRefresher: VelmedexTokenRefresher,
    private val newRelicClient: NewRelicClient,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : VelmedexUserSessionInterceptor(dispatcher) {
    /**
     * isUnauthorizedError compares against these as whole strings, ignoring case, so
     * "INVALID_GRANT" matches but "invalid_grant_type" does not.
     */
    private val unauthorizedErrors =
        listOf(
            "invalid_access_token",
            "invalid_grant",
            "UnAuthorized",
        )

    /**
     * Registers the inherited callbacks during construction, so the refresher can report success
     * or failure to the base class.
     */
    init {
        tokenRefresher.setCallbacks(::successCallback, ::errorCallback)
    }

    override fun Interceptor.Chain.handleRequest(request: Request): Response {
        // When the access token has expired, a refresh runs before the call, not only after a
        // failure. Requests with a valid token skip it.
        if (refreshTokenServiceManager.isAccessTokenExpired()) {
            refreshAccessToken(request)
        }
        val originalResponse = proceed(request)
        return if (!originalResponse.isSuccessful) {
            handleErrorResponse(this, request, originalResponse)
        } else {
            originalResponse
        }
    }

    private fun refreshAccessToken(request: Request) {
        // If a refresh job is still active, this request only calls startRefreshJobBlocking on it
        // instead of launching another refresh.
        if (getRefreshJob()?.isActive == true) {
            startRefreshJobBlocking()
        } else {
            // The job is stored before startRefreshJobBlocking is called, so other requests that
            // check getRefreshJob meanwhile see it as active. After the refresh, the job cancels
            // itself through cancelRefreshJob with the tag constant.
            setRefreshJob(
                CoroutineScope(dispatcher).launch {
                    tokenRefresher.refreshAccessToken(hasRefreshAnnotation(request))
                    cancelRefreshJob(COROUTINE_SCOPE_NO_LONGER_NEEDED)
                }
            )
            startRefreshJobBlocking()
        }
    }

    private fun handleErrorResponse(
        chain: Interceptor.Chain,
        request: Request,
        originalResponse: Response,
    ): Response {
        // A response body can be read only once, so it is read into a string and parsed;
        // everything after this works from errorJson.
        val errorResponseBody = originalResponse.body?.string()
        val errorJson = parseErrorJson(errorResponseBody)
        val responseMediaType = originalResponse.body?.contentType()

        // Close the original response body to prevent leaks
        originalResponse.body?.close()

        val responseCode = originalResponse.code
        return when (responseCode) {
            400 -> {
                // Only the password-update endpoint with a meta object gets its user message
                // copied into message; every other 400 is checked for refresh-token descriptions.
                if (request.url.toString().contains("ux/mobile/v1/user/otp/password-update") &&
                    errorJson.has("meta")
                ) {
                    buildMetaErrorResponse(originalResponse, responseMediaType, errorJson)
                } else {
                    handleRefreshDescriptionError(originalResponse, responseMediaType, errorJson)
                }
            }
            401 -> {
                handleUnauthorizedError(chain, request, originalResponse, responseMediaType, errorJson)
            }
            else -> {
                handleGenericError(chain, request, originalResponse, responseMediaType, errorJson)
            }
        }
    }

    private fun handleUnauthorizedError(
        chain: Interceptor.Chain,
        request: Request,
        originalResponse: Response,
        responseMediaType: MediaType?,
        errorJson: JsonObject,
    ): Response =
        if (isAuthError(errorJson)) {
            // The breadcrumb is recorded only when one of the unauthorized markers is found; other
            // 401 bodies go straight to buildErrorResponse.
            reportAuthFailure(
                reason = "Received Unauthorized message (invalid_grant/invalid_access_token/UnAuthorized)",
                request = request,
                errorJson = errorJson,
            )

            refreshAndFail(chain, request, originalResponse, responseMediaType, errorJson)
        } else {
            buildErrorResponse(originalResponse, errorJson, responseMediaType)
        }

    /**
     * True if any of three shapes names an unauthorized marker: a string error field, the name of
     * an entry in an errors array, or error.errorMessage or message.
     */
    private fun isAuthError(errorJson: JsonObject): Boolean =
        hasErrorFieldAuthError(errorJson) ||
            hasErrorsArrayAuthError(errorJson = errorJson) ||
            hasMessageAuthError(errorJson = errorJson)

    /**
     * If error is an object rather than a string, asString throws; that is caught and counted as
     * no match, and hasMessageAuthError checks the object form.
     */
    private fun hasErrorFieldAuthError(errorJson: JsonObject): Boolean =
        try {
            if (errorJson.has("error")) {
                val errorText = errorJson["error"].asString
                isUnauthorizedError(errorText)
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }

    private fun hasErrorsArrayAuthError(errorJson: JsonObject): Boolean =
        try {
            if (errorJson.has("errors")) {
                val errors = errorJson["errors"].asJsonArray
                // One matching entry is enough; entries without a name are skipped.
                errors.any { error ->
                    if (error.asJsonObject.has("name")) {
                        val errorName = error.asJsonObject["name"].asString
                        isUnauthorizedError(errorName)
                    } else {
                        false
                    }
                }
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }

    private fun hasMessageAuthError(errorJson: JsonObject): Boolean =
        try {
            // Any exception from either check, such as a field of an unexpected JSON type, yields
            // false.
            isErrorMessageUnauthorized(errorJson) || isMessageUnauthorized(errorJson)
        } catch (e: Exception) {
            false
        }

    private fun isErrorMessageUnauthorized(errorJson: JsonObject): Boolean {
        return errorJson.has("error") &&
            errorJson["error"].asJsonObject.has("errorMessage") &&
            isUnauthorizedError(errorJson["error"].asJsonObject["errorMessage"].asString)
    }

    private fun isMessageUnauthorized(errorJson: JsonObject): Boolean {
        return errorJson.has("message") && isUnauthorizedError(errorJson["message"].asString)
    }

    private fun isUnauthorizedError(unauthorizedError: String): Boolean {
        return unauthorizedErrors.any { it.equals(unauthorizedError, ignoreCase = true) }
    }

    private fun handleGenericError(
        chain: Interceptor.Chain,
        request: Request,
        originalResponse: Response,
        responseMediaType: MediaType?,
        errorJson: JsonObject,
    ): Response {
        val errorString = errorJson.toString()
        // Branches are tried in order, so a body with both code and error is treated as a code
        // error. The refresh_token check searches the whole serialized JSON text, not one field.
        return when {
            // Case 0: OAuth2 token refresh request
            errorString.contains("grant_type=refresh_token") -> {
                createErrorResponse(
                    originalResponse,
                    responseMediaType,
                    errorJson,
                    1003,
                    REFRESH_TOKEN_ERROR_MESSAGE,
                )
            }
            // Case 1: Code-based error
            errorJson.has("code") -> {
                handleCodeError(chain, request, originalResponse, responseMediaType, errorJson)
            }
            // Case 2: OAuth-related error
            errorJson.has("error") && errorJson.has("error_description") -> {
                handleOAuthError(chain, request, originalResponse, responseMediaType, errorJson)
            }
            // Case 3: Status code or message-based error
            (errorJson.has("error")) ||
                (errorJson.has("userMessage") && errorJson.has("errorCode")) -> {
                handleStatusError(chain, request, originalResponse, responseMediaType, errorJson)
            }
            // Case 4: No parcelable error found
            else -> {
                // Falls back to the HTTP status; for example, a 500 with an empty JSON object
                // yields code 500 and the fixed message.
                createErrorResponse(
                    originalResponse,
                    responseMediaType,
                    errorJson,
                    originalResponse.code,
                    "No parcelable error received",
                )
            }
        }
    }

    private fun handleCodeError(
        chain: Interceptor.Chain,
        request: Request,
        originalResponse: Response,
        responseMediaType: MediaType?,
        errorJson: JsonObject,
    ): Response {
        // Only code 2500 leads to a refresh; any other code keeps the parsed body through
        // buildErrorResponse.
        val code = errorJson["code"].asInt
        return if (code == 2500) {
            refreshAndFail(chain, request, originalResponse, responseMediaType, errorJson)
        } else {
            buildErrorResponse(originalResponse, errorJson, responseMediaType)
        }
    }

    private fun handleStatusError(
        chain: Interceptor.Chain,
        request: Request,
        originalResponse: Response,
        responseMediaType: MediaType?,
        errorJson: JsonObject,
    ): Response {
        val errorMessage = extractErrorMessage(errorJson)
        val statusCode = extractErrorCode(errorJson)
        // The code comes from the body, not the HTTP status. For example,
        // {"userMessage":"x","errorCode":"93"} on a 500 parses "93" to 93 and goes to
        // refreshAndFail.
        if (statusCode == 93 || statusCode == 401) {
            reportAuthFailure(reason = "Received status code $statusCode", request = request, errorJson = errorJson)
            return refreshAndFail(chain, request, originalResponse, responseMediaType, errorJson)
        }
        return createErrorResponse(originalResponse, responseMediaType, errorJson, statusCode, errorMessage)
    }

    private fun refreshAndFail(
        chain: Interceptor.Chain,
        request: Request,
        originalResponse: Response,
        responseMediaType: MediaType?,
        errorJson: JsonObject,
    ): Response {
        // Shared by every refresh path here (401 markers, code 2500, OAuth invalid_grant or
        // invalid_access_token, body status 93 or 401); all of them pass code 1003 with the token
        // failure message.
        return interceptWithRefresh(
            chain = chain,
            request = request,
            originalResponse = originalResponse,
            responseMediaType = responseMediaType,
            errorJson = errorJson,
            processError =
                ProcessErrors(
                    errorCode = 1003,
                    errorMessage = REFRESH_TOKEN_ERROR_MESSAGE,
                    logTag = COROUTINE_SCOPE_NO_LONGER_NEEDED,
                ),
        )
    }

    /**
     * Prefers error.errorMessage when error is an object, and otherwise reads the top-level
     * userMessage; a missing field falls back to "Unknown Error".
     */
    private fun extractErrorMessage(errorJson: JsonObject): String =
        if (errorJson["error"]?.isJsonObject == true) {
            errorJson["error"].asJsonObject["errorMessage"]?.asString
        } else {
            errorJson["userMessage"]?.asString
        } ?: "Unknown Error"

    /**
     * The top-level errorCode is read as text and then parsed, so "93" and 93 both give 93.
     * Missing or non-numeric values become 1.
     */
    private fun extractErrorCode(errorJson: JsonObject): Int =
        if (errorJson["error"]?.isJsonObject == true) {
            errorJson["error"].asJsonObject["errorCode"]?.asInt ?: 1
        } else {
            errorJson["errorCode"]?.asString?.toIntOrNull() ?: 1
        }

    private fun reportAuthFailure(
        reason: String,
        request: Request,
        errorJson: JsonObject,
    ) {
        // Only the presence and emptiness of the Authorization header go into the breadcrumb, not
        // its value. A header of "" gives hasAuthHeader true and isAuthHeaderEmpty true.
        val authorizationHeader = request.headers["Authorization"]
        val hasAuthorizationHeader = authorizationHeader != null
        val hasNonEmptyAuthorizationHeader = authorizationHeader?.isNotEmpty() == true

        newRelicClient.leaveBreadcrumb(
            TokenRefreshUnauthorizedBreadcrumb(
                reasonForBreadcrumb = reason,
                errorJson = errorJson.toString(),
                requestPath = request.url.toString(),
                hasAuthHeader = hasAuthorizationHeader,
                isAuthHeaderEmpty = !hasNonEmptyAuthorizationHeader,
            ),
        )
    }

    private fun handleOAuthError(
        chain: Interceptor.Chain,
        request: Request,
        originalResponse: Response,
        responseMediaType: MediaType?,
        errorJson: JsonObject,
    ): Response {
        val error = errorJson["error"].asString
        val errorDescription = errorJson["error_description"].asString
        return when {
            // These are exact, case-sensitive comparisons, unlike isUnauthorizedError; for
            // example, error "INVALID_GRANT" falls through to the description checks.
            error == "invalid_grant" || error == "invalid_access_token" -> {
                refreshAndFail(chain, request, originalResponse, responseMediaType, errorJson)
            }
            // A refresh token that is itself invalid or expired maps to code 1007 instead of going
            // through refreshAndFail.
            errorDescription == "Invalid Refresh Token" || errorDescription == "Refresh Token expired" -> {
                createErrorResponse(
                    originalResponse,
                    responseMediaType,
                    errorJson,
                    1007,
                    "Invalid Refresh Token",
                )
            }
            else -> {
                buildErrorResponse(originalResponse, errorJson, responseMediaType)
            }
        }
    }

    private fun handleRefreshDescriptionError(
        originalResponse: Response,
        responseMediaType: MediaType?,
        errorJson: JsonObject,
    ): Response {
        // A missing description becomes an empty string and so ends in buildErrorResponse.
        val errorDescription =
            if (errorJson.has("error_description")) {
                errorJson["error_description"].asString
            } else {
                ""
            }
        return when (errorDescription) {
            "Invalid Refresh Token", "Refresh Token expired" -> {
                createErrorResponse(originalResponse, responseMediaType, errorJson, 1007, "Invalid Refresh Token")
            }
            else -> {
                buildErrorResponse(originalResponse, errorJson, responseMediaType)
            }
        }
    }

    private fun buildMetaErrorResponse(
        originalResponse: Response,
        responseMediaType: MediaType?,
        errorJson: JsonObject,
    ): Response {
        // Copies meta.userMessage into a top-level message on a deep copy and keeps the other
        // fields; newBuilder keeps the original status and headers, and the new body keeps the
        // original media type.
        val userMessage = errorJson["meta"].asJsonObject["userMessage"].asString
        val modifiedErrorJson = errorJson.deepCopy().apply { addProperty("message", userMessage) }

        val modifiedResponseBody = modifiedErrorJson.toString().toResponseBody(responseMediaType)
        return originalResponse.newBuilder()
            .body(modifiedResponseBody)
            .build()
    }

    override suspend fun refreshSession(request: Request) {
        tokenRefresher.refreshAccessToken(hasRefreshAnnotation(request))
    }

    private fun hasRefreshAnnotation(request: Request): Boolean {
        // Retrofit tags each request it builds with an Invocation; a request built elsewhere has
        // no such tag and counts as unannotated.
        val invocation = request.tag(Invocation::class.java)
        val method = invocation?.method()
        val annotation = method?.getAnnotation(Refresh::class.java)
        return annotation != null
    }

    companion object {
        private const val COROUTINE_SCOPE_NO_LONGER_NEEDED = "Coroutine scope no longer needed"
        private const val REFRESH_TOKEN_ERROR_MESSAGE = "Failed to refresh the token"
    }
}
