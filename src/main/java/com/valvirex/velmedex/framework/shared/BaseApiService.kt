/*
 * Turns failed Retrofit responses into domain Error values for subclasses that make network calls.
 * makeCall and makeCallWithTransformation pass the call to NetworkCalls together with parseError
 * as the error mapper. parseError first picks special cases by response code. Otherwise it reads
 * the error body as JSON and chooses a handler by which keys the body holds, and several handlers
 * then map the body's own code through getError. The class holds no state.
 */
package com.valvirex.velmedex.framework.shared

import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.valvirex.common.utils.domain.WriteReviewErrorField
import network.NetworkCalls
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import okhttp3.ResponseBody
import retrofit2.Call

abstract class BaseApiService {

    /**
     * Malformed text, or JSON that is not an object such as "[1,2]", becomes an empty object, so
     * every key check in parseError fails and the response ends as Error.Unknown.
     */
    private fun getJsonResponseBody(responseBodyString: String): JsonObject {
        val jsonElement = try {
            JsonParser.parseString(responseBodyString)
        } catch (e: JsonParseException) {
            return JsonObject()
        }
        return if(jsonElement.isJsonObject) jsonElement.asJsonObject else JsonObject()
    }

    private fun getFlowIdFromResponse(errorJsonString: String?): String{
        if (errorJsonString.isNullOrEmpty()){
            return ""
        }

        // Expects the text to be a JSON object with a string flowId; for example {"flowId":"abc"}
        // gives "abc".
        return JsonParser.parseString(errorJsonString).let { jsonElement ->
            jsonElement.asJsonObject.get("flowId").asString
        }
    }

    private fun parseError(
        responseCode: Int,
        responseMessage: String,
        path: String,
        errorResponseBody: ResponseBody?
    ): Error {
        // Codes 1002 and 1003 produce the same Unknown error, and none of the named codes looks at
        // the error body.
        return when (responseCode) {
            1002 -> {
                Error.Unknown(
                    message = responseMessage,
                    throwable = Throwable(responseMessage),
                    errorCode = responseCode,
                    responseCode = responseCode,
                    path = path,
                )
            }

            1003 -> {
                Error.Unknown(
                    message = responseMessage,
                    throwable = Throwable(responseMessage),
                    errorCode = responseCode,
                    responseCode = responseCode,
                    path = path,
                )
            }

            1007 -> {
                Error.AuthenticationNeeded(
                    message = responseMessage,
                    errorCode = responseCode,
                    throwable = Throwable(responseMessage)
                )
            }

            1008 -> {
                Error.PasswordResetNeeded(
                    message = responseMessage,
                    errorCode = responseCode,
                    throwable = Throwable(responseMessage)
                )
            }

            // The flow id is read from the response message text, not from the error body.
            1006 -> {
                Error.SignInRequired(
                    errorCode = responseCode,
                    flowId = getFlowIdFromResponse(responseMessage)
                )
            }

            else -> {
                if (errorResponseBody == null) {
                    Error.Unknown(
                        throwable = Throwable(responseMessage),
                        message = responseMessage,
                        errorCode = responseCode,
                        responseCode = responseCode,
                        path = path,
                    )
                } else {
                    // An OkHttp response body can be read only once, so its text is kept here and
                    // all further parsing works on this string.
                    val bodyString = errorResponseBody.string()
                    val errorBodyJson = getJsonResponseBody(bodyString)

                    // Branch order decides overlaps, so a body with message, code and
                    // error_details takes this first branch. For example
                    // {"message":"Taken","code":1001} ends as EmailAlreadyAssociated.
                    if (errorBodyJson.has("message") && errorBodyJson.has("code")) {
                        handleErrorWithCodeAndMessage(responseCode, errorBodyJson, path)
                    } else if (errorBodyJson.has("error") && errorBodyJson.has("error_description")) {
                        handleErrorWithErrorAndDescription(responseCode, errorBodyJson, path)
                    } else if (errorBodyJson.has("error") ||
                        (errorBodyJson.has("userMessage") && errorBodyJson.has("errorCode"))
                    ) {
                        // Reached for any body with an error key but no error_description, or with
                        // both userMessage and errorCode.
                        handleErrorWithMultipleMessage(responseCode, errorBodyJson, path)
                    } else if (errorBodyJson.has("status_code") && errorBodyJson.has("message")) {
                        // The status_code inside the body, not the HTTP code, is passed on here.
                        handleErrorWithStatusCodeAndMessage(errorBodyJson, path)
                    }else if (errorBodyJson.has("message") && errorBodyJson.has("error_details")) {
                        handleErrorWithMessageErrorDetails(responseCode,errorBodyJson, path)
                    }  else {
                        Error.Unknown(
                            throwable = Throwable(responseMessage),
                            message = responseMessage,
                            errorCode = responseCode,
                            responseCode = responseCode,
                            path = path,
                        )
                    }
                }
            }
        }
    }

    private fun handleErrorWithMessageErrorDetails(responseCode: Int, errorBodyJson: JsonObject, path: String) : Error{
        val message = errorBodyJson["message"].asString
        val errorDetailsArray = errorBodyJson["error_details"].asJsonArray
        // The first detail is kept as its JSON text, so a string detail keeps its quotes and an
        // empty array gives "null".
        val firstErrorMessage = errorDetailsArray
            .toList()
            .firstOrNull()
            .toString()
        return Error.Unknown(
            message = message,
            throwable = Throwable(firstErrorMessage),
            errorCode = responseCode,
            path = path,
        )
    }

    private fun handleErrorWithStatusCodeAndMessage(errorBodyJson: JsonObject, path: String): Error {
        val statusCode = errorBodyJson["status_code"].asInt
        val errorMessage = errorBodyJson["message"].asString

        // fields holds a JSON list encoded as a string. If it is missing, is not a string or
        // cannot be parsed as that list, the exception is caught and an Unknown error carrying the
        // body's status_code is returned instead.
        return try {
            val field = errorBodyJson["fields"].asString
            val typeTokenForList = ErrorDetailsTypeToken().type
            val errorDetailList = Gson().fromJson<List<WriteReviewErrorField>>(field, typeTokenForList)

            Error.WriteReviewFieldRequired(
                message = errorMessage,
                status_code = statusCode,
                fields = errorDetailList
            )
        } catch (exception: Exception) {
            Error.Unknown(
                message = errorMessage,
                errorCode = statusCode,
                path = path
            )
        }
    }

    private fun handleErrorWithErrorAndDescription(
        responseCode: Int,
        errorBodyJson: JsonObject, path: String
    ): Error {
        // Only error_description becomes the message; the error value itself is dropped.
        val errorMessage = errorBodyJson["error_description"].asString
        return Error.Unknown(
            errorMessage, errorCode = responseCode, responseCode = responseCode, path = path
        )
    }

    private fun handleErrorWithMultipleMessage(
        responseCode: Int,
        errorBodyJson: JsonObject, path: String
    ): Error {
        // Message and code are looked up independently, so a body may supply the message from
        // error and the code from status.
        val errorMessage = getErrorMessageFromBody(errorBodyJson)
        val errorCode = getErrorCodeFromBody(errorBodyJson)

        return getError(
            errorCode = errorCode,
            responseCode = responseCode,
            errorMessage = errorMessage,
            path = path,
            throwable = Throwable(errorMessage),
        )
    }

    private fun handleErrorWithCodeAndMessage(
        responseCode: Int,
        errorBodyJson: JsonObject, path: String
    ): Error {
        val errorCode = errorBodyJson["code"].asInt
        val errorMessage = errorBodyJson["message"].asString

        return getError(
            errorCode = errorCode,
            responseCode = responseCode,
            errorMessage = errorMessage,
            path = path,
            throwable = Throwable(errorMessage),
        )
    }

    private fun getError(
        errorCode: Int,
        responseCode: Int,
        errorMessage: String,
        path: String,
        throwable: Throwable
    ): Error {
        // Only body codes 1001 and 1007 get their own types. Any other code, including the -1 used
        // when none is found, becomes Unknown and keeps both the body code and the HTTP code.
        return when (errorCode) {
            1001 -> Error.EmailAlreadyAssociated(
                message = errorMessage,
                errorCode = errorCode,
                throwable = throwable
            )

            1007 -> Error.AuthenticationNeeded(
                message = errorMessage,
                errorCode = errorCode,
                throwable = throwable
            )

            else -> {
                Error.Unknown(
                    message = errorMessage,
                    throwable = throwable,
                    errorCode = errorCode,
                    responseCode = responseCode,
                    path = path,
                )
            }
        }
    }

    private fun getErrorMessageFromBody(errorBodyJson: JsonObject): String {
        // Precedence is errorMessage inside an error object, then error as a plain string, then
        // userMessage, then the fixed text. For {"error":{"errorCode":5}} the result is "Unknown
        // Error".
        return if (errorBodyJson.has("error")) {
            if (errorBodyJson["error"].isJsonObject) {
                val errorObject = errorBodyJson["error"].asJsonObject
                if (errorObject.has("errorMessage"))
                    errorObject["errorMessage"].asString
                else
                    "Unknown Error"
            } else {
                errorBodyJson["error"].asString
            }

        } else if (errorBodyJson.has("userMessage"))
            errorBodyJson["userMessage"].asString
        else
            "Unknown Error"
    }

    private fun getErrorCodeFromBody(errorBodyJson: JsonObject): Int {
        // status wins over every other key and is read as text, so both "1001" and 1001 yield
        // 1001. After that come error.errorCode, then a top-level errorCode, otherwise -1. For
        // {"userMessage":"Taken","errorCode":"1001"} the code is 1001.
        return if (errorBodyJson.has("status")) {
            errorBodyJson["status"].asString.toInt()
        } else if (errorBodyJson.has("error")) {
            // "error" may also be a plain string, which carries no code
            val errorElement = errorBodyJson["error"]
            if (errorElement.isJsonObject && errorElement.asJsonObject.has("errorCode")) {
                return errorElement.asJsonObject["errorCode"].asInt
            } else {
                -1
            }
        } else if (errorBodyJson.has("errorCode")) {
            errorBodyJson["errorCode"].asString.toInt()
        } else
            -1
    }

    protected fun <T> makeCall(
        call: Call<T>
    ): Result<T, Error> {
        // Passes parseError as the mapper from a failed response's code, message, path and error
        // body to an Error.
        return NetworkCalls.call(call, this::parseError)
    }

    protected fun <T, R> makeCallWithTransformation(
        call: Call<T>,
        transformation: (T) -> R?
    ): Result<R, Error> {
        // transformation turns the body of type T into R and may return null.
        return NetworkCalls.callWithTransformation(call, transformation, this::parseError)
    }

    /**
     * A subclass of TypeToken keeps the full List<WriteReviewErrorField> type at runtime, which
     * type erasure would otherwise lose, so Gson builds elements of that class.
     */
    private class ErrorDetailsTypeToken: TypeToken<List<WriteReviewErrorField>>()
}
