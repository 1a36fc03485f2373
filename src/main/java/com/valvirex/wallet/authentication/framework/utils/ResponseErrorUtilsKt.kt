/*
 * Turns a JSON error body with error and error_description fields into Error.Unknown, mapping
 * known pairs onto numeric codes and always keeping the HTTP status. It also holds public sign-in
 * error codes and user-facing messages.
 */
package com.valvirex.wallet.authentication.framework.utils

import com.valvirex.common.utils.domain.Error
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import okhttp3.ResponseBody

internal fun getErrorWithCodeAndMessageFromErrorBody(originalResponseCode: Int, errorBody: ResponseBody): Error.Unknown {
    // string() reads the whole body and closes it, so the body cannot be read again after this
    // call.
    val parsedErrorBody = try {
        JsonParser.parseString(errorBody.string())
    } catch (e: JsonParseException) {
        // Malformed JSON is treated as an empty object, which leads to a result that carries only
        // the response code.
        JsonObject()
    }

    // Arrays, primitives and JSON null also fall back to an empty object.
    val parsedErrorBodyObject = if (parsedErrorBody.isJsonObject) {
        parsedErrorBody.asJsonObject
    } else {
        JsonObject()
    }

    val hasValidErrorBody = parsedErrorBodyObject.has(ERROR_KEY) && parsedErrorBodyObject.has(ERROR_DESCRIPTION_KEY)
    return if (hasValidErrorBody) {
        // asString throws if either value is an object, array or JSON null, and nothing in this
        // function catches that.
        val errorCode = parsedErrorBodyObject.get(ERROR_KEY).asString
        val errorDescription = parsedErrorBodyObject.get(ERROR_DESCRIPTION_KEY).asString
        val errorThrowable = Throwable("$errorCode: $errorDescription")
        // For example, invalid_request with the description "Refresh Token expired" maps to 3001.
        // invalid_client maps to 3000 and invalid_grant maps to 3003, whatever the description.
        val unknownError = when (errorCode) {
            INVALID_CLIENT_ERROR_KEY -> {
                Error.Unknown(errorDescription, REFRESH_TOKEN_INVALID_CLIENT_ERROR_CODE, errorThrowable, originalResponseCode)
            }
            INVALID_GRANT_ERROR_KEY -> {
                Error.Unknown(errorDescription, REFRESH_TOKEN_INVALID_GRANT_ERROR_CODE, errorThrowable, originalResponseCode)
            }
            INVALID_REQUEST_ERROR_KEY -> {
                if (errorDescription == REFRESH_TOKEN_EXPIRED_ERROR_DESC_KEY) {
                    Error.Unknown(errorDescription, REFRESH_TOKEN_EXPIRED_ERROR_CODE, errorThrowable, originalResponseCode)
                } else if (errorDescription == INVALID_REFRESH_TOKEN_ERROR_DESC_KEY) {
                    Error.Unknown(errorDescription, INVALID_REFRESH_TOKEN_ERROR_CODE, errorThrowable, originalResponseCode)
                } else {
                    // Other invalid_request descriptions keep the message and status but get no
                    // code or throwable.
                    Error.Unknown(errorDescription, responseCode = originalResponseCode)
                }
            }
            else -> {
                Error.Unknown(errorDescription, responseCode = originalResponseCode)
            }
        }
        unknownError
    } else {
        Error.Unknown(responseCode = originalResponseCode)
    }
}

private const val ERROR_KEY = "error"

private const val ERROR_DESCRIPTION_KEY = "error_description"

const val WRONG_CREDENTIALS_ERROR_CODE = 2000

const val WRONG_CREDENTIALS_ERROR_MESSAGE = "We didn't recognize the username or password you entered. Please try again."

const val ACCOUNT_LOCKED_ERROR_CODE = 2002

const val ACCOUNT_LOCKED_ERROR_MESSAGE = "You are not allowed to sign on at this time. Please try again later."

const val PASSWORD_RESET_ERROR_CODE = 2001

const val PASSWORD_RESET_ERROR_MESSAGE = "Your password must be reset before you can log on. Please change your password and try again or contact your system administrator."

const val TEMPORARY_ACCOUNT_LOCKED_ERROR_CODE = 2003

const val TEMPORARY_ACCOUNT_LOCKED_ERROR_MESSAGE = "Your account is locked"

/**
 * Codes 3000 to 3003 are the ones the mapping above assigns. Codes 2000 to 2003 pair with the
 * sign-in messages.
 */
const val REFRESH_TOKEN_INVALID_CLIENT_ERROR_CODE = 3000

const val REFRESH_TOKEN_EXPIRED_ERROR_CODE = 3001

const val INVALID_REFRESH_TOKEN_ERROR_CODE = 3002

const val REFRESH_TOKEN_INVALID_GRANT_ERROR_CODE = 3003

const val NOT_FOUND_ERROR_CODE = 404

private const val INVALID_CLIENT_ERROR_KEY = "invalid_client"

private const val INVALID_GRANT_ERROR_KEY = "invalid_grant"

private const val INVALID_REQUEST_ERROR_KEY = "invalid_request"

private const val REFRESH_TOKEN_EXPIRED_ERROR_DESC_KEY = "Refresh Token expired"

private const val INVALID_REFRESH_TOKEN_ERROR_DESC_KEY = "Invalid Refresh Token"
