package com.valvirex.velmedex.framework.network.interceptor

import androidx.annotation.Keep
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.newrelic.agent.android.instrumentation.Instrumented
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

@Instrumented
abstract class VelmedexUserSessionInterceptor(
    private val dispatcher: CoroutineDispatcher
) : Interceptor {

    // Last request that has been intercepted
    private var lastRequest: Request? = null

    // Last response from the original remote service
    private var lastResponse: Response? = null

    // Content type of the original remote service response
    private var lastContentType: MediaType? = null

    // Json error of the original remote service response
    private var lastErrorJson: JsonObject? = null

    // Used to determine if the original request should be retried after refreshing authentication
    private var retryRequest: Request? = null

    // Used to define the response returned by this interceptor instead from the original service
    private var errorResponse: Response? = null

    // Used to store the refresh job to dispatch and execute refresh logic
    private var refreshJob: Job? = null

    /**
     * Intercepts requests and delegates them to appropriate methods based on
     * the status of any ongoing refresh operation.
     *
     * If a refresh is currently active, it waits for it in a blocking manner and processes
     * the request. If no refresh is active, it starts a job to refresh the session, waits
     * for it and then either retries the request or returns an error response.
     *
     * @param chain The interceptor chain that contains the request data.
     * @param request The original request object to be processed.
     * @param originalResponse The initial response from the remote service, which may
     * indicate the need for a session refresh.
     * @param responseMediaType Optional MediaType representing the content type of the response
     * body.
     * @param errorJson A JsonObject containing error data related to the response,
     * which may be use to maintain the original error.
     * @param processError The error code, message and cancellation reason used
     * while handling the request.
     * @return A Response object that is either the result of processing
     * the current request or an error response in case of any failure.
     */
    protected fun interceptWithRefresh(
        chain: Interceptor.Chain,
        request: Request,
        originalResponse: Response,
        responseMediaType: MediaType?,
        errorJson: JsonObject,
        processError: ProcessErrors
    ): Response {

        // A request arriving while a refresh runs blocks until the refresh ends, then goes through
        // handleRequest again instead of starting a second refresh.
        if (refreshJob?.isActive == true) {
            startRefreshJobBlocking()
            return chain.handleRequest(request)
        }

        // The saved exchange and the outcome fields are shared by all calls, so this call holds
        // the lock from saving its exchange until it has read its outcome: a call meeting an auth
        // error meanwhile cannot start a second refresh, overwrite the exchange, or clear or
        // replace the outcome first. The retry itself runs after the lock is released.
        val (retry, error) = synchronized(this) {
            // Saved before the job starts so prepareRetryRequest and applyErrorResponse can read it
            // during refreshSession.
            saveLastExchange(request, originalResponse, responseMediaType, errorJson)

            // Cleared so an outcome left from an earlier refresh is not reused.
            retryRequest = null
            errorResponse = null

            // The job runs refreshSession, then closes the original response, then clears
            // refreshJob through cancelRefreshJob. refreshSession reports its outcome by calling
            // prepareRetryRequest or applyErrorResponse.
            refreshJob = CoroutineScope(dispatcher).launch {
                refreshSession(request)
                originalResponse.close()
                // Inside the job, refreshJob is still this job and still active, so it cancels
                // itself. join() in startRefreshJobBlocking still returns normally.
                cancelRefreshJob(processError.logTag)
            }

            startRefreshJobBlocking()
            // Cleared after the join so later calls to prepareRetryRequest or applyErrorResponse
            // do nothing.
            saveLastExchange(null, null, null, null)
            retryRequest to errorResponse
        }

        // The refresh outcome is read here: a retry request wins, then an error response set
        // during the refresh, otherwise a fallback is built from the original response with the
        // process error code and message.
        return retry?.let { chain.handleRequest(it) } ?: error ?: createErrorResponse(
            response = originalResponse,
            contentType = responseMediaType,
            errorJson = errorJson,
            code = processError.errorCode,
            message = processError.errorMessage
        )
    }

    /**
     * Every request goes through the subclass's handleRequest, which decides whether to refresh.
     */
    override fun intercept(chain: Interceptor.Chain): Response = chain.handleRequest(chain.request())

    /**
     * Processes the given request and determines the appropriate response.
     *
     * Subclasses are responsible for implementing specific request handling logic, including
     * parsing the response body, validating content type, and calling the interceptWithRefresh
     * method if refresh operations are needed. For requests that should not be intercepted,
     * this method should delegate to [chain.proceed(request)].
     *
     * @param chain The interceptor chain that contains the request and response flow.
     * @param request The HTTP request to be processed.
     * @return The HTTP response, either from the original chain if no interception is needed
     * or a custom-built response when interception logic is applied.
     */
    abstract fun Interceptor.Chain.handleRequest(request: Request): Response

    /**
     * Handles any necessary refresh logic for the given request.
     *
     * @param request The HTTP request to be processed.
     */
    abstract suspend fun refreshSession(request: Request)

    /**
     * Builds and returns a new response object indicating an error occurred,
     * based on the provided original response and error JSON data.
     *
     * @param response The original HTTP response from which to construct the error response.
     * @param errorJson The JSON object containing details of the error.
     * @param contentType The media type of the error response body.
     * @return A new HTTP response that represents the error encapsulated in the provided JSON object.
     */
    protected fun buildErrorResponse(
        response: Response,
        errorJson: JsonObject,
        contentType: MediaType?
    ): Response = response
        .newBuilder()
        .body(errorJson.toString().toResponseBody(contentType))
        .build()

    /**
     * Creates a new response indicating an error occurred during the request processing.
     *
     * @param response The original response from the server.
     * @param contentType The media type of the response body.
     * @param errorJson The JSON object representing the error details.
     * @param code The HTTP status code to set in the response.
     * @param message A descriptive message for the response.
     * @return A new Response object indicating the error condition.
     */
    protected fun createErrorResponse(
        response: Response,
        contentType: MediaType?,
        errorJson: JsonObject,
        code: Int,
        message: String
    ): Response = response
        .newBuilder()
        .body(errorJson.toString().toResponseBody(contentType))
        .code(if (isErrorStatus(code).not()) 1 else code)
        .message(message)
        .build()

    /**
     * Parses a JSON string into a JsonObject. If the parsed JSON string is a JsonObject,
     * it is returned directly. Otherwise, an empty JsonObject is returned.
     *
     * @param responseBodyString The JSON string to be parsed.
     * @return The parsed JsonObject or an empty JsonObject if the input is not a JsonObject.
     */
    protected fun parseErrorJson(responseBodyString: String?): JsonObject {
        val json = JsonParser.parseString(responseBodyString.orEmpty())
        // Arrays, primitives and JSON null all become an empty object. Malformed text makes
        // parseString throw instead.
        return if (json.isJsonObject) {
            json.asJsonObject
        } else {
            JsonObject()
        }
    }

    /**
     * Retrieves the current refresh job, which represents the ongoing refresh operation.
     *
     * @return The current Job representing the ongoing refresh operation, or null if no operation is in progress.
     */
    protected fun getRefreshJob(): Job? {
        return refreshJob
    }

    /**
     * Determines if the given HTTP status code indicates an error.
     *
     * @param code The HTTP status code to check.
     * @return True if the code indicates an error, otherwise false.
     */
    private fun isErrorStatus(code: Int): Boolean = code > 0 && (code < 200 || code >= 300)

    /**
     * Saves the details of the last HTTP request and response exchange.
     *
     * @param request The HTTP request that was sent.
     * @param response The HTTP response that was received.
     * @param contentType The MediaType of the response body, if available.
     * @param errorJson The JSON object containing error details, if applicable.
     */
    private fun saveLastExchange(
        request: Request?,
        response: Response?,
        contentType: MediaType?,
        errorJson: JsonObject?
    ) {
        lastRequest = request
        lastResponse = response
        lastContentType = contentType
        lastErrorJson = errorJson
    }

    /**
     * Cancels the current refresh job if it is active and sets the refresh job to null.
     *
     * This method checks if there is an ongoing refresh job and whether it is active.
     * If both conditions are true, it will cancel the job with a specified reason.
     * After canceling, it ensures that the refresh job reference is cleared.
     *
     * @param cancellationReason The reason for cancelling the refresh job.
     */
    protected fun cancelRefreshJob(cancellationReason: String) {
        refreshJob?.also {
            if (it.isActive) {
                it.cancel(CancellationException(cancellationReason))
            }
        }
        // The field is cleared even when the job had already finished.
        refreshJob = null
    }

    /**
     * Applies an error response based on stored exchange information.
     *
     * @param code The HTTP status code for the error response.
     * @param message The message associated with the error response.
     */
    protected fun applyErrorResponse(code: Int, message: String) {
        val response = lastResponse
        val contentType = lastContentType
        val errorJson = lastErrorJson
        // Each value is checked, so a call with no saved exchange leaves errorResponse unchanged
        // and the fallback at the return applies.
        if (response != null && contentType != null && errorJson != null) {
            errorResponse = createErrorResponse(
                response = response,
                contentType = contentType,
                errorJson = errorJson,
                code = code,
                message = message
            )
        }
    }

    /**
     * Called by the refresher when the refresh succeeded: the saved request is retried.
     */
    protected fun successCallback() {
        prepareRetryRequest()
    }

    /**
     * Called by the refresher when the refresh failed: the saved exchange becomes an error response.
     */
    protected fun errorCallback(errorCode: Int, errorMessage: String?) {
        applyErrorResponse(errorCode, errorMessage.orEmpty())
    }

    /**
     * Sets the current refresh job.
     *
     * @param job The job responsible for handling the refresh logic.
     */
    protected fun setRefreshJob(job: Job?) {
        // Any previous job is replaced without being cancelled.
        refreshJob = job
    }

    /**
     * Starts the refresh job in a blocking manner.
     *
     * This method initiates the refresh job and waits for its completion by using runBlocking.
     * It ensures that the current thread is blocked until the refresh job has finished executing.
     *
     * @throws InterruptedException if the thread is interrupted while waiting.
     */
    protected fun startRefreshJobBlocking() {
        runBlocking {
            // start() only matters for a lazily started job set through setRefreshJob. A launched
            // job is already started. This call blocks the calling thread until the job completes.
            refreshJob?.start()
            // If the job has already cleared refreshJob, this is null and the join is skipped.
            getRefreshJob()?.join()
        }
    }

    /**
     * Prepares a new request for retry purposes based on the last request made.
     * If a previous request exists, constructs a new request using its builder.
     */
    protected fun prepareRetryRequest() {
        // This does nothing when no request is saved, and the copy keeps the saved request
        // unchanged.
        lastRequest?.let { lastRequest ->
            retryRequest = lastRequest.newBuilder().build()
        }
    }

    /**
     * Data class that holds error information related to request processing.
     *
     * @property errorCode The HTTP status code associated with a processing error.
     * @property errorMessage A descriptive message providing additional information about the error.
     * @property logTag The reason for cancelling processing (if applicable).
     */
    @Keep
    protected data class ProcessErrors(
        val errorCode: Int,
        val errorMessage: String,
        val logTag: String
    )
}
