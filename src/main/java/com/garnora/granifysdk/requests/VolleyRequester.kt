package com.garnora.granifysdk.requests

import android.content.Context
import com.android.volley.NetworkError
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.Volley
import com.garnora.granifysdk.extensions.getScreen
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.models.DeviceType
import com.garnora.granifysdk.serializers.Deserializer
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.json.JSONException
import org.json.JSONObject

/**
 * A class to encapsulate API calls to enforce common "wrapper" calls such as logging,
 * the handling of error conditions, etc.
 */
class VolleyRequester(applicationContext: Context, codeVersion: String) {
    /**
     * Each instance owns its own queue, and Volley.newRequestQueue starts that queue's dispatcher
     * threads.
     */
    private val requestQueue: RequestQueue = Volley.newRequestQueue(applicationContext)
    /**
     * Device type and package name are read once and reused in every request's User-Agent header.
     */
    private val deviceType: DeviceType = applicationContext.getScreen().deviceType
    private val clientCodeVersion: String = codeVersion
    private val clientPackageName = applicationContext.packageName

    companion object {
        /**
         * A static constructor allowing for a simpler call at other places in the sdk.
         */
        fun create(context: Context, codeVersion: String = "unknown") = VolleyRequester(context, codeVersion)
    }

    private fun addToQueue(request: JsonRequest) {
        requestQueue.add(request)
    }
    /**
     * Network failures log at ERROR, while server errors and any other VolleyError log at WARN.
     */
    private fun handleResponseError(error: VolleyError, logger: (String, Level) -> Unit) = when (error) {
        is NetworkError -> logger("HTTP request error. ${error.stackTraceToString()}", Level.ERROR)
        is com.android.volley.ServerError ->
            logger("non-200 HTTP response. ${error.stackTraceToString()}", Level.WARN)
        else -> logger("Unexpected HTTP error: $error", Level.WARN)
    }

    private fun handleError(error: Throwable, contextMessage: String, logger: (String, Level) -> Unit) =
        logger("$contextMessage: $error", Level.WARN)
    /**
     * Every deserialization failure is logged and becomes null, so callers never see the
     * exception.
     */
    private fun <TResponse> deserializeModel(
        json: JSONObject,
        deserializer: Deserializer<TResponse>,
        logger: (String, Level) -> Unit,
    ): TResponse? = try {
        deserializer.toModel(json)
    } catch (error: JSONException) {
        handleError(error, "Invalid response data", logger)
        null
    } catch (error: Exception) {
        handleError(error, "Unexpected deserialization error", logger)
        null
    }
    /**
     * Blocks the caller for up to 10 seconds. If it runs on the thread Volley delivers responses
     * to (the main thread by default), the future cannot complete and always times out.
     */
    private fun awaitResponse(
        future: RequestFuture<JSONObject>,
        logger: (String, Level) -> Unit,
    ): JSONObject? = try {
        future[10, TimeUnit.SECONDS]
    } catch (error: TimeoutException) {
        handleError(error, "Request timed out", logger)
        null
    } catch (error: ExecutionException) {
        // The future wraps the VolleyError it received in an ExecutionException, so the cause is
        // unwrapped to log the underlying error.
        when (val cause = error.cause) {
            is VolleyError -> handleResponseError(cause, logger)
            null -> handleError(error, "Unknown cause ($cause)", logger)
            else -> handleError(cause, "Request execution error", logger)
        }
        null
    } catch (error: Exception) {
        handleError(error, "Unexpected request error", logger)
        null
    }

    /**
     * Immediately queues a standard volley JSON request.
     *
     * On success the response is deserialized and handed to the success handler (null if
     * deserialization failed); on error the error is logged.
     */
    fun <TResponse> queueRequest(
        requestDetails: JsonRequestDetails,
        responseDeserializer: Deserializer<TResponse>,
        errorLogger: (String, Level) -> Unit,
        successHandler: (TResponse?) -> Unit,
    ) {
        // The request is queued as soon as it is built. On error, successHandler is never called
        // and the error is only logged.
        JsonRequest(
            requestDetails,
            deviceType,
            clientCodeVersion,
            clientPackageName,
            Response.Listener<JSONObject> { response ->
                successHandler(deserializeModel(response, responseDeserializer, errorLogger))
            },
            Response.ErrorListener { error ->
                handleResponseError(error, errorLogger)
            }).also(::addToQueue)
    }

    /**
     * Queues a standard volley JSON request and awaits the server's response.
     *
     * A RequestFuture object is supplied as the Listener & ErrorListener and then waited on.
     * If no response JSON object is obtained, null is returned without deserializing.
     */
    fun <TResponse> sendRequest(
        requestDetails: JsonRequestDetails,
        responseDeserializer: Deserializer<TResponse>,
        errorLogger: (String, Level) -> Unit,
    ): TResponse? {
        // The same future acts as both listener and error listener, completing with either the
        // response or the error.
        val future = RequestFuture.newFuture<JSONObject>()
        val request = JsonRequest(
            requestDetails,
            deviceType,
            clientCodeVersion,
            clientPackageName,
            future,
            future,
        )

        // The request must be queued before waiting, or the wait can only end in a timeout.
        addToQueue(request)
        val response = awaitResponse(future, errorLogger) ?: return null
        return deserializeModel(response, responseDeserializer, errorLogger)
    }
}
