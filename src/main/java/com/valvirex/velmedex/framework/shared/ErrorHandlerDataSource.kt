/*
 * Base class for Retrofit data sources that runs calls through the shared handleCall and
 * handleCallWithHeaders helpers and turns every failure into a domain Error. Subclasses choose a
 * makeCall variant depending on whether they need a transformed body or the response headers, and
 * all variants hand the same failure details to parseError. parseError first matches special
 * response codes, then inspects which keys the JSON error body holds to pick a handler. getError
 * maps known codes found in the body to specific Error types.
 */
package com.valvirex.velmedex.framework.shared

import com.valvirex.common.network.library.framework.utils.handleCall
import com.valvirex.common.network.library.framework.utils.handleCallWithHeaders
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.valvirex.common.utils.domain.WriteReviewErrorField
import okhttp3.ResponseBody
import retrofit2.Call

abstract class ErrorHandlerDataSource {

    /**
     * Forwards handleCall's failure details unchanged to parseError, so every subclass shares one
     * error mapping.
     */
    protected fun <T> makeCall(call: Call<T>): Result<T, Error> =
        call.handleCall { responseCode, responseMessage, path, errorResponseBody ->
            parseError(responseCode, responseMessage, path, errorResponseBody)
        }

    /**
     * Like makeCall, but the transformation turns a successful body of type T into R before it is
     * wrapped in the Result.
     */
    protected fun <T, R> makeCallWithTransformation(
        call: Call<T>,
        transformation: (T) -> R
    ): Result<R, Error> =
        call.handleCall(transformation) { responseCode, responseMessage, path, errorResponseBody ->
            parseError(responseCode, responseMessage, path, errorResponseBody)
        }

    /**
     * Returns the response headers alongside the Result as a Pair, each header name mapped to all
     * of its values.
     */
    protected fun <T> makeCallWithHeaders(
        call: Call<T>
    ): Pair<Result<T, Error>, Map<String, List<String>>> =
        call.handleCallWithHeaders { responseCode, responseMessage, path, errorResponseBody ->
            parseError(responseCode, responseMessage, path, errorResponseBody)
        }

    /**
     * Overload whose transformation also receives the headers, for results that depend on header
     * values.
     */
    protected fun <T, R> makeCallWithHeaders(
        call: Call<T>,
        transformation: (originalResponse: T, responseHeaders: Map<String, List<String>>) -> R
    ): Pair<Result<R, Error>, Map<String, List<String>>> =
        call.handleCallWithHeaders(transformation) {
                responseCode,
                responseMessage,
                path,
                errorResponseBody ->
            parseError(responseCode, responseMessage, path, errorResponseBody)
        }

    /**
     * Response codes 1006, 1007, 1008, 1002 and 1003 are matched before the body is read, so for
     * them the error body is ignored and responseMessage carries the detail.
     */
    @Suppress("ComplexMethod")
    internal fun parseError(
        responseCode: Int,
        responseMessage: String,
        path: String,
        errorResponseBody: ResponseBody?
    ): Error = when (responseCode) {
        // For 1006 the responseMessage is parsed as JSON to read flowId; an empty message gives an
        // empty flowId.
        1006 -> Error.SignInRequired(responseCode, flowId = getFlowIdFromResponse(responseMessage))
        1007 -> Error.AuthenticationNeeded(
            responseMessage,
            responseCode,
            Throwable(responseMessage)
        )
        1008 -> Error.PasswordResetNeeded(
            responseMessage,
            responseCode,
            Throwable(responseMessage)
        )
        // 1002 and 1003 pass responseCode both as the error code and as the response status code.
        1002, 1003 -> Error.Unknown(
            responseMessage,
            responseCode,
            Throwable(responseMessage),
            responseCode,
            path
        )
        else -> {
            // A null error body skips parsing and falls through to the Error.Unknown built from
            // responseMessage. The OkHttp body can be read only once, so it is read into a string
            // here and parsed a single time.
            errorResponseBody?.let {
                val errorBody = getJsonResponseBody(it.string())

                // Branch order settles bodies that match several shapes: message plus code wins
                // over everything else, and {"error":"x","error_description":"y"} matches the
                // second branch before the broader error check.
                when {
                    errorBody.has("message") && errorBody.has("code") ->
                        handleErrorWithCodeAndMessage(responseCode, errorBody, path)
                    errorBody.has("error") && errorBody.has("error_description") ->
                        handleErrorWithErrorAndDescription(responseCode, errorBody, path)
                    // Matches any body with an error key, or with both userMessage and errorCode;
                    // a body holding only userMessage falls through to Error.Unknown.
                    errorBody.has("error") || (errorBody.has("userMessage") && errorBody.has("errorCode")) ->
                        handleErrorWithMultipleMessage(responseCode, errorBody, path)
                    // Reached only when the body has no code key, because message plus code was
                    // taken by the first branch.
                    errorBody.has("status_code") && errorBody.has("message") ->
                        handleErrorWithStatusCodeAndMessage(errorBody, path)
                    errorBody.has("message") && errorBody.has("error_details") ->
                        handleErrorWithMessageErrorDetails(responseCode, errorBody, path)
                    else ->
                        Error.Unknown(
                            responseMessage,
                            responseCode,
                            Throwable(responseMessage),
                            responseCode,
                            path
                        )
                }
            } ?: Error.Unknown(
                responseMessage,
                responseCode,
                Throwable(responseMessage),
                responseCode,
                path
            )
        }
    }

    /**
     * Non-empty input must be a JSON object containing flowId; otherwise Gson's parser or
     * accessors throw.
     */
    private fun getFlowIdFromResponse(errorJsonString: String): String {
        return if (errorJsonString.isNotEmpty()) JsonParser.parseString(errorJsonString).asJsonObject.get("flowId").asString
        else ""
    }

    /**
     * Valid JSON that is not an object, such as an array or a bare string, becomes an empty
     * JsonObject, so every has check fails and parseError returns Error.Unknown.
     */
    private fun getJsonResponseBody(responseBodyString: String): JsonObject {
        val jsonElement: JsonElement = try {
            JsonParser.parseString(responseBodyString)
        } catch (e: JsonParseException) {
            return JsonObject()
        }
        return if (jsonElement.isJsonObject) {
            jsonElement.asJsonObject
        } else {
            JsonObject()
        }
    }

    /**
     * code must be numeric; for example {"code":1001,"message":"m"} gives EmailAlreadyAssociated
     * with code 1001 and message m.
     */
    private fun handleErrorWithCodeAndMessage(
        responseCode: Int,
        errorBody: JsonObject,
        path: String
    ): Error {
        val errorCode = errorBody.get("code").asInt
        val message = errorBody.get("message").asString
        val throwable = Throwable(message)
        return getError(errorCode, responseCode, message, path, throwable)
    }

    /**
     * The description becomes the message, and the HTTP response code serves as both the error
     * code and the status code; the value of error itself is not used.
     */
    private fun handleErrorWithErrorAndDescription(
        responseCode: Int,
        errorBody: JsonObject,
        path: String
    ): Error {
        val message = errorBody.get("error_description").asString
        return Error.Unknown(
            message,
            responseCode,
            responseCode = responseCode,
            path = path
        )
    }

    /**
     * Message and code are each searched for in several layouts; for example
     * {"userMessage":"m","errorCode":"42"} yields message m and code 42, which getError maps to
     * Error.Unknown.
     */
    private fun handleErrorWithMultipleMessage(
        responseCode: Int,
        errorBody: JsonObject,
        path: String
    ): Error {
        val message = getErrorMessageFromBody(errorBody)
        val errorCode = getErrorCodeFromBody(errorBody)
        val throwable = Throwable(message)
        return getError(errorCode, responseCode, message, path, throwable)
    }

    /**
     * The body's status_code is used as the error code instead of the HTTP response code. fields
     * must be a JSON string that holds an array of WriteReviewErrorField; if it is missing or
     * fails to parse, the catch returns Error.Unknown with the same message.
     */
    private fun handleErrorWithStatusCodeAndMessage(
        errorBody: JsonObject,
        path: String
    ): Error {
        val statusCode = errorBody.get("status_code").asInt
        val message = errorBody.get("message").asString
        return try {
            // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
            // build WriteReviewErrorField objects rather than plain maps.
            val arrayType = object : TypeToken<List<WriteReviewErrorField>>() {}.type
            val fields = Gson()
                .fromJson<List<WriteReviewErrorField>>(errorBody.get("fields").asString, arrayType)
            Error.WriteReviewFieldRequired(message, statusCode, fields)
        } catch (throwable: Exception) {
            Error.Unknown(message, statusCode, path = path)
        }
    }

    /**
     * Only the first element of error_details is kept, as the throwable's message; an empty array
     * gives the text null.
     */
    private fun handleErrorWithMessageErrorDetails(
        responseCode: Int,
        errorBodyJson: JsonObject,
        path: String
    ): Error {
        val message = errorBodyJson.get("message").asString
        val errorDetails = errorBodyJson.get("error_details").asJsonArray.firstOrNull()
        return Error.Unknown(
            message,
            responseCode,
            Throwable(errorDetails.toString()),
            path = path
        )
    }

    /**
     * Maps the code found in the body, not the HTTP code, to a specific Error; for example 1007
     * becomes AuthenticationNeeded, and any other code becomes Unknown, keeping both codes and the
     * path.
     */
    private fun getError(
        errorCode: Int,
        responseCode: Int,
        message: String,
        path: String,
        throwable: Throwable
    ): Error = when (errorCode) {
        1001 -> Error.EmailAlreadyAssociated(message, errorCode, throwable)
        1007 -> Error.AuthenticationNeeded(message, errorCode, throwable)
        else -> Error.Unknown(message, errorCode, throwable, responseCode, path)
    }

    /**
     * Returns -1 when no code is found. status wins over error, which wins over a top-level
     * errorCode, so {"error":"x","errorCode":"5"} gives -1. status and errorCode are read as
     * strings and converted, so "404" and 404 both work, but non-numeric text throws
     * NumberFormatException.
     */
    private fun getErrorCodeFromBody(errorBody: JsonObject): Int = when {
        errorBody.has("status") -> errorBody.get("status").asString.toInt()
        errorBody.has("error") -> {
            val error = errorBody.get("error")
            // "error" may also be a plain string, which carries no code
            if (error.isJsonObject && error.asJsonObject.has("errorCode")) {
                error.asJsonObject.get("errorCode").asInt
            } else {
                -1
            }
        }
        errorBody.has("errorCode") -> errorBody.get("errorCode").asString.toInt()
        else -> -1
    }

    /**
     * Falls back to the fixed text Unknown Error when no known key is present. A non-object error
     * is read as a string, so {"error":"denied"} yields denied.
     */
    private fun getErrorMessageFromBody(errorBody: JsonObject) =
        when {
            errorBody.has("error") ->
                if (errorBody.get("error").isJsonObject) {
                    val error = errorBody.getAsJsonObject("error")
                    when {
                        error.has("errorMessage") -> error.get("errorMessage").asString
                        error.has("message") -> error.get("message").asString
                        else -> "Unknown Error"
                    }
                } else {
                    errorBody.get("error").asString
                }
            errorBody.has("userMessage") -> errorBody.get("userMessage").asString
            else -> "Unknown Error"
        }
}
