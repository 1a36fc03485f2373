/*
 * Sends each request and records a started event, then a completion event on success. On failure
 * it parses the body as JSON and logs it. On a first 401 it refreshes the token in a coroutine
 * while blocking the calling thread until the refresh ends. A refreshed token yields a copy of the
 * request with a new Authorization header, which is sent again through the same path. The original
 * request, the retry, the job and the 401 counter live in fields, so failed responses on one
 * instance are handled one at a time.
 */
package com.valvirex.wallet.authentication.framework.interceptors

import app.result.Failure
import app.result.Success
import com.valvirex.gapmonitoringandroid.GapEventTracker
import app.analytics6.Breadcrumb
import com.valvirex.wallet.authentication.app.config.gateway.services.RefreshTokenServiceManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class RevokeSessionInterceptor(
    private val refreshTokenServiceManager: RefreshTokenServiceManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : Interceptor {

    private var refreshTokenJob: Job? = null

    private var currentRequest: Request? = null

    private var newCall: Request? = null

    /**
     * Becomes 1 before a refresh retry and returns to 0 once that retry is handled or on an error
     * branch, so a retry that fails with 401 again is returned instead of refreshing a second time.
     */
    private var errorCounter401 = 0

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return evaluateRequest(chain, request)
    }

    private fun evaluateRequest(chain: Interceptor.Chain, request: Request): Response {
        trackEvent(STARTED)
        var response = chain.proceed(request)

        // isSuccessful means a code in 200..299; any other code, not only 401, goes through the
        // error handling below.
        response = if (response.isSuccessful) {
            trackEvent(COMPLETED)
            response
        } else {
            validateErrorResponseAndRefreshTokenIfNeeded(chain, request, response)
        }

        return response
    }

    @Synchronized
    private fun validateErrorResponseAndRefreshTokenIfNeeded(
        chain: Interceptor.Chain,
        request: Request,
        response: Response
    ): Response {
        // The whole body is read into a string once here, and the parsed result feeds both the
        // event and the breadcrumb.
        val responseBodyString = response.body?.string()
        val jsonResponseBody = getJsonResponseBody(responseBodyString)
        trackEvent("$ERROR: $jsonResponseBody")
        sendBreadcrumbWithClassName(
            "$ERROR_REVOKING_SESSION ${response.code}",
            jsonResponseBody.toString()
        )

        // A 401 triggers a single token refresh and retry; further errors reset the counter
        return if (response.code == HTTP_CODE_401 && errorCounter401 == 0) {
            errorCounter401++
            sendBreadcrumbWithClassName(ERROR_AUTHENTICATION, jsonResponseBody.toString())
            handleUnauthorizedResponse(chain, request, response).also { errorCounter401 = 0 }
        } else {
            errorCounter401 = 0
            response.newBuilder()
                .body(responseBodyString?.toResponseBody(response.body?.contentType()))
                .build()
        }
    }

    private fun getJsonResponseBody(responseBodyString: String?): JsonObject {
        val responseBody = runCatching { JsonParser.parseString(responseBodyString) }.getOrNull()

        // Arrays, primitives and JSON null all become an empty object, so callers always get a
        // JsonObject.
        return if (responseBody?.isJsonObject == true) {
            responseBody.asJsonObject
        } else {
            JsonObject()
        }
    }

    private fun handleUnauthorizedResponse(
        chain: Interceptor.Chain,
        request: Request,
        response: Response
    ): Response {
        // currentRequest is stored for the coroutine to copy. newCall is cleared so that a retry
        // built for an earlier 401 is not reused.
        currentRequest = request
        newCall = null

        // Launched on the given dispatcher. Its last steps close the original response and clear
        // refreshTokenJob, so a later 401 launches a fresh job.
        refreshTokenJob = CoroutineScope(dispatcher).launch {
            refreshAuthenticatedToken()
            response.close()
            cancelRefreshTokenJob()
        }

        // Holds the interceptor thread until the coroutine ends, so newCall is settled before it
        // is read below.
        startRefreshTokenJobBlocking()

        // Retry with the refreshed token when available, otherwise hand back the original response
        return newCall?.let { request ->
            evaluateRequest(chain, request)
        } ?: response.newBuilder().build()
    }

    private suspend fun refreshAuthenticatedToken() {
        refreshTokenServiceManager.refreshAuthenticatedToken().collect { result ->
            when (result) {
                is Success -> {
                    // For example, token type Bearer and access token abc give the header "Bearer
                    // abc". A Failure leaves newCall null, so the caller falls back to the
                    // original response.
                    newCall = currentRequest?.newBuilder()?.header(
                        "Authorization",
                        "${result.value.tokenType} ${result.value.accessToken}"
                    )?.build()
                }
                is Failure -> {}
            }
        }
    }

    private fun cancelRefreshTokenJob() {
        refreshTokenJob?.let {
            // This runs as the job's own final step, so the cancel has nothing left to stop.
            // Nulling the field is what matters for the next refresh.
            if (it.isActive) {
                it.cancel(CancellationException(REFRESH_TOKEN_CANCELLATION_REASON))
            }
        }
        refreshTokenJob = null
    }

    private fun startRefreshTokenJobBlocking() {
        // launch has already started the job, so start() has no effect, and join holds runBlocking
        // until the refresh finishes.
        runBlocking {
            refreshTokenJob?.start()
            refreshTokenJob?.join()
        }
    }

    private fun trackEvent(state: String) {
        val metaData = mapOf(
            SOURCE to REVOKING_SESSION,
            STATE to state
        )

        // Every call uses the same event type and name; only the state value differs.
        GapEventTracker.recordCustomEvent(
            eventType = NATIVE_MOBILE_LOGIN_STATUS,
            eventName = REVOKING_SESSION,
            attributes = metaData
        )
    }

    /**
     * The first argument becomes the breadcrumb name, and the message goes under the error
     * metadata key.
     */
    private fun sendBreadcrumbWithClassName(className: String, message: String) {
        GapEventTracker.leaveBreadcrumb(
            breadcrumb = Breadcrumb(name = className),
            tags = mapOf(REVOKING_SESSION_ERROR to message)
        )
    }
}
