/*
 * Sends each request and, when the response is unsuccessful, logs its status and JSON error body
 * to telemetry. A 401 starts one session refresh through the session manager. A coroutine collects
 * the refresh flow and stores a copy of the pending request with the new Authorization header,
 * while the calling thread blocks until that coroutine ends. If a retry request was produced, it
 * goes through the same path. Otherwise the failed response is returned. The retry fields are
 * shared instance state, written by the coroutine and read by the blocked caller.
 */
package session.interceptors

import app.analytics6.Breadcrumb
import app.result.Success
import app.telemetry.Telemetry
import auth3.SessionManager
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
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

class RevokeSessionInterceptor(
    private val refreshTokenServiceManager: SessionManager,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : Interceptor {

    /**
     * Zero means no refresh is running. It is one during a refresh, so a 401 on the retried
     * request is returned rather than starting another refresh. It is reset to zero after either
     * branch.
     */
    private var retryCount = 0;
    /**
     * pendingRequest is the request that got the 401, and retryRequest is its authorized copy,
     * which stays null when the refresh flow emits no Success.
     */
    private var retryRequest: Request? = null
    private var pendingRequest: Request? = null
    private var refreshJob: Job? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        return proceedAndHandle(chain, originalRequest)
    }

    private fun proceedAndHandle(chain: Interceptor.Chain, request: Request): Response {
        logState("started")
        var response = chain.proceed(request)
        if (response.isSuccessful) {
            logState("complete")
        } else {
            response = handleFailedResponse(chain, request, response)
        }

        return response
    }

    @Synchronized
    private fun handleFailedResponse(
        chain: Interceptor.Chain,
        request: Request,
        response: Response
    ): Response {
        // Peeking reads a copy of the body, so the response returned to the caller still has an
        // unread body.
        val responseBodyString = response.body?.let { response.peekBody(Long.MAX_VALUE).string() }
        val jsonResponse = parseJsonObject(responseBodyString)

        logState("error : $jsonResponse")
        logRevocationError("[ERROR] Unable to revoke session, status code ${response.code}", jsonResponse.toString())

        if ((response.code == 401) && retryCount == 0) {
            retryCount++
            logRevocationError("[ERROR] Unable to revoke session, token expired or empty id", jsonResponse.toString())
            // The nested proceedAndHandle runs on this thread inside the same synchronized call,
            // so it still sees retryCount as one.
            return handleUnauthorizedResponse(chain, request, response).also { retryCount = 0 }
        } else {
            retryCount = 0
            return response
        }
    }

    private fun handleUnauthorizedResponse(
        chain: Interceptor.Chain,
        request: Request,
        response: Response
    ): Response {
        pendingRequest = request
        retryRequest = null
        refreshJob = CoroutineScope(dispatcher).launch {
            observeRefreshTokens()
            response.close()
            cancelRefreshJob()
        }

        // The caller waits here until the refresh coroutine has closed the 401 response and
        // finished, so retryRequest is settled when it is read below.
        startRefreshJobBlocking()

        return retryRequest?.let { retryRequest ->
            proceedAndHandle(chain, retryRequest)
        } ?: response.newBuilder().build()
    }

    private suspend fun observeRefreshTokens() {
        refreshTokenServiceManager.refreshUnauthenticatedSession()
            .collect { result ->
                if (result is Success) {
                    // Each Success emission overwrites retryRequest from the stored request, so
                    // the last token emitted wins.
                    pendingRequest?.apply {
                        retryRequest = newBuilder().header(
                            "Authorization",
                            "${result.value.tokenType} ${result.value.accessToken}"
                        ).build()
                    }
                }
            }
    }

    private fun cancelRefreshJob() {
        if (refreshJob?.isActive == true) {
            refreshJob?.cancel(CancellationException("Coroutine scope no longer needed"))
        }
        refreshJob = null
    }

    private fun startRefreshJobBlocking() {
        runBlocking {
            refreshJob?.start()
            refreshJob?.join()
        }
    }

    private fun logState(status: String) {
        Telemetry.logEvent(
            "NativeMobileLoginStatus", "Revoking session",
            mapOf(
                "source" to "Revoking session",
                "state" to status
            )
        )
    }

    private fun logRevocationError(status: String, errorBody: String) {
        Telemetry.recordBreadcrumb(Breadcrumb(status), mapOf("Revoking session" to errorBody))
    }

    private fun parseJsonObject(responseBodyString: String?): JsonObject {
        val jsonElement: JsonElement = try {
            JsonParser.parseString(responseBodyString)
        } catch (e: JsonParseException) {
            JsonNull.INSTANCE
        }
        // Any input that fails to parse or is not an object, such as a JSON array body, yields an
        // empty JsonObject.
        return if (jsonElement.isJsonObject) {
            jsonElement.asJsonObject
        } else {
            JsonObject()
        }
    }
}
