package com.valvirex.velmedex.framework.common

data class Deeplink(
    val url: String
) {
    private val separators = arrayOf("://", "?", "#")
    private val hostSeparator = "/"
    private val queryParamsSeparator = "&"
    private val queryParamsNameValueSeparator = "="

    val deeplinkSegments: List<String>
        get() {
            return url.split(*separators)
        }

    val pathSegments: List<String>
        get() {
            return deeplinkSegments.firstOrNull { it.contains(hostSeparator) }
                .orEmpty()
                .split(hostSeparator)
                .filter { it.isNotBlank() }
        }

    val queries: Map<String, String>
        get() {
            val qParams = deeplinkSegments.firstOrNull { it.contains(queryParamsNameValueSeparator) }
                .orEmpty().split(queryParamsSeparator)
                .filter { it.isNotBlank() }

            return buildMap {
                qParams.forEach {
                    val splitParams = it.split(queryParamsNameValueSeparator)
                    // Pairs without exactly one equals sign, such as flag or a=b=c, are dropped. A
                    // repeated name keeps its last value.
                    if (splitParams.size == MAX_QUERY_SIZE) {
                        put(splitParams[QUERY_PARAM_INDEX], splitParams[QUERY_VALUE_INDEX])
                    }
                }
            }
        }
}
