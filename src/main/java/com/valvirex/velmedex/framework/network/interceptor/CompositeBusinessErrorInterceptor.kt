/*
 * Turns successful JSON responses from composite endpoints that carry a top-level business error
 * field into a failing HTTP response. intercept filters by path, status and media type, then
 * buffers the body once. It runs two streaming passes over the same bytes:
 * hasBusinessErrorAtTopLevel decides, and only on a hit extractBusinessError gathers the first
 * message and all details through readErrorObject. The helpers skip values of an unexpected type,
 * so each pass stays positioned and can finish with endObject.
 */
package com.valvirex.velmedex.framework.network.interceptor

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.ByteArrayInputStream
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Locale
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Maps business errors from the Composite API into a transport error.
 *
 * When a response arrives with a successful HTTP status and a JSON body, this interceptor streams
 * the payload with Gson's [JsonReader] and looks for a non-empty [errorKey] field
 * (default [ERROR_MESSAGES]) at the top level. If present, the response is rebuilt with:
 *  - HTTP [errorHttpCode] (default 422).
 *  - reason [COMPOSITE_ERROR].
 *  - body `{"message": <first non-blank error message>, "error_details": [...]}`.
 *  - extra header [COMPOSITE_HEADER_ERROR]: [COMPOSITE_HEADER_ERROR_VALUE].
 *
 * Notes:
 * - Only applies to URLs matched by [isCompositePath].
 * - Reads the body into memory; a streaming rewrite would be needed for very large payloads.
 */
class CompositeBusinessErrorInterceptor(
    private val isCompositePath: (HttpUrl) -> Boolean = { url ->
        url.encodedPathSegments.any { it.startsWith(COMPOSITE_PATH) }
    },
    private val errorKey: String = ERROR_MESSAGES,
    private val errorHttpCode: Int = 422
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)
        // Non-composite URLs and non-2xx statuses pass through with the original body still
        // unread.
        if (!isCompositePath(request.url) || !response.isSuccessful) return response

        val body = response.body ?: return response
        val mediaType = body.contentType()
        // A missing or non-JSON content type also leaves the body unread.
        if (!isJson(mediaType)) return response

        // bytes() reads the whole body and closes it, so the original body can no longer be
        // returned; both branches below attach a new body built from these bytes.
        val bytes = body.bytes()
        // Falls back to UTF-8 when the media type names no charset; the rewritten body is encoded
        // with the same charset.
        val charset = mediaType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        if (!hasBusinessErrorAtTopLevel(bytes, charset, errorKey)) {
            return response.newBuilder()
                .body(bytes.toResponseBody(mediaType))
                .build()
        }

        // Example: {"error_messages":[{"message":" "},{"message":"Out of
        // stock","error_details":[{"code":"A"}]}]} yields "Out of stock" and [{"code":"A"}].
        val (message, details) = extractBusinessError(bytes, charset, errorKey)
        val transformed = JsonObject().apply {
            // A null message, as when the error field is a non-empty string or every message is
            // blank, becomes DEFAULT_MSG; null details become an empty array, so error_details is
            // always present.
            addProperty(MESSAGE, message ?: DEFAULT_MSG)
            add(ERROR_DETAILS, details ?: JsonArray())
        }

        // The original headers are kept, with the marker header appended, and the source media
        // type is reused.
        response = response.newBuilder()
            .code(errorHttpCode)
            .message(COMPOSITE_ERROR)
            .body(transformed.toString().toByteArray(charset).toResponseBody(mediaType))
            .addHeader(COMPOSITE_HEADER_ERROR, COMPOSITE_HEADER_ERROR_VALUE)
            .build()

        return response
    }

    private fun isJson(mediaType: MediaType?): Boolean {
        // Matches the subtype only, case-insensitively: application/json and
        // application/problem+json pass, while text/plain or no type fails.
        val subtype = mediaType?.subtype?.lowercase(Locale.ROOT) ?: return false
        return subtype == JSON || subtype.endsWith(SUFFIX_JSON)
    }

    /**
     * Streams through the top-level keys and returns true as soon as [errorKey] is seen with a
     * non-null value that is not an empty array. No tree is materialised.
     */
    private fun hasBusinessErrorAtTopLevel(
        bytes: ByteArray,
        charset: Charset,
        errorKey: String
    ): Boolean {
        if (bytes.isEmpty()) return false
        return reader(bytes, charset).use { reader ->
            if (reader.peek() != JsonToken.BEGIN_OBJECT) return@use false
            reader.beginObject()
            while (reader.hasNext()) {
                if (reader.nextName() == errorKey) {
                    // Returns at the first matching key, so any later duplicate of it is not
                    // inspected.
                    return@use when (reader.peek()) {
                        JsonToken.NULL -> {
                            reader.nextNull()
                            false
                        }

                        JsonToken.BEGIN_ARRAY -> {
                            reader.beginArray()
                            // Any element at all, even null or {}, makes the array count.
                            val nonEmpty = reader.hasNext()
                            while (reader.hasNext()) {
                                reader.skipValue()
                            }
                            reader.endArray()
                            nonEmpty
                        }

                        else -> {
                            // Any other value, such as "" or false, counts as an error.
                            reader.skipValue()
                            true
                        }
                    }
                } else {
                    reader.skipValue()
                }
            }
            reader.endObject()
            false
        }
    }

    /** Streams error messages and aggregates all `error_details` entries. */
    private fun extractBusinessError(
        bytes: ByteArray,
        charset: Charset,
        errorKey: String
    ): Pair<String?, JsonArray?> {
        reader(bytes, charset).use { reader ->
            if (reader.peek() != JsonToken.BEGIN_OBJECT) return null to null

            var firstErrorMessage: String? = null
            val details = JsonArray()
            reader.beginObject()
            while (reader.hasNext()) {
                // Unlike the check, every occurrence of a repeated error key is processed, merging
                // their messages and details.
                if (reader.nextName() == errorKey) {
                    when (reader.peek()) {
                        JsonToken.BEGIN_ARRAY -> {
                            reader.beginArray()
                            while (reader.hasNext()) {
                                if (reader.peek() == JsonToken.BEGIN_OBJECT) {
                                    val (msg, errDetails) = readErrorObject(reader)
                                    // Keeps the first non-blank message in document order; later
                                    // objects still contribute details.
                                    if (firstErrorMessage.isNullOrBlank() && !msg.isNullOrBlank()) {
                                        firstErrorMessage = msg
                                    }
                                    errDetails?.forEach { details.add(it) }
                                } else {
                                    reader.skipValue()
                                }
                            }
                            reader.endArray()
                        }

                        JsonToken.BEGIN_OBJECT -> {
                            val (msg, errDetails) = readErrorObject(reader)
                            if (firstErrorMessage.isNullOrBlank() && !msg.isNullOrBlank()) {
                                firstErrorMessage = msg
                            }
                            errDetails?.forEach { details.add(it) }
                        }

                        else -> {
                            // A scalar error value adds no message or details.
                            reader.skipValue()
                        }
                    }
                } else {
                    reader.skipValue()
                }
            }
            reader.endObject()
            // An empty details array is reported as null.
            return firstErrorMessage to details.takeIf { it.size() > 0 }
        }
    }

    // Expects the reader at BEGIN_OBJECT and leaves it just past the object; a repeated message or
    // error_details field keeps its last value.
    private fun readErrorObject(reader: JsonReader): Pair<String?, JsonArray?> {
        var message: String? = null
        var details: JsonArray? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                MESSAGE -> message = nextStringOrNull(reader)

                ERROR_DETAILS -> details = nextArrayAsJson(reader)

                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return message to details
    }

    private fun nextStringOrNull(reader: JsonReader): String? {
        // A non-string message, such as a number or null, is skipped and reported as null.
        return if (reader.peek() == JsonToken.STRING) {
            reader.nextString()
        } else {
            reader.skipValue()
            null
        }
    }

    private fun nextArrayAsJson(reader: JsonReader): JsonArray? {
        return if (reader.peek() == JsonToken.BEGIN_ARRAY) {
            // Only this array is built as a tree; parseReader consumes exactly one value and
            // leaves the reader after it.
            JsonParser.parseReader(reader).asJsonArray
        } else {
            reader.skipValue()
            null
        }
    }

    // Both passes build their own lenient reader from the same bytes, so relaxed syntax such as
    // unquoted names is accepted.
    private fun reader(bytes: ByteArray, charset: Charset): JsonReader =
        JsonReader(ByteArrayInputStream(bytes).reader(charset)).apply { isLenient = true }

    private companion object {
        const val COMPOSITE_PATH = "ui_composite"
        const val ERROR_MESSAGES = "error_messages"
        const val ERROR_DETAILS = "error_details"
        const val MESSAGE = "message"
        const val JSON = "json"
        const val SUFFIX_JSON = "+json"
        const val DEFAULT_MSG = "Business error from Composite API"
        const val COMPOSITE_ERROR = "Composite Business Error"
        const val COMPOSITE_HEADER_ERROR = "X-Composite-Error"
        const val COMPOSITE_HEADER_ERROR_VALUE = "true"
    }
}
