/*
 * Holds auto-suggest results: a found count, suggestions and untyped products, all nullable.
 */
package com.valvirex.velmedex.domain.home.browse.search.model.responses

data class BloomReachSearchAutoSuggestResponse(
    val found: Int?,
    val suggestions: List<SuggestionResponse>?,
    val products: List<Any>?
)
