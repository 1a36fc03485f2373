/*
 * Stand-in for the app's own backend: the request, the reply and the table that sends a request
 * to its handler by method and path template ("pf-ws/authn/flows/{flowId}").
 */
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

internal val gson: Gson = GsonBuilder().disableHtmlEscaping().create()

class Call(
    val method: String,
    val path: String,
    val query: Map<String, List<String>>,
    val headers: Map<String, List<String>>,
    val body: String,
) {
    var pathParams: Map<String, String> = emptyMap()
        internal set

    fun query(name: String): String? = query[name]?.firstOrNull()

    fun header(name: String): String? =
        headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()

    fun path(name: String): String = pathParams.getValue(name)

    /** Fields of an application/x-www-form-urlencoded body. */
    val form: Map<String, String> by lazy { parsePairs(body).mapValues { it.value.first() } }

    /** The JSON body, or an empty object when there is none or it isn't an object. */
    val json: JsonObject by lazy {
        runCatching { JsonParser.parseString(body) }.getOrNull()
            ?.takeIf(JsonElement::isJsonObject)?.asJsonObject ?: JsonObject()
    }

    /** The value of one cookie from the Cookie headers. */
    fun cookie(name: String): String? =
        headers.entries.filter { it.key.equals("Cookie", ignoreCase = true) }
            .flatMap { it.value }
            .flatMap { it.split(";") }
            .map { it.trim() }
            .firstOrNull { it.startsWith("$name=") }
            ?.substringAfter("=")

    /** The token of an "Authorization: Bearer ..." header. */
    val bearer: String?
        get() = header("Authorization")?.trim()?.split(" ", limit = 2)
            ?.takeIf { it.size == 2 && it[0].equals("Bearer", ignoreCase = true) }
            ?.get(1)?.trim()?.takeIf { it.isNotEmpty() }

    companion object {
        fun from(exchange: HttpExchange): Call {
            val uri = exchange.requestURI
            return Call(
                method = exchange.requestMethod.uppercase(),
                path = (uri.rawPath ?: "/").trimStart('/'),
                query = parsePairs(uri.rawQuery ?: ""),
                headers = exchange.requestHeaders.toMap(),
                body = exchange.requestBody.readBytes().toString(Charsets.UTF_8),
            )
        }

        internal fun parsePairs(text: String): Map<String, List<String>> =
            text.split("&").filter { it.isNotEmpty() }.map { pair ->
                val key = URLDecoder.decode(pair.substringBefore("="), "UTF-8")
                val value = if ("=" in pair) URLDecoder.decode(pair.substringAfter("="), "UTF-8") else ""
                key to value
            }.groupBy({ it.first }, { it.second })
    }
}

class Reply(
    val status: Int,
    val body: String?,
    val contentType: String = "application/json; charset=utf-8",
    val headers: List<Pair<String, String>> = emptyList(),
) {
    fun withHeader(name: String, value: String) = Reply(status, body, contentType, headers + (name to value))

    companion object {
        fun json(status: Int, value: Any?): Reply = Reply(status, gson.toJson(value))

        fun ok(value: Any?): Reply = json(200, value)

        fun empty(status: Int = 204): Reply = Reply(status, null)

        /** The error body the app's services read (BaseApiService): a numeric errorCode and a userMessage. */
        fun error(status: Int, message: String, errorCode: Int = status): Reply =
            json(status, mapOf("errorCode" to errorCode.toString(), "userMessage" to message))

        fun notFound(what: String): Reply = error(404, "Not found: $what")

        fun badRequest(message: String): Reply = error(400, message)
    }
}

class Router {

    private class Route(val method: String, val segments: List<String>, val handler: (Call) -> Reply)

    private val routes = mutableListOf<Route>()

    fun route(method: String, template: String, handler: (Call) -> Reply) {
        routes += Route(method, template.trim('/').split("/"), handler)
    }

    fun get(template: String, handler: (Call) -> Reply) = route("GET", template, handler)

    fun post(template: String, handler: (Call) -> Reply) = route("POST", template, handler)

    fun put(template: String, handler: (Call) -> Reply) = route("PUT", template, handler)

    fun delete(template: String, handler: (Call) -> Reply) = route("DELETE", template, handler)

    fun dispatch(call: Call): Reply {
        dispatch(call, call.path)?.let { return it }
        StandInBackend.OPTIONAL_PREFIXES.firstOrNull { call.path.startsWith(it) }
            ?.let { dispatch(call, call.path.removePrefix(it)) }?.let { return it }
        return Reply.notFound("${call.method} /${call.path}")
    }

    /** The handler's reply, 405 when only another method's route has the path, null when none has. */
    private fun dispatch(call: Call, path: String): Reply? {
        val segments = path.trim('/').split("/").map { URLDecoder.decode(it, "UTF-8") }
        val method = if (call.method == "HEAD") "GET" else call.method
        var pathMatched = false
        for (route in routes) {
            val params = match(route.segments, segments) ?: continue
            pathMatched = true
            if (route.method != method) continue
            call.pathParams = params
            return route.handler(call)
        }
        return if (pathMatched) Reply.json(405, mapOf("error" to "method_not_allowed")) else null
    }

    private fun match(template: List<String>, segments: List<String>): Map<String, String>? {
        if (template.size != segments.size) return null
        val params = mutableMapOf<String, String>()
        template.zip(segments).forEach { (part, segment) ->
            if (part.startsWith("{") && part.endsWith("}")) {
                if (segment.isEmpty()) return null
                params[part.substring(1, part.length - 1)] = segment
            } else if (part != segment) {
                return null
            }
        }
        return params
    }
}
