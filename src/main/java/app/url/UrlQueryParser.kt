package app.url

import java.net.URL
import java.net.URLDecoder

/**
 * Extension function to extract the query parameters from the [URL]
 */
fun URL.parseQuery(): Map<String, String> {
    val map: MutableMap<String, String> = mutableMapOf()
    for (params in (this.query ?: return map).split("&")) {
        if (params.isEmpty()) continue
        // Splits at the first '=', so a value may itself contain '='.
        val key = URLDecoder.decode(params.substringBefore("="), "UTF-8")
        val value = URLDecoder.decode(params.substringAfter("=", ""), "UTF-8")
        // A repeated key keeps its last value.
        map[key] = value
    }
    return map
}
