package app.url

import java.net.URL
import java.net.URLDecoder

/**
 * Extension function to extract the query parameters from the [URL]
 */
fun URL.parseQuery(): Map<String, String> {
    val map: MutableMap<String, String> = mutableMapOf()
    for (params in this.query.split("&")) {
        // Splits at the first '=', so a value may itself contain '='.
        val indexOfEquals = params.indexOf("=")
        val key = URLDecoder.decode(params.substring(0, indexOfEquals), "UTF-8")
        val value = URLDecoder.decode(params.substring(indexOfEquals + 1), "UTF-8")
        // A repeated key keeps its last value.
        map[key] = value
    }
    return map
}
