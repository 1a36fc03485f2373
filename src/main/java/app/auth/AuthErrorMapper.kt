/*
 * Turns an OAuth-style error response body into an AuthError.Unknown that always carries the HTTP
 * status passed in. The body is parsed as JSON. When both "error" and "error_description" are
 * present, the error value picks a numeric code, and for invalid_request the exact description
 * picks it. Those cases also attach a Throwable built from both strings. Anything else yields an
 * error holding only the status.
 */
package app.auth

import app.result.AuthError
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import okhttp3.ResponseBody

fun toAuthException(originalResponseCode: Int, errorBody: ResponseBody): AuthError.Unknown {
    // Reading the body with string() consumes it, so the caller must not read it again; malformed
    // JSON becomes an empty object.
    val jsonElement = try { JsonParser.parseString(errorBody.string()) } catch (e: JsonParseException) { JsonObject() }
    // A body that is not a JSON object is handled like one without error fields
    val jsonObject = if (jsonElement.isJsonObject) jsonElement.asJsonObject else JsonObject()
    jsonObject.run {
        if (has("error") && has("error_description")) {
            val errorCode = get("error").asString
            val errorDescription = get("error_description").asString
            // Only the four matched cases below pass this Throwable on; the fallbacks drop it.
            val raygunException = Throwable("$errorCode: $errorDescription")

            return when (errorCode) {
                "invalid_client" -> {
                    AuthError.Unknown(
                        errorDescription,
                        3000,
                        raygunException,
                        originalResponseCode
                    )
                }
                "invalid_grant" -> {
                    AuthError.Unknown(
                        errorDescription,
                        3003,
                        raygunException,
                        originalResponseCode
                    )
                }
                "invalid_request" -> {
                    // Example: {"error":"invalid_request","error_description":"Invalid Refresh
                    // Token"} gives code 3002; any other description here gets no code.
                    when (errorDescription) {
                        "Refresh Token expired" -> {
                            AuthError.Unknown(
                                errorDescription,
                                3001,
                                raygunException,
                                originalResponseCode
                            )
                        }
                        "Invalid Refresh Token" -> {
                            AuthError.Unknown(
                                errorDescription,
                                3002,
                                raygunException,
                                originalResponseCode
                            )
                        }
                        else -> {
                            AuthError.Unknown(
                                errorDescription,
                                originalResponseCode = originalResponseCode
                            )
                        }
                    }
                }
                else -> {
                    AuthError.Unknown(errorDescription, originalResponseCode = originalResponseCode)
                }
            }
        } else {
            // Non-JSON bodies also land here, since they were replaced by an empty object.
            return AuthError.Unknown(originalResponseCode = originalResponseCode)
        }
    }
}
