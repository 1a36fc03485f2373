/*
 * Runs a Retrofit Call synchronously and turns the outcome into a Result, optionally paired with
 * the response headers. Every overload funnels into the two-lambda handleCallWithHeaders. It maps
 * a 2xx response through handleResponse and any other status through handleError. handleRequest
 * wraps the whole exchange, so thrown network and runtime exceptions become Error.Unknown with an
 * empty header map. The handleCall variants return the same result with the headers dropped
 * through .first.
 */
@file:JvmName("CallExtensionsKt")

package com.valvirex.common.network.library.framework.utils

import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.IOException
import java.net.ConnectException
import java.net.UnknownHostException

fun <T> Call<T>.handleCall(
    handleError: (httpCode: Int, serverMessage: String, request: String, errorBody: ResponseBody?) -> Error,
): Result<T, Error> {
    return handleCallWithHeaders({ data, _ ->
        data
    }, handleError).first
}

fun <T, R> Call<T>.handleCall(
    handleResponse: (T) -> R,
    handleError: (httpCode: Int, serverMessage: String, request: String, errorBody: ResponseBody?) -> Error,
): Result<R, Error> {
    return handleCallWithHeaders({ data, _ ->
        handleResponse(data)
    }, handleError).first
}

fun <T> Call<T>.handleCallWithHeaders(
    handleError: (httpCode: Int, serverMessage: String, request: String, errorBody: ResponseBody?) -> Error,
): Pair<Result<T, Error>, Map<String, List<String>>> {
    return handleCallWithHeaders({ data, _ ->
        data
    }, handleError)
}

fun <T, R> Call<T>.handleCallWithHeaders(
    handleResponse: (T, Map<String, List<String>>) -> R,
    handleError: (httpCode: Int, serverMessage: String, request: String, errorBody: ResponseBody?) -> Error,
): Pair<Result<R, Error>, Map<String, List<String>>> {
    // The URL text is taken before executing, so it is available for error reporting even when
    // execute throws.
    val request = this.request()?.url.toString().orEmpty()

    return handleRequest(request) {
        // Blocks the calling thread until the response arrives or an exception is thrown.
        val response = this.execute()
        // Each header name maps to all of its values, with names lower-cased by OkHttp.
        val headers = response.headers().toMultimap()

        // True only for status codes 200 to 299; a 204 reply, for example, has a null body and
        // takes the Unit branch.
        if (response.isSuccessful) {
            val data = response.body()

            val returnVal: R = if (data != null) {
                handleResponse(data, headers)
            } else {
                // a successful response may have no body (e.g. `Unit` responses);
                // `Unit` is passed to the handler in its place
                @Suppress("UNCHECKED_CAST") // Unit stands in for the generic body type
                (handleResponse(Unit as T, headers))
            }

            Pair(Success(returnVal), headers)
        } else if (!response.isSuccessful) {
            val errorBody = response.errorBody()
            val httpCode = response.code()
            val errorMessage = response.message()

            // For example, a 404 calls handleError(404, "Not Found", url, errorBody), with the
            // error body still unread.
            Pair(Failure(handleError(httpCode, errorMessage, request, errorBody)), headers)
        } else {
            Pair(Failure(Error.Unknown(path = request)), headers)
        }
    }
}

/**
 * The catch order matters because ConnectException and UnknownHostException are subclasses of
 * IOException and must be matched first to get the poor-connection message and code. Headers are
 * empty because no response was received.
 */
private inline fun <T> handleRequest(
    path: String,
    block: () -> Pair<Result<T, Error>, Map<String, List<String>>>
): Pair<Result<T, Error>, Map<String, List<String>>> {
    return try {
        block()
    } catch (connectException: ConnectException) {
        Pair(
            Failure(
                Error.Unknown(
                    throwable = connectException,
                    message = POOR_CONNECTION_ERROR_MESSAGE,
                    errorCode = POOR_CONNECTION_ERROR_CODE,
                    path = path
                )
            ),
            emptyMap()
        )
    } catch (unknownHostException: UnknownHostException) {
        Pair(
            Failure(
                Error.Unknown(
                    throwable = unknownHostException,
                    message = POOR_CONNECTION_ERROR_MESSAGE,
                    errorCode = POOR_CONNECTION_ERROR_CODE,
                    path = path
                )
            ),
            emptyMap()
        )
    } catch (ioException: IOException) {
        Pair(
            Failure(
                Error.Unknown(
                    throwable = ioException,
                    path = path
                )
            ),
            emptyMap()
        )
    } catch (runtimeException: RuntimeException) {
        // This also catches exceptions thrown by the handleResponse or handleError lambdas, since
        // they run inside block.
        Pair(Failure(Error.Unknown(throwable = runtimeException, path = path)), emptyMap())
    }
}
